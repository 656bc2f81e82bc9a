package cn.alrano.m.model;

import com.alibaba.fastjson.JSONObject;

/**
 * Area record whose fields keep the snake_case names of the JSON keys that fillthis reads. Each
 * key string in fillthis must keep matching its field name.
 */
public class Country {
	private int id;
	private int parent_id;
	private int city_code;
	/**
	 * Starts as "" so an instance that has never been filled has a non-null name. fillthis or
	 * setArea_name can still store null here.
	 */
	private String area_name = "";
	private String area_pinyin;
	private String first_char;
	private int area_type;

	public Country() {

	}

	public Country(int id, int parent_id, int city_code, String area_name,
				   String area_pinyin, String first_char, int area_type) {
		super();
		this.id = id;
		this.parent_id = parent_id;
		this.city_code = city_code;
		this.area_name = area_name;
		this.area_pinyin = area_pinyin;
		this.first_char = first_char;
		this.area_type = area_type;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @return the parent_id
	 */
	public int getParent_id() {
		return parent_id;
	}

	/**
	 * @param parent_id the parent_id to set
	 */
	public void setParent_id(int parent_id) {
		this.parent_id = parent_id;
	}

	/**
	 * @return the city_code
	 */
	public int getCity_code() {
		return city_code;
	}

	/**
	 * @param city_code the city_code to set
	 */
	public void setCity_code(int city_code) {
		this.city_code = city_code;
	}

	/**
	 * @return the area_name
	 */
	public String getArea_name() {
		return area_name;
	}

	/**
	 * @param area_name the area_name to set
	 */
	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	/**
	 * @return the area_pinyin
	 */
	public String getArea_pinyin() {
		return area_pinyin;
	}

	/**
	 * @param area_pinyin the area_pinyin to set
	 */
	public void setArea_pinyin(String area_pinyin) {
		this.area_pinyin = area_pinyin;
	}

	/**
	 * @return the first_char
	 */
	public String getFirst_char() {
		return first_char;
	}

	/**
	 * @param first_char the first_char to set
	 */
	public void setFirst_char(String first_char) {
		this.first_char = first_char;
	}

	/**
	 * @return the area_type
	 */
	public int getArea_type() {
		return area_type;
	}

	/**
	 * @param area_type the area_type to set
	 */
	public void setArea_type(int area_type) {
		this.area_type = area_type;
	}

	/**
	 * Copies only the keys present in job. Absent keys keep their current values, so calling this
	 * on a reused instance merges rather than resets. A null job leaves the object unchanged.
	 */
	public void fillthis(JSONObject job) {

		if (job == null)
			return;

		// getIntValue yields 0 when the key is present but maps to null, so 0 cannot be told apart
		// from a missing value here.
		if (job.containsKey("id"))
			id = job.getIntValue("id");


		if (job.containsKey("parent_id"))
			parent_id = job.getIntValue("parent_id");

		if (job.containsKey("city_code"))
			city_code = job.getIntValue("city_code");

		// A key present with a null value stores null, replacing the "" default.
		if (job.containsKey("area_name"))
			area_name = job.getString("area_name");

		if (job.containsKey("area_pinyin"))
			area_pinyin = job.getString("area_pinyin");

		if (job.containsKey("first_char"))
			first_char = job.getString("first_char");

		if (job.containsKey("area_type"))
			area_type = job.getIntValue("area_type");

	}

	@Override
	public String toString() {
		return "Country [id=" + id + ", parent_id=" + parent_id
				+ ", city_code=" + city_code + ", area_name=" + area_name
				+ ", area_pinyin=" + area_pinyin + ", first_char=" + first_char
				+ ", area_type=" + area_type + "]";
	}
}
