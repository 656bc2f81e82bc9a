/*
 * Shows a vertical list of book modules, where each module row holds its own nested RecyclerView
 * of books. getItemViewType returns the module's type, and onCreateViewHolder maps types 1, 2 and
 * 3 to a holder class. onBindViewHolder then branches on that holder class to choose the inner
 * adapter: TypeOneAdapter, TypeTwoAdapter or TypeThreeAdapter. Types 2 and 3 also load the
 * module's column image into the title view with Glide, while type 1 hides that view.
 * setModule_data replaces the whole module list and redraws every row.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.ReaderBookBean;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ReaderBookAdapter extends RecyclerView.Adapter {
    /**
     * One entry per row. The constructor and setModule_data store the list reference they are
     * given, so rows read from the caller's list object.
     */
    private List<ReaderBookBean.ModuleDataBean> module_data=new ArrayList<>();
    /**
     * Refers only to the inner adapter of the type 1 row bound most recently. The adapter that
     * actually serves each row is the one attached to that row's own RecyclerView.
     */
    private TypeOneAdapter typeOneAdapter;
    private Context context;

    public ReaderBookAdapter(Context context, List<ReaderBookBean.ModuleDataBean> module_data) {
        this.context = context;
        this.module_data = module_data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the module's type returned by getItemViewType. All three branches inflate
        // the same item_readerbook_type_2 layout, so the holder class is the only difference, and
        // onBindViewHolder uses it to choose the inner adapter.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_readerbook_type_2, parent, false);
            return new BookTypeOneViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_readerbook_type_2, parent, false);
            return new BookTypeTwoViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_readerbook_type_2, parent, false);
            return new BookTypeThreeViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BookTypeOneViewHolder) {
            BookTypeOneViewHolder holder1 = (BookTypeOneViewHolder) holder;
            holder1.ivTitle.setVisibility(View.GONE);
            // Each type 1 row keeps its own TypeOneAdapter. The first bind of a holder creates it and
            // attaches it to that row's list; later binds only swap its data and refresh it.
            if (!(holder1.rcBookList.getAdapter() instanceof TypeOneAdapter)) {
                typeOneAdapter = new TypeOneAdapter(context, module_data.get(position).getData());
                // The layout manager is set only on a holder's first bind, because a recycled type
                // 1 holder keeps both its layout manager and its adapter.
                holder1.rcBookList.setLayoutManager(new LinearLayoutManager(context));
                holder1.rcBookList.setAdapter(typeOneAdapter);
            } else {
                typeOneAdapter = (TypeOneAdapter) holder1.rcBookList.getAdapter();
                typeOneAdapter.setDataBeans(module_data.get(position).getData());
                typeOneAdapter.notifyDataSetChanged();
            }
        } else if (holder instanceof BookTypeTwoViewHolder) {
            BookTypeTwoViewHolder holder1 = (BookTypeTwoViewHolder) holder;
            // Unlike type 1, types 2 and 3 create a new layout manager and a new inner adapter on
            // every bind, so the inner list is rebuilt each time the row comes on screen.
            Glide.with(context).load(module_data.get(position).getColumn_img()).into(holder1.ivTitle);
            holder1.ivTitle.setVisibility(View.VISIBLE);
            holder1.rcBookList.setLayoutManager(new LinearLayoutManager(context));
            TypeTwoAdapter adapter = new TypeTwoAdapter(context, module_data.get(position).getData());
            holder1.rcBookList.setAdapter(adapter);
        } else if (holder instanceof BookTypeThreeViewHolder) {
            BookTypeThreeViewHolder holder1 = (BookTypeThreeViewHolder) holder;
            holder1.ivTitle.setVisibility(View.VISIBLE);
            Glide.with(context).load(module_data.get(position).getColumn_img()).into(holder1.ivTitle);
            holder1.rcBookList.setLayoutManager(new LinearLayoutManager(context));
            TypeThreeAdapter adapter = new TypeThreeAdapter(context, module_data.get(position).getData());
            holder1.rcBookList.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // There is one row per module; the inner books are counted by the inner adapters, not
        // here.
        return module_data.size();
    }

    public void setModule_data(List<ReaderBookBean.ModuleDataBean> module_data) {
        this.module_data = module_data;
        // Rebinding all rows recreates the inner adapters for type 2 and 3 rows and swaps the data
        // of existing type 1 inner adapters.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The module's own type field selects the holder. For example, a module whose type is 3
        // gets a BookTypeThreeViewHolder bound to a TypeThreeAdapter.
        return module_data.get(position).getType();
    }

    /**
     * All three holder classes look up the same iv_title and rc_book_list views; having separate
     * classes lets onBindViewHolder tell the row types apart with instanceof.
     */
    class BookTypeOneViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivTitle;
        private RecyclerView rcBookList;

        public BookTypeOneViewHolder(View itemView) {
            super(itemView);
            ivTitle = (ImageView) itemView.findViewById(R.id.iv_title);
            rcBookList = (RecyclerView) itemView.findViewById(R.id.rc_book_list);
        }
    }

    class BookTypeTwoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivTitle;
        private RecyclerView rcBookList;

        public BookTypeTwoViewHolder(View itemView) {
            super(itemView);
            ivTitle = (ImageView) itemView.findViewById(R.id.iv_title);
            rcBookList = (RecyclerView) itemView.findViewById(R.id.rc_book_list);
        }
    }

    class BookTypeThreeViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivTitle;
        private RecyclerView rcBookList;

        public BookTypeThreeViewHolder(View itemView) {
            super(itemView);
            ivTitle = (ImageView) itemView.findViewById(R.id.iv_title);
            rcBookList = (RecyclerView) itemView.findViewById(R.id.rc_book_list);
        }
    }
}
