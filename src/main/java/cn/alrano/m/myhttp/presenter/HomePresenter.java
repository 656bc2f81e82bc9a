/*
 * Fetches and parses the home-screen content and a few related actions (grade choice, daily picks,
 * picture-book pages, collecting) over one POST channel. Each public method builds a string map
 * whose "_c" and "_a" entries pick the server action, then sends it through the caller's
 * sendRetrofitPost. In the callback, fastjson parses MyHttpInfo's data into model objects, and the
 * result goes to a small callback interface. The main flow runs in two steps: getHomeLocation
 * returns the module layout, then getHomeData sends that layout back and parseHomeData turns the
 * reply into one flat list of CommonViewEntity rows. Each row is tagged with a numeric view type,
 * and most sections are preceded by a title row. The only shared state is the
 * MyApplication.NEWS_AGE_CLICK_INDEX field and the HomeLocation objects, which the parsers change
 * in place.
 */
package cn.alrano.m.myhttp.presenter;

import android.text.TextUtils;

import cn.alrano.m.MyApplication;
import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.fragment.BaseFragment;
import cn.alrano.m.interfaces.MyHttpRequestCallBack;
import cn.alrano.m.model.BannerItemEntity;
import cn.alrano.m.model.BannerMultiEntity;
import cn.alrano.m.model.BannerSingleEntity;
import cn.alrano.m.model.BookData;
import cn.alrano.m.model.BookEntity;
import cn.alrano.m.model.CommonViewEntity;
import cn.alrano.m.model.DailySiftItemEntity;
import cn.alrano.m.model.DailySiftTopEntity;
import cn.alrano.m.model.EBookEntity;
import cn.alrano.m.model.FirstPagerModuleBean;
import cn.alrano.m.model.GradeEntity;
import cn.alrano.m.model.HomeActivityChild;
import cn.alrano.m.model.HomeActivityEntity;
import cn.alrano.m.model.HomeBookChild;
import cn.alrano.m.model.HomeBookEntity;
import cn.alrano.m.model.HomeCategoryEntity;
import cn.alrano.m.model.HomeCategoryGroup;
import cn.alrano.m.model.HomeDailyLessonEntity;
import cn.alrano.m.model.HomeDailySiftChild;
import cn.alrano.m.model.HomeDailySiftEntity;
import cn.alrano.m.model.HomeDailyUpdateChild;
import cn.alrano.m.model.HomeDailyUpdateEntity;
import cn.alrano.m.model.HomeLimitTimeChild;
import cn.alrano.m.model.HomeLimitTimeEntity;
import cn.alrano.m.model.HomeListEntity;
import cn.alrano.m.model.HomeLocation;
import cn.alrano.m.model.HomeNew475Entity;
import cn.alrano.m.model.HomeNewWelfareEntity;
import cn.alrano.m.model.HomeRankingChild;
import cn.alrano.m.model.HomeRankingEntity;
import cn.alrano.m.model.HomeRankingSubChild;
import cn.alrano.m.model.HomeTitleEntity;
import cn.alrano.m.model.HomeTodayFindEntity;
import cn.alrano.m.model.HomeTodayFindMulti;
import cn.alrano.m.model.MyHttpInfo;
import cn.alrano.m.model.NewNewsEntity;
import cn.alrano.m.model.News475Entity;
import cn.alrano.m.model.NewsEntity;
import cn.alrano.m.utils.LogUtils;
import cn.alrano.m.utils.ToastUtils;
import cn.alrano.m.utils.Util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elvishew.xlog.XLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static request helpers and parsers, with no instance state. Callers need a live
 * BaseActivity or BaseFragment to send through. The null checks on callback mean every callback
 * argument may be null.
 */
public class HomePresenter {

    /**
     * Receives grade rows, one inner list per server group. Gets null when the request fails.
     */
    public interface GradeListCallback {
        void onResult(List<List<GradeEntity>> list);
    }

    /**
     * Receives the module layout, or null when the status is false or the request fails.
     */
    public interface HomeLocationCallback {
        void onResult(List<HomeLocation> list);
    }

    /**
     * Receives the flattened row list. On success it is non-null but may be empty; on request
     * failure it is null.
     */
    public interface CommonListCallback {
        void onResult(List<CommonViewEntity> list);
    }

    /**
     * Receives the server's collect status, or false on any failure path.
     */
    public interface CollectCallback {
        void onResult(boolean status);
    }

