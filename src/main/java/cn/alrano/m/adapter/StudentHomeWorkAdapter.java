/*
 * Binds homework posts to an expandable list that uses group rows only, in up to three sections in
 * this order: fixed assignments (question), the user's own submissions (myWork) and other
 * students' submissions (list). getGroupCount, getGroup and getGroupView each work out the same
 * section offsets from the three lists and the hasZuoYe flag. When hasZuoYe is false, only the
 * fixed section is shown, followed by one empty-state row. Each row wires its own praise, comment,
 * share, attachment, image-viewer and more-menu actions, and the requests go out through the
 * hosting activity. The more-menu path first copies the tapped item's fields into adapter fields,
 * and the delete request then reads the stored id from there.
 */
package cn.alrano.m.adapter;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.DownloadTask;
import cn.alrano.m.activity.StudentHomeWorkActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.CdnInfo;
import cn.alrano.m.model.ClassifyInfo;
import cn.alrano.m.model.HomeCommentInfo;
import cn.alrano.m.model.HomeWorkInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.CommonUtils;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.views.CircleImageView;
import cn.alrano.m.views.PhotoActivity;

import com.alibaba.fastjson.JSON;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.w4lle.library.NineGridlayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudentHomeWorkAdapter extends BaseExpandableListAdapter {

    private StudentHomeWorkActivity activity;
    /**
     * Own submissions; this is the middle section, between question and list, and is shown only
     * when hasZuoYe is true.
     */
    private List<HomeWorkInfo> myWork;
    /**
     * Other students' submissions; this is the last section, shown only when hasZuoYe is true.
     */
    private List<HomeWorkInfo> list;
    /**
     * Fixed assignments; always the first section, and the only data section when hasZuoYe is
     * false.
     */
    private List<HomeWorkInfo> question;
    private int width;
    /**
     * is_good, is_top, is_question and zuoyeId are overwritten by setTypeAndId on every
     * more-button tap, so they always describe the most recently tapped item.
     */
    private String is_good;
    private String is_top;
    private String is_question;
    private String id;
    private int height;
    private String topApi;
    private String goodApiStr;
    private String topApiStr;
    private String questApiStr;
    private int type;
    private String zuoyeId;
    private String stick = "0";
    /**
     * True shows all three sections; false shows the fixed section plus a single empty-state row
     * after it.
     */
    private boolean hasZuoYe;

    public StudentHomeWorkAdapter(StudentHomeWorkActivity context, List<HomeWorkInfo> list, List<HomeWorkInfo> question, boolean hasZuoYe, List<HomeWorkInfo> myWork) {
        this.activity = context;
        this.list = list;
        this.question = question;
        LogUtils.e("Chien" + list.size());
        // Stores the first element of the array returned by CommonUtils.getWindowParams as width.
        this.width = CommonUtils.getWindowParams(context)[0];
        this.hasZuoYe=hasZuoYe;
        this.myWork=myWork;
        LogUtils.e("Chien:"+hasZuoYe);
    }

    /**
     * Replaces the list references and the mode flag without notifying the view, so the caller
     * must call notifyDataSetChanged afterwards before the list rebinds.
     */
    public void setData(List<HomeWorkInfo> list, List<HomeWorkInfo> question,boolean hasZuoYe,List<HomeWorkInfo> myWork) {
        this.list = list;
        this.question = question;
        this.hasZuoYe=hasZuoYe;
        this.myWork=myWork;

    }

    @Override
    public int getGroupCount() {
        // Example with question 2, myWork 1, list 3: hasZuoYe gives 6 groups; otherwise 3 groups,
        // where the third is the empty-state row.
        if(hasZuoYe){
            return question.size() + list.size()+myWork.size();
        }else {
            return question.size()+1;
        }

    }

    /**
     * The index mapping here must stay in step with getGroupCount and getGroupView, which each
     * repeat the same section arithmetic.
     */
    @Override
    public HomeWorkInfo getGroup(int groupPosition) {
        // 依次为 固定作业、我的作业、学生作业
        if(hasZuoYe){
            // With question null the sections start at myWork; e.g. with myWork 2, position 3 maps
            // to list index 1.
            if (question==null){
                if (groupPosition<myWork.size()){
                    return myWork.get(groupPosition);
                }else {
                    return list.get(groupPosition - myWork.size());
                }
            }else {
                if (groupPosition < question.size()) {
                    return question.get(groupPosition);
                } else if (groupPosition < question.size() + myWork.size()) {
                    return myWork.get(groupPosition - question.size());
                } else {
                    return list.get(groupPosition - question.size() - myWork.size());
                }
            }
        }else {
            if (groupPosition < question.size()) {
                return question.get(groupPosition);
            } else {

                // Position question.size() is the empty-state row, which has no data item.
                return null;
            }
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so an id does not follow its item
        // when the lists change.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        final HomeWorkInfo info;
        if(hasZuoYe){
            // Here an empty fixed section counts as absent, so offsets start at myWork.
            if (question==null || question.size()==0){
                if(groupPosition<myWork.size()){
                    info = myWork.get(groupPosition);
                }else {
                    info=list.get(groupPosition-myWork.size());
                }
            }else {
                if (groupPosition < question.size()) {
                    info = question.get(groupPosition);
                    LogUtils.e("Chien:"+hasZuoYe);
                } else if (groupPosition < question.size() + myWork.size()) {
                    info = myWork.get(groupPosition - question.size());
                    LogUtils.e("Chien:"+hasZuoYe);
                } else {
                    info = list.get(groupPosition - question.size() - myWork.size());
                }
            }

        }else {
            // info stays null for the empty-state row; the binding below reads info only when the
            // row is not that one.
            if (question==null || question.size()==0){
                info=null;
                LogUtils.e("Chien:"+hasZuoYe);
            }else {
                if (groupPosition < question.size()) {
                    info = question.get(groupPosition);
                    LogUtils.e("Chien:"+hasZuoYe);
                } else {
                    LogUtils.e("Chien:"+hasZuoYe);
                    info = null;
                }
            }
        }
        // A fresh row is inflated on every call and convertView is never reused, so nothing
        // carries over from another item; this is why the bindings below can switch a view in one
        // direction only, e.g. subRedUpdate is made visible but never hidden.
        convertView = LayoutInflater.from(activity).inflate(R.layout.home_work_item, null);
        LinearLayout llTopTitle = CommonUtils.initHolder(R.id.ll_top_title, convertView);
        TextView txtNowTimeTitle = CommonUtils.initHolder(R.id.txt_now_time_title, convertView);
        CircleImageView civHead = CommonUtils.initHolder(R.id.civ_head, convertView);
        TextView todayChildTitle = CommonUtils.initHolder(R.id.today_child_title, convertView);
        TextView tvGoodWork = CommonUtils.initHolder(R.id.tv_good_work, convertView);
        TextView tvTop = CommonUtils.initHolder(R.id.tv_top, convertView);
        TextView tvTime = CommonUtils.initHolder(R.id.tv_time, convertView);

        ImageView imgMore = CommonUtils.initHolder(R.id.img_more, convertView);
        ImageView subRedUpdate= CommonUtils.initHolder(R.id.sub_red_update,convertView);
        TextView tvWorkContent = CommonUtils.initHolder(R.id.tv_work_content, convertView);
        TextView txtFujian = CommonUtils.initHolder(R.id.txt_fujian, convertView);
        NineGridlayout nineGridLayout = CommonUtils.initHolder(R.id.layout_nine_grid, convertView);
        RelativeLayout rlZan = CommonUtils.initHolder(R.id.rl_zan, convertView);
        ImageView tvZan = CommonUtils.initHolder(R.id.tv_zan, convertView);
        TextView tvZanNum = CommonUtils.initHolder(R.id.tv_zan_num, convertView);
        TextView tvZanOne = CommonUtils.initHolder(R.id.tv_zan_1, convertView);
        LinearLayout llToComment = CommonUtils.initHolder(R.id.ll_to_comment, convertView);
        LinearLayout llToShare = (LinearLayout) CommonUtils.initHolder(R.id.ll_to_share, convertView);
        LinearLayout llNormal = CommonUtils.initHolder(R.id.ll_normal, convertView);
        LinearLayout emptyLayout = CommonUtils.initHolder(R.id.empty_layout, convertView);
        LinearLayout llDianping = CommonUtils.initHolder(R.id.ll_dianping, convertView);
        TextView tvCommentSource = CommonUtils.initHolder(R.id.tv_comment_source, convertView);
        TextView tvComment = CommonUtils.initHolder(R.id.tv_comment, convertView);

        // The empty-state row is the position right after the fixed section when hasZuoYe is
        // false.
        if (!hasZuoYe && groupPosition == question.size() ) {
            emptyLayout.setVisibility(View.VISIBLE);
            llNormal.setVisibility(View.GONE);
        } else {
            // Final copy of info that the click listeners below capture.
            final HomeWorkInfo newSubInfo=info;
            llToShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.share(newSubInfo.getId());
                }
            });
            LogUtils.e("Chien:"+question+","+question.size());
            // The red update marker appears when the item's is_question value is "1".
            if ("1" .equals(info.getIs_question())){
                subRedUpdate.setVisibility(View.VISIBLE);
            }
            // A header sits on the first row of each section; e.g. question 2 and myWork 1 put
            // headers at positions 0, 2 and 3.
            if (question!=null && question.size()>0){
                if (groupPosition == 0) {
                    LogUtils.e("chien:");
                    llTopTitle.setVisibility(View.VISIBLE);
                    txtNowTimeTitle.setText(R.string.txt_fix_work);
                } else if (groupPosition == question.size()) {
                    LogUtils.e("chien:");
                    llTopTitle.setVisibility(View.VISIBLE);
                    txtNowTimeTitle.setText("我提交的作业");
                } else if (groupPosition == question.size() + myWork.size()) {
                    LogUtils.e("chien:");
                    llTopTitle.setVisibility(View.VISIBLE);
                    txtNowTimeTitle.setText(R.string.txt_student_work);
                } else {
                    llTopTitle.setVisibility(View.GONE);
                }
            }else {
                // With no fixed assignments, own work starts at 0 and the students' section starts
                // at myWork.size().
                if (groupPosition == 0) {
                    LogUtils.e("chien:");
                    llTopTitle.setVisibility(View.VISIBLE);
                    txtNowTimeTitle.setText("我提交的作业");
                }else if (groupPosition == myWork.size()) {
                    LogUtils.e("chien:");
                    llTopTitle.setVisibility(View.VISIBLE);
                    txtNowTimeTitle.setText(R.string.txt_student_work);
                }else {
                    LogUtils.e("chien:");
                    llTopTitle.setVisibility(View.GONE);
                }
            }

            ImageLoader.getInstance().displayImage(info.getUserInfo().getHeadimgurl(), civHead, MyApplication.userImgOption);
            todayChildTitle.setText(info.getUserInfo().getNickname());
            tvTime.setText(info.getCreate_time());
            if (!TextUtils.isEmpty(info.getContent())) {
                tvWorkContent.setText(info.getContent());
            } else {
                tvWorkContent.setVisibility(View.GONE);
            }
            // initZan only hides the count or swaps the icon; everything else keeps the defaults
            // of the freshly inflated layout.
            initZan(tvZan, tvZanNum, info);
            tvGoodWork.setVisibility(View.GONE);

            // The pinned marker is shown only when top is "1".
            if ("1".equals(info.getTop())) {

                tvTop.setVisibility(View.VISIBLE);
            } else {
                tvTop.setVisibility(View.GONE);
            }
            // Collects the URL of each cdn entry, in order; the same list feeds the grid and the
            // full-screen viewer.
            final List<String> urlList = new ArrayList<String>();
            for (int i = 0; i < info.getCdn().size(); i++) {
                urlList.add(info.getCdn().get(i).getUrl());
            }

            final NineLayoutAdapter adapter = new NineLayoutAdapter(activity, urlList);
            final NineGridlayout layout_nine_grid = nineGridLayout;
            layout_nine_grid.setAdapter(adapter);
            layout_nine_grid.setOnItemClickListerner(new NineGridlayout.OnItemClickListerner() {
                @Override
                public void onItemClick(View v, int position) {
                    //防止快速点击两次
                    if (activity.preventDoubleClick) {
                        return;
                    }
                    // The flag lives on the activity, so one tap blocks taps on the images of
                    // every row; this listener sets it and never clears it.
                    activity.preventDoubleClick = true;
                    List<String> listUrl = urlList;
                    int size = listUrl.size();
                    ArrayList<Rect> bounds = new ArrayList<>();
                    // Records the on-screen rectangle of each grid child, one per URL, and passes
                    // them as bounds along with the URL array and the tapped index.
                    for (int i = 0; i < size; i++) {
                        Rect bound = new Rect();
                        layout_nine_grid.getChildAt(i).getGlobalVisibleRect(bound);
                        bounds.add(bound);
                    }
                    Intent intent = new Intent(activity, PhotoActivity.class);
                    int listLength = listUrl.size();
                    String[] urls = new String[listLength];
                    for (int i = 0; i < listLength; i++) {
                        urls[i] = listUrl.get(i);
                    }
                    intent.putExtra("imgUrls", urls);
                    intent.putExtra("index", position);
                    intent.putExtra("bounds", bounds);
                    activity.startActivity(intent);
                    // Passing 0 for both animations replaces the default activity transition with
                    // none.
                    activity.overridePendingTransition(0, 0);
                }


            });

            // Only the first comment is shown, as the nickname plus a colon, followed by the
            // content.
            if (info.getComments() != null && info.getComments().size() > 0) {
                llDianping.setVisibility(View.VISIBLE);
                // The comments are turned into text with String.valueOf and then parsed again by
                // fastjson into HomeCommentInfo objects.
                List<HomeCommentInfo> infoParseArray = JSON.parseArray(String.valueOf(info.getComments()), HomeCommentInfo.class);
                tvCommentSource.setText(infoParseArray.get(0).getUserInfo().getNickname() + ":");
                tvComment.setText(infoParseArray.get(0).getContent());

            } else {
                llDianping.setVisibility(View.GONE);
            }


            // Only the first attached file is offered, through the share-or-download sheet.
            if (info.getFile() != null && info.getFile().size() > 0) {
                txtFujian.setVisibility(View.VISIBLE);
                final CdnInfo fileInfo = info.getFile().get(0);

                txtFujian.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        shareOrDownload(fileInfo.getUrl());
                    }
                });
            } else {
                txtFujian.setVisibility(View.GONE);
            }

            rlZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an item that is already praised only shows a toast and sends no
                    // request.
                    if (!newSubInfo.isIsPraise()) {
                        setLLayoutZan(newSubInfo, groupPosition);
                    } else {
                        ToastUtils.show(activity, "已经赞过啦");
                    }
                }
            });
            llToComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoUtils.gotoHomeWorkDetail(activity, newSubInfo.getId(), false);
                }
            });
            imgMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's flags and id must be stored before the menu opens, because
                    // toDeleteWork reads zuoyeId from the adapter fields and not from this item.
                    setTypeAndId(newSubInfo);
                    ActionSheetDialogNoTitle();
                }
            });
        }

        return convertView;
    }

    // 处理 分享 下载
    private void shareOrDownload(final String url) {
        // Sheet positions follow this array: 0 shares the file URL as the link of a share card, 1
        // downloads it; the dialog is dismissed after either choice.
        final String[] stringItems = {"分享附件", "下载附件"};
        final ActionSheetDialog dialog = new ActionSheetDialog(activity, stringItems, null);
        dialog.isTitleShow(false).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:// 分享文件
                        activity.setShareContent("http://cdn.example/upload/share_logo.png", "分享附件", "点击可下载附件", url, null);
                        break;
                    case 1:// 下载文件
                        DownloadTask downloadTask = new DownloadTask(activity, true, null, "");
                        // The download task receives the single attachment URL as its only
                        // argument.
                        downloadTask.execute(new String[]{url});
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * The reply marks the tapped item itself, so lists reloaded while the request is pending are
     * not touched.
     */
    public void setLLayoutZan(HomeWorkInfo newSubInfo, final int position) {
        // Sends _c zuoye and _a praise with the item's id; commentId is always 0 here.
        HashMap<String, String> param = new HashMap<>();
        param.put("_c", "zuoye");
        param.put("_a", "praise");
        param.put("zuoyeId", newSubInfo.getId());
        param.put("commentId", "0");
        final HomeWorkInfo finalInfo = newSubInfo;
        activity.sendRetrofitPost(param, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(final MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    ToastUtils.show(activity, "点赞成功");
                    // The count is the item's count at tap time plus one, and notifyDataSetChanged
                    // rebinds the row with the praised icon.
                    finalInfo.setIsPraise(true);
                    finalInfo.setPraiseCount(finalInfo.getPraiseCount() + 1);
                    notifyDataSetChanged();
                } else {
                    // When the status is false, the server's message is shown and the item stays
                    // unchanged.
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // A failure shows a toast only when the message is non-empty.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    private void initZan(ImageView tv_zan, TextView tv_zan_num, HomeWorkInfo newSubInfo) {
        // A count of 0 or less hides the number entirely.
        if (newSubInfo.getPraiseCount() > 0) {
            tv_zan_num.setText(String.valueOf(newSubInfo.getPraiseCount()));
        } else {
            tv_zan_num.setVisibility(View.GONE);
        }
        if (newSubInfo.isIsPraise()) {
            tv_zan.setImageResource(R.drawable.img_home_zaned);
        }
    }

    @Override
    public ClassifyInfo getChild(int groupPosition, int childPosition) {
        // No group has children (getChildrenCount is 0), so the child methods have nothing to
        // return.
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        return null;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        return 0;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void setTypeAndId(HomeWorkInfo newSubInfo) {
        // Copies the tapped item's flags and id into the shared fields, replacing those of any
        // earlier item.
        is_good = newSubInfo.getIs_good();
        is_top = newSubInfo.getTop();
        is_question = newSubInfo.getIs_question();
        zuoyeId = newSubInfo.getId();
    }

    private void ActionSheetDialogNoTitle() {
        topApiStr = "TOP";
        goodApiStr = "GOOD";
        questApiStr = "QUEST";
        // The sheet offers one action, so position 0 is the only case that does anything.
        String[] stringItems = new String[]{"删除作业"};

        final ActionSheetDialog dialog = new ActionSheetDialog(activity, stringItems, null);
        dialog.isTitleShow(false).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:// 删除作业
                        toDeleteWork();
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    private void toDeleteWork() {
        // Deletes the item whose id setTypeAndId stored last; the adapter does not remove the row
        // itself.
        HashMap<String, String> param = new HashMap<>();
        param.put("_c", "zuoye");
        param.put("_a", "del");
        param.put("object", "ZUOYE");
        param.put("id", zuoyeId);
        activity.sendRetrofitPost(param, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(final MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    ToastUtils.show(activity, "删除作业成功");
                    // 删除成功后刷新页面

                    activity.getSelectChapter();

                } else {
                    // When the status is false, only the server's message is shown and no reload
                    // happens.
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

}
