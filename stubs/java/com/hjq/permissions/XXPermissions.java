// Stand-in for the permission library's XXPermissions, written from this app's callers:
// with(context).permission(names...).request(callback). Granted permissions are reported at once; the
// missing ones are asked from the system when the context is an Activity and reported once the user has answered.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> denied = denied();
        if (!denied.isEmpty() && context instanceof ComponentActivity) {
            List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
            launcher.add(((ComponentActivity) context).getActivityResultRegistry().register("XXPermissions" + System.nanoTime(),
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher.get(0).unregister();
                        report(callback, denied());
                    }));
            launcher.get(0).launch(denied.toArray(new String[0]));
            return;
        }
        report(callback, denied);
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        return denied;
    }

    private void report(OnPermissionCallback callback, List<String> denied) {
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        // The library passes true here for permissions the user refused with "don't ask again";
        // this stub never works that out.
        callback.onDenied(denied, false);
    }
}
