/*
 * Shows local audio recordings, one row per StoryInfo file, with a number, the file name and the
 * last-modified time. Each row can play, rename, expand, delete or upload its file. Playback
 * happens here on a single MediaPlayer shared by all rows. Rename, delete and upload are only
 * announced: each posts a MyMessage on the default EventBus under the tag "rename", "delete" or
 * "upload", carrying the row position and file, for a subscriber to act on. A row tap also posts
 * under "play" before toggling playback.
 */
package cn.alrano.m.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.MyHostActivity;
import cn.alrano.m.model.MyMessage;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.DateUtils;
import cn.alrano.m.utils.ToastUtils;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class MyHostAudioAdapter extends BaseAdapter{
    /**
     * Each getView call overwrites these view fields, so they refer to the most recently built
     * row. The click listeners work from the final locals of their own row instead.
     */
    private TextView record_item_delete;
    private TextView record_item_num;
    private TextView record_item_name;
    private TextView record_item_upload;
    private LayoutInflater inflater;
    private Context context;
    private List<String> storyList;
    private ArrayList<StoryInfo> list;
    /**
     * is_playing records whether a tap has started the shared player. is_selected flips with each
     * expand toggle.
     */
    private boolean is_selected=true;
    private boolean is_playing=false;
    private boolean is_delate=false;
    private  boolean is_upload=false;
    private TextView createtime;
    private MediaPlayer mPlayer;
    public MyHostAudioAdapter(MyHostActivity context, ArrayList<StoryInfo> list) {
        this.context = context;
        this.list = list;
        // There is one player for the whole list, so starting a recording replaces whatever was
        // loaded before.
        this.mPlayer=new MediaPlayer();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    public void setList(List<String> storyList) {
        this.storyList = storyList;
    }


    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // getFile() may return null. In that case the number, name and time keep the layout's
        // text, and a tap skips playback.
        final File file = list.get(position).getFile();
        convertView = inflater.inflate(R.layout.record_item, null);

        record_item_num = (TextView) CommonUtils.initHolder(R.id.record_item_num, convertView);
        record_item_name = (TextView) CommonUtils.initHolder(R.id.record_item_name, convertView);
        record_item_upload = (TextView) CommonUtils.initHolder(R.id.record_item_upload, convertView);
        record_item_delete = (TextView) CommonUtils.initHolder(R.id.record_item_delete, convertView);
        createtime = (TextView) CommonUtils.initHolder(R.id.createtime, convertView);
        final LinearLayout record_expand=(LinearLayout)CommonUtils.initHolder(R.id.record_expand,convertView);
        final ImageView record_item_down=(ImageView)CommonUtils.initHolder(R.id.record_item_down,convertView);
        final LinearLayout record_item_hideview=(LinearLayout)CommonUtils.initHolder(R.id.record_item_hideview,convertView);
        ProgressBar bar=(ProgressBar)CommonUtils.initHolder(R.id.pb_upload,convertView);
        if (file != null) {
            // The number shown is 1-based, so position 0 shows "1".
            record_item_num.setText((position + 1)+"");
            record_item_name.setText(file.getName());
            // The pattern gives the year, month and day followed by Chinese unit characters, then
            // the time on a 24-hour clock.
            createtime.setText(DateUtils.dateFormat(file.lastModified(), "yyyy年MM月dd日 HH:mm:ss"));
        }
        //添加点击事件
        record_item_hideview.setVisibility(View.GONE);
        record_item_down.setImageResource(R.drawable.arrow_down);
     convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                MyMessage msg=new MyMessage();
                msg.what=R.id.record_item_name;
                msg.argInt1 = position;
                msg.obj=file;
                // On every tap the "play" event and notifyDataSetChanged come before the player is
                // touched, whether that tap starts or stops playback.
                EventBus.getDefault().post(msg,"play");
                notifyDataSetChanged();
                // If either flag is false, nothing is counted as playing, so the tapped file
                // starts. If something is playing, any row's tap stops it rather than switching
                // files. Tapping row 2 while row 1 plays stops row 1, and a second tap on row 2
                // then starts it.
                if (!is_playing || !mPlayer.isPlaying()) {
                    if (file != null) play(file.getAbsolutePath());
                    // The value is read back from the player, so a failed start, whose exception
                    // play swallows, leaves is_playing false and no "tap again to stop" toast
                    // appears.
                    is_playing = mPlayer.isPlaying();
                    if (is_playing) ToastUtils.show(context,"再次点击停止播放");
                } else {
                    //停止
                    mPlayer.stop();
                    // After stop the player must be reset before it can be reused, and play does
                    // that reset.
                    is_playing = false;
                    ToastUtils.show(context,"已停止播放");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        //长按重命名
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                MyMessage msg=new MyMessage();
                msg.what=R.id.record_item_name;
                msg.argInt1=position;
                msg.obj=file;
                // Returning true consumes the long press, so the row's normal click does not also
                // fire.
                EventBus.getDefault().post(msg,"rename");
                Log.e("0000000000", "0kaish");
                return true;
            }


        });
        //展开
        record_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // The hidden panel's visibility is the toggle state, and the arrow image follows
                // it.
                if (record_item_hideview.getVisibility() != View.VISIBLE){
                    record_item_hideview.setVisibility(View.VISIBLE);
                    record_item_down.setImageResource(R.drawable.arrow_up);
                    is_selected=false;
                }else{
                    record_item_hideview.setVisibility(View.GONE);
                    record_item_down.setImageResource(R.drawable.arrow_down);
                    is_selected=true;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        //删除
       record_item_delete.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               NBSEventTraceEngine.onClickEventEnter(view, this);
               MyMessage msg=new MyMessage();
               msg.what=R.id.record_item_delete;
               msg.argInt1=position;
               msg.obj=file;
               // Deletion is left to the subscriber; nothing in the adapter's list changes here.
               EventBus.getDefault().post(msg,"delete");
               NBSEventTraceEngine.onClickEventExit();
           }
       });

//        上传
        if (!is_upload) {
            record_item_upload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    MyMessage msg = new MyMessage();
                    msg.what = R.id.record_item_upload;
                    msg.argInt1 = position;
                    msg.obj = file;
                    // The button is disabled before posting, so further taps on this row view post
                    // no more upload events.
                    view.setEnabled(false);
                    EventBus.getDefault().post(msg, "upload");
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }else{
            record_item_upload.setText("已上传");
            record_item_upload.setClickable(false);
        }

     return convertView;
    }
    //添加
    public void add(String s) {

            // storyList is set only through setList, so setList must run first with a list that
            // can be modified. The rows are built from list, not storyList.
            storyList.add(s);
            notifyDataSetChanged();

    }

    public boolean remove(String s) {
        // Refreshes the rows and returns is_delate without changing either list.
        notifyDataSetChanged();
        return is_delate;
    }
    /** Frees the player, stopping a recording that still plays; the page calls it when it is destroyed. */
    public void release() {
        mPlayer.release();
    }

    private void play(String path) {
        try {
            // reset returns the player to its idle state so a new data source can be set after an
            // earlier start or stop. prepare is synchronous and blocks until the file is ready.
            mPlayer.reset();
            mPlayer.setDataSource(path);
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
