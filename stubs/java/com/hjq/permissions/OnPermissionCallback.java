// Stand-in for the permission library's callback, written from this app's callers.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** @param all true when every asked permission is granted */
    void onGranted(List<String> permissions, boolean all);

    /** @param never true when the user refused for good (this stand-in always passes false) */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
