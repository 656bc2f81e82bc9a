/*
 * Screen where the user writes a comment or a reply and sends it. onCreate reads the target id,
 * commentType, rid and reply flag from the intent extras, and restores any draft saved under that
 * id. While the user types, the text watcher shows the character count and trims input past 500
 * characters. Submit picks the request fields by commentType and posts them; on success it marks
 * the comment as submitted, drops the draft and closes the screen. onStop saves unsent, non-empty
 * text as a draft keyed by id, so the next visit to the same target gets it back.
 */
package cn.alrano.m.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;

import java.util.HashMap;

public class WriteTalkActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_title)
    TextView title;
    @BindView(R.id.pinglunnum)
    TextView pinglunnum;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.et_feedback)
    EditText etFeedback;


    /**
     * Cursor selection read in afterTextChanged, used to remove the extra character.
     */
    private int editStart;
    private int editEnd;

    /**
     * Filled by beforeTextChanged on each edit and read in afterTextChanged to test the length
     * limit.
     */
    private CharSequence temp;// 监听前的文本
    /**
     * Stays true while the text is over the limit, so the warning toast shows only on the first
     * overflowing edit.
     */
    private boolean isMaxNum = false;// 设置字数默认没有超过最大字数
    private final int charMaxNum = 500;// 设置最多可以添加的字数
    private String id;
    /**
     * Set only after the server accepts the comment; it stops onStop from saving the sent text as
     * a draft.
     */
    private boolean submitted;//标志是否提交过评论
    private boolean isForReplyComment = false; //是否是 回复某人评论
    /**
     * Replaced in onCreate by the "rid" extra; sent as rid for type 2 and as reId for type 4.
     */
    private String rid = "";   //回复的评论的一级评论 id
    /**
     * 评论类型
     * 1：公开课 回复公开课的评论
     * 2：公开课   回复公开课某人的评论
     * 3：等级评级    回复等级评级的评论
     * 4：等级评级     回复等级评级的某人的评论
     */
    private int commentType=0;

    @Override
    protected void onStop() {
        super.onStop();
        // No id means there is no key to store a draft under.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        String s = etFeedback.getText().toString();
        // Unsent, non-empty text is kept for the next visit; sent or empty text clears any old
        // draft for this id.
        if (!submitted && !s.equals("")) {
            SpUtils.put(this, id, s);
            return;
        } else {
            SpUtils.remove(this, id);
        }
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_writetalk);
        ButterKnife.bind(this);
        // Extras must be present: getExtras() and the Boolean and Integer casts expect the caller
        // to pass them.
        this.id = (String) getIntent().getExtras().get("id");
        this.isForReplyComment = (Boolean) getIntent().getExtras().get("isForReplyComment");
        this.commentType = (Integer) getIntent().getExtras().get("commentType");
        this.rid = (String) getIntent().getExtras().get("rid");


        etFeedback.addTextChangedListener(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Types 1 and 3 comment on the lesson itself and get the comment title; every other type
        // gets the reply title.
        if (this.commentType == 1||this.commentType==3) {
            title.setText("写评论");
        } else {
            title.setText("写回复");

        }
        // Only type 4 reads a nickName extra, shown in the hint as the person being answered.
        if(commentType==4){
            String  nick=(String)getIntent().getExtras().get("nickName");
            etFeedback.setHint("回复"+nick);
        }
        // Restores the draft that onStop saved under the same id.
        String s = (String) SpUtils.get(this, id, "");
        if (!TextUtils.isEmpty(s)) {
            etFeedback.setText(s);
        }
    }

    @OnClick({R.id.back, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // Text with fewer than 2 characters is refused with a toast and nothing is sent.
                if (etFeedback.getText().toString().length() < 2) {
                    ToastUtils.show(this, "评论至少两个字哦");
                } else {
                    submit(etFeedback.getText().toString());

                }
                break;
        }
    }

    public void submit(String talk) {
        // The loading view is closed by both onSuccess and onFailure.
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        // Types 1 and 2 post to albumlesson/addComment; type 2 also sends rid to mark the comment
        // being answered.
        if(commentType==1){     //回复公开课的评论
            map.put("_c", "albumlesson");
            map.put("_a", "addComment");
            map.put("id", id);
            map.put("content", talk);
        }else if(commentType==2){  //回复公开课某人的评论
            map.put("_c", "albumlesson");
            map.put("_a", "addComment");
            map.put("id", id);
            map.put("content", talk);
            map.put("rid", rid);
        }else if(commentType==3){//回复等级课的评论
            map.put("_c", "item");
            map.put("_a", "commentRelease");
            map.put("id", id);
            map.put("content", talk);
            map.put("reId", "0");


        }else if(commentType==4){//回复等级课某人的评论
            map.put("_c", "item");
            map.put("_a", "commentRelease");
            map.put("id", id);
            map.put("content", talk);
            map.put("reId", rid);
        }

        sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                // A false status leaves the screen open with the server's message, so the text can
                // be edited and sent again.
                if (respInfo.getStatus()) {
                    ToastUtils.show(activity, "已提交 被精选后所有人可见");
                    submitted = true;
                    // Removed here too because finish() leads on to onStop, which then also sees
                    // submitted as true.
                    SpUtils.remove(WriteTalkActivity.this, WriteTalkActivity.this.id);
                    finish();
                } else
                    ToastUtils.show(activity, respInfo.getMsg());
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                // An empty failure message shows no toast.
                if (!TextUtils.isEmpty(msg))
                    ToastUtils.show(activity, msg);
            }
        });
    }


    /**
     * EditText监听器
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        temp = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the current length as the character counter.
        pinglunnum.setText(s.length() + "");
    }

    @Override
    public void afterTextChanged(Editable s) {

        editStart = etFeedback.getSelectionStart();
        editEnd = etFeedback.getSelectionEnd();

        // 判断是否超出最大字数限制
        if (temp.length() > charMaxNum) {
            if(!isMaxNum) {      //第一次提示
                Toast.makeText(this, "你输入的字数已经超过了限制！",
                        Toast.LENGTH_SHORT).show();
            }
            isMaxNum = true;

            s.delete(editStart-1, editEnd);
            int tempSelection = editStart;
            // Writes the trimmed text back into the field and then asks for the cursor at the
            // former start.
            etFeedback.setText(s);
            etFeedback.setSelection(tempSelection);
        }
        else
        {
            isMaxNum = false;
        }
    }
}
