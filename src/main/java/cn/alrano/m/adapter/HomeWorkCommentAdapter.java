/*
 * Lays out a homework comment page as one list. Position 0 is the homework itself, then the
 * teacher reviews, then the comments, and the last row is a load-more footer driven by is_end. The
 * holder classes and layouts come from HomeWorkDetailAdapter. getItemViewType returns 0, 3 or 4,
 * and onCreateViewHolder turns 4, or any unmatched type, into the footer. The content text size
 * follows scale, but only setIsEnd refreshes the list by itself.
 */
package cn.alrano.m.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.HomeWorkCommentActivity;
import cn.alrano.m.model.HomeCommentInfo;
import cn.alrano.m.model.HomeWorkInfo;
import cn.alrano.m.utils.GoUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 作业点评页: 作业本身, 教师点评, 评论, 最后是加载更多. 行的布局同 HomeWorkDetailAdapter
 */
public class HomeWorkCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final HomeWorkCommentActivity context;
    private final LayoutInflater mLayoutInflater;
    private final HomeWorkInfo zuoye;
    private final List<HomeCommentInfo> homeCommentInfos;//留言
    private final List<HomeCommentInfo> dianpingCommentInfos;//点评
    private String is_end;
    private String scale = "1";
    /**
     * Indexed by scale: "0" gives 15 sp, "2" gives 23 sp, and any other value, including null,
     * gives 20 sp.
     */
    private final float[] textSize = {15f, 20f, 23f};

    public HomeWorkCommentAdapter(HomeWorkCommentActivity context, HomeWorkInfo zuoye, String is_end,
                                  List<HomeCommentInfo> homeCommentInfos, List<HomeCommentInfo> dianpingCommentInfos) {
        this.context = context;
        this.zuoye = zuoye;
        // An is_end of "1" means no more pages; any other value shows the loading footer.
        this.is_end = is_end;
        this.homeCommentInfos = homeCommentInfos;
        this.dianpingCommentInfos = dianpingCommentInfos;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0://作业
                return new HomeWorkDetailAdapter.ItemTitleHolder(mLayoutInflater.inflate(R.layout.home_detail_top, parent, false));
            case 3://点评+评论
                return new HomeWorkDetailAdapter.ItemCommentHolder(mLayoutInflater.inflate(R.layout.home_comment_item, parent, false));
            default://加载更多
                return new HomeWorkDetailAdapter.ItemFooterHolder(mLayoutInflater.inflate(R.layout.footer, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With scale "2" the index is 2 and the size is 23 sp. With "1", null or "5" the index is
        // 1 and the size is 20 sp. The constant-first equals calls keep a null scale from
        // throwing.
        float size = textSize["0".equals(scale) ? 0 : "2".equals(scale) ? 2 : 1];
        if (holder instanceof HomeWorkDetailAdapter.ItemTitleHolder) {
            HomeWorkDetailAdapter.ItemTitleHolder h = (HomeWorkDetailAdapter.ItemTitleHolder) holder;
            ImageLoader.getInstance().displayImage(zuoye.getUserInfo().getHeadimgurl(), h.civ_head, MyApplication.userImgOption);
            h.today_child_title.setText(zuoye.getUserInfo().getNickname());
            h.tv_time.setText(zuoye.getCreate_time());
            h.tv_work_content.setText(zuoye.getContent());
            h.tv_work_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            // The more-actions icon is hidden on this page for both the homework row and the
            // comment rows.
            h.img_more.setVisibility(View.GONE);
            h.tv_good_work.setVisibility("1".equals(zuoye.getIs_good()) ? View.VISIBLE : View.GONE);
            h.tv_top.setVisibility("1".equals(zuoye.getTop()) ? View.VISIBLE : View.GONE);
        } else if (holder instanceof HomeWorkDetailAdapter.ItemCommentHolder) {
            HomeWorkDetailAdapter.ItemCommentHolder h = (HomeWorkDetailAdapter.ItemCommentHolder) holder;
            // With 2 reviews and 3 comments there are 7 rows. Positions 1 and 2 give index 0 and
            // 1, the reviews. Position 3 gives index 2, which equals the review count, so it maps
            // to comments[0] and shows the "评论" group header. Position 6 is the footer.
            int index = position - 1;
            boolean dianping = index < dianpingCommentInfos.size();
            final HomeCommentInfo info = dianping ? dianpingCommentInfos.get(index) : homeCommentInfos.get(index - dianpingCommentInfos.size());
            // 每组的第一行显示组名
            boolean first = index == 0 || index == dianpingCommentInfos.size();
            h.ll_top_title.setVisibility(first ? View.VISIBLE : View.GONE);
            h.tv_dianping.setText(dianping ? "教师点评" : "评论");
            ImageLoader.getInstance().displayImage(info.getUserInfo().getHeadimgurl(), h.civ_head, MyApplication.userImgOption);
            h.today_child_title.setText(info.getUserInfo().getNickname());
            h.tv_time.setText(info.getCreate_time());
            h.tv_work_content.setText(info.getContent());
            h.tv_work_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            h.tv_comment_source.setVisibility(View.GONE);
            h.img_more.setVisibility(View.GONE);
            // Only the content text is clickable. It opens the leave-word screen with the homework
            // id, the tapped entry's id and a fixed last argument.
            h.tv_work_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoUtils.gotoHomeWorkLeaveWord(context, zuoye.getId(), info.getId(), 50210);
                }
            });
        } else if (holder instanceof HomeWorkDetailAdapter.ItemFooterHolder) {
            HomeWorkDetailAdapter.ItemFooterHolder h = (HomeWorkDetailAdapter.ItemFooterHolder) holder;
            // Before the end, the footer shows the loading text and the progress bar. At the end,
            // only the complete text shows.
            boolean end = "1".equals(is_end);
            h.tv_loading.setVisibility(end ? View.GONE : View.VISIBLE);
            h.progress.setVisibility(end ? View.GONE : View.VISIBLE);
            h.tv_complete.setVisibility(end ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        // With 7 rows, position 6 is type 4 and positions 1 to 5 are type 3. With no reviews or
        // comments there are 2 rows: the homework and the footer.
        return position == getItemCount() - 1 ? 4 : 3;
    }

    @Override
    public int getItemCount() {
        return 2 + homeCommentInfos.size() + dianpingCommentInfos.size();
    }

    public void setScale(String scale) {
        // Does not call notifyDataSetChanged, so rows already on screen keep the old size until
        // they are rebound or the list is refreshed.
        this.scale = scale;
    }

    public void setIsEnd(String is_end) {
        this.is_end = is_end;
        notifyDataSetChanged();
    }
}
