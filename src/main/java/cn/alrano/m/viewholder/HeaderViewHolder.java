/*
 * Holder for a header row that binds nothing, so the header view keeps its inflated content.
 */
package cn.alrano.m.viewholder;

import android.view.View;

import cn.alrano.m.model.CommonViewEntity;

import java.util.List;

public class HeaderViewHolder extends BaseViewHolder{
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void updateUI(final List<CommonViewEntity> itemList, final int position) {
    }
}
