/*
 * Shows a list of country names with dialing codes and returns the chosen one to the caller as an
 * activity result. onCreate sets up the views with an empty adapter and registers the listeners.
 * It then fills two lists from string-array resources: a hot list kept in resource order, and the
 * full list sorted with a pinyin-based comparator. Touching a letter on the side bar jumps the
 * list to the first entry with that letter. Tapping an entry puts its name and number into the
 * result intent and closes the screen.
 */
package cn.alrano.m.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.utils.Tools.CharacterParserUtil;
import cn.alrano.m.utils.Tools.CountryComparator;
import cn.alrano.m.utils.Tools.CountrySortAdapter;
import cn.alrano.m.utils.Tools.CountrySortModel;
import cn.alrano.m.utils.Tools.GetCountryNameSort;
import cn.alrano.m.utils.Tools.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryActivity extends BaseActivity {

    String TAG = "CountryActivity";
    private View headerView;
    private ListView country_lv_countryList;
    private SideBar sideBar;
    private TextView dialog;
    private CountrySortAdapter adapter;
    private List<CountrySortModel> mAllCountryList;
    private List<CountrySortModel> mAllCountryHotList;
    private CharacterParserUtil characterParserUtil;
    private CountryComparator pinyinComparator;
    private GetCountryNameSort countryChangeUtil;


    /**
     * Paired with cityNumber by index; cityNumber must be at least as long, or the loop in
     * onCreate goes out of bounds.
     */
    private String[] cityName = {"中国", "美国", "日本", "中国台湾", "中国香港特别行政区"};
    private String[] cityNumber = {"+86", "+1", "+81", "+886", "+852"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coogame_country);
        setTitle ("选择国际区号");
        initGoBack(null, null);

        // Builds one map per index, holding cityName[i] under "cityname" and cityNumber[i] under
        // "citynumber".
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (int i = 0; i < cityName.length; i++) {
            Map<String, String> m = new HashMap<String, String>();
            m.put("cityname", cityName[i]);
            m.put("citynumber", cityNumber[i]);
            list.add(m);
        }
        initView();
        setListener();
        getCountryList();
    }

    private void initView() {
        country_lv_countryList = (ListView) findViewById(R.id.country_lv_list);
        headerView = LayoutInflater.from(activity).inflate(R.layout.coogame_country_item_hot, null);
        dialog = (TextView) findViewById(R.id.country_dialog);
        sideBar = (SideBar) findViewById(R.id.country_sidebar);
        sideBar.setTextView(dialog);
        mAllCountryList = new ArrayList<CountrySortModel>();
        mAllCountryHotList = new ArrayList<CountrySortModel>();
        pinyinComparator = new CountryComparator();
        countryChangeUtil = new GetCountryNameSort();
        characterParserUtil = new CharacterParserUtil();
        // The list is still empty at this point; entries are added and sorted in getCountryList.
        Collections.sort(mAllCountryList, pinyinComparator);// 根据a-z进行排序源数据
        adapter = new CountrySortAdapter(CountryActivity.this, mAllCountryList);
        country_lv_countryList.setAdapter(adapter);
    }

    private void setListener() {
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // A result of -1 means no entry has that letter, so the list stays where it is.
                if (position != -1) {
                    country_lv_countryList.setSelection(position);
                }
            }
        });
        country_lv_countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, final View view,
                                    int position, long arg3) {
                // 这里要利用adapter.getItem(position)来获取当前position所对应的对象
                String countryName = adapter.getItem(position).countryName;
                // The name and number go back under the keys countryName and countryNumber. The
                // caller gets them only if it started this screen for a result.
                String countryNumber = adapter.getItem(position).countryNumber;
                Intent intent = new Intent();
                intent.setClass(CountryActivity.this, MainActivity.class);
                intent.putExtra("countryName", countryName);
                intent.putExtra("countryNumber", countryNumber);
                setResult(RESULT_OK, intent);
                Log.e(TAG, "countryName: + " + countryName + "countryNumber: " + countryNumber);
                finish();
            }
        });
    }

    private void getCountryList() {

        String[] countryNumberlist = getResources().getStringArray(R.array.country_code_list_ch);
        String[] countryNumberlistHot = getResources().getStringArray(R.array.country_code_hot_ch);
        CountrySortModel mCountrySortModel;
        String name;
        String code;
        String pinyin;
        String sortLetter;
        for (String aCountryNumberlistHot : countryNumberlistHot) {
            // Each entry is split on '*'. For example, "A*+1" gives name "A" and code "+1"; an
            // entry with no '*' throws when country[1] is read.
            String[] country = aCountryNumberlistHot.split("\\*");
            name = country[0];
            code = country[1];
            pinyin = characterParserUtil.getSelling(name); // 获得拼音
            mCountrySortModel = new CountrySortModel(name, code, pinyin);
            sortLetter = countryChangeUtil.getSortLetterBySortKey(pinyin);
            // If the pinyin yields no sort letter, the raw name is tried instead.
            if (sortLetter == null)
                sortLetter = countryChangeUtil.getSortLetterBySortKey(name);
            mCountrySortModel.sortLetters = sortLetter;
            mAllCountryHotList.add(mCountrySortModel);
        }
        for (String aCountryNumberlistCh : countryNumberlist) {
            String[] country = aCountryNumberlistCh.split("\\*");
            name = country[0];
            code = country[1];
            pinyin = characterParserUtil.getSelling(name); // 获得拼音
            mCountrySortModel = new CountrySortModel(name, code, pinyin);
            sortLetter = countryChangeUtil.getSortLetterBySortKey(pinyin);
            if (sortLetter == null)
                sortLetter = countryChangeUtil.getSortLetterBySortKey(name);
            mCountrySortModel.sortLetters = sortLetter;
            mAllCountryList.add(mCountrySortModel);
        }
        // Only the full list is sorted; the hot list keeps its resource order when both are handed
        // to the adapter.
        Collections.sort(mAllCountryList, pinyinComparator);// 根据a-z进行排序
        adapter.updateListView(mAllCountryHotList, mAllCountryList);
        Log.e(TAG,"changdu" + mAllCountryList.size());
    }
}
