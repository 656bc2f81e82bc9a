/*
 * Shows a lesson script as the first row and the readers' messages in the rows after it, with one
 * sticky 留言 header over the messages. The constructor reads the title and content from a JSON
 * string once. setScale only changes the script's text size the next time row 0 is bound. Position
 * decides everything: position 0 is the script, and position n is message n-1.
 */
package cn.alrano.m.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

import cn.alrano.m.R;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.ItemMessageInfo;

/**
 * The lesson script screen: the script (title and text, in the chosen word size) and, under a
 * "留言" header, the readers' messages.
 */
public class MultipleItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private Context context;
    private String title = "";
    private String content = "";
    /**
     * Word-size code: "0" and "2" pick small and large, and any other value, including null, picks
     * the normal size.
     */
    private String scale;
    private List<ItemMessageInfo> messageInfos;

    public MultipleItemAdapter(Context context, String json, String wordSize, List<ItemMessageInfo> messageInfos,
                               String isEnd, String alid, String readId, AlbumInfo albumInfo) {
        this.context = context;
        this.scale = wordSize;
        this.messageInfos = messageInfos;
        // With an empty json, title and content keep their "" defaults. A key missing from the
        // JSON gives null from getString.
        if (!TextUtils.isEmpty(json)) {
            JSONObject data = JSON.parseObject(json);
            title = data.getString("title");
            content = data.getString("content");
        }
    }

    /** "0" small, "1" normal, "2" large. */
    public void setScale(String scale) {
        this.scale = scale;
    }

    private float textSize() {
        // setTextSize treats these as sp: "0" gives 14, "2" gives 20, and "1" or anything else
        // gives 17.
        return "0".equals(scale) ? 14 : "2".equals(scale) ? 20 : 17;
    }

    @Override
    public int getItemCount() {
        // The script row always counts, so the count is at least 1 even with no messages.
        return 1 + (messageInfos == null ? 0 : messageInfos.size());
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 (position 0) gets the script layout and type 1 the message layout. The
        // ViewHolder is an anonymous subclass because RecyclerView.ViewHolder is abstract.
        View view = LayoutInflater.from(context).inflate(viewType == 0 ? R.layout.item_lesson_script : R.layout.item_lesson_message, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View v = holder.itemView;
        if (position == 0) {
            ((TextView) v.findViewById(R.id.tv_script_title)).setText(title);
            TextView text = v.findViewById(R.id.tv_script_content);
            // The content is rendered as HTML; a null content shows as empty text.
            text.setText(content == null ? "" : Html.fromHtml(content));
            text.setTextSize(textSize());
        } else {
            // Offset by one because row 0 is the script, so position 1 shows message 0.
            ItemMessageInfo info = messageInfos.get(position - 1);
            ((TextView) v.findViewById(R.id.tv_message_name)).setText(info.getNickname());
            ((TextView) v.findViewById(R.id.tv_message_content)).setText(info.getContent());
        }
    }

    @Override
    public long getHeaderId(int position) {
        // The script row gets -1, which the sticky-headers library treats as having no header.
        // Every message shares id 1, so a single header sits above all of them.
        return position == 0 ? -1 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // The header's text is fixed here, so binding has nothing to change.
        TextView header = new TextView(context);
        header.setText("留言");
        return new RecyclerView.ViewHolder(header) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
