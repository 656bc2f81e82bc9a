/*
 * Shows a list of titles as plain TextViews, one per item, each created with the context passed to
 * the constructor.
 */
package cn.alrano.m.v50;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended courses under the player controls, a horizontal row of titles. Nothing fills it
 * yet, so the row stays empty.
 */
public class AudioPlayAudioRecommendCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> titles = new ArrayList<>();

    public AudioPlayAudioRecommendCourseAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
        // TextView gets no layout params here, so RecyclerView gives it default ones.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(titles.get(position));
    }

    @Override
    public int getItemCount() {
        // The count follows titles.size(), so onBindViewHolder is only asked for positions inside
        // the list.
        return titles.size();
    }
}
