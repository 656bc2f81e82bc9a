/*
 * Stores and reads a cached region.json in the app's private files directory, and creates files
 * along with their parent directories. saveData overwrites the whole file, loadData opens it, and
 * readString drains and closes a stream into a UTF-8 string.
 */
package cn.alrano.m.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 地区数据缓存（region.json，放在应用私有目录）及文件创建
 */
public class FileUtils {
    private static final String REGION_FILE = "region.json";

    public static boolean fileIsExists(Context context, String name) {
        // Takes any file name, while saveData and loadData always use region.json.
        return new File(context.getFilesDir(), name).exists();
    }

    public static void saveData(Context context, String json) throws IOException {
        // MODE_PRIVATE replaces earlier content rather than appending.
        FileOutputStream out = context.openFileOutput(REGION_FILE, Context.MODE_PRIVATE);
        try {
            out.write(json.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    public static InputStream loadData(Context context) throws IOException {
        return context.openFileInput(REGION_FILE);
    }

    public static String readString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        try {
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        // Decoded only after all bytes are read, so multi-byte characters split across 4096-byte
        // reads stay intact.
        return out.toString("UTF-8");
    }

    /**
     * 创建文件（连同上级目录），已存在则直接返回
     */
    public static File createNewFile(String path) {
        File file = new File(path);
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            // The File is returned even when creation fails; the IOException is only printed.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
