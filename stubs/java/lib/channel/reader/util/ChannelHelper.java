/* Stand-in for the APK channel reader (Walle), which no registry here serves. */
package lib.channel.reader.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelHelper {

    /** The manifest's meta-data "channel", or def when the build names none. */
    public static String getChannel(Context context, String def) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String channel = info.metaData == null ? null : info.metaData.getString("channel");
            return channel == null || channel.isEmpty() ? def : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return def;
        }
    }
}
