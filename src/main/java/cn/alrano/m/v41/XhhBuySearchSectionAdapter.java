/*
 * Shows search results as a vertical list of titled sections, each holding its own nested list.
 * The search screen passes in a list of section models through setSections before it attaches this
 * adapter. For each row, onBindViewHolder sets the section's name as the heading and gives the
 * nested RecyclerView a new item adapter fed with that section. The Context from the constructor
 * inflates every row and builds each nested layout manager.
 */
package cn.alrano.m.v41;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;

import java.util.ArrayList;
import java.util.List;

public class XhhBuySearchSectionAdapter extends RecyclerView.Adapter<XhhBuySearchSectionAdapter.SectionViewHolder> {

    public List<XhhBuySearchSectionModel> getSections() {
        return sections;
    }

    /**
     * Stores the reference as given and notifies no observers, so callers set it before attaching
     * the adapter. Null is allowed and counts as zero rows in getItemCount.
     */
    public void setSections(List<XhhBuySearchSectionModel> sections) {
        this.sections = sections;
    }

    private List<XhhBuySearchSectionModel> sections = new ArrayList<>();

    public XhhBuySearchSectionAdapter(Context context){
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private Context context;

    @NonNull
    @Override
    public XhhBuySearchSectionAdapter.SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xhh_buysearch_section,parent,false);

        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull XhhBuySearchSectionAdapter.SectionViewHolder holder, int position) {

        XhhBuySearchSectionModel section = sections.get(position);

        holder.textView.setText(section.getName());

        // A new item adapter is made on every bind, so a recycled row never keeps the items of the
        // section it showed before.
        XhhBuySearchItemAdapter itemAdapter = new XhhBuySearchItemAdapter(context);

        itemAdapter.setSection(section);

        holder.recyclerView.setAdapter(itemAdapter);
    }

    @Override
    public int getItemCount() {
        return sections==null?0:sections.size();
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        private RecyclerView recyclerView;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

        }
    }
}
