/*
 * Base for lists that mix row types, all drawn from one list of CommonViewEntity. getItemViewType
 * returns each entity's getViewType. onCreateViewHolder passes that type to the subclass's
 * onMCreateViewHolder, and onBindViewHolder hands the whole list plus the position to the holder's
 * own updateUI. The Fragment constructor argument is not kept.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 多类型列表的基类: 行类型取自 CommonViewEntity.getViewType, 子类按类型创建 ViewHolder,
 * BaseViewHolder 自己绑定数据
 */
public abstract class CommonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected LayoutInflater inflater;
    protected List<CommonViewEntity> list;

    public CommonAdapter(Context mContext, Fragment fragment, List<CommonViewEntity> list) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.list = list;
    }

    /**
     * Subclasses map each value returned by getViewType to a holder. A holder that is not a
     * BaseViewHolder is created but never bound by onBindViewHolder.
     */
    public abstract RecyclerView.ViewHolder onMCreateViewHolder(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onMCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).updateUI(list, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike getItemCount this has no null check, but RecyclerView only asks for positions
        // below getItemCount, which is 0 for a null list.
        return list.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
