/*
 * Binds one buy-search result row from a BuySearchItemEntity: icon, title, description or comment,
 * divider and video badge. updateUI picks one of four layouts from whether moduleType is "2" and
 * whether a keyword is set. When a keyword is present, getSsbUsing colours each match of it in the
 * title, and in the description outside module 2. A click on the row opens the entity's redirect
 * target.
 */
package cn.alrano.m.v41;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.viewholder.BaseViewHolder;

import java.util.List;

public class XhhBuySearchItemViewHolder extends BaseViewHolder {
    private ImageView imageView;//图标
    private TextView tvTitle;//主标题
    private TextView tvDesc;//副标题
    private TextView tvComment;//评论
    private View sepaView; // 分割线
    private ImageView videoImageView;//视频播放图标
    private View itemParent;//item父视图，区域点击

    public XhhBuySearchItemViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.iv_img);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
        tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
        sepaView = itemView.findViewById(R.id.sepa_view); // 分割线
        videoImageView = (ImageView) itemView.findViewById(R.id.buysearch_video);
        itemParent = itemView.findViewById(R.id.item_parent);
    }

    @Override
    public void updateUI(List<CommonViewEntity> list, int position) {
        // The cast assumes the list helper sends only view type 21 rows to this holder.
        final BuySearchItemEntity itemEntity = (BuySearchItemEntity) list.get(position);
        // The listener is set again on every bind and captures this row's entity, so a recycled
        // view never opens a previous item's target.
        itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击跳转
                GoUtils.skipActivity2(mContext, itemEntity.getRedirectType(), itemEntity.getRedirectContent());
            }
        });
        //设置图标
        GlideUtil.loadNetImage(mContext, imageView, itemEntity.getLogo(), false, R.drawable.solid_white);
        // moduleType为2时不显示comment，desc显示comment内容
        if (TextUtils.equals("2", itemEntity.getModuleType())) {
            // Module 2 rows put the comment text into the description line and drop the separate
            // comment view.
            tvComment.setVisibility(View.GONE);
            // keyword是空
            if (TextUtils.isEmpty(itemEntity.getKeyword())) {
                tvTitle.setText(itemEntity.getTitle());
                tvDesc.setText(itemEntity.getComment());
                sepaView.setVisibility(itemEntity.isLast() ? View.GONE : View.VISIBLE);
                // The video badge shows only for redirect type "4". INVISIBLE keeps its layout
                // space.
                videoImageView.setVisibility("4".equals(itemEntity.getRedirectType()) ? View.VISIBLE : View.INVISIBLE);
            } else {
                // keyword不是空时
                // desc显示成comment
                tvDesc.setText(itemEntity.getComment());
                String keyword = itemEntity.getKeyword();
                // Highlights the keyword in the title only; the description here is the plain
                // comment.
                SpannableStringBuilder ssb = getSsbUsing(itemEntity.getTitle(), keyword);
                tvTitle.setText(ssb);

                // 是最后一个就隐藏，不是就显示
                if (itemEntity.isLast()) {
                    sepaView.setVisibility(View.GONE);
                } else {
                    sepaView.setVisibility(View.VISIBLE);
                }

                //是否显示视频播放标识
                if (itemEntity.getRedirectType().equals("4")) {
                    //显示视频播放图标
                    videoImageView.setVisibility(View.VISIBLE);
                } else {
                    //隐藏视频播放图标
                    videoImageView.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(itemEntity.getComment());
            // keyword是空
            if (TextUtils.isEmpty(itemEntity.getKeyword())) {
                tvTitle.setText(itemEntity.getTitle());
                tvDesc.setText(itemEntity.getDesc());
                sepaView.setVisibility(itemEntity.isLast() ? View.GONE : View.VISIBLE);
                videoImageView.setVisibility("4".equals(itemEntity.getRedirectType()) ? View.VISIBLE : View.INVISIBLE);
            } else {
                String keyword = itemEntity.getKeyword();
                SpannableStringBuilder ssb = getSsbUsing(itemEntity.getTitle(), keyword);
                tvTitle.setText(ssb);
                // Outside module 2, both title and description get keyword highlighting.
                SpannableStringBuilder Dessb = getSsbUsing(itemEntity.getDesc(), keyword);
                tvDesc.setText(Dessb);

                // 是最后一个就隐藏，不是就显示
                if (itemEntity.isLast()) {
                    sepaView.setVisibility(View.GONE);
                } else {
                    sepaView.setVisibility(View.VISIBLE);
                }

                //是否显示视频播放标识
                if (itemEntity.getRedirectType().equals("4")) {
                    //显示视频播放图标
                    videoImageView.setVisibility(View.VISIBLE);
                } else {
                    //隐藏视频播放图标
                    videoImageView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    // 将文本中所有关键字高亮
    private SpannableStringBuilder getSsbUsing(String str, String keyword) {
        // Colours every match of the keyword and returns the text with its spans. For example,
        // "abcab" with "ab" is coloured at 0–2 and 3–4. Callers pass only non-empty keywords.
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        int index = str.indexOf(keyword);
        while (index != -1) {
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end would also take the
            // colour.
            ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.main_text_color)),
                    index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // The search resumes one character after the last match start, so overlapping matches
            // count: "aaa" with "aa" is coloured from both index 0 and index 1.
            index = str.indexOf(keyword, index + 1);
        }
        return ssb;
    }
}
