/*
 * Static helpers for the app's local SQLite database. They cover downloaded stories (storydb),
 * albums (albumdb), play positions (play_record_db), lesson book versions (lesson_book_db),
 * subscriptions (subscribedb) and a key/value cache (mcachedb). On its normal path, each method
 * borrows the shared database from DatabaseManager, runs its statements and hands the database
 * back with closeDatabase before returning. Query methods walk a Cursor and copy columns into
 * FileInfo, StoryInfo, AlbumInfo or SubscribInfo objects, while writers build ContentValues from
 * those models or from plain arguments. deleteStory calls selectDownloadedStory to find a stored
 * file before removing the row, and insertOrUpdate chains select with insert or update, so the
 * cache helpers share one key transformation.
 */
package cn.alrano.m.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import cn.alrano.m.MyApplication;
import cn.alrano.m.model.AlbumInfo;
import cn.alrano.m.model.FileInfo;
import cn.alrano.m.model.StoryInfo;
import cn.alrano.m.model.SubscribInfo;
import cn.alrano.m.utils.DbConfig;
import cn.alrano.m.utils.LogUtils;
import cn.alrano.m.utils.MD5;
import cn.alrano.m.utils.UserUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields and no instance state; every member is static, so callers use MyDb.method(...)
 * directly.
 */
public class MyDb implements DbConfig {

	/**
	 * Returns the number of storydb rows removed, or 0 without opening the database when tag is
	 * null or empty.
	 */
	public static int deleteStory(String tag) {
		if (!TextUtils.isEmpty(tag)) {
			SQLiteDatabase database = DatabaseManager.getinstance()
					.openDatabase();
			int line = 0;

			String where = " storyid = ? ";

			String[] whereValue = { tag };
			// tag must be a decimal integer string because it is parsed to look up the finished
			// download. This nested lookup opens and closes the database on its own while this
			// method's handle is still open. Only a finished row (status 3 or progress 100) yields
			// a path, so for an unfinished download the row is removed but no file is touched.
			FileInfo info = selectDownloadedStory(Integer.parseInt(tag));
			if (info != null) {
				deleteDirWihtFile(new File(info.getFilePath()));
			}
			// The row is removed whether or not a file was found, and every row with this storyid
			// is deleted.
			line = database.delete("storydb", where, whereValue);
			DatabaseManager.getinstance().closeDatabase();
			return line;
		}

		return 0;
	}

	/**
	 * Calls File.delete only when the path exists, so a missing file is a silent no-op.
	 */
	public static void deleteDirWihtFile(File dir) {
		if (dir.exists()) {
			dir.delete();
		}
	}

	/**
	 * Same empty-tag guard and return value as deleteStory, but only play_record_db rows are
	 * removed and no files are touched.
	 */
	public static int deletePlayRecord(String tag) {
		if (!TextUtils.isEmpty(tag)) {
			SQLiteDatabase database = DatabaseManager.getinstance()
					.openDatabase();
			int line = 0;

			String where = " storyid = ? ";

			String[] whereValue = { tag };

			line = database.delete("play_record_db", where, whereValue);
			DatabaseManager.getinstance().closeDatabase();
			return line;
		}

		return 0;
	}

	/**
	 * Deletes albumdb rows whose album_id equals tag; story rows of that album in storydb are left
	 * in place. Returns 0 for a null or empty tag.
	 */
	public static int deleteAlbum(String tag) {
		if (!TextUtils.isEmpty(tag)) {
			SQLiteDatabase database = DatabaseManager.getinstance()
					.openDatabase();
			int line = 0;

			String where = " album_id = ? ";

			String[] whereValue = { tag };

			line = database.delete("albumdb", where, whereValue);
			DatabaseManager.getinstance().closeDatabase();
			return line;
		}

		return 0;
	}

	/**
	 * 
	 * @描述：查询正在下载的正在下载的或暂停下载
	 */
	public static List<FileInfo> SelectDownloadStory(String download_status) {
		// Returns every storydb row whose download_statues equals the given value. It returns null
		// if mapping any row throws, and an empty list when no rows match.
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		String sql = "select * from storydb where download_statues = ?";
		Cursor cursor = database.rawQuery(sql,
				new String[] { String.valueOf(download_status) });
		List<FileInfo> infos = new ArrayList<FileInfo>();
		try {
			while (cursor.moveToNext()) {
				FileInfo info = null;
				info = new FileInfo();
				info.setFileId(cursor.getInt(cursor
						.getColumnIndex("storyid")));
				info.setFileName(cursor.getString(cursor
						.getColumnIndex("title")));
				info.setFileAlbumId(cursor.getInt(cursor
						.getColumnIndex("album_id")));
				// is_collection is read as true only for 1, matching the 1/0 written by the insert
				// methods.
				info.setCollection(cursor.getInt(cursor
						.getColumnIndex("is_collection")) == 1);
				// download_updatetime is stored as text, so it is parsed back to a long. A null or
				// non-numeric value throws NumberFormatException, which the catch below turns into
				// a null result.
				info.setUpdateTime(Long.valueOf(cursor.getString(cursor
						.getColumnIndex("download_updatetime"))));
				info.setDownloadStatues(cursor.getInt(cursor
						.getColumnIndex("download_statues")));
				info.setDownloadPosition(cursor.getInt(cursor
						.getColumnIndex("download_position")));
				info.setDownloadProgress(cursor.getInt(cursor
						.getColumnIndex("download_progress")));
				info.setFilePath(cursor.getString(cursor
						.getColumnIndex("file_path")));
				info.setFileUrl(cursor.getString(cursor
						.getColumnIndex("download_url")));

				infos.add(info);
			}
		} catch (Exception e) {
			infos = null;
			LogUtils.e(" MyDb SelectDownloadingStory 有问题");
			e.printStackTrace();
		} finally {
			// The finally block releases the cursor and the database even when mapping fails, so
			// the open/close pairing also holds on the exception path.
			cursor.close();
			DatabaseManager.getinstance().closeDatabase();
		}

		return infos;
	}

