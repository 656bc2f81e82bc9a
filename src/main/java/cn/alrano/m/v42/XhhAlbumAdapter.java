/*
 * Renders an album page in a RecyclerView from one flat list of CommonViewEntity items, where each
 * item's getViewType() number picks both the row layout and the inner ViewHolder class.
 * onCreateViewHolder maps each number to a layout and holder; onBindViewHolder casts the entity at
 * that position to its concrete class and hands it to that holder's updateUi. The holders share
 * the adapter's context, login flag, list and listener fields, and they forward taps on sections,
 * lessons, comments and service entries to the host through the nested listener interfaces.
 * setCommonList swaps in a copy of the data but sends no change notification itself.
 */
package cn.alrano.m.v42;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.CompilationsActivity;
import cn.alrano.m.adapter.CourseServiceAdapter;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.RedirectEntity;
import cn.alrano.m.utils.GlideUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.v50.AudioPlayControl;
import cn.alrano.m.view.ScrollLinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.List;

public class XhhAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the rows in display order. The reference is volatile and is replaced as a whole by
     * setCommonList. The like handler in CommentViewHolder changes entities inside it in place, so
     * a later bind shows the new state.
     */
    private volatile List<CommonViewEntity> commonList = new ArrayList<>();

    private OnContentReverseClickListener mOnContentReverseClickListener;
    private OnCourseServiceClickListener mOnCourseServiceClickListener;
    private OnSectionClickListener mOnSectionClickListener;
    private OnCommentNeedHeart mOnCommentNeedHeart;
    private OnCommentNeedReply mOnCommentNeedReply;
    private OnSectionItemClickListener mOnSectionItemClickListener;
    private OnSectionItemQuestionClickListener mOnSectionItemQuestionClickListener;
    private OnSectionItemNeedSubscribeBuyListener mOnSectionItemNeedSubscribeBuyListener;
    /**
     * Set through setUserLogin; among the shown code, only updateVideoInfo reads it.
     */
    private boolean isUserLogin = false;
    /**
     * Used to inflate every row, to load images, to show toasts and to start activities.
     * handleCurrentlyPlayingStatusChange also calls BaseActivity methods on it when it is one.
     */
    private Context context;

    // 同步锁，确保线程安全
    private final Object listLock = new Object();

    public XhhAlbumAdapter(Context context) {
        this.context = context;
    }


    /**
     * Stores the flag only; rows already on screen change only when they are bound again.
     */
    public void setUserLogin(boolean userLogin) {
        isUserLogin = userLogin;
    }




    /**
     * Returns the adapter's own list object, not a copy. After setCommonList, this is the
     * adapter's private copy, so the caller's original list is no longer linked to it.
     */
    public List<CommonViewEntity> getCommonList(){
        return commonList;
    }

    /**
     * A null argument gives an empty list. Otherwise the list is copied shallowly: the ArrayList
     * is new but the entities are shared. For example, passing five items and then clearing the
     * original list still leaves five rows here.
     */
    public void setCommonList(List<CommonViewEntity> commonList) {
        synchronized (listLock) {
            if (commonList == null) {
                this.commonList = new ArrayList<>();
            } else {
                this.commonList = new ArrayList<>(commonList);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 23:
                View view1 = LayoutInflater.from(context).inflate(R.layout.xhh_album_single_image, parent, false);
                viewHolder = new SingleImageViewHolder(view1);
                break;
            case 24:
                View view8 = LayoutInflater.from(context).inflate(R.layout.xhh_album_intro_collect, parent, false);
                viewHolder = new IntroCollectViewHolder(view8);
                break;
            case 25:
                View view2 = LayoutInflater.from(context).inflate(R.layout.xhh_album_sectionheader, parent, false);
                viewHolder = new SectionHeaderViewHolder(view2);
                break;
            case 26:
                View view3 = LayoutInflater.from(context).inflate(R.layout.xhh_album_sectionitem, parent, false);
                viewHolder = new SectionItemViewHolder(view3);
                break;
            case 27:
                View view4 = LayoutInflater.from(context).inflate(R.layout.xhh_album_comment, parent, false);
                viewHolder = new CommentViewHolder(view4);
                break;
            case 29:
                View view5 = LayoutInflater.from(context).inflate(R.layout.xhh_album_commentheader, parent, false);
                viewHolder = new CommentHeaderViewHolder(view5);
                break;
            case 30:
                View view6 = LayoutInflater.from(context).inflate(R.layout.xhh_album_courseservice2, parent, false);
                viewHolder = new CourseServiceViewHolder2(view6);
                break;
            case 31:
                View view7 = LayoutInflater.from(context).inflate(R.layout.xhh_album_contentheader, parent, false);
                viewHolder = new ContentHeaderViewHolder(view7);
                break;
            // Types 32, 33 and 34 inflate fixed rows. onBindViewHolder has no case for them, so
            // these rows are never given data.
            case 32:
                View view9 = LayoutInflater.from(context).inflate(R.layout.xhh_album_more, parent, false);
                viewHolder = new MoreViewHolder(view9);
                break;
            case 33:
                View view10 = LayoutInflater.from(context).inflate(R.layout.xhh_album_nomore, parent, false);
                viewHolder = new NoMoreViewHolder(view10);
                break;
            case 34:
                View view11 = LayoutInflater.from(context).inflate(R.layout.xhh_album_emptydata, parent, false);
                viewHolder = new EmptyViewHolder(view11);
                break;
            // Type 233 is the only number outside the 23–34 range; it shows a single title through
            // ItemViewHolder.
            case 233:
                View view12 = LayoutInflater.from(context).inflate(R.layout.xhh_album_dum_item, parent, false);
                viewHolder = new ItemViewHolder(view12);
                break;
        }
        return viewHolder;
    }


    /**
     * Row for view type 34. It has no fields and is never bound, so it only shows what its layout
     * contains.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Row for view type 33, with no bound data.
     */
    public class NoMoreViewHolder extends RecyclerView.ViewHolder {

        public NoMoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Row for view type 32, with no bound data.
     */
    public class MoreViewHolder extends RecyclerView.ViewHolder {

        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * Row for view type 233. It writes the entity's title into tv_title on each bind.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView titleTextView;

        public void updateUi(XhhAlbumDumEntity entity) {
            titleTextView.setText(entity.getTitle());
        }

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.tv_title);
        }
    }


    /**
     * Row for view type 24, with two layouts in one row. With no image URL it shows a titled row
     * with top and bottom separators; with an image it shows the image and a buy label. mEntity is
     * set on each bind so that the click listeners, attached once in the constructor, act on the
     * entity currently shown.
     */
    public class IntroCollectViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        private ImageView imageView;
        private View sepaTop;
        private View sepaBottom;
        private TextView buyText;
        private RelativeLayout relativeLayout;
        private XhhAlbumIntroCollectEntity mEntity;

        public void updateUi(XhhAlbumIntroCollectEntity entity) {

            this.mEntity = entity;

            // getImg() must not be null here, because isEmpty is called on it directly. Each
            // branch sets the visibility of all five views it toggles, so a recycled holder never
            // keeps views from the other layout.
            if (entity.getImg().isEmpty()) {
                imageView.setVisibility(View.GONE);
                buyText.setVisibility(View.GONE);
                sepaTop.setVisibility(View.VISIBLE);
                sepaBottom.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.VISIBLE);
                textView.setText(entity.getTitle());
            } else {
                imageView.setVisibility(View.VISIBLE);
                buyText.setVisibility(View.VISIBLE);
                sepaTop.setVisibility(View.GONE);
                sepaBottom.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                // The title text is not set in this branch because its container relativeLayout is
                // hidden.
                GlideUtil.loadNetImage(context, imageView, entity.getImg(), false, R.drawable.solid_white);
            }
        }

        public IntroCollectViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.tv_title);
            imageView = itemView.findViewById(R.id.img_inro);
            sepaTop = itemView.findViewById(R.id.v_sepatop);
            sepaBottom = itemView.findViewById(R.id.v_sepabottom);
            buyText = itemView.findViewById(R.id.tv_buy);

            // An image tap builds a RedirectEntity from the bound entity's redirect type and
            // content, and GoUtils.skipByRedirectType decides where to go.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RedirectEntity redirectEntity = new RedirectEntity();
                    redirectEntity.setType(mEntity.getRedirect_type());
                    redirectEntity.setTarget_content2(mEntity.getRedirect_content());
                    GoUtils.skipByRedirectType(context, redirectEntity);
                }
            });

            // A tap on the text row opens CompilationsActivity with the entity id as a string
            // extra named "id". Adding the id to "" turns it into text whatever its type.
            relativeLayout = itemView.findViewById(R.id.rl_click);
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CompilationsActivity.class);
                    intent.putExtra("id", "" + mEntity.getId());
                    context.startActivity(intent);
                }
            });


        }
    }


    /**
     * Row for view type 23. It loads one network image into img_inro, with R.drawable.solid_white
     * passed to GlideUtil.
     */
    public class SingleImageViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public void updateUi(XhhAlbumIntroImageEntity entity) {
            GlideUtil.loadNetImage(context, imageView, entity.getIntroImage(), false, R.drawable.solid_white);

        }

        public SingleImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_inro);
        }
    }


    /**
     * Row for view type 26, one lesson in a section. updateUi chooses the audio or the video
     * layout from the category and records isForAudio and showScript. The play, script and
     * question listeners read these later to decide what a tap does. Helper methods write into
     * shared views, so their call order within updateUi decides the final colours and
     * visibilities.
     */
    public class SectionItemViewHolder extends RecyclerView.ViewHolder {

        private TextView title;
        private TextView info;
        private TextView tv_study_desc;
        /**
         * The entity from the last bind. Every click handler reads it at tap time, so it must be
         * set before any tap.
         */
        XhhAlbumContentSectionItemEntity mEntity;
        private TextView pureInfo;
        private ImageView media;
        /**
         * Boxed Boolean. updateUiForAudio sets it and updateVideoRightInfo clears it; only the
         * script-area tap listener reads it.
         */
        private Boolean showScript;
        private ImageView script;
        private ImageView lock;
        private View click;
        private TextView rightInfo;
        /**
         * Set by updateUi from the category: "2" gives false, anything else gives true. The play
         * listener treats null the same as false and takes the video path.
         */
        private Boolean isForAudio;
        private TextView lastStudy;
        private View handleQuestionClick;
        private ImageView questionImage;
        private TextView questionTitle;

        private LinearLayout linearLayout;

        public void updateUi(XhhAlbumContentSectionItemEntity xhhAlbumContentSectionItemEntity) {
            this.mEntity = xhhAlbumContentSectionItemEntity;

            // For new items the title starts with two spaces, and an ImageSpan over the range [0,
            // 1) replaces the first space with the badge drawable. The second space stays as a
            // gap. For example, "Lesson" becomes "  Lesson" with the badge at index 0. The
            // drawable's bounds are set to its intrinsic size because ImageSpan draws within those
            // bounds.
            if (xhhAlbumContentSectionItemEntity.isIs_new()) {
                String prefix = "  ";
                SpannableString titleWithImage = new SpannableString(prefix + xhhAlbumContentSectionItemEntity.getTitle());
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.img_new);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                titleWithImage.setSpan(imageSpan, 0, prefix.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                title.setText(titleWithImage);

            } else {
                title.setText(xhhAlbumContentSectionItemEntity.getTitle());
            }

            // The "last studied" tag is shown only for the item flagged as most recent.
            if (xhhAlbumContentSectionItemEntity.isIs_recenlty())
                lastStudy.setVisibility(View.VISIBLE);
            else
                lastStudy.setVisibility(View.GONE);

            // The title colour is chosen here first. For live status "3", updateVideoRightInfo
            // later sets the title colour again, and that later value is the one that stays.
            if (xhhAlbumContentSectionItemEntity.isCurrentlyPlaying()) {
                title.setTextColor(Color.parseColor("#19BDA9"));
            } else
                title.setTextColor(Color.parseColor("#323334"));

            // getCategory() must not be null. Only "2" is treated as video; every other value,
            // including unknown ones, gets the audio layout. The click path in
            // handleCurrentlyPlayingStatusChange tests for "1" on its own.
            if (xhhAlbumContentSectionItemEntity.getCategory().equals("2")) {
                isForAudio = false;
                updateUiForVideo();
            } else {
                isForAudio = true;
                updateUiForAudio();
            }

            // The question icon, label and tap target appear together only when the homework URL
            // is non-empty, which is the same test the tap listener repeats.
            if (needHandleQuestion()) {
                questionTitle.setVisibility(View.VISIBLE);
                questionImage.setVisibility(View.VISIBLE);
                handleQuestionClick.setVisibility(View.VISIBLE);
            } else {
                questionTitle.setVisibility(View.GONE);
                questionImage.setVisibility(View.GONE);
                handleQuestionClick.setVisibility(View.GONE);
            }
        }

        /**
         * Lock icon and right-side status text are exclusive: a locked video shows the padlock,
         * and an unlocked one shows its live-status text.
         */
        private void updateUiForVideo() {

            if (mEntity.isIs_lock()) {
                lock.setVisibility(View.VISIBLE);
                rightInfo.setVisibility(View.GONE);
            } else {
                lock.setVisibility(View.GONE);
                rightInfo.setVisibility(View.VISIBLE);
                updateVideoRightInfo();
            }

            // The video icon is set here but may be hidden straight after by updatePureInfo.
            media.setImageResource(R.drawable.xhh_album_video);

            // Only a released item whose live status is exactly "5" shows duration, learner count
            // and progress. Every other case, including a null status, shows the start message
            // alone. "5".equals avoids calling a method on a null status.
            if (mEntity.isIs_release() && "5".equals(mEntity.getLive_status())) {
                updateVideoInfo();
            } else {
                updatePureInfo();
            }
        }

        /**
         * Shows only the start message in pureInfo, hiding the media icon and the info line, so
         * the row has no stats.
         */
        private void updatePureInfo() {
            media.setVisibility(View.GONE);
            info.setVisibility(View.GONE);
            pureInfo.setVisibility(View.VISIBLE);
            pureInfo.setText(mEntity.getStart_msg());
        }


        /**
         * Builds the stats line. For example, with time "12:30", listen 100, progress 40 and a
         * study_desc that is neither empty nor "未学习", it gives "  |  12:30  |  100人已学  |  已学40%".
         * A progress of 0, or of 95 and above, leaves out the percentage.
         */
        private void updateVideoInfo() {
            media.setVisibility(View.VISIBLE);
            pureInfo.setVisibility(View.GONE);
            info.setVisibility(View.VISIBLE);

            //是否为正在学习
            String study_desc = mEntity.getStudy_desc();
            int progress = 0;
            if (isUserLogin) {
                progress = mEntity.getProgress();
            }

            String data = "";
            //是为不显示学习进度
            if (TextUtils.isEmpty(study_desc) || study_desc.equals("未学习")){
                data = mEntity.getTime()  + "  |  " + mEntity.getListen() + "人已学";
            }
            else {
                progress = mEntity.getProgress();
                if (progress > 0 &&  progress < 95){
                    data = "  |  " + mEntity.getTime() + "  |  " + mEntity.getListen() + "人已学" + "  |  " + "已学" +progress + "%";
                }
                else {
                    data = "  |  " + mEntity.getTime() + "  |  " + mEntity.getListen() + "人已学";
                }
            }

            // There are three outputs. An empty description hides the tag and adds the "视频"
            // prefix. "未学习" hides the tag and shows the plain stats. Any other description is
            // shown in its own tag, coloured by setTextColor, next to the stats.
            if (TextUtils.isEmpty(study_desc)){
                tv_study_desc.setVisibility(View.GONE);
                info.setText("视频" + data);
            }
            else {
                if (study_desc.equals("未学习")) {
                    tv_study_desc.setVisibility(View.GONE);
                    info.setText(data);
                }
                else {
                    tv_study_desc.setVisibility(View.VISIBLE);
                    tv_study_desc.setText(study_desc);
                    setTextColor(tv_study_desc,study_desc);
                    info.setText(data);
                }
            }
        }

        /**
         * 已学完：19BDA9
         * 正在听：FE4747
         * 其他：656667
         * @param textView
         * @param str
         */
        private void setTextColor(TextView textView,String str){
            // The strings are compared exactly. Callers reach this only after TextUtils.isEmpty
            // has ruled out null and empty values.
            if (str.equals("已学完")) {
                textView.setTextColor(Color.parseColor("#19BDA9"));
            } else if (str.equals("正在听")) {
                textView.setTextColor(Color.parseColor("#FE4747"));
            } else {
                textView.setTextColor(Color.parseColor("#656667"));
            }
        }

        /**
         * Called only for unlocked videos. Video rows never show the script icon, so showScript is
         * turned off first. When the status is null, the text is cleared and the method returns
         * before any colour is set.
         */
        private void updateVideoRightInfo() {
            showScript = false;
            script.setVisibility(View.GONE);

            if (mEntity.getLive_status() == null) {
                rightInfo.setText("");
                return;
            }

            String value = "";
            // Each known status gives a fixed colour and label. Status "5" sets a colour but no
            // label, because that case shows stats in the info line instead. A value not listed
            // here keeps the previous colour and ends with empty text.
            switch (mEntity.getLive_status()) {
                case "1":
                    rightInfo.setTextColor(Color.parseColor("#98999A"));
                    value = "未开始";
                    break;
                case "2":
                    rightInfo.setTextColor(Color.parseColor("#19BDA9"));
                    value = "进教室";
                    break;
                case "3":
                    rightInfo.setTextColor(Color.parseColor("#FE4747"));
                    title.setTextColor(Color.parseColor("#FE4747"));
                    value = "直播中";
                    break;
                case "4":
                    rightInfo.setTextColor(Color.parseColor("#98999A"));
                    value = "已结束未生成回放";
                    break;
                case "5":
                    rightInfo.setTextColor(Color.parseColor("#98999A"));
                    break;
            }

            rightInfo.setText(value);


        }

        /**
         * The audio layout always shows the media icon and info line and hides the right-side
         * status. A released item gets stats; an unreleased one puts its start message into info,
         * not into pureInfo as the video layout does.
         */
        private void updateUiForAudio() {

            media.setVisibility(View.VISIBLE);
            media.setImageResource(R.drawable.xhh_album_audio);
            pureInfo.setVisibility(View.GONE);
            info.setVisibility(View.VISIBLE);
            rightInfo.setVisibility(View.GONE);

            if (mEntity.isIs_release()) {
                updateAudioInfo();
            } else {
                info.setText(mEntity.getStart_msg());
            }

            // A locked item never offers the script. An unlocked item offers it unless doc_id
            // equals "0"; a null doc_id is not equal to "0", so it also turns the script on.
            if (mEntity.isIs_lock()) {
                lock.setVisibility(View.VISIBLE);
                showScript = false;
                script.setVisibility(View.GONE);
            } else {
                lock.setVisibility(View.GONE);
                if (!"0".equals(mEntity.getDoc_id())) {
                    showScript = true;
                    script.setVisibility(View.VISIBLE);
                } else {
                    showScript = false;
                    script.setVisibility(View.GONE);
                }
            }

        }


        /**
         * The progress text follows the same rules as updateVideoInfo, but the login state is not
         * consulted.
         */
        private void updateAudioInfo() {
            //是为不显示学习进度
            String data = "";
            int progress = mEntity.getProgress();
            if (TextUtils.isEmpty(mEntity.getStudy_desc()) || mEntity.getStudy_desc().equals("未学习")){
                data = mEntity.getTime()  + "  |  " + mEntity.getListen() + "人已学";
            }
            else {
                progress = mEntity.getProgress();
                if (progress > 0 &&  progress < 95){
                    data = "  |  " + mEntity.getTime() + "  |  " + mEntity.getListen() + "人已学" + "  |  " + "已学" +progress + "%";
                }
                else {
                    data = "  |  " + mEntity.getTime() + "  |  " + mEntity.getListen() + "人已学";
                }
            }

            //是否为正在学习
            String study_desc = mEntity.getStudy_desc();
            // This mirrors updateVideoInfo, except that an empty description gets the "音频" prefix.
            if (TextUtils.isEmpty(study_desc)) {
                tv_study_desc.setVisibility(View.GONE);
                info.setText("音频" + data);
            }
            else {
                if (study_desc.equals("未学习")) {
                    tv_study_desc.setVisibility(View.GONE);
                    info.setText(data);
                }
                else {
                    tv_study_desc.setVisibility(View.VISIBLE);
                    tv_study_desc.setText(study_desc);
                    setTextColor(tv_study_desc,study_desc);
                    info.setText(data);
                }
            }
        }

        /**
         * The checks run in a fixed order. An unreleased item shows its start message even when it
         * is also locked. A released but locked item shows its lock text. Only an item that is
         * both released and unlocked reaches playback handling.
         */
        private void handleAudioClick() {
            if (!mEntity.isIs_release()) {
                ToastUtils.show(context, mEntity.getStart_msg());
            } else if (mEntity.isIs_lock()) {
                ToastUtils.show(context, mEntity.getLock_text());
            } else {
                handleCurrentlyPlayingStatusChange();
            }
        }

        /**
         * Same checks as handleAudioClick. For an unlocked released video, the listener
         * notification runs first and then the video screen opens with the redirect content.
         */
        private void handleVideoClick() {
            if (!mEntity.isIs_release()) {
                ToastUtils.show(context, mEntity.getStart_msg());
            } else if (!mEntity.isIs_lock()) {
                handleCurrentlyPlayingStatusChange();
                GoUtils.GoVideoActivity(context, mEntity.getRedirect_content());
            } else {
                ToastUtils.show(context, mEntity.getLock_text());
            }
        }


        /**
         * If no section-item listener is set, nothing happens, and that includes not starting
         * audio. The listener gets the id and whether the category is "1" before any player is
         * touched. For audio that is not playing, the player starts either through
         * AudioPlayControl or through the player activity, depending on MyApplication.useNewAudio.
         * For audio that is playing, a BaseActivity host gets play(false) and then opens its
         * player screen.
         */
        private void handleCurrentlyPlayingStatusChange() {
            XLog.d("mEntity.isCurrentlyPlaying() " + mEntity.isCurrentlyPlaying());
            if (mOnSectionItemClickListener != null) {
                boolean isForAudio = mEntity.getCategory().equals("1"); //audio
                XLog.d("mEntity.isCurrentlyPlaying() isForAudio = " + isForAudio);
                mOnSectionItemClickListener.onSectiontItemClicked(mEntity.getId(), isForAudio);
                if (isForAudio) {
                    if (!mEntity.isCurrentlyPlaying()) {
                        //说明当前没有播放
                        if (MyApplication.useNewAudio) {
                            AudioPlayControl.getControl().startControlForAlbumList(context, mEntity.getRedirect_content());
                        } else {
                            XLog.d("mEntity.isCurrentlyPlaying() mEntity.getRedirect_content() = " + mEntity.getRedirect_content());
                            GoUtils.gotoPlayerActivity(context, mEntity.getRedirect_content(), true, true);
                        }
                    } else {
                        if (context instanceof BaseActivity) {
                            //说明当前有播放
                            ((BaseActivity) context).play(false);
                            ((BaseActivity) context).gotoPlayerActivity();
                        }

                    }
                }
            }

        }

        /**
         * getHomework_url() must not be null; an empty string counts as having no question.
         */
        private Boolean needHandleQuestion() {
            return mEntity.getHomework_url().length() > 0;
        }


        /**
         * Views are looked up once and the listeners are attached once. Every listener reads
         * mEntity and the flags at tap time, so the same holder serves whatever entity it was last
         * bound to.
         */
        public SectionItemViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            info = itemView.findViewById(R.id.tv_info);
            tv_study_desc = itemView.findViewById(R.id.tv_study_desc);
            pureInfo = itemView.findViewById(R.id.tv_pureinfo);
            media = itemView.findViewById(R.id.iv_media);
            script = itemView.findViewById(R.id.iv_script);
            lock = itemView.findViewById(R.id.iv_lock);
            click = itemView.findViewById(R.id.click_handletag);
            linearLayout = itemView.findViewById(R.id.ll_handleplay);
            rightInfo = itemView.findViewById(R.id.tv_right_info);
            lastStudy = itemView.findViewById(R.id.tv_last_study);
            handleQuestionClick = itemView.findViewById(R.id.v_album_handlequestion);
            questionImage = itemView.findViewById(R.id.iv_album_question);
            questionTitle = itemView.findViewById(R.id.tv_album_question);

            // The test is repeated at tap time, and the URL is sent only when a question listener
            // is set.
            handleQuestionClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (needHandleQuestion()) {
                        if (mOnSectionItemQuestionClickListener != null) {
                            mOnSectionItemQuestionClickListener.onSectionItemQuestionClickListener(mEntity.getHomework_url());
                        }
                    }
                }
            });

            // The script area opens the lesson item screen with the entity's doc id and content
            // id, only when the last bind set showScript.
            click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (showScript) {
                        GoUtils.gotoLessonItemActivity(context, mEntity.getDoc_id(), mEntity.getContentId(), true, null);
                    }
                }
            });

            // A locked item that may show the subscribe-buy offer goes to that listener. Every
            // other tap goes to audio or video handling by isForAudio, where a locked item without
            // the offer gets its lock text as a toast.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 空指针保护：确保 mEntity 不为 null
                    if (mEntity == null) {
                        android.util.Log.w("XhhAlbumAdapter", "mEntity is null in onClick");
                        return;
                    }

                    try {
                        if (mEntity.isIs_lock() && mEntity.isCouldShowSubscribeBuy()) {
                            // 空指针保护：确保监听器不为 null
                            if (mOnSectionItemNeedSubscribeBuyListener != null) {
                                mOnSectionItemNeedSubscribeBuyListener.goSubscribeBuy();
                            }
                        } else if (isForAudio != null && isForAudio) {
                            handleAudioClick();
                        } else {
                            handleVideoClick();
                        }
                    } catch (Exception e) {
                        // 捕获其他异常，防止 App 闪退
                        android.util.Log.e("XhhAlbumAdapter", "Error in linearLayout onClick", e);
                    }
                }

            });

        }
    }

    /**
     * Row for view type 25, a section header. updateUi copies the id and redirect fields into the
     * holder, and the click listeners use those copies.
     */
    public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private TextView count;
        private ImageView angleImageView;
        private TextView tv_dzk;
        private int id;
        private String redirect_title;
        private String redirect_type;
        private String redirect_content;

        public void updateUi(XhhAlbumContentSectionHeaderEntity entity) {

            textView.setText(entity.getTitle());
            this.id = entity.getId();
            // Shows the lesson count followed by "讲", for example 12 becomes "12讲".
            count.setText(entity.getCnt() + "讲");

            // The arrow only reflects is_unfold at bind time; a tap does not flip it here, so it
            // changes only when the host rebinds the row.
            if (entity.isIs_unfold())
                angleImageView.setImageResource(R.drawable.xhh_album_angleup);
            else
                angleImageView.setImageResource(R.drawable.xhh_album_angledown);

            this.redirect_title = entity.getRedirect_title();
            this.redirect_type = entity.getRedirect_type();
            this.redirect_content = entity.getRedirect_content();
            // The extra link label is shown only when a redirect title exists. Tapping it passes
            // the cached redirect type and content to GoUtils.skipActivity.
            tv_dzk.setVisibility(TextUtils.isEmpty(entity.getRedirect_title()) ? View.GONE : View.VISIBLE);
            tv_dzk.setText(redirect_title);


        }

        public SectionHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            angleImageView = itemView.findViewById(R.id.iv_angle);
            count = itemView.findViewById(R.id.tv_count);
            tv_dzk = itemView.findViewById(R.id.tv_dzk);
            textView = itemView.findViewById(R.id.tv_title);

            // A tap anywhere on the header reports this section's id; any folding or unfolding is
            // up to the listener.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSectionClickListener != null)
                        mOnSectionClickListener.onSectionClicked(id);
                }
            });

            tv_dzk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoUtils.skipActivity(context, redirect_type, redirect_content);
                }
            });
        }
    }


    /**
     * Row for view type 27, one comment with its replies. position is set by onBindViewHolder
     * after updateUi, and the like handler uses it to find this comment's entity in commonList.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView content;
        TextView count;
        String id;
        ImageView imageView;
        ImageView heart;
        ImageView reply;
        RecyclerView recyclerView;
        XhhAlbumCommentSubAdapter adapter;
        /**
         * Mirrors the entity's is_already flag; once true, further heart taps are ignored.
         */
        boolean isHeart;
        int position;

        ImageView img_best_comment;

        public void updateUi(XhhAlbumCommentEntity entity) {

            name.setText(entity.getNickname());
            content.setText(entity.getContent());
            count.setText(String.valueOf(entity.getCount()));
            id = entity.getId();

            // The heart icon follows the already-liked flag, so a recycled holder gets the right
            // icon for its new comment.
            if (entity.isIs_already()) {
                isHeart = true;
                Drawable dra = context.getResources().getDrawable(R.drawable.xhh_album_heart_select);
                heart.setImageDrawable(dra);
            } else {
                isHeart = false;
                Drawable dra = context.getResources().getDrawable(R.drawable.xhh_album_heart_grey);
                heart.setImageDrawable(dra);
            }


            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.bg_noicon)  // 这个是加载过程中显示的图像
                    .error(R.drawable.bg_noicon);          // 这个是加载失败时显示的图像

            Glide.with(context)
                    .load(entity.getHeadimgurl())
                    .apply(options)
                    .into(imageView);

            //最佳评论的小标
            if (entity.getLabel() != null && !entity.getLabel().isEmpty())
            {
                img_best_comment.setVisibility(View.VISIBLE);
                RequestOptions bestOption = new RequestOptions()
                        .placeholder(R.drawable.img_label)  // 这个是加载过程中显示的图像
                        .error(R.drawable.img_label);          // 这个是加载失败时显示的图像
                Glide.with(context)
                        .load(entity.getLabel())
                        .apply(bestOption)
                        .into(img_best_comment);
            } else {
                // Clearing the request on this view before hiding it stops a label load started
                // for an earlier comment from finishing into this row.
                Glide.with(context).clear(img_best_comment);
                img_best_comment.setVisibility(View.GONE);
            }

            // getSub() must not be null. With no replies the nested list is hidden; its adapter
            // keeps its old data but that data is not visible.
            if (entity.getSub().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setSubModels(entity.getSub());
                adapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.tv_name);
            img_best_comment = itemView.findViewById(R.id.img_best_comment);
            content = itemView.findViewById(R.id.tv_content);
            imageView = itemView.findViewById(R.id.civ_head);
            count = itemView.findViewById(R.id.tv_count);
            heart = itemView.findViewById(R.id.iv_heart);
            reply = itemView.findViewById(R.id.reply);

            // The inner reply list has scrolling turned off on its layout manager and nested
            // scrolling disabled, so scrolling stays with the outer list. It gets one adapter per
            // holder, reused across binds.
            ScrollLinearLayoutManager linearLayoutManager = new ScrollLinearLayoutManager(context);
            linearLayoutManager.setScrollEnabled(false);

            recyclerView = itemView.findViewById(R.id.rc_reply);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);

            adapter = new XhhAlbumCommentSubAdapter(context);
            recyclerView.setAdapter(adapter);

            // A like counts once per comment. The icon, the entity's count and liked flag, and the
            // visible number all change before the listener is told; for example a count of 7
            // becomes 8 on screen at once. Changing the entity means a later rebind still shows
            // the like.
            heart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isHeart)
                        return;

                    Drawable dra = context.getResources().getDrawable(R.drawable.xhh_album_heart_select);
                    heart.setImageDrawable(dra);

                    // The cast relies on the entity at the stored position being an
                    // XhhAlbumCommentEntity, which holds while position matches the last bind.
                    XhhAlbumCommentEntity entity = (XhhAlbumCommentEntity) commonList.get(position);
                    int result = entity.getCount() + 1;
                    entity.setCount(result);
                    entity.setIs_already(true);

                    isHeart = true;
                    count.setText(String.valueOf(result));
                    if (mOnCommentNeedHeart != null)
                        mOnCommentNeedHeart.onCommentNeedHeartForCommentId(id);
                }
            });

            // The reply tap sends this comment's id so the host can reply to it.
            reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnCommentNeedReply != null)
                        mOnCommentNeedReply.onCommentNeedReplyForRid(id);
                }
            });


        }
    }

    /**
     * Row for view type 29; it writes the entity's title into tv_title.
     */
    public class CommentHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public void updateUi(XhhAlbumCommentHeaderEntity entity) {

            String string = entity.getTitle();
            textView.setText(string);
        }

        public CommentHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_title);
        }
    }


    /**
     * Builds a service row from three fixed entries. The homework and resource entries appear only
     * when their URLs are non-empty, and the group entry only when the group description is
     * non-null. Each entry has its own separator, toggled together with it.
     */
    public class CourseServiceViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llwx;
        LinearLayout llwork;
        LinearLayout llresource;
        XhhAlbumCourseServiceEntity mEntity;

        View sepaWx;
        View sepaHomework;
        View sepaResource;


        public void updateUi(XhhAlbumCourseServiceEntity entity) {
            this.mEntity = entity;

            // getWork_url() and getResource_url() must not be null, because isEmpty is called on
            // them directly.
            if (entity.getWork_url().isEmpty()) {
                llwork.setVisibility(View.GONE);
                sepaHomework.setVisibility(View.GONE);
            } else {
                llwork.setVisibility(View.VISIBLE);
                sepaHomework.setVisibility(View.VISIBLE);
            }

            if (mEntity.getResource_url().isEmpty()) {
                llresource.setVisibility(View.GONE);
                sepaResource.setVisibility(View.GONE);
            } else {
                llresource.setVisibility(View.VISIBLE);
                sepaResource.setVisibility(View.VISIBLE);
            }

            if (mEntity.getGroup_desc() == null) {
                llwx.setVisibility(View.GONE);
                sepaWx.setVisibility(View.GONE);
            } else {
                llwx.setVisibility(View.VISIBLE);
                sepaWx.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Without a group image, it opens the screen of type "108" with the group description,
         * account text and keyword. With an image, the tapped group entry goes to the
         * course-service listener instead.
         */
        private void handleWxClick() {
            if (mEntity.getGroup_img() == null || mEntity.getGroup_img().equals("")) {
                GoUtils.skipActivity(context, "108", "", "专属微信群", mEntity.getGroup_desc() + "", mEntity.getGroup_account_desc() + "", mEntity.getGroup_account() + "", mEntity.getGroup_keyword());
            } else {
                if (mOnCourseServiceClickListener != null)
                    mOnCourseServiceClickListener.onCourseSeriveClicked(llwx);
            }
        }

        public CourseServiceViewHolder(@NonNull View itemView) {
            super(itemView);

            llwx = itemView.findViewById(R.id.ll_wx);
            llwork = itemView.findViewById(R.id.ll_homeworke);
            llresource = itemView.findViewById(R.id.ll_ziliao);

            sepaWx = itemView.findViewById(R.id.v_sepa_wx);
            sepaHomework = itemView.findViewById(R.id.v_sepa_homework);
            sepaResource = itemView.findViewById(R.id.v_sepa_resource);

            llwx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    handleWxClick();
                }
            });

            // A tap on the resource entry copies the resource URL to the system clipboard and
            // confirms with a toast.
            llresource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setText(mEntity.getResource_url());
                    ToastUtils.show(context, "复制成功");
                }
            });

            // A tap on the homework entry opens the screen of type "112" with the work URL.
            llwork.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoUtils.skipActivity(context, "112", mEntity.getWork_url(), "");
                }
            });


        }
    }

    /**
     * Row for view type 30. The service entries come from the entity's list and are drawn by a
     * nested CourseServiceAdapter; each bind replaces that adapter's data through setNewData.
     */
    public class CourseServiceViewHolder2 extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;
        private CourseServiceAdapter courseServiceAdapter;

        public void updateUi(XhhAlbumCourseServiceEntity2 entity) {
            courseServiceAdapter.setNewData(entity.getList());
        }

        /**
         * Same group-entry rule as CourseServiceViewHolder.handleWxClick, but the page title comes
         * from the tapped item. The view passed to the listener is that item's ll_ziliao child,
         * cast to LinearLayout.
         */
        private void handleWxClick(View view, String title, XhhAlbumCourseServiceItemBean.RedirectContent mEntity) {
            if (mEntity.getGroup_img() == null || mEntity.getGroup_img().equals("")) {
                GoUtils.skipActivity(context, "108", "", title, mEntity.getGroup_desc() + "", mEntity.getGroup_account_desc() + "", mEntity.getGroup_account() + "", mEntity.getGroup_keyword());
            } else {
                if (mOnCourseServiceClickListener != null)
                    mOnCourseServiceClickListener.onCourseSeriveClicked((LinearLayout) view.findViewById(R.id.ll_ziliao));
            }
        }

        public CourseServiceViewHolder2(@NonNull View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.recyCourseService);
            recyclerView.setNestedScrollingEnabled(false);
            // Nested scrolling is off and the layout is a vertical LinearLayoutManager, so the
            // entries stack inside the outer list.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            courseServiceAdapter = new CourseServiceAdapter(R.layout.item_xhh_album_courseservice);
            recyclerView.setAdapter(courseServiceAdapter);


            // Item taps are handled by the item's type string, which must not be null. "2" opens
            // screen type "112", "3" runs the group-entry logic, and "4" opens screen type "1";
            // the "2" and "4" cases pass the redirect content string. Any other type does nothing.
            courseServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String type = courseServiceAdapter.getData().get(position).getType();
                    if (type.equals("2")) {
                        GoUtils.skipActivity(context, "112", courseServiceAdapter.getData().get(position).getRedirectContentString(), "");
                    } else if (type.equals("3")) {
                        handleWxClick(view, courseServiceAdapter.getData().get(position).getTitle(), courseServiceAdapter.getData().get(position).getRedirectContent());
                    } else if (type.equals("4")) {
                        GoUtils.skipActivity(context, "1", courseServiceAdapter.getData().get(position).getRedirectContentString(), "");
                    }

                }
            });

            // Among child views, only a tap on tv_ziliao reacts: it copies that item's redirect
            // content string to the clipboard and shows a toast.
            courseServiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.tv_ziliao) {
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setText(courseServiceAdapter.getData().get(position).getRedirectContentString());
                        ToastUtils.show(context, "复制成功");
                    }
                }
            });


        }
    }

    /**
     * Row for view type 31, the contents header with download and reverse-order controls. The id
     * is stored on each bind for the download tap.
     */
    public class ContentHeaderViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        View download;
        View reverse;
        ImageView ivDownload;
        TextView tvDownload;
        TextView tv_reverse;
        String id;

        public void updateUi(XhhAlbumContentHeaderEntity entity) {
            title.setText(entity.getTitle());
            // When downloading is not allowed, clearDownlaod hides the download label, icon and
            // tap area together.
            if (!entity.isIs_download_allow())
                clearDownlaod();

            this.id = entity.getId();
        }

        public ContentHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            download = itemView.findViewById(R.id.click_download);
            reverse = itemView.findViewById(R.id.click_reverse);
            ivDownload = itemView.findViewById(R.id.iv_download);
            tvDownload = itemView.findViewById(R.id.tv_download);
            tv_reverse = itemView.findViewById(R.id.tv_reverse);

            // Opens the multi-download screen for this album id, given as text, with an empty
            // second argument.
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoUtils.gotoMultiDownloadActivity(context, id + "", "");
                }
            });

            reverse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The host is told first. The label then switches between "倒序" and "正序", so it
                    // always shows the order the next tap will choose. The label is kept in the
                    // holder and is not set again by updateUi.
                    if (mOnContentReverseClickListener != null)
                        mOnContentReverseClickListener.onReverseClicked();
                    if (tv_reverse.getText().equals("倒序"))
                        tv_reverse.setText("正序");
                    else
                        tv_reverse.setText("倒序");

                }
            });


        }

        private void clearDownlaod() {
            tvDownload.setVisibility(View.GONE);
            ivDownload.setVisibility(View.GONE);
            download.setVisibility(View.GONE);
        }
    }


    /**
     * Reads under listLock, so the size check and the get see the same list. For example, with 3
     * items, position 3 or -1 logs a warning and returns null instead of throwing.
     */
    private CommonViewEntity getItemSafely(int position) {
        synchronized (listLock) {
            if (position >= 0 && position < commonList.size()) {
                return commonList.get(position);
            }
            android.util.Log.w("XhhAlbumAdapter", "Invalid position: " + position + ", size: " + commonList.size());
            return null;
        }
    }

    /**
     * Taken under the lock so the count matches the list reference that is current at that moment.
     */
    @Override
    public int getItemCount() {
        synchronized (listLock) {
            return commonList.size();
        }
    }

    /**
     * Uses the bounds-checked read, so an out-of-range position gets a type number with a logged
     * warning instead of an exception.
     */
    @Override
    public int getItemViewType(int position) {
        CommonViewEntity item = getItemSafely(position);
        if (item == null) {
            android.util.Log.w("XhhAlbumAdapter", "getItemViewType: item is null at position " + position);
            return 0; // 返回默认类型
        }
        return item.getViewType();
    }

    /**
     * Reads commonList directly, not through getItemSafely. Each case casts both the entity and
     * the holder, so an entity's class must match the view type it reports. Types 32, 33, 34 and
     * any other number fall through without binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int type = commonList.get(position).getViewType();
        switch (type) {
            case 23:
                XhhAlbumIntroImageEntity xhhAlbumIntroImageEntity = (XhhAlbumIntroImageEntity) commonList.get(position);
                SingleImageViewHolder singleImageViewHolder = (SingleImageViewHolder) holder;
                singleImageViewHolder.updateUi(xhhAlbumIntroImageEntity);
                break;
            case 24:
                XhhAlbumIntroCollectEntity xhhAlbumIntroCollectEntity = (XhhAlbumIntroCollectEntity) commonList.get(position);
                IntroCollectViewHolder collectViewHolder = (IntroCollectViewHolder) holder;
                collectViewHolder.updateUi(xhhAlbumIntroCollectEntity);
                break;
            case 25:
                XhhAlbumContentSectionHeaderEntity xhhAlbumContentSectionHeaderEntity = (XhhAlbumContentSectionHeaderEntity) commonList.get(position);
                SectionHeaderViewHolder sectionHeaderViewHolder = (SectionHeaderViewHolder) holder;
                sectionHeaderViewHolder.updateUi(xhhAlbumContentSectionHeaderEntity);
                break;
            case 26:
                XhhAlbumContentSectionItemEntity xhhAlbumContentSectionItemEntity = (XhhAlbumContentSectionItemEntity) commonList.get(position);
                SectionItemViewHolder sectionItemViewHolder = (SectionItemViewHolder) holder;
                sectionItemViewHolder.updateUi(xhhAlbumContentSectionItemEntity);
                break;
            case 27:
                XhhAlbumCommentEntity xhhAlbumCommentEntity = (XhhAlbumCommentEntity) commonList.get(position);
                CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                commentViewHolder.updateUi(xhhAlbumCommentEntity);
                // Stored after updateUi so the like handler can find this comment's entity in
                // commonList.
                commentViewHolder.position = position;
                break;
            case 29:
                XhhAlbumCommentHeaderEntity xhhAlbumCommentHeaderEntity = (XhhAlbumCommentHeaderEntity) commonList.get(position);
                CommentHeaderViewHolder commentHeaderViewHolder = (CommentHeaderViewHolder) holder;
                commentHeaderViewHolder.updateUi(xhhAlbumCommentHeaderEntity);
                break;
            case 30:
                XhhAlbumCourseServiceEntity2 xhhAlbumCourseServiceEntity2 = (XhhAlbumCourseServiceEntity2) commonList.get(position);
                CourseServiceViewHolder2 courseServiceViewHolder2 = (CourseServiceViewHolder2) holder;
                courseServiceViewHolder2.updateUi(xhhAlbumCourseServiceEntity2);
                break;
            case 31:
                XhhAlbumContentHeaderEntity xhhAlbumContentHeaderEntity = (XhhAlbumContentHeaderEntity) commonList.get(position);
                ContentHeaderViewHolder contentHeaderViewHolder = (ContentHeaderViewHolder) holder;
                contentHeaderViewHolder.updateUi(xhhAlbumContentHeaderEntity);
                break;
            case 233:
                XhhAlbumDumEntity xhhAlbumDumEntity = (XhhAlbumDumEntity) commonList.get(position);
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.updateUi(xhhAlbumDumEntity);
                break;
        }
    }


    /**
     * Fired by the contents-header reverse tap, before the label switches.
     */
    public interface OnContentReverseClickListener {
        void onReverseClicked();
    }

    public void setmOnContentReverseClickListener(OnContentReverseClickListener l) {
        this.mOnContentReverseClickListener = l;
    }

    /**
     * Fired by either course-service holder's group-entry handling when the group has an image; it
     * receives a LinearLayout from that row.
     */
    public interface OnCourseServiceClickListener {
        void onCourseSeriveClicked(LinearLayout linearLayout);
    }

    public void setmOnCourseServiceClickListener(OnCourseServiceClickListener l) {
        this.mOnCourseServiceClickListener = l;
    }

    /**
     * Fired by a section-header tap with that header's id.
     */
    public interface OnSectionClickListener {
        void onSectionClicked(int id);
    }

    public void setmOnSectionClickListener(OnSectionClickListener l) {
        this.mOnSectionClickListener = l;
    }


    /**
     * Fired on the first like of a comment, after the local count has gone up by one.
     */
    public interface OnCommentNeedHeart {
        void onCommentNeedHeartForCommentId(String id);
    }

    public void setmOnCommentNeedHeart(OnCommentNeedHeart l) {
        this.mOnCommentNeedHeart = l;
    }

    /**
     * Fired by a comment's reply tap with that comment's id.
     */
    public interface OnCommentNeedReply {
        void onCommentNeedReplyForRid(String id);
    }

    public void setmOnCommentNeedReply(OnCommentNeedReply l) {
        this.mOnCommentNeedReply = l;
    }

    /**
     * Fired when a released, unlocked lesson is played, before any player starts. The flag is true
     * only for category "1". If no listener is set, those taps start no playback.
     */
    public interface OnSectionItemClickListener {
        void onSectiontItemClicked(String id, boolean isForAudio);
    }

    /**
     * Stores the OnSectionItemClickListener that handleCurrentlyPlayingStatusChange requires.
     */
    public void setmOnContentItemClickListener(OnSectionItemClickListener l) {
        this.mOnSectionItemClickListener = l;
    }

    /**
     * Fired by a lesson's question tap with its non-empty homework URL.
     */
    public interface OnSectionItemQuestionClickListener {
        void onSectionItemQuestionClickListener(String url);
    }

    public void setmOnSectionItemQuestionClickListener(OnSectionItemQuestionClickListener l) {
        this.mOnSectionItemQuestionClickListener = l;
    }

    /**
     * Fired when a locked lesson whose entity allows the subscribe-buy offer is tapped.
     */
    public interface OnSectionItemNeedSubscribeBuyListener {
        void goSubscribeBuy();
    }

    public void setmOnSectionItemNeedSubscribeBuyListener(OnSectionItemNeedSubscribeBuyListener l) {
        this.mOnSectionItemNeedSubscribeBuyListener = l;
    }


}
