/*
 * Shows a list of option strings with at most one highlighted, and reports taps by position. The
 * highlight follows index only. A tap goes to the OnItemClickListener without changing index, so
 * the owner must call setIndex to show the choice; FormAdapter does this when it rebinds the row.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.utils.ListUtils;

import java.util.List;

public class FormItemAdapter extends RecyclerView.Adapter<FormItemAdapter.FormItemHolder> {
    private Context context;
    private List<String> list;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Position of the highlighted option; -1 highlights nothing.
     */
    private int index = -1;

    public FormItemAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        // Rebinds every cell so the old highlight is removed and the new one is drawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public FormItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_form_pop_list_item, null);
        return new FormItemHolder(view);
    }

    @Override
    public void onBindViewHolder(FormItemHolder h, final int position) {
        h.vFPLITv.setText(list.get(position));
        // The matching cell selects its text and background and shows the image. All other cells
        // deselect and hide it, which also resets recycled cells.
        if (index == position) {
            h.vFPLITv.setSelected(true);
            h.vFPLIRl.setSelected(true);
            h.vFPLIIv.setVisibility(View.VISIBLE);
        } else {
            h.vFPLITv.setSelected(false);
            h.vFPLIRl.setSelected(false);
            h.vFPLIIv.setVisibility(View.GONE);
        }
        h.vFPLIRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });

    }

    class FormItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_f_p_l_i_rl)
        RelativeLayout vFPLIRl;
        @BindView(R.id.v_f_p_l_i_iv)
        ImageView vFPLIIv;
        @BindView(R.id.v_f_p_l_i_tv)
        TextView vFPLITv;

        public FormItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
