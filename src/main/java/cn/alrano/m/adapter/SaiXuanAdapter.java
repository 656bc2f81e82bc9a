/*
 * Builds a filter panel where each row is a category (DataBeanXX) showing its name and its options
 * (DataBeanX) in a 4-column grid served by FenleiListAdapter. Tapping an option makes it the only
 * selected option in its category, or clears it if it was already selected. The chosen id, or an
 * empty string, is saved through SpUtils under the category's type key. After reSet(true), each
 * bind clears that category's saved value and all of its option flags before the grid is built.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.FenLeiBean;
import cn.alrano.m.utils.SpUtils;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SaiXuanAdapter extends RecyclerView.Adapter<SaiXuanAdapter.SaiXuanViewHolder> {
    private Context context;
    private List<FenLeiBean.FiltrateBean.DataBeanXX> dataBeanXX = new ArrayList<>();
    private HashMap<String, Integer> hashMap = new HashMap<>();
    /**
     * Checked on every bind and kept until reSet is called again. While it is true, each rebind of
     * a row wipes that category's selection.
     */
    private boolean isReSet;

    public SaiXuanAdapter(Context context, List<FenLeiBean.FiltrateBean.DataBeanXX> list) {
        this.context = context;
        this.dataBeanXX = list;
    }

    @Override
    public SaiXuanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pop_saixuan, parent, false);
        return new SaiXuanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SaiXuanViewHolder holder, int position) {
        holder.tv_type.setText(dataBeanXX.get(position).getName());
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
//方向 主轴为水平方向，起点在左端
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
//是否换行，子item超出总宽度的情况下是否自动换行
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        // The grid layout manager is the one installed, placing four options per grid row.
        holder.rc_saixuan.setLayoutManager(new GridLayoutManager(context, 4));
        if (isReSet) {
            // Runs before the inner adapter is created, so the grid shows the cleared flags.
            SpUtils.put(context, dataBeanXX.get(position).getType(), "");
            for (FenLeiBean.FiltrateBean.DataBeanXX.DataBeanX dataBeanX : dataBeanXX.get(position).getData()) {
                dataBeanX.setXuanZhong(false);
            }
        }
        FenleiListAdapter fenleiListAdapter = new FenleiListAdapter(context, dataBeanXX.get(position).getData());
        holder.rc_saixuan.setAdapter(fenleiListAdapter);
        // data and data1 are captured for the click handler. Inside onItemClick, position is the
        // tapped option's index in data, not this row's position.
        List<FenLeiBean.FiltrateBean.DataBeanXX.DataBeanX> data = dataBeanXX.get(position).getData();
        FenLeiBean.FiltrateBean.DataBeanXX data1 = dataBeanXX.get(position);
        fenleiListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                FenLeiBean.FiltrateBean.DataBeanXX.DataBeanX dataBeanX = data.get(position);

                List<FenLeiBean.FiltrateBean.DataBeanXX.DataBeanX> list1 = new ArrayList<>();
                // For example, with options A, B and C where B is selected, tapping A marks A and
                // saves A's id, and B and C become unselected. Tapping A again unselects it and
                // saves "". This keeps at most one option selected per category, as long as the
                // ids are distinct.
                for (FenLeiBean.FiltrateBean.DataBeanXX.DataBeanX dataBeanX1 : data) {
                    if (dataBeanX1.getId().equals(dataBeanX.getId())) {
                        if (!dataBeanX1.isXuanZhong()) {
                            dataBeanX1.setXuanZhong(true);
                            SpUtils.put(context, data1.getType(), dataBeanX.getId());

                        } else {
                            dataBeanX1.setXuanZhong(false);
                            SpUtils.put(context, data1.getType(), "");
                        }
                    } else {
                        dataBeanX1.setXuanZhong(false);
                    }

                    // list1 holds the same option objects in the same order, so the inner adapter
                    // redraws the flags that were just updated.
                    list1.add(dataBeanX1);

                }

                fenleiListAdapter.setDataBeans(list1);
                fenleiListAdapter.notifyDataSetChanged();
            }
        });
    }

    public void reSet(boolean isSave) {
        // The flag is only stored; there is no redraw here. It takes effect the next time each row
        // is bound.
        this.isReSet = isSave;

    }

    @Override
    public int getItemCount() {
        return dataBeanXX.size();
    }

    class SaiXuanViewHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        RecyclerView rc_saixuan;


        public SaiXuanViewHolder(View itemView) {
            super(itemView);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            rc_saixuan = (RecyclerView) itemView.findViewById(R.id.rc_saixuan);
        }
    }
}
