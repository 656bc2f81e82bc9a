// Stand-in for the SingSound speech scoring SDK (cloud scoring service that can't be reached here): file helpers.
package com.xs.utils;

import android.content.Context;

import java.io.File;

public class AiUtil {
    public static File getFilesDir(Context context) {
        return context.getFilesDir();
    }
}
