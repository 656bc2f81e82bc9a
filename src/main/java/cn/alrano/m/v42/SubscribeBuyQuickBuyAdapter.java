/*
 * Shows quick-buy purchase options in a RecyclerView, using one of two row layouts per item
 * according to the item's view type, 0 or 1. The adapter and both holders share one item list and
 * read items by position. Clicking a row's background calls setItemSelect, which marks exactly
 * that item selected, clears the rest and rebinds every row. Only then is the listener told the
 * position. Prices are split at the decimal point into a large integer part and a smaller
 * fractional part.
 */
package cn.alrano.m.v42;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.utils.ToastUtils;

import java.util.ArrayList;

public class SubscribeBuyQuickBuyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Shared with both view holders. setQuickBuyItems replaces it without notifying the
     * RecyclerView, so rows only change after a notify call such as the one in setItemSelect.
     */
    private ArrayList<SubscribeBuyActivity.QuickBuyItem> quickBuyItems = new ArrayList<>();
    private Context context;
    private OnQuickBuySelectListener mOnQuickBuySelectListener;

    public void setQuickBuyItems(ArrayList<SubscribeBuyActivity.QuickBuyItem> quickBuyItems) {
        this.quickBuyItems = quickBuyItems;
    }

    public SubscribeBuyQuickBuyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // A null list, an out-of-range position or a null item falls back to the adapter default
        // type of 0, which uses the first layout.
        if (quickBuyItems==null || position<0 || position>=quickBuyItems.size() || quickBuyItems.get(position)==null){
            return super.getItemViewType(position);
        }
        return quickBuyItems.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 0 and 1 get a holder, and any other type returns null, so items must report
        // one of these two values.
        switch (viewType){
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.xhh_subscribe_buy_quick_buy_item, parent, false);
                QuickBuyViewHolder quickBuyViewHolder = new QuickBuyViewHolder(view);
                return quickBuyViewHolder;
            case 1:
                View view2 = LayoutInflater.from(context).inflate(R.layout.xhh_subscribe_buy_quick_buy_item2, parent, false);
                QuickBuyViewHolder2 quickBuyViewHolder2 = new QuickBuyViewHolder2(view2);
                return quickBuyViewHolder2;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read from the item again rather than from the holder, so it must match what
        // getItemViewType gave when the holder was created, or the cast below fails.
        int viewType = quickBuyItems.get(position).getViewType();
        switch (viewType){
            case 0:
                QuickBuyViewHolder quickBuyViewHolder = (QuickBuyViewHolder) holder;
                quickBuyViewHolder.updateUi(position);

                break;
            case 1:
                QuickBuyViewHolder2 quickBuyViewHolder2 = (QuickBuyViewHolder2) holder;
                quickBuyViewHolder2.updateUi(position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return quickBuyItems == null ? 0 : quickBuyItems.size();
    }

    public void setmOnQuickBuySelectListener(OnQuickBuySelectListener mOnQuickBuySelectListener) {
        this.mOnQuickBuySelectListener = mOnQuickBuySelectListener;
    }

    public interface OnQuickBuySelectListener{
        void select(int index);
    }

    /**
     * With idx 2 and four items, item 2 becomes selected and items 0, 1 and 3 are cleared. An idx
     * outside the list clears every item.
     */
    public void setItemSelect(int idx){
        for (int i = 0; i < quickBuyItems.size(); i++) {
            if (i==idx){
                quickBuyItems.get(i).setSelected(true);
            }else {
                quickBuyItems.get(i).setSelected(false);
            }
        }
        // Rebinds all rows so the second layout redraws its selected or unselected backgrounds.
        notifyDataSetChanged();

    }

    public class QuickBuyViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout background;
        TextView title;
        TextView tv_price;
        TextView tv_price_small;
        TextView tv_price_line;
        TextView tv_min;
        TextView tv_max;
        TextView discount;
        /**
         * Set on each bind, so the click listener, created once in the constructor, reports the
         * row's current position after the holder is recycled.
         */
        private int idx;

        public QuickBuyViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.rl_subscribe_buy_quick_buy_item_bg);
            title = itemView.findViewById(R.id.tv_quick_buy_content_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_price_small = itemView.findViewById(R.id.tv_price_small);
            tv_price_line = itemView.findViewById(R.id.tv_price_line);
            tv_min = itemView.findViewById(R.id.tv_min);
            tv_max = itemView.findViewById(R.id.tv_max);
            discount = itemView.findViewById(R.id.tv_quick_buy_discount);

            background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection flags are updated and rows refreshed before the listener runs, so
                    // the listener sees the new state.
                    setItemSelect(idx);
                    if (mOnQuickBuySelectListener!=null){
                        mOnQuickBuySelectListener.select(idx);
                    }
                }
            });
        }

        /**
         * This layout shows both min and max and does not restyle itself for selection.
         */
        public void updateUi(int position){
            idx = position;
            SubscribeBuyActivity.QuickBuyItem item = quickBuyItems.get(position);

            title.setText(item.contentTitle);
            discount.setText(item.discountTitle);
            setMoney(tv_price, tv_price_small, item.getPrice());
            tv_price_line.setText(item.getPrice_line());
            // setFlags replaces every paint flag with strike-through alone, crossing out the
            // original price.
            tv_price_line.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_min.setText(item.getMin());
            tv_max.setText(item.getMax());
        }



    }

    public class QuickBuyViewHolder2 extends RecyclerView.ViewHolder{

        RelativeLayout background;
        RelativeLayout layout_content;
        TextView title;
        TextView tv_price;
        TextView tv_price_small;
        TextView tv_price_line;
        TextView tv_max;
        TextView discount;
        private int idx;

        public QuickBuyViewHolder2(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.rl_subscribe_buy_quick_buy_item_bg);
            title = itemView.findViewById(R.id.tv_quick_buy_content_title);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_price_small = itemView.findViewById(R.id.tv_price_small);
            tv_price_line = itemView.findViewById(R.id.tv_price_line);
            layout_content = itemView.findViewById(R.id.layout_content);
            tv_max = itemView.findViewById(R.id.tv_max);
            discount = itemView.findViewById(R.id.tv_quick_buy_discount);

            background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setItemSelect(idx);
                    if (mOnQuickBuySelectListener!=null){
                        mOnQuickBuySelectListener.select(idx);
                    }
                }
            });
        }

        /**
         * Unlike the first layout, this one has no min field and swaps backgrounds by selection.
         */
        public void updateUi(int position){
            idx = position;
            SubscribeBuyActivity.QuickBuyItem item = quickBuyItems.get(position);

            title.setText(item.contentTitle);
            discount.setText(item.discountTitle);
            setMoney(tv_price, tv_price_small, item.getPrice());
            tv_price_line.setText(item.getPrice_line());
            tv_price_line.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_max.setText(item.getMax());
            // Selected rows get the selected outer background with a white inner panel; the others
            // get the unselected background with a grey panel.
            if (item.selected){
                background.setBackgroundResource(R.drawable.subscribe_buy_bg_year_select2);
                layout_content.setBackgroundResource(R.drawable.corners_white2);
            }else {
                background.setBackgroundResource(R.drawable.subscribe_buy_bg_year_unselect2);
                layout_content.setBackgroundResource(R.drawable.corners_grey2);
            }
        }



    }

    /**
     * Puts the integer part in tv1 and the dot plus fraction in tv2. For example, "19.9" gives
     * "19" and ".9", while "30" gives "30" and ".00".
     */
    private void setMoney(TextView tv1,TextView tv2,String money) {
        if (money.contains(".")) {
            // The dot is escaped because split takes a regular expression, where a bare dot
            // matches any character.
            String[] ss = money.split("\\" + ".");
            // "1.2.3" splits into three parts, and "19." splits into one because trailing empty
            // strings are dropped. Either way a toast is shown and both views keep their earlier
            // text.
            if (ss.length != 2) {
                ToastUtils.show(context, "暂时出了点状况，请稍后重试哦...");
                return;
            }
            String s = ss[0];
            String s1 = ss[1];
            tv1.setText(s);
            tv2.setText("." + s1);
        } else {
            tv1.setText(money);
            tv2.setText(".00");
        }
    }
}
