package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import crazy.flashes.though.beans.FontMode;

/** Text size of the practice screens. */
public class FontPrefs {

    public final SharedPreferences prefs;

    public FontPrefs(Context context) {
        prefs = context.getSharedPreferences("font_mode", Context.MODE_PRIVATE);
    }

    /** True for the normal size (A). */
    public boolean isDayFont() {
        return FontMode.A.name().equals(prefs.getString("mode", FontMode.A.name()));
    }

    public void setFontMode(FontMode mode) {
        prefs.edit().putString("mode", mode.name()).apply();
    }
}
