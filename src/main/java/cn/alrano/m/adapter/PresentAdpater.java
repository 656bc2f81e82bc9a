/*
 * Lists award entries in a RecyclerView, one row per ListBean showing its nick name and date. The
 * list passed to the constructor is used directly, and the row count follows its size.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.ActivePageBean;

import java.util.ArrayList;
import java.util.List;

public class PresentAdpater extends   RecyclerView.Adapter {


    private Context context;
    private List<ActivePageBean.AwardListBean.ListBean> listBeans=new ArrayList<>();

    public PresentAdpater(Context context, List<ActivePageBean.AwardListBean.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(context).inflate(R.layout.item_present, parent, false);
        return new PresentViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every row is created from item_present as a PresentViewHolder, so this cast holds for
        // each holder this adapter produces.
        PresentViewHolder presentViewHolder= (PresentViewHolder) holder;
        presentViewHolder.tvDate.setText(listBeans.get(position).getDate());
        presentViewHolder.userName.setText(listBeans.get(position).getNick_name());

    }

    @Override
    public int getItemCount() {
        // Follows the live list's size; changes to that list show only after the caller notifies
        // the adapter.
        return listBeans.size();
    }

    class PresentViewHolder extends RecyclerView.ViewHolder{


        private TextView userName,tvDate;

        /**
         * Looks up the name and date views once per row, so binding only has to set their text.
         */
        public PresentViewHolder(View itemView) {
            super(itemView);
            userName=itemView.findViewById(R.id.tv_username);
            tvDate=itemView.findViewById(R.id.tv_date);
        }
    }
}