    /**
     * Receives one parsed book page, or null.
     */
    public interface BookListCallback {
        void onResult(BookData list);
    }

    /**
     * Reads grade options with "type" set to "1". The data is expected to hold "select_grade" plus
     * a "data" array of comma-joined strings, and each string becomes one row. For example, data
     * ["A,B","C"] with select_grade "B" yields [[A,B],[C]] with only B checked.
     */
    public static void getGradeList(final BaseActivity baseActivity,
                                     final GradeListCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "index");
        params.put("_a", "gradeStatus");
        params.put("type", "1");
        baseActivity.sendRetrofitPost(params,
                new MyHttpRequestCallBack<MyHttpInfo>() {
                    @Override
                    public void onSuccess(MyHttpInfo respInfo) {
                        // Built before parsing, so a false status or a parse exception still
                        // returns a (possibly partial) list rather than null.
                        List<List<GradeEntity>> groupList = new ArrayList<>();
                        try {
                            if (respInfo.getStatus()) {
                                JSONObject joData = JSON.parseObject(respInfo.getData());
                                String selectGrade = joData.getString("select_grade");
                                List<String> groups = JSON.parseArray(joData.getString("data"), String.class);
                                for (String childTitles : groups) {
                                    String[] otherParts = childTitles.split(",");
                                    List<GradeEntity> itemList = new ArrayList<>();
                                    // The row is added before it is filled, so an exception
                                    // partway through leaves a shorter row in the result.
                                    groupList.add(itemList);
                                    for (int i = 0; i < otherParts.length; i++) {
                                        GradeEntity entity = new GradeEntity();
                                        entity.setGrade(otherParts[i]);
                                        // A null or empty select_grade leaves every entry
                                        // unchecked; otherwise only exact string matches are
                                        // checked, so the same grade appearing in several rows
                                        // would be checked in each.
                                        entity.setChecked(!TextUtils.isEmpty(selectGrade) && selectGrade.equals(otherParts[i]));
                                        itemList.add(entity);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        if (callback != null) {
                            callback.onResult(groupList);
                        }
                    }

                    @Override
                    public void onFailure(Exception e, String msg) {
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }
                });
    }

    /**
     * Sends the chosen grade with "type" set to "2" to the same action that getGradeList reads.
     * There is no callback, and the reply is not used.
     */
    public static void setGrade(final BaseActivity baseActivity,
                                 String grade) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "index");
        params.put("_a", "gradeStatus");
        params.put("type", "2");
        params.put("grade", grade);
        baseActivity.sendRetrofitPost(params,
                new MyHttpRequestCallBack<MyHttpInfo>() {
                    @Override
                    public void onSuccess(MyHttpInfo respInfo) {
                        try {
                            if (respInfo.getStatus()) {
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Exception e, String msg) {
                    }
                });
    }

    // 获取所有的模块分类
    public static void getHomeLocation(final BaseFragment baseFragment,
                                        String grade, final HomeLocationCallback callback) {
        // The grade argument travels under the "location" key.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "faxian");
        params.put("_a", "getModuleNew");
        params.put("location", grade);
        baseFragment.sendRetrofitPost(params,
                new MyHttpRequestCallBack<MyHttpInfo>() {
                    @Override
                    public void onSuccess(MyHttpInfo respInfo) {
                        List<HomeLocation> moduleList = null;
                        // A false status leaves moduleList null, so the callback cannot tell a
                        // server-side refusal from a network failure.
                        if (respInfo.getStatus()) {
                            // A parse exception here is not caught in this method.
                            moduleList = JSON.parseArray(
                                    respInfo.getData(),
                                    HomeLocation.class);
                        }
                        if (callback != null) {
                            callback.onResult(moduleList);
                        }
                    }

                    @Override
                    public void onFailure(Exception e, String msg) {
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }
                });
    }

    /**
     * Second step of the home load: locationList is normally the result of getHomeLocation. Its
     * order decides the order of rows in the result, and dataType chooses how category modules are
     * laid out.
     */
    public static void getHomeData(final BaseFragment baseFragment,
                                    final List<HomeLocation> locationList, final int dataType, final CommonListCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "faxian");
        params.put("_a", "getModuleListData");
        try {
            // Maps each slot to its module type. For example, a location 3 of type 17 becomes
            // {"location_3":17}. A later entry with the same location number overwrites the
            // earlier one here.
            JSONObject joIndex = new JSONObject();
            int module_type_id;
            for (int i = 0; i < locationList.size(); i++) {
                module_type_id = locationList.get(i).getModule_type_id();
                joIndex.put("location_"
                                + locationList.get(i).getLocation(),
                        module_type_id);
            }
            // If building the map throws, for example because locationList is null, "module_list"
            // is left out but the request is still sent.
            params.put("module_list", joIndex.toString());
        } catch (Exception e) {
        }
        baseFragment.sendRetrofitPost(params,
                new MyHttpRequestCallBack<MyHttpInfo>() {
                    @Override
                    public void onSuccess(MyHttpInfo respInfo) {
                        // Logs the whole raw payload on every success.
                        LogUtils.d("discover--> ", respInfo.getData());
                        List<CommonViewEntity> commonList = new ArrayList<>();
                        try {
                            if (respInfo.getStatus()) {
                                // The same locationList is reused to read the reply, so the reply
                                // keys must match the "location_" keys sent above.
                                parseHomeData(JSON.parseObject(respInfo.getData()), commonList, locationList, dataType);
                            }
                        } catch (Exception e) {
                        }
                        if (callback != null) {
                            callback.onResult(commonList);
                        }
                    }

                    @Override
                    public void onFailure(Exception e, String msg) {
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }
                });
    }

    /**
     * Walks the modules in layout order and appends each module's rows to commonList, so sections
     * appear in the same order as locationList. The module type picks the parser. Types 22, 27 and
     * 29 read a JSON object under their key, while the others read an array. An exception in any
     * module stops the loop: rows already appended stay, and the remaining modules are skipped.
     * Unknown types add nothing.
     */
    private static void parseHomeData(JSONObject joData, List<CommonViewEntity> commonList, List<HomeLocation> locationList, int dataType) {
        try {
            String key;
            for (int i = 0; i < locationList.size(); i++) {
                HomeLocation location = locationList.get(i);
                key = "location_" + location.getLocation();
                int type = location.getModule_type_id();
                switch (type) {
                    case 1:
                        parseHomeBannerMulti(joData.getJSONArray(key), commonList, location);
                        break;
                    case 2:
                        // dataType 0 adds each category as its own row (view type 4). dataType 1
                        // wraps them in one group row (view type 18). Any other value adds nothing
                        // for this module.
                        if (dataType == 0) {
                            parseHomeCagetory(joData.getJSONArray(key), commonList, location);
                        } else if (dataType == 1) {
                            parseHomeCagetoryGroup(joData.getJSONArray(key), commonList, location);
                        }
                        break;
                    case 3:
                        parseHomeDailySift(joData.getJSONArray(key), commonList, location);
                        break;
                    case 4:
                        parseHomeList(joData.getJSONArray(key), commonList, location);
                        break;
                    // These three module types render with the same limit-time parser and view
                    // type.
                    case 16:
                    case 18:
                    case 26:
                        parseHomeLimitTime(joData.getJSONArray(key), commonList, location);
                        break;
                    case 17:
                        parseHomeRanking(joData.getJSONArray(key), commonList, location);
                        break;
                    case 9:
                        parseHomeBannerSingle2(joData.getJSONArray(key), commonList, location);
                        break;
                    case 20:
                        parseHomeActivity(joData.getJSONArray(key), commonList, location);
                        break;
                    case 21:
                        parseHomeBook(joData.getJSONArray(key), commonList, location);
                        break;
                    case 22:
                        parseHomeNewWelfare(joData.getJSONObject(key), commonList, location);
                        break;
                    case 23:
                        parseHomeBannerSingle(joData.getJSONArray(key), commonList, location);
                        break;
                    case 24:
                        parseHomeDailyLesson(joData.getJSONArray(key), commonList, location);
                        break;
                    case 25:
                        parseHomeDailyUpdate(joData.getJSONArray(key), commonList, location);
                        break;
                    case 27:
                        XLog.d("parseHomeData type 27 " + key);
                        parseHomeNewNews(joData.getJSONObject(key), commonList, location);
                        break;
                    case 28:
                        XLog.d("parseHomeData type 28 " + key);
                        parseHomeNewFindToday(joData.getJSONArray(key), commonList, location);
                        break;
                    case 29:
                        XLog.d("parseHomeData type 29 " + key);
                        parseHomeNew475(joData.getJSONObject(key), commonList, location);
                        break;
                    default:
                        break; // 不处理
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Needs both "list" and "ebook_list"; if either is missing, the NullPointerException goes up
     * to parseHomeData's catch. The section appears only when the news list is non-empty, while
     * the e-book list may be empty.
     */
    private static void parseHomeNewNews(JSONObject jaItem, List<CommonViewEntity> commonList, HomeLocation location) {
        List<NewsEntity> newsEntityList = JSON.parseArray(jaItem.getJSONArray("list").toString(), NewsEntity.class);
        List<EBookEntity> eBookEntityList = JSON.parseArray(jaItem.getJSONArray("ebook_list").toString(), EBookEntity.class);
        if (newsEntityList.size() > 0) {
            addHomeTitle(commonList, location);
            NewNewsEntity _entity = new NewNewsEntity();
            _entity.setViewType(27);
            _entity.setLocation(location);
            _entity.setNewsEntityList(newsEntityList);
            _entity.seteBookEntityList(eBookEntityList);
            commonList.add(_entity);
        }
    }

    /**
     * Adds a title row and one row (view type 28) holding every parsed item, but only when the
     * array is non-empty.
     */
    private static void parseHomeNewFindToday(JSONArray jaItem, List<CommonViewEntity> commonList, HomeLocation location) {
        List<HomeTodayFindEntity> childList = JSON.parseArray(jaItem.toString(), HomeTodayFindEntity.class);
        if (childList.size() > 0) {
            addHomeTitle(commonList, location);
            HomeTodayFindMulti _entity = new HomeTodayFindMulti();
            _entity.setViewType(28);
            _entity.setLocation(location);
            _entity.setHomeTodayFindEntityList(childList);
            commonList.add(_entity);
        }
    }

    /**
     * Reads two sub-objects, "list_juvenile" and "list_children". Both must be present, because
     * their "list" arrays are read before the null check. The module is dropped only when both
     * arrays are missing. This parser also stores labels, more links and titles on the shared
     * HomeLocation and sets a global index.
     */
    private static void parseHomeNew475(JSONObject jaItem, List<CommonViewEntity> commonList, HomeLocation location) {
        XLog.d("JSONArray 29--> " + jaItem.toString());
        JSONObject object475Pre = jaItem.getJSONObject("list_juvenile");
        JSONObject object475Young = jaItem.getJSONObject("list_children");
        JSONArray array475Pre = object475Pre.getJSONArray("list");
        JSONArray array475Young = object475Young.getJSONArray("list");
        if (array475Pre == null && array475Young == null) {
            return;
        }
        // Global side effect: 0 when the juvenile "is_set" is true, otherwise 1. The Boolean is
        // unboxed, so a missing "is_set" throws and aborts the rest of parseHomeData.
        MyApplication.NEWS_AGE_CLICK_INDEX = object475Pre.getBoolean("is_set") ? 0 : 1;
        try {
            // Each label is parsed in its own try, so a missing or malformed "v3_2_label" is only
            // logged and the section is still built.
            JSONObject v32LabelPre = object475Pre.getJSONObject("v3_2_label");
            FirstPagerModuleBean.Location2Bean.V32LabelBean v32Label = new FirstPagerModuleBean.Location2Bean.V32LabelBean();
            FirstPagerModuleBean.Location2Bean.V3LabelBean.NewestBean newest = new FirstPagerModuleBean.Location2Bean.V3LabelBean.NewestBean();
            newest.setId(v32LabelPre.getString("id"));
            newest.setType(v32LabelPre.getString("type"));
            v32Label.setCustomlist(newest);
            location.setV3_2_label(v32Label);
        } catch (Exception e) {
            XLog.e("json exception 1 " + e);
        }
        try {
            // The children label goes to the separate _475 field so that it does not overwrite the
            // juvenile label set above.
            JSONObject v32LabelPre = object475Young.getJSONObject("v3_2_label");
            FirstPagerModuleBean.Location2Bean.V32LabelBean v32Label = new FirstPagerModuleBean.Location2Bean.V32LabelBean();
            FirstPagerModuleBean.Location2Bean.V3LabelBean.NewestBean newest = new FirstPagerModuleBean.Location2Bean.V3LabelBean.NewestBean();
            newest.setId(v32LabelPre.getString("id"));
            newest.setType(v32LabelPre.getString("type"));
            v32Label.setCustomlist(newest);
            location.setV3_2_label_475(v32Label);
        } catch (Exception e) {
            XLog.e("json exception 2 " + e);
        }
        // The juvenile values go into the plain fields and the children values into the _475 /
        // ErTong fields. These setters are not guarded, unlike the labels.
        location.setMore_url(object475Pre.getString("more_url"));
        location.setTitleShaoNian(object475Pre.getString("title"));

        location.setMore_url_475(object475Young.getString("more_url"));
        location.setTitleErTong(object475Young.getString("title"));
        // The title row comes first and shares the location that now carries both titles and both
        // more URLs.
        addHomeTitle(commonList, location);
        HomeNew475Entity _entity = new HomeNew475Entity();
        _entity.setViewType(29);
        _entity.setLocation(location);
        // Only a present array is set, so one of the two lists on the entity may stay unset.
        if (array475Pre != null) {
            List<News475Entity> news475List = JSON.parseArray(array475Pre.toString(), News475Entity.class);
            _entity.setList_juvenile(news475List);
        }
        if (array475Young != null) {
            List<News475Entity> news475List = JSON.parseArray(array475Young.toString(), News475Entity.class);
            _entity.setList_children(news475List);
        }
        commonList.add(_entity);
    }

    /**
     * Header row (view type 12) that points at the same HomeLocation as the section body. Every
     * caller adds it just before that body, so the two stay next to each other in the list.
     */
    private static void addHomeTitle(List<CommonViewEntity> commonList, HomeLocation location) {
        HomeTitleEntity _entity = new HomeTitleEntity();
        _entity.setViewType(12);
        _entity.setLocation(location);
        commonList.add(_entity);
    }

    /**
     * Carousel section: one row (view type 1) holding all banners. No title row is added, and an
     * empty array adds nothing.
     */
    private static void parseHomeBannerMulti(JSONArray jaItem, List<CommonViewEntity> commonList, HomeLocation location) {
        List<BannerItemEntity> childList = JSON.parseArray(jaItem.toString(), BannerItemEntity.class);
        if (childList.size() > 0) {
            BannerMultiEntity _entity = new BannerMultiEntity();
            _entity.setViewType(1);
            _entity.setLocation(location);
            _entity.setBannerList(childList);
            commonList.add(_entity);
        }
    }

    // 约定banner只解析一个
    private static void parseHomeBannerSingle2(JSONArray jaItem, List<CommonViewEntity> commonList, HomeLocation location) {
        // Extra elements after the first are parsed but dropped. The parsed entity itself becomes
        // the row (view type 3), with no title row.
        List<BannerSingleEntity> childList = JSON.parseArray(jaItem.toString(), BannerSingleEntity.class);
        if (childList.size() > 0) {
            BannerSingleEntity _entity = childList.get(0);
            _entity.setViewType(3);
            _entity.setHomeLocation(location);
            commonList.add(_entity);
        }
    }

    /**
     * Each category becomes its own row (view type 4), with no title row.
     */
    private static void parseHomeCagetory(JSONArray jaItem, List<CommonViewEntity> commonList, HomeLocation location) {
        List<HomeCategoryEntity> childList = JSON.parseArray(jaItem.toString(), HomeCategoryEntity.class);
        if (childList.size() > 0) {
            for (HomeCategoryEntity child : childList) {
                child.setViewType(4);
                child.setLocation(location);
            }
            commonList.addAll(childList);
        }
    }

    /**
     * Same input as parseHomeCagetory, but all categories go into one group row (view type 18).
     */
    private static void parseHomeCagetoryGroup(JSONArray jaItem, List<CommonViewEntity> commonList, HomeLocation location) {
        List<HomeCategoryEntity> childList = JSON.parseArray(jaItem.toString(), HomeCategoryEntity.class);
        if (childList.size() > 0) {
            HomeCategoryGroup _entity = new HomeCategoryGroup();
            _entity.setViewType(18);
            _entity.setLocation(location);
            _entity.setItemList(childList);
            commonList.add(_entity);
        }
    }

    /**
     * Parses the whole object into one entity and adds it as a row (view type 13) with no title.
     * Only a null result is skipped.
     */
    private static void parseHomeNewWelfare(JSONObject joItem, List<CommonViewEntity> commonList, HomeLocation location) {
        HomeNewWelfareEntity _entity = JSON.parseObject(joItem.toString(), HomeNewWelfareEntity.class);
        if (_entity != null) {
            _entity.setViewType(13);
            _entity.setLocation(location);
            commonList.add(_entity);
        }
    }

    /**
     * A title row, then one row (view type 6) holding every daily-pick item.
     */
    private static void parseHomeDailySift(JSONArray jaItem, List<CommonViewEntity> commonList, HomeLocation location) {
        List<HomeDailySiftChild> childList = JSON.parseArray(jaItem.toString(), HomeDailySiftChild.class);
        if (childList.size() > 0) {
            addHomeTitle(commonList, location);
            HomeDailySiftEntity _entity = new HomeDailySiftEntity();
            _entity.setViewType(6);
            _entity.setLocation(location);
            _entity.setItemList(childList);
            commonList.add(_entity);
        }
    }

    /**
     * Each item becomes its own row (view type 9) after one title. Only the final item is flagged
     * as the end element: with three items, only index 2 gets setEndEle(true).
     */
    private static void parseHomeList(JSONArray jaItem, List<CommonViewEntity> commonList, HomeLocation location) {
        List<HomeListEntity> childList = JSON.parseArray(jaItem.toString(), HomeListEntity.class);
        if (childList.size() > 0) {
            int childSize = childList.size();
            HomeListEntity tailEntity = childList.get(childSize - 1);
            tailEntity.setEndEle(true);
            addHomeTitle(commonList, location);
            for (HomeListEntity child : childList) {
                child.setViewType(9);
                child.setHomeLocation(location);
            }
            commonList.addAll(childList);
        }
    }

    /**
     * A title row, then one row (view type 7) holding all items.
     */
    private static void parseHomeLimitTime(JSONArray jaItem, List<CommonViewEntity> commonList, HomeLocation location) {
        List<HomeLimitTimeChild> childList = JSON.parseArray(jaItem.toString(), HomeLimitTimeChild.class);
        if (childList.size() > 0) {
            addHomeTitle(commonList, location);
            HomeLimitTimeEntity _entity = new HomeLimitTimeEntity();
            _entity.setViewType(7);
            _entity.setLocation(location);
            _entity.setItemList(childList);
            commonList.add(_entity);
            // Runs after the row is added, which works because the row holds these same child
            // objects. Each child gets the module's end time from the location, not a time of its
            // own.
            for (HomeLimitTimeChild child : childList) {
                child.setEnt_time_mil(location.getEnd_time());
            }
        }
    }


    /**
     * A title row, then one row (view type 8) holding all ranking groups.
     */
    private static void parseHomeRanking(JSONArray jaItem, List<CommonViewEntity> commonList, HomeLocation location) {
        List<HomeRankingChild> childList = JSON.parseArray(jaItem.toString(), HomeRankingChild.class);
        if (childList.size() > 0) {
            addHomeTitle(commonList, location);
            HomeRankingEntity _entity = new HomeRankingEntity();
            _entity.setViewType(8);
            _entity.setLocation(location);
            _entity.setItemList(childList);
            commonList.add(_entity);
            // Numbering starts again at 1 for each group: a group with three entries gets 1, 2, 3.
            // A group whose sub-list is null is skipped.
            for (HomeRankingChild child : childList) {
                List<HomeRankingSubChild> subChildList = child.getList();
                if (subChildList == null) {
                    continue;
                }
                // 添加item的序标
                for (int i = 0; i < subChildList.size(); i++) {
                    HomeRankingSubChild subChild = subChildList.get(i);
                    subChild.setEleIndex(i + 1);
                }
            }
        }
    }

    /**
     * A title row, then one row (view type 11) holding every activity item.
     */
    private static void parseHomeActivity(JSONArray jaItem, List<CommonViewEntity> commonList, HomeLocation location) {
        List<HomeActivityChild> childList = JSON.parseArray(jaItem.toString(), HomeActivityChild.class);
        if (childList.size() > 0) {
            addHomeTitle(commonList, location);
            HomeActivityEntity _entity = new HomeActivityEntity();
            _entity.setViewType(11);
            _entity.setLocation(location);
            _entity.setItemList(childList);
            commonList.add(_entity);
        }
    }

    /**
     * A title row, then one row (view type 10) holding every book item.
     */
    private static void parseHomeBook(JSONArray jaItem, List<CommonViewEntity> commonList, HomeLocation location) {
        List<HomeBookChild> childList = JSON.parseArray(jaItem.toString(), HomeBookChild.class);
        if (childList.size() > 0) {
            addHomeTitle(commonList, location);
            HomeBookEntity _entity = new HomeBookEntity();
            _entity.setViewType(10);
            _entity.setLocation(location);
            _entity.setItemList(childList);
            commonList.add(_entity);
        }
    }

    /**
     * Works like parseHomeList but with view type 2. Each banner is its own row after one title,
     * and only the last banner is marked as the end element.
     */
    private static void parseHomeBannerSingle(JSONArray jaItem, List<CommonViewEntity> commonList, HomeLocation location) {
        List<BannerSingleEntity> childList = JSON.parseArray(jaItem.toString(), BannerSingleEntity.class);
        if (childList.size() > 0) {
            int childSize = childList.size();
            BannerSingleEntity tailEntity = childList.get(childSize - 1);
            tailEntity.setEndEle(true);

            addHomeTitle(commonList, location);
            for (BannerSingleEntity child : childList) {
                child.setViewType(2);
                child.setHomeLocation(location);
            }
            commonList.addAll(childList);
        }
    }

    /**
     * Works like parseHomeList but with view type 14. Each lesson is its own row, and only the
     * last lesson is marked as the end element.
     */
    private static void parseHomeDailyLesson(JSONArray jaItem, List<CommonViewEntity> commonList, HomeLocation location) {
        List<HomeDailyLessonEntity> childList = JSON.parseArray(jaItem.toString(), HomeDailyLessonEntity.class);
        if (childList.size() > 0) {
            int childSize = childList.size();
            HomeDailyLessonEntity tailEntity = childList.get(childSize - 1);
            tailEntity.setEndEle(true);

            addHomeTitle(commonList, location);
            for (HomeDailyLessonEntity child : childList) {
                child.setViewType(14);
                child.setLocation(location);
            }
            commonList.addAll(childList);
        }
    }

    /**
     * One row (view type 15) holding all update items, with no title row.
     */
    private static void parseHomeDailyUpdate(JSONArray jaItem, List<CommonViewEntity> commonList, HomeLocation location) {
        List<HomeDailyUpdateChild> childList = JSON.parseArray(jaItem.toString(), HomeDailyUpdateChild.class);
        if (childList.size() > 0) {
            HomeDailyUpdateEntity _entity = new HomeDailyUpdateEntity();
            _entity.setViewType(15);
            _entity.setLocation(location);
            _entity.setItemList(childList);
            commonList.add(_entity);
        }
    }

    // 获取每日精选详情
    public static void getDailySiftData(final BaseActivity baseActivity,
                                         final HomeLocation location, final CommonListCallback callback) {
        // The location argument is not sent with the request; it is only attached to the parsed
        // item rows.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "faxian");
        params.put("_a", "everydayChoiceness");
        baseActivity.sendRetrofitPost(params,
                new MyHttpRequestCallBack<MyHttpInfo>() {
                    @Override
                    public void onSuccess(MyHttpInfo respInfo) {
                        List<CommonViewEntity> commonList = new ArrayList<>();
                        try {
                            if (respInfo.getStatus()) {
                                // Parse errors are swallowed, so the callback still receives a
                                // list, possibly empty.
                                parseDailySiftData(JSON.parseObject(respInfo.getData()), commonList, location);
                            }
                        } catch (Exception e) {
                        }
                        if (callback != null) {
                            callback.onResult(commonList);
                        }
                    }

                    @Override
                    public void onFailure(Exception e, String msg) {
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }
                });
    }

    /**
     * Builds a header row (view type 16) followed by one row per item (view type 17). The header
     * also keeps the same item list. For example, a "list" of five entries gives totalSize "5",
     * and the result holds six rows in all.
     */
    private static void parseDailySiftData(JSONObject joData, List<CommonViewEntity> commonList, HomeLocation location) {
        try {
            // If "list" is missing, jaNews is null and the size call below throws before the
            // header is added, so nothing is added at all.
            JSONArray jaNews = joData.getJSONArray("list");
            DailySiftTopEntity _entity = new DailySiftTopEntity();
            _entity.setViewType(16);
            _entity.setImg(joData.getString("img"));
            // The count comes from the raw JSON array, before any item parsing.
            _entity.setTotalSize(jaNews.size() + "");
            commonList.add(_entity);

            List<DailySiftItemEntity> childList = JSON.parseArray(jaNews.toString(),
                    DailySiftItemEntity.class);
            if (childList.size() > 0) {
                for (DailySiftItemEntity child : childList) {
                    child.setViewType(17);
                    child.setLocation(location);
                }
                _entity.setItemList(childList);
                // With an empty "list", only the header is added, showing a count of "0" and no
                // item list.
                commonList.addAll(childList);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Collects content by type and content_id. Both paths dismiss the loading indicator. A false
     * status shows the server's message and reports false; a true status reports the "status" flag
     * from the data.
     */
    public static void collect(final BaseActivity baseActivity,
                               final String type, final String content_id, final CollectCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "user");
        params.put("_a", "doCollectionV3");
        params.put("type", type);
        params.put("content_id", content_id);
        baseActivity.sendRetrofitPost(params,
                new MyHttpRequestCallBack<MyHttpInfo>() {
                    @Override
                    public void onSuccess(MyHttpInfo respInfo) {
                        Util.dismissLoading();
                        boolean collectSuccess = false;
                        if (respInfo.getStatus()) {
                            JSONObject joData = JSON.parseObject(respInfo.getData());
                            // The Boolean is unboxed with no catch, so a missing "status" throws
                            // inside this callback and the caller's callback is never called.
                            collectSuccess = joData.getBoolean("status");
                        } else {
                            ToastUtils.show(baseActivity,respInfo.getMsg());
                        }

                        if (callback != null) {
                            callback.onResult(collectSuccess);
                        }
                    }

                    @Override
                    public void onFailure(Exception e, String msg) {
                        Util.dismissLoading();
                        // On transport failure, the failure message is shown and false is
                        // reported.
                        ToastUtils.show(baseActivity,msg);
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    }
                });
    }

    /**
     * Same action as the other collect overload, but it sends a single "id" instead of "type" and
     * "content_id". Handling of the reply and of loading and toasts is the same.
     */
    public static void collect(final BaseActivity baseActivity,
                               final String id, final CollectCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "user");
        params.put("_a", "doCollectionV3");
        params.put("id", id);
        baseActivity.sendRetrofitPost(params,
                new MyHttpRequestCallBack<MyHttpInfo>() {
                    @Override
                    public void onSuccess(MyHttpInfo respInfo) {
                        Util.dismissLoading();
                        boolean collectSuccess = false;
                        if (respInfo.getStatus()) {
                            JSONObject joData = JSON.parseObject(respInfo.getData());
                            collectSuccess = joData.getBoolean("status");
                        } else {
                            ToastUtils.show(baseActivity,respInfo.getMsg());
                        }

                        if (callback != null) {
                            callback.onResult(collectSuccess);
                        }
                    }

                    @Override
                    public void onFailure(Exception e, String msg) {
                        Util.dismissLoading();
                        ToastUtils.show(baseActivity,msg);
                        if (callback != null) {
                            callback.onResult(false);
                        }
                    }
                });
    }

    // 获取绘本列表
    public static void getBookList(final BaseActivity baseActivity,
                                    String id, String grade, int page, final HomeLocation homeLocation, final BookListCallback callback) {
        // Requests one page of a custom list. The page number is sent as a decimal string, and
        // grade is passed through unchanged.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("_c", "faxian");
        params.put("_a", "getCustomList");
        params.put("id", id);
        params.put("grade", grade);
        params.put("page", page + "");
        baseActivity.sendRetrofitPost(params,
                new MyHttpRequestCallBack<MyHttpInfo>() {
                    @Override
                    public void onSuccess(MyHttpInfo respInfo) {
                        BookData bookData = null;
                        try {
                            if (respInfo.getStatus()) {
                                // A false status leaves bookData null. If tagging throws partway,
                                // the object is still returned with only some items tagged.
                                bookData = JSON.parseObject(respInfo.getData(), BookData.class);
                                if (bookData != null && bookData.getList() != null) {
                                    // Each book is tagged as view type 19 and linked to the
                                    // caller's location, so the page's rows can go straight into
                                    // the same list that the home parsers build.
                                    for (BookEntity child : bookData.getList()) {
                                        child.setViewType(19);
                                        child.setHomeLocation(homeLocation);
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        if (callback != null) {
                            callback.onResult(bookData);
                        }
                    }

                    @Override
                    public void onFailure(Exception e, String msg) {
                        // Transport failure reports null, the same as a false status, so the
                        // caller cannot tell the two apart.
                        if (callback != null) {
                            callback.onResult(null);
                        }
                    }
                });
    }

}
