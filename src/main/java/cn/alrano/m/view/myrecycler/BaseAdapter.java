package cn.alrano.m.view.myrecycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * desc :  定制化的RecyclerView的adapter
 */
public abstract class BaseAdapter extends RecyclerView.Adapter {
    /**
     * Subclass view types from getViewType must not use this value, or their rows would get the
     * header holder.
     */
    private static final int VIEW_TYPE_HEADER = 0x1111;
    private LinearLayout mHeaderLayout;
    private Context      mContext;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            return new MyHolder(mHeaderLayout);
        } else {
            return getHolder(viewGroup, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (!(viewHolder instanceof MyHolder)) {
            try {
                // Subtract one when a header is present so subclasses get data indexes starting at 0, matching getCount().
                bindMyViewHolder(viewHolder, mHeaderLayout != null ? position - 1 : position);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public int getItemCount() {
        // Position 0 is reserved for the header when one exists, so the count is then one more than getCount();
        // with a header and zero data items there is still one row.
        return getCount() + (mHeaderLayout != null ? 1 : 0);
    }

    /**
     * 添加头部
     *
     * @param view
     */
    public void addHeaderView(View view) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(mContext);
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            notifyDataSetChanged();
        }

        if (view != null) {
            try {
                mHeaderLayout.addView(view);
            } catch (RuntimeException localRuntimeException) {
                // If adding throws, every earlier header child is dropped and this view becomes
                // the only one.
                mHeaderLayout.removeAllViews();
                mHeaderLayout.addView(view);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderLayout != null) {
            if (position == 0) {
                return VIEW_TYPE_HEADER;
            }
            // Shift by one so getViewType sees data indexes, not adapter positions.
            return getViewType(position - 1);
        }

        return getViewType(position);
    }

    /**
     * 绑定不同的holder
     *
     * @param holder
     * @param position 没有加入头部的实际position数
     */
    protected abstract void bindMyViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * 根据viewType返回具体的holder
     *
     * @param parent
     * @param viewType
     * @return
     */
    protected abstract RecyclerView.ViewHolder getHolder(ViewGroup parent, int viewType);

    /**
     * 实际应当返回的数据数量
     *
     * @return
     */
    protected abstract int getCount();

    /**
     * 返回不同的ViewType
     *
     * @return
     */
    protected abstract int getViewType(int position);


    class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(View itemView) {
            super(itemView);
        }
    }

}
