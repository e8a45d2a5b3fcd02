package crazy.flashes.though;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.kongzue.dialogx.DialogX;

import app.core.AppManager;
import app.util.AppUtils;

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
    }
}
