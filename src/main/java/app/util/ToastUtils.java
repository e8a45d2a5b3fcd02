/*
 * Shows toasts through one reused Toast built on the application context.
 */
package app.util;

import android.widget.Toast;

import crazy.flashes.though.App;

public class ToastUtils {
    public static Toast toast;

    /**
     * 短时 toast，复用同一个 Toast 实例
     *
     * @param text 文本
     */
    public static void showToast(CharSequence text) {
        showToastWithDuration(text, Toast.LENGTH_SHORT);
    }

    public static void showToastWithDuration(CharSequence text, int duration) {
        // Reusing the instance replaces the text and duration of the toast already shown instead
        // of queueing another one behind it.
        if (toast == null) {
            toast = Toast.makeText(App.getAppContext(), text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }
}
