/*
 * Holds one picture-book record that fillThis fills from server JSON. Several of its values are
 * copied into fields inherited from FileInfo (fileId, fileName, fileUrl, filePath, fileAlbumId,
 * isCollection), so code working on the superclass sees the same item. The setters for those
 * values keep each pair in step, while fillThis writes fields directly and only for keys that are
 * present, so it can be applied again to overlay partial data. Instances move between components
 * as a Parcelable through CREATOR, the Parcel constructor and writeToParcel, which handle the
 * superclass portion first and then every field in one shared order. fillComment fills only the
 * title and album name from a comment payload.
 */
package cn.alrano.m.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.alrano.m.MyApplication;
import cn.alrano.m.utils.UserUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 绘本信息
 *
 */
public class StoryInfo extends FileInfo implements Serializable {
    /**
     * Fixed explicitly so that streams written by Java serialization still deserialize after edits
     * that keep this value; changing it makes earlier streams unreadable.
     */
    private static final long serialVersionUID = 3089506133528905381L;

    /**
     * The four relevance fields are filled only by fillThis, from JSON keys with the same names.
     * They appear neither in toString nor in the Parcel layout, so a copy rebuilt from a Parcel
     * has them null.
     */
    private String relevance_album_title;
    private String relevance_goods_id;
    private String relevance_album_icon;
    private String relevance_album_intro;

    public String getRelevance_album_title() {
        return relevance_album_title;
    }

    public void setRelevance_album_title(String relevance_album_title) {
        this.relevance_album_title = relevance_album_title;
    }

    public String getRelevance_goods_id() {
        return relevance_goods_id;
    }

    public void setRelevance_goods_id(String relevance_goods_id) {
        this.relevance_goods_id = relevance_goods_id;
    }

    public String getRelevance_album_icon() {
        return relevance_album_icon;
    }

    public void setRelevance_album_icon(String relevance_album_icon) {
        this.relevance_album_icon = relevance_album_icon;
    }

    public String getRelevance_album_intro() {
        return relevance_album_intro;
    }

    public void setRelevance_album_intro(String relevance_album_intro) {
        this.relevance_album_intro = relevance_album_intro;
    }

    @Override
    public String toString() {
        // Built from this class's own fields, so listen_count here is this class's copy and not
        // the superclass field of the same name; the relevance fields are not included.
        return "StoryInfo{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", ad_img='" + ad_img + '\'' +
                ", ad_link_type='" + ad_link_type + '\'' +
                ", ad_link_info='" + ad_link_info + '\'' +
                ", ad_label_img='" + ad_label_img + '\'' +
                ", album_id=" + album_id +
                ", item_id=" + item_id +
                ", audio_duration=" + audio_duration +
                ", file_size=" + file_size +
                ", android_album_id=" + android_album_id +
                ", album='" + album + '\'' +
                ", num=" + num +
                ", subject_list='" + subject_list + '\'' +
                ", icon='" + icon + '\'' +
                ", media='" + media + '\'' +
                ", short_title='" + short_title + '\'' +
                ", intro='" + intro + '\'' +
                ", doc_id='" + doc_id + '\'' +
                ", sort='" + sort + '\'' +
                ", is_buy=" + is_buy +
                ", a_id=" + a_id +
                ", link=" + link +
                ", is_download_allow=" + is_download_allow +
                ", image='" + image + '\'' +
                ", image_big='" + image_big + '\'' +
                ", publish_time='" + publish_time + '\'' +
                ", listen_count=" + listen_count +
                ", anchor='" + anchor + '\'' +
                ", from='" + from + '\'' +
                ", desc='" + desc + '\'' +
                ", subject_ids='" + subject_ids + '\'' +
                ", listen_desc='" + listen_desc + '\'' +
                ", praise_count=" + praise_count +
                ", redirect_type=" + redirect_type +
                ", is_collection=" + is_collection +
                ", is_allow_listen=" + is_allow_listen +
                ", isExpand=" + isExpand +
                ", is_praise=" + is_praise +
                ", isUpload=" + isUpload +
                ", file=" + file +
                ", is_allow_share=" + is_allow_share +
                ", tags=" + tags +
                ", is_praised=" + is_praised +
                ", serial_number='" + serial_number + '\'' +
                ", comment_count='" + comment_count + '\'' +
                ", listen_status='" + listen_status + '\'' +
                '}';
    }

