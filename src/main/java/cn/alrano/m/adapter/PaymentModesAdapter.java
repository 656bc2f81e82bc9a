/*
 * Shows a checkout list in a RecyclerView: payment-method rows first, then one footer row, then
 * one input row for each required field. The required-field answers are collected into arrayMap,
 * keyed by field name. Type "1" rows store typed text, type "2" rows store a choice from a popup
 * list, and other types store a region string from a three-column city picker. The picker data
 * comes from region.json when it parses with level data; otherwise it comes from a server request.
 * initCity converts either source on a worker thread. Callers read answers with getArrayMap and
 * call setSubmit(true) before a rebind to flag missing ones.
 */
package cn.alrano.m.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.interfaces.OnItemClickListener;
import cn.alrano.m.model.CityBean;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.PayBean;
import cn.alrano.m.utils.FileUtils;
import cn.alrano.m.utils.SpUtils;
import cn.alrano.m.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.elvishew.xlog.XLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements View.OnClickListener so every payment row shares one listener that forwards the
 * position stored in the row's tag.
 */
public class PaymentModesAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    /**
     * Source for the payment rows: positions 0 to size-1 map straight to this list. Its size also
     * offsets the footer and every input row, which is why replacing it goes through
     * setPaymentBeans so the view refreshes.
     */
    private List<PayBean.PaymentBean> paymentBeans = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Source for the input rows; row position p reads index p - paymentBeans.size() - 1, which
     * skips the footer row.
     */
    private List<PayBean.RequiredFieldBean> requiredFieldBeans = new ArrayList<>();

    /**
     * Parsed region data, filled from region.json in the constructor or from the server in
     * getAdress; changeCity's selection callback reads it again to build the chosen text.
     */
    private CityBean cityBean; //城市选择
    /**
     * First picker column of top-level names; it starts empty, and initCity replaces it on the
     * main thread rather than filling it in place.
     */
    private List<String> citysBeans = new ArrayList<>();
    private List<String> levelBeans = new ArrayList<>();

    /**
     * Second and third picker columns: options2Items.get(i) lists the children of entry i, and
     * options3Items.get(i).get(j) lists the children of child j, holding one empty string where
     * there are none.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Answers keyed by field name. Typed fields are removed when their text is empty, so key
     * presence is what the submit check treats as answered.
     */
    private HashMap<String, String> arrayMap = new HashMap<>();
    private BaseActivity baseActivity;
    /**
     * Set through setSubmit; while true, binding marks input rows whose field name is missing from
     * arrayMap.
     */
    private boolean isSubmit;

    public PaymentModesAdapter(Context context, List<PayBean.PaymentBean> paymentBeans, List<PayBean.RequiredFieldBean>
            requiredFieldBeans, BaseActivity baseActivity) {
        this.context = context;
        this.paymentBeans = paymentBeans;
        this.requiredFieldBeans = requiredFieldBeans;
        this.baseActivity = baseActivity;
        // The picker needs region data. The cached region.json is used when it parses and has
        // level data; otherwise the data is requested on a background thread, sending the stored
        // "adverdion" preference, which becomes "" when it is unset.
        if (FileUtils.fileIsExists(context, "region.json")) {
            try {
                String json = FileUtils.readString(FileUtils.loadData(context));
                cityBean = JSON.parseObject(json, CityBean.class);
            } catch (IOException e) {
                // A read failure only prints the trace; cityBean stays null, so the check below
                // falls through to the network request.
                e.printStackTrace();
            }
            if (cityBean != null && cityBean.getLevel() != null) {
                initCity();
            } else {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getAdress("" + SpUtils.get(context, "adverdion", ""));
                    }
                }).start();
            }
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getAdress("" + SpUtils.get(context, "adverdion", ""));
                }
            }).start();
        }
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // View type 1 is a payment row and 3 is an input row; anything else, which is the 2 from
        // getItemViewType, is the footer row.
        if (viewType == 1) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_pay, parent, false);
            // Only payment rows get this adapter as their click listener; onClick reads the
            // position from the tag set in onBindViewHolder.
            inflate.setOnClickListener(this);
            return new PayMentViewHolder(inflate);
        } else if (viewType == 3) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_pay_identity, parent, false);
            viewHolder = new InputViewHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_pay_last, parent, false);
            viewHolder = new LastViewHolder(inflate);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof PayMentViewHolder) {
            // The tag is refreshed on every bind, so a recycled row reports its current position
            // to onClick.
            holder.itemView.setTag(position);
            final PayMentViewHolder viewHolder = (PayMentViewHolder) holder;
            viewHolder.tvPay.setText(paymentBeans.get(position).getName());
            viewHolder.ckPay.setChecked(paymentBeans.get(position).getOn());
            // The balance gets the 元 suffix. An empty balance clears the text, so a recycled row
            // does not keep another row's balance.
            if (!TextUtils.isEmpty(paymentBeans.get(position).getBalance())) {
                viewHolder.balanceTv.setText(paymentBeans.get(position).getBalance() + "元");
            } else {
                viewHolder.balanceTv.setText("");
            }

            Glide.with(context).load(paymentBeans.get(position).getLogo()).into(viewHolder.ivPay);

        } else if (holder instanceof InputViewHolder) {
            final InputViewHolder viewHolder = (InputViewHolder) holder;
            // Input rows start after the payment rows and the footer: with 3 payment beans,
            // position 4 gives index 4 - 3 - 1 = 0.
            PayBean.RequiredFieldBean requiredFieldBean = requiredFieldBeans.get(position - paymentBeans.size() - 1);
            XLog.d("viewHolder " + requiredFieldBean.toString());
            viewHolder.title.setText(requiredFieldBean.getField_name());
            //保持输入情况
            if (requiredFieldBean.getType().equals("1")) {
                //输入框
                String saved = arrayMap.get(requiredFieldBean.getField_name());
                // A stored answer takes priority over the field's option value, which serves as
                // the initial text. This way a row scrolled back into view shows what was typed.
                viewHolder.ed_content.setText(saved != null ? saved : requiredFieldBean.getOption());
                // Sync the map with what the input row shows after binding; empty text removes the key.
                if (!TextUtils.isEmpty(viewHolder.ed_content.getText().toString())) {
                    arrayMap.put(requiredFieldBeans.get(position - paymentBeans.size() - 1).getField_name(), viewHolder.ed_content.getText().toString().trim());
                } else {
                    arrayMap.remove(requiredFieldBeans.get(position - paymentBeans.size() - 1).getField_name());
                }
            }
            // Type "1" shows the EditText; every other type shows the tappable selection row
            // instead.
            if ("1".equals(requiredFieldBean.getType())) {
                viewHolder.ll_select.setVisibility(View.GONE);
                viewHolder.ed_content.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ll_select.setVisibility(View.VISIBLE);
                viewHolder.ed_content.setVisibility(View.GONE);
            }

            // On submit, a row with no answer gets the must-fill background and both of its texts
            // are cleared. A row with an answer has the stored value written back into the view
            // that its type shows.
            if (isSubmit) {
                if (!arrayMap.containsKey(requiredFieldBeans.get(position - paymentBeans.size() - 1).getField_name())) {
                    viewHolder.fl_select.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_pay_identity_must));
                    viewHolder.tv_content.setText("");
                    viewHolder.ed_content.setText("");
                } else {
                    if ("1".equals(requiredFieldBean.getType())) {
                        viewHolder.ed_content.setText(arrayMap.get(requiredFieldBeans.get(position - paymentBeans.size() - 1).getField_name()));//输入框
                    } else {
                        viewHolder.tv_content.setText(arrayMap.get(requiredFieldBeans.get(position - paymentBeans.size() - 1).getField_name()));
                    }
                    viewHolder.fl_select.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_pay_identity_normal));
                }
            } else {
                viewHolder.fl_select.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_pay_identity_normal));
            }

            // Focus is requested first so the focus listener below switches the frame to the
            // selected background. Then type "2" opens the option popup and any other type opens
            // the city picker; both write their result into arrayMap under this field's name.
            viewHolder.ll_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.ll_select.setFocusable(true);//第一步，将ll_select设置为可聚焦
                    viewHolder.ll_select.setFocusableInTouchMode(true);//第二步，将ll_select设置为可触摸聚焦
                    viewHolder.ll_select.requestFocus();//第三步，请求焦点
                    viewHolder.ll_select.requestFocusFromTouch();//第四步,焦点从触摸发起
                    if (requiredFieldBean.getType().equals("2")) {
                        initPop(requiredFieldBean.getOption(), viewHolder.tv_content, v,
                                requiredFieldBeans.get(position - paymentBeans.size() - 1).getField_name());
                    } else {
                        changeCity(viewHolder.tv_content, requiredFieldBeans.get(position - paymentBeans.size() - 1).getField_name());
                    }
                }
            });
            viewHolder.ll_select.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        viewHolder.fl_select.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_pay_identity_selector));
                    } else {
                        viewHolder.fl_select.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_pay_identity_normal));
                    }
                }
            });
            // Keeps arrayMap in step with typing for type "1" fields: empty text removes the key,
            // and any other text is stored untrimmed.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    XLog.d("onTextChanged " + s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    XLog.d("afterTextChanged " + s.toString());
                    //只有输入框才保持数据
                    if ("1".equals(requiredFieldBean.getType())) {
                        //输入框
                        if (TextUtils.isEmpty(s.toString())) {
                            arrayMap.remove(requiredFieldBeans.get(position - paymentBeans.size() - 1).getField_name());
                        } else {
                            arrayMap.put(requiredFieldBeans.get(position - paymentBeans.size() - 1).getField_name(), s.toString());
                        }
                    }
                }
            };
            // The watcher is attached only while the EditText has focus and is detached when focus
            // leaves. On each focus change, the map is also synced with the trimmed text.
            viewHolder.ed_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {

                        viewHolder.ed_content.addTextChangedListener(textWatcher);//只有输入框才需要添加
                        viewHolder.fl_select.setBackground(context.getResources().getDrawable(R.drawable.bg_pay_identity_selector));
                    } else {
                        viewHolder.ed_content.removeTextChangedListener(textWatcher);
                        viewHolder.fl_select.setBackground(context.getResources().getDrawable(R.drawable.bg_pay_identity_normal));
                    }
                    if (!TextUtils.isEmpty(viewHolder.ed_content.getText().toString())) {
                        arrayMap.put(requiredFieldBeans.get(position - paymentBeans.size() - 1).getField_name(),
                                viewHolder.ed_content.getText().toString().trim());
                    } else {
                        arrayMap.remove(requiredFieldBeans.get(position - paymentBeans.size() - 1).getField_name());
                    }
                }
            });

        } else if (holder instanceof LastViewHolder) {
            LastViewHolder lastViewHolder = (LastViewHolder) holder;
            // The footer shows its identity heading and divider only when there are required
            // fields below it.
            if (requiredFieldBeans.size() > 0) {
                lastViewHolder.tv_identity.setVisibility(View.VISIBLE);
                lastViewHolder.view.setVisibility(View.VISIBLE);
            } else {
                lastViewHolder.tv_identity.setVisibility(View.GONE);
                lastViewHolder.view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * data is a JSON array of strings. The popup lists them under the clicked view, and a pick
     * sets the row text, closes the popup and stores the string under key.
     */
    private void initPop(String data, TextView textView, View v, String key) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.pop_pay_grade, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rc_grade = view.findViewById(R.id.rc_grade);
        rc_grade.setLayoutManager(new LinearLayoutManager(context));
        final List<String> strings = JSONArray.parseArray(data, String.class);
        PayGradeAdapter adapter = new PayGradeAdapter(context, strings);
        rc_grade.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                final String s = strings.get(position);
                textView.setText(s);
                popupWindow.dismiss();
                arrayMap.put(key, s);
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(v);
    }

    @Override
    public int getItemCount() {
        // Counts payment rows, required-field rows and one footer: 3 payment beans and 2 fields
        // give 3 + 2 + 1 = 6. With no payment beans the list is empty, even when required fields
        // exist.
        if (paymentBeans.size() > 0) {
            int count = paymentBeans.size();
            if (requiredFieldBeans.size() > 0) {
                count += requiredFieldBeans.size();
            }
            return count + 1;
        } else {
            return 0;
        }
    }

    /**
     * Does not refresh the list itself; the flag takes effect the next time each input row is
     * bound.
     */
    public void setSubmit(boolean submit) {
        isSubmit = submit;
    }

    @Override
    public int getItemViewType(int position) {
        // Position paymentBeans.size() is the footer: with 3 payment beans, positions 0-2 are type
        // 1, 3 is type 2, and 4 onward are type 3.
        if (position == paymentBeans.size()) {
            return 2;
        } else if (position < paymentBeans.size()) {
            return 1;
        } else {
            return 3;
        }

    }

    /**
     * Forwards payment-row clicks with the position stored in the tag. A click does nothing when
     * no listener is set or the view carries no tag.
     */
    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            if (view.getTag() != null) {
                mOnItemClickListener.onItemClick(view, (int) view.getTag());
            }
        }
    }

    /**
     * Does not notify the view; callers must refresh it for the new row count and indices to show.
     */
    public void setRequiredFieldBeans(List<PayBean.RequiredFieldBean> requiredFieldBeans) {
        this.requiredFieldBeans = requiredFieldBeans;
    }

    /**
     * Its fields are assigned through PaymentModesAdapter$PayMentViewHolder_ViewBinding when the
     * constructor calls ButterKnife.bind.
     */
    class PayMentViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_pay)
        ImageView ivPay;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.tv_balance)
        TextView balanceTv;
        @BindView(R.id.ck_pay)
        CheckBox ckPay;
        @BindView(R.id.ll_pay)
        LinearLayout llPay;

        public PayMentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    class LastViewHolder extends RecyclerView.ViewHolder {


        private TextView tv_identity;

        private View view;

        public LastViewHolder(View itemView) {
            super(itemView);
            tv_identity = itemView.findViewById(R.id.tv_identity);
            view = itemView.findViewById(R.id.view);
        }
    }

    /**
     * Holds one required-field row: the title, the EditText for typed answers, and ll_select with
     * tv_content for picked answers, inside the fl_select frame whose background shows the row's
     * state.
     */
    public class InputViewHolder extends RecyclerView.ViewHolder {

        private TextView title, tv_content, tv_balance;
        private EditText ed_content;
        private LinearLayout ll_select;
        private FrameLayout fl_select;

        public InputViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            ed_content = view.findViewById(R.id.ed_content);
            ll_select = view.findViewById(R.id.ll_select);
            tv_content = view.findViewById(R.id.tv_content);
            tv_balance = view.findViewById(R.id.tv_balance);
            fl_select = view.findViewById(R.id.fl_select);
        }
    }


    /**
     * Replaces the payment list and refreshes all rows, because its size shifts the footer and
     * every input row.
     */
    public void setPaymentBeans(List<PayBean.PaymentBean> paymentBeans) {
        this.paymentBeans = paymentBeans;
        notifyDataSetChanged();
    }

    public List<PayBean.PaymentBean> getPaymentBeans() {
        return paymentBeans;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private int fouchPos = -1;

    /**
     * Builds a three-column picker from the lists that initCity prepared. A selection is written
     * as "A-B-C" both to the row's text and to arrayMap under key.
     */
    private void changeCity(TextView textView, String key) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The text always starts with the first-column name and a dash. The second name
                // and its dash follow when options2Items has entries, and the third name follows
                // when the chosen child has children, so a child without any yields "A-B-".
                String content = cityBean.getCitys().get(options1).getName() + "-";
                //返回的分别是三个级别的选中位置
                if (options2Items.size() > 0)
                    content += cityBean.getCitys().get(options1).getSub().get(options2).getName() + "-";
                List<CityBean.CitysBean.SubBeanX.SubBean> subs = cityBean.getCitys().get(options1).getSub().get(options2).getSub();
                if (subs != null && subs.size() > 0)
                    content += subs.get(options3).getName();
                textView.setText(content);
                arrayMap.put(key, content);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(context.getResources().getColor(R.color.main_text_color))//文字颜色
                .setContentTextSize(20)
                .build();

        // Uses the lists current at click time; before initCity has posted its results, these are
        // still the empty initial lists.
        pvOptions.setPicker(citysBeans, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Flattens cityBean into picker lists on a worker thread, then assigns all four fields in one
     * main-thread post so the picker never reads a half-built set.
     */
    private void initCity() {
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (cityBean != null) {
                        final List<String> levels = new ArrayList<>();
                        final List<String> citys = new ArrayList<>();
                        final ArrayList<ArrayList<String>> items2 = new ArrayList<>();
                        final ArrayList<ArrayList<ArrayList<String>>> items3 = new ArrayList<>();
                        for (CityBean.LevelBean levelBean : cityBean.getLevel()) {
                            levels.add(levelBean.getName());
                        }
                        for (CityBean.CitysBean citysBean : cityBean.getCitys()) {
                            ArrayList<String> options3Item = new ArrayList<>();
                            ArrayList<ArrayList<String>> options4Item = new ArrayList<>();
                            citys.add(citysBean.getName());
                            for (CityBean.CitysBean.SubBeanX subBeanX : citysBean.getSub()) {
                                ArrayList<String> options4Item2 = new ArrayList<>();
                                options3Item.add(subBeanX.getName());
                                // A child without children still gets one empty entry, which keeps
                                // each third-column outer list the same length as its
                                // second-column list.
                                if (subBeanX.getSub() == null || subBeanX.getSub().size() == 0) {
                                    options4Item2.add("");
                                } else {
                                    for (CityBean.CitysBean.SubBeanX.SubBean subBean : subBeanX.getSub()) {
                                        options4Item2.add(subBean.getName());
                                    }
                                }
                                options4Item.add(options4Item2);
                            }
                            items2.add(options3Item);
                            items3.add(options4Item);
                        }
                        // changeCity reads these fields on the main thread, so they are written
                        // there too.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                levelBeans = levels;
                                citysBeans = citys;
                                options2Items = items2;
                                options3Items = items3;
                            }
                        });
                    }

                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //获取城市列表
    private void getAdress(String adverdion) {
        // The version parameter carries the version string taken from preferences by the caller.
        HashMap<String, String> map = new HashMap<>();
        map.put("_c", "common");
        map.put("_a", "getAllCityRelation");
        map.put("version", adverdion);
        baseActivity.sendRetrofitPost(map, new MyHttpRequestCallBack<MyHttpInfo>() {
            @Override
            public void onSuccess(MyHttpInfo respInfo) {
                // On success, the response data is parsed into cityBean. When its version differs
                // from the stored one, the new version is saved through SpUtils and the raw data
                // through FileUtils.saveData.
                if (respInfo.getStatus()) {
                    cityBean = JSON.parseObject(respInfo.getData(), CityBean.class);
                    if (!((String) SpUtils.get(context, "adverdion", "")).equals(cityBean.getVersion())) {
                        Log.e("adverdion", respInfo.getData());
                        SpUtils.put(context, "adverdion", cityBean.getVersion());
                        try {
                            FileUtils.saveData(context, respInfo.getData());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The picker lists are rebuilt whether or not the version changed.
                    initCity();

                }
            }

            @Override
            public void onFailure(Exception error, String msg) {
                // On failure, the host's loading indicator is dismissed and any non-empty message
                // is shown; the picker lists stay as they were.
                baseActivity.dismissLoading();
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.show(baseActivity, msg);
                }
            }
        });
    }


    /**
     * Returns the live map rather than a copy. Later edits in the list show through to the caller,
     * and changes the caller makes affect what rows display.
     */
    public HashMap<String, String> getArrayMap() {
        return arrayMap;
    }
}
