/*
 * Drives the app inside Robolectric as a scripted user: run() starts a StubServer, opens the
 * launcher activity, then executes one action per input line until input ends or no screen is
 * left. The screens deque, together with starters, results and stopped, mirrors the system's back
 * stack. open() pauses the screen below, pushes the new one and stops the one below, while
 * settle() drains the main looper, collects started and finished activities, returns results to
 * starters once they are on top again and drives the remaining lifecycle calls in the system's
 * order. Lookups and printing see only the top screen and the dialogs showing over it.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import server.StubServer;

/**
 * Runs the app in its host, Robolectric: starts the launcher activity, then reads user actions one
 * a line from the file named by -Dactions (else standard input) and follows the screens the app
 * opens. Not a test; the README says how to start it. Actions:
 * tap ID|TEXT, type ID TEXT (TEXT "$code:PHONE": the code last texted to PHONE), back, grant, deny, wait MS, print, shot FILE.png, wechat [CODE], open CLASS,
 * swipe ID left|right|down.
 * It starts the stand-in server first and points the app at it (api.base).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = WeChatApp.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
public class HostRun {

    /**
     * Open screens with the top first: push and peek work at the head, and iteration runs from top
     * to bottom.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /** Each opened screen's starter and the intent it started it with, for its result. */
    private final java.util.Map<Activity, Object[]> starters = new java.util.HashMap<>();
    /** Results of closed screens, each {starter, intent, code, data}, kept while the starter is stopped. */
    private final List<Object[]> results = new ArrayList<>();
    /**
     * Set by settle() to the screen whose launch it found last; open() records whatever it holds,
     * so screens opened by the script get that last starter, or null before any launch from inside
     * the app.
     */
    private Activity starter;
    /** Screens under another one: paused and stopped until they are on top again. */
    private final java.util.Set<Activity> stopped = new java.util.HashSet<>();
    private StubServer server;
    /** The texts of the toasts shown since the last print, and how many toasts were shown in all. */
    private final List<String> toasts = new ArrayList<>();
    /**
     * Running total compared with ShadowToast.shownToastCount() to detect new toasts.
     */
    private int toastCount;

    @Test
    public void run() throws Exception {
        // Clears a request recorded by an earlier run in the same JVM, so a wechat action before
        // the app asks anything is answered as a login.
        WeChatApp.last = null;
        server = StubServer.start();
        System.setProperty("api.base", server.baseUrl());
        System.out.println("stub server at " + server.baseUrl());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity resolving to MAIN/LAUNCHER in this package; get(0) throws when none
        // is declared.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        open(new Intent(main).setClassName(RuntimeEnvironment.getApplication(), launcher));
        String file = System.getProperty("actions");
        // An unset or empty -Dactions reads the script from standard input, so actions can be
        // typed interactively.
        BufferedReader in = new BufferedReader(file == null || file.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(file));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped, so script files can carry
            // comments.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // A failing action, such as a missing view, is printed after "! " and the script goes
            // on; checked exceptions are not caught and end the run.
            try {
                act(line);
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            // Settling after every action lets started or finished screens take effect before the
            // next line is read.
            settle();
            // Reading stops once settle() has removed every screen.
            if (screens.isEmpty()) {
                break;
            }
        }
        server.stop();
    }

    /**
     * The intent with which the WeChat app answers a request of the app's, here played by the
     * host: its entry screen (WXEntryActivity, or WXPayEntryActivity for a payment), the answer and
     * the checksum with which the SDK recognises WeChat.
     */
    public static Intent wechatAnswer(String entry, int command, BaseResp resp) {
        // The answer travels as the extras toBundle writes; the other extras below are added
        // beside them.
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // The SDK version comes from the SDK on the classpath, and the same value goes into the
        // checksum argument below.
        int sdkVersion = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        return new Intent()
                .setClassName(RuntimeEnvironment.getApplication(), "crazy.flashes.though.wxapi." + entry)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", command);
    }

    /**
     * WeChat's answer to the app's last request to it (a login when there was none): with a word
     * it agrees (a login's auth code), without one the user declined. A payment agreed to here is
     * still unpaid at the stand-in server, which alone learns of payments.
     */
    public static Intent wechatAnswer(BaseReq request, String word) {
        // Any non-null word, even an empty one, counts as consent; null, from the wechat action
        // without an argument, becomes a user cancel.
        int errCode = word != null ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
        // A payment is answered on the pay entry screen and echoes the request's prepayId.
        if (request instanceof PayReq) {
            PayResp pay = new PayResp();
            pay.errCode = errCode;
            pay.prepayId = ((PayReq) request).prepayId;
            return wechatAnswer("WXPayEntryActivity", ConstantsAPI.COMMAND_PAY_BY_WX, pay);
        }
        if (request instanceof SendMessageToWX.Req) {
            SendMessageToWX.Resp share = new SendMessageToWX.Resp();
            share.errCode = errCode;
            // The transaction is copied so the answer matches the share request it belongs to.
            share.transaction = request.transaction;
            return wechatAnswer("WXEntryActivity", ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX, share);
        }
        // Any other request, including null, is answered as a login with the word as the auth
        // code.
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = errCode;
        auth.code = word;
        return wechatAnswer("WXEntryActivity", ConstantsAPI.COMMAND_SENDAUTH, auth);
    }

    private void act(String line) throws Exception {
        // At most three parts (action, first argument, rest), so the TEXT of type keeps its
        // spaces; a missing argument throws ArrayIndexOutOfBoundsException, which run() prints.
        String[] w = line.split("\\s+", 3);
        // Read before the switch, so every action works on the screen that was on top when the
        // line was read.
        Activity top = top();
        switch (w[0]) {
            case "tap":
                // Everything after the action word, trimmed, is the key, so texts containing
                // spaces can be tapped.
                tap(line.substring(4).trim());
                break;
            case "type":
                // "$code:PHONE" types the last code the server texted to that phone.
                String typed = w.length > 2 ? w[2] : "";
                ((EditText) find(w[1])).setText(typed.startsWith("$code:") ? server.codeFor(typed.substring(6)) : typed);
                break;
            case "back":
                // The back key, down and up, through the window on top: a showing dialog's, else the screen's.
                List<Dialog> shown = dialogs();
                // The last entry of dialogs() is taken as the frontmost window.
                View window = shown.isEmpty() ? top.getWindow().getDecorView() : shown.get(shown.size() - 1).getWindow().getDecorView();
                long now = android.os.SystemClock.uptimeMillis();
                window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                // The up event is stamped 50 ms after the down, so the pair reads as one completed
                // press.
                window.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
                break;
            case "swipe":
                swipe(find(w[1]), w[2]);
                break;
            case "grant":
            case "deny":
                // Answers the top screen's latest permission request for all its permissions at
                // once; a screen that asked for none makes this throw.
                ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
                int[] results = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(results, w[0].equals("grant") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
                if (w[0].equals("grant")) {
                    // Granting is also recorded on the application, so the app's later permission
                    // checks report granted; deny leaves that state as it was.
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                }
                // Delivered straight to the activity with the request's own code, as the system
                // does once the user has answered.
                top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                break;
            case "wait":
                // Real time and looper time advance together in 20 ms slices, so work on other
                // threads has wall-clock time to finish while delayed main-thread messages come
                // due.
                long end = System.currentTimeMillis() + Long.parseLong(w[1]);
                while (System.currentTimeMillis() < end) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                    // Settling inside the loop opens or closes screens as soon as timed work
                    // starts or finishes them.
                    settle();
                }
                break;
            case "wechat":
                // The answer is opened like any screen: its entry activity is pushed over the top
                // and taken off by settle() once it finishes.
                open(wechatAnswer(WeChatApp.last, w.length > 1 ? w[1] : null));
                break;
            case "open":
                // Starts a declared activity as the system would from outside (am start): CLASS is
                // its full name, or its name after the app's package (.ui.activity.X).
                String pkg = RuntimeEnvironment.getApplication().getPackageName();
                // A leading dot is resolved against the app's package name, e.g. ".ui.activity.X"
                // becomes the package name followed by ".ui.activity.X".
                android.content.ComponentName component = new android.content.ComponentName(pkg, w[1].startsWith(".") ? pkg + w[1] : w[1]);
                // Only a lookup: an undeclared activity throws NameNotFoundException, a checked
                // exception that run() does not catch.
                RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0);
                open(new Intent(Intent.ACTION_MAIN).setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "print":
                print();
                break;
            case "shot":
                View root = top.getWindow().getDecorView();
                // Sizes are clamped to at least 1 because createBitmap rejects zero, as for a
                // window not yet laid out.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                root.draw(canvas);
                for (Dialog dialog : dialogs()) {
                    // a dialog's window lies over the screen, centred unless it fills it
                    View d = dialog.getWindow().getDecorView();
                    canvas.save();
                    // Offset is (root - dialog) / 2 on each axis; e.g. a 1080-wide screen and an
                    // 800-wide dialog shift the dialog 140 pixels right.
                    canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
                    // A translucent black wash over everything drawn so far dims what lies behind
                    // each dialog.
                    canvas.drawColor(0x66000000);
                    d.draw(canvas);
                    canvas.restore();
                }
                // w[1] is used as given, relative to the working directory.
                try (FileOutputStream out = new FileOutputStream(w[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + w[1]);
                break;
            default:
                System.out.println("! unknown action " + w[0]);
        }
    }

    private void open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Captured before the push, so the new screen is recorded with the starter seen by the
        // last settle().
        Activity from = starter;
        // The screen below is paused, and stopped once the new one shows.
        ActivityController<? extends Activity> below = screens.isEmpty() || stopped.contains(top()) ? null : screens.peek();
        if (below != null) {
            below.pause();
        }
        // setup() runs create, start, resume and the visible step, so the new screen is resumed
        // before the one below is stopped, as the system orders it.
        screens.push(Robolectric.buildActivity(type, intent).setup());
        // Keyed by the new activity so settle() can route its result when it finishes.
        starters.put(top(), new Object[]{from, intent});
        if (below != null) {
            below.stop();
            stopped.add(below.get());
        }
        // May recurse through settle() into open() when the new screen at once starts another.
        settle();
    }

    /** A drag on the view, taken by the pager or refresh layout it lies in. */
    private static void swipe(View v, String direction) {
        // Walks up from the view itself to the nearest ViewPager2, ViewPager or
        // SwipeRefreshLayout.
        while (v != null && !(v instanceof androidx.viewpager2.widget.ViewPager2 || v instanceof androidx.viewpager.widget.ViewPager
                || v instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        // "down" must reach a refresh layout and every other direction a pager; a mismatch, or no
        // such view, is refused.
        if (v == null || direction.equals("down") != v instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
            throw new IllegalArgumentException("nothing here takes a swipe " + direction);
        }
        // A drag to the left shows the next page, to the right the previous one.
        int step = direction.equals("left") ? 1 : -1;
        if (v instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout) {
            Ui.pull((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) v);
        } else if (v instanceof androidx.viewpager2.widget.ViewPager2) {
            androidx.viewpager2.widget.ViewPager2 pager = (androidx.viewpager2.widget.ViewPager2) v;
            // The index moves by one with smooth scrolling; e.g. from page 2, left goes to 3 and
            // right to 1.
            pager.setCurrentItem(pager.getCurrentItem() + step, true);
        } else {
            androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) v;
            pager.setCurrentItem(pager.getCurrentItem() + step, true);
        }
    }

    private Activity top() {
        // Throws NullPointerException when no screen is open.
        return screens.peek().get();
    }

    /** Runs what the main thread has queued, opens started screens and closes finished ones. */
    private void settle() throws ClassNotFoundException {
        // At most 20 rounds, so screens that keep starting or finishing each other cannot loop
        // forever; each round opens at most one screen.
        for (int round = 0; round < 20; round++) {
            // Checked on both sides of the drain so a toast from the last action is kept before
            // queued work can show another; several toasts within one drain leave only the latest
            // text.
            noteToast();
            shadowOf(Looper.getMainLooper()).idle();
            noteToast();
            if (screens.isEmpty()) {
                return;
            }
            Intent next = null;
            // Every screen's started intents are drained; only the last one with a component is
            // opened and its screen becomes the starter, so earlier launches in the same round are
            // dropped.
            for (ActivityController<? extends Activity> c : screens) {
                Intent started;
                while ((started = shadowOf(c.get()).getNextStartedActivity()) != null) {
                    // Intents without a component are drained but never opened.
                    if (started.getComponent() != null) {
                        next = started;
                        starter = c.get();
                    }
                }
            }
            List<ActivityController<? extends Activity>> done = new ArrayList<>();
            // Finished screens are collected first and removed afterwards, so the deque is not
            // changed while it is iterated.
            for (ActivityController<? extends Activity> c : screens) {
                if (c.get().isFinishing()) {
                    done.add(c);
                }
            }
            for (ActivityController<? extends Activity> c : done) {
                screens.remove(c);
                // A stopped screen was already paused; only one still showing needs the pause.
                if (!stopped.contains(c.get())) {
                    c.pause();
                }
            }
            // The screen on top again restarts; it gets the results of the screens it started,
            // then resumes, as the system does. Then the closed screens stop and go.
            ActivityController<? extends Activity> back = next == null && !screens.isEmpty() && stopped.remove(top()) ? screens.peek() : null;
            if (back != null) {
                back.restart();
            }
            for (ActivityController<? extends Activity> c : done) {
                // Removing the entry lets each finished screen report at most once; a screen
                // recorded without a starter reports nothing.
                Object[] from = starters.remove(c.get());
                if (from != null && from[0] != null) {
                    results.add(new Object[]{from[0], from[1], shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent()});
                }
            }
            // Results for a starter that is still stopped wait for a later round; results for a
            // finishing starter are dropped without delivery.
            for (java.util.Iterator<Object[]> it = results.iterator(); it.hasNext(); ) {
                Object[] r = it.next();
                Activity to = (Activity) r[0];
                if (stopped.contains(to) && !to.isFinishing()) {
                    continue; // until it is on top again
                }
                it.remove();
                if (!to.isFinishing()) {
                    try {
                        // The original intent is passed so the shadow can find the request code it
                        // was started with.
                        shadowOf(to).receiveResult((Intent) r[1], (int) r[2], (Intent) r[3]);
                    } catch (RuntimeException notForResult) {
                        // started without asking for a result
                    }
                }
            }
            if (back != null) {
                // Resumed only after its results, since onActivityResult comes before onResume.
                back.resume();
            }
            for (ActivityController<? extends Activity> c : done) {
                // A closed screen that was stopped only needs destroying; remove also clears its
                // mark.
                if (!stopped.remove(c.get())) {
                    c.stop();
                }
                c.destroy();
            }
            // A pending launch opens after the closings and another round follows; a round with
            // neither a launch nor a closing ends settling.
            if (next != null) {
                open(next);
            } else if (done.isEmpty()) {
                return;
            }
            if (screens.isEmpty()) {
                System.out.println("(the app closed)");
                return;
            }
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // The screen's window first, then the dialogs in shown order; find() searches from the
        // end, so the frontmost window is searched first.
        roots.add(top().getWindow().getDecorView());
        for (Dialog dialog : dialogs()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    /** The dialogs showing over the top screen. */
    private List<Dialog> dialogs() {
        List<Dialog> list = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            android.content.Context c = dialog.getContext();
            // Unwraps context wrappers, a themed one for example, down to the owning activity, so
            // dialogs built on a wrapped context still match the top screen.
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            // Dialogs of screens lower in the stack, and dismissed ones still listed, are left
            // out.
            if (dialog.isShowing() && c == top()) {
                list.add(dialog);
            }
        }
        return list;
    }

    private View find(String key) {
        // 0 when KEY is no id name in the app's package, and then only text is matched.
        int id = top().getResources().getIdentifier(key, "id", top().getPackageName());
        List<View> roots = roots();
        // Pass 1 wants exact text and pass 2 accepts a substring, so an exact "OK" in the screen
        // wins over "OK!" in a dialog; an id match is tried first in each window of both passes.
        for (int exact = 1; exact >= 0; exact--) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View v = id != 0 ? roots.get(i).findViewById(id) : null;
                if (v == null) {
                    v = byText(roots.get(i), key, exact == 1);
                }
                if (v != null) {
                    return v;
                }
            }
        }
        throw new IllegalArgumentException("no view " + key);
    }

    private static View byText(View v, String text, boolean exact) {
        if (v instanceof ViewGroup) {
            // Children are searched last to first, so the later-drawn of overlapping views is
            // found first; a group's own text is checked only after its children.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = byText(((ViewGroup) v).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        // Only shown TextViews, Buttons and EditTexts among them, are matched, on their current
        // text and not their hint.
        String shown = v instanceof TextView && v.isShown() ? ((TextView) v).getText().toString() : null;
        return shown != null && (exact ? shown.equals(text) : shown.contains(text)) ? v : null;
    }

    private void tap(String key) {
        View v = find(key);
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) v).getText();
            // -1 when the view was found by id and its text lacks the key; then no span is
            // clicked.
            int at = text.toString().indexOf(key);
            // Clamping at 0 keeps the query range valid when the key is absent.
            for (ClickableSpan span : text.getSpans(Math.max(0, at), Math.max(0, at) + key.length(), ClickableSpan.class)) {
                // The span must cover the whole key; e.g. a key at 10..15 needs a span starting at
                // most 10 and ending at least 15.
                if (at >= 0 && text.getSpanStart(span) <= at && text.getSpanEnd(span) >= at + key.length()) {
                    span.onClick(v);
                    return;
                }
            }
        }
        // Otherwise the view gets an ordinary press through Ui.press.
        Ui.press(v);
    }

    private void print() {
        // Prints the screen class, its dialogs, then each window's texts with the screen first,
        // then toasts.
        System.out.println("screen: " + top().getClass().getSimpleName());
        for (Dialog dialog : dialogs()) {
            System.out.println("dialog: " + dialog.getClass().getSimpleName());
        }
        for (View root : roots()) {
            texts(root);
        }
        for (String toast : toasts) {
            System.out.println("toast: " + toast);
        }
        toasts.clear();
    }

    /** Keeps the text of a toast shown since the last look, also a reused one given a new text. */
    private void noteToast() {
        // Totals are compared, so a reused toast given new text still counts as new; when several
        // showed since the last check only the latest text is kept.
        if (ShadowToast.shownToastCount() > toastCount) {
            toastCount = ShadowToast.shownToastCount();
            toasts.add(ShadowToast.getTextOfLatestToast());
        }
    }

    private static void texts(View v) {
        // Pages beside a pager's current one lie left or right of the window: not visible.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Skips hidden views and those wholly outside the window horizontally; e.g. in a 1080-wide
        // window, a view starting at x=1080 or one ending at x=0.
        if (!v.isShown() || at[0] >= v.getRootView().getWidth() || at[0] + v.getWidth() <= 0) {
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i));
            }
        } else if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Views without a positive id print with an empty name.
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
            // An empty field prints its hint instead, so empty inputs can still be told apart.
            CharSequence text = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  [" + id + (v.isEnabled() ? "" : ", disabled") + "] " + text);
            }
        }
    }
}
