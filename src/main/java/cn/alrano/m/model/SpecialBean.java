/*
 * Gathers the fields of one album record: ids, titles and images, teacher details, intro lines,
 * prices and links, integer and boolean state, the lesson list, and optional nested blocks for
 * buttons, activity, cash sharing, collection, coupons, a notice, group buying, interaction, a
 * reading book and a group contact. Each nested class is static and only stores strings, flags or
 * lists; no method computes, checks or converts anything. Getters hand back the stored object
 * itself, so editing a list or nested bean read from here changes this instance. Primitive fields
 * read 0 or false when left unset.
 */
package cn.alrano.m.model;

import java.util.List;

/**
 * Album detail (albumlesson/desc), parsed with fastjson; field names are the JSON keys. Its nested
 * lesson/button types are shared by the catalogue and compilation beans.
 */
/**
 * A lesson of the album.
 */
public class SpecialBean {
    /**
     * id, content_id and relative_id are three separate string ids; nothing here links them or
     * requires any of them to be set.
     */
    private String id;
    private String content_id;
    private String relative_id;
    /**
     * type is a String, while pay_type and group_in below are ints, so code reading them compares
     * text for the first and numbers for the others.
     */
    private String type;
    private String title;
    private String slogan;
    /**
     * img and head_img are two separate image strings; neither falls back to the other here.
     */
    private String img;
    private String head_img;
    /**
     * teach_name and teach_intro hold the teacher details as plain text, independent of the intro
     * list.
     */
    private String teach_name;
    private String teach_intro;
    /**
     * A list of strings rather than one text; it is returned by reference and is null when absent.
     */
    private List<String> intro;
    private String show_key;
    /**
     * price and member_price are strings with no parsing here; which of them a caller uses is
     * decided outside this bean.
     */
    private String price;
    private String member_price;
    /**
     * member_url, youzan_url, resource_url and work_url are stored as plain strings, and none of
     * them is checked to be a valid address.
     */
    private String member_url;
    private String youzan_url;
    /**
     * lock_text is plain text stored as given; no flag in this class turns it on or off.
     */
    private String lock_text;
    private String resource_url;
    private String work_url;
    /**
     * zuoye sits beside work_url as a separate string, and the two are set independently.
     */
    private String zuoye;
    /**
     * pay_type and group_in are ints with no named constants here, so an absent value reads 0.
     */
    private int pay_type;
    private int group_in;
    /**
     * is_buy, is_allow_buy, is_member and is_collect all start false. The getter for is_member is
     * is_member(), unlike the isIs_ getters of the other three.
     */
    private boolean is_buy;
    private boolean is_allow_buy;
    private boolean is_member;
    private boolean is_collect;
    /**
     * A boolean here, whereas OrderMessageBean.ListBean keeps a nested send_share object under the
     * same name.
     */
    private boolean send_share;
    /**
     * Lessons are held in the list order they were given; SubBean has a sort string, but nothing
     * here reorders the list by it.
     */
    private List<SubBean> sub;
    /**
     * From button onward, each nested block is null when it was never set, so callers check for
     * null before reading from it.
     */
    private ButtonBean button;
    private ActivityBean activity;
    private CashInfoBean cash_info;
    private CollectInfosBean collect_infos;
    /**
     * Returned by reference like sub; an empty list and null are different states, and this class
     * does not merge them.
     */
    private List<CouponsBean> coupons;
    private NoticeBean notice;
    private GroupInfosBean group_infos;
    private InteractionBean interaction;
    private ReadbookInfosBean readbook_infos;
    private AlbumLessonGroupInfoBean album_lesson_group_info;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getRelative_id() {
        return relative_id;
    }

