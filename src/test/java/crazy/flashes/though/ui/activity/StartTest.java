/*
 * Checks the first-run path from SplashActivity's consent dialog to LoginActivity, and the rules
 * that enable the login button. It runs under RobolectricTestRunner directly rather than AppTest,
 * so no test server is involved, and Ui.reset runs before each test. Consent is a DialogFragment
 * tagged "fragment". Once consent has been given, a later splash skips the dialog and goes
 * straight on.
 */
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import crazy.flashes.though.R;
import host.Ui;
import crazy.flashes.though.ui.activity.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void start() {
        Ui.reset();
    }

    /**
     * Idles the main looper so the dialog the splash posted has been added, then looks it up by
     * tag. It returns null when the splash shows no dialog.
     */
    private static DialogFragment consent(SplashActivity splash) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("fragment");
    }

    @Test
    public void consentLinksOpenTheAgreementsAndDisagreeClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment dialog = consent(splash);
        TextView text = dialog.requireView().findViewById(R.id.tv_str);
        Spanned spanned = (Spanned) text.getText();
        // getSpans gives no guaranteed order, so the span that starts earlier in the text is taken
        // as the first link. That link must cover 《用户协议》.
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

        // Disagreeing opens a second dialog, tagged agree, through the consent dialog's child
        // fragment manager. Confirming it finishes the splash.
        Ui.click(dialog.requireView().findViewById(R.id.no));
        DialogFragment reminder = (DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("agree");
        Ui.click(reminder.requireView().findViewById(R.id.tv_ok));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeAsksForThePhoneStateAndGoesToLoginEvenWhenDenied() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        Ui.click(consent(splash).requireView().findViewById(R.id.yes));
        // Only the first requested permission is checked. Denying it through
        // onRequestPermissionsResult still sends the splash on to login and finishes it.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("LoginActivity", Ui.screen(Ui.next(splash)));
        assertTrue(splash.isFinishing());
        // Destroying the splash must leave ActivityUtils with no top activity. The next splash
        // then shows no consent dialog, because consent was already given, and starts login
        // directly.
        controller.pause().stop().destroy();
        assertNull(app.util.ActivityUtils.getTopActivity());

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(consent(again));
        assertEquals("LoginActivity", Ui.screen(Ui.next(again)));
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
        // A 10-digit phone keeps the button off even with a 4-digit code. Eleven digits turn it
        // on, and a 3-digit code turns it off again.
        phone.setText("1380013800");
        code.setText("1234");
        assertFalse(button.isEnabled());
        phone.setText("13800138000");
        assertTrue(button.isEnabled());
        code.setText("123");
        assertFalse(button.isEnabled());
        code.setText("1234");
        // With both fields valid, the click still only shows the toast asking to tick the
        // agreements, since nothing was ticked.
        Ui.click(button);
        assertEquals("请阅读并勾选相关协议", ShadowToast.getTextOfLatestToast());
    }
}
