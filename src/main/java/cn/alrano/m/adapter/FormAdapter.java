/*
 * Renders a form whose rows are either free-text inputs or option grids, and gathers the answers
 * into one map keyed by field id. getItemViewType reads each field's type, and onCreateViewHolder
 * inflates the matching row. onBindViewHolder then wires text watchers, or a FormItemAdapter grid,
 * that write into resultTreeMap. Only one option across all grid rows stays selected: itemIndex
 * and selectOption remember the row and option, and choosing another clears the old row's entry.
 * getResultMap exposes the map only after an option has been chosen.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.PayBean;
import cn.alrano.m.utils.ListUtils;
import cn.alrano.m.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class FormAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PayBean.RequiredFieldBean> list;
    public int TYPE_INPUT = 1;
    public int TYPE_LIST = 2;
    /**
     * Answers keyed by field id: input rows store trimmed text here, and grid rows store the
     * chosen option string.
     */
    TreeMap<String, String> resultTreeMap = new TreeMap<>();
    /**
     * Adapter position of the grid row holding the current selection, or -1 until the first tap.
     */
    int itemIndex = -1;
    /**
     * Index of the chosen option within that row's grid, or -1 until the first tap; getResultMap
     * also checks it.
     */
    int selectOption = -1;

    public FormAdapter(Context context, List<PayBean.RequiredFieldBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {



        // Type 2 gets the option grid. Every other value, including the 0 reported for an empty
        // list, gets a text input.
        if (type == TYPE_LIST) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_form_pop_list, parent, false);
            return new ListViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.view_form_pop_input, parent, false);
            return new InputViewHolder(view);
        }
    }

    public TreeMap<String, String> getResultMap() {
        // no list option has been chosen yet
              if (selectOption == -1) {
            return null;
        }
        // Returns the live map, so typed text from input rows is handed out only once a grid
        // option has also been picked.
        return resultTreeMap;
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Parses the field's type string, so "2" becomes TYPE_LIST; a non-numeric type throws
        // NumberFormatException.
        return ListUtils.isEmpty(list) ? 0 : Integer.valueOf(list.get(position).getType());

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        if (list == null) {
            return;
        }
        if (h instanceof FormAdapter.InputViewHolder) {
            InputViewHolder holder = (FormAdapter.InputViewHolder) h;
            holder.vFPITitleTv.setText(list.get(position).getField_name());
            // A recycled holder may still carry the watcher from its previous position. Removing
            // it first stops the setText below from writing this row's value under the old field's
            // id.
            if (holder.watcher != null) {
                holder.vFPIContentEt.removeTextChangedListener(holder.watcher);
            }
            // Restores what was typed earlier for this field, or clears text left over from
            // another row.
            if (resultTreeMap.containsKey(list.get(position).getId())) {
                holder.vFPIContentEt.setText(resultTreeMap.get(list.get(position).getId()));
            } else {
                holder.vFPIContentEt.setText("");
            }
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Stored trimmed, so "  abc " is saved as "abc"; each edit overwrites the
                    // entry.
                    String str = s.toString().trim();
                    LogUtils.e("afterTextChanged  " + str);
                    resultTreeMap.put(list.get(position).getId(), str);
                }


            };
            holder.vFPIContentEt.addTextChangedListener(holder.watcher);
        } else if (h instanceof FormAdapter.ListViewHolder) {
            FormAdapter.ListViewHolder holder = (FormAdapter.ListViewHolder) h;

            holder.vFPLTitleTv.setText(list.get(position).getField_name());
            List<String> itemList = new ArrayList<>();
            try {
                // Options arrive as one comma-separated string, so "A,B,C" yields three cells. A
                // null option string throws inside the try and leaves the grid empty.
                String[] st = (list.get(position).getOption()).split(",");
                for (int i = 0; i < st.length; i++) {
                    itemList.add(st[i]);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            FormItemAdapter adapter = new FormItemAdapter(context, itemList);


            // A fresh FormItemAdapter is built on every bind, so its highlight starts at -1 unless
            // it is set just below.
            holder.vFPLRecyclerRv.setLayoutManager(new GridLayoutManager(context, 3));
            holder.vFPLRecyclerRv.setAdapter(adapter);
            if (position == itemIndex) {//更新
                // Only the row recorded in itemIndex re-applies the saved option; any other row
                // rebinds with nothing highlighted.
                adapter.setIndex(selectOption);
            }

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int index) {
                    // Rebinding the previous row drops its highlight, and removing its answer
                    // keeps the map from holding two grid answers.
                    if (itemIndex != -1) {
                        notifyItemChanged(itemIndex);
                        resultTreeMap.remove(list.get(itemIndex).getId());
                    }

                    // Example: with options "A,B,C", tapping the second cell of row 3 sets
                    // itemIndex 3 and selectOption 1, redraws the row highlighted, and stores "B"
                    // under that field's id.
                    itemIndex = position;
                    selectOption = index;
                    notifyItemChanged(position);
                    String attrKey = itemList.get(index);
                    resultTreeMap.put(list.get(position).getId(), attrKey);
                }
            });

        }
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the item id.
        return position;
    }


    class ListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_f_p_l_title_tv)
        TextView vFPLTitleTv;
        @BindView(R.id.v_f_p_l_recycler_rv)
        RecyclerView vFPLRecyclerRv;
        @BindView(R.id.v_f_p_l_main_ll)
        LinearLayout vFPLMainLl;

        public ListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class InputViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_f_p_i_title_tv)
        TextView vFPITitleTv;
        @BindView(R.id.v_f_p_i_content_et)
        EditText vFPIContentEt;
        @BindView(R.id.v_f_p_i_main_ll)
        LinearLayout vFPIMainLl;
        /**
         * The watcher currently attached to vFPIContentEt, kept so the next bind can detach it.
         */
        TextWatcher watcher;

        public InputViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
