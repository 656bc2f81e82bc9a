/*
 * Renders the single header card of a live-channel detail page from one XhhStreamInfoModel. The
 * screen sets the model and the callbacks before attaching this adapter. Every bind reads the
 * model afresh, so after setInfoModel and notifyDataSetChanged the card shows the new booking
 * state. Sharing, booking and the reminder button report through the callbacks, while opening the
 * album is handled here through GoUtils.
 */
package cn.alrano.m.v41;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.utils.GoUtils;

import com.bumptech.glide.Glide;

public class XhhStreamInfoAdapter extends RecyclerView.Adapter<XhhStreamInfoAdapter.ItemViewHolder> {

    public  XhhStreamInfoModel getInfoModel() {
        return infoModel;
    }

    public void setInfoModel( XhhStreamInfoModel infoModel) {
        this.infoModel = infoModel;
    }

    private XhhStreamInfoModel infoModel;

    private Context context;

    public XhhStreamInfoAdapter(Context context){
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xhh_stream_info_topcell,parent,false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    /**
     * All binding work is in the holder's updateUi; position is not read because there is only one
     * row.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.updateUi();
    }

    /**
     * mOnNeedShare is called without a null check, so it has to be set before the share button is
     * tapped. The book and reminder callbacks are checked and do nothing when unset.
     */
    private OnNeedShare mOnNeedShare;

    public void setmOnNeedShare(OnNeedShare onNeedShare){
        mOnNeedShare = onNeedShare;
    }

    private OnNeedBook mOnNeedBook;

    public void setmOnNeedBook(OnNeedBook onNeedBook) {
        this.mOnNeedBook = onNeedBook;
    }

    private OnNeedBindWechat mOnNeedBindWechat;

    public void setmOnNeedBindWechat(OnNeedBindWechat onNeedBindWechat) {
        this.mOnNeedBindWechat = onNeedBindWechat;
    }

    public interface OnNeedBook{
        void onNeedBook();
    }

    public interface OnNeedShare{
        void onNeedShare();
    }

    public interface OnNeedBindWechat {
        void bindWechat();
    }

    /**
     * Always one row, because the whole page is a single card bound from infoModel.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Looks up its views once when created. The album click reads infoModel at click time, so it
     * follows any model set later.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView attend;
        private TextView notice;
        private TextView title;
        private TextView album;
        private TextView share;
        private RelativeLayout gotoAlbum;
        private ImageView introImage;
        private TextView bookLiveTime;
        private TextView day,hour,minute;
        private RelativeLayout introTop;

        public ItemViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.iv_img);
            attend = itemView.findViewById(R.id.tv_attend);
            notice = itemView.findViewById(R.id.tv_notice);
            title = itemView.findViewById(R.id.tv_title);
            album = itemView.findViewById(R.id.tv_album);
            share = itemView.findViewById(R.id.tv_share);
            gotoAlbum = itemView.findViewById(R.id.rl_xhh_stream_goto_album);
            bookLiveTime = itemView.findViewById(R.id.tv_book_live_time);
            day = itemView.findViewById(R.id.tv_countdown_day);
            hour = itemView.findViewById(R.id.tv_countdown_hour);
            minute = itemView.findViewById(R.id.tv_countdown_minute);

            introImage = itemView.findViewById(R.id.iv_stream_info_intro);
            introTop = itemView.findViewById(R.id.rl_stream_info_top);



            gotoAlbum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoUtils.gotoAlbumActivity(context,"",infoModel.getLesson_id(),"2");
                }
            });

        }

        /**
         * Fills the booking count, live time and countdown from the model's book_live part. The
         * notice button depends on book_live_status: "1" shows a blue reminder that calls the
         * bind-WeChat callback, "2" shows a grey booked label with no click listener, and any
         * other value shows a blue book button that calls the booking callback. Each bind replaces
         * the listeners, so a reused holder keeps no stale action.
         */
        public void updateUi() {
            attend.setText(infoModel.getBook_live().getNumber() + "人已预约");
            bookLiveTime.setText(infoModel.getBook_live().getLive_time());
            day.setText(infoModel.getBook_live().getCount_down().getDay());
            hour.setText(infoModel.getBook_live().getCount_down().getHours());
            minute.setText(infoModel.getBook_live().getCount_down().getMinute());

            if (infoModel.getBook_live().getBook_live_status().equals("1")){
                notice.setText("开播提醒");
                notice.setBackgroundResource(R.drawable.xhh_stream_info_bg_blue);

                notice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (mOnNeedBindWechat != null) {
                            mOnNeedBindWechat.bindWechat();
                        }
                    }
                });


            }else if(infoModel.getBook_live().getBook_live_status().equals("2")) {
                notice.setText("已预约");
                notice.setBackgroundResource(R.drawable.xhh_stream_info_bg_grey);
                notice.setOnClickListener(null);
            }
            else {
                notice.setText("去预约");
                notice.setBackgroundResource(R.drawable.xhh_stream_info_bg_blue);

                notice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnNeedBook != null) {
                            mOnNeedBook.onNeedBook();
                        }
                    }
                });


            }

            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnNeedShare.onNeedShare();
                }
            });
            title.setText(infoModel.getTitle());
            album.setText(infoModel.getLesson_title());

            // The background loads only for a non-empty URL; with an empty one, the image view
            // keeps whatever it showed before.
            if(!infoModel.getBackground_url().isEmpty()){
                Glide.with(context).load(infoModel.getBackground_url()).into(imageView);
            }

            // A non-empty poster shows the intro header and image and loads the poster into them;
            // an empty one sets both views to GONE so they take no space.
            if(!infoModel.getBook_live().getPoster().isEmpty()){

                introTop.setVisibility(View.VISIBLE);
                introImage.setVisibility(View.VISIBLE);

                Glide.with(context).load(infoModel.getBook_live().getPoster()).into(introImage);
            } else {
                introTop.setVisibility(View.GONE);
                introImage.setVisibility(View.GONE);
            }

        }
    }
}
