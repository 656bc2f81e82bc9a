/*
 * Holds a form's title, intro and a list of PayBean.RequiredFieldBean entries, and implements
 * Parcelable so it can be written into and rebuilt from an Android Parcel. Its getters never
 * return null and substitute empty values instead. writeToParcel and the Parcel constructor must
 * keep the same order of title, intro, then the list; otherwise reads land on the wrong values.
 */
package cn.alrano.m.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FormInfo implements Parcelable {

	String title = "";
	String intro = "";
	List<PayBean.RequiredFieldBean> data = new ArrayList<>();

	public String getTitle() {
		return title == null ? "" : title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIntro() {
		return intro == null ? "" : intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	/**
	 * When data is null, each call returns a fresh empty list, so adding to that list does not
	 * change this object.
	 */
	public List<PayBean.RequiredFieldBean> getData() {
		return data == null ? new ArrayList<PayBean.RequiredFieldBean>() : data;
	}

	public void setData(List<PayBean.RequiredFieldBean> data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "FormInfo{" +
				"title='" + title + '\'' +
				", intro='" + intro + '\'' +
				", data=" + data +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.title);
		dest.writeString(this.intro);
		dest.writeList(this.data);
	}

	public FormInfo() {
	}

	protected FormInfo(Parcel in) {
		this.title = in.readString();
		this.intro = in.readString();
		this.data = new ArrayList<>();
		// The list is created before readList fills it. Entries are rebuilt using the class loader
		// of PayBean.RequiredFieldBean.
		in.readList(this.data, PayBean.RequiredFieldBean.class.getClassLoader());
	}

	public static final Parcelable.Creator<FormInfo> CREATOR = new Parcelable.Creator<FormInfo>() {
		@Override
		public FormInfo createFromParcel(Parcel source) {
			return new FormInfo(source);
		}

		@Override
		public FormInfo[] newArray(int size) {
			return new FormInfo[size];
		}
	};
}
