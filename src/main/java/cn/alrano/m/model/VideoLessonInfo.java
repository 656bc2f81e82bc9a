/*
 * Carries one video lesson's display, playback, payment and sharing details as plain strings. It
 * is filled either all at once by the twelve-argument constructor or field by field through
 * setters after the no-argument constructor. No value is parsed or checked, so the subscriber flag
 * and the sort rank stay as text for the caller to interpret. toString lists all twelve fields.
 */
package cn.alrano.m.model;

public class VideoLessonInfo {
	private String image;
	private String intro_html;
	/**
	 * Kept as text, not a boolean, so callers must compare its string value themselves.
	 */
	private String is_subscriber;
	private String lesson_name;
	private String media_url;
	private String pay_type;
	private String pay_url;
	private String share_intro;
	private String share_logo;
	private String share_title;
	private String share_url;
	/**
	 * A String, so if compared as text, "10" orders before "9"; callers needing numeric order must
	 * parse it.
	 */
	private String sort_rank;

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

	public String getIs_subscriber() {
		return is_subscriber;
	}

	public void setIs_subscriber(String is_subscriber) {
		this.is_subscriber = is_subscriber;
	}

	public String getLesson_name() {
		return lesson_name;
	}

	public void setLesson_name(String lesson_name) {
		this.lesson_name = lesson_name;
	}

	public String getMedia_url() {
		return media_url;
	}

	public void setMedia_url(String media_url) {
		this.media_url = media_url;
	}

	public String getPay_type() {
		return pay_type;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public String getPay_url() {
		return pay_url;
	}

	public void setPay_url(String pay_url) {
		this.pay_url = pay_url;
	}

	public String getShare_intro() {
		return share_intro;
	}

	public void setShare_intro(String share_intro) {
		this.share_intro = share_intro;
	}

	public String getShare_logo() {
		return share_logo;
	}

	public void setShare_logo(String share_logo) {
		this.share_logo = share_logo;
	}

	public String getShare_title() {
		return share_title;
	}

	public void setShare_title(String share_title) {
		this.share_title = share_title;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public String getSort_rank() {
		return sort_rank;
	}

	public void setSort_rank(String sort_rank) {
		this.sort_rank = sort_rank;
	}

	/**
	 * Parameters follow the field declaration order. Since all twelve are Strings, passing them
	 * out of order compiles but stores values in the wrong fields.
	 */
	public VideoLessonInfo(String image, String intro_html, String is_subscriber,
			String lesson_name, String media_url, String pay_type,
			String pay_url, String share_intro, String share_logo,
			String share_title, String share_url, String sort_rank) {

		this.image = image;
		this.intro_html = intro_html;
		this.is_subscriber = is_subscriber;
		this.lesson_name = lesson_name;
		this.media_url = media_url;
		this.pay_type = pay_type;
		this.pay_url = pay_url;
		this.share_intro = share_intro;
		this.share_logo = share_logo;
		this.share_title = share_title;
		this.share_url = share_url;
		this.sort_rank = sort_rank;
	}

	/**
	 * Leaves all twelve fields null until setters run.
	 */
	public VideoLessonInfo() {

	}

	@Override
	public String toString() {
		// Each value is wrapped in single quotes, so an unset field prints as 'null' and an empty
		// one as ''.
		return "VideoLessonInfo{" +
				"image='" + image + '\'' +
				", intro_html='" + intro_html + '\'' +
				", is_subscriber='" + is_subscriber + '\'' +
				", lesson_name='" + lesson_name + '\'' +
				", media_url='" + media_url + '\'' +
				", pay_type='" + pay_type + '\'' +
				", pay_url='" + pay_url + '\'' +
				", share_intro='" + share_intro + '\'' +
				", share_logo='" + share_logo + '\'' +
				", share_title='" + share_title + '\'' +
				", share_url='" + share_url + '\'' +
				", sort_rank='" + sort_rank + '\'' +
				'}';
	}
}
