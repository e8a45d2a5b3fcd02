/*
 * Finishes, looks up and starts activities, using the activity list and current-activity reference
 * that AppUtils keeps from lifecycle callbacks, so these lookups work only after AppUtils.init.
 * The top activity is the weakly held current one, else the last created one still in the list;
 * getTopContext falls back to the application context. Starting a screen builds an explicit
 * ACTION_VIEW intent for a package and class name, and adds the new-task flag when the launching
 * context is not an activity.
 */
package app.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import crazy.flashes.though.App;

import java.util.List;

/**
 * 类说明 activity 工具类
 */
public final class ActivityUtils {

    /**
     * 关闭activity
     *
     * @param activity        activity
     * @param animate true:保留默认关闭动画       false：无动画
     */
    public static void finishActivity(@NonNull final Activity activity,
                                      final boolean animate) {
        activity.finish();
        // false disables the animation, true keeps the default one.
        if (!animate) {
            // Zero for both animation resources removes the transition; it is called right after
            // finish so that it applies to this close.
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Finish other activities.
     *
     * @param cls The class of activity.
     */
    public static void finishOtherActivities(@NonNull final Class<?> cls) {
        finishOtherActivitiesAnimated(cls, false);
    }

    /**
     * Finish other activities.
     *
     * @param cls                The class of activity.
     * @param animate true: yes animation <br>false: no animation
     */
    public static void finishOtherActivitiesAnimated(@NonNull final Class<?> cls,
                                                     final boolean animate) {
        List<Activity> activityList = AppUtils.activityStack;
        // Walks from the most recently created activity down. equals compares exact classes, so
        // subclasses of cls are finished too.
        for (int i = activityList.size() - 1; i >= 0; --i) {
            Activity activity = activityList.get(i);
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity, animate);
            }
        }
    }

    /**
     * 返回顶层 activity，没有时返回 application context
     *
     * @see #getTopActivity()
     */
    public static Context getTopContext() {
        Context topActivity = getTopActivity();
        if (topActivity == null) {
            return App.getAppContext();
        } else {
            return topActivity;
        }
    }

    /**
     * 返回顶级activity maybe null
     */
    public static Activity getTopActivity() {
        if (AppUtils.currentActivityRef != null) {
            // The referent may already have been collected; in that case the list is used instead.
            Activity currentActivity = AppUtils.currentActivityRef.get();
            if (currentActivity != null) {
                return currentActivity;
            }
        }

        Activity topActivity = null;
        List<Activity> activities = AppUtils.activityStack;
        int size = activities.size();
        if (size > 0) {
            topActivity = activities.get(size - 1);
        }
        return topActivity;
    }

    public static void startComponent(Context context, Bundle bundle,
                                      String packageName, String className, Bundle options) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        ComponentName comp = new ComponentName(packageName, className);
        intent.setComponent(comp);
        startIntent(intent, context, options);
    }

    public static void startIntent(Intent intent, Context context, Bundle options) {
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The options overload exists from API 16; below that, or with null options, the plain
        // call is made and options are dropped.
        if (options != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            context.startActivity(intent, options);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * 跳转自己app的 activity
     */
    public static void startClassActivity(@NonNull final Class<?> activityClass) {
        // Uses the top context's own package name, so the target is a class of this app.
        Context top = getTopContext();
        startComponent(top, null, top.getPackageName(),
                activityClass.getName(), null);
    }
}
