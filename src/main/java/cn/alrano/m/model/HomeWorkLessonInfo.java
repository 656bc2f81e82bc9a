/*
 * Holds one course record as thirty plain String fields, from identity and teacher through
 * enrollment window, price, links and live or playback schedule. Values go in either positionally
 * through the full constructor or one at a time through the setters after the no-argument
 * constructor. The getters read them back, and toString prints them. Nothing is parsed, validated
 * or derived; every field keeps exactly the String it was given, null included.
 */
package cn.alrano.m.model;

/**
 * 课程信息
 *
 */

public class HomeWorkLessonInfo {
    
    private String id; // 课程ID
    private String title; // 课程名称
    private String category; // 课程类型
    /**
     * Like is_show and del_flag, this flag is a free String, so any value, null or empty, is
     * accepted unchanged.
     */
    private String is_common_knowledge; //是否是常识课
    private String teacher; // 授课老师
    private String teacher_id; // 授课老师ID
    private String sort_rank; // 难度等级
    private String logo; // 课程Logo
    private String image; // 封面图
    private String intro_html; // 课程简介 html样式
    private String intro; // 课程简介
    /**
     * Times are kept as raw text with no enforced format, so ordering or comparing them works only
     * as far as the stored strings share a layout.
     */
    private String enlist_begin; // 招生开始时间
    private String enlist_end; // 招生结束时间
    private String is_show; // 是否上架
    /**
     * Both counts are Strings, so comparing them as text misorders numbers: "9".compareTo("10") is
     * positive. Parse them before any capacity check.
     */
    private String limit_number; // 限招人数
    private String enlist_number; // 招生人数
    /**
     * Price stays text, so no rounding or currency handling happens here.
     */
    private String price; // 价格
    private String album_id; // 关联专辑ID
    private String special_album; // 一对一专辑段落
    private String youzan_url; // 有赞商城URL
    private String create_time; // 创建时间
    private String update_time; // 最后一次修改时间
    private String remark; // 备注
    private String del_flag; // 是否已经删除
    private String live; // 直播地址
    private String playback_url; // 回放地址
    private String live_time; // 直播时间
    private String night_time; // 晚间资讯时间
    private String directory; // 教材目录名
    private String lesson_type; // 课程类型
    
	/**
	 * Emits every field in declaration order, each wrapped in single quotes, so a null shows as
	 * id='null'. Quotes inside values are not escaped, and the full intro_html body is included.
	 */
	@Override
	public String toString() {
		return "HomeWorkLessonInfo{id='" + id + "', title='" + title + "', category='" + category
				+ "', is_common_knowledge='" + is_common_knowledge + "', teacher='" + teacher + "', teacher_id='"
				+ teacher_id + "', sort_rank='" + sort_rank + "', logo='" + logo + "', image='" + image
				+ "', intro_html='" + intro_html + "', intro='" + intro + "', enlist_begin='" + enlist_begin
				+ "', enlist_end='" + enlist_end + "', is_show='" + is_show + "', limit_number='" + limit_number
				+ "', enlist_number='" + enlist_number + "', price='" + price + "', album_id='" + album_id
				+ "', special_album='" + special_album + "', youzan_url='" + youzan_url + "', create_time='"
				+ create_time + "', update_time='" + update_time + "', remark='" + remark + "', del_flag='" + del_flag
				+ "', live='" + live + "', playback_url='" + playback_url + "', live_time='" + live_time
				+ "', night_time='" + night_time + "', directory='" + directory + "', lesson_type='" + lesson_type
				+ "'}";
	}

