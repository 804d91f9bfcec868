package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for the XXPermissions library (not served): the answer to a permission request.
 */
public interface OnPermissionCallback {
    /**
     * @param all whether every permission asked for was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param never whether a permission was refused for good (the system will not ask again)
     */
    void onDenied(List<String> permissions, boolean never);
}
