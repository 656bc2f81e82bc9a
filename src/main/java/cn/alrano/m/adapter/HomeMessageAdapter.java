/*
 * Fills a ListView of home messages, each row showing who acted on which homework. A row holds the
 * sender's avatar and name, a target image, the time, the recipient's name, the homework text, the
 * channel title and an action line. getView builds a fresh row from home_message_item on each call
 * and picks the action text by act_type. setData swaps the list but does not call
 * notifyDataSetChanged.
 */
package cn.alrano.m.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.model.HomeMessageInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.views.CircleImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class HomeMessageAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<HomeMessageInfo> list;

    private int width;
    private int height;

    public HomeMessageAdapter(Activity context, List<HomeMessageInfo> list) {
        this.context = context;
        this.list = list;
        this.width = CommonUtils.getWindowParams(context)[0];
    }

    public void setData(List<HomeMessageInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so setData(null) shows no rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public HomeMessageInfo getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, which shift when the list changes, so hasStableIds returns false.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeMessageInfo item = this.getItem(position);
        // A new row is inflated on every call, so visibility changes, such as hiding txtType for
        // type 6, never carry over to another row.
        View view = LayoutInflater.from(context).inflate(R.layout.home_message_item, null);
        LinearLayout llTopTitle = (LinearLayout) CommonUtils.initHolder(R.id.ll_top_title, view);
        CircleImageView civHead = (CircleImageView) CommonUtils.initHolder(R.id.civ_head, view);
        TextView todayChild = (TextView) CommonUtils.initHolder(R.id.today_child_title, view);
        TextView txtIntegral = (TextView) CommonUtils.initHolder(R.id.txt_zan_repose, view);
        TextView txtType = (TextView) CommonUtils.initHolder(R.id.txt_type, view);
        TextView tvTime = (TextView) CommonUtils.initHolder(R.id.tv_time, view);
        TextView tvName = (TextView) CommonUtils.initHolder(R.id.tv_name, view);
        TextView tvIntro = (TextView) CommonUtils.initHolder(R.id.tv_intro, view);
        TextView txtLessonName = (TextView) CommonUtils.initHolder(R.id.txt_lesson_name, view);
        ImageView imgHomework = (ImageView) CommonUtils.initHolder(R.id.img_zuoye, view);
        ImageLoader.getInstance().displayImage(item.getFrom_img(), civHead, MyApplication.userImgOption);
        ImageLoader.getInstance().displayImage(item.getTo_img(), imgHomework, MyApplication.userImgOption);
        // A switch on a String calls its hashCode, so act_type must be non-null; a null value
        // throws NullPointerException.
        switch (item.getAct_type()) {
            case "5":
            case "6":
            case "7":
            case "2":
            case "3":
            case "4":
                // Types 2, 3, 4 and 7 show act_type_msg unchanged, the same text the default case
                // shows for every other type.
                switch (item.getAct_type()) {
                    case "2":
                    case "3":
                    case "4":
                    case "7":
                        txtIntegral.setText(item.getAct_type_msg());
                        break;
                    case "6":
                        // Act "0" selects the 取消设置 wording, and any other value selects the 设置
                        // wording. txtType is hidden because this line already includes the target
                        // text.
                        if ("0".equals(item.getAct()))
                            txtIntegral.setText("取消设置" + " 你这篇" + item.getTaget_msg() + " 为优秀作业");
                        else
                            txtIntegral.setText("设置" + " 你这篇" + item.getTaget_msg() + " 为优秀作业");
                        txtType.setVisibility(View.GONE);
                        break;

                    case "5":
                        // Type 5 puts the act value in front of the message: act "3" with message
                        // "x" gives "3x".
                        txtIntegral.setText(item.getAct() + item.getAct_type_msg());
                        break;
                }
                break;
            default:
                txtIntegral.setText(item.getAct_type_msg());
                break;
        }

        todayChild.setText(item.getFrom_name());
        // txtType always receives text here, but for type 6 it stays hidden.
        txtType.setText("了你这篇" + item.getTaget_msg());
        tvTime.setText(item.getCreate_time());
        tvName.setText(item.getTo_name());
        tvIntro.setText(item.getZuoye_content());
        txtLessonName.setText(item.getChannel_title());
        return view;
    }

    @Override
    public void onClick(View v) {
        v.getTag(R.id.tag_id);
        v.getTag(R.id.tag_type_id);
        v.getTag(R.id.tag_title);
    }
}
