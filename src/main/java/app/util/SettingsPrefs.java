/*
 * Keeps app-wide yes/no settings in the private "app_settings" SharedPreferences file, behind one
 * lazily built shared instance.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 通用设置存储类，单例
 */
public class SettingsPrefs {
    // 定义SharedPreferences常量
    private static final String KEY_PRIVACY_AGREEMENT = "privacy_agreement";
    private static final String KEY_PERMISSION_GRANTED = "permission_granted";

    public static volatile SettingsPrefs instance;
    public final SharedPreferences prefs;

    public SettingsPrefs(Context context) {
        prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /**
     * 获取单例实例.
     *
     * @param context Context
     * @return SettingsPrefs的单例实例
     */
    public static SettingsPrefs getInstance(Context context) {
        // Double-checked locking on the volatile field builds a single instance; only the first
        // call's context is used, and later context arguments are ignored.
        if (instance == null) {
            synchronized (SettingsPrefs.class) {
                if (instance == null) {
                    instance = new SettingsPrefs(context);
                }
            }
        }
        return instance;
    }

    /**
     * 检查隐私协议是否已同意
     *
     * @return true 如果已同意，否则 false
     */
    public boolean isPrivacyAgreed() {
        // An agreement that was never stored reads as false.
        return prefs.getBoolean(KEY_PRIVACY_AGREEMENT, false);
    }

    /**
     * 设置隐私协议的同意状态
     *
     * @param agreed true 表示同意，false 表示不同意
     */
    public void setPrivacyAgreed(boolean agreed) {
        // apply writes to disk in the background, while the new value is readable at once through
        // prefs.
        prefs.edit().putBoolean(KEY_PRIVACY_AGREEMENT, agreed).apply();
    }

    public void setPermissionGranted(boolean granted) {
        prefs.edit().putBoolean(KEY_PERMISSION_GRANTED, granted).apply();
    }
}
