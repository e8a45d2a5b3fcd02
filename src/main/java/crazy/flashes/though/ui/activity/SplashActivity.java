/*
 * Launch screen that decides where the user goes next. Until privacy agreement is recorded, it
 * shows the agreement dialog: agreeing requests the phone-state permission and then routes, and
 * refusing closes the screen. Once agreement is recorded, it waits 500 ms and then opens login
 * when no token is stored, the test type screen when no subjects are stored, or the main screen
 * otherwise. The pending route is kept in navigation so that onDestroy can cancel it.
 */
package crazy.flashes.though.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import crazy.flashes.though.R;
import crazy.flashes.though.ui.activity.login.LoginActivity;
import crazy.flashes.though.ui.activity.login.TestTypeActivity;
import crazy.flashes.though.ui.dialog.AgreeDialogFragment;

import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import app.core.AppManager;
import app.push.PushHelper;
import app.util.ActivityUtils;
import app.util.SettingsPrefs;
import app.util.TokenStore;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity implements AgreeDialogFragment.AgreementListener {

    /** The pending route to the next screen, dropped if the splash closes first. */
    public Disposable navigation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.navigationBarDarkIcon(true);
        statusBar.navigationBarColor(R.color.white);
        statusBar.init();
        // The dialog calls back onAgree or onDisagree, and routing waits for that choice.
        if (!SettingsPrefs.getInstance(this).isPrivacyAgreed()) {
            new AgreeDialogFragment().show(getSupportFragmentManager(), "fragment");
        } else {
            navigateAfterDelay(500);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (navigation != null) {
            navigation.dispose();
        }
    }

    @Override
    public void onAgree() {
        requestPermissions();
    }

    @Override
    public void onDisagree() {
        // Refusing closes the splash without routing anywhere.
        finish();
    }

    /**
     * 申请权限
     */
    public final void requestPermissions() {
        PermissionX.init(this).permissions(Manifest.permission.READ_PHONE_STATE).request(new RequestCallback() {
            @Override
            public void onResult(boolean granted, List<String> grantedList, List<String> deniedList) {
                // The stored flag and push setup happen only when the permission is granted, but
                // navigation below runs either way.
                if (granted) {
                    SettingsPrefs.getInstance(SplashActivity.this).setPermissionGranted(true);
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
        // An initial delay of mills, a period of 0 and take(1) give a single tick: with 500, the
        // route runs once, 500 ms after this call. The tick is observed on the main thread, where
        // screens can be started.
        navigation = Observable.interval(mills, 0L, TimeUnit.MILLISECONDS)
                .take(1L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // The token is checked first, so a missing token sends the user to login
                        // even when subjects are stored.
                        if (TextUtils.isEmpty(TokenStore.getString("token"))) {
                            ActivityUtils.startClassActivity(LoginActivity.class);
                        } else if (AppManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll().isEmpty()) {
                            ActivityUtils.startClassActivity(TestTypeActivity.class);
                        } else {
                            ActivityUtils.startClassActivity(MainActivity.class);
                        }
                        // Finishing keeps the back button from returning to the splash.
                        finish();
                    }
                });
    }
}
