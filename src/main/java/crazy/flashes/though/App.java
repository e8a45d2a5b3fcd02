package crazy.flashes.though;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.kongzue.dialogx.DialogX;

import app.core.AppManager;
import app.util.AppUtils;
import app.util.SettingsPrefs;
import common.app.core.sdk.init.SdkInitializer;

public class App extends Application {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static Context getAppContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        AppUtils.init(this);
        AppManager.getInstance().init(this);
        DialogX.init(this);
        // The SDKs start here once the user has agreed; the first agreement starts them itself.
        if (SettingsPrefs.getInstance(this).isPrivacyAgreed()) {
            SdkInitializer.init(this);
        }
    }
}
