/*
 * Checks and requests Android runtime permissions, treating every permission as granted below API
 * 23 (M), where runtime grants do not exist. permissionChecksRequest finds the denied entries of a
 * group and asks for all of them in one request, so the final outcome arrives later through the
 * activity's permission-result callback under resultCode. permissionChecks only queries a single
 * permission and never prompts. A private probe tests microphone access by actually opening a
 * recording.
 */
package com.xs.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class AuthorityUtils {

    /**
     * 请求权限组
     *
     * @param context 上下文
     * @param permission 权限组
     * @param resultCode 请求码
     * @return 权限是否已全部授予
     */
    public static boolean permissionChecksRequest(Activity context, String[] permission, int resultCode) {
        // Holds only the denied permissions, so permissions already granted are not prompted
        // again.
        List<String> current_request_permissions = new ArrayList<>();
        boolean hase_auth = true;
        // Below M, permissions are granted at install time, so the method returns true without
        // checking or prompting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String auth : permission) {
            if (ActivityCompat.checkSelfPermission(context, auth) ==
                    PackageManager.PERMISSION_DENIED) {
                current_request_permissions.add(auth);
            }
        }
        // A false result means a request was just issued. For example, with CAMERA granted and
        // RECORD_AUDIO denied, only RECORD_AUDIO is requested and false is returned.
        if (current_request_permissions.size() > 0) {
            ActivityCompat.requestPermissions(
                    context, current_request_permissions.toArray(new String[current_request_permissions.size()]),
                    resultCode);
            hase_auth = false;
        }
        return hase_auth;
    }

    /**
     * 检测单个权限
     */
    public static boolean permissionChecks(Context context, String permission) {
        boolean isHaseAuthority = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)) {
            }
            return isHaseAuthority;
        }
        // Any state other than PERMISSION_DENIED counts as granted.
        isHaseAuthority = ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED ? false : true;
        return isHaseAuthority;
    }

    /**
     * Starts a 16 kHz mono 16-bit microphone recording and returns true only if the recorder
     * reaches the recording state. The recorder is released on both paths so the microphone is not
     * held.
     */
    private static boolean isHasPermission() {
        int buffSize = AudioRecord.getMinBufferSize(
                16000, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                16000,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, buffSize);
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            e.printStackTrace();

        }
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.release();
            return false;
        }
        audioRecord.stop();
        audioRecord.release();
        return true;
    }
}
