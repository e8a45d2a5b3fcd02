/*
 * Converts dp and sp to pixels with the display densities, and reports screen width from display
 * metrics cached after the first call.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import crazy.flashes.though.App;

public class DensityUtils {

    public static DisplayMetrics displayMetrics;

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds to nearest: at density 2.0, 10.3 dp is 20.6 + 0.5 =
        // 21.1, so 21 px.
        return (int) (dp * App.getAppContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        // The first caller's metrics are kept for all later calls, whatever context those pass;
        // that first context must be an Activity for the cast.
        if (displayMetrics != null) {
            return displayMetrics;
        } else {
            displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics;
        }
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        return metrics.widthPixels;
    }

    public static int spToPx(float spValue, Context context) {
        // scaledDensity includes the user's font-size setting, so sp values follow it.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

}
