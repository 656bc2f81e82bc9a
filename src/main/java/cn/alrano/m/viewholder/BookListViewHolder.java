/*
 * Binds one book row: it loads the cover image, shows a VIP marker from the member-series flag,
 * and fills in the title, star grade, short title, up to two labels and the comment text in the
 * price view. Tapping the row navigates using the book's redirect fields. Views and the StarHelper
 * are set up once per holder, and updateUI refreshes them and replaces the click listener on each
 * bind.
 */
package cn.alrano.m.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.BookEntity;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.viewhelper.StarHelper;
import cn.alrano.m.viewhelper.UIHelper;

import java.util.List;

public class BookListViewHolder extends BaseViewHolder{
    private View item_parent,///根View
            layout_star;///星星布局
    private ImageView iv_img;///绘本图片
    private TextView tv_vip,///绘本vip标识
            tv_title,///绘本标题
            tv_desc,///描述信息
            tv_tag_1,///标签1
            tv_tag_2,///标签2
            tv_price;///底部价格信息
    /**
     * Built around layout_star once and reused for every book this holder binds.
     */
    private StarHelper starHelper;
    private String moneySymbol;
    public BookListViewHolder(View itemView) {
        super(itemView);
        item_parent = itemView.findViewById(R.id.item_parent);
        iv_img =  itemView.findViewById(R.id.iv_img);
        tv_vip = itemView.findViewById(R.id.tv_vip);
        tv_title = itemView.findViewById(R.id.tv_title);
        layout_star = itemView.findViewById(R.id.layout_star);
        tv_desc = itemView.findViewById(R.id.tv_desc);
        tv_tag_1 = itemView.findViewById(R.id.tv_tag_1);
        tv_tag_2 = itemView.findViewById(R.id.tv_tag_2);
        tv_price = itemView.findViewById(R.id.tv_price);
        starHelper = new StarHelper(layout_star);
        moneySymbol = mContext.getResources().getString(R.string.moneySymbol);

    }

    @Override
    public void updateUI(final List<CommonViewEntity> itemList, final int position) {
        // The entry at position must be a BookEntity, or the cast throws ClassCastException.
        final BookEntity book = (BookEntity) itemList.get(position);

        //绘本图片
        GlideUtil.loadNetImage(mContext,iv_img,book.getImg(),false,R.drawable.solid_white);

        //vip标识
         tv_vip.setVisibility(book.getMember_series_status() ? View.VISIBLE:View.GONE);

        //标题
        tv_title.setText(book.getTitle());

        //星评
        starHelper.updateStar(book.getGrade());

        //描述
        tv_desc.setText(book.getShort_title());

        //标签
        UIHelper.showLabels(tv_tag_1,tv_tag_2,book.getLabel());

        //价格
        tv_price.setText(book.getComment());

        //点击监听
        item_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind installs a new listener, so a tap always uses the book that was bound
                // most recently.
                GoUtils.skipActivity2(mContext,book.getRedirect_type(),book.getRedirect_content(),book.getLocation());
            }
        });
    }
}
