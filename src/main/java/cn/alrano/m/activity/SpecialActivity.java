/*
 * Shows one album or lesson page from the album id, type, content id and int code passed in the
 * launching Intent. It posts two requests, one for the header details and one for the comment
 * list, and feeds the results into a SpecialAdapter-backed RecyclerView and a bottom purchase bar.
 * setViewDatas reads the parsed SpecialBean to choose between the purchased fragment, a free-play
 * bar or buy/present/group buttons, and sets isGoToBuy, which the click handlers later read to
 * choose between paying and playing. A scroll listener fades the title bar from transparent to
 * white and hides or shows the shared player bar. EventBus subscribers redraw the list, trigger
 * shares or re-send both requests after a payment result; the buy, present and group clicks read
 * specialBean without a null check, so they expect the header request to have succeeded.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.adapter.SpecialAdapter;
import cn.alrano.m.fragment.AlreadyPurchaseFragment;
import cn.alrano.m.greendao.gen.AlblmLastOnlyDateDao;
import cn.alrano.m.greendao.gen.DownAlbumDateDao;
import cn.alrano.m.greenentity.AlblmLastOnlyDate;
import cn.alrano.m.greenentity.ListenItemData;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.AllTalkBean;
import cn.alrano.m.model.AlreadyPayBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.SpecialBean;
import cn.alrano.m.utils.BlackTouchUtils;
import cn.alrano.m.utils.DensityUtil;
import cn.alrano.m.utils.GoUtils;
import cn.alrano.m.utils.ListUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.view.ShowMemberPopupWindow;
import cn.alrano.m.views.CommonPlayView;

import com.alibaba.fastjson.JSON;
import com.lzx.starrysky.StarrySky;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Extends BaseShareActivity, from which it inherits tintManager, activity, playBarHelper, isVis,
 * initPlayerBar, updatecri, isLogin, sendRetrofitPost, dismissLoading, the two-argument share and
 * customSharaType, none of which are declared here.
 */
