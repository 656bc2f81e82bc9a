/*
 * Binds the header of the daily picks: a background image, today's date split into day, month
 * number, year and English month name, and a total-count label. The constructor sizes the
 * background from screenWidth. Tapping the "all" area opens the first item in the header entity's
 * item list.
 */
package cn.alrano.m.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.DailySiftItemEntity;
import cn.alrano.m.model.DailySiftTopEntity;
import cn.alrano.m.utils.DateUtils;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.PixelsUtil;

import java.util.Date;
import java.util.List;

public class DailySiftTopViewHolder extends BaseViewHolder{
    private View item_parent,///根View
                ll_all_click;///全部布局
    private ImageView iv_bg;///图片
    private TextView tv_cur_day,///今日
            tv_cur_date,///日期
            tv_cur_month,///英文月份
            tv_total_size;///每日甄选 - 个数标签
    private int dp_44;
    public DailySiftTopViewHolder(View itemView) {
        super(itemView);
        item_parent = itemView.findViewById(R.id.item_parent);
        iv_bg =  itemView.findViewById(R.id.iv_bg);
        tv_cur_day =  itemView.findViewById(R.id.tv_cur_day);
        tv_cur_date =  itemView.findViewById(R.id.tv_cur_date);
        tv_cur_month =  itemView.findViewById(R.id.tv_cur_month);
        ll_all_click = itemView.findViewById(R.id.ll_all_click);
        tv_total_size =  itemView.findViewById(R.id.tv_total_size);

        //设置宽高
        int h = screenWidth*154/375;
        // The height keeps a 154:375 ratio to the width, e.g. screenWidth 1080 gives 166320/375 =
        // 443 pixels after integer truncation.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, h);
        dp_44 = PixelsUtil.dip2px(mContext,44);
        lp.setMargins(0,0,0,dp_44);
        // These new params replace the ones from the layout, so the size and the 44dp bottom
        // margin set here win.
        iv_bg.setLayoutParams(lp);
    }

    @Override
    public void updateUI(final List<CommonViewEntity> itemList, final int position) {
        // The entry at position must be a DailySiftTopEntity, or the cast throws
        // ClassCastException.
        final DailySiftTopEntity topEntity = (DailySiftTopEntity)itemList.get(position);

        //图片
        GlideUtil.loadNetImage(mContext,iv_bg,topEntity.getImg(), false,R.drawable.solid_white);

        // The date comes from the device clock at bind time, not from the entity. The substrings
        // expect the year in characters 0-3, the month in 5-6 and the day from 8 on, and the date
        // label reads " / MM   yyyy".
        String curTime = DateUtils.dateForDay(new Date());
        //今日
        tv_cur_day.setText(curTime.substring(8));
        //日期
        tv_cur_date.setText(" / "+curTime.substring(5,7)+"   "+curTime.substring(0,4));
        //英文月份
        tv_cur_month.setText(DateUtils.curMonthEn() + ".");

        //总数
        tv_total_size.setText(topEntity.getTotalSize());

        //点击监听
        ll_all_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<DailySiftItemEntity> itemList = topEntity.getItemList();
                // With an empty item list, the tap does nothing.
                if(itemList.size()>0){
                    DailySiftItemEntity itemEntity = itemList.get(0);
                    // The first item's id is written into its location as a string before
                    // navigating, the same as a row tap.
                    itemEntity.getLocation().setDesId(""+ itemEntity.getId());
                    GoUtils.skipActivity(mContext, itemEntity.getRedirect_type(), itemEntity.getRedirect_content(), itemEntity.getLocation());
                }
            }
        });
    }
}