    /**
     * 广告图
     */
    private String ad_img;
    /**
     * 广告图链接类型
     */
    private String ad_link_type;
    /**
     * 广告图链接内容
     */
    private String ad_link_info;
    /**
     * 广告图左上角标签图
     */
    private String ad_label_img;

    /**
     * The four ad fields are set by fillThis from JSON keys of the same names, each taken as a
     * string. In the Parcel they travel right after title.
     */
    public String getAd_img() {
        return ad_img;
    }

    public void setAd_img(String ad_img) {
        this.ad_img = ad_img;
    }

    public String getAd_label_img() {
        return ad_label_img;
    }

    public void setAd_label_img(String ad_label_img) {
        this.ad_label_img = ad_label_img;
    }

    public String getAd_link_type() {
        return ad_link_type;
    }

    public void setAd_link_type(String ad_link_type) {
        this.ad_link_type = ad_link_type;
    }

    public String getAd_link_info() {
        return ad_link_info;
    }

    public void setAd_link_info(String ad_link_info) {
        this.ad_link_info = ad_link_info;
    }

    /**
     * 绘本所属绘本套谈的绘本数
     */
    private int num = 0;

    /**
     * num has no JSON key in fillThis; only this setter, the constructor's reset to 0 and the
     * Parcel constructor write it.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * 是否购买
     */
    private boolean is_buy;

    /**
     * 绘本是否购买
     *
     * @return
     */
    public boolean getis_buy() {
        // fillThis never sets is_buy, so it stays false unless Is_buy or the Parcel constructor
        // assigns it.
        return is_buy;
    }

    /**
     * 绘本是否购买
     *
     * @param is_buy
     */
    public void Is_buy(boolean is_buy) {
        this.is_buy = is_buy;
    }

    /**
     * 第三方ID
     */
    private String doc_id;

    /**
     * 第三方ID
     *
     * @return
     */
    public String getDoc_id() {
        return doc_id;
    }

    /**
     * 第三方ID
     *
     * @param doc_id
     */
    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    /**
     * 绘本所属绘本套的次序号
     */
    private String sort;

    /**
     * 绘本所属绘本套的次序号
     *
     * @return
     */
    @Override
    public String getSort() {
        // Because this overrides the superclass accessor, code holding the object as a FileInfo
        // reads this class's sort, which fillThis takes from the JSON key "sort" as a string.
        return sort;
    }

    /**
     * 绘本所属绘本套的次序号
     *
     * @param sort
     */
    @Override
    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * 专辑id内部统计
     */
    private int a_id;

    public int getA_id() {
        return a_id;
    }

    public void setA_id(int value) {
        a_id = value;
    }

    /**
     * 是否允许下载
     */
    private boolean is_download_allow;

    /**
     * 是否允许下载
     *
     * @return
     */
    public boolean isIs_download_allow() {
        // fillThis changes is_download_allow only when the key "is_download_allow" is present;
        // otherwise it keeps its previous value, false for a new object.
        return is_download_allow;
    }

    /**
     * 是否允许下载
     *
     * @param is_online
     */
    public void setIs_download_allow(boolean is_online) {
        this.is_download_allow = is_online;
    }

    /**
     * is_praise and is_praised are separate values: a boolean from the key "is_praise" and an int
     * (0 not praised, 1 praised) from "is_praised". Neither setter updates the other.
     */
    public void setIs_praise(boolean is_praise) {
        this.is_praise = is_praise;
    }

    public boolean isIs_praise() {
        return is_praise;
    }

    /**
     * 绘本是否赞过
     */
    public boolean is_praise;

    public String getSerial_number() {
        return serial_number;
    }

    public void setSerial_number(String serial_number) {
        this.serial_number = serial_number;
    }

    /**
     * 第三方ID编号（如：3901）
     */
    private String serial_number;

    public String getListen_status() {
        return listen_status;
    }

    public void setListen_status(String listen_status) {
        this.listen_status = listen_status;
    }

    /**
     * comment_count is kept as a string and is filled from the JSON key "comments", not from a key
     * named after the field.
     */
    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    private String comment_count;
    /**
     * 最后听到哪个
     */
    private String listen_status;

    /**
     * is_allow_share changes only when fillThis finds the key "is_allow_share" or when a Parcel is
     * read.
     */
    public boolean getIs_allow_share() {
        return is_allow_share;
    }

