/*
 * Binds a buy-search footer row, hiding its footer view when the entity is flagged as the last
 * section's.
 */
package cn.alrano.m.v41;

import android.view.View;

import cn.alrano.m.R;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.viewholder.BaseViewHolder;

import java.util.List;

public class XhhBuySearchFooterViewHolder extends BaseViewHolder {
    View footer;

    public XhhBuySearchFooterViewHolder(View itemView) {
        super(itemView);
        footer = itemView.findViewById(R.id.buysearch_footer);
    }

    @Override
    public void updateUI(List<CommonViewEntity> list, int position) {
        BuySearchFooterEntity footerEntity = (BuySearchFooterEntity) list.get(position);
        // GONE removes the footer's space entirely, so the final section ends without a trailing
        // footer.
        if (footerEntity.isLast()) {
            footer.setVisibility(View.GONE);
        } else {
            footer.setVisibility(View.VISIBLE);
        }
    }
}
