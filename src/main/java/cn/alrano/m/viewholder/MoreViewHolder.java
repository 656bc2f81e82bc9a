/*
 * Binds the footer row of a list: while more data is expected it shows the loading view, and once
 * the CommonMoreEntity reports no more data it shows a text chosen by its no-more type.
 */
package cn.alrano.m.viewholder;

import android.view.View;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.CommonMoreEntity;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.utils.GoUtils;

import java.util.List;

//更多观看，查看更多
public class MoreViewHolder extends BaseViewHolder {
    private TextView tv_no_more;
    private View ll_loading_more;

    public MoreViewHolder(View itemView) {
        super(itemView);
        tv_no_more = itemView.findViewById(R.id.tv_no_more);
        ll_loading_more = itemView.findViewById(R.id.ll_loading_more);
    }

    @Override
    public void updateUI(final List<CommonViewEntity> list, final int position) {
        CommonMoreEntity moreEntity = (CommonMoreEntity) list.get(position);
        if (moreEntity.isNoMoreData()) {//当前以加载完成，显示没有更多数据
            tv_no_more.setVisibility(View.VISIBLE);
            ll_loading_more.setVisibility(View.GONE);
            showNoMoreTip(moreEntity.getNoMoreType());
        } else {//正在数据中
            tv_no_more.setVisibility(View.GONE);
            ll_loading_more.setVisibility(View.VISIBLE);
        }
    }

    private void showNoMoreTip(int noMoreType) {
        // Holders are recycled, so the listener from an earlier bind is removed first; otherwise a
        // row reused for another type would stay clickable.
        tv_no_more.setOnClickListener(null);
        if (noMoreType == CommonMoreEntity.Type_NoMore_Data) {
            tv_no_more.setText("已经到底了^_^");
        } else if (noMoreType == CommonMoreEntity.Type_NoMore_BuySearch) {
            tv_no_more.setText("----这是我的底线----");
        } else {
            // Any type other than the two named ones falls through to this text, the only
            // clickable variant.
            tv_no_more.setText("到底了^_^，想看什么课程，告诉我们");
            tv_no_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoUtils.skipActivity(mContext,"111","1");
                }
            });
        }
    }

}
