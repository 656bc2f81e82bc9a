/*
 * Lists category names, showing selected entries in the main text colour with a marker icon and
 * the rest in black. Clicks on any row reach this adapter, which reads the position from the tag
 * set at bind time and forwards it to the registered OnItemClickListener. Selection state lives in
 * each bean's isClick flag, which this adapter only reads.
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

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.FenLeiBean;

import java.util.ArrayList;

public class FeiLeiPopAdapter extends RecyclerView.Adapter<FeiLeiPopAdapter.FeiLeiPopViewHolder>implements View.OnClickListener {

    private ArrayList<FenLeiBean.CategoryBean.DataBean> dataBeans=new ArrayList<>();
    private Context context;
    /**
     * Null until setOnItemClickListener is called, and clicks before then are dropped.
     */
    private OnItemClickListener mOnItemClickListener = null;
    public FeiLeiPopAdapter(Context context, ArrayList<FenLeiBean.CategoryBean.DataBean> dataBeans){
        this.context=context;
        this.dataBeans=dataBeans;
    }


    @NonNull
    @Override
    public FeiLeiPopViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_fenlei, viewGroup, false);
        // The adapter itself handles clicks, so one listener serves every row.
        view.setOnClickListener(this);
        return new FeiLeiPopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeiLeiPopViewHolder feiLeiPopViewHolder, int i) {
        // The tag carries the position that onClick later unboxes.
        feiLeiPopViewHolder.itemView.setTag(i);
        feiLeiPopViewHolder.tv_title.setText(dataBeans.get(i).getName());
        // Both branches set the colour and the marker visibility, so a recycled row never keeps
        // the previous row's selected look.
        if (dataBeans.get(i).isClick()){
            feiLeiPopViewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.main_text_color));
            feiLeiPopViewHolder.ispitch.setVisibility(View.VISIBLE);
        }
        else {
            feiLeiPopViewHolder.tv_title.setTextColor(context.getResources().getColor(R.color.black));
            feiLeiPopViewHolder.ispitch.setVisibility(View.GONE);
        }
    }
    /**
     * Replaces the list without a notify call, so rows change only after the caller triggers one.
     */
    public void setDataBeans(ArrayList<FenLeiBean.CategoryBean.DataBean> dataBeans){
        this.dataBeans=dataBeans;
    }
    @Override
    public int getItemCount() {
        return dataBeans.size();
    }
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {// 不为空则让回调的方法执行
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    class FeiLeiPopViewHolder extends RecyclerView.ViewHolder{
           TextView tv_title;
           ImageView ispitch;
        public FeiLeiPopViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title=(TextView)itemView.findViewById(R.id.tv_title);
            ispitch=(ImageView) itemView.findViewById(R.id.ispitch);
        }
    }

}