	/**
	 * 
	 * @描述：查询该专辑下的有多少集
	 */
	public static int SelectStoryNumInAlbum(String album_id) {
		// Counts an album's stories by mapping every matching storydb row and returning the list
		// size. For example, three rows with album_id 7 give 3; a mapping failure also yields 0,
		// the same as an album with no stories.
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		String sql = "select * from storydb where album_id = ?";
		Cursor cursor = database.rawQuery(sql,
				new String[] { String.valueOf(album_id) });
		List<FileInfo> infos = new ArrayList<FileInfo>();
		try {
			while (cursor.moveToNext()) {
				FileInfo info = null;
				info = new FileInfo();
				info.setFileId(cursor.getInt(cursor
						.getColumnIndex("storyid")));
				info.setFileName(cursor.getString(cursor
						.getColumnIndex("title")));
				info.setFileAlbumId(cursor.getInt(cursor
						.getColumnIndex("album_id")));
				info.setCollection(cursor.getInt(cursor
						.getColumnIndex("is_collection")) == 1);
				info.setUpdateTime(Long.valueOf(cursor.getString(cursor
						.getColumnIndex("download_updatetime"))));
				info.setDownloadStatues(cursor.getInt(cursor
						.getColumnIndex("download_statues")));
				info.setDownloadPosition(cursor.getInt(cursor
						.getColumnIndex("download_position")));
				info.setDownloadProgress(cursor.getInt(cursor
						.getColumnIndex("download_progress")));
				info.setFilePath(cursor.getString(cursor
						.getColumnIndex("file_path")));
				info.setFileUrl(cursor.getString(cursor
						.getColumnIndex("download_url")));

				infos.add(info);
			}
		} catch (Exception e) {
			infos = null;
			LogUtils.e(" MyDb SelectDownloadingStory 有问题");
			e.printStackTrace();
		} finally {
			cursor.close();
			DatabaseManager.getinstance().closeDatabase();
		}

		// infos is null only after the catch, so the null check maps that case to 0.
		return infos == null ? 0 : infos.size();
	}

	/**
	 * 搜索专辑下已下载成功的列表
	 * 
	 * @param album_id
	 * @return
	 */
	public static List<FileInfo> selectDownloadedStoriesByAlbumId(int album_id) {
		// album_id is an int, so concatenating it puts only digits into the SQL text. Rows count
		// as downloaded when the status is 3 or the progress has reached 100, the same test
		// selectDownloadedStory uses.
		String sql = "select * from storydb where album_id = "
				+ album_id + " and (download_statues = 3"
				+ " or download_progress = 100)";

		SQLiteDatabase database = DatabaseManager
				.getinstance().openDatabase();

		Cursor cursor = database.rawQuery(sql, null);

		List<FileInfo> infos = new ArrayList<FileInfo>();

		try {
			while (cursor.moveToNext()) {
				FileInfo info = new FileInfo();
				info.setFileId(cursor.getInt(cursor
						.getColumnIndex("storyid")));
				info.setFileName(cursor.getString(cursor
						.getColumnIndex("title")));
				info.setFileAlbumId(cursor.getInt(cursor
						.getColumnIndex("album_id")));
				info.setCollection(cursor.getInt(cursor
						.getColumnIndex("is_collection")) == 1);
				info.setUpdateTime(Long.valueOf(cursor.getString(cursor
						.getColumnIndex("download_updatetime"))));
				info.setDownloadStatues(cursor.getInt(cursor
						.getColumnIndex("download_statues")));
				info.setDownloadPosition(cursor.getInt(cursor
						.getColumnIndex("download_position")));
				info.setDownloadProgress(cursor.getInt(cursor
						.getColumnIndex("download_progress")));
				info.setListen_count(cursor.getInt(cursor
						.getColumnIndex("listen_count")));
				info.setFilePath(cursor.getString(cursor
						.getColumnIndex("file_path")));
				info.setFileUrl(cursor.getString(cursor
						.getColumnIndex("download_url")));
				// download_length and sort are read as int and turned into strings to fit
				// FileInfo's setters.
				info.setFileSize(cursor.getInt(cursor
						.getColumnIndex("download_length")) + "");
				info.setSort(cursor.getInt(cursor
						.getColumnIndex("sort")) + "");
				// The text is parsed to a long and narrowed with intValue(), so values beyond
				// Integer.MAX_VALUE wrap: a stored 2147483648 becomes -2147483648.
				info.setCurrentTime(Long.valueOf(cursor.getString(cursor
						.getColumnIndex("download_updatetime"))).intValue());
				infos.add(info);
			}
		} catch (Exception e) {
			// Unlike the other list queries, a failure here returns an empty list rather than
			// null, so callers can iterate without a null check.
			infos = new ArrayList<FileInfo>();
			LogUtils.e(" MyDb selectDownloadedStoriesByAlbumId 有问题 " + e);
		} finally {
			cursor.close();
			DatabaseManager.getinstance().closeDatabase();
		}
		return infos;
	}

	/**
	 * 
	 * @描述：查询所有下载完成的
	 */
	public static List<FileInfo> selectDownloadedStory() {
		// Lists every finished story across all albums, using the same status-3-or-progress-100
		// test. It fills listen_count but not size, sort or current time, and returns null if any
		// row fails to map.
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		String sql = "select * from storydb where download_statues=3"
				+ " or download_progress=100";
		Cursor cursor = database.rawQuery(sql, null);
		List<FileInfo> infos = new ArrayList<FileInfo>();
		try {
			while (cursor.moveToNext()) {
				FileInfo info = null;
				info = new FileInfo();
				info.setFileId(cursor.getInt(cursor
						.getColumnIndex("storyid")));
				info.setFileName(cursor.getString(cursor
						.getColumnIndex("title")));
				info.setFileAlbumId(cursor.getInt(cursor
						.getColumnIndex("album_id")));
				info.setCollection(cursor.getInt(cursor
						.getColumnIndex("is_collection")) == 1);
				info.setUpdateTime(Long.valueOf(cursor.getString(cursor
						.getColumnIndex("download_updatetime"))));
				info.setDownloadStatues(cursor.getInt(cursor
						.getColumnIndex("download_statues")));
				info.setDownloadPosition(cursor.getInt(cursor
						.getColumnIndex("download_position")));
				info.setDownloadProgress(cursor.getInt(cursor
						.getColumnIndex("download_progress")));
				info.setListen_count(cursor.getInt(cursor
						.getColumnIndex("listen_count")));
				info.setFilePath(cursor.getString(cursor
						.getColumnIndex("file_path")));
				info.setFileUrl(cursor.getString(cursor
						.getColumnIndex("download_url")));

				infos.add(info);
			}
		} catch (Exception e) {
			infos = null;
			LogUtils.e(" MyDb selectStory 有问题");
			e.printStackTrace();
		} finally {
			cursor.close();
			DatabaseManager.getinstance().closeDatabase();
		}

		return infos;
	}