    public void setIs_allow_share(boolean is_allow_share) {
        this.is_allow_share = is_allow_share;
    }

    private boolean is_allow_share;

    public int getIs_praised() {
        return is_praised;
    }

    public void setIs_praised(int is_praised) {
        this.is_praised = is_praised;
    }

    /**
     * 是否已赞 0为没赞过 1赞过
     */
    private int is_praised;

    /**
     * fillThis never fills tags. They come from this setter or from the Parcel, where the
     * constructor always creates a new ArrayList, so a rebuilt copy has a non-null list even when
     * the source list was null.
     */
    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    private List<TagsBean> tags;

    /**
     * The File is carried through the Parcel with writeSerializable, which works because File is
     * Serializable.
     */
    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public File file;

    /**
     * isUpload is not read from JSON. Only this setter, the constructor and the Parcel constructor
     * change it.
     */
    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public boolean isUpload = false;

    /**
     * Sets the count and flags to 0 and false, the values Java already gives them. id keeps its
     * initializer value -1 and album keeps "", so until a JSON "id" arrives, -1 marks an object
     * with no id.
     */
    public StoryInfo()
    {
        num = 0;
        is_collection = false;
        is_allow_listen = false;
        isExpand = false;
        isUpload = false;
    }

    public int getId() {
        return id;
    }

