package crazy.flashes.though.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import crazy.flashes.though.R;
import crazy.flashes.though.ui.activity.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Clicks and lets the main thread run, as ButterKnife's click debouncing needs. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DialogFragment consent(SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("fragment");
    }

    /** Waits out the splash delay (a timer off the main thread) and runs what it posted. */
    private static Intent nextScreen(SplashActivity splash) throws InterruptedException {
        ShadowActivity shadow = shadowOf(splash);
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadow.getNextStartedActivity();
            // The permission request itself is an intent without a component.
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void consentLinksOpenTheAgreementsAndDisagreeClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment dialog = consent(splash);
        TextView text = dialog.requireView().findViewById(R.id.tv_str);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        ClickableSpan first = spanned.getSpanStart(links[0]) < spanned.getSpanStart(links[1]) ? links[0] : links[1];
        assertEquals("《用户协议》", spanned.subSequence(spanned.getSpanStart(first), spanned.getSpanEnd(first)).toString());
        first.onClick(text);
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, page).setup().get();
        assertEquals("用户协议", ((TextView) html.findViewById(R.id.tv_title)).getText().toString());

        click(dialog.requireView().findViewById(R.id.no));
        DialogFragment reminder = (DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("agree");
        click(reminder.requireView().findViewById(R.id.tv_ok));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeAsksForThePhoneStateAndGoesToLoginEvenWhenDenied() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        click(consent(splash).requireView().findViewById(R.id.yes));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Intent next = nextScreen(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(consent(again));
        assertEquals(LoginActivity.class.getName(), nextScreen(again).getComponent().getClassName());
    }

    @Test
    public void loginIsEnabledByAPhoneAndACodeAndNeedsTheAgreementTicked() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_phone);
        EditText code = login.findViewById(R.id.et_code);
        TextView button = login.findViewById(R.id.superLogin);
        assertNotNull(login.findViewById(R.id.tv_get_code));
        assertNotNull(login.findViewById(R.id.tv_wechat));
        assertFalse(button.isEnabled());
        phone.setText("1380013800");
        code.setText("1234");
        assertFalse(button.isEnabled());
        phone.setText("13800138000");
        assertTrue(button.isEnabled());
        code.setText("123");
        assertFalse(button.isEnabled());
        code.setText("1234");
        click(button);
        assertEquals("请阅读并勾选相关协议", ShadowToast.getTextOfLatestToast());
    }
}
