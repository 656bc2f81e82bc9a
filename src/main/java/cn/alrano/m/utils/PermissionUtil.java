/*
 * Checks and requests Android runtime permissions for the app's features. Each public request
 * method picks a permission set and a Chinese explanation text, then hands off to one private
 * flow. That flow skips the prompt when everything is already granted; otherwise it shows an
 * explanation dialog and, on confirm, asks through XXPermissions and reports the outcome to the
 * caller's OnGrantResult. Storage sets switch from the legacy read/write pair to
 * MANAGE_EXTERNAL_STORAGE from Android 11 (R) up. Overlay and write-settings access go through
 * separate methods that open the matching system settings screen, and checkPermission reads those
 * two through Settings.
 */
package cn.alrano.m.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.PermissionChecker;

import cn.alrano.m.activity.BaseActivity;
import cn.alrano.m.activity.BaseActivity.OnGrantResult;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限管理
 */
public class PermissionUtil {

    /**
     * 获取应用的targetSdkVersion
     * @param context
     * @return
     */
    private static int getTargetSdkVersion(Context context) {
        // Stays 0 if the package lookup fails, which sends checkPermission down the
        // PermissionChecker branch because 0 is below M.
        int targetSdkVersion = 0;
        try {
            // Flags 0 asks for no extra package data; only applicationInfo is read from the
            // result.
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return targetSdkVersion;
    }

    /**
     * 检查权限是否已经授权
     * 悬浮窗和修改系统设置权限需要单独判断
     * @param context
     * @param permission
     * @return false如果权限未被授权
     */
    public static boolean checkPermission(Context context, String permission) {
        // Below Android 6 (M) permissions are granted at install time, so every permission falls
        // through to return true, including the two special ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Overlay and write-settings access are granted on a settings screen rather than
            // through the runtime dialog, so their state is read from Settings instead of
            // checkSelfPermission.
            if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
                // 特殊权限: 悬浮窗
               return Settings.canDrawOverlays(context);
            } else if(Manifest.permission.WRITE_SETTINGS.equals(permission)) {
                return Settings.System.canWrite(context);
            } else {
                // For apps targeting below M, the user can still revoke grants from settings;
                // PermissionChecker also consults the app-op, which checkSelfPermission alone
                // would report as granted.
                if (getTargetSdkVersion(context) >= Build.VERSION_CODES.M) {
                    // targetSdkVersion >= Android M, we can use -- Context#checkSelfPermission
                    return context.checkSelfPermission(permission)
                            == PackageManager.PERMISSION_GRANTED;

                } else {
                    // targetSdkVersion < Android M, we have to use PermissionChecker
                    return PermissionChecker.checkSelfPermission(context, permission)
                            == PermissionChecker.PERMISSION_GRANTED;
                }
            }
        }
        return true;
    }

    /**
     * 判断哪些指定的权限值未被允许
     * @param permissions
     * @param grantResults
     * @return 返回被拒绝的权限
     */
    public static String[] getDeniedPermissions(String[] permissions ,int[] grantResults) {
        List<String> deniedPermissionList = new ArrayList<>();
        // A null for either array yields an empty result rather than an exception.
        if (permissions != null && grantResults != null) {
            // The arrays are parallel, as delivered to onRequestPermissionsResult: permissions[i]
            // belongs to grantResults[i], so permissions must be at least as long as grantResults.
            // Example: {CAMERA, RECORD_AUDIO} with {GRANTED, DENIED} returns {RECORD_AUDIO}.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    deniedPermissionList.add(permissions[i]);
                }
            }
        }
        return deniedPermissionList.toArray(new String[deniedPermissionList.size()]);
    }

    /**
     * 验证是否有权限
     *
     * @param permissions
     * @return 返回未授权的权限
     */
    private static String[] getDeniedPermissions(Context context, String... permissions) {
        // Keeps, in input order, only the names that checkPermission reports as not granted; an
        // empty argument list gives an empty array.
        List<String> deniedPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) {
                deniedPermissionList.add(permission);
            }
        }
        return deniedPermissionList.toArray(new String[deniedPermissionList.size()]);
    }

    /**
     * 申请普通权限,先弹窗说明用途
     *
     * @param activity
     */
    private static void requestPermission(BaseActivity activity, String[] permissions, String mainPermissionTip, OnGrantResult onGrantResult) {
        // 检查是否已经有权限
        if (XXPermissions.isGranted(activity, permissions)) {
            // Already granted, so the callback gets true right away and no dialog is shown.
            if (onGrantResult != null) onGrantResult.onResult(true);
            return;
        }else {
            // The explanation dialog comes first. The system prompt is requested only after the
            // confirm button is tapped, while cancel reports false without asking at all.
            AlertDialogUtils.showMsgDialog(activity, "", mainPermissionTip, "确定",
                    "取消", (dialog, which) -> {
                        XXPermissions.with(activity)
                                // 申请多个权限
                                .permission(permissions)
                                .request(new OnPermissionCallback() {
                                    // Per-request flag, fresh on each confirm tap because the
                                    // callback object is created inside the click listener.
                                    private boolean partial;

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        if (!all) {
                                            partial = true;
                                            if (onGrantResult != null) onGrantResult.onResult(false);
                                            ToastUtils.show(activity, "部分权限未授权");
                                            return;
                                        }
                                        if (onGrantResult != null) onGrantResult.onResult(true);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // When never is true, XXPermissions marks a permanent
                                        // denial that its dialog will not show again, so the user
                                        // is sent to the app's permission page instead.
                                        // onGrantResult is not called in this branch.
                                        if (never) {
                                            ToastUtils.show(activity, "被永久拒绝授权，请手动授予存储权限");
                                            XXPermissions.startPermissionActivity(activity, permissions);
                                        } else {
                                            // If onGranted already reported a partial grant as
                                            // false for this request, partial stops the caller
                                            // from seeing false a second time here.
                                            if (onGrantResult != null && !partial) onGrantResult.onResult(false);
                                        }

                                    }
                                });
                    }, (dialog, which) -> {
                        // Cancel in the explanation dialog counts as a refusal: the caller gets
                        // false and no system prompt is shown.
                        if (onGrantResult != null) onGrantResult.onResult(false);
                        ToastUtils.show(activity, "您未同意所有权限，此功能暂不能使用");
                    });
        }
    }

    /**
     * Shows the tip as a long toast, then opens the given settings action scoped to this app
     * through a package: URI. The activity sees the request code in onActivityResult; the grant
     * itself is read afterwards through checkPermission, which queries Settings for overlay and
     * write-settings access.
     */
    private static void requestSpecialPermission(Activity activity,String action,String tip , int code) {
        Toast.makeText(activity, tip, Toast.LENGTH_LONG).show();
        Intent intent = new Intent(action);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, code);
    }

    /**
     * 申请日历权限
     *
     * @param activity
     */
    public static void requestCalendarPermission(BaseActivity activity, OnGrantResult onGrantResult) {
        String[] permissions = new String[]{
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR
        };
        String mainPermissionTip = "应用添加日历功能需要读写手机日历权限，请允许。";
        requestPermission(activity, permissions, mainPermissionTip, onGrantResult);
    }

    /**
     * 录音权限
     *
     * @param activity
     */
    public static void requestRecordAudioPermission(BaseActivity activity, OnGrantResult onGrantResult) {
        // Before Android 11 (R) the legacy read/write storage pair is requested and from R on
        // MANAGE_EXTERNAL_STORAGE replaces it; RECORD_AUDIO is requested either way.
        String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.R ?
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO
                } :
                new String[]{
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO
                };
        String mainPermissionTip = "应用保存运行状态和录音文件等信息,需要获取读写手机存储权限和录音权限,请允许。";
        requestPermission(activity, permissions, mainPermissionTip, onGrantResult);
    }

    /**
     * 拍照权限
     *
     * @param activity
     */
    public static void requestMakePhotoPermission(BaseActivity activity, OnGrantResult onGrantResult) {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA
        };
        String mainPermissionTip = "应用拍照功能需要拍照权限，请允许。";
        requestPermission(activity, permissions, mainPermissionTip, onGrantResult);
    }

    /**
     * 获取相册权限
     *
     * @param activity
     */
    public static void requestSelectPhotoPermission(BaseActivity activity, OnGrantResult onGrantResult) {
        // Same version-dependent storage split as the audio request, without RECORD_AUDIO.
        String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.R ?
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                } :
                new String[]{
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE
                };
        String mainPermissionTip = "应用读取相册功能需要读写手机存储权限，请允许。";
        requestPermission(activity, permissions, mainPermissionTip, onGrantResult);
    }

    /**
     * 相机+相册权限
     */
    public static void requestCameraAndStoragePermission(BaseActivity activity, OnGrantResult onGrantResult) {
        // CAMERA comes first in both branches, followed by the version-dependent storage set.
        String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.R ?
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                } :
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE
                };
        String mainPermissionTip = "应用需要相机权限来拍照，需要存储权限来选择图片，请允许。";
        requestPermission(activity, permissions, mainPermissionTip, onGrantResult);
    }

    /**
     * 添加商城发货地址权限申请
     *
     * @param activity
     */
    public static void requestLocationPermission(BaseActivity activity, OnGrantResult onGrantResult) {
        // Only fine location is requested; coarse location is not added separately.
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        String mainPermissionTip = "商城发货地址功能需要位置权限，请允许。";
        requestPermission(activity, permissions, mainPermissionTip, onGrantResult);
    }

    /**
     * android6及以上，需要动态申请存储权限
     */
    public static void requestStoragePermission(BaseActivity activity, OnGrantResult onGrantResult) {
        String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.R ?
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                } :
                new String[]{
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE
                };
        String mainPermissionTip = "应用保存运行状态等信息,需要获取读写手机存储(系统提示为访问设备上的照片、媒体内容和文件)权限,请允许。";
        requestPermission(activity, permissions, mainPermissionTip, onGrantResult);
    }

    /**
     * android6及以上，需要动态申请存储权限
     */
    public static void requestStoragePermissionForApkDownload(BaseActivity activity, OnGrantResult onGrantResult) {
        // Same permission set as requestStoragePermission; only the explanation text differs.
        String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.R ?
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                } :
                new String[]{
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE
                };
        String mainPermissionTip = "哈喽... 下载新版App需要手机存储权限哦^_^";
        requestPermission(activity, permissions, mainPermissionTip, onGrantResult);
    }

    /**
     * code is returned unchanged to the activity's onActivityResult and is not interpreted here.
     */
    public static void requestManageOverlayPermission(Activity activity, int code) {
        requestSpecialPermission(activity,
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                "请允许在其他应用上层显示！", code);
    }

    public static void requestManageWriteSettingsPermission(Activity activity, int code) {
        requestSpecialPermission(activity,
                Settings.ACTION_MANAGE_WRITE_SETTINGS,
                "请允许修改系统设置！", code);
    }


    /**
     * Opens this app's page in the system settings, where the user grants permissions by hand.
     */
    public static void openPermissionSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        // Required when context is not an Activity, because starting an activity from such a
        // context without a new-task flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
