/*
 * Builds a no-title dialog that shows one fuka card. The Builder takes a FukaInfo, or a
 * FukaGreenData copied into a new FukaInfo. create then inflates the layout, picks the card
 * background from the id and loads the header image. It wires three clicks: close dismisses, the
 * background goes to the listener, and the header opens the card's video. setData must be called
 * before create.
 */
package cn.alrano.m.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.greenentity.FukaGreenData;
import cn.alrano.m.model.FukaInfo;
import cn.alrano.m.utils.LogicUtil;

import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FuKaDialog extends Dialog {


    public FuKaDialog(Context context) {
        super(context);
    }

    public FuKaDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        /**
         * Receives the dialog and R.id.rl_fuka_bg as the which argument when the card background
         * is tapped.
         */
        private DialogInterface.OnClickListener listener;
        private String positiveButtonText;
        private View contentView;
        private FukaInfo fukaInfo;


        public Builder(Context context) {
            this.context = context;
        }


        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }
        public FuKaDialog.Builder setData(FukaInfo fukaInfo) {
            this.fukaInfo = fukaInfo;
            return this;
        }

        public FuKaDialog.Builder setData(FukaInfo fukaInfo, DialogInterface.OnClickListener listener) {
            this.fukaInfo = fukaInfo;
            this.listener = listener;
            return this;
        }

        /**
         * Copies only the act page, image, video URL and type id; the type id becomes the FukaInfo
         * id, so it chooses the background in create.
         */
        public FuKaDialog.Builder setData(FukaGreenData fukaGreenData, DialogInterface.OnClickListener listener) {
            FukaInfo fukaInfo1 = new FukaInfo();
            fukaInfo1.setActPage(fukaGreenData.getActPage());
            fukaInfo1.setImg(fukaGreenData.getImg());
            fukaInfo1.setVideoUrl(fukaGreenData.getVideoUrl());
            fukaInfo1.setId(fukaGreenData.getFukaTypeId());
            fukaInfo = fukaInfo1;
            LogUtils.e("chienGreen:"+fukaInfo.toString());
            this.listener = listener;
            return this;
        }

        public FuKaDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final FuKaDialog dialog = new FuKaDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A BitmapDrawable with no bitmap draws nothing, so the window background is
            // transparent and only the layout's card shows.
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
            View view = inflater.inflate(R.layout.dialog_fuka, null);
            FrameLayout rl_fuka_bg = (FrameLayout)view.findViewById(R.id.rl_fuka_bg);
            ImageView img_fuka_header = (ImageView) view.findViewById(R.id.img_fuka_header);
            ImageView img_fuka_close = (ImageView) view.findViewById(R.id.img_fuka_close);
            img_fuka_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    dialog.dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // Ids "1" to "5" each select the matching background, e.g. "3" gives img_fuka_bg_3;
            // any other id keeps the layout's own background.
            switch (fukaInfo.getId()){
                case "1":
                    rl_fuka_bg.setBackgroundResource(R.drawable.img_fuka_bg_1);
                    break;
                case "2":
                    rl_fuka_bg.setBackgroundResource(R.drawable.img_fuka_bg_2);
                    break;
                case "3":
                    rl_fuka_bg.setBackgroundResource(R.drawable.img_fuka_bg_3);
                    break;
                case "4":
                    rl_fuka_bg.setBackgroundResource(R.drawable.img_fuka_bg_4);
                    break;
                case "5":
                    rl_fuka_bg.setBackgroundResource(R.drawable.img_fuka_bg_5);
                    break;
            }
            // Loads the image URL into the header with the shared todayItemOption display options.
            ImageLoader.getInstance().displayImage(fukaInfo.getImg(),img_fuka_header, MyApplication.todayItemOption);
            rl_fuka_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The dialog stays open unless the listener dismisses it.
                    listener.onClick(dialog, R.id.rl_fuka_bg);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            img_fuka_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // Plays the card's video full screen and leaves the dialog open.
                    LogicUtil.gotoFullVideoActivity(context, fukaInfo.getVideoUrl());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            dialog.setContentView(view);
            // Touches outside the card do not close it; the close icon does.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
