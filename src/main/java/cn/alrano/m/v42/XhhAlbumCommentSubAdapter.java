/*
 * Shows a list of reply models as rows, each a single TextView reading "nickname: content" with
 * the nickname part coloured. The list can be swapped through setSubModels, and getItemCount reads
 * whatever list is current. setSubModels does not notify the RecyclerView, so the caller must
 * signal changes for the rows to refresh.
 */
package cn.alrano.m.v42;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;

import java.util.ArrayList;
import java.util.List;

public class XhhAlbumCommentSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * Starts empty; setSubModels stores the caller's list itself, so later changes to that list
     * show up on the next bind.
     */
    private List<XhhAlbumCommentSubModel> subModels = new ArrayList<>();

    public List<XhhAlbumCommentSubModel> getSubModels() {
        return subModels;
    }

    public void setSubModels(List<XhhAlbumCommentSubModel> subModels) {
        this.subModels = subModels;
    }

    public XhhAlbumCommentSubAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view to the parent
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_reply_list, parent, false);;
        return new XhhAlbumCommentSubAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        XhhAlbumCommentSubModel model = subModels.get(position);
        XhhAlbumCommentSubAdapter.ItemViewHolder itemViewHolder = (XhhAlbumCommentSubAdapter.ItemViewHolder)holder;

        // Nickname is shown in a highlight colour before the reply text
        SpannableStringBuilder text = new SpannableStringBuilder(  model.getNickname() + ": " + model.getContent());
        ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(R.color.color_3C516A));
        // The span covers only the nickname characters: nickname "Ann" and content "hi" give "Ann:
        // hi" with indices 0 to 3 coloured, leaving ": hi" in the default colour.
        text.setSpan(span, 0, model.getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        itemViewHolder.replyContent.setText(text);
    }

    @Override
    public int getItemCount() {
        // A null list set through setSubModels yields zero rows instead of failing.
        return subModels == null ? 0 : subModels.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reply_content)
        TextView replyContent;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
