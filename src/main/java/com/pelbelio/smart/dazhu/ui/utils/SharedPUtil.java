/*
 * Reads and writes booleans in the sdz_config preferences, a file separate from the sdz_login file
 * that LoginService uses.
 */
package com.pelbelio.smart.dazhu.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPUtil {

    private final SharedPreferences sharedPreferences;

    private SharedPUtil(Context context) {
        sharedPreferences = context.getSharedPreferences("sdz_config", Context.MODE_PRIVATE);
    }

    /**
     * Returns a new wrapper on each call, each opening the same preferences file.
     */
    public static SharedPUtil getInstance(Context context) {
        return new SharedPUtil(context);
    }

    public boolean getBoolean(String key) {
        // Keys never written read as false.
        return sharedPreferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
