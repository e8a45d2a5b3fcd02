package app.core;

import android.content.Context;

import data.local.dao.DaoMaster;
import data.local.dao.DaoSession;

/** Holds the local database session. */
public class AppManager {

    private static final AppManager instance = new AppManager();
    private DaoSession daoSession;

    public static AppManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "exam.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
