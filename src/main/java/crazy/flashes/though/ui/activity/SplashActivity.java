package crazy.flashes.though.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import crazy.flashes.though.ui.activity.login.LoginActivity;
import crazy.flashes.though.ui.activity.login.TestTypeActivity;
import crazy.flashes.though.ui.dialog.AgreeDialogFragment;

import d.e.a.g_2;
import d.j.a.b_2;
import d.j.a.c.d_2;

import app.base.core.common.AppManager;
import app.push.PushHelper;
import app.base.core.util.ActivityUtils;
import app.base.core.util.PrivacyHelper;
import app.base.core.util.TokenStore;

import f.a.i.c_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Entry screen: first asks for privacy consent, then routes by stored token and subject data.
 */
public class SplashActivity extends AppCompatActivity implements AgreeDialogFragment.AgreeCallback {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        g_2 statusBar = g_2.q0(this);
        statusBar.M(true);
        statusBar.K(2131034523);
        statusBar.C();
        // Until consent is stored, no routing happens; the dialog callbacks decide whether the app
        // continues or closes.
        if (!PrivacyHelper.getInstance(this).isAgreed()) {
            new AgreeDialogFragment().show(getSupportFragmentManager(), "fragment");
        } else {
            navigateAfterDelay(500);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAgreeAccepted() {
        requestPermissions();
    }

    @Override
    public void onAgreeRejected() {
        finish();
    }

    /**
     * 申请权限
     */
    public final void requestPermissions() {
        b_2.a(this).b(Manifest.permission.READ_PHONE_STATE).d(new d_2() {
            @Override
            public void a(boolean granted, List<String> grantedList, List<String> deniedList) {
                // Denying the permission still continues to the next screen; only push setup and
                // the stored grant flag depend on it.
                if (granted) {
                    PrivacyHelper.getInstance(SplashActivity.this).setPermissionGranted(true);
                    PushHelper.initUmeng(SplashActivity.this);
                }
                navigateAfterDelay(500);
            }
        });
    }

    /**
     * 执行页面跳转
     */
    public final void navigateAfterDelay(int mills) {
        // One tick after the delay is observed on the main thread, because starting an activity
        // and calling finish must run there.
        f.a.b_2.c(mills, 0L, TimeUnit.MILLISECONDS)
                .k(1L)
                .j(f.a.l.a_2.b())
                .e(f.a.f.b.a_2.a())
                .g(new c_2<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // No token means login; a token with no subjects means picking an exam
                        // type; otherwise the main screen opens.
                        if (TextUtils.isEmpty(TokenStore.get("token"))) {
                            ActivityUtils.startActivity(LoginActivity.class);
                        } else if (AppManager.getInstance().getData().getSubjectData()
                                .getSubjectList().isEmpty()) {
                            ActivityUtils.startActivity(TestTypeActivity.class);
                        } else {
                            ActivityUtils.startActivity(MainActivity.class);
                        }
                        // The splash closes after routing so that Back does not return to it.
                        finish();
                    }
                });
    }
}
