/*
 * Lets a user pick up to nine pictures, type a text and publish them as homework for the lesson
 * and chapter passed in the intent. Pressing publish asks the server for a bucket, an endpoint and
 * temporary credentials. It then builds an OSS client and uploads the pictures one at a time, each
 * upload starting the next from its success callback. After the last picture it posts the text and
 * the comma-joined object keys to the server. mPicList, mObjectList, successPath, number and cdn
 * are shared across these callbacks, so a publish relies on initOss resetting them before the
 * first upload.
 */
package cn.alrano.m.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.alrano.m.R;
import cn.alrano.m.imagepick.GridViewAdapter;
import cn.alrano.m.imagepick.PictureSelectorConfig;
import cn.alrano.m.imagepick.PlusImageActivity;
import cn.alrano.m.model.CredentialInfo;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.RequesNetUtil;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lidroid.xutils.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublishWorkActivity extends BaseActivity {
    /**
     * Used only as a log tag.
     */
    private static final String TAG = "MainActivity";
    /**
     * Local paths of the chosen pictures, in the order they are shown and uploaded.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Object keys built in initOss; entry i is the key for picture i in mPicList.
     */
    private ArrayList<String> mObjectList = new ArrayList<>();
    private Context mContext;
    private GridViewAdapter mGridViewAddImgAdapter;
    private LinearLayout scroll_view;
    private OSS oss;
    private GridView gridView;
    private LinearLayout ll_pic;
    private ImageView img_photo;
    private ImageView img_pic;
    private CredentialInfo credentialInfo;
    private JSONObject sts;
    private String lessonId;
    private String chapterId;
    private String feedback; //作业
    private String bucket;
    private String endpoint;
    private int teacher_id;
    private int app_adminid;
    /**
     * Object keys of the pictures uploaded so far in this attempt; submitZuoYe joins them into
     * cdn.
     */
    List<String> successPath = new ArrayList<>();
    /**
     * Comma-joined object keys sent to the server; it must be emptied before each attempt because
     * submitZuoYe only appends to it.
     */
    String cdn = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.publish_work);

        //lessonId，chapterId
        if (getIntent().hasExtra("lessonId")) {
            lessonId = getIntent().getStringExtra("lessonId");
        }
        if (getIntent().hasExtra("chapterId")) {
            chapterId = getIntent().getStringExtra("chapterId");
        }
        mContext = this;

        gridView = (GridView) findViewById(R.id.gridView);


        initTopView();
        initGridView();
    }

    private void initTopView() {
        initGoBack("返回", null);
        setTitle("发布作业");

        scroll_view = (LinearLayout) getView(R.id.scroll_view);
        ll_pic = (LinearLayout) getView(R.id.ll_pic);
        img_photo = (ImageView) getView(R.id.img_photo);
        img_pic = (ImageView) getView(R.id.img_pic);
        EditText et_feedback = (EditText) getView(R.id.et_feedback);

        // The loading dialog shown by getSTS stays up until either an upload fails or the final
        // submit succeeds.
        initRightText("发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先上传到阿里云，然后把图片地址保存到cdn上面
                UserUtil.getToken(activity);
                feedback = et_feedback.getText().toString().trim();
                getSTS();
            }
        });

        ll_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remaining slots, e.g. with 4 pictures chosen the picker allows 5 more.
                selectPic(9 - mPicList.size());
            }
        });
    }


    /**
     * 获取阿里云密钥STS
     */
    private void getSTS() {
        activity.showLoading("正在上传中...");
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "zuoye");
        params.put("_a", "getSts");
        // Only a success callback is given here, so initOss runs only once the server has
        // answered.
        RequesNetUtil.submitDataWithPost(PublishWorkActivity.this, params, new RequesNetUtil.RequestSuccessCallback() {
            @Override
            public void onSuccess(String data) {
                // The reply is expected to hold bucket, endpoint and an sts string whose
                // Credentials object maps onto CredentialInfo; a missing sts or Credentials key
                // would make the later getString calls fail on null.
                JSONObject statesJsonObject = JSON.parseObject(data);

                bucket = statesJsonObject.getString("bucket");
                LogUtils.e("Chien" + bucket);
                endpoint = statesJsonObject.getString("endpoint");
                LogUtils.e("Chien" + bucket + "," + endpoint);

                sts = JSON.parseObject(statesJsonObject.getString("sts"));
                LogUtils.e("Chien" + bucket);

                credentialInfo = JSON.parseObject(sts.getString("Credentials"), CredentialInfo.class);

                LogUtils.e("Chien" + bucket);

                initOss();
            }
        });
    }

    /**
     * Counts how many uploads have been started; it is also the index of the next picture to
     * upload.
     */
    int number;

    /**
     * The first argument is the object key from mObjectList and the second the local file from
     * mPicList, matching PutObjectRequest's key-then-file order. With 3 pictures, number goes 0→1
     * on the first call, the success callback uploads index 1 (number 2) and then index 2 (number
     * 3). After that 3 ≤ 2 fails, so number returns to 0 and submitZuoYe runs.
     */
    public void asyncPutObjectFromLocalFile(final String filepath, String selectImg1) {
        // Stops the chain once every picture has been started, so an extra call cannot read past
        // the end of the lists.
        if (number == mPicList.size()) {
            return;
        }
        number++;
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucket, filepath, selectImg1);

        // 设置上传过程回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // 异步上传时可以设置回调
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("Chien", "UploadSuccess");
                Log.e("Chien", "上传图片成功");
                Log.d("Chien", result.getETag());
                Log.d("Chien", result.getRequestId());
                LogUtils.e("Chien" + filepath);
                // Records the object key, not a local path, since the first argument of this
                // method is the key.
                successPath.add(filepath);
                if (number <= mPicList.size() - 1) {
                    asyncPutObjectFromLocalFile(mObjectList.get(number), mPicList.get(number));
                } else {
                    number = 0;
                    submitZuoYe();
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("Chien ErrorCode", serviceException.getErrorCode());
                    Log.e("Chien RequestId", serviceException.getRequestId());
                    Log.e("Chien HostId", serviceException.getHostId());
                    Log.e("Chien RawMessage", serviceException.getRawMessage());
                }
                // Runs off the UI thread; the user is told and may publish again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.dismissLoading();
                        ToastUtils.show(activity, "图片上传失败，请重试");
                    }
                });
            }
        });
    }

    private void submitZuoYe() {
        LogUtils.e("Chien:" + cdn);
        // Joins the keys without a trailing comma, e.g. keys a, b and c give "a,b,c"; with no
        // pictures cdn stays empty.
        for (int i = 0; i < successPath.size(); i++) {
            if (i == successPath.size() - 1) {
                cdn += successPath.get(i);
            } else {
                cdn += successPath.get(i) + ",";
            }
        }
        LogUtils.e("Chien:" + cdn);
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "zuoye");
        params.put("_a", "submitZuoye");
        params.put("lessonId", lessonId);
        params.put("channelId", chapterId);
        params.put("title", "");
        params.put("content", feedback);
        params.put("cdn", cdn);
        // Teacher accounts send an extra isQuest flag of 1 with the post.
        if (UserUtil.isTeacher(activity)) {
            params.put("isQuest", "1");
        }
        RequesNetUtil.submitDataWithPost(PublishWorkActivity.this, params, new RequesNetUtil.RequestSuccessCallback() {
            @Override
            public void onSuccess(String data) {
                LogUtils.e("Chien:" + data);
                activity.dismissLoading();
                ToastUtils.show(activity, "发布成功");
                // The result is set before finish so the calling activity receives RESULT_OK, and
                // the homework page is then opened as a new screen.
                setResult(RESULT_OK);
                activity.finish();
                GoUtils.gotoMyHomeWork(activity, lessonId, chapterId);
            }
        });
    }


    private void initOss() {
        // The client signs requests with the temporary key id, secret and security token from the
        // STS reply.
        OSSStsTokenCredentialProvider stsProvider = new OSSStsTokenCredentialProvider(credentialInfo.getAccessKeyId(),
                credentialInfo.getAccessKeySecret(), credentialInfo.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        // Up to 9 concurrent requests, which equals the nine-picture limit, though uploads here
        // run one after another.
        conf.setMaxConcurrentRequest(9); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数
        // oss为全局变量，endpoint是一个OSS区域地址
        OSSLog.enableLog();
        LogUtils.e("Chien" + bucket);
        oss = new OSSClient(getApplicationContext(), endpoint, stsProvider, conf);
        LogUtils.e("Chien" + bucket);
        long timeStamp = System.currentTimeMillis() / 1000;
        LogUtils.e("Chien" + bucket);

        teacher_id = (int) SpUtils.get(activity, "teacher_id", 0, "user");
        app_adminid = (int) SpUtils.get(activity, "app_adminid", 0, "user");
        String uid = (String) SpUtils.get(activity, "uid", "", "user");
        // Gives each picture a distinct key under the lesson and chapter, e.g. lessonId "5",
        // chapterId "2", timestamp 1000 and uid "7" give "zuoye/l5/c2/t_1000_u_7" before the index
        // and suffix are added.
        String objectname_all = "zuoye/l" + lessonId + "/c" + chapterId + "/t_" + timeStamp + "_u_" + uid;

        LogUtils.e("Chien" + (mPicList == null));
        // Each publish starts over from the first picture, without the keys of an earlier attempt.
        number = 0;
        mObjectList.clear();
        successPath.clear();
        cdn = "";
        if (mPicList != null && mPicList.size() > 0) {
            for (int i = 0; i < mPicList.size(); i++) {
                LogUtils.e("Chien" + bucket);
                String objectname = objectname_all + "_" + i;
                // Keys end in ".jpg" when both stored ids are 0 and in "q.jpg" otherwise, e.g.
                // picture 0 of a plain user gives "..._u_7_0.jpg".
                if (teacher_id == 0 && app_adminid == 0) {
                    objectname += ".jpg";
                } else {
                    objectname += "q.jpg";
                }

                mObjectList.add(objectname);
                LogUtils.e("Chien" + bucket);
            }
            LogUtils.e("Chien" + mObjectList.get(0).toString());
            //第一次上传后如果成功会回调，然后进入success获取number的值进行递归上传
            asyncPutObjectFromLocalFile(mObjectList.get(0), mPicList.get(0));
        } else {
            // With no pictures the homework is submitted straight away with an empty cdn.
            submitZuoYe();
        }
    }

    private void initGridView() {
        mGridViewAddImgAdapter = new GridViewAdapter(mContext, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last visible cell is treated as the add button unless nine pictures are
                // already chosen, in which case it is a picture and opens the viewer.
                if (position == parent.getChildCount() - 1) {
                    if (mPicList.size() == 9) {
                        viewPluImg(position);
                    } else {
                        //添加图片
                        selectPic(9 - mPicList.size());
                    }
                } else {
                    //查看大图
                    viewPluImg(position);
                }
            }
        });
    }

    /**
     * 查看大图
     *
     * @param position
     */
    private void viewPluImg(int position) {
        Intent intent = new Intent(mContext, PlusImageActivity.class);
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        // Request code 10 is matched in onActivityResult to take back the picture list edited in
        // the viewer.
        startActivityForResult(intent, 10);
    }

    private void selectPic(final int count) {
        // The picker's result comes back to onActivityResult under request code 188.
        PictureSelectorConfig.initMultiConfig(PublishWorkActivity.this, count);
    }

    /**
     * 刷新上传的图片adapter
     *
     * @param selectList
     */
    private void refreshAdapter(List<LocalMedia> selectList) {
        for (LocalMedia localMedia : selectList) {
            // Only compressed items are added, using their compressed path; any other item in the
            // selection is skipped.
            if (localMedia.isCompressed()) {
                String path = localMedia.getCompressPath();
                mPicList.add(path);
                LogUtils.e("PublishWork:" + path);
                for(int i =0;i<mPicList.size();i++) {
                    LogUtils.e("PublishWork:" + mPicList.get(i));
                }
                mGridViewAddImgAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Adds the newly picked pictures to the ones already chosen.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            refreshAdapter(selectList);
        }
        // Result code 11 from the viewer replaces the whole list, so pictures removed there
        // disappear here too.
        if (requestCode == 10 && resultCode == 11) {
            ArrayList<String> img_list = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(img_list);
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }
    }


}
