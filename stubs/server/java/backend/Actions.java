// Stand-in for the app's backend: the table of every _c/_a action and the controller method that answers it.
package backend;

import backend.actions.*;

import java.util.HashMap;
import java.util.Map;

/** One line per action; each controller class (backend.actions.*) holds its own actions. */
public class Actions {
    /** An action: reads the request, returns data (or a Reply), or throws Reply.Fail. */
    public interface Action {
        Object run(Request r);
    }

    private static final Map<String, Action> TABLE = new HashMap<>();

    static Action get(String name) {
        return TABLE.get(name);
    }

    /** The registered action names, "c/a". */
    public static java.util.Set<String> names() {
        return TABLE.keySet();
    }

    private static void on(String name, Action a) {
        TABLE.put(name, a);
    }

    static {
        // The old collection list (CollectActivity) asks with rd=130 and no _c/_a at all.
        on("/", r -> {
            if (!r.p("rd").equals("130")) throw new Reply.Fail("unknown action /");
            return UserActions.collection(r);
        });
        on("active/bindFucard", ActiveActions::bindFucard);
        on("active/getFucard", ActiveActions::getFucard);
        on("album/add_read_daily_msg", AlbumActions::add_read_daily_msg);
        on("album/filteralbum", AlbumActions::filteralbum);
        on("album/filteralbumnew", AlbumActions::filteralbumnew);
        on("album/getShareMessage", AlbumActions::getShareMessage);
        on("album/get_read_info", AlbumActions::get_read_info);
        on("album/get_read_list", AlbumActions::get_read_list);
        on("album/get_read_msg_list", AlbumActions::get_read_msg_list);
        on("album/goodsListsOfCoupon", AlbumActions::goodsListsOfCoupon);
        on("album/index", AlbumActions::index);
        on("album/sharealbum", AlbumActions::sharealbum);
        on("album/subscribe_album", AlbumActions::subscribe_album);
        on("albumlesson/addComment", AlbumlessonActions::addComment);
        on("albumlesson/cashCreateSharePoster", AlbumlessonActions::cashCreateSharePoster);
        on("albumlesson/categoryV3", AlbumlessonActions::categoryV3);
        on("albumlesson/commentsStatus", AlbumlessonActions::commentsStatus);
        on("albumlesson/delListenChannel", AlbumlessonActions::delListenChannel);
        on("albumlesson/desc", AlbumlessonActions::desc);
        on("albumlesson/getAllComments", AlbumlessonActions::getAllComments);
        on("albumlesson/getCommentsSub", AlbumlessonActions::getCommentsSub);
        on("albumlesson/getContent", AlbumlessonActions::getContent);
        on("albumlesson/getListenChannelAll", AlbumlessonActions::getListenChannelAll);
        on("albumlesson/getSynthesisInfos", AlbumlessonActions::getSynthesisInfos);
        on("albumlesson/goodsDesc", AlbumlessonActions::goodsDesc);
        on("albumlesson/gradeLikeOfUser", AlbumlessonActions::gradeLikeOfUser);
        on("albumlesson/isAllowedListen", AlbumlessonActions::isAllowedListen);
        on("albumlesson/itemPlayOfAlbum", AlbumlessonActions::itemPlayOfAlbum);
        on("albumlesson/lessonLists", AlbumlessonActions::lessonLists);
        on("albumlesson/payedDesc", AlbumlessonActions::payedDesc);
        on("albumlesson/praiseComment", AlbumlessonActions::praiseComment);
        on("albumlesson/setNoticeClickTotal", AlbumlessonActions::setNoticeClickTotal);
        on("androidversion/version_update", AndroidversionActions::version_update);
        on("appfocus/faxianClick", AppfocusActions::faxianClick);
        on("area/getsubarea", AreaActions::getsubarea);
        on("authority/checkAuthority", AuthorityActions::checkAuthority);
        on("bodan/bodanCollectList", BodanActions::bodanCollectList);
        on("bodan/bodanDetail", BodanActions::bodanDetail);
        on("bodan/clickDetail", BodanActions::clickDetail);
        on("bodan/bodanList", BodanActions::bodanList);
        on("bodan/collectBoDan", BodanActions::collectBoDan);
        on("cashback/index", CashbackActions::index);
        on("cashback/myReward", CashbackActions::myReward);
        on("cashback/updateWxBinding", CashbackActions::updateWxBinding);
        on("cashback/withdrawDepositApply", CashbackActions::withdrawDepositApply);
        on("cashback/withdrawalsIndex", CashbackActions::withdrawalsIndex);
        on("cashback/withdrawRecord", CashbackActions::withdrawRecord);
        on("category/category", CategoryActions::category);
        on("category/index", CategoryActions::index);
        on("category/navigation", CategoryActions::navigation);
        on("category/navigationNew", CategoryActions::navigationNew);
        on("channel/index", ChannelActions::index);
        on("common/feedback", CommonActions::feedback);
        on("common/getAllCityRelation", CommonActions::getAllCityRelation);
        on("coupon/autoUserLibao", CouponActions::autoUserLibao);
        on("coupon/checkLibao", CouponActions::checkLibao);
        on("customlist/getCustomlist", CustomlistActions::getCustomlist);
        on("discover/clickBannerBtn", DiscoverActions::clickBannerBtn);
        on("discover/clickNewItem", DiscoverActions::clickNewItem);
        on("discover/click_haoke", DiscoverActions::click_haoke);
        on("discover/click_popup", DiscoverActions::click_popup);
        on("discover/getNewAlbum", DiscoverActions::getNewAlbum);
        on("discover/getNewItem", DiscoverActions::getNewItem);
        on("discover/getPopup", DiscoverActions::getPopup);
        on("discover/getPopupV3", DiscoverActions::getPopupV3);
        on("discover/getTopList", DiscoverActions::getTopList);
        on("discover/getUnderPopup", DiscoverActions::getUnderPopup);
        on("discover/index", DiscoverActions::index);
        on("discover/load_lesson", DiscoverActions::load_lesson);
        on("expoint/checkExpoint", ExpointActions::checkExpoint);
        on("expoint/getExpoint", ExpointActions::getExpoint);
        on("faxian/everydayChoiceness", FaxianActions::everydayChoiceness);
        on("faxian/getCustomList", FaxianActions::getCustomList);
        on("faxian/getModuleListData", FaxianActions::getModuleListData);
        on("faxian/getModuleNew", FaxianActions::getModuleNew);
        on("group/groupInfos", GroupActions::groupInfos);
        on("index/getItemIcon", IndexActions::getItemIcon);
        on("index/getOauthStatus", IndexActions::getOauthStatus);
        on("index/getUserForm", IndexActions::getUserForm);
        on("index/getWebViewWhiteList", IndexActions::getWebViewWhiteList);
        on("index/gradeStatus", IndexActions::gradeStatus);
        on("index/userFormSubmit", IndexActions::userFormSubmit);
        on("index/welcome", IndexActions::welcome);
        on("index/wxRemindBind", IndexActions::wxRemindBind);
        on("interaction/getLessons", InteractionActions::getLessons);
        on("interaction/getTopic", InteractionActions::getTopic);
        on("interaction/submitAnswer", InteractionActions::submitAnswer);
        on("item/commentPraise", ItemActions::commentPraise);
        on("item/commentRelease", ItemActions::commentRelease);
        on("item/getAllComments", ItemActions::getAllComments);
        on("item/index", ItemActions::index);
        on("item/listen", ItemActions::listen);
        on("lesson/commentPraise", LessonActions::commentPraise);
        on("lesson/commentRelease", LessonActions::commentRelease);
        on("lesson/getAllComments", LessonActions::getAllComments);
        on("lesson/getCommentsSub", LessonActions::getCommentsSub);
        on("lesson/lessonWillChannle", LessonActions::lessonWillChannle);
        on("lesson/updateLiveSite", LessonActions::updateLiveSite);
        on("live/bookLiveChannel", LiveActions::bookLiveChannel);
        on("live/bookLiveList", LiveActions::bookLiveList);
        on("live/getPopup", LiveActions::getPopup);
        on("live/liveConfig", LiveActions::liveConfig);
        on("login/indexOverseaV3", LoginActions::indexOverseaV3);
        on("login/oauthRegisterV3", LoginActions::oauthRegisterV3);
        on("login/sendVerificationCode2", LoginActions::sendVerificationCode2);
        on("login/setPassword", LoginActions::setPassword);
        on("login/yzLogin", LoginActions::yzLogin);
        on("login/flashLogin", LoginActions::flashLogin);
        on("login/logout", LoginActions::logout);
        on("my/detailInfo", MyActions::detailInfo);
        on("my/rechargeBase", MyActions::rechargeBase);
        on("my/rechargeRecord", MyActions::rechargeRecord);
        on("oauth/createTemporaryOauth", OauthActions::createTemporaryOauth);
        on("oauth/oauthList", OauthActions::oauthList);
        on("oauth/register_user_mobile", OauthActions::register_user_mobile);
        on("oauth/updateWxBinding", OauthActions::updateWxBinding);
        on("order/groupOrderPayConfirm", OrderActions::groupOrderPayConfirm);
        on("order/orderClose", OrderActions::orderClose);
        on("order/orderConfirm", OrderActions::orderConfirm);
        on("order/orderDetail", OrderActions::orderDetail);
        on("order/orderList", OrderActions::orderList);
        on("order/orderPay", OrderActions::orderPay);
        on("order/orderPayAgain", OrderActions::orderPayAgain);
        on("order/shareFriend", OrderActions::shareFriend);
        on("readbook/readBookAlbum", ReadbookActions::readBookAlbum);
        on("search/faxianSearch", SearchActions::faxianSearch);
        on("search/index", SearchActions::index);
        on("search/indexV3", SearchActions::indexV3);
        on("search/searchStory", SearchActions::searchStory);
        on("search/searchV3", SearchActions::searchV3);
        on("search/searchV4", SearchActions::searchV4);
        on("share/shareDesc", ShareActions::shareDesc);
        on("subject/index", SubjectActions::index);
        on("subscribe/getData", SubscribeActions::getData);
        on("subscribe/getDataV3P", SubscribeActions::getDataV3P);
        on("subscribe/setData", SubscribeActions::setData);
        on("today/JpAlbum", TodayActions::JpAlbum);
        on("today/ProgramIndividuation", TodayActions::ProgramIndividuation);
        on("today/ProgramNew", TodayActions::ProgramNew);
        on("today/ProgramReferrer", TodayActions::ProgramReferrer);
        on("today/activePag", TodayActions::activePag);
        on("today/index", TodayActions::index);
        on("today/liveItem", TodayActions::liveItem);
        on("training/readSubmitAnswer", TrainingActions::readSubmitAnswer);
        on("training/uploadLog", TrainingActions::uploadLog);
        on("triggerpopup/getPopupByType", TriggerpopupActions::getPopupByType);
        on("user/addfeedback", UserActions::addfeedback);
        on("user/collection", UserActions::collection);
        on("user/docollection", UserActions::docollection);
        on("user/doCollectionV3", UserActions::doCollectionV3);
        on("user/doUserBottomGoods", UserActions::doUserBottomGoods);
        on("user/doUserProfileV3", UserActions::doUserProfileV3);
        on("user/doUserTopGoods", UserActions::doUserTopGoods);
        on("user/dosubscribe", UserActions::dosubscribe);
        on("user/getActivityInfosOfGoods", UserActions::getActivityInfosOfGoods);
        on("user/getAllowedCouponLists", UserActions::getAllowedCouponLists);
        on("user/getCouponToUser", UserActions::getCouponToUser);
        on("user/getLoginNameOfIM", UserActions::getLoginNameOfIM);
        on("user/getUserInfo", UserActions::getUserInfo);
        on("user/getUserSchool", UserActions::getUserSchool);
        on("user/live", UserActions::live);
        on("user/myGroup", UserActions::myGroup);
        on("user/praiseitem", UserActions::praiseitem);
        on("user/profileV3", UserActions::profileV3);
        on("user/purchaseAudioColumn", UserActions::purchaseAudioColumn);
        on("user/purchaseLabel", UserActions::purchaseLabel);
        on("user/purchaseLabelList", UserActions::purchaseLabelList);
        on("user/purchaseRed", UserActions::purchaseRed);
        on("user/purchaseVideoColumn", UserActions::purchaseVideoColumn);
        on("user/setPersonal", UserActions::setPersonal);
        on("user/setUserCategory", UserActions::setUserCategory);
        on("user/showLastestCoupon", UserActions::showLastestCoupon);
        on("user/subscribe", UserActions::subscribe);
        on("user/updateMobile", UserActions::updateMobile);
        on("user/videoColumn", UserActions::videoColumn);
        on("user/willLessonReviewOfMy", UserActions::willLessonReviewOfMy);
        on("videocheck/getQuestion", VideocheckActions::getQuestion);
        on("videocheck/userAnswer", VideocheckActions::userAnswer);
        on("zuoye/del", ZuoyeActions::del);
        on("zuoye/getChannel", ZuoyeActions::getChannel);
        on("zuoye/getInfo", ZuoyeActions::getInfo);
        on("zuoye/getMessage", ZuoyeActions::getMessage);
        on("zuoye/getLesson", ZuoyeActions::getLesson);
        on("zuoye/getSts", ZuoyeActions::getSts);
        on("zuoye/getWorkShareMessage", ZuoyeActions::getWorkShareMessage);
        on("zuoye/getZuoye", ZuoyeActions::getZuoye);
        on("zuoye/praise", ZuoyeActions::praise);
        on("zuoye/sCheckZuoye", ZuoyeActions::sCheckZuoye);
        on("zuoye/setState", ZuoyeActions::setState);
        on("zuoye/submitComment", ZuoyeActions::submitComment);
        on("zuoye/submitZuoye", ZuoyeActions::submitZuoye);
    }
}
