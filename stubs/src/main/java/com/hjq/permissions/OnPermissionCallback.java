// Stand-in for XXPermissions' OnPermissionCallback: the outcome of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never: a denied permission can no longer be asked for (only the settings screen can grant it). */
    void onDenied(List<String> permissions, boolean never);
}
