/*
 * Shows a list of title strings in a RecyclerView, one xhh_home_tag_item row per title.
 * onCreateViewHolder inflates a row, and onBindViewHolder hands the position to the holder, which
 * reads the adapter's titles list directly because it is an inner class.
 */
package cn.alrano.m.v50;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;

import java.util.ArrayList;

public class HomeTagListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<String> titles = new ArrayList<>();

    public HomeTagListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference itself with no copy, so later changes to that list show
     * up the next time a row binds.
     */
    public void setTitles(ArrayList<String> titles) {
        this.titles = titles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.xhh_home_tag_item,parent,false);
        return new TagViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder t = (TagViewHolder)holder;
        t.updateUi(position);
    }

    @Override
    public int getItemCount() {
        // A null list from setTitles counts as empty, so no row binds and titles.get is never
        // reached.
        return titles == null ? 0 : titles.size();
    }


    public class TagViewHolder extends RecyclerView.ViewHolder {
        TextView ti;
        public TagViewHolder(View itemView) {
            super(itemView);
            ti = (TextView) itemView.findViewById(R.id.home_tag_item_title);
        }

        public void updateUi(int position) {
            ti.setText(titles.get(position));
        }
    }

}