	/**
	 * @return
	 * @描述：查询所有故事表的数据
	 */
	public static List<StoryInfo> SelectAllStory() {
		// Maps every storydb row into StoryInfo, whatever its download state, using the same
		// column set as SelectDownloadStory; returns null if any row fails.
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		String sql = "select * from storydb";
		Cursor cursor = database.rawQuery(sql, null);
		List<StoryInfo> infos = new ArrayList<StoryInfo>();
		try {
			while (cursor.moveToNext()) {
					StoryInfo info = new StoryInfo();
					info.setFileId(cursor.getInt(cursor
							.getColumnIndex("storyid")));
					info.setFileName(cursor.getString(cursor
							.getColumnIndex("title")));
					info.setFileAlbumId(cursor.getInt(cursor
							.getColumnIndex("album_id")));
					info.setCollection(cursor.getInt(cursor
							.getColumnIndex("is_collection")) == 1);
					info.setUpdateTime(Long.valueOf(cursor.getString(cursor
							.getColumnIndex("download_updatetime"))));
					info.setDownloadStatues(cursor.getInt(cursor
							.getColumnIndex("download_statues")));
					info.setDownloadPosition(cursor.getInt(cursor
							.getColumnIndex("download_position")));
					info.setDownloadProgress(cursor.getInt(cursor
							.getColumnIndex("download_progress")));
					info.setFilePath(cursor.getString(cursor
							.getColumnIndex("file_path")));
					info.setFileUrl(cursor.getString(cursor
							.getColumnIndex("download_url")));

					infos.add(info);
			}
		} catch (Exception e) {
			infos = null;
			LogUtils.e(" MyDb SelectAllStory 有问题");
			e.printStackTrace();
		} finally {
			cursor.close();
			DatabaseManager.getinstance().closeDatabase();
		}

		return infos;
	}

	/**
	 * @return
	 * @描述：查询所有专辑表的数据
	 */
	public static List<AlbumInfo> SelectAllAlbum() {
		// Reads every albumdb row, and story_count becomes the album's item number. Returns null
		// on any mapping failure, otherwise a list that may be empty.
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		String sql = "select * from albumdb";
		Cursor cursor = database.rawQuery(sql, null);
		ArrayList<AlbumInfo> MDatas = new ArrayList<AlbumInfo>();
		try {
			while (cursor.moveToNext()) {
				AlbumInfo info = new AlbumInfo();
				info.setId(cursor.getInt(cursor.getColumnIndex("album_id")));
				info.setTitle(cursor.getString(cursor
						.getColumnIndex("album_title")));
				info.setIntro(cursor.getString(cursor
						.getColumnIndex("album_intro")));
				info.setLogo(cursor.getString(cursor
						.getColumnIndex("logo_url")));
				info.setItem_num(cursor.getInt(cursor
						.getColumnIndex("story_count")));

				MDatas.add(info);
			}
		} catch (Exception e) {
			MDatas = null;
			LogUtils.e(" MyDb SelectAllStory 有问题");
			e.printStackTrace();
		} finally {
			cursor.close();
			DatabaseManager.getinstance().closeDatabase();
		}

		return MDatas;
	}

	/**
	 * @return
	 * @描述：查询所有订阅的数据
	 */
	public static List<SubscribInfo> SelectSubscrib() {
		// Maps subscribedb rows to SubscribInfo carrying only the album id and the update_time
		// text; the click column is read separately by selectSubClick. Returns null on failure.
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		String sql = "select * from subscribedb";
		Cursor cursor = database.rawQuery(sql, null);
		ArrayList<SubscribInfo> MDatas = new ArrayList<SubscribInfo>();
		try {
			while (cursor.moveToNext()) {
				SubscribInfo info = new SubscribInfo();
				info.setId(cursor.getInt(cursor
						.getColumnIndex("album_id")));
				info.setItem_last_update(cursor.getString(cursor
						.getColumnIndex("update_time")));
				MDatas.add(info);
			}
		} catch (Exception e) {
			MDatas = null;
			LogUtils.e(" MyDb SelectSubscrib 有问题");
			e.printStackTrace();
		} finally {
			cursor.close();
			DatabaseManager.getinstance().closeDatabase();
		}

		return MDatas;
	}

