/*
 * Drives the app under Robolectric as a person would: it taps views, pulls to refresh and reads
 * which screen was started. Between steps it runs the main looper and also sleeps in real time, so
 * replies from other threads can post back. Every wait is bounded by a loop count, so a condition
 * that never holds ends in false or null rather than a hang.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.SettingsPrefs;
import app.util.TokenStore;

/** What the tests do as a user would: tap, then let the app and the server answer. */
public final class Ui {

    /** The app's statics outlive Robolectric's per-test application; a new start clears them. */
    public static void reset() {
        // Answers and timers of the last test still on their way reach the screens they were for.
        for (long end = System.currentTimeMillis() + 600; System.currentTimeMillis() < end; ) {
            // idleFor moves only Robolectric's clock. The real sleep after it gives other threads
            // time to post their replies, which the next round's idle then runs. This is at most
            // about 30 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // These are cleared only after the drain, so values that late callbacks set during it do
        // not reach the next test.
        TokenStore.pref = null;
        SettingsPrefs.instance = null;
        AppUtils.activityStack.clear();
        AppUtils.currentActivityRef = null;
        ClickUtils.lastClickTime = 0;
    }

    /** Clicks and lets the main thread run, as ButterKnife's click debouncing needs. */
    public static void click(View view) {
        view.performClick();
        // idle() runs every task due now, including ones the click just posted, without advancing
        // the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread, timers included, until the condition holds or 3 seconds pass. */
    public static boolean await(BooleanSupplier done) {
        // 150 rounds of 20 ms give 3 seconds of looper time and about as much real time. The
        // condition is checked after each idle, so even one already true costs a round.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /** The next screen the activity starts (a permission request has no component). */
    public static Intent next(Activity activity) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent i;
            // This drains the queue: intents without a component, such as a permission request,
            // are taken off and skipped, so a later call will not see them either.
            while ((i = shadowOf(activity).getNextStartedActivity()) != null) {
                if (i.getComponent() != null) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The shown view whose text is this, or null. */
    public static View text(View root, String text) {
        // The search is depth-first in child order, and children come before the root itself, so
        // the first match in layout order wins.
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = text(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Buttons count too, being TextViews. The text must match exactly and the view must be
        // shown, so hidden views with the same text are passed over.
        return root instanceof android.widget.TextView && root.isShown()
                && text.equals(((android.widget.TextView) root).getText().toString()) ? root : null;
    }

    public static void tap(View root, String text) {
        press(text(root, text));
    }

    /** A tap on the view: on itself or its nearest clickable parent, a list row through its list. */
    public static void press(View v) {
        // The loop climbs to the nearest clickable ancestor but stops at a list's direct child,
        // because a row's tap must go through its AdapterView, not the row's own click.
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof android.widget.AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof android.widget.AdapterView) {
            // idleFor(300) advances the clock past the list's delayed tap handling, which idle()
            // alone would leave queued.
            touch(v);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return;
        }
        click(v);
    }

    /** Pulls to refresh: the layout shows its spinner and calls its listener, as a drag would. */
    public static void pull(androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout) {
        // setRefreshing(true) shows the spinner but does not call the listener, so the listener is
        // read from the private field mListener and called directly.
        layout.setRefreshing(true);
        org.robolectric.util.ReflectionHelpers.<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    /** The pager's page at POSITION once laid out, or the current page. */
    public static View page(androidx.viewpager2.widget.ViewPager2 pager, int position) {
        // ViewPager2 keeps its pages in a RecyclerView, its first child. A page exists only once
        // that view has bound a holder for the position.
        androidx.recyclerview.widget.RecyclerView pages = (androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0);
        await(() -> pages.findViewHolderForAdapterPosition(position) != null);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    public static View page(androidx.viewpager2.widget.ViewPager2 pager) {
        return page(pager, pager.getCurrentItem());
    }

    /** A list row: a finger's touch down and up on it, which its list turns into a tap. */
    public static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    public static String screen(Intent intent) {
        // The greedy pattern keeps what follows the last dot, so ".a.b.MainActivity" gives
        // "MainActivity"; a null intent gives null.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
