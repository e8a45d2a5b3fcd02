/*
 * Debounces clicks with one static timestamp shared by every caller in the app.
 */
package app.util;

public class ClickUtils {

    public static long lastClickTime;

    /**
     * 防抖的时间间隔,在 500ms 之内多次点击，是不响应的
     *
     * @return true ，不响应点击事件
     */
    public static boolean isFastClick(){
        long currentTime = System.currentTimeMillis();
        long intervalTime = (currentTime - lastClickTime);
        // Rejected clicks do not move lastClickTime, so the 500 ms runs from the last accepted
        // click: after an accepted click at 1000, a call at 1300 returns true, and one at 1600
        // returns false and becomes the new mark.
        if (intervalTime < 500) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
