package app.util;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class ListUtils {

    /** The chosen options as one answer, "A,C". */
    public static String join(List<String> list) {
        return TextUtils.join(",", list);
    }

    /** Options in letter order, whatever order they were tapped in. */
    public static void sort(List<String> list) {
        Collections.sort(list);
    }
}
