/*
 * Pads a title with leading spaces wide enough to leave room for a corner image loaded from a URL,
 * or shows the plain title with the image hidden when there is no image. The constructor looks up
 * the title and image views once. Each showTitleImage call then either hides the image or works
 * out a pixel width from angle_width, turns that width plus marginRight into a count of spaces,
 * and sizes and loads the image at that width.
 */
package cn.alrano.m.viewhelper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.PixelsUtil;
import cn.alrano.m.utils.ScreenUtils;

public class TitleImageHelper {
    private Context mContext;
    private int marginRight,textSize;
    private TextView tv_title;
    private ImageView iv_angle;

    public TitleImageHelper(View view,int marginRight,int textSize){
        mContext = view.getContext();
        this.marginRight = marginRight;
        this.textSize = textSize;
        tv_title = (TextView)view.findViewById(R.id.tv_title);
        iv_angle = (ImageView)view.findViewById(R.id.iv_angle);
    }

    public void showTitleImage(String title,String angle,String angle_width){
        if(TextUtils.isEmpty(angle) || TextUtils.isEmpty(angle_width)){
            tv_title.setText(title);
            iv_angle.setVisibility(View.GONE);
        }else{
            // A non-empty angle_width that is not a whole number makes parseInt throw
            // NumberFormatException.
            int width = Integer.parseInt(angle_width);
            // Multiplying before dividing keeps integer precision, e.g. a density value of 2 and
            // angle_width 783 give 1566/522 = 3 pixels.
            width = ScreenUtils.getScreenDensity(mContext)*width/522;
            float fontWidth = PixelsUtil.getTextWidth(mContext," ",textSize);
            // The cast truncates, so the padding can fall up to one space short, e.g. width 60,
            // marginRight 12 and a space 8 pixels wide give 72/8 = 9 spaces.
            int blankCount = (int) ((width+marginRight)/fontWidth);
            String blank = "";
            for(int i=0;i<blankCount; i++){
                blank+=" ";
            }
            tv_title.setText(blank+title);
            iv_angle.setVisibility(View.VISIBLE);
            // The cast needs the image's parent to be a RelativeLayout, or it throws
            // ClassCastException.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)iv_angle.getLayoutParams();
            lp.width = width;
            // With WRAP_CONTENT height and adjustViewBounds, the height follows the loaded image's
            // aspect ratio at the fixed width.
            lp.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            iv_angle.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv_angle.setAdjustViewBounds(true);
            GlideUtil.loadNetImage(mContext, iv_angle, angle,false, R.drawable.solid_00ffffff);
        }
    }
}
