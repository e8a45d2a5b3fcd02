/*
 * Reads and writes string and boolean values in the private "CommonUtils" SharedPreferences file.
 * Each method opens that file on first use into the shared pref field, so no setup call is needed
 * once the application context exists. Writes use commit, which saves to disk before returning.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import crazy.flashes.though.App;

public class TokenStore {
    public static SharedPreferences pref;

    public static void remove(String key) {
        if (pref == null) {
            pref = App.getAppContext()
                    .getSharedPreferences("CommonUtils",
                            Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = pref.edit();
        // Removing a key that is absent leaves the stored values unchanged.
        edit.remove(key);
        edit.commit();
    }

    public static Boolean getBoolean(String key){
        if (pref == null) {
            pref = App.getAppContext()
                    .getSharedPreferences("CommonUtils",
                            Context.MODE_PRIVATE);
        }

        // A missing key reads as false.
        return pref.getBoolean(key, false);
    }

    public static String getString(String key) {
        if (pref == null) {
            pref = App.getAppContext()
                    .getSharedPreferences("CommonUtils",
                            Context.MODE_PRIVATE);
        }
        // A missing key reads as an empty string rather than null.
        return pref.getString(key, "");
    }

    public static void putBoolean(String key, Boolean value) {
        if (pref == null) {
            pref = App.getAppContext()
                    .getSharedPreferences("CommonUtils",
                            Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = pref.edit();
        // value is unboxed here, so it must not be null.
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static void putString(String key, String value) {
        if (pref == null) {
            pref = App.getAppContext()
                    .getSharedPreferences("CommonUtils",
                            Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(key, value);
        edit.commit();
    }
}
