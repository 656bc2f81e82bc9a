/*
 * Wraps the category grid in a single row. Since getCount returns 1 and getViewType returns 0, the
 * BaseAdapter parent shows one holder whose nested RecyclerView carries every category. Binding
 * that row gives the nested list a two-column GridLayoutManager and a new FeiLeiAdapter over the
 * current items.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.NewSelectInfo1;
import cn.alrano.m.view.myrecycler.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeiLeiOutadapter extends BaseAdapter {
    private Context context;
    private List<NewSelectInfo1> items= new ArrayList<>();
    public FeiLeiOutadapter(Context context, List<NewSelectInfo1>items){
        super(context);
        this.context=context;
        this.items=items;

    }
    @Override
    protected void bindMyViewHolder(RecyclerView.ViewHolder h, int position) {
        if (h instanceof FeiLeiOutViewHolder){
            FeiLeiOutViewHolder holder= (FeiLeiOutViewHolder) h;
            holder.rl_fenlei.setLayoutManager(new GridLayoutManager(context,2));
            // A fresh adapter is built on each bind, so the nested grid shows the list last passed
            // to the constructor or to setItems.
            FeiLeiAdapter feiLeiAdapter=new FeiLeiAdapter(context,items);
            holder.rl_fenlei.setAdapter(feiLeiAdapter);
        }
    }


    public void setItems(List<NewSelectInfo1> items){
        this.items=items;
        notifyDataSetChanged();
    }

    @Override
    protected int getCount() {
        return 1;
    }

    @Override
    protected RecyclerView.ViewHolder getHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_ attributes on the row layout's root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_feileiout, null);
        return new FeiLeiOutViewHolder(view);
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }
   class FeiLeiOutViewHolder extends RecyclerView.ViewHolder{
       RecyclerView rl_fenlei;
       public FeiLeiOutViewHolder(View itemView) {
           super(itemView);
            rl_fenlei=(RecyclerView)itemView.findViewById(R.id.rl_fenlei);
       }
   }
}
