/*
 * Sends messages to the platform log, filtered by the logLevel character, and can also append them
 * to a per-day file. Each console line is prefixed with the caller's thread and source location,
 * found by scanning the current stack past this file's own frames. The file copy gets a timestamp,
 * the level and the tag but no caller prefix, plus the stack trace when a throwable is given.
 * enabled, writeToFile, logDir and logFilePrefix are public static settings read on each call.
 */
package app.util;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {
    public static String TAG = "BookReader";
    /**
     * 'v' lets every level through; 'e', 'w' or 'd' let only that level out at its own priority.
     */
    public static char logLevel = 'v';

    public static Boolean enabled = true;
    public static Boolean writeToFile = false;

    public static String logDir;
    public static String logFilePrefix;

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd");

    public static void debug(final Object msg) {
        debugTagged(TAG, msg);
    }

    public static void debugTagged(final String tag, final Object msg) {
        debugTaggedThrowable(tag, msg, null);
    }

    public static void debugTaggedThrowable(final String tag,
                                            final Object msg, final Throwable throwable) {
        // msg must not be null, since toString is called on it.
        log(tag, msg.toString(), throwable, 'd');
    }


    public static String getCallerInfo() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace == null) {
            return null;
        }
        // Frames are skipped until the first one outside Thread, native code and this file, which
        // is the code that called the logger.
        for (StackTraceElement stackTraceElement : stackTrace) {
            if (stackTraceElement.isNativeMethod()) {
                continue;
            }
            if (stackTraceElement.getClassName().equals(Thread.class.getName())) {
                continue;
            }
            if ("LogUtils.java".equals(stackTraceElement.getFileName())) {
                continue;
            }
            // Formats as [threadName(threadId): File.java:line].
            return "[" + Thread.currentThread().getName()
                    + "("
                    + Thread.currentThread().getId()
                    + "): "
                    + stackTraceElement.getFileName()
                    + ":"
                    + stackTraceElement.getLineNumber() + "]";
        }
        return null;
    }

    public static String prefixWithCaller(String msg) {
        String callerInfo = getCallerInfo();
        if (callerInfo != null) {
            return callerInfo + " - " + msg;
        }
        return msg;
    }

    public static void log(String tag, String msg, Throwable error,
                            char level) {
        if (enabled) {
            // A level that logLevel does not let through is not dropped; it falls to the last
            // branch and goes out with Log.v. For example, level 'e' with logLevel 'w' matches no
            // branch above and is logged at verbose.
            if ('e' == level && ('e' == logLevel || 'v' == logLevel)) {
                Log.e(tag, prefixWithCaller(msg), error);
            } else if ('w' == level && ('w' == logLevel || 'v' == logLevel)) {
                Log.w(tag, prefixWithCaller(msg), error);
            } else if ('d' == level && ('d' == logLevel || 'v' == logLevel)) {
                Log.d(tag, prefixWithCaller(msg), error);
            } else if ('i' == level) {
                if ('d' == logLevel || 'v' == logLevel) {
                    Log.i(tag, prefixWithCaller(msg), error);
                } else {
                    Log.v(tag, prefixWithCaller(msg), error);
                }
            } else {
                Log.v(tag, prefixWithCaller(msg), error);
            }
            if (writeToFile) {
                writeToFile(level + "", tag, msg
                        + (error != null ? ("\n" + Log.getStackTraceString(error))
                        : ""));
            }
        }

    }

    /**
     * synchronized keeps lines from different threads from interleaving and serialises use of the
     * shared SimpleDateFormat instances, which are not thread-safe. logDir must be set before file
     * writing is turned on.
     */
    public synchronized static void writeToFile(String level, String tag, String msg) {
        Date now = new Date();
        String date = dateFormat.format(now);
        String content = timeFormat.format(now) + ":" + level + ":" + tag + ":" + msg;
        File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        // The name is the prefix followed by the yyyy-MM-dd date, so each day gets its own file,
        // opened in append mode.
        File file = new File(logDir, logFilePrefix + date);
        // Both writers are closed however the write ends.
        try (FileWriter fw = new FileWriter(file, true);
             BufferedWriter bw = new BufferedWriter(fw)) {
            bw.write(content);
            bw.newLine();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