	/**
	 * 
	 * @描述：查询下载完成的
	 * @param tag
	 * @return
	 */
	public static FileInfo selectDownloadedStory(int tag) {
		// Finds the finished storydb row for one story id using two separate queries, first status
		// 3, then progress 100. Returns null when neither matches or when mapping fails.
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		FileInfo mdata = null;

		ContentValues cv = new ContentValues();
		cv.put("storyid", tag + "");

		String where = " storyid = ? and download_statues = 3";

		String[] whereValue = { tag + "" };

		// 先找状态是完成的
		Cursor cursor = database.query("storydb", null, where,
				whereValue, null, null, null);
		// 再找进度是100的
		String where1 = " storyid = ? and download_progress = 100";

		String[] whereValue1 = { tag + "" };

		// Both cursors are opened before the try so that the finally block can close each one.
		Cursor cursor1 = database.query("storydb", null, where1,
				whereValue1, null, null, null);
		try {

			// Only the first row of each cursor is read; further rows with the same storyid are
			// ignored.
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				mdata = new FileInfo();
				mdata.setFileId(cursor.getInt(cursor
						.getColumnIndex("storyid")));
				mdata.setFileName(cursor.getString(cursor
						.getColumnIndex("title")));
				mdata.setFileAlbumId(cursor.getInt(cursor
						.getColumnIndex("album_id")));
				mdata.setCollection(cursor.getInt(cursor
						.getColumnIndex("is_collection")) == 1);
				mdata.setUpdateTime(Long.valueOf(cursor.getString(cursor
						.getColumnIndex("download_updatetime"))));
				mdata.setDownloadStatues(cursor.getInt(cursor
						.getColumnIndex("download_statues")));
				mdata.setDownloadPosition(cursor.getInt(cursor
						.getColumnIndex("download_position")));
				mdata.setDownloadProgress(cursor.getInt(cursor
						.getColumnIndex("download_progress")));
				mdata.setFileUrl(cursor.getString(cursor
						.getColumnIndex("download_url")));
				mdata.setFilePath(cursor.getString(cursor
						.getColumnIndex("file_path")));
				mdata.setListen_count(cursor.getInt(cursor
						.getColumnIndex("listen_count")));
				mdata.setFileSize(cursor.getInt(cursor
						.getColumnIndex("download_length")) + "");
				mdata.setSort(cursor.getInt(cursor
						.getColumnIndex("sort")) + "");
				mdata.setCurrentTime(Long.valueOf(cursor.getString(cursor
						.getColumnIndex("download_updatetime"))).intValue());

			}

			// When the progress-100 query also matches, its row replaces the status-3 result, and
			// this mapping leaves listen_count, file size, sort and current time unset. For
			// example, a row with status 3 and progress 100 matches both queries, so the returned
			// object comes from this second branch.
			if (cursor1 != null && cursor1.getCount() > 0) {
				cursor1.moveToFirst();
				mdata = new FileInfo();
				mdata.setFileId(cursor1.getInt(cursor1
						.getColumnIndex("storyid")));
				mdata.setFileName(cursor1.getString(cursor1
						.getColumnIndex("title")));
				mdata.setFileAlbumId(cursor1.getInt(cursor1
						.getColumnIndex("album_id")));
				mdata.setCollection(cursor1.getInt(cursor1
						.getColumnIndex("is_collection")) == 1);
				mdata.setUpdateTime(Long.valueOf(cursor1.getString(cursor1
						.getColumnIndex("download_updatetime"))));
				mdata.setDownloadStatues(cursor1.getInt(cursor1
						.getColumnIndex("download_statues")));
				mdata.setDownloadPosition(cursor1.getInt(cursor1
						.getColumnIndex("download_position")));
				mdata.setDownloadProgress(cursor1.getInt(cursor1
						.getColumnIndex("download_progress")));
				mdata.setFileUrl(cursor1.getString(cursor1
						.getColumnIndex("download_url")));
				mdata.setFilePath(cursor1.getString(cursor1
						.getColumnIndex("file_path")));

			}

		} catch (Exception e) {
			LogUtils.e(" MyDb selectStory 有问题 " + e);
			// A failure in either mapping discards any partial result and returns null.
			mdata = null;
		} finally {
			if (cursor != null)
				cursor.close();
			if (cursor1 != null)
				cursor1.close();
			DatabaseManager.getinstance().closeDatabase();
		}
		return mdata;
	}

	/**
	 * Returns the first albumdb row for the album id, or null when none exists or mapping throws;
	 * the exception is logged, not rethrown.
	 */
	public static AlbumInfo selectInsertAlbum(int tag) {
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		AlbumInfo mdata = null;

		String where = " album_id = ? ";

		String[] whereValue = { tag + "" };

		Cursor cursor = database.query("albumdb", null, where,
				whereValue, null, null, null);

		try {
			// The count check comes before moveToFirst, so an empty result leaves mdata null.
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				mdata = new AlbumInfo();
				mdata.setId(cursor.getInt(cursor
						.getColumnIndex("album_id")));
				mdata.setTitle(cursor.getString(cursor
						.getColumnIndex("album_title")));
				mdata.setIntro(cursor.getString(cursor
						.getColumnIndex("album_intro")));
				mdata.setLogo(cursor.getString(cursor
						.getColumnIndex("logo_url")));
				mdata.setItem_num(cursor.getInt(cursor
						.getColumnIndex("story_count")));

			}
		} catch (Exception e) {
			LogUtils.e(" MyDb selectStory 有问题");
			e.printStackTrace();
		} finally {
			cursor.close();
			DatabaseManager.getinstance().closeDatabase();
		}
		return mdata;
	}

	/**
	 * Same query and mapping as selectInsertAlbum: the first matching album, or null.
	 */
	public static AlbumInfo selectInsertAlbumId(int tag) {
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		AlbumInfo mdata = null;

		String where = " album_id = ? ";

		String[] whereValue = { tag + "" };

		Cursor cursor = database.query("albumdb", null, where,
				whereValue, null, null, null);

		try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				mdata = new AlbumInfo();
				mdata.setId(cursor.getInt(cursor
						.getColumnIndex("album_id")));
				mdata.setTitle(cursor.getString(cursor
						.getColumnIndex("album_title")));
				mdata.setIntro(cursor.getString(cursor
						.getColumnIndex("album_intro")));
				mdata.setLogo(cursor.getString(cursor
						.getColumnIndex("logo_url")));
				mdata.setItem_num(cursor.getInt(cursor
						.getColumnIndex("story_count")));

			}
		} catch (Exception e) {
			LogUtils.e(" MyDb selectStory 有问题");
			e.printStackTrace();
		} finally {
			cursor.close();
			DatabaseManager.getinstance().closeDatabase();
		}
		return mdata;
	}

	/**
	 * Reads the saved playback state for a story from play_record_db: total_time, current_time and
	 * the story id stored as the record id. Returns null when no record exists.
	 */
	public static StoryInfo selectPlayRecord(int tag) {
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		StoryInfo mdata = null;

		String where = " storyid = ? ";

		String[] whereValue = { tag + "" };

		Cursor cursor = database.query("play_record_db", null, where,
				whereValue, null, null, null);

		try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				mdata = new StoryInfo();
				mdata.setId(cursor.getInt(cursor
						.getColumnIndex("storyid")));
				mdata.setTotalTime(cursor.getInt(cursor
						.getColumnIndex("total_time")));
				mdata.setCurrentTime(cursor.getInt(cursor
						.getColumnIndex("current_time")));

			}
		} catch (Exception e) {
			LogUtils.e(" MyDb selectStory 有问题");
			e.printStackTrace();
		} finally {
			cursor.close();
			DatabaseManager.getinstance().closeDatabase();
		}
		return mdata;
	}

	/**
	 * Returns the stored book_version for a lesson id, or -1 when no row exists or reading fails,
	 * so -1 marks "not recorded".
	 */
	public static int selectLessonBook(int tag) {
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		int book_version = -1;

		String where = " lesson_id = ? ";

		String[] whereValue = { tag + "" };

		Cursor cursor = database.query("lesson_book_db", null, where,
				whereValue, null, null, null);

		try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				book_version = cursor.getInt(cursor
						.getColumnIndex("book_version"));
			}
		} catch (Exception e) {
			LogUtils.e(" MyDb selectStory 有问题");
			e.printStackTrace();
		} finally {
			cursor.close();
			DatabaseManager.getinstance().closeDatabase();
		}
		return book_version;
	}

	/**
	 * Returns the update_time text of the album's subscription, or null when the album has no
	 * subscription row.
	 */
	public static String selectSubTime(int tag) {
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		String mdata = null;

		String where = " album_id = ? ";

		String[] whereValue = { tag + "" };

		Cursor cursor = database.query("subscribedb", null, where,
				whereValue, null, null, null);

		try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				mdata = cursor.getString(cursor
						.getColumnIndex("update_time"));

			}
		} catch (Exception e) {
			LogUtils.e(" MyDb selectStory 有问题");
			e.printStackTrace();
		} finally {
			cursor.close();
			DatabaseManager.getinstance().closeDatabase();
		}
		return mdata;
	}

	/**
	 * Returns the click value stored for an album's subscription. A missing row and a stored 0
	 * both give 0.
	 */
	public static int selectSubClick(int tag) {
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		int mdata = 0;

		String where = " album_id = ? ";

		String[] whereValue = { tag + "" };

		Cursor cursor = database.query("subscribedb", null, where,
				whereValue, null, null, null);

		try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				mdata = cursor.getInt(cursor
						.getColumnIndex("click"));

			}
		} catch (Exception e) {
			LogUtils.e(" MyDb selectStory 有问题");
			e.printStackTrace();
		} finally {
			cursor.close();
			DatabaseManager.getinstance().closeDatabase();
		}
		return mdata;
	}

	/**
	 * Looks up a storydb row by id whatever its download state; returns the first match as
	 * FileInfo, or null when absent or when mapping fails.
	 */
	public static FileInfo selectStory(int tag) {
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		FileInfo mdata = null;

		ContentValues cv = new ContentValues();
		cv.put("storyid", tag + "");

		String where = " storyid = ? ";

		String[] whereValue = { tag + "" };

		Cursor cursor = database.query("storydb", null, where,
				whereValue, null, null, null);

		try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				mdata = new FileInfo();
				mdata.setFileId(cursor.getInt(cursor
						.getColumnIndex("storyid")));
				mdata.setFileName(cursor.getString(cursor
						.getColumnIndex("title")));
				mdata.setFileAlbumId(cursor.getInt(cursor
						.getColumnIndex("album_id")));
				mdata.setCollection(cursor.getInt(cursor
						.getColumnIndex("is_collection")) == 1);
				mdata.setUpdateTime(Long.valueOf(cursor.getString(cursor
						.getColumnIndex("download_updatetime"))));
				mdata.setDownloadStatues(cursor.getInt(cursor
						.getColumnIndex("download_statues")));
				mdata.setDownloadPosition(cursor.getInt(cursor
						.getColumnIndex("download_position")));
				mdata.setDownloadProgress(cursor.getInt(cursor
						.getColumnIndex("download_progress")));
				mdata.setFilePath(cursor.getString(cursor
						.getColumnIndex("file_path")));
				mdata.setFileUrl(cursor.getString(cursor
						.getColumnIndex("download_url")));

			}
		} catch (Exception e) {
			LogUtils.e(" MyDb selectStory 有问题");
			e.printStackTrace();
		} finally {
			cursor.close();
			DatabaseManager.getinstance().closeDatabase();
		}
		return mdata;
	}

	/**
	 * 插入 StoryInfo
	 * 
	 * @param info
	 */
	public static boolean insertStoryInfo(StoryInfo info) {
		// Adds a story to storydb as a new download. Returns false without opening the database
		// when info is null or has no file URL, and false when the insert fails.
		long line = 0;
		if (info == null) {
			LogUtils.i("下载", "info 为空");
			return false;
		}
		if (TextUtils.isEmpty(info.getFileUrl())) {
			LogUtils.i("下载", "getMedia 为空");
			return false;
		}

		// 记录专辑或课程保存路径
		info.setFilePath(UserUtil.getMediaPath1(
				MyApplication.getInstance(), info.getFileUrl()));

		// The path set just above comes from UserUtil.getMediaPath1 and is written into info
		// before the database opens, so the caller's object carries the same path as the row.
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		ContentValues cv = new ContentValues();
		cv.put("storyid", info.getFileId());
		cv.put("title", info.getFileName());
		cv.put("album_id", info.getFileAlbumId());
		cv.put("is_collection", info.isCollection() ? 1 : 0);
		cv.put("download_url", info.getFileUrl());
		cv.put("file_path", info.getFilePath());
		// Here download_updatetime receives the audio duration as text, while insertStoryInfo1 and
		// insertStoryInfo2 store the current time in milliseconds.
		cv.put("download_updatetime", info.getAudio_duration() + "");
		cv.put("download_statues", info.getDownloadStatues());
		cv.put("download_position", info.getDownloadPosition());
		cv.put("listen_count", info.getListen_count());
		cv.put("download_length", Integer.valueOf(info.getFile_size()));
		// Progress always starts at 0; updateStoryProgress advances it later.
		cv.put("download_progress", 0);
		// getSort() must return a numeric string, because Integer.parseInt throws
		// NumberFormatException on null or non-digits.
		cv.put("sort", Integer.parseInt(info.getSort()));

		line = database
				.insert("storydb", null, cv);
		Log.e("downloadClick", line + "   sfdfdss");
		Log.e("loggnaem1", info.getFilePath() + "");
		DatabaseManager.getinstance().closeDatabase();

		// SQLiteDatabase.insert returns -1 on failure, such as a constraint violation, so any
		// other row id means success.
		if (line != -1) {
			Log.e("loggnaem1", info.getFilePath() + "");
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 插入 StoryInfo1
	 * 
	 * @param info
	 */
	public static boolean insertStoryInfo1(StoryInfo info) {
		// Takes the story and album ids from getItem_id and getAlbum_id instead of the FileInfo
		// ids. It stamps download_updatetime with the current time and writes no sort value.
		long line = 0;
		if (info == null) {
			LogUtils.i("下载", "info 为空");
			return false;
		}
		if (TextUtils.isEmpty(info.getFileUrl())) {
			LogUtils.i("下载", "getMedia 为空");
			return false;
		}

		// 记录专辑或课程保存路径
		info.setFilePath(UserUtil.getMediaPath1(
				MyApplication.getInstance(), info.getFileUrl()));

		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		ContentValues cv = new ContentValues();
		cv.put("storyid", info.getItem_id());
		cv.put("title", info.getFileName());
		cv.put("album_id", info.getAlbum_id());
		cv.put("is_collection", info.isCollection() ? 1 : 0);
		cv.put("download_url", info.getFileUrl());
		cv.put("file_path", info.getFilePath());
		cv.put("download_updatetime",System.currentTimeMillis()+"");
		cv.put("download_statues", info.getDownloadStatues());
		cv.put("download_position", info.getDownloadPosition());
		cv.put("listen_count", info.getListen_count());
		// Length and progress start at 0 and are filled in later by updateStoryProgress.
		cv.put("download_length", 0);
		cv.put("download_progress", 0);

		line = database
				.insert("storydb", null, cv);
		DatabaseManager.getinstance().closeDatabase();

		if (line != -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 插入 StoryInfo2(列表中直接下载完成的节目，地址取 media)
	 *
	 * @param info
	 */
	public static boolean insertStoryInfo2(StoryInfo info) {
		// Inserts a story whose download URL is the media field, with the path from
		// UserUtil.getMediaPath; returns false when info is null or media is empty.
		if (info == null || TextUtils.isEmpty(info.getMedia())) {
			LogUtils.i("下载", "info 为空");
			return false;
		}
		info.setFilePath(UserUtil.getMediaPath(info.getMedia()));

		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		ContentValues cv = new ContentValues();
		cv.put("storyid", info.getItem_id());
		cv.put("title", info.getTitle());
		cv.put("album_id", info.getAlbum_id());
		cv.put("is_collection", info.isIs_collection() ? 1 : 0);
		cv.put("download_url", info.getMedia());
		cv.put("file_path", info.getFilePath());
		cv.put("download_updatetime", System.currentTimeMillis() + "");
		cv.put("download_statues", info.getDownloadStatues());
		// download_position starts at 0 whatever info holds, unlike the other two insert variants.
		cv.put("download_position", 0);
		cv.put("listen_count", info.getListen_count());
		cv.put("download_length", 0);
		cv.put("download_progress", 0);

		long line = database.insert("storydb", null, cv);
		DatabaseManager.getinstance().closeDatabase();
		return line != -1;
	}

	/**
	 * 插入 Play Record
	 * 
	 * @param info
	 */
	public static boolean insertPlayRecord(StoryInfo info) {
		// Adds one play_record_db row with the story id and the total and current time; returns
		// false for null info or a failed insert.
		long line = 0;
		if (info == null) {
			LogUtils.i("播放", "info 为空");
			return false;
		}
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		ContentValues cv = new ContentValues();
		cv.put("storyid", info.getId());
		cv.put("total_time", info.getTotalTime());
		cv.put("current_time", info.getCurrentTime());

		line = database.insert("play_record_db", null, cv);
		DatabaseManager.getinstance().closeDatabase();

		if (line != -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * No existing-row check is made here; updateLessonBook changes a stored version in place.
	 */
	public static boolean insertLessonBook(int lessonId, int bookVersion) {
		long line = 0;

		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		ContentValues cv = new ContentValues();
		cv.put("lesson_id", lessonId);
		cv.put("book_version", bookVersion);

		line = database.insert("lesson_book_db", null, cv);
		DatabaseManager.getinstance().closeDatabase();

		if (line != -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 插入 AlbumInfo
	 * 
	 * @param info
	 */
	public static boolean insertAlbumInfo(AlbumInfo info) {
		// Writes one albumdb row from the album's id, title, intro, logo and item count; returns
		// true when SQLite assigns a row id.
		long line = 0;
		if (info == null) {
			LogUtils.i("下载", "info 为空");
			return false;
		}
		String url = info.getId() + "";
		if (TextUtils.isEmpty(url)) {
			LogUtils.i("下载", "getMedia 为空");
			return false;
		}

		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		ContentValues cv = new ContentValues();
		cv.put("album_id", info.getId());
		cv.put("album_title", info.getTitle());
		cv.put("album_intro", info.getIntro());
		cv.put("logo_url", info.getLogo());
		cv.put("story_count", info.getItem_num());
		com.lidroid.xutils.util.LogUtils.e("ItemNum" + info.getItem_num());

		line = database
				.insert("albumdb", null, cv);
		DatabaseManager.getinstance().closeDatabase();

		if (line != -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 插入 订阅
	 * 
	 * @param info
	 */
	public static boolean insertSubInfo(AlbumInfo info, String time, int click) {
		// Adds a subscription row with the given time text and click count; unlike insertSubInfo2,
		// it inserts without looking for an existing album_id row.
		long line = 0;
		if (info == null) {
			LogUtils.i("订阅", "info 为空");
			return false;
		}
		String url = info.getId() + "";
		if (TextUtils.isEmpty(url)) {
			LogUtils.i("订阅", "getId为空");
			return false;
		}

		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		ContentValues cv = new ContentValues();
		cv.put("album_id", info.getId());
		cv.put("update_time", time);
		cv.put("click", click);

		line = database
				.insert("subscribedb", null, cv);
		DatabaseManager.getinstance().closeDatabase();

		if (line != -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 插入 订阅，已存在时不插入
	 * 
	 * @param id
	 */
	public static boolean insertSubInfo2(int id, String time, int click) {
		// line starts at -1, so skipping the insert makes the method return false; true means a
		// new subscription row was written.
		long line = -1;
		String url = id + "";
		if (TextUtils.isEmpty(url)) {
			LogUtils.i("订阅", "getId为空");
			return false;
		}

		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		ContentValues cv = new ContentValues();
		cv.put("album_id", id);
		cv.put("update_time", time);
		cv.put("click", click);

		String where = " album_id = ? ";

		String[] whereValue = { id + "" };

		Cursor cursor = database.query("subscribedb", null, where,
				whereValue, null, null, null);
		com.lidroid.xutils.util.LogUtils.e(
				"storyapp subDB：" + cursor + "," + id);

		// The insert runs only when no row has this album_id. For example, calling twice with id
		// 12 writes one row and returns true, then false.
		if (cursor == null || cursor.getCount() <= 0) {
			line = database.insert("subscribedb", null, cv);
		}
		if (cursor != null)
			cursor.close();
		DatabaseManager.getinstance().closeDatabase();

		if (line != -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Maps the first subscribedb row matching a storyid into a StoryInfo with total and current
	 * time, the same mapping as selectPlayRecord; returns null when nothing matches or mapping
	 * throws.
	 */
	public static StoryInfo selectSubInfo2(int tag) {
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		StoryInfo mdata = null;

		String where = " storyid = ? ";

		String[] whereValue = { tag + "" };

		Cursor cursor = database.query("subscribedb", null, where,
				whereValue, null, null, null);

		try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				mdata = new StoryInfo();
				mdata.setId(cursor.getInt(cursor
						.getColumnIndex("storyid")));
				mdata.setTotalTime(cursor.getInt(cursor
						.getColumnIndex("total_time")));
				mdata.setCurrentTime(cursor.getInt(cursor
						.getColumnIndex("current_time")));

			}
		} catch (Exception e) {
			LogUtils.e(" MyDb selectStory 有问题");
			e.printStackTrace();
		} finally {
			cursor.close();
			DatabaseManager.getinstance().closeDatabase();
		}
		return mdata;
	}

	/**
	 * Removes the subscription rows for an album id given as text. Returns true only when at least
	 * one row was deleted, and false for an empty tag.
	 */
	public static boolean deleteSubInfo(String tag) {
		int line = 0;
		if (!TextUtils.isEmpty(tag)) {
			SQLiteDatabase database = DatabaseManager.getinstance()
					.openDatabase();

			String where = " album_id = ? ";

			String[] whereValue = { tag };

			line = database
					.delete("subscribedb", where, whereValue);
			DatabaseManager.getinstance().closeDatabase();
			return line > 0;
		}

		return false;
	}

	/**
	 * 更新StoryInfo 信息
	 * 
	 * @param mtag
	 * @param col
	 * @param mdata
	 */
	public static boolean updateStoryInfo(int mtag, String col, int mdata) {

		// col is used as a column name, so it must name a storydb column or SQLite rejects the
		// statement. The method sets that one column to mdata on every row with the story id and
		// returns true when at least one row changed.
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		ContentValues cv = new ContentValues();
		cv.put(col, mdata);
		int line = 0;

		String where = " storyid = ? ";

		String[] whereValue = { mtag + "" };

		line = database
				.update("storydb", cv, where, whereValue);
		DatabaseManager.getinstance().closeDatabase();

		return line > 0;
	}

	/**
	 * 更新Play Record 信息
	 * 
	 * @param mtag
	 * @param col
	 * @param mdata
	 */
	public static boolean updatePlayRecord(int mtag, String col, int mdata) {

		// Same single-column update as updateStoryInfo, applied to play_record_db; returns false
		// when the story has no play record.
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		ContentValues cv = new ContentValues();
		cv.put(col, mdata);
		int line = 0;

		String where = " storyid = ? ";

		String[] whereValue = { mtag + "" };

		line = database
				.update("play_record_db", cv, where, whereValue);
		DatabaseManager.getinstance().closeDatabase();

		return line > 0;
	}

	public static boolean updateLessonBook(int lessonId, String col,
										   int bookVersion) {
		// Sets the named column to bookVersion for the lesson's rows; returns false when the
		// lesson has no row yet, in which case insertLessonBook adds one.
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		ContentValues cv = new ContentValues();
		cv.put(col, bookVersion);
		int line = 0;

		String where = " lesson_id = ? ";

		String[] whereValue = { lessonId + "" };

		line = database.update("lesson_book_db", cv, where,
				whereValue);
		DatabaseManager.getinstance().closeDatabase();

		return line > 0;
	}

	/**
	 * 更新专辑信息
	 * 
	 * @param mtag
	 * @param col
	 * @param mdata
	 */
	public static boolean updateAlbumInfo(int mtag, String col, int mdata) {

		// Same single-column update as updateStoryInfo, keyed by album_id in albumdb.
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		ContentValues cv = new ContentValues();
		cv.put(col, mdata);
		int line = 0;

		String where = " album_id = ? ";

		String[] whereValue = { mtag + "" };

		line = database
				.update("albumdb", cv, where, whereValue);
		DatabaseManager.getinstance().closeDatabase();

		return line > 0;
	}

	/**
	 * 更新订阅信息
	 * 
	 * @param mtag
	 * @param mdata
	 */
	public static boolean updateSubInfo(int mtag, String mdata) {

		// Replaces update_time for the album's subscription; returns false when the album has no
		// subscription row.
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		ContentValues cv = new ContentValues();
		cv.put("update_time", mdata);
		int line = 0;

		String where = " album_id = ? ";

		String[] whereValue = { mtag + "" };

		line = database.update("subscribedb", cv, where,
				whereValue);
		DatabaseManager.getinstance().closeDatabase();

		return line > 0;
	}

	/**
	 * 更新订阅点击数
	 * 
	 * @param mtag
	 * @param mdata
	 */
	public static boolean updateSubClick(int mtag, int mdata) {

		// Overwrites click with mdata rather than adding to it, so an increment needs the current
		// value from selectSubClick first.
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		ContentValues cv = new ContentValues();
		cv.put("click", mdata);
		int line = 0;

		String where = " album_id = ? ";

		String[] whereValue = { mtag + "" };

		line = database.update("subscribedb", cv, where,
				whereValue);
		DatabaseManager.getinstance().closeDatabase();

		return line > 0;
	}

	/**
	 * 更改下载信息，文件下载位置 和下载进度
	 * 
	 * @param mtag
	 *            文件id
	 * @param postion
	 *            下载位置
	 * @param progress
	 *            下载进度
	 * @param length
	 *            文件总长度
	 * @return
	 */
	public static boolean updateStoryProgress(int mtag, int postion,
			int progress, int length) {

		// Writes position, progress and total length together with the current time in
		// milliseconds in download_updatetime, so each progress write also refreshes that
		// timestamp. Reaching progress 100 makes the row count as finished for the
		// downloaded-story queries even when the status is not 3.
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		ContentValues cv = new ContentValues();
		cv.put("download_position", postion);
		cv.put("download_progress", progress);
		cv.put("download_length", length);
		cv.put("download_updatetime",
				"" + System.currentTimeMillis());
		int line = 0;

		String where = " storyid = ? ";

		String[] whereValue = { mtag + "" };

		line = database
				.update("storydb", cv, where, whereValue);
		DatabaseManager.getinstance().closeDatabase();

		return line > 0;
	}

	/**
	 * 插入
	 * 
	 * @param mtag
	 *            主键
	 * @param mdata
	 *            主数据
	 * @param mremark
	 *            备注，可以为null
	 */
	public static boolean insert(String mtag, String mdata, String mremark) {
		// Cache rows are keyed by the upper-cased MD5.getMD5 result of mtag, the same transform
		// delete, update and select apply, so callers always pass the raw key. mremark is set only
		// when non-empty; returns false when the insert fails.
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		ContentValues cv = new ContentValues();
		cv.put("mtag", MD5.getMD5(mtag).toUpperCase());
		cv.put("mdata", mdata);
		if (mremark != null && !"".equals(mremark))
			cv.put("mremark", mremark);
		long line = database.insert("mcachedb", "", cv);
		DatabaseManager.getinstance().closeDatabase();

		if (line != -1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 
	 * 删除
	 * 
	 * @param mtag
	 *            主键
	 */
	public static int delete(String mtag) {
		// Removes every mcachedb row whose transformed key matches mtag and returns how many went.
		int line = 0;
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();

		String where = " mtag = ? ";

		String[] whereValue = { MD5.getMD5(mtag).toUpperCase() };

		line = database.delete("mcachedb", where, whereValue);
		DatabaseManager.getinstance().closeDatabase();
		return line;
	}

	/**
	 * 更新
	 * 
	 * @param mtag
	 *            主键
	 * @param mdata
	 *            主数据
	 * @param mremark
	 *            备注，可以为null
	 */
	public static int update(String mtag, String mdata, String mremark) {
		// Rewrites mdata for the transformed key, writing mtag back with the same value; a null or
		// empty mremark leaves any stored remark unchanged. Returns the number of rows changed, 0
		// when the key is absent.
		int line = 0;
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		ContentValues cv = new ContentValues();
		cv.put("mtag", MD5.getMD5(mtag).toUpperCase());
		cv.put("mdata", mdata);
		if (mremark != null && !"".equals(mremark))
			cv.put("mremark", mremark);

		String where = " mtag = ? ";

		String[] whereValue = { MD5.getMD5(mtag).toUpperCase() };

		line = database.update("mcachedb", cv, where, whereValue);
		DatabaseManager.getinstance().closeDatabase();

		return line;
	}

	/**
	 * 查询
	 * 
	 * @param mtag
	 *            主键值
	 * @return 返回数据值
	 */
	public static String select(String mtag) {
		SQLiteDatabase database = DatabaseManager.getinstance()
				.openDatabase();
		// Only mdata is selected, and the key is transformed the same way as in insert.
		Cursor c = database
				.rawQuery(
						"select mdata from mcachedb where mtag = ? ",
						new String[] { MD5.getMD5(mtag).toUpperCase() });
		String data = null;
		try {
			if (c != null) {
				// moveToFirst with an immediate break reads at most one row, and data stays null
				// when no row matches.
				while (c.moveToFirst()) {
					data = c.getString(c.getColumnIndex("mdata"));
					break;
				}
			}
		} finally {
			// There is no catch, so a read failure propagates after the cursor and database are
			// released.
			c.close();
			DatabaseManager.getinstance().closeDatabase();
		}
		return data;
	}

	/**
	 * 先已主键作查询，能查询到就更新，查询不到就插入
	 * 
	 * @param mtag
	 *            主键
	 * @param mdata
	 *            主数据
	 * @param mremark
	 *            备注，可以为null
	 */
	public static void insertOrUpdate(String mtag, String mdata, String mremark) {
		// The lookup and the write run as separate open/close sessions. A row whose mdata is NULL
		// also reads as null and is sent down the insert path. For example, a first call with key
		// "a" inserts, and a second call with "a" updates that same row.
		String data = select(mtag);
		if (data == null) {
			insert(mtag, mdata, mremark);
		} else {
			update(mtag, mdata, mremark);
		}
	}
}
