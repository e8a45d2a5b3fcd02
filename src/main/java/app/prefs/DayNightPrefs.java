package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import crazy.flashes.though.beans.DayNight;

/** Day or night colours of the practice screens. */
public class DayNightPrefs {

    public final SharedPreferences prefs;

    public DayNightPrefs(Context context) {
        prefs = context.getSharedPreferences("day_night", Context.MODE_PRIVATE);
    }

    public boolean isDayMode() {
        return DayNight.DAY.name().equals(prefs.getString("mode", DayNight.DAY.name()));
    }

    public void setDayNightMode(DayNight mode) {
        prefs.edit().putString("mode", mode.name()).apply();
    }
}
