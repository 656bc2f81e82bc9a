/*
 * Turns a list of LiveInfo records into list rows, building each row from the purchase_lesson_item
 * layout and filling in a padded index, the title and labels that depend on the record's arrange
 * type. The same arrange type, together with the live client selection, decides where a tap on the
 * row container navigates: an external web view or the live activity. The list is kept by
 * reference and replaced through setList, and getCount, getItem and getView all read it by
 * position.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.LiveInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.Constants;
import cn.alrano.m.utils.GoUtils;

import com.lidroid.xutils.util.LogUtils;

import java.util.List;

public class PurchaseLessonAdapter extends BaseAdapter {
    public static final String LIVE_HISTORY = "purchase_info";

    private LayoutInflater inflater;
    private List<LiveInfo> storyList;
    private Context context;

    public PurchaseLessonAdapter(Context context, List<LiveInfo> storyList) {
        this.context = context;
        this.storyList = storyList;
        inflater = LayoutInflater.from(context);
        LogUtils.e("chien," + storyList);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows instead of throwing.
        return storyList != null ? storyList.size() : 0;
    }

    @Override
    public LiveInfo getItem(int position) {
        return storyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a record only while the list
        // order is unchanged.
        return position;

    }



    /**
     * Only swaps the reference; the caller has to call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setList(List<LiveInfo> storyList) {
        this.storyList = storyList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final LiveInfo info = storyList.get(position);

        // convertView is not reused: a new row is inflated on every call, so no state from an
        // earlier row carries over.
        convertView = inflater.inflate(R.layout.purchase_lesson_item, null);
        TextView albumdetail_item_num = CommonUtils.initHolder(R.id.albumdetail_item_num, convertView);
        LinearLayout ll_hisliv= CommonUtils.initHolder(R.id.ll_hisliv, convertView);
        TextView tv_hisliv_title  = CommonUtils.initHolder(R.id.tv_hisliv_title, convertView);
        TextView hist_lesson_listen  = CommonUtils.initHolder(R.id.hist_lesson_listen, convertView);
        TextView hist_lesson_date  = CommonUtils.initHolder(R.id.hist_lesson_date, convertView);
        TextView tv_hisliv_review  = CommonUtils.initHolder(R.id.tv_hisliv_review, convertView);
        TextView tv_hisliv_time  = CommonUtils.initHolder(R.id.tv_hisliv_time, convertView);

        // Positions 0 to 8 get a leading zero, so position 0 shows 01 and position 8 shows 09,
        // while position 11 shows a plain 12.
        if (position>=0&&position<=8){
            albumdetail_item_num.setText("0"+(position+1));
        }else {
            albumdetail_item_num.setText(String.valueOf(position+1));
        }

        tv_hisliv_title.setText(info.getTitle());

        // Type 1 shows only the review label with its layout text, type 2 shows the live date plus
        // a view or listen label, and any other value, null included, shows the live time.
        if ("1".equals(info.getArrange_type())) {
            hist_lesson_date.setVisibility(View.GONE);
            tv_hisliv_time.setVisibility(View.GONE);
            tv_hisliv_review.setVisibility(View.VISIBLE);
        } else if ("2".equals(info.getArrange_type())) {
            hist_lesson_date.setVisibility(View.VISIBLE);
            hist_lesson_date.setText(info.getLive_time());
            tv_hisliv_review.setVisibility(View.VISIBLE);
            tv_hisliv_review.setText(R.string.txt_view);
            if (Constants.VIDEO_TYPE.equals(info.getLesson_type())) {
                tv_hisliv_review.setText(R.string.txt_view);
            } else {
                tv_hisliv_review.setText(R.string.txt_listen);
            }
            tv_hisliv_time.setVisibility(View.GONE);
        } else {
            hist_lesson_date.setVisibility(View.GONE);
            tv_hisliv_time.setVisibility(View.VISIBLE);
            tv_hisliv_time.setText(info.getLive_time());
        }

        // Only arrange types 1 and 2 navigate. With type 1, a client selection of 2 opens the
        // external web view and any other selection does nothing. With type 2, every other
        // selection opens the live activity tagged live_today.
        ll_hisliv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(info.getArrange_type())) {
                    if ("2".equals(info.getLive_client_select())) {
                        GoUtils.GotoOutWebview(context, info, null);
                    }
                } else if ("2".equals(info.getArrange_type())) {
                    if ("2".equals(info.getLive_client_select())) {
                        GoUtils.GotoOutWebview(context, info, null);
                    } else {
                        GoUtils.gotoLiveActivity(context, "live_today", info, null, null);
                    }
                }
            }
        });
        return convertView;
    }

}
