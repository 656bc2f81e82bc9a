/*
 * Renders the purchased-content menu as a list of entries, each showing a title and a count in
 * parentheses, with the selected entry emphasized. Each view holder stores its position and its
 * selected flag at bind time. Its click handler reports that position to the registered
 * OnMenuClickListener only when the entry is not already selected. The adapter never changes the
 * selection itself: the listener's owner must update the items' selected flags and notify the
 * adapter for the highlight to move.
 */
package cn.alrano.m.v43;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;

import java.util.ArrayList;
import java.util.List;

public class BoughtMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BoughtMenuModel.MenuItem> menuItems = new ArrayList<>();
    private Context context;
    private OnMenuClickListener mOnMenuClickListener;

    public BoughtMenuAdapter(Context context) {
        super();
        this.context = context;
    }

    public List<BoughtMenuModel.MenuItem> getMenuItems() {
        return menuItems;
    }

    /**
     * Replaces the list reference without notifying; callers must call a notify method afterwards.
     */
    public void setMenuItems(List<BoughtMenuModel.MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.xhh_bought_menu_item, parent, false);
        return new MenuViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BoughtMenuModel.MenuItem item = menuItems.get(position);
        MenuViewHolder menuViewHolder = (MenuViewHolder)holder;
        menuViewHolder.updateUiUsing(item, position);
    }

    @Override
    public int getItemCount() {
        return menuItems.size();
    }

    public interface OnMenuClickListener {
        public void clickedOnIndex(int index);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder{

        private TextView title;
        private View sepa;
        private TextView number;
        private RelativeLayout click;

        private int index;
        /**
         * Copied from the item on each bind so the click handler can skip the current selection.
         */
        public Boolean selected;

        public void updateUiUsing(BoughtMenuModel.MenuItem item,int index){
            this.index = index;

            title.setText(item.getTitle());
            number.setText("(" + item.getNumber() + ")");
            selected = item.getSelected();
            // A selected entry gets a 20sp bold title, dark count text and a visible underline
            // view. Otherwise the title is 14sp regular, the count is grey, and the underline is
            // INVISIBLE, so the row keeps the same height.
            if (item.getSelected()){
                title.setTextSize(20);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                number.setTextColor(Color.parseColor("#232426"));
                sepa.setVisibility(View.VISIBLE);
            }else{
                title.setTextSize(14);
                title.setTypeface(Typeface.DEFAULT);
                number.setTextColor(Color.parseColor("#858688"));
                sepa.setVisibility(View.INVISIBLE);
            }
        }

        public MenuViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.tv_bought_menu_title);
            this.number = itemView.findViewById(R.id.tv_bought_number);
            this.sepa = itemView.findViewById(R.id.v_bought_sepa);
            this.click = itemView.findViewById(R.id.rl_bought_click);
            // The listener is read at click time, so setmOnMenuClickListener can be called after
            // holders already exist.
            this.click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMenuClickListener != null){
                        if (selected != true){
                            mOnMenuClickListener.clickedOnIndex(index);
                        }
                    }
                }
            });
        }
    }

    public void setmOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.mOnMenuClickListener = onMenuClickListener;
    }
}
