/*
 * Base for the list's view holders. It stores the item view's Context and the shorter side of the
 * display as screenWidth for subclasses to size views with, and each subclass binds one list entry
 * in updateUI.
 */
package cn.alrano.m.viewholder;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.model.CommonViewEntity;

import java.util.List;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder{
    protected Context mContext;
    protected int screenWidth;
    public BaseViewHolder(View itemView){
        super(itemView);
        mContext = itemView.getContext();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        //竖屏
        if(width < height){
            screenWidth = width;
        }else{
            screenWidth = height;
        }
    }

    /**
     * Called to bind itemList.get(position). Subclasses cast that entry to their own entity type.
     */
    public abstract void updateUI(final List<CommonViewEntity> itemList, final int position);
}
