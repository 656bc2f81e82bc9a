/*
 * Shows the stories being downloaded as rows of title, size text and progress percent, each with a
 * delete button. Pressing delete cancels that story's download, drops it from the shared DownUtils
 * list and, when that removal succeeds, points the adapter at that shared list before every row is
 * redrawn.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.DownUtils;

import com.aspsine.multithreaddownload.DownloadManager;

import java.util.ArrayList;

public class DownNowAdapter  extends RecyclerView.Adapter<DownNowAdapter.DownNowViewHolder>{
    private Context context;
    private ArrayList<StoryInfo>arrayList=new ArrayList<>();
    public DownNowAdapter(Context context, ArrayList<StoryInfo> arrayList){
        this.context=context;
        this.arrayList=arrayList;
    }
    @NonNull
    @Override
    public DownNowViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_down_now, viewGroup, false);
        return new DownNowViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final DownNowViewHolder downNowviewHolder, final int i) {
        arrayList.get(i).getProgress();
        // The progress value gets a percent sign appended, e.g. 42 shows as "42%".
        downNowviewHolder.prosses.setText(arrayList.get(i).getProgress()+"%");
        // A null or empty size string falls back to a zeroed placeholder, so a recycled row never
        // keeps another story's size.
        if(arrayList.get(i).getDownloadPerSize()!=null&&!"".equals(arrayList.get(i).getDownloadPerSize())){
            downNowviewHolder.size.setText(arrayList.get(i).getDownloadPerSize());
        }else {
            downNowviewHolder.size.setText("0.00M/0.00M");
        }
        downNowviewHolder.titele.setText(arrayList.get(i).getTitle());

        // A new listener is set on each bind, replacing the one from the row's previous binding.
        downNowviewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("sdsdsd","sdsdsd");
                // The download of the row's current story is cancelled by its media value, and
                // that story is then removed from DownUtils.arrayList, whose order may differ.
                int pos = downNowviewHolder.getAdapterPosition();
                // The position is read at click time rather than from the bound index i, because
                // rows may have moved since binding. NO_POSITION or an index past the list end
                // means the row is gone, so the click is ignored.
                if (pos == RecyclerView.NO_POSITION || pos >= arrayList.size()) {
                    return;
                }
                StoryInfo story = arrayList.get(pos);
                DownloadManager.getInstance().cancel(story.getMedia());
                // Removal matches by StoryInfo.equals. If the shared list is null or lacks the
                // story, the adapter keeps its own list and the row stays.
                if (DownUtils.arrayList!=null&&DownUtils.arrayList.remove(story)){
                    arrayList=DownUtils.arrayList;
                }
                setArrayList(arrayList);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    public void setArrayList(ArrayList<StoryInfo>arrayList){
        this.arrayList=arrayList;
    }
    class DownNowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titele)
        TextView titele;

        @BindView(R.id.size)
        TextView size;

        @BindView(R.id.prosses)
        TextView prosses;

        @BindView(R.id.delete1)
        ImageView delete;

        public DownNowViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