    public void setRelative_id(String relative_id) {
        this.relative_id = relative_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getTeach_name() {
        return teach_name;
    }

    public void setTeach_name(String teach_name) {
        this.teach_name = teach_name;
    }

    public String getTeach_intro() {
        return teach_intro;
    }

    public void setTeach_intro(String teach_intro) {
        this.teach_intro = teach_intro;
    }

    public List<String> getIntro() {
        return intro;
    }

    public void setIntro(List<String> intro) {
        this.intro = intro;
    }

    public String getShow_key() {
        return show_key;
    }

    public void setShow_key(String show_key) {
        this.show_key = show_key;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public String getMember_url() {
        return member_url;
    }

    public void setMember_url(String member_url) {
        this.member_url = member_url;
    }

    public String getYouzan_url() {
        return youzan_url;
    }

    public void setYouzan_url(String youzan_url) {
        this.youzan_url = youzan_url;
    }

    public String getLock_text() {
        return lock_text;
    }

    public void setLock_text(String lock_text) {
        this.lock_text = lock_text;
    }

    public String getResource_url() {
        return resource_url;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public String getWork_url() {
        return work_url;
    }

    public void setWork_url(String work_url) {
        this.work_url = work_url;
    }

    public String getZuoye() {
        return zuoye;
    }

    public void setZuoye(String zuoye) {
        this.zuoye = zuoye;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getGroup_in() {
        return group_in;
    }

    public void setGroup_in(int group_in) {
        this.group_in = group_in;
    }

    public boolean isIs_buy() {
        return is_buy;
    }

    public void setIs_buy(boolean is_buy) {
        this.is_buy = is_buy;
    }

    public boolean isIs_allow_buy() {
        return is_allow_buy;
    }

    public void setIs_allow_buy(boolean is_allow_buy) {
        this.is_allow_buy = is_allow_buy;
    }

    public boolean is_member() {
        return is_member;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public boolean isSend_share() {
        return send_share;
    }

    public void setSend_share(boolean send_share) {
        this.send_share = send_share;
    }

    public List<SubBean> getSub() {
        return sub;
    }

    public void setSub(List<SubBean> sub) {
        this.sub = sub;
    }

    public ButtonBean getButton() {
        return button;
    }

    public void setButton(ButtonBean button) {
        this.button = button;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public CashInfoBean getCash_info() {
        return cash_info;
    }

    public void setCash_info(CashInfoBean cash_info) {
        this.cash_info = cash_info;
    }

    public CollectInfosBean getCollect_infos() {
        return collect_infos;
    }

    public void setCollect_infos(CollectInfosBean collect_infos) {
        this.collect_infos = collect_infos;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    public GroupInfosBean getGroup_infos() {
        return group_infos;
    }

    public void setGroup_infos(GroupInfosBean group_infos) {
        this.group_infos = group_infos;
    }

    public InteractionBean getInteraction() {
        return interaction;
    }

    public void setInteraction(InteractionBean interaction) {
        this.interaction = interaction;
    }

    public ReadbookInfosBean getReadbook_infos() {
        return readbook_infos;
    }

    public void setReadbook_infos(ReadbookInfosBean readbook_infos) {
        this.readbook_infos = readbook_infos;
    }

    public AlbumLessonGroupInfoBean getAlbum_lesson_group_info() {
        return album_lesson_group_info;
    }

    public void setAlbum_lesson_group_info(AlbumLessonGroupInfoBean album_lesson_group_info) {
        this.album_lesson_group_info = album_lesson_group_info;
    }

    /**
     * One lesson. sort, time and listen are strings, so ordering or summing them needs parsing;
     * live_status, record_status and channel_type are strings too, while the five is_ flags are
     * primitives that default to false.
     */
    public static class SubBean {
        private String id;
        private String album_id;
        private String doc_id;
        private String title;
        private String sort;
        private String time;
        private String listen;
        private String start_msg;
        private String homework_url;
        private String live_status;
        private String record_status;
        private String channel_type;
        /**
         * is_st, is_lock, is_new, is_release and is_record each have an isIs_ getter and a setter.
         * None depends on another, so as far as this class is concerned a lesson can be locked and
         * new at once.
         */
        private boolean is_st;
        private boolean is_lock;
        private boolean is_new;
        private boolean is_release;
        private boolean is_record;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAlbum_id() {
            return album_id;
        }

        public void setAlbum_id(String album_id) {
            this.album_id = album_id;
        }

        public String getDoc_id() {
            return doc_id;
        }

        public void setDoc_id(String doc_id) {
            this.doc_id = doc_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getListen() {
            return listen;
        }

        public void setListen(String listen) {
            this.listen = listen;
        }

        public String getStart_msg() {
            return start_msg;
        }

        public void setStart_msg(String start_msg) {
            this.start_msg = start_msg;
        }

        public String getHomework_url() {
            return homework_url;
        }

        public void setHomework_url(String homework_url) {
            this.homework_url = homework_url;
        }

        public String getLive_status() {
            return live_status;
        }

        public void setLive_status(String live_status) {
            this.live_status = live_status;
        }

        public String getRecord_status() {
            return record_status;
        }

        public void setRecord_status(String record_status) {
            this.record_status = record_status;
        }

        public String getChannel_type() {
            return channel_type;
        }

        public void setChannel_type(String channel_type) {
            this.channel_type = channel_type;
        }

        public boolean isIs_st() {
            return is_st;
        }

        public void setIs_st(boolean is_st) {
            this.is_st = is_st;
        }

        public boolean isIs_lock() {
            return is_lock;
        }

        public void setIs_lock(boolean is_lock) {
            this.is_lock = is_lock;
        }

        public boolean isIs_new() {
            return is_new;
        }

        public void setIs_new(boolean is_new) {
            this.is_new = is_new;
        }

        public boolean isIs_release() {
            return is_release;
        }

        public void setIs_release(boolean is_release) {
            this.is_release = is_release;
        }

        public boolean isIs_record() {
            return is_record;
        }

        public void setIs_record(boolean is_record) {
            this.is_record = is_record;
        }
    }

    /**
     * Button bar data: left and right lists of ButtonList entries, a colour for each side and one
     * text colour shared by both. The two lists are independent, and either can be null or empty
     * without affecting the other.
     */
    public static class ButtonBean {
        private List<ButtonList> left;
        private List<ButtonList> right;
        private String left_color;
        private String right_color;
        private String text_color;

        public List<ButtonList> getLeft() {
            return left;
        }

        public void setLeft(List<ButtonList> left) {
            this.left = left;
        }

        public List<ButtonList> getRight() {
            return right;
        }

        public void setRight(List<ButtonList> right) {
            this.right = right;
        }

        public String getLeft_color() {
            return left_color;
        }

        public void setLeft_color(String left_color) {
            this.left_color = left_color;
        }

        public String getRight_color() {
            return right_color;
        }

        public void setRight_color(String right_color) {
            this.right_color = right_color;
        }

        public String getText_color() {
            return text_color;
        }

        public void setText_color(String text_color) {
            this.text_color = text_color;
        }

        /**
         * One button entry. Its colour is per entry, alongside left_color and right_color on the
         * bar, and nothing in this class decides which one wins; group_price is a string like the
         * other prices.
         */
        public static class ButtonList {
            private String label;
            private String desc;
            private String comment;
            private String color;
            private String style;
            private String group_price;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getStyle() {
                return style;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public String getGroup_price() {
                return group_price;
            }

            public void setGroup_price(String group_price) {
                this.group_price = group_price;
            }
        }
    }

    /**
     * Activity reference holding only id, name and category strings.
     */
    public static class ActivityBean {
        private String id;
        private String name;
        private String category;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }
    }

    /**
     * Cash-share block: money and its description, share text, a link and an is_show flag. Because
     * is_show starts false, a block set without it reads as hidden.
     */
    public static class CashInfoBean {
        private String money;
        private String money_desc;
        private String share_desc;
        private String link;
        private boolean is_show;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMoney_desc() {
            return money_desc;
        }

        public void setMoney_desc(String money_desc) {
            this.money_desc = money_desc;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }
    }

    /**
     * Id and title pair under collect_infos, separate from the outer is_collect flag; nothing
     * keeps the two in agreement.
     */
    public static class CollectInfosBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One coupon. Every field is a string, including money, times, validity and the
     * is_accumulative marker. condition and range each come with their own id, and nothing here
     * checks an amount against a price.
     */
    public static class CouponsBean {
        private String coupon_id;
        private String tag_name;
        private String money;
        private String condition;
        private String condition_id;
        private String range;
        private String range_id;
        private String times;
        private String is_accumulative;
        private String validity;
        /**
         * flag and flag_name pair a code with its display text, and nothing keeps them consistent.
         */
        private String flag;
        private String flag_name;

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getCondition_id() {
            return condition_id;
        }

        public void setCondition_id(String condition_id) {
            this.condition_id = condition_id;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public String getRange_id() {
            return range_id;
        }

        public void setRange_id(String range_id) {
            this.range_id = range_id;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getIs_accumulative() {
            return is_accumulative;
        }

        public void setIs_accumulative(String is_accumulative) {
            this.is_accumulative = is_accumulative;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getFlag_name() {
            return flag_name;
        }

        public void setFlag_name(String flag_name) {
            this.flag_name = flag_name;
        }
    }

    /**
     * A notice with intro text and a link; link_type is stored beside link, and there is no check
     * between the two.
     */
    public static class NoticeBean {
        private String id;
        private String intro;
        private String link;
        private String link_type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getLink_type() {
            return link_type;
        }

        public void setLink_type(String link_type) {
            this.link_type = link_type;
        }
    }

    /**
     * Wraps the group list in its own object, so callers go through getGroup_infos().getLists(),
     * and either level can be null.
     */
    public static class GroupInfosBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * One open group: id, master avatar and nickname, expiry time and remaining number, all
         * strings; remain_number and expire_time need parsing before any countdown or comparison.
         */
        public static class ListsBean {
            private String group_id;
            private String master_avatar;
            private String master_nickname;
            private String expire_time;
            private String remain_number;

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getMaster_avatar() {
                return master_avatar;
            }

            public void setMaster_avatar(String master_avatar) {
                this.master_avatar = master_avatar;
            }

            public String getMaster_nickname() {
                return master_nickname;
            }

            public void setMaster_nickname(String master_nickname) {
                this.master_nickname = master_nickname;
            }

            public String getExpire_time() {
                return expire_time;
            }

            public void setExpire_time(String expire_time) {
                this.expire_time = expire_time;
            }

            public String getRemain_number() {
                return remain_number;
            }

            public void setRemain_number(String remain_number) {
                this.remain_number = remain_number;
            }
        }
    }

    /**
     * Interaction block identified by interaction_id, with album image, button image, title and
     * intro strings.
     */
    public static class InteractionBean {
        private String interaction_id;
        private String album_img;
        private String album_button_img;
        private String album_title;
        private String album_intro;

        public String getInteraction_id() {
            return interaction_id;
        }

        public void setInteraction_id(String interaction_id) {
            this.interaction_id = interaction_id;
        }

        public String getAlbum_img() {
            return album_img;
        }

        public void setAlbum_img(String album_img) {
            this.album_img = album_img;
        }

        public String getAlbum_button_img() {
            return album_button_img;
        }

        public void setAlbum_button_img(String album_button_img) {
            this.album_button_img = album_button_img;
        }

        public String getAlbum_title() {
            return album_title;
        }

        public void setAlbum_title(String album_title) {
            this.album_title = album_title;
        }

        public String getAlbum_intro() {
            return album_intro;
        }

        public void setAlbum_intro(String album_intro) {
            this.album_intro = album_intro;
        }
    }

    /**
     * Book reference holding gid, title and button colour strings, all null until set.
     */
    public static class ReadbookInfosBean {
        private String gid;
        private String title;
        private String button_color;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getButton_color() {
            return button_color;
        }

        public void setButton_color(String button_color) {
            this.button_color = button_color;
        }
    }

    /**
     * Group contact block: account, account description, group description and keyword strings,
     * all independent of one another and null until set.
     */
    public static class AlbumLessonGroupInfoBean {
        private String group_account;
        private String group_account_desc;
        private String group_desc;
        private String group_keyword;

        public String getGroup_account() {
            return group_account;
        }

        public void setGroup_account(String group_account) {
            this.group_account = group_account;
        }

        public String getGroup_account_desc() {
            return group_account_desc;
        }

        public void setGroup_account_desc(String group_account_desc) {
            this.group_account_desc = group_account_desc;
        }

        public String getGroup_desc() {
            return group_desc;
        }

        public void setGroup_desc(String group_desc) {
            this.group_desc = group_desc;
        }

        public String getGroup_keyword() {
            return group_keyword;
        }

        public void setGroup_keyword(String group_keyword) {
            this.group_keyword = group_keyword;
        }
    }
}
