/*
 * Drives the RecyclerView on the assignment detail screen. It lays out one list from a
 * HomeWorkInfo and two comment lists: a title row, one row per image, an optional attachment row,
 * the teacher-review comments, the ordinary comments and a loading footer. getItemCount and
 * getItemViewType define this row order, and onBindViewHolder reverses it by subtracting the rows
 * before a comment to find its list index, so the three must change together. The title menu and
 * each comment menu send server requests through the host activity, which reloads its data with
 * getMyData after success. Fields filled by setTypeAndId are read later by the menu handler and
 * setSubscribe, so that call must come first.
 */
package cn.alrano.m.adapter;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.UrlConfig;
import cn.alrano.m.activity.DownloadTask;
import cn.alrano.m.activity.HomeWorkDeatilActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.CdnInfo;
import cn.alrano.m.model.HomeCommentInfo;
import cn.alrano.m.model.HomeWorkInfo;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.RequesNetUtil;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;
import cn.alrano.m.views.CircleImageView;
import cn.alrano.m.views.PhotoActivity;
import cn.alrano.m.views.SeekbarWithThumbTouch;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeWorkDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements UrlConfig {
  public static class ItemTitleHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.today_child_title)
    TextView today_child_title;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.tv_good_work)
    TextView tv_good_work;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_work_content)
    TextView tv_work_content;

    ItemTitleHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public static class ItemCommentHolder extends RecyclerView.ViewHolder {
    /**
     * Section header shown only above the first review and the first ordinary comment;
     * onBindViewHolder toggles it for each position.
     */
    @BindView(R.id.ll_top_title)
    LinearLayout ll_top_title;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.today_child_title)
    TextView today_child_title;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.tv_dianping)
    TextView tv_dianping;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_work_content)
    TextView tv_work_content;
    @BindView(R.id.tv_comment_source)
    TextView tv_comment_source;
    @BindView(R.id.txt_comment_count)
    TextView txt_comment_count;

    ItemCommentHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public static class ItemFooterHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv)
    TextView tv_loading;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    @BindView(R.id.mFooter)
    LinearLayout mFooter;

    ItemFooterHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public static class ItemImageHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.img_detail)
    ImageView img_detail;

    ItemImageHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public static class ItemFujianHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_fujian)
    TextView txt_fujian;

    ItemFujianHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  private String alid;
  private String url = "";
  private String duration;
  public SeekbarWithThumbTouch seek_play;
  public TextView txt_time_total;
  /**
   * Host activity; the adapter uses its request, share, reload and double-click flag members, so
   * it must be this activity type and not a plain Context.
   */
  private HomeWorkDeatilActivity context;
  public List<StoryInfo> storyInfos;
  private String read_id;
  private JSONArray jsonArray;
  private String tempMessageJson;
  private String tempJson;
  /**
   * Holds the tapped assignment's flags and id plus the request type strings; filled by
   * setTypeAndId and ActionSheetDialogNoTitle, then read when a menu item is chosen and again when
   * its request succeeds.
   */
  private String is_good, is_top, topApi, topApiStr, goodApiStr, questApiStr, zuoyeId, is_question;
  /**
   * "1" to switch a flag on, "0" to switch it off, chosen from the current flag just before
   * setSubscribe sends it.
   */
  private String act;
  /**
   * "1" means no more comments remain, which switches the footer from the spinner to the
   * completion text.
   */
  private String is_end;
  /**
   * Fixed in the constructor; onBindViewHolder uses it for comment offsets, while getItemCount and
   * getItemViewType recheck zuoye's file list on each call.
   */
  private boolean hasFile = false;

  private TextView txt_content;
  private final LayoutInflater mLayoutInflater;
  private HomeWorkInfo zuoye;
  private List<HomeCommentInfo> dianpingCommentInfos;//点評
  private List<HomeCommentInfo> homeCommentInfos;//留言

  /**
   * Stores the caller's comment lists by reference, so row counts follow later changes to those
   * lists once the adapter is notified.
   */
  public HomeWorkDetailAdapter(HomeWorkDeatilActivity context, HomeWorkInfo zuoye,
                               String is_end, List<HomeCommentInfo> homeCommentInfos, List<HomeCommentInfo> dianpingCommentInfos) {
    this.context = context;
    this.zuoye = zuoye;
    this.is_end = is_end;
    this.homeCommentInfos = homeCommentInfos;
    this.dianpingCommentInfos = dianpingCommentInfos;
    mLayoutInflater = LayoutInflater.from(context);
    // Screen width in pixels, used to size image rows edge to edge.
    windowWidth = context.getResources().getDisplayMetrics().widthPixels;
    mBulletGapWidth = context.getResources().getDimensionPixelOffset(R.dimen.bullet_gap_width);

    // An attachment exists when the file list is non-null and non-empty; only then is there an
    // extra row after the images.
    if (zuoye.getFile() != null && zuoye.getFile().size() > 0) {
      hasFile = true;
    }
  }


  private AlbumInfo albumInfo = null;
  private List<AlbumInfo> albumInfos = new ArrayList<>();

  private void setData() {
  }

  private final int mBulletGapWidth;
  private final int windowWidth;

  /**
   * View types 0 to 4 match the values getItemViewType returns; an unknown type falls back to the
   * title layout.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 0://标题+文字部分
        return new ItemTitleHolder(mLayoutInflater.inflate(
            R.layout.home_detail_top, parent, false));
      case 1://图片部分
        return new ItemImageHolder(mLayoutInflater.inflate(
            R.layout.home_detail_img, parent, false));
      case 2://附件部分
        return new ItemFujianHolder(mLayoutInflater.inflate(
            R.layout.home_detail_fujian, parent, false));
      case 3://点评+评论部分
        return new ItemCommentHolder(mLayoutInflater.inflate(
            R.layout.home_comment_item, parent, false));
      case 4://footerview加载更多
        return new ItemFooterHolder(mLayoutInflater.inflate(
            R.layout.footer, parent, false));
      default:
        return new ItemTitleHolder(mLayoutInflater.inflate(
            R.layout.home_detail_top, parent, false));
    }
  }

  /**
   * Each branch binds one row kind; image and comment rows derive their data index from the
   * adapter position, using the same layout that getItemCount counts.
   */
  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof ItemTitleHolder) {
      ImageLoader.getInstance().displayImage(zuoye.getUserInfo().getHeadimgurl(),
          ((ItemTitleHolder) holder).civ_head, MyApplication.userImgOption);
      ((ItemTitleHolder) holder).today_child_title.setText(zuoye.getUserInfo().getNickname());
      ((ItemTitleHolder) holder).tv_time.setText(zuoye.getCreate_time());
      ((ItemTitleHolder) holder).tv_work_content.setText(zuoye.getContent());
      ((ItemTitleHolder) holder).img_more.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Caches this assignment's flags so the menu can build its labels and actions from them.
          setTypeAndId(zuoye);
          ActionSheetDialogNoTitle();
        }
      });
      // The excellent-work badge is hidden for non-teachers or when the flag is "0"; the top badge
      // is hidden when top is "0".
      if (!UserUtil.isTeacher(context) || "0".equals(zuoye.getIs_good())) {
        ((ItemTitleHolder) holder).tv_good_work.setVisibility(View.GONE);
      }
      if ("0".equals(zuoye.getTop())) {
        ((ItemTitleHolder) holder).tv_top.setVisibility(View.GONE);
      }
    } else if (holder instanceof ItemImageHolder) {
      // Forces the image to full screen width with wrap-content height, and caps its height at
      // five times the screen width.
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
      ((ItemImageHolder) holder).img_detail.setLayoutParams(lp);
      ((ItemImageHolder) holder).img_detail.setMaxWidth(windowWidth);  // 最大时不超过屏幕宽度
      ((ItemImageHolder) holder).img_detail.setMaxHeight(windowWidth * 5);
      // Image rows start at position 1, so position minus one is the index into the CDN list; e.g.
      // position 3 shows the third image, index 2.
      ImageLoader.getInstance().displayImage(zuoye.getCdn().get(position - 1).getUrl(), ((ItemImageHolder) holder).img_detail, MyApplication.albumDetailOption);
      ((ItemImageHolder) holder).img_detail.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The activity's flag stops a second tap from opening the viewer again; this listener
          // only sets the flag and never clears it.
          if(context.preventDoubleClick)return;
          else context.preventDoubleClick = true;
          // Passes a single URL at index 0 plus the tapped view's on-screen rectangle, so the
          // viewer gets only this image and where it sat on screen.
          ArrayList<Rect> photoBounds = new ArrayList<>();
          Rect bounds = new Rect();
          v.getGlobalVisibleRect(bounds);
          photoBounds.add(bounds);
          Intent intent = new Intent(context, PhotoActivity.class);
          intent.putExtra("imgUrls", new String[]{zuoye.getCdn().get(position - 1).getUrl()});
          intent.putExtra("index", 0);
          intent.putExtra("bounds", photoBounds);
          context.startActivity(intent);
          // Turns off the default activity transition.
          context.overridePendingTransition(0, 0);
        }
      })
      ;
    } else if (holder instanceof ItemFujianHolder) {
      // Only the first attachment is offered; tapping the row opens the share-or-download sheet
      // for its URL.
      final CdnInfo fileInfo = zuoye.getFile().get(0);
      ((ItemFujianHolder) holder).txt_fujian.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          shareOrDownload(fileInfo.getUrl());
        }
      });
    } else if (holder instanceof ItemCommentHolder) {
    // Section headers: without an attachment the first comment row is at cdn size + 1. With
    // reviews present, the first review row gets the teacher-review header and the row after the
    // last review gets the comment header. E.g. two images, no attachment and one review: position
    // 3 shows the review header and position 4 the comment header.
    if (!hasFile) {
      if(dianpingCommentInfos.size() > 0) {
        if (  position == zuoye.getCdn().size() + 1) {
          LogUtils.e("mutil:"+position);
          ((ItemCommentHolder) holder).ll_top_title.setVisibility(View.VISIBLE);
          ((ItemCommentHolder) holder).tv_dianping.setText("教师点评");
        } else if(position == zuoye.getCdn().size() + 1+dianpingCommentInfos.size()){
          ((ItemCommentHolder) holder).ll_top_title.setVisibility(View.VISIBLE);
          ((ItemCommentHolder) holder).tv_dianping.setText("评论");
        }else {
          ((ItemCommentHolder) holder).ll_top_title.setVisibility(View.GONE);
        }
      }else {
        // With no reviews, only the first comment row shows the header, and its text is not set
        // here.
        if (position  == zuoye.getCdn().size() + 1) {
          LogUtils.e("mutil:"+position);
          ((ItemCommentHolder) holder).ll_top_title.setVisibility(View.VISIBLE);
        }else {
          ((ItemCommentHolder) holder).ll_top_title.setVisibility(View.GONE);
        }
      }
    } else {
      // Same rule, shifted one row later for the attachment row.
      if(dianpingCommentInfos.size() > 0) {
        if (position == zuoye.getCdn().size()  + 2) {
          LogUtils.e("mutil:"+position);
          ((ItemCommentHolder) holder).ll_top_title.setVisibility(View.VISIBLE);
          ((ItemCommentHolder) holder).tv_dianping.setText("教师点评");
        } else if(position == zuoye.getCdn().size() + 2+dianpingCommentInfos.size()){
          ((ItemCommentHolder) holder).ll_top_title.setVisibility(View.VISIBLE);
          ((ItemCommentHolder) holder).tv_dianping.setText("评论");
        }else {
          ((ItemCommentHolder) holder).ll_top_title.setVisibility(View.GONE);
        }
      }else {
        if (position == zuoye.getCdn().size() + 2) {
          LogUtils.e("mutil:"+position);
          ((ItemCommentHolder) holder).ll_top_title.setVisibility(View.VISIBLE);
        }else {
          ((ItemCommentHolder) holder).ll_top_title.setVisibility(View.GONE);
        }
      }
    }
      // Maps position to a list index. Rows before the first comment are the title, the images
      // and, if present, the attachment; reviews come next, then ordinary comments. E.g. two
      // images, no attachment, one review: position 3 gives review index 0, and position 5 gives
      // comment index 5 - 1 - 2 - 1 = 1.
      int comPos;
      HomeCommentInfo commentInfo;
      if (!hasFile) {//如果没附件
        if (position  < zuoye.getCdn().size() + 1 + dianpingCommentInfos.size()) {//position在图片的个数+1加点评个数里
          comPos = position - 1 - zuoye.getCdn().size();
          commentInfo = dianpingCommentInfos.get(comPos);
        } else {
          comPos = position - 1 - zuoye.getCdn().size() - dianpingCommentInfos.size();
          commentInfo = homeCommentInfos.get(comPos);
        }
      } else {//如果有附件
        // Same mapping offset by the attachment row; e.g. two images, an attachment and no
        // reviews: position 4 gives comment index 4 - 2 - 2 - 0 = 0.
        if (position < zuoye.getCdn().size() + 2 + dianpingCommentInfos.size()) {//position在图片的个数+2加点评个数里
          comPos = position - 2 - zuoye.getCdn().size();
          commentInfo = dianpingCommentInfos.get(comPos);
        } else {
          comPos = position - 2 - zuoye.getCdn().size() - dianpingCommentInfos.size();
          commentInfo = homeCommentInfos.get(comPos);
        }
      }

      ImageLoader.getInstance().displayImage(commentInfo.getUserInfo().getHeadimgurl(),
          ((ItemCommentHolder) holder).civ_head, MyApplication.userImgOption);
      ((ItemCommentHolder) holder).today_child_title.setText(commentInfo.getUserInfo().getNickname());
      ((ItemCommentHolder) holder).tv_time.setText(commentInfo.getCreate_time());
      ((ItemCommentHolder) holder).tv_work_content.setText(commentInfo.getContent());
      // The reply list is turned into its string form and parsed back as a JSON array of
      // HomeCommentInfo; only the first reply's content is shown as the quoted source.
      if (commentInfo.getComments() != null && commentInfo.getComments().size() > 0) {
        List<HomeCommentInfo> messages = JSON.parseArray((String.valueOf(commentInfo.getComments())), HomeCommentInfo.class);
        ((ItemCommentHolder) holder).tv_comment_source.setVisibility(View.VISIBLE);
        ((ItemCommentHolder) holder).tv_comment_source.setText(messages.get(0).getContent());
      } else {
        ((ItemCommentHolder) holder).tv_comment_source.setVisibility(View.GONE);
      }
      // Final copies let the anonymous listeners capture the comment picked for this position.
      final HomeCommentInfo finalCommentInfo = commentInfo;
      ((ItemCommentHolder) holder).tv_work_content.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Opens the leave-word screen through GoUtils with this assignment's id, the comment's
          // id and the given request code.
          GoUtils.gotoHomeWorkLeaveWord(context, zuoye.getId(), finalCommentInfo.getId(), 50110);
        }
      });

      final HomeCommentInfo finalCommentInfo1 = commentInfo;
      ((ItemCommentHolder) holder).img_more.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The comment menu goes straight to deletion with object type COMMENT.
          toDeleteWork("COMMENT", finalCommentInfo1.getId());
        }
      });
    } else if (holder instanceof ItemFooterHolder) {
      // "1" shows the completion text; any other value, including null, shows the spinner and
      // loading text.
      if ("1".equals(is_end)) {
        ((ItemFooterHolder) holder).tv_loading.setVisibility(View.GONE);
        ((ItemFooterHolder) holder).progress.setVisibility(View.GONE);
        ((ItemFooterHolder) holder).tv_complete.setVisibility(View.VISIBLE);
      } else {
        ((ItemFooterHolder) holder).tv_loading.setVisibility(View.VISIBLE);
        ((ItemFooterHolder) holder).progress.setVisibility(View.VISIBLE);
        ((ItemFooterHolder) holder).tv_complete.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Must run before ActionSheetDialogNoTitle, whose labels and actions read these fields.
   */
  private void setTypeAndId(HomeWorkInfo newSubInfo) {
    is_good = newSubInfo.getIs_good();
    is_top = newSubInfo.getTop();
    is_question = newSubInfo.getIs_question();
    zuoyeId = newSubInfo.getId();
  }

  /**
   * Offers share or download for an attachment URL; the sheet is dismissed after either item.
   */
  private void shareOrDownload(final String url) {
    String[] moreLabel = new String[]{"分享附件", "下载附件"};
    final ActionSheetDialog dialog = new ActionSheetDialog(context, moreLabel, null);
    dialog.isTitleShow(false).show();
    dialog.setOnOperItemClickL(new OnOperItemClickL() {
      @Override
      public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
          case 0://Share
            // Shares the attachment URL through the activity with a fixed icon image, title and
            // description.
            context.setShareContent("http://cdn.example/upload/20160526/18/18b69081e6fd2699896be7876a8818c4.png", "分享附件", "点击可下载附件", url, null);
            break;
          case 1:
            // Starts a DownloadTask on the attachment URL.
            DownloadTask dt = new DownloadTask(context, true, null, "");
            dt.execute(url);
            break;
        }
        dialog.dismiss();
      }
    });
  }

  /**
   * Builds the assignment menu. Each label flips between set and cancel depending on whether its
   * cached flag is "0", and the fourth item deletes the assignment.
   */
  private void ActionSheetDialogNoTitle() {
    String setTop = "0".equals(is_top) ? "设置置顶" : "取消置顶";
    String setGood = "0".equals(is_good) ? "优秀作业" : "取消优秀作业";
    String setSet = "0".equals(is_question) ? "布置作业" : "取消布置作业";
    topApiStr = "TOP";
    goodApiStr = "GOOD";
    questApiStr = "QUEST";
    String[] submitLabel = new String[]{setTop, setGood, setSet, "删除作业"};
    final ActionSheetDialog dialog = new ActionSheetDialog(context, submitLabel, null);
    dialog.isTitleShow(false).show();
    dialog.setOnOperItemClickL(new OnOperItemClickL() {
      @Override
      public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items 0 to 2 pick the request type and set act to the opposite of the current flag, then
        // pass the item position to setSubscribe, which uses it to choose the success message.
        // E.g. is_top "0" sends type TOP with act "1".
        switch (position) {
          case 0:
            topApi = topApiStr;
            if ("0".equals(is_top)) {
              act = "1";
            } else {
              act = "0";
            }
            setSubscribe(zuoyeId, position);
            break;
          case 1:
            if ("0".equals(is_good)) {
              act = "1";
            } else {
              act = "0";
            }
            topApi = goodApiStr;
            setSubscribe(zuoyeId, position);
            break;
          case 2:
            if ("0".equals(is_question)) {
              act = "1";
            } else {
              act = "0";
            }
            topApi = questApiStr;
            setSubscribe(zuoyeId, position);
            break;
          case 3:
            toDeleteWork("ZUOYE", zuoyeId);
            break;
        }
        dialog.dismiss();
      }
    });
  }

  /**
   * Asks the server to delete either an assignment (ZUOYE) or a comment (COMMENT) by id. On
   * success it shows a toast and reloads the activity's data; otherwise it shows the server
   * message.
   */
  private void toDeleteWork(String type, String  id) {
    HashMap<String, String> params = new HashMap<>();
    params.put("_c", "zuoye");
    params.put("_a", "del");
    params.put("object", type);
    params.put("id", id);
    context.sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>() {
      @Override
      public void onSuccess(final MyHttpInfo respInfo) {
        if (respInfo.getStatus()) {
          ToastUtils.show(context, "删除成功");
          context.getMyData();
        } else {
          ToastUtils.show(context, respInfo.getMsg());
        }
      }

      @Override
      public void onFailure(Exception error, String msg) {
        // Failures show a toast only when a message is present.
        if(!TextUtils.isEmpty(msg)) {
          ToastUtils.show(context, msg);
        }
      }
    });
  }

  /**
   * Sends the state change using topApi and act, which the menu handler sets just before this
   * call.
   */
  private void setSubscribe(final String zuoyeId, final int position) {
    HashMap<String, String> params = new HashMap<>();
    params.put("_c", "zuoye");
    params.put("_a", "setState");
    params.put("type", topApi);
    params.put("zuoyeId", zuoyeId);
    params.put("act", act);
    RequesNetUtil.submitDataWithPost(context, params, new RequesNetUtil.RequestSuccessCallback() {
      @Override
      public void onSuccess(String data) {
        // The flags still hold the values from before the request, so "0" here means the item was
        // just switched on.
        switch (position) {
          case 0:
            topApi = topApiStr;
            if ("0".equals(is_top)) {
              ToastUtils.show(context, "置顶成功");
            } else {
              ToastUtils.show(context, "取消置顶成功");
            }
            break;
          case 1:
            if ("0".equals(is_good)) {
              ToastUtils.show(context, "设置优秀作业成功");
            } else {
              ToastUtils.show(context, "取消优秀作业成功");
            }
            break;
          case 2:
            if ("0".equals(is_question)) {
              ToastUtils.show(context, "布置作业成功");
            } else {
              ToastUtils.show(context, "取消布置作业成功");
            }
            break;
        }
        // Reloads so the badges and menu labels reflect the new state.
        context.getMyData();
      }
    });
  }

  /**
   * The checks run in order: position 0 is the title and the last position is the footer.
   * Positions 1 through cdn size are images, cdn size + 1 is the attachment when files exist, and
   * every remaining row is a comment.
   */
  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return 0;
    } else if (position == getItemCount() - 1) {//最后1个是footview
      return 4;
    } else if (position < zuoye.getCdn().size()+1 ) {//图片
      return 1;
    } else if (zuoye.getFile() != null && zuoye.getFile().size() > 0 && position < zuoye.getCdn().size() + 2) {//附件
      return 2;
    } else {//点评+评论
      return 3;
    }
  }



  /**
   * Counts the title and footer (2), the images and both comment lists, plus one for the
   * attachment row. E.g. three images, an attachment, one review and four comments give 3 + 3 + 4
   * + 1 = 11.
   */
  @Override
  public int getItemCount() {
    if (zuoye.getFile() != null && zuoye.getFile().size() > 0) {//如果有附件
      return zuoye.getCdn().size() + 3 + homeCommentInfos.size()+dianpingCommentInfos.size();
    } else {
      return zuoye.getCdn().size() + 2 +homeCommentInfos.size()+dianpingCommentInfos.size();
    }
  }

  private String scale = "1";

  public void setScale(String scale) {
    this.scale = scale;
  }

  private HashMap<Integer, Integer> selector = new HashMap<Integer, Integer>();

  public int pos = 0;
  public int pos_change = 0;
  public int i = 1;


  private List<Float> titleSize = new ArrayList<Float>() {
    {
      add(15f);
      add(20f);
      add(23f);
    }
  };

  private int webheight = 0;

  /**
   * Updates the end flag and rebinds every row so the footer switches state.
   */
  public void setIsEnd(String is_end) {
    this.is_end = is_end;
    notifyDataSetChanged();
  }

  private boolean isFirstFresh = false;

}
