/*
 * Lays out categories as square image tiles with a title. Tapping the image opens the classify
 * screen through GoUtils with that category's name and id. The tile side is computed from the
 * screen width on every bind, and the half-width size matches the two-span grid that
 * FeiLeiOutadapter sets up.
 */
package cn.alrano.m.adapter;

import android.content.Context;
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
import cn.alrano.m.model.NewSelectInfo1;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ScreenUtils;
import cn.alrano.m.viewutil.DisplayUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class FeiLeiAdapter extends RecyclerView.Adapter<FeiLeiAdapter.FenLeiViewHolder> {
    private Context context;
    private List<NewSelectInfo1> items=new ArrayList<>();
    public FeiLeiAdapter(Context context, List<NewSelectInfo1> items){
        this.context=context;
        this.items=items;
    }
    @NonNull
    @Override
    public FenLeiViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.category_layout, viewGroup, false);
        return new FenLeiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FenLeiViewHolder fenLeiViewHolder, final int i) {
        // The tile side is the screen width minus 45dp, halved with integer division. For example,
        // with a 1080 px screen where dip2px returns 135, the side is (1080-135)/2 = 472.
        int size=(ScreenUtils.getScreenWidth(context)-DisplayUtil.dip2px(context,45))/2;
        // The existing params are edited in place and then set back, so the image requests a new
        // layout at the new size.
        ViewGroup.LayoutParams params= fenLeiViewHolder.categoryImg.getLayoutParams();
        params.width=size;
        params.height=size;
        fenLeiViewHolder.categoryImg.setLayoutParams(params);
        Glide.with(context)
                .load(items.get(i).getImg())
                .into(fenLeiViewHolder.categoryImg);
        fenLeiViewHolder.categoryTitle.setText(items.get(i).getName());
        fenLeiViewHolder.categoryImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the index i captured at bind time, not the holder's current position.
                GoUtils.gotoClassifyActivity(context,items.get(i).getName(),items.get(i).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Swaps the list and redraws every tile.
     */
    public void setItems(List<NewSelectInfo1> items){
        this.items=items;
        notifyDataSetChanged();
    }
    class  FenLeiViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.category_img)
        ImageView categoryImg;
        @BindView(R.id.category_title)
        TextView categoryTitle;
        public FenLeiViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
