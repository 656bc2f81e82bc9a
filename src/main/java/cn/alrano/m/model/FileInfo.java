/*
 * Holds a file's identity, its download counters and timing values, plus eight strings from
 * partnerId to extData, and moves the first group between Android components as a Parcel. The
 * protected Parcel constructor reads twenty-two values, fileId through percent, in exactly the
 * order writeToParcel writes them. The eight trailing strings are not written, so they come back
 * null after a parcel round trip, though Java serialization keeps them. The no-arg constructor
 * leaves everything at Java defaults for setters to fill in.
 */
package cn.alrano.m.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * File state of a story (download, local path, play position), kept in storydb and carried by
 * StoryInfo. The WeChat pay accessors exist for WxPayInfo, which overrides them with its own fields.
 */
public class FileInfo implements Parcelable, Serializable {
    /**
     * The first eight fields are protected, so subclasses can read and set them directly; the rest
     * are private and go through accessors.
     */
    protected int fileId;
    protected String fileName;
    protected String fileUrl;
    protected String filePath;
    protected int fileAlbumId;
    protected boolean isCollection;
    /**
     * Has a getter but no setter; only the Parcel constructor or code with protected access sets
     * it.
     */
    protected int is_down;
    protected int listen_count;
    private String sort;
    private String icon;
    private String fileSize;
    /**
     * A boxed Long, so it can be null; that is why it is parceled with writeValue and readValue
     * rather than writeLong.
     */
    private Long updateTime;
    private int downloadStatues;
    private int downloadPosition;
    private int downloadProgress;
    /**
     * A long, where the other download counters are int, matching the writeLong and readLong calls
     * below.
     */
    private long downloadTotal;
    private String downloadPerSize;
    private int progress;
    private int status;
    private int currentTime;
    private int totalTime;
    private int percent;

    /**
     * Not part of the parcel format; these eight fields survive Java serialization but not
     * writeToParcel.
     */
    private String partnerId;
    private String appId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String packageValue;
    private String sign;
    private String extData;

    /**
     * Leaves ints at 0, booleans false and objects null; callers fill fields through setters.
     */
    public FileInfo() {
    }

    /**
     * Protected, so it is reachable from subclasses and this package. Every read must match
     * writeToParcel in order and type; a new field must go at the same position in both methods,
     * or every later field shifts and reads the wrong value.
     */
    protected FileInfo(Parcel in) {
        fileId = in.readInt();
        fileName = in.readString();
        fileUrl = in.readString();
        filePath = in.readString();
        fileAlbumId = in.readInt();
        // A boolean travels as one byte: 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isCollection = in.readByte() != 0;
        is_down = in.readInt();
        listen_count = in.readInt();
        sort = in.readString();
        icon = in.readString();
        fileSize = in.readString();
        // readValue returns Object, hence the cast; a null written by writeValue comes back null.
        updateTime = (Long) in.readValue(Long.class.getClassLoader());
        downloadStatues = in.readInt();
        downloadPosition = in.readInt();
        downloadProgress = in.readInt();
        downloadTotal = in.readLong();
        downloadPerSize = in.readString();
        progress = in.readInt();
        status = in.readInt();
        currentTime = in.readInt();
        totalTime = in.readInt();
        percent = in.readInt();
    }

    /**
     * Writes twenty-two values in the fixed order the Parcel constructor reads them; flags is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fileId);
        dest.writeString(fileName);
        dest.writeString(fileUrl);
        dest.writeString(filePath);
        dest.writeInt(fileAlbumId);
        dest.writeByte(isCollection ? (byte) 1 : (byte) 0);
        dest.writeInt(is_down);
        dest.writeInt(listen_count);
        dest.writeString(sort);
        dest.writeString(icon);
        dest.writeString(fileSize);
        // writeValue tags the type, so a null updateTime is written and restored as null.
        dest.writeValue(updateTime);
        dest.writeInt(downloadStatues);
        dest.writeInt(downloadPosition);
        dest.writeInt(downloadProgress);
        dest.writeLong(downloadTotal);
        dest.writeString(downloadPerSize);
        dest.writeInt(progress);
        dest.writeInt(status);
        dest.writeInt(currentTime);
        dest.writeInt(totalTime);
        dest.writeInt(percent);
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getFileId() {
        return fileId;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getFileAlbumId() {
        return fileAlbumId;
    }

    public void setFileAlbumId(int fileAlbumId) {
        this.fileAlbumId = fileAlbumId;
    }

    public boolean isCollection() {
        return isCollection;
    }

    /**
     * Sets the isCollection field; its getter is isCollection(), following the boolean is-prefix
     * pattern.
     */
    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public int getIs_down() {
        return is_down;
    }

    public int getListen_count() {
        return listen_count;
    }

    public void setListen_count(int listen_count) {
        this.listen_count = listen_count;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * fileSize, updateTime, downloadTotal and status have setters but no getters; their values
     * leave the object only through writeToParcel or serialization.
     */
    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public int getDownloadStatues() {
        return downloadStatues;
    }

    public void setDownloadStatues(int downloadStatues) {
        this.downloadStatues = downloadStatues;
    }

    public int getDownloadPosition() {
        return downloadPosition;
    }

    public void setDownloadPosition(int downloadPosition) {
        this.downloadPosition = downloadPosition;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public void setDownloadTotal(long downloadTotal) {
        this.downloadTotal = downloadTotal;
    }

    public String getDownloadPerSize() {
        return downloadPerSize;
    }

    public void setDownloadPerSize(String downloadPerSize) {
        this.downloadPerSize = downloadPerSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    /**
     * These accessors only store and return strings; nothing here validates or combines them.
     */
    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }
}