public class SpecialActivity extends BaseShareActivity {

    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rc_speceal)
    RecyclerView rcSpeceal;
    @BindView(R.id.purchase)
    TextView albumLeftBtn1;
    @BindView(R.id.tv_original)
    TextView albumLeftBtn2;
    @BindView(R.id.present)
    TextView albumRightBtn1;
    @BindView(R.id.tv_group1)
    TextView albumRightBtn2;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.fl_buy)
    CardView fl_buy;
    @BindView(R.id.fl_present)
    CardView flPresent;
    @BindView(R.id.fl_grooup)
    FrameLayout flGrooup;
    @BindView(R.id.havedate)
    LinearLayout havedate;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.ll_back)
    FrameLayout ll_back;
    @BindView(R.id.separate)
    View separate;
    @BindView(R.id.tv_listener)
    TextView tvListener;
    @BindView(R.id.is_vedio)
    LinearLayout isVedio;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.special_main_rl)
    RelativeLayout special_main_rl;
    @BindView(R.id.gift_iv)
    ImageView llGift;
    @BindView(R.id.v_gift)
    View vGift;
    @BindView(R.id.share_red)
    FrameLayout shareRed;
    @BindView(R.id.share_red_text)
    TextView shareRedText;
    @BindView(R.id.ll_spe)
    LinearLayout llSpe;

    @BindView(R.id.playerView)
    CommonPlayView playerView;

    /**
     * Running sum of every dy the scroll listener receives; nothing here resets it, so it follows
     * the list's scroll offset since the activity was created.
     */
    int mDistance = 0;
    /**
     * Divisor for the fade: the listener computes mDistance / 255 * 255, so the value passed to
     * setSystemBarAlpha is roughly mDistance itself.
     */
    int maxDistance = 255;

    private SpecialAdapter specialAdapter;
    private LinearLayoutManager linearLayoutManager;
    private SpecialBean specialBean;
    private SpecialBean.SubBean subBean1;
    private AlblmLastOnlyDateDao alblmLastOnlyDateDao;
    private GradientDrawable background;
    /**
     * Receives the album id in onCreate; buyAlbum skips the AlblmLastOnlyDate lookup when it is
     * empty and otherwise parses it as the long key for that lookup.
     */
    private String id = "";
    private DownAlbumDateDao downAlbumDateDao;
    private String ablmid;
    /**
     * isGoToBuy is set by setViewDatas: true when the bottom bar offers purchase, false when it
     * plays a free album; the click handlers and the adapter's setBuy read it. setViewDatas
     * declares a local isGroup that shadows this field.
     */
    private boolean isGroup = true, isGoToBuy;
    /**
     * True once the title bar has become opaque (alpha of at least 460); the scroll listener reads
     * it to pick white or dark icons.
     */
    private boolean isWhite;
    /**
     * First entry of the right button list, cached by setViewDatas so the free-album branch can
     * check its label.
     */
    SpecialBean.ButtonBean.ButtonList rightBtn;
    private String content_id;
    private String type;
    /**
     * Int extra "code", 0 when absent; the value 20300 makes back navigation also open the main
     * activity.
     */
    private int code;


    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_special);
        ButterKnife.bind(this);
        EventBus.getDefault().register(activity);
        tintManager.setStatusBarTintResource(R.color.transparent);
        int statHeight = DensityUtil.getStatHight(this);
        // Title bar height is 44dp plus the status bar, e.g. at density 3 with a 72px status bar
        // it becomes 132 + 72 = 204px. When the status bar height reads as 0 or less, a fixed 22dp
        // is used in its place, giving 66dp.
        if (statHeight > 0) {
            ViewGroup.LayoutParams mLayoutParams = titleBar.getLayoutParams();
            mLayoutParams.height = DensityUtil.dip2px(this, 44) + statHeight;
            titleBar.setLayoutParams(mLayoutParams);
        } else {
            ViewGroup.LayoutParams mLayoutParams = titleBar.getLayoutParams();
            mLayoutParams.height = DensityUtil.dip2px(this, 44 + 22);
            titleBar.setLayoutParams(mLayoutParams);
        }

        downAlbumDateDao = MyApplication.getDaoInstant().getDownAlbumDateDao();
        // Starts the title bar fully transparent; alpha 0 takes the branch that does not read
        // specialBean, which is still null at this point.
        setSystemBarAlpha(0);
        linearLayoutManager = new LinearLayoutManager(this);
        // These extras are read without defaults and sent unchanged in both requests at the end of
        // onCreate.
        ablmid = (String) getIntent().getExtras().get("id");
        type = (String) getIntent().getExtras().get("type");
        code = getIntent().getIntExtra("code", 0);
        content_id = (String) getIntent().getExtras().get("content_id");
        rcSpeceal.setLayoutManager(linearLayoutManager);
        // The assignment inside the call also stores ablmid in the field id, which buyAlbum reads
        // later.
        specialAdapter = new SpecialAdapter(SpecialActivity.this, this, id = ablmid, false);
        rcSpeceal.setAdapter(specialAdapter);
        // Two DAOs come from different accessors: downAlbumDateDao from getDaoInstant,
        // alblmLastOnlyDateDao from daoSession; buyAlbum uses the latter.
        alblmLastOnlyDateDao = MyApplication.daoSession.getAlblmLastOnlyDateDao();
        rcSpeceal.addOnScrollListener(mOnScrollListener);
        llSpe.setVisibility(View.VISIBLE);
        havedate.setVisibility(View.GONE);
        //初始化播放条
        initPlayerBar(playerView);
        // Same player bar setup as onResume: with a loaded story the bar is bound and refreshed
        // and isVis is cleared if playback is paused; with no story the bar is hidden.
        if (MyApplication.storyInfo.getMedia() != null) {

            if (playBarHelper != null) {
                playBarHelper.setClickCallback();
            }
            updatecri(MyApplication.storyInfo, false);

            if (!StarrySky.with().isPlaying()) {
                isVis = false;
            }
        } else {
            if (playBarHelper != null) {
                playBarHelper.showPlayView(false);
            }
            isVis = false;
        }

        // The red-packet share button only becomes visible through setViewDatas or the scroll
        // listener, both of which read specialBean, so this click normally runs after the header
        // has loaded.
        shareRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customSharaType(activity, specialBean.getId() + "", specialBean.getCash_info());
            }
        });


        // Both requests go out back to back; the header response fills the bottom bar and the
        // comment response goes straight to the adapter, each on its own callback.
        getHeadDate(ablmid, content_id, type);
        getTalkList(ablmid, content_id, type);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Each time the activity becomes visible the player bar is hidden if nothing is playing,
        // and the adapter is redrawn.
        if (!StarrySky.with().isPlaying()) {
            if (playBarHelper != null) {
                playBarHelper.showPlayView(false);
            }
        }
        if (specialAdapter != null) {
            specialAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds the player bar on every resume, so the bar reflects whatever
        // MyApplication.storyInfo holds at that moment.
        if (MyApplication.storyInfo.getMedia() != null) {
            initPlayerBar(playerView);
            if (playBarHelper != null) {
                playBarHelper.setClickCallback();
            }
            updatecri(MyApplication.storyInfo, false);

            if (!StarrySky.with().isPlaying()) {
                isVis = false;
            }
        } else {
            if (playBarHelper != null) {
                playBarHelper.showPlayView(false);
            }
            isVis = false;
        }
    }

    @Override
    public void finishShare() {

    }

    /**
     * Transparent status bar for the white state, a fixed dark colour otherwise; the scroll
     * listener applies the same pair of colours directly.
     */
    public void setTintManger(boolean isWhite) {
        if (isWhite) {
            tintManager.setStatusBarTintResource(R.color.transparent);
        } else {
            tintManager.setStatusBarTintResource(R.color.color_473732);
        }
    }

    /**
     * 设置透明度
     */
    private void setSystemBarAlpha(int alpha) {
        // 460 is the opaque threshold: at or above it the bar is solid white and the back and
        // share icons switch to their dark forms, which requires specialBean to be loaded.
        if (alpha >= 460) {
            isWhite = true;

            back.setImageDrawable(getResources().getDrawable(R.drawable.goback));
            if (specialBean.isIs_allow_buy()) {
                if (specialBean.getCash_info() != null && specialBean.getCash_info().getLink() != null) {
                    shareRed.setVisibility(View.GONE);
                    share.setImageDrawable(getResources().getDrawable(R.drawable.icon_redpacket));
                } else {
                    share.setImageDrawable(getResources().getDrawable(R.drawable.black_share));
                }
            } else {
                share.setImageDrawable(getResources().getDrawable(R.drawable.black_share));
            }
            titleBar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        } else {
            isWhite = false;
            // Integer steps map 0..459 onto 0..255 through a whole percent, e.g. alpha 230 gives
            // 230*100/460 = 50, then 50*255/100 = 127; truncation makes the fade move in 1% steps,
            // topping out at 252 for 459.
            int alphxx = alpha * 100 / 460 * 255 / 100;

            titleBar.setBackgroundColor(Color.argb(alphxx, 255, 255, 255));
        }

    }


    /**
     * One handler for the title bar, bottom bar and gift buttons; apart from back and share, the
     * branches use specialBean without a null check.
     */
    @OnClick({R.id.share, R.id.fl_buy, R.id.fl_present, R.id.listen, R.id.ll_back, R.id.fl_grooup, R.id.gift_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                //判断是否是 从消息推过来
                if (code == 20300) {
                    // Whatever the code, the adapter's countdown timer is stopped before this
                    // screen finishes.
                    GoUtils.GoMainActivity(activity, 0);
                }
                specialAdapter.setStopCountDownTimer();
                finish();
                break;
            case R.id.share:
                if (specialBean == null) {
                    break;
                }
                // When buying is allowed and cash_info carries a link, the red-packet share is
                // used; every other case falls back to the plain share of content id and type.
                if (specialBean.isIs_allow_buy()) {
                    if (specialBean != null) {
                        if (specialBean.getCash_info() != null && specialBean.getCash_info().getLink() != null) {
                            customSharaType(activity, specialBean.getId() + "", specialBean.getCash_info());
                        } else {
                            share(specialBean.getContent_id() + "", specialBean.getType());
                        }
                    }
                } else {
                    share(specialBean.getContent_id() + "", specialBean.getType());
                }


                break;
            case R.id.listen:
                // In purchase mode this acts as a preview: only the first track plays, and only
                // when it is unlocked; an empty sub list does nothing. In play mode a logged-in
                // user gets the full audio list with isbuy true.
                if (isGoToBuy) {
                    if (specialBean.getSub().size() > 0) {
                        if (!specialBean.getSub().get(0).isIs_lock()) {
                            GoUtils.gotoPlayerActivity(this, specialBean.getSub().get(0).getId(), true, false);
                        } else {
                            ToastUtils.show(activity, "无可试听音频");
                        }
                    }

                } else {
                    if (isLogin()) {
                        Intent intent = new Intent(getApplicationContext(), AllAudioActivity.class);
                        intent.putExtra("subid", specialBean.getId() + "");
                        intent.putExtra("isbuy", true);
                        intent.putExtra("presented", false);

                        startActivity(intent);
                    }
                }
                break;
            case R.id.fl_buy:

                // Readbook albums open the reader by gid instead of going through buyAlbum.
                if ("readbook".equals(specialBean.getShow_key())) {
                    GoUtils.gotoReaderBook(activity, specialBean.getReadbook_infos().getGid());
                } else {
                    buyAlbum();
                }

                break;
            case R.id.fl_grooup:
                if (isLogin()) {
                    // group_in 0 goes to payment with "1" as the second flag, where goPayActivity
                    // passes ""; any other value opens the group details screen for that group_in
                    // value.
                    if (specialBean.getGroup_in() == 0) {
                        GoUtils.gotoPay(activity, specialBean.getId() + "", "1", "", false);
                    } else {
                        GoUtils.gotoSpellGroupDetailsActivity(activity, specialBean.getId() + "", specialBean.getGroup_in() + "", false);
                    }
                }
                break;
            case R.id.fl_present:
                // Only the first right button decides the action, by its label: group_infos
                // repeats the fl_grooup logic, activity picks one of two present screens by
                // whether the activity category is "1", and price goes through goPayActivity.
                // Unknown labels and an empty list do nothing.
                if (!ListUtils.isEmpty(specialBean.getButton().getRight())) {
                    SpecialBean.ButtonBean.ButtonList btn = specialBean.getButton().getRight().get(0);
                    if ("group_infos".equals(btn.getLabel())) {
                        if (isLogin()) {
                            if (specialBean.getGroup_in() == 0) {
                                GoUtils.gotoPay(activity, specialBean.getId() + "", "1", "", false);
                            } else {
                                GoUtils.gotoSpellGroupDetailsActivity(activity, specialBean.getId() + "", specialBean.getGroup_in() + "", false);
                            }
                        }
                    } else if ("activity".equals(btn.getLabel())) {
                        if (isLogin()) {
                            if (specialBean.getActivity().getCategory().equals("1")) {
                                GoUtils.gotoPresent2Activity(activity, specialBean.getActivity().getId(), specialBean.getId() + "", specialBean.getContent_id() + "", specialBean.getActivity().getName());
                            } else {
                                GoUtils.gotoPresentActivity(activity, specialBean.getActivity().getId(), specialBean.getId() + "", specialBean.getContent_id() + "", specialBean.getActivity().getName());
                            }
                        }
                    } else if ("price".equals(btn.getLabel())) {
                        if (isLogin())
                            goPayActivity();
                    }
                }


                break;
            case R.id.gift_iv:
                if (isLogin()) {
                    GoUtils.GoGivingFriendsActivity(activity, specialBean.getId() + "");
                }

                break;
        }
    }

    /**
     * isGoToBuy selects between buying and playing. In purchase mode nothing happens unless buying
     * is allowed and the user is logged in; pay_type 1 opens the external shop URL, or toasts when
     * it is empty, and other pay types go through goPayActivity. In play mode a non-empty id looks
     * up a stored AlblmLastOnlyDate and opens its story; without a record the first track plays,
     * and with an empty id the first track plays only when unlocked.
     */
    private void buyAlbum() {
        if (isGoToBuy) {
            if (specialBean.isIs_allow_buy()) {
                if (isLogin()) {
                    if (specialBean.getPay_type() == 1) {
                        if (!TextUtils.isEmpty(specialBean.getYouzan_url())) {
                            GoUtils.gotoPubWebviewActivity(this, specialBean.getYouzan_url(), null);
                        } else {
                            ToastUtils.show(activity, "暂不支持购买");
                        }
                    } else {
                        goPayActivity();
                    }
                    return;
                }
            }
        } else {
            if (specialBean != null && specialBean.getSub().size() > 0) {
                if ("".equals(id)) {
                    if (!specialBean.getSub().get(0).isIs_lock()) {
                        GoUtils.gotoPlayerActivity(this, specialBean.getSub().get(0).getId(), true, false);
                    } else {
                        ToastUtils.show(activity, "无可试听音频");
                    }
                } else {
                    // id must parse as a long here; the record's story id opens the player with
                    // the flag pair false, true, unlike the first-track calls, which pass true,
                    // false.
                    AlblmLastOnlyDate load = alblmLastOnlyDateDao.load(Long.parseLong(id));
                    if (load != null) {
                        GoUtils.gotoPlayerActivity(this, load.getStoryId() + "", false, true);
                    } else {
                        GoUtils.gotoPlayerActivity(this, specialBean.getSub().get(0).getId(), true, false);
                    }
                }
            }
        }
    }

    /**
     * Members go straight to payment. Non-members first see a popup with member and regular price;
     * choosing membership opens the member URL with type and goods id appended, e.g. type "2" and
     * content id 88 give "&type=20&goods_id=88", while declining goes to the normal payment.
     */
    private void goPayActivity() {
        if (!specialBean.is_member()) {
            ShowMemberPopupWindow.showMemberWindow(activity, special_main_rl, specialBean.getMember_price(), specialBean.getPrice(), new ShowMemberPopupWindow.OnMemberPopClickListener() {
                @Override
                public void onClick(boolean isSelectMember) {
                    if (isSelectMember) {
                        GoUtils.gotoOpenWebActivity(activity, specialBean.getMember_url() + "&type=" + specialBean.getType() + "0&goods_id=" + specialBean.getContent_id(), 0);
                    } else {
                        GoUtils.gotoPay(activity, specialBean.getId() + "", "", "", false);
                    }
                }
            });
        } else {
            GoUtils.gotoPay(activity, specialBean.getId() + "", "", "", false);
        }
    }

    @SuppressWarnings("unused")
    @Subscriber(tag = "noif")
    private void noif(String s) {
        if (specialAdapter != null) {
            specialAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Posts _c=albumlesson and _a=desc with the three ids. A true status with a non-null bean
     * drives setViewDatas; a null bean keeps the list shown and the bottom bar hidden; a false
     * status toasts the server message. Only the failure path dismisses loading here.
     */
    public void getHeadDate(String id, final String content_id, final String type) {
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("_c", "albumlesson");
        parmars.put("_a", "desc");
        parmars.put("id", id);
        parmars.put("content_id", content_id);
        parmars.put("type", type);

        sendRetrofitPost(parmars, new MyHttpRequestCallBack<MyHttpInfo>() {

            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                if (respInfo.getStatus()) {
                    // The new bean replaces any earlier one, so a refresh after PayResult rebuilds
                    // the bar from fresh data.
                    specialBean = JSON.parseObject(respInfo.getData(), SpecialBean.class);
                    if (specialBean != null) {
                        setViewDatas(content_id);
                    } else {
                        llSpe.setVisibility(View.VISIBLE);
                        havedate.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    /**
     * Builds the bottom bar from specialBean. Type "1" and other types follow parallel paths: a
     * bought album swaps in AlreadyPurchaseFragment and hides the list, an unbought one shows the
     * bar and configures it through setLeftBtn and setRightBtn. Afterwards it sets the red-packet
     * badge, tells the adapter whether purchase mode is off, and updates the divider.
     */
    private void setViewDatas(String content_id) {
        if (!ListUtils.isEmpty(specialBean.getButton().getRight())) {
            rightBtn = specialBean.getButton().getRight().get(0);
        }

        // A group counts as present only when the group info and its group_account are both
        // non-null; this local is what the fragment receives.
        boolean isGroup = specialBean.getAlbum_lesson_group_info() != null && specialBean.getAlbum_lesson_group_info().getGroup_account() != null;

        fl_buy.setVisibility(View.VISIBLE);


        // The gift icon shows only when buying is allowed and send_share is set; when buying is
        // not allowed the buy card is also greyed out.
        if (specialBean.isIs_allow_buy()) {
            if (specialBean.isSend_share()) {
                llGift.setVisibility(View.VISIBLE);
                vGift.setVisibility(View.VISIBLE);
            } else {
                llGift.setVisibility(View.GONE);
                vGift.setVisibility(View.GONE);
            }
        } else {
            llGift.setVisibility(View.GONE);
            vGift.setVisibility(View.GONE);
            fl_buy.setBackgroundColor(Color.parseColor("#dddddd"));
        }


        if ("1".equals(specialBean.getType())) {
            if (specialBean.isIs_buy()) {
                havedate.setVisibility(View.GONE);
                fragment.setVisibility(View.VISIBLE);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                AlreadyPurchaseFragment alreadyPurchaseFragment = new AlreadyPurchaseFragment();
                // commitAllowingStateLoss lets the replace proceed even if the response arrives
                // after the activity state was saved; the fragment gets this activity and the
                // purchase flags.
                transaction.replace(R.id.fragment, AlreadyPurchaseFragment.newIntent(specialBean.getId() + "", content_id, specialBean.getType(), this, isGroup, specialBean.isSend_share(), specialBean.isIs_allow_buy())).commitAllowingStateLoss();
                llSpe.setVisibility(View.GONE);
            } else {
                if ("readbook".equals(specialBean.getShow_key())) {
                    albumLeftBtn2.setVisibility(View.GONE);
                    havedate.setVisibility(View.VISIBLE);
                    isGoToBuy = true;
                    fl_buy.setVisibility(View.VISIBLE);
                    // Two colours are set in a row; the readbook button colour, applied last, is
                    // the one shown.
                    fl_buy.setCardBackgroundColor(Color.parseColor(specialBean.getButton().getLeft_color()));
                    fl_buy.setCardBackgroundColor(Color.parseColor(specialBean.getReadbook_infos().getButton_color()));
                    BlackTouchUtils.addTouchView(fl_buy, this);
                    albumLeftBtn1.setText(specialBean.getReadbook_infos().getTitle());

                    specialAdapter.setSpecialBean(specialBean);


                } else {


                    llSpe.setVisibility(View.GONE);
                    havedate.setVisibility(View.VISIBLE);
                    fragment.setVisibility(View.GONE);
                    specialAdapter.setId(specialBean.getId() + "");
                    specialAdapter.setSpecialBean(specialBean);

                    if ("0".equals(specialBean.getPrice())) {//免费的需要判断下
                        // A free album with an "activity" right button stays in purchase mode with
                        // only the right button configured; any other free album switches to play
                        // mode with fixed play and view-all labels and the left colours from the
                        // button bean.
                        if (rightBtn != null && rightBtn.getLabel().equals("activity")) {
                            isGoToBuy = true;
                            setRightBtn();
                        } else {
                            albumLeftBtn2.setVisibility(View.GONE);
                            isGoToBuy = false;
                            tvListener.setText("查看全部");
                            albumLeftBtn1.setText("播放");
                            fl_buy.setVisibility(View.VISIBLE);
                            fl_buy.setCardBackgroundColor(Color.parseColor(specialBean.getButton().getLeft_color()));
                            albumLeftBtn1.setTextColor(Color.parseColor(specialBean.getButton().getText_color()));
                        }
                    } else {
                        isGoToBuy = true;
                        setLeftBtn();
                        setRightBtn();
                    }

                }


            }
        } else {
            // Types other than "1" clear isVis and always show the share icon.
            isVis = false;
            share.setVisibility(View.VISIBLE);
            if (specialBean.isIs_buy()) {
                havedate.setVisibility(View.GONE);
                fragment.setVisibility(View.VISIBLE);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                AlreadyPurchaseFragment alreadyPurchaseFragment = new AlreadyPurchaseFragment();
                transaction.replace(R.id.fragment, AlreadyPurchaseFragment.newIntent(specialBean.getId() + "", content_id, specialBean.getType(), this, isGroup, specialBean.isSend_share(), specialBean.isIs_allow_buy())).commitAllowingStateLoss();
                llSpe.setVisibility(View.GONE);
            } else {
                havedate.setVisibility(View.VISIBLE);
                fragment.setVisibility(View.GONE);
                llSpe.setVisibility(View.GONE);
                specialAdapter.setId(specialBean.getId() + "");
                specialAdapter.setSpecialBean(specialBean);
                // Free albums here get buttons only when the activity id is not "0"; neither free
                // branch sets isGoToBuy, so it keeps its previous value, false on the first load.
                if ("0".equals(specialBean.getPrice())) {
                    if (!"0".equals(specialBean.getActivity().getId())) {
                        setLeftBtn();
                        setRightBtn();
                    } else {
                        isVedio.setVisibility(View.GONE);
                    }
                } else {
                    isVedio.setVisibility(View.VISIBLE);
                    isGoToBuy = true;
                    setLeftBtn();
                    setRightBtn();
                }
            }
        }

        // The red-packet badge needs cash_info present, is_show true and buying allowed; its text
        // is the money description.
        if (specialBean.getCash_info() != null && specialBean.getCash_info().isIs_show() && specialBean.isIs_allow_buy()) {
            shareRed.setVisibility(View.VISIBLE);
            shareRedText.setText(specialBean.getCash_info().getMoney_desc());
        } else {
            shareRed.setVisibility(View.GONE);
        }

        // The adapter receives the inverse of isGoToBuy, so true in play mode.
        specialAdapter.setBuy(!isGoToBuy);
        // subBean1 ends up as the last sub entry with is_st set and stays unchanged when none is
        // flagged.
        for (SpecialBean.SubBean bean : specialBean.getSub()) {
            if (bean.isIs_st()) {
                ListenItemData listenItemDate = MyApplication.daoSession.getListenItemDataDao().load(Long.parseLong(bean.getId()));
                subBean1 = bean;
            }
        }

        setSeparateVisible();
    }

    /**
     * Styles the present card from the first right button: desc and comment share one colour,
     * style "3" strikes them through, and a non-empty group_price shows the group card at a fixed
     * 110dp width. An empty right list hides the present card.
     */
    private void setRightBtn() {
        if (!ListUtils.isEmpty(specialBean.getButton().getRight())) {
            flPresent.setVisibility(View.VISIBLE);
            SpecialBean.ButtonBean.ButtonList btn = specialBean.getButton().getRight().get(0);
            flPresent.setCardBackgroundColor(Color.parseColor(specialBean.getButton().getRight_color()));
            // An empty desc hides the first button, an empty comment the second.
            String desc = btn.getDesc();
            String comment = btn.getComment();
            if (!TextUtils.isEmpty(desc)) {
                albumRightBtn1.setText(desc);
                albumRightBtn1.setTextColor(Color.parseColor(btn.getColor()));
                if (btn.getStyle().equals("3")) {
                    // setFlags replaces the paint's flags outright, so only strike-through and
                    // anti-aliasing remain set.
                    albumRightBtn1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            } else {
                albumRightBtn1.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(comment)) {
                albumRightBtn2.setText(comment);
                albumRightBtn2.setTextColor(Color.parseColor(btn.getColor()));
                if (btn.getStyle().equals("3")) {
                    albumRightBtn2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            } else {
                albumRightBtn2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(btn.getGroup_price())) {
                flGrooup.setVisibility(View.VISIBLE);

                flGrooup.setLayoutParams(new FrameLayout.LayoutParams(DensityUtil.dip2px(activity, 110), ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                tvGroup.setText(btn.getGroup_price());
            } else {
                flGrooup.setVisibility(View.GONE);
            }
        } else {
            flPresent.setVisibility(View.GONE);
        }
    }

    /**
     * Left list entry 0 fills the main label; entry 1, when present, fills the second label from
     * its desc. An empty left list hides the buy card.
     */
    private void setLeftBtn() {
        if (!ListUtils.isEmpty(specialBean.getButton().getLeft())) {
            fl_buy.setVisibility(View.VISIBLE);
            fl_buy.setCardBackgroundColor(Color.parseColor(specialBean.getButton().getLeft_color()));
            SpecialBean.ButtonBean.ButtonList btn = specialBean.getButton().getLeft().get(0);
            String desc = btn.getDesc();
            String comment = "#ffffff";
            if (!TextUtils.isEmpty(desc)) {
                albumLeftBtn1.setText(desc);
                albumLeftBtn1.setTextColor(Color.parseColor(btn.getColor()));
                if (btn.getStyle().equals("3")) {
                    albumLeftBtn1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            } else {
                albumLeftBtn1.setVisibility(View.GONE);
            }

            if (specialBean.getButton().getLeft().size() > 1) {
                btn = specialBean.getButton().getLeft().get(1);
                comment = btn.getDesc();

                if (!TextUtils.isEmpty(comment)) {
                    albumLeftBtn2.setText(comment);
                    albumLeftBtn2.setTextColor(Color.parseColor(btn.getColor()));
                    if (btn.getStyle().equals("3")) {
                        albumLeftBtn2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }
                } else {
                    albumLeftBtn2.setVisibility(View.GONE);
                }
            }
        } else {
            fl_buy.setVisibility(View.GONE);
        }
    }

    private void setSeparateVisible() {
        // The divider between the two cards shows only when both button lists are non-empty.
        if (ListUtils.isEmpty(specialBean.getButton().getLeft()) || ListUtils.isEmpty(specialBean.getButton().getRight())) {
            separate.setVisibility(View.GONE);
        } else {
            separate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back with code 20300 is consumed after finishing, opening the main activity and stopping the
     * timer. Every other key, back included, stops the adapter's countdown timer and falls through
     * to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (code == 20300) {
                finish();
                GoUtils.GoMainActivity(activity, 0);
                specialAdapter.setStopCountDownTimer();
                return true;
            }

        }
        specialAdapter.setStopCountDownTimer();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first; code 20300 additionally opens the main activity.
        super.onBackPressed();
        if (code == 20300) {
            GoUtils.GoMainActivity(activity, 0);
        }
    }

    /**
     * Posts _a=getCommentsSub with the same ids; the data array is parsed into comment beans and
     * handed to the adapter. Loading is dismissed on both success and failure.
     */
    public void getTalkList(String id, String content_id, String type) {
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("_c", "albumlesson");
        parmars.put("_a", "getCommentsSub");
        parmars.put("id", id);
        parmars.put("content_id", content_id);
        parmars.put("type", type);
        sendRetrofitPost(parmars, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                dismissLoading();
                if (respInfo.getStatus()) {
                    List<AllTalkBean.DataBean.NewestBean> pingLunBeans = JSON.parseArray(respInfo.getData(), AllTalkBean.DataBean.NewestBean.class);
                    specialAdapter.setPingLunBeans(pingLunBeans);
                } else {
                    ToastUtils.show(activity, respInfo.getMsg());
                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }

    /**
     * dy > 0 always hides the player bar; dy < 0 shows it only when MyApplication.IsClose is true
     * and something is playing, and hides it otherwise. Every event then updates mDistance and the
     * title bar.
     */
    RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (dy > 0) {
                if (MyApplication.IsClose) {
                    if (!StarrySky.with().isPlaying()) {
                        showOrGone(false, true);
                    } else {
                        showOrGone(false, MyApplication.IsClose);
                    }
                } else {
                    showOrGone(false, true);
                }
            }
            if (dy < 0) {
                if (MyApplication.IsClose) {
                    if (!StarrySky.with().isPlaying()) {
                        showOrGone(false, true);
                    } else {
                        showOrGone(true, MyApplication.IsClose);
                    }
                } else {
                    showOrGone(false, true);
                }
            }
            mDistance += dy;
            // E.g. after 300px of total scrolling, 300/255*255 is about 300, still under the 460
            // threshold; the bar turns solid near 460px.
            int alphaGradient = (int) (((float) mDistance / maxDistance) * 255);

            // isWhite still holds the result of the previous event, because setSystemBarAlpha
            // updates it only at the end of this method, so the icons follow the colour one event
            // late; both branches read specialBean.
            if (!isWhite) {
                back.setImageDrawable(getResources().getDrawable(R.drawable.backwhiteh));
                share.setImageDrawable(getResources().getDrawable(R.drawable.sharewhite));
                llGift.setImageDrawable(getResources().getDrawable(R.drawable.icon_gift_white));
                if (specialBean.isIs_allow_buy()) {
                    if (specialBean.getCash_info() != null && specialBean.getCash_info().getLink() != null) {
                        shareRed.setVisibility(View.VISIBLE);
                    } else {
                        shareRed.setVisibility(View.GONE);
                    }
                } else {
                    shareRed.setVisibility(View.GONE);
                }
                tintManager.setStatusBarTintResource(R.color.transparent);
            } else {
                back.setImageDrawable(getResources().getDrawable(R.drawable.goback));
                llGift.setImageDrawable(getResources().getDrawable(R.drawable.icon_gift_black));
                if (specialBean.getCash_info() != null && specialBean.getCash_info().getLink() != null) {
                    shareRed.setVisibility(View.GONE);
                    share.setImageDrawable(getResources().getDrawable(R.drawable.icon_redpacket));
                } else {
                    share.setImageDrawable(getResources().getDrawable(R.drawable.black_share));
                }
                tintManager.setStatusBarTintResource(R.color.color_473732);
            }
            setSystemBarAlpha(alphaGradient);
        }
    };

    /**
     * Does nothing unless isBarClose is true and the helper exists; show and hide only animate on
     * an actual change, and isVis follows the new state.
     */
    public void showOrGone(boolean isShow, boolean isBarClose) {
        //底部播放条是否可以关闭
        if (isBarClose && playBarHelper != null) {
            if (isShow) {//显示播放条
                if (!playBarHelper.isVisible()) {
                    playBarHelper.showWithAnimation();
                    isVis = true;
                }
            } else {
                if (playBarHelper.isVisible()) {
                    playBarHelper.hideWithAnimation();
                    isVis = false;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @SuppressWarnings("unused")
    @Subscriber(tag = "isGone")
    public void getAlpha(boolean isOpen) {
        if (!isOpen) {
            if (MyApplication.IsClose) {
                if (!StarrySky.with().isPlaying()) {
                    showOrGone(false, true);
                } else {
                    showOrGone(false, MyApplication.IsClose);
                }
            } else {
                showOrGone(false, true);
            }
        } else {
            if (MyApplication.IsClose) {
                if (!StarrySky.with().isPlaying()) {
                    showOrGone(false, true);
                } else {
                    showOrGone(true, MyApplication.IsClose);
                }
            } else {
                showOrGone(false, true);
            }
        }
    }


    @SuppressWarnings("unused")
    @Subscriber(tag = "shareSpecia")
    public void share(String cid) {
        if (specialBean != null) {
            share(specialBean.getContent_id() + "", specialBean.getType());
        }
    }

    @SuppressWarnings("unused")
    @Subscriber(tag = "shareSpeciaRed")
    public void shareRed(AlreadyPayBean.CashInfoBean cash_info) {
        if (specialBean.getCash_info() != null && specialBean.getCash_info().getLink() != null) {
            customSharaType(activity, specialBean.getId() + "", specialBean.getCash_info());
        }
    }

    @SuppressWarnings("unused")
    @Subscriber(tag = "PayResult")
    public void refreshDate(String data) {
        getHeadDate(ablmid, content_id, specialBean.getType());
        getTalkList(ablmid, content_id, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
