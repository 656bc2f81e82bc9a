/*
 * Caches three FileInfo lists loaded from the database by download status (3, 1 and 0) and lets
 * callers add, remove and update entries by file id. A getter reloads from MyDb whenever its list
 * is null or empty, so a list that has been emptied is fetched again on the next get. The mutators
 * are synchronized on the singleton; the getters and getInstance are not. The methods for the
 * downloaded and downloading lists expect that list to have been loaded through its getter first:
 * some do nothing without it, and removeFromDownloadedList has no null check.
 */
package cn.alrano.m.utils;

import cn.alrano.m.database.MyDb;
import cn.alrano.m.model.FileInfo;

import java.util.List;

public class DownloadListManager {
    private  List<FileInfo> downloadedList;
    private  List<FileInfo> downloadingList;
    private  List<FileInfo> downloadingList2;
    private static DownloadListManager instance = null;
    private DownloadListManager(){
    }

    /**
     * Lazy creation without locking; two threads that call it first at the same moment could each
     * create an instance.
     */
    public static DownloadListManager getInstance() {
        if (null == instance) {
            instance = new DownloadListManager();
        }
        return instance;
    }
    public List<FileInfo> getDownloadedList() {
        // An empty list counts as not loaded, so the database is queried again every time while
        // status 3 has no rows.
        if(downloadedList==null||downloadedList.size()==0){
            downloadedList = MyDb.SelectDownloadStory(String.valueOf(3));
        }
        return downloadedList;
    }

    public List<FileInfo> getDownloadingList() {
        if(downloadingList==null||downloadingList.size()==0){
            downloadingList = MyDb.SelectDownloadStory(String.valueOf(1));
        }
        return downloadingList;
    }

    public List<FileInfo> getNotDownloadList() {
        if(downloadingList2==null||downloadingList2.size()==0){
            downloadingList2 = MyDb.SelectDownloadStory(String.valueOf(0));
        }
        return downloadingList2;
    }

    /**
     * Adds at the front only if no entry has the same file id. Any exception, including a list
     * that was never loaded, is printed and ignored.
     */
    public synchronized void addToDownloadedList(FileInfo tempFileInfo) {
        int fileid = tempFileInfo.getFileId();
        try {
            boolean exist = false;
            for (FileInfo fileInfo : downloadedList) {
                if (fileid == fileInfo.getFileId()) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                downloadedList.add(0, tempFileInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Stops right after the first match; removing inside the for-each and then continuing would
     * throw ConcurrentModificationException.
     */
    public synchronized void removeFromDownloadedList(FileInfo tempFileInfo) {
        int id = tempFileInfo.getFileId();
        for (FileInfo fileInfo : downloadedList) {
            if (id == fileInfo.getFileId()) {
                downloadedList.remove(fileInfo);
                break;
            }
        }
    }

    /**
     * Does nothing until getDownloadingList has loaded the list.
     */
    public synchronized void addToDownloadingList(FileInfo tempFileInfo) {
        int fileid = tempFileInfo.getFileId();
        if (downloadingList!=null) {
            boolean exist = false;
            for (FileInfo fileInfo : downloadingList) {
                if (fileid == fileInfo.getFileId()) {
                    exist = true;
                    break;
                }
            }
            if (!exist) {
                downloadingList.add(0, tempFileInfo);
            }
        }
    }

    public synchronized void removeFromDownloadingList(FileInfo tempFileInfo) {
        int id = tempFileInfo.getFileId();
        if (downloadingList!=null&&downloadingList.size()>0) {
            for (FileInfo fileInfo : downloadingList) {
                if (id == fileInfo.getFileId()) {
                    downloadingList.remove(fileInfo);
                    break;
                }
            }
        }
    }

    /**
     * Updates the matching entry in place and sets its status to 3; the long position is cast to
     * int, so values above Integer.MAX_VALUE wrap.
     */
    public synchronized void completeDownload(int fileId,int progress,long position) {
        if (downloadedList!=null) {
            for (FileInfo fileInfo : downloadedList) {
                if (fileId == fileInfo.getFileId()) {
                    fileInfo.setDownloadProgress(progress);
                    fileInfo.setDownloadPosition((int) position);
                    fileInfo.setDownloadStatues(3);
                    break;
                }
            }
        }
    }

    /**
     * Updates only an entry already in the downloading list; unknown ids are ignored. Each update
     * sets status 1 and stores the total size as a long.
     */
    public synchronized void updateDownloadProgress(int fileId, int progress, long position,long totalByte) {
        if (downloadingList!=null) {
            for (FileInfo fileInfo : downloadingList) {
                if (fileId == fileInfo.getFileId()) {
                    fileInfo.setDownloadProgress(progress);
                    fileInfo.setDownloadPosition((int) position);
                    fileInfo.setDownloadTotal(totalByte);
                    fileInfo.setDownloadStatues(1);
                    break;
                }
            }
        }
    }
}