    /**
     * Mirrors the id into the inherited fileId so superclass-level code sees the same item. For
     * example, setId(42) leaves id and fileId both 42, while item_id is untouched.
     */
    public void setId(int value) {
        id = value;
        fileId = id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Mirrors the title into the inherited fileName, the same pairing fillThis makes for the
     * "title" key.
     */
    public void setTitle(String value) {
        title = value;
        fileName = value;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public int getFile_size() {
        return file_size;
    }

    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public int getAudio_duration() {
        return audio_duration;
    }

    public void setAudio_duration(int audio_duration) {
        this.audio_duration = audio_duration;
    }

    public String getSubject_ids() {
        return subject_ids;
    }

    public void setSubject_ids(String subject_ids) {
        this.subject_ids = subject_ids;
    }

    public String getListen_desc() {
        return listen_desc;
    }

    public void setListen_desc(String listen_desc) {
        this.listen_desc = listen_desc;
    }

    /**
     * 取绘本所属专辑ID（对应客户端）
     *
     * @return
     */
    public int getAlbum_id() {
        return album_id;
    }

    /**
     * 设置绘本所属专辑ID（对应客户端）
     *
     * @param value
     */
    public void setAlbum_id(int value) {
        // Keeps album_id and android_album_id equal: setAlbum_id(5) makes both 5. Neither this
        // setter nor setAndroid_album_id touches the inherited fileAlbumId, which only fillThis
        // sets.
        album_id = value;
        android_album_id = value;
    }

    /**
     * 取绘本所属客户端专辑ID（对应服务器端）
     *
     * @return
     */
    public int getAndroid_album_id() {
        return android_album_id;
    }

    /**
     * 设置绘本所属客户端专辑ID（对应服务器端）
     *
     * @param value
     */
    public void setAndroid_album_id(int value) {
        // Same pairing in the other direction, so whichever of the two setters runs last decides
        // both values.
        android_album_id = value;
        album_id = value;
    }

    /**
     * 取绘本所属专辑名
     *
     * @return
     */
    public String getAlbum() {
        return album;
    }

    /**
     * 设置绘本所属专辑名
     *
     * @param value
     */
    public void setAlbum(String value) {
        album = value;
    }

    /**
     * 取绘本所属辑套套的所有辑套ID组
     *
     * @return
     */
    public String getSubject_list() {
        return subject_list;
    }

    /**
     * 设置绘本所属辑套套的所有辑套ID组
     *
     * @param value
     */
    public void setSubject_list(String value) {
        subject_list = value;
    }

    /**
     * 取绘本图片主体URL
     *
     * @return
     */
    @Override
    public String getIcon() {
        return icon;
    }

    /**
     * 设置绘本图片主体URL
     *
     * @param value
     */
    @Override
    public void setIcon(String value) {
        icon = value;
    }

    /**
     * 取绘本短标题
     *
     * @return
     */
    public String getShort_title() {
        return short_title;
    }

    /**
     * 设置绘本短标题
     *
     * @param value
     */
    public void setShort_title(String value) {
        short_title = value;
    }

    /**
     * 取绘本简介
     *
     * @return
     */
    public String getIntro() {
        return intro;
    }

    /**
     * 设置绘本简介
     *
     * @param value
     */
    public void setIntro(String value) {
        intro = value;
    }

    /**
     * 第三方链接
     */
    private int link;

    /**
     * 第三方链接
     *
     * @return
     */
    public Object getLink() {
        // The int field is returned boxed, so callers get an Integer that is never null. A JSON
        // "link" of 1, for instance, yields Integer 1.
        return link;
    }

    /**
     * 第三方链接
     *
     * @param link
     */
    public void setLink(int link) {
        this.link = link;
    }

    /**
     * 取绘本小图
     *
     * @return
     */
    public String getImage() {
        return image;
    }

    /**
     * 设置绘本小图
     *
     * @param value
     */
    public void setImage(String value) {
        image = value;
    }


    /**
     * 取绘本大图
     *
     * @return
     */
    public String getImage_big() {
        return image_big;
    }

    /**
     * 设置绘本大图
     *
     * @param value
     */
    public void setImage_big(String value) {
        image_big = value;
    }

    /**
     * 取绘本发布时间
     *
     * @return
     */
    public String getPublish_time() {
        return publish_time;
    }

    /**
     * 设置绘本发布时间
     *
     * @param value
     */
    public void setPublish_time(String value) {
        publish_time = value;
    }

    /**
     * 取绘本收听总次数
     *
     * @return
     */
    @Override
    public int getListen_count() {
        // Returns this class's own listen_count, which hides the superclass field of the same
        // name.
        return listen_count;
    }

    /**
     * 设置绘本收听总次数
     *
     * @param value
     */
    @Override
    public void setListen_count(int value) {
        // Writes both copies so that readers of the subclass field and of the superclass field
        // agree. fillThis, in contrast, updates only this class's copy.
        listen_count = value;
        super.listen_count = value;
    }

    /**
     * 取绘本主讲人
     *
     * @return
     */
    public String getAnchor() {
        return anchor;
    }

    /**
     * 设置绘本主讲人
     *
     * @param value
     */
    public void setAnchor(String value) {
        anchor = value;
    }

    /**
     * 取绘本来源
     *
     * @return
     */
    public String getFrom() {
        return from;
    }

    /**
     * 设置绘本来源
     *
     * @param value
     */
    public void setFrom(String value) {
        from = value;
    }

    /**
     * 绘本描述
     */
    private String desc;

    /**
     * 取绘本描述
     *
     * @return
     */
    public String getDesc() {
        return desc;
    }

    /**
     * 设置绘本描述
     *
     * @param value
     */
    public void setDesc(String value) {
        desc = value;
    }

    /**
     * 绘本赞的总次数
     */
    private int praise_count = 0;

    /**
     * 取绘本赞的总次数
     *
     * @return
     */
    public int getPraise_count() {
        return praise_count;
    }

    /**
     * 设置绘本赞的总次数
     *
     * @param value
     */
    public void setPraise_count(int value) {
        praise_count = value;
    }

    /**
     * 是否收藏过
     */
    private boolean is_collection;

    public boolean isIs_collection() {
        return is_collection;
    }

    /**
     * 设置是否收藏过
     */
    public void setIs_collection(boolean value) {
        // Mirrors the flag into the inherited isCollection. fillThis keeps the same pairing for
        // both "is_collection" and "collection.self_collection".
        is_collection = value;
        isCollection = value;
    }

    /**
     * 是否允许免费试听
     */
    private boolean is_allow_listen;

    /**
     * fillThis fills is_allow_listen from the JSON key "is_lock", taking that boolean as it is.
     */
    public boolean isIs_allow_listen() {
        return is_allow_listen;
    }

    public void setIs_allow_listen(boolean is_allow_listen) {
        this.is_allow_listen = is_allow_listen;
    }

    /**
     * 是否展开
     */
    public boolean isExpand;

    /**
     * isExpand can be set from the JSON key "isExpand", but it is also a public field that callers
     * may assign directly.
     */
    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }


    /**
     * 绘本主体下载URL
     */
    private String media;

    /**
     * 取绘本主体下载URL
     *
     * @return
     */
    public String getMedia() {
        return media;
    }

    /**
     * 设置绘本主体下载URL
     *
     * @param value
     */
    public void setMedia(String value) {
        // fileUrl always mirrors the URL. filePath is derived from it by UserUtil.getMediaPath1,
        // using the application instance.
        media = value;
        fileUrl = value;
        // For a null or empty value, media and fileUrl take that value, but filePath is not
        // cleared and keeps whatever it held before.
        if (!TextUtils.isEmpty(value))
            filePath = UserUtil.getMediaPath1(MyApplication.getInstance(), value);
    }

    public int getRedirect_type() {
        return redirect_type;
    }

    public void setRedirect_type(int redirect_type) {
        this.redirect_type = redirect_type;
    }

    private int redirect_type;

    /**
     * 绘本ID
     */
    private int id = -1;
    /**
     * 绘本名称
     */
    private String title;
    /**
     * 绘本所属专辑ID（对应客户端）
     */
    private int album_id;
    /**
     * 绘本数据库ID
     */
    private int item_id;
    /**
     * 绘本时长
     */
    private int audio_duration;
    /**
     * 绘本尺寸
     */
    private int file_size;
    /**
     * 绘本所属客户端专辑ID
     */
    private int android_album_id;
    /**
     * 绘本所属系列套原名称
     */
    private String album = "";
    /**
     * 绘本所属辑套套的所有辑套ID组
     */
    private String subject_list;
    /**
     * 绘本图片主体URL
     */
    private String icon;
    /**
     * 绘本短标题
     */
    private String short_title;
    /**
     * 绘本简介
     */
    private String intro;
    /**
     * 绘本小图
     */
    private String image;
    /**
     * 绘本大图
     */
    private String image_big;
    /**
     * 绘本发布时间
     */
    private String publish_time;
    /**
     * 绘本收听总次数
     */
    private int listen_count;
    /**
     * 绘本主讲人
     */
    private String anchor;
    /**
     * 绘本来源
     */
    private String from;
    /**
     * subject_ids can come from fillThis, but listen_desc has no JSON key there; only its setter
     * and the Parcel constructor fill it.
     */
    private String subject_ids;
    private String listen_desc;

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel. createFromParcel
     * delegates to the protected constructor, whose read order must match writeToParcel.
     */
    public static final Parcelable.Creator<StoryInfo> CREATOR = new Parcelable.Creator<StoryInfo>() {

        @Override
        public StoryInfo createFromParcel(Parcel source) {

            return new StoryInfo(source);
        }

        @Override
        public StoryInfo[] newArray(int size) {

            return new StoryInfo[size];
        }
    };

    /**
     * 填充对象自身重复的部分
     *
     * @param jsObject
     */
    public void fillThis(JSONObject jsObject) {
        // A null object leaves everything unchanged. Otherwise each field changes only when its
        // key is present, so absent keys keep earlier values and a later call can overlay a
        // partial payload.
        if (jsObject == null) {
            return;
        }
        // A key that is present with a null value still overwrites the field: getString gives
        // null, getIntValue gives 0 and getBooleanValue gives false.
        if (jsObject.containsKey("relevance_goods_id")) {
            relevance_goods_id = jsObject.getString("relevance_goods_id");
        }
        if (jsObject.containsKey("relevance_album_title")) {
            relevance_album_title = jsObject.getString("relevance_album_title");
        }
        if (jsObject.containsKey("relevance_album_icon")) {
            relevance_album_icon = jsObject.getString("relevance_album_icon");
        }
        if (jsObject.containsKey("relevance_album_intro")) {
            relevance_album_intro = jsObject.getString("relevance_album_intro");
        }
        if (jsObject.containsKey("praise_count")) {
            // 绘本赞的总次数
            praise_count = jsObject.getIntValue("praise_count");
        }
        if (jsObject.containsKey("a_id")) {
            // 专辑id内部统计
            a_id = jsObject.getIntValue("a_id");
        }
        if (jsObject.containsKey("sort")) {
            // 绘本所属绘本套的次序号
            sort = jsObject.getString("sort");
        }
        if (jsObject.containsKey("doc_id")) {
            // 第三方ID
            doc_id = jsObject.getString("doc_id");
        }
        if (jsObject.containsKey("desc")) {
            // 绘本描述
            desc = jsObject.getString("desc");
        }
        if (jsObject.containsKey("from")) {
            // 绘本来源
            from = jsObject.getString("from");
        }
        if (jsObject.containsKey("anchor")) {
            // 绘本主讲人
            anchor = jsObject.getString("anchor");
        }
        if (jsObject.containsKey("isExpand")) {
            // 是否展开
            isExpand = jsObject.getBooleanValue("isExpand");
        }
        // The key "is_lock" feeds is_allow_listen directly, without inverting it.
        if (jsObject.containsKey("is_lock")) {
            // 是否允许免费试听
            is_allow_listen = jsObject.getBooleanValue("is_lock");
        }
        if (jsObject.containsKey("is_collection")) {
            // 是否收藏过
            isCollection = is_collection = jsObject.getBooleanValue("is_collection");
        }
        if (jsObject.containsKey("is_praise")) {
            // 是否赞过
            is_praise = jsObject.getBooleanValue("is_praise");
        }
        if (jsObject.containsKey("ad_img")) {
            //广告图
            ad_img = jsObject.getString("ad_img");
        }

        if (jsObject.containsKey("publish_time")) {// 绘本发布时间
            publish_time = jsObject.getString("publish_time");
        }

        if (jsObject.containsKey("image_big")) {// 绘本大图
            image_big = jsObject.getString("image_big");
        }

        if (jsObject.containsKey("image")) {// 绘本小图
            image = jsObject.getString("image");
        }

        if (jsObject.containsKey("link")) {// 绘本内外链接
            link = jsObject.getIntValue("link");
        }

        if (jsObject.containsKey("intro")) {// 绘本简介
            intro = jsObject.getString("intro");
        }

        if (jsObject.containsKey("short_title")) {// 绘本短标题
            short_title = jsObject.getString("short_title");
        }

        // The "listen" count goes only into this class's listen_count. The "collection" block
        // later in this method overrides it when both keys are present.
        if (jsObject.containsKey("listen")) {// 绘本收听总次数
            listen_count = jsObject.getInteger("listen");
        }

        if (jsObject.containsKey("media")) {// 绘本主体下载URL
            // media and fileUrl get the same URL, and filePath is derived as in setMedia, keeping
            // its old value when the URL is null or empty.
            fileUrl = media = jsObject.getString("media");
            if (!TextUtils.isEmpty(media))
                filePath = UserUtil.getMediaPath1(MyApplication.getInstance(), media);
        }

        if (jsObject.containsKey("icon")) {// 绘本图片主体URL
            icon = jsObject.getString("icon");
        }

        if (jsObject.containsKey("subject_list")) {// 绘本所属辑套套的所有辑套ID组
            subject_list = jsObject.getString("subject_list");
        }

        // Three keys feed album in turn and the last one present wins.
        // {"album":"A","album_name":"B"} leaves album "B", and "album_title" sits between them in
        // priority.
        if (jsObject.containsKey("album")) {// 绘本所属系列套原名称
            album = jsObject.getString("album");
        }

        if (jsObject.containsKey("album_title")) {
            album = jsObject.getString("album_title");
        }
        if (jsObject.containsKey("album_name")) {// 绘本所属系列套原名称
            album = jsObject.getString("album_name");
        }

        if (jsObject.containsKey("subject_ids")) {
            subject_ids = jsObject.getString("subject_ids");
        }

        // fileAlbumId copies album_id at this point. The android_album_id field is not updated by
        // fillThis.
        if (jsObject.containsKey("album_id")) {// 绘本所属专辑ID（对应客户端）
            album_id = jsObject.getIntValue("album_id");
            fileAlbumId = album_id;
        }

        // This overwrites album_id after fileAlbumId was already copied.
        // {"album_id":3,"android_album_id":7} ends with album_id 7 and fileAlbumId 3.
        if (jsObject.containsKey("android_album_id")) {// 绘本所属客户端专辑ID（对应服务器端）
            album_id = jsObject.getIntValue("android_album_id");
        }

        if (jsObject.containsKey("id")) {// 绘本ID
            id = jsObject.getIntValue("id");
            fileId = id;
        }
        // This block also copies the id into item_id, so after a JSON id of 42, the fields id,
        // item_id and fileId are all 42.
        if (jsObject.containsKey("id")) {// 绘本ID
            id = jsObject.getIntValue("id");
            item_id = jsObject.getIntValue("id");
            fileId = id;
        }

        // The value is read as a string and parsed with Integer.parseInt, so the number 120 or the
        // string "120" gives 120. A null, empty or non-integer value such as "12.5" throws
        // NumberFormatException, and every key after this point in the method is left unapplied.
        if (jsObject.containsKey("seconds")) {// 绘本时长
            audio_duration = Integer.parseInt(jsObject.getString("seconds"));
        }

        // Same parsing and failure rule as "seconds", applied to file_size.
        if (jsObject.containsKey("size")) {// 绘本尺寸
            file_size = Integer.parseInt(jsObject.getString("size"));
        }

        if (jsObject.containsKey("redirect_type")) {
            redirect_type = jsObject.getIntValue("redirect_type");
        }

        // title also feeds the inherited fileName, matching setTitle.
        if (jsObject.containsKey("title")) {// 绘本名称
            fileName = title = jsObject.getString("title");
        }
        if (jsObject.containsKey("collection")) {
            // The "collection" value is turned into a string and parsed again as a JSON object.
            // Its "count" replaces the listen_count set from "listen":
            // {"listen":5,"collection":{"count":9}} gives 9.
            JSONObject jobi = JSON.parseObject(jsObject.getString("collection"));
            if (jobi.containsKey("count")) {
                //收听总数
                listen_count = jobi.getIntValue("count");
            }

            // self_collection updates both is_collection and the inherited isCollection, the same
            // pair set from "is_collection" earlier.
            if (jobi.containsKey("self_collection")) {
                // 是否收藏过
                isCollection = is_collection = jobi.getBooleanValue("self_collection");
            }

        }

        // is_down is an inherited field, stored as an int.
        if (jsObject.containsKey("is_down")) {
            is_down = jsObject.getIntValue("is_down");
            this.is_down = is_down;
        }

        // is_praised is kept as an int, 0 for not praised and 1 for praised.
        if (jsObject.containsKey("is_praised")) {
            // 是否已赞
            is_praised = jsObject.getIntValue("is_praised");
        }
        if (jsObject.containsKey("is_allow_share")) {
            // 是否允许分享
            is_allow_share = jsObject.getBooleanValue("is_allow_share");
        }
        if (jsObject.containsKey("serial_number")) {
            // 第三方ID编号
            serial_number = jsObject.getString("serial_number");
        }
        if (jsObject.containsKey("comments")) {
            // 评论数
            comment_count = jsObject.getString("comments");
        }
        if (jsObject.containsKey("listen_status")) {
            // 最后听到哪个
            listen_status = jsObject.getString("listen_status");
        }

        if (jsObject.containsKey("ad_link_type")) {
            ad_link_type = jsObject.getString("ad_link_type");
        }
        if (jsObject.containsKey("ad_link_info")) {
            ad_link_info = jsObject.getString("ad_link_info");
        }
        if (jsObject.containsKey("ad_label_img")) {
            //广告图左上角标签图
            ad_label_img = jsObject.getString("ad_label_img");
        }

        // getBoolean returns a boxed Boolean, which is unboxed into the primitive field.
        if (jsObject.containsKey("is_download_allow")) {
            // 是否允许下载
            is_download_allow = jsObject.getBoolean("is_download_allow");
        }
    }

    /**
     * 填充评论中的绘本信息（标题和专辑名）
     *
     * @param jsObject
     */
    public void fillComment(JSONObject jsObject) {
        // A null object changes nothing. Otherwise only title and album can change, each only when
        // its key is present.
        if (jsObject == null) {
            return;
        }
        // A null or empty title becomes "", so title is non-null whenever the key is present.
        // fileName is not updated here, unlike in setTitle and fillThis.
        if (jsObject.containsKey("title")) {
            title = TextUtils.isEmpty(jsObject.getString("title")) ? "" : jsObject.getString("title");
        }
        // The album name is read from the key "album_tile" as spelled, with the same null-to-empty
        // rule.
        if (jsObject.containsKey("album_tile")) {
            album = TextUtils.isEmpty(jsObject.getString("album_tile")) ? "" : jsObject.getString("album_tile");
        }
    }

    protected StoryInfo(Parcel source) {
        // The superclass portion is read first because writeToParcel writes it first. Every read
        // below must match the write order and type exactly, or later fields receive misaligned
        // values.
        super(source);
        id = source.readInt();
        title = source.readString();
        ad_img = source.readString();
        ad_link_type = source.readString();
        ad_link_info = source.readString();
        ad_label_img = source.readString();
        album_id = source.readInt();
        item_id = source.readInt();
        audio_duration = source.readInt();
        file_size = source.readInt();
        android_album_id = source.readInt();
        album = source.readString();
        num = source.readInt();
        subject_list = source.readString();
        icon = source.readString();
        media = source.readString();
        short_title = source.readString();
        intro = source.readString();
        doc_id = source.readString();
        sort = source.readString();
        // Booleans travel as one byte each, and any non-zero byte is read as true.
        is_buy = source.readByte() != 0;
        a_id = source.readInt();
        link = source.readInt();
        is_download_allow = source.readByte() != 0;
        image = source.readString();
        image_big = source.readString();
        publish_time = source.readString();
        listen_count = source.readInt();
        anchor = source.readString();
        from = source.readString();
        desc = source.readString();
        subject_ids = source.readString();
        listen_desc = source.readString();
        praise_count = source.readInt();
        redirect_type = source.readInt();
        is_collection = source.readByte() != 0;
        is_allow_listen = source.readByte() != 0;
        isExpand = source.readByte() != 0;
        is_praise = source.readByte() != 0;
        isUpload = source.readByte() != 0;
        file = (File) source.readSerializable();

        is_allow_share = source.readByte() != 0;
        // A new list is created before readList, which appends the stored elements. A list written
        // as null therefore comes back empty, not null.
        this.tags = new ArrayList<>();
        source.readList(tags, TagsBean.class.getClassLoader());
        this.is_praised = source.readInt();
        serial_number = source.readString();
        comment_count = source.readString();
        listen_status = source.readString();
    }

    /**
     * Returns 0, declaring no special objects such as file descriptors in the parcelled form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the superclass portion first, then this class's fields in exactly the order the
        // Parcel constructor reads them. Any field added here must be read at the same position
        // there.
        super.writeToParcel(dest, flags);
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(ad_img);
        dest.writeString(ad_link_type);
        dest.writeString(ad_link_info);
        dest.writeString(ad_label_img);
        dest.writeInt(album_id);
        dest.writeInt(item_id);
        dest.writeInt(audio_duration);
        dest.writeInt(file_size);
        dest.writeInt(android_album_id);
        dest.writeString(album);
        dest.writeInt(num);
        dest.writeString(subject_list);
        dest.writeString(icon);
        dest.writeString(media);
        dest.writeString(short_title);
        dest.writeString(intro);
        dest.writeString(doc_id);
        dest.writeString(sort);
        dest.writeByte(this.is_buy ? (byte) 1 : (byte) 0);
        dest.writeInt(this.a_id);
        dest.writeInt(this.link);
        dest.writeByte(this.is_download_allow ? (byte) 1 : (byte) 0);
        dest.writeString(this.image);
        dest.writeString(this.image_big);
        dest.writeString(this.publish_time);
        dest.writeInt(this.listen_count);
        dest.writeString(this.anchor);
        dest.writeString(this.from);
        dest.writeString(this.desc);
        dest.writeString(this.subject_ids);
        dest.writeString(this.listen_desc);
        dest.writeInt(this.praise_count);
        dest.writeInt(this.redirect_type);
        dest.writeByte(this.is_collection ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_allow_listen ? (byte) 1 : (byte) 0);
        dest.writeByte(isExpand ? (byte) 1 : (byte) 0);
        dest.writeByte(is_praise ? (byte) 1 : (byte) 0);
        dest.writeByte(isUpload ? (byte) 1 : (byte) 0);
        // The File goes through Java serialization inside the Parcel, and a null file is read back
        // as null.
        dest.writeSerializable(file);

        dest.writeByte(is_allow_share ? (byte) 1 : (byte) 0);
        // writeList stores each TagsBean in its Serializable form, since TagsBean does not
        // implement Parcelable.
        dest.writeList(tags);
        dest.writeInt(this.is_praised);
        dest.writeString(serial_number);
        dest.writeString(comment_count);
        dest.writeString(listen_status);
    }


    /**
     * A plain tag entry with an id, a type id and a title. It is Serializable so it can travel in
     * the Parcel list and in Java serialization of StoryInfo, and nothing in fillThis creates it.
     */
    public static class TagsBean implements Serializable {

        private int type_id;
        private int id;
        private String title;

        public int getType_id() {
            return type_id;
        }

        public void setType_id(int type_id) {
            this.type_id = type_id;
        }


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }


        @Override
        public String toString() {
            return "TagsBean{" +
                    "id=" + id +
                    ", type_id=" + type_id +
                    ", title='" + title + '\'' +
                    '}';
        }
    }

}
