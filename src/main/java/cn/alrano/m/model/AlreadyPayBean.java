/*
 * Holds one record as plain fields with getters and setters, plus five nested holder types. Most
 * fields are Strings or ints kept as given. notice, cash_info and sub point at this file's
 * NoticeBean, CashInfoBean and SubBean. interaction and album_lesson_group_info instead use the
 * same-named types nested in SpecialBean, not the ones declared here. No constructor is written,
 * so the implicit no-arg one leaves references null, ints 0 and is_collect false. No method
 * validates, copies or links values.
 */
package cn.alrano.m.model;

import java.util.List;

public class AlreadyPayBean {

    private int id;
    private String img;
    private String title;
    private String slogan;
    /**
     * Kept as a String rather than a boolean, so callers compare text values.
     */
    private String is_inside;
    private String teach_name;
    private String head_img;
    private String teach_intro;
    private String youzan_url;
    private String intro_text;
    private String type;
    /**
     * content_id is an int held apart from id; nothing here relates the two.
     */
    private int content_id;
    private boolean is_collect;
    private String resource_url;
    private String relative_id;
    private NoticeBean notice;
    private CashInfoBean cash_info;
    /**
     * A list stored by reference and null until set; the getter hands back that same list.
     */
    private List<String> incision_boutique_work_img;
    /**
     * Typed as SpecialBean.InteractionBean. The InteractionBean declared further down in this file
     * is a different class, and assigning it here would not compile.
     */
    private SpecialBean.InteractionBean interaction;
    private String zuoye;
    /**
     * Refers to this file's inner SubBean, whose instances need an enclosing AlreadyPayBean.
     */
    private SubBean sub;
    /**
     * intro is a list of Strings, separate from the single intro_text String; setting one leaves
     * the other unchanged.
     */
    private List<String> intro;
    /**
     * Typed as SpecialBean.AlbumLessonGroupInfoBean, not the nested class of the same name
     * declared in this file.
     */
    private SpecialBean.AlbumLessonGroupInfoBean album_lesson_group_info;
    /**
     * A comment count stored as a String, so any numeric use needs parsing by the caller.
     */
    private String comment_cnt;

    public String getComment_cnt() {
        return comment_cnt;
    }

    public void setComment_cnt(String comment_cnt) {
        this.comment_cnt = comment_cnt;
    }

    public SpecialBean.AlbumLessonGroupInfoBean getAlbum_lesson_group_info() {
        return album_lesson_group_info;
    }

    public void setAlbum_lesson_group_info(SpecialBean.AlbumLessonGroupInfoBean album_lesson_group_info) {
        this.album_lesson_group_info = album_lesson_group_info;
    }

    public SpecialBean.InteractionBean getInteraction() {
        return interaction;
    }

    public void setInteraction(SpecialBean.InteractionBean interaction) {
        this.interaction = interaction;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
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

    public String getIs_inside() {
        return is_inside;
    }

    public void setIs_inside(String is_inside) {
        this.is_inside = is_inside;
    }

    public String getTeach_name() {
        return teach_name;
    }

    public void setTeach_name(String teach_name) {
        this.teach_name = teach_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getTeach_intro() {
        return teach_intro;
    }

    public void setTeach_intro(String teach_intro) {
        this.teach_intro = teach_intro;
    }

    public String getYouzan_url() {
        return youzan_url;
    }

    public void setYouzan_url(String youzan_url) {
        this.youzan_url = youzan_url;
    }

    public String getIntro_text() {
        return intro_text;
    }

    public void setIntro_text(String intro_text) {
        this.intro_text = intro_text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getContent_id() {
        return content_id;
    }

    public void setContent_id(int content_id) {
        this.content_id = content_id;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public String getResource_url() {
        return resource_url;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public String getRelative_id() {
        return relative_id;
    }

    public void setRelative_id(String relative_id) {
        this.relative_id = relative_id;
    }

    public String getZuoye() {
        return zuoye;
    }

    public void setZuoye(String zuoye) {
        this.zuoye = zuoye;
    }

    public SubBean getSub() {
        return sub;
    }

    public void setSub(SubBean sub) {
        this.sub = sub;
    }

    /**
     * Returns the stored list itself, or null when it was never set.
     */
    public List<String> getIntro() {
        return intro;
    }

    public void setIntro(List<String> intro) {
        this.intro = intro;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    public CashInfoBean getCash_info() {
        return cash_info;
    }

    public void setCash_info(CashInfoBean cash_info) {
        this.cash_info = cash_info;
    }

    public List<String> getIncision_boutique_work_img() {
        return incision_boutique_work_img;
    }

    public void setIncision_boutique_work_img(List<String> incision_boutique_work_img) {
        this.incision_boutique_work_img = incision_boutique_work_img;
    }

    /**
     * A static nested holder of four group Strings that needs no enclosing instance. It is
     * distinct from SpecialBean.AlbumLessonGroupInfoBean, which is the type the
     * album_lesson_group_info field uses.
     */
    public static class AlbumLessonGroupInfoBean {
        private String group_account;
        private String group_account_desc;
        private String group_desc;
        private String group_keyword;

        public String getGroup_keyword() {
            return group_keyword;
        }

        public void setGroup_keyword(String group_keyword) {
            this.group_keyword = group_keyword;
        }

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
    }

    /**
     * A non-static inner class, so each instance keeps a hidden reference to an enclosing
     * AlreadyPayBean. Code outside must create one as outer.new NoticeBean(). All four fields, id
     * included, are Strings.
     */
    public class NoticeBean {

        private String id;
        private String link;
        private String link_type;
        private String intro;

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
    }

    /**
     * Static, so it can be created without an AlreadyPayBean. is_show defaults to false until set.
     */
    public static class CashInfoBean {

        private String link;
        private String share_desc;
        private boolean is_show;
        private String money_desc;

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

        public String getMoney_desc() {
            return money_desc;
        }

        public void setMoney_desc(String money_desc) {
            this.money_desc = money_desc;
        }

        public boolean isIs_show() {
            return is_show;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }
    }

    /**
     * An inner class like NoticeBean, so it needs an enclosing instance. asc and desc hold lists
     * of SpecialBean.SubBean. total and sort are stored beside them, and nothing here keeps total
     * equal to either list's size or ties sort to the choice of list.
     */
    public class SubBean {

        private List<SpecialBean.SubBean> asc;
        private List<SpecialBean.SubBean> desc;
        private int total;
        private String sort;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public List<SpecialBean.SubBean> getAsc() {
            return asc;
        }

        public void setAsc(List<SpecialBean.SubBean> asc) {
            this.asc = asc;
        }

        public List<SpecialBean.SubBean> getDesc() {
            return desc;
        }

        public void setDesc(List<SpecialBean.SubBean> desc) {
            this.desc = desc;
        }
    }

    /**
     * A static holder of five Strings, distinct from SpecialBean.InteractionBean, which is the
     * type the interaction field uses.
     */
    public static class InteractionBean {
        private String album_button_img;
        private String album_img;
        private String album_intro;
        private String album_title;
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
}
