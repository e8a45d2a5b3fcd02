/*
 * Helpers for elapsed time: the difference between two timestamps counted in whole intervals.
 */
package app.util;

import java.text.SimpleDateFormat;

/**
 * 时间工具类
 */
public class TimeUtils {

    public static long getIntervalCount(long newTime, long oldTime, int interval) {
        long delta = newTime - oldTime;
        // Integer division drops the remainder: newTime 10500, oldTime 1000 and interval 1000 give
        // 9500/1000 = 9. An interval of zero throws ArithmeticException.
        return divideTime(delta, interval);
    }

    public static long divideTime(long delta, int interval) {
        return delta / interval;
    }

    public static long currentTimeMillis(){
        return System.currentTimeMillis();
    }

    private static ThreadLocal<SimpleDateFormat> sdfThreadLocal = new ThreadLocal<>();
}
