/*
 * Covers phone-code login, WeChat login with phone binding, and the exam-type and subject screens,
 * each run under Robolectric against a StubServer started for every test. start resets Ui, points
 * the api.base system property at the stub and registers this object on the default EventBus so
 * that onMarker counts Marker events; stop undoes both. fillIn requests a code and types the one
 * the stub recorded. chooseFromTestType walks the exam-type list into SubjectActivity, and stored
 * reads subjects back from the local DAO. The tests share app-wide state such as TokenStore and
 * the DAO, so several steps clear it to act as a new device or a logged-out user.
 */
package crazy.flashes.though.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.core.AppManager;
import app.model.Marker;
import app.util.SettingsPrefs;
import app.util.TokenStore;
import crazy.flashes.though.R;
import crazy.flashes.though.beans.SubjectBean;
import crazy.flashes.though.ui.activity.SplashActivity;
import host.HostRun;
import host.Ui;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * An 11-digit number that passes the phone check, unlike the 7-digit "1380013" rejected in the
     * first test. server.codeFor looks up issued codes by this number.
     */
    private static final String PHONE = "13800138000";
    private StubServer server;
    /**
     * Counts Marker events posted while a test runs. The subject test expects one per saved
     * subject change.
     */
    private final List<Marker> markers = new ArrayList<>();

    @Subscribe
    public void onMarker(Marker marker) {
        markers.add(marker);
    }

    @Before
    public void start() throws Exception {
        // The api.base property is set before any test builds a screen, so requests made by those
        // screens reach this test's stub.
        Ui.reset();
        server = StubServer.start();
        System.setProperty("api.base", server.baseUrl());
        EventBus.getDefault().register(this);
    }

    @After
    public void stop() {
        // The default EventBus outlives each test, so this instance is unregistered to stop it
        // from counting Markers posted by later tests.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Asks for a code on the phone field of a login screen and types what the server texted. */
    private void fillIn(android.app.Activity screen) {
        ((TextView) screen.findViewById(R.id.et_phone)).setText(PHONE);
        Ui.click(screen.findViewById(R.id.tv_get_code));
        // The code is read only once the stub has recorded one for PHONE, because the request
        // started by the click completes later.
        assertTrue(Ui.await(() -> server.codeFor(PHONE) != null));
        ((TextView) screen.findViewById(R.id.et_code)).setText(server.codeFor(PHONE));
        // iv_check is tapped after the fields are filled; every login in these tests passes
        // through it before superLogin.
        Ui.click(screen.findViewById(R.id.iv_check));
    }

    private List<SubjectBean> stored() {
        // Loads every SubjectBean in the DAO. Each bean is an exam whose chosen subjects are in
        // getSubject_list, so a size of 1 with a list of 2 means one exam holding two subjects.
        return AppManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll();
    }

    /** A new user picks exam 2 and keeps two of its subjects, from the exam-type screen on. */
    private SubjectActivity chooseFromTestType() {
        TestTypeActivity types = Robolectric.buildActivity(TestTypeActivity.class).setup().get();
        // Three exam types are expected. After layout, row 1 is tapped, and the intent must carry
        // that adapter position as the "index" extra.
        assertTrue(Ui.await(() -> types.adapter.getData().size() == 3));
        types.mRecyclerView.measure(0, 0);
        types.mRecyclerView.layout(0, 0, 1000, 1000);
        Ui.click(types.mRecyclerView.getChildAt(1));
        Intent intent = Ui.next(types);
        assertEquals("SubjectActivity", Ui.screen(intent));
        assertEquals(1, intent.getIntExtra("index", -1));
        return Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
    }

    @Test
    public void getCodeChecksThePhoneCountsDownAndResetsOnError() {
        // The 7-digit number is rejected with a toast. The full number then gets a code from the
        // stub, disables tv_get_code and shows a countdown label ending in "s".
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText("1380013");
        Ui.click(login.findViewById(R.id.tv_get_code));
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());

        ((TextView) login.findViewById(R.id.et_phone)).setText(PHONE);
        Ui.click(login.findViewById(R.id.tv_get_code));
        assertTrue(Ui.await(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast())));
        assertNotNull(server.codeFor(PHONE));
        assertFalse(login.findViewById(R.id.tv_get_code).isEnabled());
        assertTrue(text(login, R.id.tv_get_code).endsWith("s"));

        // This screen is built while the stub still runs, and only its code request meets the
        // stopped stub. The failure must re-enable the button and restore the "获取验证码" label.
        LoginActivity offline = Robolectric.buildActivity(LoginActivity.class).setup().get();
        server.stop();
        ((TextView) offline.findViewById(R.id.et_phone)).setText(PHONE);
        Ui.click(offline.findViewById(R.id.tv_get_code));
        assertTrue(Ui.await(() -> offline.findViewById(R.id.tv_get_code).isEnabled()));
        assertEquals("获取验证码", text(offline, R.id.tv_get_code));
    }

    @Test
    public void loginSendsANewUserToTheExamTypeAndAKnownOneHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fillIn(login);
        ((TextView) login.findViewById(R.id.et_code)).setText("99999");
        Ui.click(login.findViewById(R.id.superLogin));
        assertTrue(Ui.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));

        ((TextView) login.findViewById(R.id.et_code)).setText(server.codeFor(PHONE));
        Ui.click(login.findViewById(R.id.superLogin));
        assertEquals("TestTypeActivity", Ui.screen(Ui.next(login)));
        Ui.click(chooseFromTestType().superSubmit);
        assertTrue(Ui.await(() -> stored().size() == 1));

        // the same user on a new phone: nothing stored yet
        AppManager.getInstance().getDaoSession().getSubjectBeanDao().deleteAll();
        TokenStore.putString("token", "");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fillIn(again);
        Ui.click(again.findViewById(R.id.superLogin));
        assertEquals("MainActivity", Ui.screen(Ui.next(again)));
        assertTrue(Ui.await(() -> !stored().isEmpty()));
        assertEquals(Long.valueOf(2), stored().get(0).getId());
        assertEquals(3, stored().get(0).getSubject_list().size());

        Ui.reset();
        // After a fresh Ui.reset and with privacy agreed, the splash screen must route this
        // logged-in user to MainActivity.
        SettingsPrefs.getInstance(again).setPrivacyAgreed(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("MainActivity", Ui.screen(Ui.next(splash)));
    }

    @Test
    public void tapsMoveSubjectsOneAlwaysStaysAndSavingNeedsALogin() {
        SubjectActivity subjects = chooseFromTestType();
        assertEquals(3, subjects.selectedAdapter.getData().size());
        subjects.mRecyclerView.measure(0, 0);
        subjects.mRecyclerView.layout(0, 0, 1000, 1000);
        // Starting from three selected subjects, two taps on row 0 move two out. The third tap is
        // refused with the "至少保留一个科目" toast, leaving one selected and two in addAdapter.
        Ui.click(subjects.mRecyclerView.getChildAt(0));
        Ui.click(subjects.mRecyclerView.getChildAt(0));
        Ui.click(subjects.mRecyclerView.getChildAt(0));
        assertEquals("至少保留一个科目", ShadowToast.getTextOfLatestToast());
        assertEquals(1, subjects.selectedAdapter.getData().size());
        assertEquals(2, subjects.addAdapter.getData().size());
        // With an empty token, submit shows the "请先登录" toast instead of saving.
        TokenStore.putString("token", "");
        Ui.click(subjects.superSubmit);
        assertTrue(Ui.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));

        // opened on its own with no subjects stored, there is none to keep
        SubjectActivity none = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        // The screen is built without an intent; submitting must not finish it.
        Ui.click(none.superSubmit);
        assertFalse(none.isFinishing());
    }

    @Test
    public void subjectsSavedReplaceTheLocalOnesAndShowWhenOpenedAgain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fillIn(login);
        Ui.click(login.findViewById(R.id.superLogin));
        Ui.next(login);
        SubjectActivity subjects = chooseFromTestType();
        subjects.mAddRecyclerView.measure(0, 0);
        subjects.mRecyclerView.measure(0, 0);
        subjects.mRecyclerView.layout(0, 0, 1000, 1000);
        // Tapping row 1 of the selected list moves one subject out, so two are saved. Saving posts
        // exactly one Marker and goes to MainActivity.
        Ui.click(subjects.mRecyclerView.getChildAt(1));
        Ui.click(subjects.superSubmit);
        assertEquals("MainActivity", Ui.screen(Ui.next(subjects)));
        assertEquals(1, markers.size());
        assertEquals(1, stored().size());
        assertEquals(2, stored().get(0).getSubject_list().size());

        TestTypeActivity types = Robolectric.buildActivity(TestTypeActivity.class).setup().get();
        assertTrue(Ui.await(() -> types.adapter.getData().size() == 3));
        // The exam-type list marks position 1 as selected, the exam chosen earlier, and leaves
        // position 0 unselected.
        assertTrue(types.adapter.getData().get(1).isSelect());
        assertFalse(types.adapter.getData().get(0).isSelect());

        SubjectActivity later = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        // Built without an intent, the subject screen rebuilds from the store: two subjects
        // selected and subject 202 offered. Adding 202 and saving posts a second Marker, stores
        // three subjects and finishes the screen.
        assertTrue(Ui.await(() -> later.addAdapter.getData().size() == 1));
        assertEquals(2, later.selectedAdapter.getData().size());
        assertEquals(202, later.addAdapter.getData().get(0).getId());
        later.mAddRecyclerView.measure(0, 0);
        later.mAddRecyclerView.layout(0, 0, 1000, 1000);
        Ui.click(later.mAddRecyclerView.getChildAt(0));
        Ui.click(later.superSubmit);
        assertTrue(Ui.await(() -> markers.size() == 2));
        assertEquals(3, stored().get(0).getSubject_list().size());
        assertTrue(later.isFinishing());
    }

    @Test
    public void weChatLoginBindsANewWeChatUserToAPhone() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // iv_check is tapped before tv_wechat. The reply is then fed by building WXEntryActivity
        // with a SendAuth response whose code is "auth-1".
        Ui.click(login.findViewById(R.id.iv_check));
        Ui.click(login.findViewById(R.id.tv_wechat));
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "auth-1";
        Robolectric.buildActivity(crazy.flashes.though.wxapi.WXEntryActivity.class,
                HostRun.wechatAnswer("WXEntryActivity", ConstantsAPI.COMMAND_SENDAUTH, auth)).setup();
        // The stub does not yet know this WeChat account, so login goes to BindPhoneActivity.
        // Binding a phone through the same code flow leads to TestTypeActivity.
        Intent bind = Ui.next(login);
        assertEquals("BindPhoneActivity", Ui.screen(bind));
        BindPhoneActivity binding = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        fillIn(binding);
        Ui.click(binding.findViewById(R.id.superLogin));
        assertEquals("TestTypeActivity", Ui.screen(Ui.next(binding)));

        Ui.reset();
        // After Ui.reset, the same auth code now belongs to a bound account, so the new login
        // screen goes on to TestTypeActivity and finishes itself.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Robolectric.buildActivity(crazy.flashes.though.wxapi.WXEntryActivity.class,
                HostRun.wechatAnswer("WXEntryActivity", ConstantsAPI.COMMAND_SENDAUTH, auth)).setup();
        assertEquals("TestTypeActivity", Ui.screen(Ui.next(again)));
        assertTrue(Ui.await(again::isFinishing));
    }
}
