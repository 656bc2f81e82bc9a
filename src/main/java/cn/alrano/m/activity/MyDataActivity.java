/*
 * Shows the signed-in user's profile and sends each edit to the server. The profile comes from the
 * "profileV3" call; the user is stored, broadcast on EventBus under "user", and written into the
 * views. Region and grade data are read from a cached region.json, or fetched by getAdress with
 * the stored "adverdion" version, and initCity flattens them into index-aligned picker lists. Each
 * editor calls changeProfile with only its own value filled in: nickname on focus loss, sex
 * dialog, birthday wheel, grade picker, city picker, and a picked and cropped head image. Picking
 * a photo runs selectPhoto, then request 0 in onActivityResult, then tailorPic's crop as request
 * 2, then a multipart upload.
 */
package cn.alrano.m.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.CityBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.User;
import cn.alrano.m.myhttp.httputils.Retrofithttp;
import cn.alrano.m.myhttp.service.ResponseService;
import cn.alrano.m.utils.FileUtils;
import cn.alrano.m.utils.PermissionUtil;
import cn.alrano.m.utils.PhotoUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.UserUtil;
import cn.alrano.m.views.CircleImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.gghl.view.wheelview.MyAlertDialog;
import com.gghl.view.wheelview.ScreenInfo;
import com.gghl.view.wheelview.WheelMain;
import com.google.gson.JsonObject;
import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyDataActivity extends BaseActivity
{

    @BindView(R.id.common_back)
    TextView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.common_right_text)
    TextView commonRightText;
    @BindView(R.id.common_titlebar_main)
    RelativeLayout commonTitlebarMain;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.age_right_text)
    TextView ageRightText;
    @BindView(R.id.sax)
    TextView sax;
    @BindView(R.id.birth_date)
    TextView birthDate;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.mine_nick)
    TextView mineNick;
    @BindView(R.id.xueduan)
    TextView xueduan;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.ll_birth)
    LinearLayout llBirth;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_xueduan)
    LinearLayout llXueduan;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.bg2)
    ScrollView bg2;
    @BindView(R.id.bg3)
    LinearLayout bg3;

    /**
     * Latest profile returned by the server; getData and each successful changeProfile replace it,
     * and it is null until the first profile response arrives.
     */
    private User user;
    private String name = "";

    private int baby_sex = 0;
    /**
     * Set from the birthday wheel in changeBirthday; level is set by changeXueduan, and province,
     * city1 and zone by changeChity's picker callback.
     */
    private String baby_born = "";
    private String level = "";
    private String province = "";
    private String city1 = "";
    private String zone = "";
    private String school1="";
    private Dialog sexDialog;

    /**
     * Absolute path of the picked source image, read from the MediaStore DATA column in
     * onActivityResult and then handed to tailorPic.
     */
    private String backPicPath;
    /**
     * Crop output path built from the user's uid; if user is still null when a crop starts, it
     * keeps whatever value it had before.
     */
    private String tailorPicPath;

    private WheelMain wheelMain;
    private TextView tv_sex_boy;
    private TextView tv_sex_girl;

    private int width;
    private File head_img;
    /**
     * Parsed region tree (grades, provinces, cities, zones); the pickers map selected indexes back
     * into it.
     */
    private CityBean cityBean;

    /**
     * Picker data kept index-aligned by initCity: citysBeans[i] is a province name,
     * options2Items[i] its city names and options3Items[i][j] the zone names of city j. Example: a
     * province with cities A (zones x, y) and B (no zones) gives [A, B] and [[x, y], [""]].
     */
    private List<String> citysBeans = new ArrayList<>();
    /**
     * Grade names in the same order as cityBean.getLevel(), so a picker index selects the matching
     * level id.
     */
    private List<String> levelBeans = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle saveInstance)
    {
        super.onCreate(saveInstance);
        setContentView(R.layout.mydata_layout);
        ButterKnife.bind(this);
        setTitle("个人资料");
        initGoBack(getResources().getString(R.string.boya_fm), null);

        civHead.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                selectPhoto();
            }
        });

        // A cached region file is used only if it parses and holds a grade list; otherwise the
        // data is fetched again with the stored version key.
        if (FileUtils.fileIsExists(MyDataActivity.this, "region.json"))
        {
            try
            {
                String json = FileUtils.readString(FileUtils.loadData(MyDataActivity.this));
                cityBean = JSON.parseObject(json, CityBean.class);
            }
            catch (IOException e)
            {
                // On a read failure cityBean stays null, so the else branch below falls back to
                // the network fetch.
                e.printStackTrace();
            }
            if (cityBean != null && cityBean.getLevel() != null)
            {
                initCity();
            }
            else
            {
                new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        getAdress("" + SpUtils.get(MyDataActivity.this, "adverdion", ""));
                    }
                }).start();
            }

        }
        else
        {
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    getAdress("" + SpUtils.get(MyDataActivity.this, "adverdion", ""));
                }
            }).start();
        }

        // Tapping the name makes it editable again, since the rows in onViewClicked turn its
        // focusability off, and keeps the soft keyboard visible.
        tvName.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                tvName.setFocusable(true);
                tvName.setFocusableInTouchMode(true);
                tvName.requestFocus();
                tvName.findFocus();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });

        // Losing focus ends an edit and submits the trimmed nickname; changeProfile leaves out an
        // empty name but still sends the empty location and grade fields.
        tvName.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    changeProfile(tvName.getText().toString().trim(), 0, "", null, "","","","","");
                }
            }
        });

        getData();

    }

    private void initCity()
    {
        try
        {
            // The try block only covers creating and starting the thread; exceptions thrown inside
            // run() happen on the new thread and are not caught here.
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (cityBean != null)
                    {
                        // Lists are appended in the same order as cityBean's lists, which is what
                        // lets the picker callbacks use their indexes straight on cityBean.
                        for (CityBean.LevelBean levelBean : cityBean.getLevel())
                        {
                            levelBeans.add(levelBean.getName());
                        }
                        for (CityBean.CitysBean citysBean : cityBean.getCitys())
                        {
                            ArrayList<String> citysBeans = new ArrayList<>();
                            ArrayList<ArrayList<String>> citysBeans1 = new ArrayList<>();
                            MyDataActivity.this.citysBeans.add(citysBean.getName());
                            for (CityBean.CitysBean.SubBeanX subBeanX : citysBean.getSub())
                            {
                                ArrayList<String> subBeanXES = new ArrayList<>();
                                citysBeans.add(subBeanX.getName());
                                // A city with no zones gets a single empty entry, so every city
                                // has a third-level list and options3Items keeps the same shape as
                                // options2Items.
                                if (subBeanX.getSub() != null && subBeanX.getSub().size() != 0)
                                {
                                    for (CityBean.CitysBean.SubBeanX.SubBean subBean : subBeanX.getSub())
                                    {
                                        subBeanXES.add(subBean.getName());
                                    }
                                }
                                else
                                {
                                    subBeanXES.add("");
                                }
                                citysBeans1.add(subBeanXES);
                            }
                            options2Items.add(citysBeans);
                            options3Items.add(citysBeans1);
                        }

                    }
                }
            }).start();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    private void getData()
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "user");
        params.put("_a", "profileV3");
        // Runs once from onCreate. On success the location ids and school are cached in the
        // "location" prefs group before the user is broadcast and the views are filled.
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>()
        {
            @Override
            public void onSuccess(MyHttpInfo respInfo)
            {
                if (respInfo.getStatus())
                {
                    user = JSON.parseObject(respInfo.getData(), User.class);
                    LogUtils.e("jordan:" + user.toString());
                    SpUtils.put(MyDataActivity.this, "provice", user.getProvince(), "location");
                    SpUtils.put(MyDataActivity.this, "city", user.getCity(), "location");
                    SpUtils.put(MyDataActivity.this, "district", user.getZone(), "location");
                    SpUtils.put(MyDataActivity.this, "schoolid", user.getSchool_id(), "location");
                    SpUtils.put(MyDataActivity.this,"schoolname",user.getSchool_name(),"location");
                    EventBus.getDefault().post(user, "user");
                    setData();
                }
            }

            @Override
            public void onFailure(Exception error, String msg)
            {

            }
        });
    }

    /**
     * Fills the form from user; the head image loads first, and the text fields only when a
     * nickname is present.
     */
    private void setData()
    {
        ImageLoader.getInstance().displayImage(user.getHeadimgurl(), civHead, MyApplication.userImgOption);
        if (user != null && user.getNickname() != null)
        {
            tvName.setText(user.getNickname());
            // Only 1 shows 男; any other value, for example 0 or 2, shows 女, matching the 1 and 2
            // that changeSex sends.
            sax.setText(user.getBaby_sex() == 1 ? "男" : "女");
            birthDate.setText(user.getBaby_born());
            xueduan.setText(user.getLevel().getName());
            setCity();
        }
    }

    private void setCity()
    {
        // Joins the three region names with single spaces, for example "P C Z".
        city.setText(user.getProvince().getName() + " " + user.getCity().getName() + " " + user.getZone().getName());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelled results are ignored. Request 0 delivers a picked
        // image; request 2 is the crop that tailorPic starts.
        switch (resultCode)
        {
            case RESULT_OK:
                switch (requestCode)
                {
                    case 0:
                        if (data.getData() != null)
                        {
                            Uri uri = data.getData();
                            // Below API 23 a file URI's own path is used as the file path.
                            // Otherwise the path is read from the MediaStore DATA column.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && "file".equals(uri.getScheme()))
                            {
                                tailorPic(uri);
                            }
                            else
                            {
                                // Reads the DATA column of the first row as the file path; an
                                // empty result leaves backPicPath unchanged and starts no crop.
                                Cursor cursor = managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                                if (cursor != null)
                                {
                                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                    if (cursor.getCount() > 0 && cursor.moveToFirst())
                                    {
                                        backPicPath = cursor.getString(columnIndex);
                                        tailorPic();
                                    }
                                }
                            }
                        }
                        break;
                    case 2:
                        // After cropping, the crop output at tailorPicPath is sent as the head image.
                        // This is the only call that passes a file, so it takes the multipart branch.
                        changeProfile("", 0, "", new File(tailorPicPath), "","","","","");
                        break;
                }
                break;
        }
    }

    /**
     * @return void
     * @MethodName: tailorPic
     * @Description: 跳转到图片裁剪
     */
    private void tailorPic()
    {

        // Starts the crop from backPicPath; request code 2 routes the cropped result back to
        // onActivityResult, which uploads it.
        if (user != null)
        {
            tailorPicPath = UserUtil.getHeadTailorImage(user.getUid());
        }
        // From API 23 both files are passed as content URIs from PhotoUtils; below that, plain
        // file URIs are used. The output file is created first with FileUtils.createNewFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            Uri backUri = PhotoUtils.getImageContentUri(new File(backPicPath), this);
            Uri tailorUri = PhotoUtils.getImageContentUri(FileUtils.createNewFile(tailorPicPath), this);
            startActivityForResult(PhotoUtils.getZoomIntent(backUri, tailorUri), 2);
        }
        else
        {
            startActivityForResult(PhotoUtils.getZoomIntent(Uri.fromFile(new File(backPicPath)), Uri.fromFile(FileUtils.createNewFile(tailorPicPath))), 2);
        }
    }

    /**
     * @return void
     * @MethodName: tailorPic
     * @Description: 跳转到图片裁剪
     * @Param backUri
     */
    private void tailorPic(Uri backUri)
    {
        // Reached only below API 23 from onActivityResult, with a file URI. The URI's path is
        // treated as a file path.
        if (user != null)
        {
            tailorPicPath = UserUtil.getHeadTailorImage(user.getUid());
        }
        // Same API split as the other tailorPic, but the source file comes from the URI's path
        // instead of backPicPath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            Uri imageContentUri = PhotoUtils.getImageContentUri(new File(backUri.getPath()), this);
            startActivityForResult(PhotoUtils.getZoomIntent(imageContentUri,
                    PhotoUtils.getImageContentUri(FileUtils.createNewFile(tailorPicPath), this)),
                    2);
        }
        else
        {
            startActivityForResult(PhotoUtils.getZoomIntent(Uri.fromFile(new File(backUri.getPath())),
                    Uri.fromFile(FileUtils.createNewFile(tailorPicPath))),
                    2);
        }
    }

    /**
     * @return void
     * @MethodName: selectPhoto
     * @Description: 选择获取图片
     */
    private void selectPhoto()
    {
        // The gallery opens only once the permission is granted; a refusal simply does nothing.
        PermissionUtil.requestSelectPhotoPermission(activity, new OnGrantResult()
        {
            @Override
            public void onResult(boolean isGrant)
            {
                if (isGrant)
                {
                    PhotoUtils.selectPhoto(activity);
                }
            }
        });
    }


    /**
     * @return void
     * @MethodName: changeBirthday
     * @Description: 选择生日
     */
    private void changeBirthday()
    {
        View timepickerview = LayoutInflater.from(activity).inflate(R.layout.common_timepicker, null);
        ScreenInfo screenInfo = new ScreenInfo(activity);
        wheelMain = new WheelMain(timepickerview);

        wheelMain.screenheight = screenInfo.getHeight();

        // The wheel starts at today's date; Calendar.MONTH is zero-based, so March passes 2 to
        // initDateTimePicker.
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());//获取当前时间
        calendar.setTime(date);
        // 取当前年月日
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        wheelMain.initDateTimePicker(year, month, day);


        new MyAlertDialog(activity).builder()
                .setTitle("修改生日")
                .setView(timepickerview)
                .setNegativeButton("取消", new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {

                    }
                })
                .setPositiveButton("确定", new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        // The label and baby_born are set as soon as the user confirms, before the
                        // server replies; a successful reply writes the same value again.
                        changeProfile("", 0, wheelMain.getTime(), null, "", "", "", "","");
                        baby_born = wheelMain.getTime();
                        birthDate.setText(baby_born);

                    }
                })
                .show();
    }

    /**
     * @return void
     * @MethodName: changeSex
     * @Description: 修改性别
     */
    private void changeSex()
    {
        // The dialog is built once and reused on later taps, so its listeners and layout are only
        // set up on the first call.
        if (sexDialog == null)
        {
            sexDialog = new Dialog(activity, R.style.alertdialog);
            View view = LayoutInflater.from(activity).inflate(R.layout.mydata_alert_sex_layout, null);
            tv_sex_boy = (TextView) view.findViewById(R.id.tv_sex_boy);
            tv_sex_girl = (TextView) view.findViewById(R.id.tv_sex_girl);

            tv_sex_boy.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Sends 1 for boy and 2 for girl; 0 would mean "unchanged" to changeProfile,
                    // so neither choice is ever left out.
                    changeProfile("", 1, "", null,"","","","","");
                    sexDialog.dismiss();
                }
            });

            tv_sex_girl.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    changeProfile("", 2, "", null,"","","","","");
                    sexDialog.dismiss();
                }
            });

            // Dialog width is 9/11 of the window width using integer maths, for example 1080 * 9 /
            // 11 = 883 pixels.
            sexDialog.setContentView(view, new LinearLayout.LayoutParams(windowWidth * 9 / 11, LinearLayout.LayoutParams.WRAP_CONTENT));
            sexDialog.setCanceledOnTouchOutside(true);
        }
        if (user != null)
        {
            user.getBaby_sex();
        }
        sexDialog.show();
    }

    /**
     * @return void
     * @MethodName: changeProfile
     * @Description: 将数据提交到服务器进行更改，请空数据不用填写
     */
    protected void changeProfile(final String name, final int baby_sex, final String baby_born, final File head_img, final String level, final String province, final String city, final String zone, final String school)
    {


        // level, province, city, zone and school are always sent, as empty strings when unused;
        // nickname, baby_sex and baby_born are sent only when non-empty or non-zero. Example:
        // choosing boy sends baby_sex=1 with the five other fields empty and no nickname or
        // birthday.
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "user");
        params.put("_a", "doUserProfileV3");
        params.put("level", level);
        params.put("province", province);
        params.put("city", city);
        params.put("zone", zone);
        if (!(baby_sex == 0))
        {
            params.put("baby_sex", baby_sex + "");
        }
        params.put("school", school);
        if (!TextUtils.isEmpty(name))
        {
            params.put("nickname", name);
        }
        if (!TextUtils.isEmpty(baby_born))
        {
            params.put("baby_born", baby_born);
        }

        // With an image the request goes as multipart through ResponseService.updateMessage and
        // the raw JSON body is parsed here; otherwise the shared sendRetrofitPost path is used.
        if (head_img != null)
        {
            RequestBody mReqFile = RequestBody.create(MediaType.parse("multipart/form-data"), head_img);
            ResponseService service = Retrofithttp.getRetrofit(this).create(ResponseService.class);
            Call<JsonObject> call = service.updateMessage(params, mReqFile);
            call.enqueue(new Callback<JsonObject>()
            {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response)
                {
                    try
                    {
                        // The body is parsed with fastjson; a null body throws here and ends in
                        // the catch block's "请求失败" toast.
                        final JSONObject jsonObject = JSON.parseObject(response.body().toString());


                        if (jsonObject.containsKey("status"))
                        {
                            boolean status = jsonObject.getBooleanValue("status");
                            String data = jsonObject.getString("data");
                            String msg = jsonObject.getString("msg");
                            Log.d("onsuccess", String.valueOf(data));

                            if (status)
                            {
                                // The server's returned user replaces the local one, then the
                                // values this call sent are written to the views and the "user"
                                // prefs group.
                                user = JSON.parseObject(data, User.class);
                                if (!TextUtils.isEmpty(user.getNickname()))
                                {
                                    tvName.setText(user.getNickname());
                                    SpUtils.put(activity, "nickname", user.getNickname(), "user");
                                    user.setNickname(user.getNickname());
                                }

                                if (!(baby_sex == 0))
                                {

                                    sax.setText(baby_sex == 1 ? "男" : "女");
                                    SpUtils.put(activity, "baby_sex", baby_sex, "user");
                                    user.setBaby_sex(baby_sex);
                                }

                                if (!TextUtils.isEmpty(baby_born))
                                {
                                    birthDate.setText(baby_born);
                                    SpUtils.put(activity, "baby_born", baby_born, "user");
                                    user.setBaby_born(baby_born);
                                }


                                if (head_img != null)
                                {
                                    String uri = "file://" + head_img.getAbsolutePath();
                                    ImageLoader.getInstance().displayImage(user.getHeadimgurl(), civHead, MyApplication.userImgOption);
                                    SpUtils.put(activity, "headimgurl", uri, "user");
                                    user.setHeadimgurl(user.getHeadimgurl());

                                }

                                // Broadcasts the updated user under the "user" tag, the same tag
                                // getData uses.
                                EventBus.getDefault().post(user, "user");
                                ToastUtils.show(activity, "修改成功");
                            }
                            else
                            {
                                ToastUtils.show(activity, TextUtils.isEmpty(msg) ? "修改失败,请重试" : msg);
                            }

                        }
                        else
                        {
                            ToastUtils.show(activity, "请求失败");
                        }
                    }
                    catch (Exception ex)
                    {
                        ToastUtils.show(activity, "请求失败");
                        Log.d("Excepition", TextUtils.isEmpty(ex.getMessage()) ? "解析错误" : ex.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t)
                {
                    String msg = "";
                    if (TextUtils.isEmpty(t.getMessage()))
                    {
                        msg = getResources().getString(R.string.request_error);
                    }
                    else
                    {
                        msg = "请求失败";
                    }

                    ToastUtils.show(activity, TextUtils.isEmpty(msg) ? "修改失败,请重试" : msg);

                }
            });
        }
        else
        {
            sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>()
            {
                @Override
                public void onSuccess(MyHttpInfo respInfo)
                {
                    // Same success handling as the multipart branch: the returned user is stored,
                    // then the sent fields update the views and "user" prefs before the broadcast.
                    if (respInfo.getStatus()){

                        user = JSON.parseObject(respInfo.getData(), User.class);

                        if (!TextUtils.isEmpty(user.getNickname()))
                        {
                            tvName.setText(user.getNickname());
                            SpUtils.put(activity, "nickname", user.getNickname(), "user");
                            user.setNickname(user.getNickname());
                        }

                        if (!(baby_sex == 0))
                        {

                            sax.setText(baby_sex == 1 ? "男" : "女");
                            SpUtils.put(activity, "baby_sex", baby_sex, "user");
                            user.setBaby_sex(baby_sex);
                        }

                        if (!TextUtils.isEmpty(baby_born))
                        {
                            birthDate.setText(baby_born);
                            SpUtils.put(activity, "baby_born", baby_born, "user");
                            user.setBaby_born(baby_born);
                        }

                        if (head_img != null)
                        {
                            String uri = "file://" + head_img.getAbsolutePath();
                            ImageLoader.getInstance().displayImage(user.getHeadimgurl(), civHead, MyApplication.userImgOption);
                            SpUtils.put(activity, "headimgurl", uri, "user");
                            user.setHeadimgurl(user.getHeadimgurl());
                        }

                        EventBus.getDefault().post(user, "user");
                        ToastUtils.show(activity, "修改成功");
                    }else{
                        // The server's message is shown if there is one; otherwise a generic retry
                        // text is used.
                        String msg = respInfo.getMsg();
                        ToastUtils.show(activity, TextUtils.isEmpty(msg) ? "修改失败,请重试" : msg);
                    }
                }

                @Override
                public void onFailure(Exception error, String msg)
                {
                    ToastUtils.show(activity, TextUtils.isEmpty(msg) ? "修改失败,请重试" : msg);
                }
            });
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Closes the sex dialog if it is open so it does not stay attached to the window of an
        // activity that is going away.
        if (sexDialog != null && sexDialog.isShowing())
        {
            sexDialog.dismiss();
        }
        MyDataActivity.this.finish();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Also dismissed on pause, so returning to the screen never shows a stale open dialog.
        if (sexDialog != null && sexDialog.isShowing())
        {
            sexDialog.dismiss();
        }

    }

    @OnClick({R.id.ll_sex, R.id.bg2, R.id.bg3, R.id.bg, R.id.ll_birth, R.id.ll_city, R.id.ll_xueduan})
    public void onViewClicked(View view)
    {
        // Each row first makes the name field unfocusable, which takes it out of editing before
        // the row's own editor opens.
        switch (view.getId())
        {
            case R.id.ll_sex:
                tvName.setFocusable(false);
                changeSex();
                break;
            case R.id.ll_birth:
                tvName.setFocusable(false);
                changeBirthday();
                break;
            case R.id.ll_city:
                tvName.setFocusable(false);
                // The city picker needs cityBean; while it is still loading, the user gets a retry
                // toast instead.
                if (cityBean != null)
                {
                    changeCity();
                }
                else
                {
                    ToastUtils.show(this, "正在加载稍后再试");
                }
                break;
            case R.id.ll_xueduan:
                tvName.setFocusable(false);
                // The grade picker opens only after initCity has built levelBeans from cityBean;
                // until then a toast asks the user to retry.
                if (!levelBeans.isEmpty())
                {
                    changeXueduan();
                }
                else
                {
                    ToastUtils.show(this, "正在加载稍后再试");
                }
                break;
            case R.id.bg:
            case R.id.bg2:
            case R.id.bg3:
                //隐藏键盘
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        tvName.getWindowToken(), 0);
                tvName.setFocusable(false);
                break;
        }
    }


    private void changeXueduan()
    {
        OptionsPickerView build = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v)
            {
                // options1 indexes levelBeans, which has the same order as cityBean.getLevel();
                // the name is shown and the id is stored and sent as level.
                xueduan.setText(cityBean.getLevel().get(options1).getName());
                level = cityBean.getLevel().get(options1).getId();
                changeProfile("", 0, "", null, cityBean.getLevel().get(options1).getId(),"","","","");
            }
        }).setTitleText("学段")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(getResources().getColor(R.color.main_text_color))
                .setContentTextSize(20)
                .build();
        build.setPicker(levelBeans);
        build.show();
    }

    /**
     * @return void
     * @MethodName: changeCity
     * @Description: 修改城市
     */
    private void changeCity()
    {
        OptionsPickerView build = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v)
            {
                // Indexes go straight into cityBean.getCitys() because initCity built the picker
                // lists in that same order. tx collects the chosen names, each followed by a
                // space.
                province = cityBean.getCitys().get(options1).getId();
                String tx = cityBean.getCitys().get(options1).getName() + " ";
                if (options2Items.size() > 0)
                {
                    city1 = cityBean.getCitys().get(options1).getSub().get(options2).getId();
                    tx = tx + cityBean.getCitys().get(options1).getSub().get(options2).getName() + " ";

                }
                // A city without zones shows only the empty placeholder, so no zone is sent for it.
                List<CityBean.CitysBean.SubBeanX.SubBean> zones = cityBean.getCitys().get(options1).getSub().get(options2).getSub();
                zone = "";
                if (options3Items.size() > 0 && zones != null && zones.size() != 0)
                {
                    zone = cityBean.getCitys().get(options1).getSub().get(options2).getSub().get(options3).getId();
                    tx = tx + cityBean.getCitys().get(options1).getSub().get(options2).getSub().get(options3).getName() + " ";
                }
                // Sends the province and city ids and the zone, which may be empty. The label is
                // updated at once without waiting for the server.
                changeProfile("", 0, "", null, "", cityBean.getCitys().get(options1).getId(),
                        cityBean.getCitys().get(options1).getSub().get(options2).getId(),
                        zone,"");
                city.setText(tx);
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(getResources().getColor(R.color.main_text_color))
                .setContentTextSize(20)
                .build();

        // Three linked levels: province, then that province's cities, then the chosen city's
        // zones, or its single empty placeholder.
        build.setPicker(citysBeans, options2Items, options3Items);
        build.show();
    }

    private void getAdress(String adverdion)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("_c", "common");
        params.put("_a", "getAllCityRelation");
        // The stored version is sent so the server can compare it with its own region data
        // version.
        params.put("version", adverdion);
        sendRetrofitPost(params, new MyHttpRequestCallBack<MyHttpInfo>()
        {
            @Override
            public void onSuccess(MyHttpInfo respInfo)
            {
                if (respInfo.getStatus())
                {
                    // The new data replaces cityBean. The version and raw JSON are saved only when
                    // the returned version differs from the stored one, so the cache file is
                    // rewritten only on a version change.
                    cityBean = JSON.parseObject(respInfo.getData(), CityBean.class);
                    if (!((String) SpUtils.get(MyDataActivity.this, "adverdion", "")).equals(cityBean.getVersion()))
                    {
                        Log.e("adverdion", respInfo.getData());
                        SpUtils.put(MyDataActivity.this, "adverdion", cityBean.getVersion());
                        try
                        {
                            FileUtils.saveData(MyDataActivity.this, respInfo.getData());
                        }
                        catch (IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                    // Rebuilds the picker lists from the fresh cityBean whether or not the cache
                    // was updated.
                    initCity();
                }
            }

            @Override
            public void onFailure(Exception error, String msg)
            {
                // On failure the loading indicator is closed and the server's message is shown
                // only if it is non-empty.
                activity.dismissLoading();
                if (!TextUtils.isEmpty(msg))
                {
                    ToastUtils.show(activity, msg);
                }
            }
        });
    }
}
