/*
 * Shows an audio player screen as a RecyclerView: one player item, then comment header and comment
 * rows, all read from one list of CommonViewEntity whose view type codes pick the holder. The
 * player holder passes play, previous, next and play-mode taps to an OnNeedAudioControl listener,
 * and changes speed directly through AudioPlayControl. Comment holders show each comment, its like
 * count and a nested reply list. Creating and binding the player item stores its entity, play
 * button and cover view in adapter fields, so the needUpdate methods can repaint the player later
 * without a rebind. Set the listener before the player holder is created, because the seek bar is
 * only handed over in that holder's constructor.
 */
package cn.alrano.m.v50;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.R;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.v42.XhhAlbumCommentEntity;
import cn.alrano.m.v42.XhhAlbumCommentHeaderEntity;
import cn.alrano.m.v42.XhhAlbumCommentSubAdapter;
import cn.alrano.m.view.ScrollLinearLayoutManager;
import cn.alrano.m.views.ActionSheetDialog;
import cn.alrano.m.views.TSeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class AudioPlayAudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Starts empty so counts work before any data arrives; setCommonList only swaps the reference
     * and sends no change notification, so the caller has to notify the RecyclerView itself.
     */
    private List<CommonViewEntity> commonList = new ArrayList<>();
    private OnNeedAudioControl mOnNeedAudioControl;

    /**
     * These three fields stay null until a player holder is created and bound, and each new player
     * holder overwrites them, so they always point at the most recent one.
     */
    private MainAudioEntity mainEntity;
    private ImageView playBtn;
    private ImageView cover;

    public AudioPlayAudioAdapter(Context context) {
        this.context = context;
    }

    public void setCommonList(List<CommonViewEntity> commonList) {
        this.commonList = commonList;
    }

    /**
     * Marks the entity as playing and shows the stop icon. Call it only after a player item has
     * been bound, since mainEntity and playBtn are dereferenced without a null check.
     */
    public void needUpdateSeekBarForDragFinish() {
        mainEntity.setPlaying(true);
        playBtn.setImageResource(R.drawable.xhh_audio_stop);
    }

    /**
     * Counterpart of the method above: clears the playing flag and shows the play icon on the
     * shared play button, with the same precondition.
     */
    public void needUpdatePlayBtnForStop() {
        mainEntity.setPlaying(false);
        playBtn.setImageResource(R.drawable.xhh_audio_play);
    }

    /**
     * Reloads the cover address currently held by mainEntity into the shared large cover view,
     * using one placeholder for both loading and error.
     */
    public void needUpdateCover() {
        RequestOptions options = new RequestOptions().placeholder(R.drawable.xhh_placeholder_s).error(R.drawable.xhh_placeholder_s);
        Glide.with(context).load(mainEntity.getCover()).apply(options).into(cover);
    }

    // View types: 39 = main player, 29 = comment header, 27 = comment
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 39:
                View mainView = LayoutInflater.from(context).inflate(R.layout.xhh_audio_play_audio_main, parent, false);
                return new MainViewHolder(mainView);
            case 29:
                View view = LayoutInflater.from(context).inflate(R.layout.xhh_album_commentheader, parent, false);
                return new CommentHeaderViewHolder(view);
            case 27:
                View v = LayoutInflater.from(context).inflate(R.layout.xhh_album_comment, parent, false);
                return new CommentViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the same type code that getItemViewType returned for this position, so each cast
        // below matches the holder class that onCreateViewHolder built for that code.
        int viewType = commonList.get(position).getViewType();
        switch (viewType) {
            case 39:
                MainAudioEntity mainAudioEntity = (MainAudioEntity) commonList.get(position);
                ((MainViewHolder) holder).updateUi(mainAudioEntity);
                break;
            case 29:
                XhhAlbumCommentHeaderEntity commentHeaderEntity = (XhhAlbumCommentHeaderEntity) commonList.get(position);
                ((CommentHeaderViewHolder) holder).updateUi(commentHeaderEntity);
                break;
            case 27:
                XhhAlbumCommentEntity commentEntity = (XhhAlbumCommentEntity) commonList.get(position);
                CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                commentViewHolder.updateUi(commentEntity);
                // The holder keeps its adapter position so the heart click listener can find and
                // change the matching entity in commonList.
                commentViewHolder.position = position;
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return commonList.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items. getItemViewType and onBindViewHolder read the list
        // directly and are only reached when the count is above zero.
        return commonList == null ? 0 : commonList.size();
    }

    public void setmOnNeedAudioControl(OnNeedAudioControl mOnNeedAudioControl) {
        this.mOnNeedAudioControl = mOnNeedAudioControl;
    }

    /**
     * Callbacks the hosting screen implements to drive playback; the player holder calls them on
     * taps, and the seek bar callback runs once when the holder is built.
     */
    interface OnNeedAudioControl {
        void fragmentTseekBarDidCreate(TSeekBar tSeekBar);

        void onPlayButtonPressed();

        void onPrevButtonPressed();

        void onNextButtonPressed();

        void onPlayModeChanged();
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {

        private TSeekBar tSeekBar;
        private ImageView albumCover;
        private MainAudioEntity mMainAudioEntity;
        private ImageView littleAlbumCover;
        private RecyclerView recommendRecyclerView;
        private AudioPlayAudioRecommendCourseAdapter recommendCourseAdapter;

        private TextView itemTitle;

        private ImageView playButton;
        private ImageView prevButton;
        private ImageView nextButton;
        private ImageView speed;
        private TextView speedTitle;
        private ImageView playMode;

        /**
         * Besides filling the views, this rebinds the adapter-wide mainEntity, so later needUpdate
         * calls act on this entity. The play, previous and next icons each follow the matching
         * flag on the entity.
         */
        public void updateUi(MainAudioEntity mainAudioEntity) {
            mMainAudioEntity = mainAudioEntity;
            mainEntity = mainAudioEntity;
            if (mainAudioEntity.isPlaying()) {
                playButton.setImageResource(R.drawable.xhh_audio_stop);
            } else {
                playButton.setImageResource(R.drawable.xhh_audio_play);
            }
            if (mainAudioEntity.hasNext()) {
                nextButton.setImageResource(R.drawable.xhh_audio_next);
            }else {
                nextButton.setImageResource(R.drawable.xhh_audio_no_next);
            }
            if (mainAudioEntity.hasPrev()) {
                prevButton.setImageResource(R.drawable.xhh_audio_prev);
            }else {
                prevButton.setImageResource(R.drawable.xhh_audio_no_prev);
            }
            itemTitle.setText(mainAudioEntity.getItemTitle());
            // The current speed from AudioPlayControl gets an "x" suffix, so a speed of 1.25 shows
            // as "1.25x".
            speedTitle.setText(AudioPlayControl.getControl().getCurrentSpeed() + "x");
            updatePlayModeImage();
            RequestOptions options = new RequestOptions().placeholder(R.drawable.xhh_placeholder_s).error(R.drawable.xhh_placeholder_s);
            Glide.with(context).load(mainAudioEntity.getCover()).apply(options).into(albumCover);
            setupDumData();
        }

        private void updatePlayModeImage() {
            if (mMainAudioEntity.isPlayModeOrderMode()) {
                playMode.setImageResource(R.drawable.xhh_audio_mode_order);
            }else {
                playMode.setImageResource(R.drawable.xhh_audio_mode_repeat);
            }
        }

        /**
         * Loads one fixed image address into the small cover on every bind, whatever the entity
         * holds.
         */
        public void setupDumData() {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.xhh_placeholder_s).error(R.drawable.xhh_placeholder_s);
            Glide.with(context).load("http://cdn.kidsapp.example/upload2/20180604/f2/f27925c730221a13fd32dc2a1866d0cc.jpg_798x798.jpg").apply(options).into(littleAlbumCover);
        }

        /**
         * Runs after a previous or next tap. It reads title and neighbour flags from the entity
         * after the callback has returned, so any change the callback makes to the entity shows
         * here. It then forces the playing state on the icon, the entity and AudioPlayControl.
         */
        private void updateCurrentItem() {
            itemTitle.setText(mMainAudioEntity.getItemTitle());
            if (mMainAudioEntity.hasNext()) {
                nextButton.setImageResource(R.drawable.xhh_audio_next);
            }else {
                nextButton.setImageResource(R.drawable.xhh_audio_no_next);
            }
            if (mMainAudioEntity.hasPrev()) {
                prevButton.setImageResource(R.drawable.xhh_audio_prev);
            }else {
                prevButton.setImageResource(R.drawable.xhh_audio_no_prev);
            }
            playButton.setImageResource(R.drawable.xhh_audio_stop);
            mMainAudioEntity.setPlaying(true);
            AudioPlayControl.getControl().setCurrentlyPlaying(true);
        }

        public MainViewHolder(View itemView) {
            super(itemView);

            tSeekBar = itemView.findViewById(R.id.xhh_audio_tseekbar);
            albumCover = itemView.findViewById(R.id.album_cover);
            // Publishes this holder's large cover view to the adapter so needUpdateCover can reach
            // it.
            cover = albumCover;
            littleAlbumCover = itemView.findViewById(R.id.xhh_audio_little_album_cover);
            recommendRecyclerView = itemView.findViewById(R.id.xhh_audio_rv_recommend_course);
            // The recommended courses scroll sideways, using their own adapter inside the player
            // item.
            recommendRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recommendCourseAdapter = new AudioPlayAudioRecommendCourseAdapter(context);
            recommendRecyclerView.setAdapter(recommendCourseAdapter);

            itemTitle = itemView.findViewById(R.id.tv_title);

            playButton = itemView.findViewById(R.id.iv_audio_stop_or_play);
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener the tap does nothing. Otherwise the icon flips from the
                    // entity's current flag before the callback runs. The flag itself is left
                    // unchanged here; the needUpdate methods set it.
                    if (mOnNeedAudioControl != null) {
                        if (mMainAudioEntity.isPlaying()) {
                            playButton.setImageResource(R.drawable.xhh_audio_play);
                        }else {
                            playButton.setImageResource(R.drawable.xhh_audio_stop);
                        }
                        mOnNeedAudioControl.onPlayButtonPressed();
                    }
                }
            });
            // Shares this button with the adapter so needUpdateSeekBarForDragFinish and
            // needUpdatePlayBtnForStop can change its icon.
            playBtn = playButton;

            prevButton = itemView.findViewById(R.id.iv_xhh_audio_prev);
            prevButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnNeedAudioControl != null) {
                        mOnNeedAudioControl.onPrevButtonPressed();
                    }
                    // Unlike the play button, this refresh runs even without a listener, so the
                    // views switch to the playing state either way.
                    updateCurrentItem();
                }
            });

            nextButton = itemView.findViewById(R.id.iv_xhh_audio_next);
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnNeedAudioControl != null) {
                        mOnNeedAudioControl.onNextButtonPressed();
                    }
                    updateCurrentItem();
                }
            });

            speed = itemView.findViewById(R.id.xhh_audio_speed);
            speed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleSpeed();
                }
            });

            speedTitle = itemView.findViewById(R.id.xhh_audio_speed_title);

            playMode = itemView.findViewById(R.id.iv_play_mode);
            playMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles between order mode and repeat mode on the entity first, so both the
                    // icon and the listener see the new mode.
                    mMainAudioEntity.setPlayModeIsOrderMode(!mMainAudioEntity.isPlayModeOrderMode());
                    updatePlayModeImage();
                    if (mOnNeedAudioControl != null) {
                        mOnNeedAudioControl.onPlayModeChanged();
                    }
                }
            });

            // This is the only place the seek bar reaches the listener, so a listener set after
            // this holder is built never receives it.
            if (mOnNeedAudioControl != null) {
                mOnNeedAudioControl.fragmentTseekBarDidCreate(tSeekBar);
            }
        }

        private void handleSpeed() {
            // The current speed index is passed to the dialog, and each sheet item carries a speed
            // string with index 0 to 4, in the same order AudioPlayControl uses for
            // getCurrentSpeedIndex.
            new ActionSheetDialog(context, "#6E6F70", AudioPlayControl.getControl().getCurrentSpeedIndex())
                    .builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItemWithIndex("0.5倍速播放", 0, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            handleNewSpeed("0.5", 0);
                        }
                    })
                    .addSheetItemWithIndex("0.75倍速播放", 1, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            handleNewSpeed("0.75", 1);
                        }
                    })
                    .addSheetItemWithIndex("1倍速播放", 2, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            handleNewSpeed("1", 2);
                        }
                    })
                    .addSheetItemWithIndex("1.25倍速播放", 3, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            handleNewSpeed("1.25", 3);
                        }
                    })
                    .addSheetItemWithIndex("1.5倍速播放", 4, new ActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            handleNewSpeed("1.5", 4);
                        }
                    })
                    .show();
        }

        /**
         * Picking index 3 passes "1.25", so the title shows "1.25x" and AudioPlayControl gets both
         * the string and the index.
         */
        private void handleNewSpeed(String sp, int idx) {
            speedTitle.setText(sp + "x");
            AudioPlayControl.getControl().needChangeToNewPlaySpeed(sp, idx);
        }
    }

    public class CommentHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public CommentHeaderViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_title);
        }

        public void updateUi(XhhAlbumCommentHeaderEntity headerEntity) {
            textView.setText(headerEntity.getTitle());
        }
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Written by onBindViewHolder on each bind; the heart listener uses it to look up its
         * entity.
         */
        int position;
        TextView name;
        TextView content;
        ImageView imageView;

        TextView count;
        ImageView heart;
        /**
         * Mirrors the entity's already-liked flag for the bound comment, and guards against
         * counting a second like.
         */
        boolean isHeart;
        String id;

        RecyclerView recyclerView;
        XhhAlbumCommentSubAdapter adapter;

        ImageView reply;

        public CommentViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            content = itemView.findViewById(R.id.tv_content);
            imageView = itemView.findViewById(R.id.civ_head);

            count = itemView.findViewById(R.id.tv_count);
            heart = itemView.findViewById(R.id.iv_heart);
            reply = itemView.findViewById(R.id.reply);

            // Scrolling is turned off on the nested reply list and nested scrolling is disabled,
            // so the outer list handles scroll gestures.
            ScrollLinearLayoutManager manager = new ScrollLinearLayoutManager(context);
            manager.setScrollEnabled(false);
            recyclerView = itemView.findViewById(R.id.rc_reply);
            recyclerView.setLayoutManager(manager);
            recyclerView.setNestedScrollingEnabled(false);
            adapter = new XhhAlbumCommentSubAdapter(context);
            recyclerView.setAdapter(adapter);

            heart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only one like per comment: if the holder already shows a like, the tap is
                    // ignored.
                    if (isHeart) return;
                    heart.setImageDrawable(context.getResources().getDrawable(R.drawable.xhh_album_heart_select));
                    // Writes the like into the entity as well as the view, so a later rebind keeps
                    // it. For example, a count of 5 becomes 6, the already-liked flag is set, and
                    // the label shows 6.
                    XhhAlbumCommentEntity entity = (XhhAlbumCommentEntity) commonList.get(position);
                    int count = entity.getCount();
                    count = count + 1;
                    entity.setCount(count);
                    entity.setIs_already(true);
                    isHeart = true;
                    CommentViewHolder.this.count.setText(String.valueOf(count));
                }
            });

            reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        /**
         * Rebinding resets isHeart and the heart icon from the entity, because recycled holders
         * may still carry state from another comment.
         */
        public void updateUi(XhhAlbumCommentEntity commentEntity) {
            name.setText(commentEntity.getNickname());
            content.setText(commentEntity.getContent());
            count.setText(String.valueOf(commentEntity.getCount()));
            id = commentEntity.getId();
            if (commentEntity.isIs_already()) {
                isHeart = true;
                heart.setImageDrawable(context.getResources().getDrawable(R.drawable.xhh_album_heart_select));
            } else {
                isHeart = false;
                heart.setImageDrawable(context.getResources().getDrawable(R.drawable.xhh_album_heart_grey));
            }
            RequestOptions options = new RequestOptions().placeholder(R.drawable.bg_noicon).error(R.drawable.bg_noicon);
            Glide.with(context).load(commentEntity.getHeadimgurl()).apply(options).into(imageView);
            // An empty sub list hides the reply list. A non-empty one replaces the sub adapter's
            // models and redraws them. The hidden adapter keeps its old models until the next
            // non-empty bind.
            if (commentEntity.getSub().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setSubModels(commentEntity.getSub());
                adapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

}
