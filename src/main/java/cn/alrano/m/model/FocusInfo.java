/*
 * Carries one focus entry: title, image, intro, category, link, ids for the item, album and lesson
 * channel, a numeric redirect type, two boolean flags and an activity marker. An instance is built
 * either empty and filled through setters, or all at once through the twelve-argument constructor.
 * toString lists every field for logging.
 */
package cn.alrano.m.model;

public class FocusInfo {

	private String title;
	private int redirect_type;
	private String img;
	private int item_id;
	private int album_id;
	private String link;
	/**
	 * Both flags start false explicitly, which matches the boolean default, so an
	 * empty-constructed instance reads false for each.
	 */
	private boolean is_allow_listen = false;
	private boolean is_charge = false;
	private String category;
	private String intro;
	private int lesson_channel_id;
	/**
	 * A String, unlike the two boolean flags; it is stored as given with no parsing.
	 */
	private String is_activity;

	public FocusInfo() {
		super();
	}

	/**
	 * Five String parameters (title, img, link, category, intro) sit among the ints and booleans,
	 * so swapping any two of them still compiles. At the end, is_activity comes before
	 * lesson_channel_id, the reverse of the field order.
	 */
	public FocusInfo(String title, int redirect_type, String img, int item_id,
			int album_id, String link, boolean is_allow_listen,
			boolean is_charge, String category, String intro,
			String is_activity, int lesson_channel_id) {
		super();
		this.title = title;
		this.redirect_type = redirect_type;
		this.img = img;
		this.item_id = item_id;
		this.album_id = album_id;
		this.link = link;
		this.is_allow_listen = is_allow_listen;
		this.is_charge = is_charge;
		this.category = category;
		this.intro = intro;
		this.lesson_channel_id = lesson_channel_id;
		this.is_activity = is_activity;
	}

	public String getIs_activity() {
		return is_activity;
	}

	public void setIs_activity(String is_activity) {
		this.is_activity = is_activity;
	}

	public int getLesson_channel_id() {
		return lesson_channel_id;
	}

	public void setLesson_channel_id(int lesson_channel_id) {
		this.lesson_channel_id = lesson_channel_id;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getRedirect_type() {
		return redirect_type;
	}

	public void setRedirect_type(int redirect_type) {
		this.redirect_type = redirect_type;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public int getItem_id() {
		return item_id;
	}

	public void setItem_id(int item_id) {
		this.item_id = item_id;
	}

	public int getAlbum_id() {
		return album_id;
	}

	public void setAlbum_id(int album_id) {
		this.album_id = album_id;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	/**
	 * Boolean getters use the is prefix, unlike the get-prefixed boolean getters in the other
	 * entity classes.
	 */
	public boolean isIs_allow_listen() {
		return is_allow_listen;
	}

	public void setIs_allow_listen(boolean is_allow_listen) {
		this.is_allow_listen = is_allow_listen;
	}

	public boolean isIs_charge() {
		return is_charge;
	}

	public void setIs_charge(boolean is_charge) {
		this.is_charge = is_charge;
	}

	@Override
	public String toString() {
		// Prints the fields in a different order from their declarations, with intro last.
		return "FocusInfo [title=" + title + ", redirect_type="
				+ redirect_type + ", img=" + img + ", item_id=" + item_id
				+ ", album_id=" + album_id + ", link=" + link
				+ ", is_allow_listen=" + is_allow_listen + ", is_charge="
				+ is_charge + ", category=" + category + ", lesson_channel_id="
				+ lesson_channel_id + ", is_activity=" + is_activity
				+ ", intro=" + intro + "]";
	}

}
