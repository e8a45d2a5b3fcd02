/* Stand-in for the push service's set-up: the push SDK is a host service that does not run here. */
package app.push;

import android.content.Context;

public class PushHelper {

    public static void initUmeng(Context context) {
    }
}