	/**
	 * The parameters follow field declaration order, and all thirty are String. Swapped arguments
	 * therefore still compile and silently land in the wrong field, so callers must match
	 * positions exactly.
	 */
	public HomeWorkLessonInfo(String id, String title, String category, String is_common_knowledge, String teacher,
			String teacher_id, String sort_rank, String logo, String image, String intro_html, String intro,
			String enlist_begin, String enlist_end, String is_show, String limit_number, String enlist_number,
			String price, String album_id, String special_album, String youzan_url, String create_time,
			String update_time, String remark, String del_flag, String live, String playback_url, String live_time,
			String night_time, String directory, String lesson_type) {
		// Only the implicit Object constructor runs; it adds no behavior.
		super();
		this.id = id;
		this.title = title;
		this.category = category;
		this.is_common_knowledge = is_common_knowledge;
		this.teacher = teacher;
		this.teacher_id = teacher_id;
		this.sort_rank = sort_rank;
		this.logo = logo;
		this.image = image;
		this.intro_html = intro_html;
		this.intro = intro;
		this.enlist_begin = enlist_begin;
		this.enlist_end = enlist_end;
		this.is_show = is_show;
		this.limit_number = limit_number;
		this.enlist_number = enlist_number;
		this.price = price;
		this.album_id = album_id;
		this.special_album = special_album;
		this.youzan_url = youzan_url;
		this.create_time = create_time;
		this.update_time = update_time;
		this.remark = remark;
		this.del_flag = del_flag;
		this.live = live;
		this.playback_url = playback_url;
		this.live_time = live_time;
		this.night_time = night_time;
		this.directory = directory;
		this.lesson_type = lesson_type;
	}

	/**
	 * Leaves every field null so an instance can be filled field by field through the setters.
	 */
	public HomeWorkLessonInfo() {
	}
	
	/**
	 * Accessors copy nothing; returning the field directly is harmless because String is
	 * immutable.
	 */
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

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * Standard JavaBean introspection turns this getter into the property name
	 * is_common_knowledge, keeping the underscore and the leading is.
	 */
	public String getIs_common_knowledge() {
		return is_common_knowledge;
	}

	public void setIs_common_knowledge(String is_common_knowledge) {
		this.is_common_knowledge = is_common_knowledge;
	}

	public String getTeacher() {
		return teacher;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public String getTeacher_id() {
		return teacher_id;
	}

	public void setTeacher_id(String teacher_id) {
		this.teacher_id = teacher_id;
	}

	public String getSort_rank() {
		return sort_rank;
	}

	public void setSort_rank(String sort_rank) {
		this.sort_rank = sort_rank;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getIntro_html() {
		return intro_html;
	}

	public void setIntro_html(String intro_html) {
		this.intro_html = intro_html;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getEnlist_begin() {
		return enlist_begin;
	}

	public void setEnlist_begin(String enlist_begin) {
		this.enlist_begin = enlist_begin;
	}

	public String getEnlist_end() {
		return enlist_end;
	}

	public void setEnlist_end(String enlist_end) {
		this.enlist_end = enlist_end;
	}

	public String getIs_show() {
		return is_show;
	}

	public void setIs_show(String is_show) {
		this.is_show = is_show;
	}

	public String getLimit_number() {
		return limit_number;
	}

	public void setLimit_number(String limit_number) {
		this.limit_number = limit_number;
	}

	public String getEnlist_number() {
		return enlist_number;
	}

	public void setEnlist_number(String enlist_number) {
		this.enlist_number = enlist_number;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getAlbum_id() {
		return album_id;
	}

	public void setAlbum_id(String album_id) {
		this.album_id = album_id;
	}

	public String getSpecial_album() {
		return special_album;
	}

	public void setSpecial_album(String special_album) {
		this.special_album = special_album;
	}

	public String getYouzan_url() {
		return youzan_url;
	}

	public void setYouzan_url(String youzan_url) {
		this.youzan_url = youzan_url;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Returns the stored marker as is. This class never hides or filters a record by it.
	 */
	public String getDel_flag() {
		return del_flag;
	}

	public void setDel_flag(String del_flag) {
		this.del_flag = del_flag;
	}

	public String getLive() {
		return live;
	}

	public void setLive(String live) {
		this.live = live;
	}

	public String getPlayback_url() {
		return playback_url;
	}

	public void setPlayback_url(String playback_url) {
		this.playback_url = playback_url;
	}

	public String getLive_time() {
		return live_time;
	}

	public void setLive_time(String live_time) {
		this.live_time = live_time;
	}

	public String getNight_time() {
		return night_time;
	}

	public void setNight_time(String night_time) {
		this.night_time = night_time;
	}

	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	public String getLesson_type() {
		return lesson_type;
	}

	/**
	 * When a field is added, it also needs a constructor parameter, a toString entry and its own
	 * accessor pair like this one.
	 */
	public void setLesson_type(String lesson_type) {
		this.lesson_type = lesson_type;
	}

}
