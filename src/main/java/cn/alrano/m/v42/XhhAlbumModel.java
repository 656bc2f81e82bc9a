/*
 * Holds the detail data for one album as plain fields with getters and setters. Nested inner
 * classes carry the notice, the button bar, the catalogue sections, coupons, an activity, an
 * interaction block and a lesson group. Field names keep the snake_case keys shown in the sample
 * JSON in the comments. Each accessor reads or writes one field, with two kinds of exception: the
 * Btn list getters return an empty list in place of null, and toString joins the top-level fields
 * into one line. Every nested type is a non-static inner class, so each instance is bound to an
 * enclosing instance and is written along with it under Java serialization.
 */
package cn.alrano.m.v42;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Because this class implements Serializable, every object reachable from its fields must be
 * serializable too. All the nested types here implement it, and the list fields start as
 * ArrayList, which is serializable. A setter may still store any List implementation. No
 * serialVersionUID is declared, so Java computes the stream identifier from the class shape, and
 * adding or removing a field changes it for stored copies.
 */
public class XhhAlbumModel implements Serializable {
    /**
     * 专辑简介
     */
    private List<String> intro = new ArrayList<>();

    /**
     * Starts as an empty ArrayList, as intro and coupons do, so a freshly built model returns a
     * non-null list here. Passing null to the setter replaces it with null, and the getter then
     * returns null.
     */
    private List<String> incision_boutique_work_img = new ArrayList<>();

    /**
     * Album identifier kept as text. toString wraps it in single quotes, so an unset id prints as
     * id='null'.
     */
    private String id;

    /**
     * These accessors come before the lesson_services_red declaration further down. Java allows
     * this because a field is visible throughout the class body, whatever its position.
     */
    public boolean isLesson_services_red() {
        return lesson_services_red;
    }

    /**
     * Plain assignment with no side effects. The flag is also left out of the toString output
     * below.
     */
    public void setLesson_services_red(boolean lesson_services_red) {
        this.lesson_services_red = lesson_services_red;
    }

    /**
     * 专辑内容
     */

    private int banner_type;
    /**
     * banner_type just above is a primitive int, so an album whose data never sets it reads as 0
     * rather than as absent. This String and banner_cover default to null instead.
     */
    private String banner_media;
    /**
     * 专辑封面。
     */
    private String banner_cover;


    /**
     * 专辑名称。
     */
    private String title;
    /**
     * 专辑公告
     */
    private Notice notice;
    /**
     * 音频/视频。
     */
    private String type;
    /**
     * 出品方人名称。
     */
    private String slogan;

    /**
     * 出品方头像地址
     */
    private String head_img;
    /**
     * 出品方昵称。
     */
    private String teach_name;

    /**
     * 出品方简介。
     */
    private String teach_intro;

    /**
     * Primitive boolean flags such as this one default to false. A value that was never set
     * therefore cannot be told apart from an explicit false.
     */
    private boolean is_section_list;
    private boolean lesson_services_red;
    private boolean is_buy;
    private boolean is_lesson_services;
    /**
     * Separate from id. Nothing in this class links the two values or keeps them in step.
     */
    private String content_id;
    /**
     * Null until set. The Btn getters guard only their own lists, not this reference, so a call
     * such as getButton().getLeft() needs a check that getButton() is not null first.
     */
    private Btn button;
    private boolean is_allow_buy;
    private boolean is_member;
    /**
     * Numeric code with no named constants in this class. It defaults to 0 when unset.
     */
    private int pay_type;
    private String youzan_url;
    /**
     * Prices are held as Strings, so any arithmetic or ordering needs parsing first, and the
     * caller must handle null or empty text. For example, "9.90" and "9.9" differ with equals but
     * are the same amount once parsed.
     */
    private String price;
    private String member_price;
    private String member_url;
    /**
     * Primitive int, so 0 when never set.
     */
    private int group_in;
    private String img;
    private String lock_text;
    /**
     * Null until set. Its type is an inner class, so an instance comes from album.new
     * LessonGroup().
     */
    private LessonGroup album_lesson_group_info;
    private boolean send_share;
    private boolean is_download_allow;
    private String resource_url;
    private String work_url;
    private boolean is_collect;
    /**
     * Activity and Interaction are inner types of this class, so an enclosing album must exist
     * before either can be created, as in album.new Activity().
     */
    private Activity activity;
    private Interaction interaction;
    /**
     * Initialised empty like intro. The getter hands back this same list object, so adding to the
     * returned list changes what the model holds.
     */
    private List<CouponsBean> coupons = new ArrayList<>();

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Interaction getInteraction() {
        return interaction;
    }

