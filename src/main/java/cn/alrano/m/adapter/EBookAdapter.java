/*
 * Shows e-book covers in a BaseQuickAdapter list, loading each image from the entity's img value
 * with a solid white placeholder.
 */
package cn.alrano.m.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.alrano.m.R;
import cn.alrano.m.model.EBookEntity;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.PixelsUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/*电子书*/
public class EBookAdapter extends BaseQuickAdapter<EBookEntity, BaseViewHolder> {
    public EBookAdapter(int layoutResId){
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, EBookEntity eBookEntity) {
        LinearLayout item = (LinearLayout)baseViewHolder.getView(R.id.item);
        ImageView img_bg = (ImageView)baseViewHolder.getView(R.id.img_bg);
        // Only width and height are copied into fresh params, so any other layout settings on the
        // item are replaced when these are applied.
        LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(item.getLayoutParams().width,item.getLayoutParams().height);
        // Only the first row gets a right margin of PixelsUtil.dip2px(mContext,12). Other rows
        // keep whatever params the recycled item already has.
        if(baseViewHolder.getBindingAdapterPosition()==0){
            linearParams.setMargins(0,0, PixelsUtil.dip2px(mContext,12),0);
            item.setLayoutParams(linearParams);
        }
        GlideUtil.loadNetImage(mContext,img_bg,eBookEntity.getImg(),false,R.drawable.solid_white);
    }
}
