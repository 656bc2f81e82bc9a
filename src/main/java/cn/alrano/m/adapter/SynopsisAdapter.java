/*
 * Shows a vertical list of images from URL strings, and the list can start collapsed. While
 * collapsed with more than two URLs, it shows the first two images, dims the second with an
 * overlay, and places an unfold row third. Tapping the unfold row clears the collapsed flag and
 * rebinds the whole list with every image. getItemCount, getItemViewType and onBindViewHolder all
 * read that same flag.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.utils.ScreenUtils;
import cn.alrano.m.viewutil.DisplayUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class SynopsisAdapter extends RecyclerView.Adapter{

    private List<String> strings = new ArrayList<>();
    private Context context;
    /**
     * True while collapsed; only the unfold row sets it to false.
     */
    private boolean isShou;


    public SynopsisAdapter(Context context, List<String> strings, boolean isShou) {
        this.context = context;
        this.strings = strings;
        this.isShou = isShou;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is an image row; any other type, which getItemViewType gives only as 2, inflates
        // the unfold row.
        if (viewType==1){
            View view = LayoutInflater.from(context).inflate(R.layout.item_synopsis, parent, false);
            return new SynopsisViewHolder(view);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_unfold, parent, false);
        return new UnfoldViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SynopsisViewHolder) {
            SynopsisViewHolder synHolder = (SynopsisViewHolder) holder;
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.jianjie_moren).error(R.drawable.jianjie_moren);

            // Each image is the screen width minus 2 dp wide, and its height follows the image up
            // to five times that width.
            int imgWidth = ScreenUtils.getScreenWidth(context) - DisplayUtil.dip2px(context, 2);
            ViewGroup.LayoutParams linearParams = synHolder.img_syn.getLayoutParams();
            linearParams.width = imgWidth;
            linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            synHolder.img_syn.setLayoutParams(linearParams);
            synHolder.img_syn.setMaxWidth(imgWidth);
            synHolder.img_syn.setMaxHeight(imgWidth*5);

            Glide.with(context).load(strings.get(position)).apply(options).into(synHolder.img_syn);
            // The overlay is shown on position 1 only when the list is collapsed and has an
            // unfold row.
            if (isShou && strings.size() > 2 && position == 1) {
                synHolder.zhezhao.setVisibility(View.VISIBLE);
            }else {
                synHolder.zhezhao.setVisibility(View.GONE);
            }
        } else {

            ((UnfoldViewHolder)holder).ll_unfold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A full notify is needed because the item count, the view types and the
                    // overlay all change together.
                    isShou = false;
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 5 URLs collapsed give types 1, 1, 2 at positions 0 to 2; with exactly 3 URLs
        // the unfold row takes the third image's place.
        if (isShou && strings.size() > 2) {
            if (position == 2) {
                return 2;
            }
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        // A collapsed list stops at 3 rows; e.g. 2 URLs give 2 image rows and no unfold row.
        if (isShou){
            if (strings.size() >= 3){
                return 3;
            }else {
                return strings.size();
            }
        }
        return strings.size();
    }

    class SynopsisViewHolder extends RecyclerView.ViewHolder {
        ImageView img_syn;
        ImageView zhezhao;

        public SynopsisViewHolder(View itemView) {
            super(itemView);
            img_syn = itemView.findViewById(R.id.img_syn);
            zhezhao = itemView.findViewById(R.id.zhezhao);
        }
    }
    class UnfoldViewHolder extends RecyclerView.ViewHolder {
         LinearLayout ll_unfold;
        public UnfoldViewHolder(View itemView) {
            super(itemView);
            ll_unfold = itemView.findViewById(R.id.ll_unfold);
        }
    }
}
