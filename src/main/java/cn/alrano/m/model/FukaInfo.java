/*
 * Plain holder for one record with string fields for actPage, activeId, fucardCode, id, title and
 * image, audio and video URLs. No field is validated or given a default. An instance can be built
 * empty and filled by setters, or in one call with the eight-argument constructor.
 */
package cn.alrano.m.model;

public class FukaInfo {

	private String actPage;
	private String activeId;
	private String audioUrl;
	private String fucardCode;
	private String id;
	private String img;
	private String title;
	private String videoUrl;

	public String getActPage() {
		return actPage;
	}

	public void setActPage(String actPage) {
		this.actPage = actPage;
	}

	public String getActiveId() {
		return activeId;
	}

	public void setActiveId(String activeId) {
		this.activeId = activeId;
	}

	public String getAudioUrl() {
		return audioUrl;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public String getFucardCode() {
		return fucardCode;
	}

	public void setFucardCode(String fucardCode) {
		this.fucardCode = fucardCode;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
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

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	/**
	 * All eight parameters are Strings, so the compiler cannot catch arguments passed in the wrong
	 * order. The order is actPage, activeId, audioUrl, fucardCode, id, img, title, videoUrl,
	 * matching the field declarations.
	 */
	public FukaInfo(String actPage, String activeId, String audioUrl, String fucardCode, String id, String img, String title, String videoUrl) {
		this.actPage = actPage;
		this.activeId = activeId;
		this.audioUrl = audioUrl;
		this.fucardCode = fucardCode;
		this.id = id;
		this.img = img;
		this.title = title;
		this.videoUrl = videoUrl;
	}

	public FukaInfo() {
	}

	/**
	 * Each value is wrapped in quotes, so a null field prints as 'null' and an empty one as ''.
	 */
	@Override
	public String toString() {
		return "FukaInfo{" +
				"actPage='" + actPage + '\'' +
				", activeId='" + activeId + '\'' +
				", audioUrl='" + audioUrl + '\'' +
				", fucardCode='" + fucardCode + '\'' +
				", id='" + id + '\'' +
				", img='" + img + '\'' +
				", title='" + title + '\'' +
				", videoUrl='" + videoUrl + '\'' +
				'}';
	}
}
