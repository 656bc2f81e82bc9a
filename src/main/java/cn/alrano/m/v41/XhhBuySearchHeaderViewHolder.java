/*
 * Binds a section title row in the bought-search results list.
 */
package cn.alrano.m.v41;

import android.view.View;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.viewholder.BaseViewHolder;

import java.util.List;

// 已购搜索结果的分区标题
public class XhhBuySearchHeaderViewHolder extends BaseViewHolder {
    private TextView tvTitle;

    public XhhBuySearchHeaderViewHolder(View itemView) {
        super(itemView);
        // The title view is looked up once here and reused on every bind.
        tvTitle = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void updateUI(List<CommonViewEntity> list, int position) {
        // Assumes the entity at this position is a BuySearchHeaderEntity; any other type there
        // throws ClassCastException.
        BuySearchHeaderEntity headerEntity = (BuySearchHeaderEntity) list.get(position);
        tvTitle.setText(headerEntity.getName());
    }
}
