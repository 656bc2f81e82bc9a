/*
 * Names the local SQLite database "boya.db" at schema version 9, together with its table names and
 * column names, as constants for other code to share. The database holds a generic cache table
 * with id, tag, data and remark columns, plus tables for stories, subscriptions, albums, lesson
 * books, play records, search categories and search history. Interface fields are implicitly
 * public static final, so any class can read them without creating an instance.
 */
package cn.alrano.m.utils;

/**
 * 数据库配置文件 包含所有数据库基础信息的定义
 *
 */
public interface DbConfig {
    /**
     * 版本号
     */
    // 默认数据库版本号
    public static final int VERSION = 9;

    // 数据库名
    public static final String NAME = "boya.db";
    // 系统的表
    public static final String TABLE_CACHE = "mcachedb";

    /**
     * id
     */
    public static final String COL_NAME_ID = "id";
    /**
     * 分类
     */
    public static final String COL_NAME_TAG = "mtag";
    /**
     * 数据
     */
    public static final String COL_NAME_DATA = "mdata";
    /**
     * 备注
     */
    public static final String COL_NAME_REMARK = "mremark";

    //声音的表
    public static final String TABLE_STORY = "storydb";
    /**
     * Columns of the story table; the album and subscription tables reuse these names together
     * with their own extra columns below.
     */
    public static final String STORY_ID = "storyid";
    public static final String ALBUM_ID = "album_id";
    public static final String CLICK = "click";
    public static final String STORY_TITLE = "title";
    public static final String ICON = "icon";
    public static final String ALBUM_TITLE = "album_title";
    public static final String FILE_PATH = "file_path";
    public static final String SORT = "sort";
    public static final String COLLECTION = "is_collection";
    public static final String DOWNLOAD_URL = "download_url";
    /**
     * Constant names and stored names differ here: ADD_STORY_SIZE maps to "file_size" and
     * ADD_STORY_TIME to "audio_duration", so queries must use the string values.
     */
    public static final String ADD_STORY_SIZE = "file_size";
    public static final String ADD_STORY_TIME = "audio_duration";
    public static final String TOTAL_TIME = "total_time";
    public static final String CURRENT_TIME = "current_time";
    /**
     * These five columns hold the state of an in-progress download: status, length, position,
     * progress and last update time.
     */
    public static final String DOWNLOAD_STATUES = "download_statues";
    public static final String DOWNLOAD_LENGTH = "download_length";
    public static final String DOWNLOAD_POSITION = "download_position";
    public static final String DOWNLOAD_PROGRESS = "download_progress";
    public static final String DOWNLOAD_UPDATETIME = "download_updatetime";

    // subscribedb列名
    public static final String TABLE_SUBSCRIBE = "subscribedb";
    /**
     * The subscription table adds only an intro column to the shared album and story names.
     */
    public static final String ALBUM_INTRO = "album_intro";
    // albumdb列名
    public static final String TABLE_ALBUM = "albumdb";
    /**
     * Extra columns of the album table.
     */
    public static final String STORY_COUNT = "story_count";
    public static final String LISTEN_COUNT = "listen_count";
    public static final String UPDATE_TIME = "update_time";
    // lesson book
    public static final String TABLE_LESSON_BOOK = "lesson_book_db";
    /**
     * Columns of the lesson book table, which is keyed by lesson and document ids.
     */
    public static final String BOOK_VERSION = "book_version";
    public static final String LESSON_ID = "lesson_id";
    public static final String DOC_ID = "doc_id";
    public static final String LOGO_URL = "logo_url";

    // play record
    public static final String TABLE_PLAY_RECORD = "play_record_db";

    //search
    public static final String TABLE_SEARCH_CATEGORY = "search_category_db";
    /**
     * The category table has two different columns, "_id" and "id", so SEARCH_CATEGORY__ID and
     * SEARCH_CATEGORY_ID must not be swapped.
     */
    public static final String SEARCH_CATEGORY__ID = "_id";
    public static final String SEARCH_CATEGORY_ID = "id";
    public static final String SEARCH_CATEGORY_NAME = "name";
    public static final String SEARCH_CATEGORY_IMAGE = "image";
    public static final String SEARCH_CATEGORY_USER_ID = "user_id";
    /**
     * SEARCH_HISTORY_ID also maps to "_id", and both search tables name their user column
     * "user_id".
     */
    public static final String TABLE_SEARCH_HISTORY = "search_history_db";
    public static final String SEARCH_HISTORY_ID = "_id";
    public static final String SEARCH_HISTORY_KEYWORD = "keyword";
    public static final String SEARCH_HISTORY_CID = "cid";
    public static final String SEARCH_HISTORY_SEARCH_TYPE = "search_type";
    public static final String SEARCH_HISTORY_USER_ID = "user_id";

}