    public void setInteraction(Interaction interaction) {
        this.interaction = interaction;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * Returns the live field, not a copy. Sorting or filtering the result in place alters the
     * model's own coupon list.
     */
    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    /**
     * Stores the caller's reference directly. Later changes the caller makes to that list show
     * through here, and a null argument is kept as null.
     */
    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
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

    public boolean isIs_download_allow() {
        return is_download_allow;
    }

    public void setIs_download_allow(boolean is_download_allow) {
        this.is_download_allow = is_download_allow;
    }

    public boolean isSend_share() {
        return send_share;
    }

    public void setSend_share(boolean send_share) {
        this.send_share = send_share;
    }

    public LessonGroup getAlbum_lesson_group_info() {
        return album_lesson_group_info;
    }

    public void setAlbum_lesson_group_info(LessonGroup album_lesson_group_info) {
        this.album_lesson_group_info = album_lesson_group_info;
    }

    public String getLock_text() {
        return lock_text;
    }

    public void setLock_text(String lock_text) {
        this.lock_text = lock_text;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getGroup_in() {
        return group_in;
    }

    public void setGroup_in(int group_in) {
        this.group_in = group_in;
    }

    public String getMember_url() {
        return member_url;
    }

    public void setMember_url(String member_url) {
        this.member_url = member_url;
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

    public String getYouzan_url() {
        return youzan_url;
    }

    public void setYouzan_url(String youzan_url) {
        this.youzan_url = youzan_url;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public boolean isIs_allow_buy() {
        return is_allow_buy;
    }

    public void setIs_allow_buy(boolean is_allow_buy) {
        this.is_allow_buy = is_allow_buy;
    }

    public boolean isIs_member() {
        return is_member;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    /**
     * May return null. Only the lists inside Btn are null-guarded.
     */
    public Btn getButton() {
        return button;
    }

    public void setButton(Btn button) {
        this.button = button;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public boolean isIs_lesson_services() {
        return is_lesson_services;
    }

    public void setIs_lesson_services(boolean is_lesson_services) {
        this.is_lesson_services = is_lesson_services;
    }

    /**
     * Bean introspection turns the name isIs_buy into the property is_buy by lower-casing the
     * leading I. Property-based tools therefore see the same name as the field, and the same holds
     * for the other isIs_ getters.
     */
    public boolean isIs_buy() {
        return is_buy;
    }

    public void setIs_buy(boolean is_buy) {
        this.is_buy = is_buy;
    }

    public boolean isIs_section_list() {
        return is_section_list;
    }

    public void setIs_section_list(boolean is_section_list) {
        this.is_section_list = is_section_list;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    /**
     * 专辑目录列表。
     */
    private List<Section_list> section_list;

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

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Notice getNotice() {
        return notice;
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
    }

    public String getBanner_cover() {
        return banner_cover;
    }

    public void setBanner_cover(String banner_cover) {
        this.banner_cover = banner_cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBanner_type() {
        return banner_type;
    }

    public void setBanner_type(int banner_type) {
        this.banner_type = banner_type;
    }

    public String getBanner_media() {
        return banner_media;
    }

    public void setBanner_media(String banner_media) {
        this.banner_media = banner_media;
    }

    public List<String> getIncision_boutique_work_img() {
        return incision_boutique_work_img;
    }

    public void setIncision_boutique_work_img(List<String> incision_boutique_work_img) {
        this.incision_boutique_work_img = incision_boutique_work_img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, which is empty on a new instance and null only after
     * setIntro(null).
     */
    public List<String> getIntro() {
        return intro;
    }

    /**
     * Keeps the given reference without copying. A list the caller keeps mutating changes the
     * model's intro too.
     */
    public void setIntro(List<String> intro) {
        this.intro = intro;
    }

    /**
     * Unlike intro and coupons, this list has no initializer, so it is null until setSection_list
     * runs. Any loop over the result needs a null check first.
     */
    public List<Section_list> getSection_list() {
        return section_list;
    }

    public void setSection_list(List<Section_list> section_list) {
        this.section_list = section_list;
    }

    /**
     * Builds a one-line dump by concatenating fields. String fields appear in single quotes and
     * lists use ArrayList's bracketed form, for example intro=[a, b], id='7'. Nested objects print
     * through their own toString. Notice, Btn, Activity, Interaction, LessonGroup and CouponsBean
     * do not override it, so they show as the class name and a hash code. A null String prints as
     * 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "XhhAlbumModel{" +
                "intro=" + intro +
                ", incision_boutique_work_img=" + incision_boutique_work_img +
                ", id='" + id + '\'' +
                ", banner_type=" + banner_type +
                ", banner_media='" + banner_media + '\'' +
                ", banner_cover='" + banner_cover + '\'' +
                ", title='" + title + '\'' +
                ", notice=" + notice +
                ", type='" + type + '\'' +
                ", slogan='" + slogan + '\'' +
                ", head_img='" + head_img + '\'' +
                ", teach_name='" + teach_name + '\'' +
                ", teach_intro='" + teach_intro + '\'' +
                ", is_section_list=" + is_section_list +
                ", is_buy=" + is_buy +
                ", is_lesson_services=" + is_lesson_services +
                ", content_id='" + content_id + '\'' +
                ", button=" + button +
                ", is_allow_buy=" + is_allow_buy +
                ", is_member=" + is_member +
                ", pay_type=" + pay_type +
                ", youzan_url='" + youzan_url + '\'' +
                ", price='" + price + '\'' +
                ", member_price='" + member_price + '\'' +
                ", member_url='" + member_url + '\'' +
                ", group_in=" + group_in +
                ", img='" + img + '\'' +
                ", lock_text='" + lock_text + '\'' +
                ", album_lesson_group_info=" + album_lesson_group_info +
                ", send_share=" + send_share +
                ", is_download_allow=" + is_download_allow +
                ", resource_url='" + resource_url + '\'' +
                ", work_url='" + work_url + '\'' +
                ", is_collect=" + is_collect +
                ", activity=" + activity +
                ", interaction=" + interaction +
                ", coupons=" + coupons +
                '}';
    }

    /**
     * Groups the four display strings documented below with an interaction_id. As a non-static
     * inner class, each instance holds a hidden reference to its enclosing XhhAlbumModel, so
     * serializing one on its own also writes that whole album.
     */
    public class Interaction implements Serializable {

        /**
         * album_title : string //专辑标题
         * album_intro : string //专辑简介
         * album_img : string //专辑海报
         * album_button_img : string //按钮图片
         */

        private String album_title;
        private String album_intro;
        private String album_img;
        private String album_button_img;

        /**
         * Not part of the key list in the comment above. Like the other strings here, it is null
         * until set.
         */
        private String interaction_id;

        public String getInteraction_id() {
            return interaction_id;
        }

        public void setInteraction_id(String interaction_id) {
            this.interaction_id = interaction_id;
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
    }

    /**
     * The three documented strings follow the declaration order of category, id and name. All
     * three are null until set.
     */
    public class Activity implements Serializable {
        /**
         * string	分类名称
         * string	分类id
         * string	专辑名称
         */
        private String category;
        private String id;
        private String name;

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

    //    公告
    public class Notice implements Serializable {
        /**
         * category is an int while link_type is a String. Compare the first with == and the second
         * with equals, since two equal strings need not be the same object.
         */
        private int category;
        private String id;
        private String img;
        private String intro;
        private String link;
        private String link_type;

        /**
         * Notice accessors are plain reads and writes. Nothing here checks that link and link_type
         * agree.
         */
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

        public String getLink_type() {
            return link_type;
        }

        public void setLink_type(String link_type) {
            this.link_type = link_type;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }
    }

    // 目录
    public class Section_list implements Serializable {
        /**
         * title : 1歌唱唱一唱，跳起跳一跳
         * list : [{"id":"string","category":"A","sort":"0","title":"string","goods_id":"string","is_st":"string","is_new":"string","is_lock":true,"listen":"string","time":"string","listening_duration":"string"}]
         */
        private String title;
        /**
         * Null until set, so a section with no list must be null-checked before iterating. Each
         * element is a SectionListObj bound to a Section_list instance.
         */
        private List<SectionListObj> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the stored list itself, so edits to the result change this section.
         */
        public List<SectionListObj> getList() {
            return list;
        }

        public void setList(List<SectionListObj> list) {
            this.list = list;
        }

        /**
         * Inner class of Section_list, which is itself inner to XhhAlbumModel. Creating one takes
         * a chain: album.new Section_list() first, then section.new SectionListObj().
         */
        public class SectionListObj implements Serializable {
            /**
             * id : string //目录ID
             * category : A //目录分类 A音频, V视频, M思维导图, TF教材讲义, G练习
             * sort : 0 排序（数字越大，越靠前排）
             * title : string //目录名称
             * goods_id : string //音频ID（当目录分类为A时此字段有意义），视频ID（当目录分类为V或M时此字段有意义）
             * duration: long //目录时长
             * is_st : boolean //是否试听
             * is_new : boolean //是否新品
             * is_lock : true //是否加密（true-已加密，false-未加密）
             * listen : string //收听数量
             * time : string //添加时间
             * listening_duration : long //播放进度（用于续播功能，单位秒）
             */

            private String id;
            private String category;
            /**
             * Held as a String, although the comment above describes numeric ordering with larger
             * values first. Compared as text, "10" sorts before "9", so parse each value to a
             * number before ordering entries.
             */
            private String sort;
            private String title;
            private String goods_id;

            /**
             * Primitive long, so 0 when absent. A missing duration is indistinguishable from a
             * zero one.
             */
            private long duration;

            private boolean is_st;
            private boolean is_new;
            private boolean is_lock;
            /**
             * Listener count kept as text, so totals or comparisons need parsing first.
             */
            private String listen;
            private String time;
            /**
             * Defaults to 0 when not supplied, which is the same value as a position at the very
             * start.
             */
            private long listening_duration;

            public long getDuration() {
                return duration;
            }

            public void setDuration(long duration) {
                this.duration = duration;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Single-letter codes as listed above. Compare them with equals, because a null
             * category makes "A".equals(category) false instead of throwing.
             */
            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public boolean isIs_st() {
                return is_st;
            }

            public void setIs_st(boolean is_st) {
                this.is_st = is_st;
            }

            public boolean isIs_new() {
                return is_new;
            }

            public void setIs_new(boolean is_new) {
                this.is_new = is_new;
            }

            public boolean isIs_lock() {
                return is_lock;
            }

            public void setIs_lock(boolean is_lock) {
                this.is_lock = is_lock;
            }

            public String getListen() {
                return listen;
            }

            public void setListen(String listen) {
                this.listen = listen;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public long getListening_duration() {
                return listening_duration;
            }

            public void setListening_duration(long listening_duration) {
                this.listening_duration = listening_duration;
            }
        }

    }

//    按钮
    public class Btn implements Serializable {


        /**
         * left_color : #c2c2c2
         * left : [{"color":"#c2c2c2","label":"收藏","style":"1","desc":"","fxs_desc":"","config":[]}]
         * right : [{"color":"#4d8d00","label":"购买","style":"2","desc":"","fxs_desc":"","config":{}}]
         * right_color : #4d8d00
         * text_color : #ffffff
         */

        private List<BtnItem> left;
        /**
         * left and right default to null, but getLeft and getRight below never return null.
         */
        private List<BtnItem> right;
        private String right_color;
        private String left_color;
        private String text_color;

        /**
         * When left is null, this returns a new empty ArrayList that is not stored. When left is
         * set, the same list object is returned, so edits reach the Btn. Example: on a new Btn,
         * getLeft().add(item) followed by getLeft().size() gives 0.
         */
        public List<BtnItem> getLeft() {

            return left == null ? new ArrayList<>() : left;
        }

        public void setLeft(List<BtnItem> left) {
            this.left = left;
        }

        /**
         * Same null rule as getLeft: each call while right is null yields a separate new empty
         * list.
         */
        public List<BtnItem> getRight() {
            return right == null ? new ArrayList<>() : right;
        }

        public void setRight(List<BtnItem> right) {
            this.right = right;
        }

        /**
         * The colour strings are returned as stored, with no default, so each can be null.
         */
        public String getRight_color() {
            return right_color;
        }

        public void setRight_color(String right_color) {
            this.right_color = right_color;
        }

        public String getLeft_color() {
            return left_color;
        }

        public void setLeft_color(String left_color) {
            this.left_color = left_color;
        }

        public String getText_color() {
            return text_color;
        }

        public void setText_color(String text_color) {
            this.text_color = text_color;
        }

        /**
         * Every String field starts as "", so these getters return an empty string rather than
         * null unless a setter is given null. config alone starts as null.
         */
        public class BtnItem implements Serializable {
            /**
             * color : #c2c2c2
             * label : 收藏
             * style : 1
             * desc :
             * fxs_desc :
             * config : []
             */

            private String color = "";
            private String label = "";
            private String style = "";
            private String desc = "";
            private BtnConfig config;

            /**
             * Null until set. Check it before reading any membership pricing from it.
             */
            public BtnConfig getConfig() {
                return config;
            }

            public void setConfig(BtnConfig config) {
                this.config = config;
            }

            public String getStyle() {
                return style;
            }

            public void setStyle(String style) {
                this.style = style;
            }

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

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }


            /**
             * Inner class of BtnItem, which is inside Btn, which is inside XhhAlbumModel. Building
             * one therefore needs the whole chain, for example album.new Btn().new BtnItem().new
             * BtnConfig().
             */
            public class BtnConfig implements Serializable {
                /**
                 * start_date:string //会员开始日期
                 * end_date:	string //会员结束日期
                 * month_price	string	//会员月单价
                 * month_sale_price	string	//会员月优惠单价
                 * memberSale	string	//会员价格
                 * offset:	string	//购买时长
                 * optional_month:
                 [
                 "string"	//可选会员月数
                 ],
                 * buy_quick	array
                 [
                 optional	string	//是否可选
                 desc	string	//描述
                 price_line	string	//原价
                 sale_price	string	//优惠价格
                 min	string	//最少月数
                 max	string	//最多月数
                 title	string	//标题；1个月或X个月
                 discount	string	//优惠描述
                 price	string	//固定优惠价格
                 id	string
                 ]
                 */
                boolean isMember;
                /**
                 * Fields with no access modifier are package-private. Other classes in
                 * cn.alrano.m.v42 can read or write them directly, bypassing these getters.
                 */
                String start_date = "";
                String end_date = "";
                String month_price = "";
                String month_sale_price = "";
                String memberSale = "";
                /**
                 * Unlike the neighbouring Strings, this one has no initializer, so it starts as
                 * null rather than "".
                 */
                String memeber_desc;
                String offset = "";
                String offset_optional_cnt = "";
                /**
                 * optional_month and buy_quick both start as null, and their getters return the
                 * field unchanged, so callers must check for null before iterating.
                 */
                private List<String> optional_month;
                private List<QuickBuy> buy_quick;

                public String getMonth_sale_price() {
                    return month_sale_price;
                }

                public void setMonth_sale_price(String month_sale_price) {
                    this.month_sale_price = month_sale_price;
                }

                public String getMemeber_desc() {
                    return memeber_desc;
                }

                public void setMemeber_desc(String memeber_desc) {
                    this.memeber_desc = memeber_desc;
                }

                /**
                 * Bean introspection reads the isMember/setMember pair as a property named member,
                 * not isMember, even though the field is called isMember.
                 */
                public boolean isMember() {
                    return isMember;
                }

                public void setMember(boolean member) {
                    isMember = member;
                }

                public String getOffset_optional_cnt() {
                    return offset_optional_cnt;
                }

                public void setOffset_optional_cnt(String offset_optional_cnt) {
                    this.offset_optional_cnt = offset_optional_cnt;
                }

                public List<QuickBuy> getBuy_quick() {
                    return buy_quick;
                }

                public void setBuy_quick(List<QuickBuy> buy_quick) {
                    this.buy_quick = buy_quick;
                }

                public String getStart_date() {
                    return start_date;
                }

                public void setStart_date(String start_date) {
                    this.start_date = start_date;
                }

                public String getEnd_date() {
                    return end_date;
                }

                public void setEnd_date(String end_date) {
                    this.end_date = end_date;
                }

                public String getMonth_price() {
                    return month_price;
                }

                public void setMonth_price(String month_price) {
                    this.month_price = month_price;
                }

                public String getMemberSale() {
                    return memberSale;
                }

                public void setMemberSale(String memberSale) {
                    this.memberSale = memberSale;
                }

                public String getOffset() {
                    return offset;
                }

                public void setOffset(String offset) {
                    this.offset = offset;
                }

                public List<String> getOptional_month() {
                    return optional_month;
                }

                public void setOptional_month(List<String> optional_month) {
                    this.optional_month = optional_month;
                }

                /**
                 * memeber_desc, sale_price and price_line start as null, while min, max, title,
                 * discount, price and id start as "". Only the first three need a null check
                 * before use.
                 */
                public class QuickBuy implements Serializable {
                    String memeber_desc;
                    String sale_price;
                    String price_line;
                    /**
                     * min and max are month counts stored as text. To test a chosen count of 3
                     * against min "1" and max "12", parse all three values, because as text "3"
                     * compares greater than "12".
                     */
                    String min = "";
                    String max = "";
                    String title = "";
                    String discount = "";
                    String price = "";
                    String id = "";

                    public String getMemeber_desc() {
                        return memeber_desc;
                    }

                    public void setMemeber_desc(String memeber_desc) {
                        this.memeber_desc = memeber_desc;
                    }

                    public String getSale_price() {
                        return sale_price;
                    }

                    public void setSale_price(String sale_price) {
                        this.sale_price = sale_price;
                    }

                    public String getPrice_line() {
                        return price_line;
                    }

                    public void setPrice_line(String price_line) {
                        this.price_line = price_line;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getMin() {
                        return min;
                    }

                    public void setMin(String min) {
                        this.min = min;
                    }

                    public String getMax() {
                        return max;
                    }

                    public void setMax(String max) {
                        this.max = max;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getDiscount() {
                        return discount;
                    }

                    public void setDiscount(String discount) {
                        this.discount = discount;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }
                }
            }
        }
    }

    //    优惠券
    public class CouponsBean implements Serializable {
        /**
         * money	string	优惠金额
         * condition	string	抵扣条件
         * condition_id	string	抵扣条件id
         * tag_name	string	商品分类
         * flag	string	是否有新品免单的标签；1有，0没有
         * flag_name	string	新品免单的标签中文
         * isGet	boolean	用户是否获取，true已领取，false未领取，一进页面都是false
         * coupon_id	string	优惠券id
         * range	string	适用范围；1专辑，2课程
         * range_id	string	适用范围id
         * times	string	发售张数
         * is_accumulative	string	是否与会员分享共用；1是，0否
         * validity	string	有效截止时间(年-月-日 时:分:秒)
         */
        private String money;
        private String condition;
        private String condition_id;
        private String tag_name;
        /**
         * flag, range and is_accumulative hold codes as text, as the notes above describe. Test
         * them with a form such as "1".equals(flag), which gives false for null instead of
         * throwing.
         */
        private String flag;
        private String flag_name;
        /**
         * Primitive boolean, so it starts false unless set.
         */
        private boolean isGet;
        private String coupon_id;
        private String range;
        private String range_id;
        private String times;
        private String is_accumulative;
        /**
         * Expiry kept as text. Any check against the current time has to parse it first.
         */
        private String validity;

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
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

        /**
         * Bean introspection reads the isGet/setGet pair as a property named get.
         */
        public boolean isGet() {
            return isGet;
        }

        public void setGet(boolean get) {
            isGet = get;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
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
    }

    //   课程服务包
    public class LessonGroup implements Serializable {
        /**
         * All six fields are Strings with no initializer, so each getter returns null until its
         * setter runs. No method in this class reads them for any other purpose.
         */
        private String group_img;
        private String group_category;
        private String group_keyword;
        private String group_account;
        private String group_account_desc;
        private String group_desc;

        public String getGroup_desc() {
            return group_desc;
        }

        public void setGroup_desc(String group_desc) {
            this.group_desc = group_desc;
        }

        public String getGroup_account_desc() {
            return group_account_desc;
        }

        public void setGroup_account_desc(String group_account_desc) {
            this.group_account_desc = group_account_desc;
        }

        public String getGroup_account() {
            return group_account;
        }

        public void setGroup_account(String group_account) {
            this.group_account = group_account;
        }

        public String getGroup_keyword() {
            return group_keyword;
        }

        public void setGroup_keyword(String group_keyword) {
            this.group_keyword = group_keyword;
        }

        public String getGroup_category() {
            return group_category;
        }

        public void setGroup_category(String group_category) {
            this.group_category = group_category;
        }

        public String getGroup_img() {
            return group_img;
        }

        public void setGroup_img(String group_img) {
            this.group_img = group_img;
        }
    }
}
