/*
 * Holds process-wide app state and small helpers. Once init registers lifecycleCallbacks on the
 * Application, each created activity is appended to activityStack and removed on destroy. Created,
 * started and resumed events move currentActivityRef to that activity, and ActivityUtils reads
 * both fields to find the top screen. The rest are independent helpers: PNG encoding of a bitmap,
 * version-name lookup through the package manager, a blank-string test, and conversion between
 * spreadsheet-style column letters and 1-based column numbers.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.NonNull;

import crazy.flashes.though.App;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * 类说明 工具类
 */
public final class AppUtils {

    @SuppressLint("StaticFieldLeak")
    public static Application application;

    // weak ref
    public static WeakReference<Activity> currentActivityRef;
    /**
     * Activities in creation order, newest last; filled only while lifecycleCallbacks is
     * registered.
     */
    public static List<Activity> activityStack = new LinkedList<>();

    /**
     * 记录 activity 栈和当前 activity
     */
    public static Application.ActivityLifecycleCallbacks lifecycleCallbacks
            = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityStack.add(activity);
            onActivityChanged(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            onActivityChanged(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            onActivityChanged(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {


        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Drops the activity from the list so that top-activity lookups stop returning it.
            activityStack.remove(activity);
            // A destroyed screen is no longer current; the top-activity lookup falls back to the
            // stack.
            if (currentActivityRef != null && currentActivityRef.get() == activity) {
                currentActivityRef = null;
            }
        }
    };

    public static void onActivityChanged(Activity activity) {
        setCurrentActivity(activity);
    }

    /**
     * 将Bitmap转换成byte数组
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // When recycle is true the caller's bitmap is recycled and must not be used afterwards.
        if (recycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /** 获取本应用的版本名称
     * @return String
     */
    public static String getVersionName() {
        return getPackageVersionName(App.getAppContext().getPackageName());
    }
    /**
     * 获取指定包的版本名称.
     *
     * @param packageName 包名
     */
    public static String getPackageVersionName(final String packageName) {
        // Null, empty or whitespace-only names return null without asking the package manager.
        if (isBlank(packageName)) {
            return null;
        }
        try {
            PackageInfo packageInfo = App.getAppContext().getPackageManager()
                    .getPackageInfo(packageName, 0);
            // A package that is not installed throws NameNotFoundException, which also ends in
            // null.
            return packageInfo != null ? packageInfo.versionName : null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Initialization utils.
     *
     * @param application Context
     */
    public static void init(@NonNull final Context application) {
        // Stores the Application behind whatever context is passed, so an activity may be given;
        // registering here is what fills activityStack and currentActivityRef.
        AppUtils.application = (Application) application.getApplicationContext();
        AppUtils.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Return whether string is null or white space.
     *
     * @param str The string.
     * @return true yes <br> false no
     */
    public static boolean isBlank(final String str) {
        if (str == null) {
            return true;
        }
        int len = str.length();
        for (int i = 0; i < len; ++i) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    /**
     * 列字母（如 "AB"）转换为从 1 开始的列序号，只支持大写字母 A-Z
     */
    public static int columnLetterToIndex(final String columnLetter) {
        int length = columnLetter.length();
        int result = 0;
        for (int i = 0; i < length; i++) {
            // Each letter minus 64 gives A=1 through Z=26, weighted by powers of 26 from the
            // right: "AB" is 2*1 + 1*26 = 28.
            result += (int) ((columnLetter.charAt(length - i - 1) - 64) * Math.pow(26, i));
        }
        return result;
    }

    /**
     * {@link #columnLetterToIndex(String)} 的逆向算法
     */
    public static String indexToColumnLetter(int columnIndex) {
        if (columnIndex <= 0) {
            return null;
        }
        // Works on zero-based values, and each letter after the first takes one off, since there
        // is no zero digit. For 28: index 27 gives 'B' and leaves 1, then 1-1=0 gives 'A', so
        // "AB"; for 26 the first pass gives 'Z' and ends.
        int index = columnIndex - 1;
        String columnLetter = "";
        int remainder;
        do {
            if (columnLetter.length() > 0) {
                index--;
            }
            remainder = index % 26;
            columnLetter = ((char) (remainder + 65)) + columnLetter;
            index = (index - remainder) / 26;
        } while (index > 0);
        return columnLetter;
    }

    public static void setCurrentActivity(Activity activity) {
        // A new weak reference is made only when no activity is held or the held one differs.
        if (currentActivityRef == null || !activity.equals(currentActivityRef.get())) {
            currentActivityRef = new WeakReference<>(activity);
        }
    }
}
