/*
 * Draws the picker's month cells from a MonthItem list shared with the activity and turns taps on
 * enabled cells into a single-selection change. Each holder remembers the position it was last
 * bound to. A tap on an enabled cell that is not already selected moves the selection, redraws all
 * cells and reports the position to the listener. A tap on a disabled cell shows a toast and
 * changes nothing.
 */
package cn.alrano.m.v42;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.utils.ToastUtils;

import java.util.ArrayList;

public class TimePickerMonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<TimePickerActivity.MonthItem> months = new ArrayList<>();

    public TimePickerMonthAdapter(Context context) {
        this.context = context;
    }

    public void setMonths(ArrayList<TimePickerActivity.MonthItem> months) {
        // Keeps the caller's list itself, so changes the activity makes show after
        // notifyDataSetChanged.
        this.months = months;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xhh_subscribe_buy_month_item, parent, false);
        return new MonthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MonthViewHolder vh = (MonthViewHolder) holder;
        vh.updateUi(position);
    }

    @Override
    public int getItemCount() {
        if (months == null) {
            return 0;
        }
        return months.size();
    }

    public class MonthViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout background;
        private TextView title;

        private int idx;

        /**
         * Selected styling is checked first, so a selected item is drawn highlighted whether or
         * not it is enabled.
         */
        public void updateUi(int pos) {
            // Recorded because holders are reused; handleClick reads this to know which item the
            // tapped cell shows.
            idx = pos;
            TimePickerActivity.MonthItem item = months.get(pos);
            title.setText(item.getTitle());
            if (item.isSelected()) {
                updateUiForItemSelect();
            } else if (item.isEnabled()) {
                updateUiForItemAble();
            } else {
                updateUiForItemDisable();
            }
        }

        // 更新 UI 到 被选择 的样式
        private void updateUiForItemSelect() {
            title.setTextColor(Color.parseColor("#19bda9"));
            background.setBackgroundResource(R.drawable.subscribe_buy_bg_month_item_select);
        }

        // 更新 UI 到 可用的样式
        private void updateUiForItemAble() {
            title.setTextColor(Color.parseColor("#282a2e"));
            background.setBackgroundResource(R.drawable.subscribe_buy_bg_month_item_able);
        }

        // 更新 UI 到 不可用的样式
        private void updateUiForItemDisable() {
            title.setTextColor(Color.parseColor("#bebfc0"));
            background.setBackgroundResource(R.drawable.subscribe_buy_bg_month_item_disable);
        }

        private void handleClick() {
            if (!months.get(idx).isEnabled()) {
                ToastUtils.show(context, "此月份不可选哦...");
                return;
            }
            int pos= -1;
            for (int i=0; i<months.size(); i++) {
                if (months.get(i).isSelected()) {
                    pos = i;
                    break;
                }
            }

            // Tapping the cell that is already selected does nothing and fires no callback.
            if (pos == idx) {
                return;
            } else {
                for (int i=0; i< months.size(); i++) {
                    // Only enabled items have their flag changed; disabled ones keep whatever flag
                    // they had.
                    if (!months.get(i).isEnabled()) {}
                    else if (i == idx) {
                        months.get(i).setSelected(true);
                    } else {
                        months.get(i).setSelected(false);
                    }
                }
                notifyDataSetChanged();
                // The listener is optional; without one, only the adapter's own flags change.
                if (mOnSelectDateChangedListener != null) {
                    mOnSelectDateChangedListener.selectDateChangedFor(idx);
                }
            }
        }

        public MonthViewHolder(View itemView) {
            super(itemView);
            background = (RelativeLayout) itemView.findViewById(R.id.rl_subscribe_buy_month_item_bg);
            title = (TextView) itemView.findViewById(R.id.tv_month_title);
            background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleClick();
                }
            });
        }
    }

    /* 时间选择后回调 */
    public interface OnSelectDateChangedListener {
        void selectDateChangedFor(int idx);
    }
    private OnSelectDateChangedListener mOnSelectDateChangedListener;
    public void setmOnSelectDateChangedListener(OnSelectDateChangedListener l) {
        this.mOnSelectDateChangedListener = l;
    }
}
