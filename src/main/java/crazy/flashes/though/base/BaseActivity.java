package crazy.flashes.though.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;

import app.util.TokenStore;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import crazy.flashes.though.R;

/**
 * Screens: the layout of getLayoutId, bound views, then initStatusBar, initView, initListeners,
 * initData and loadData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Activity activity;
    public Activity mActivity;
    public Unbinder unbinder;
    public ProgressDialog waitDialog;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = mActivity = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initStatusBar();
        initView();
        initListeners();
        initData();
        loadData();
    }

    public void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
    }

    public void initView() {
    }

    public void initListeners() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showWaitDialog() {
        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
            waitDialog.setMessage("加载中...");
            waitDialog.setCancelable(false);
        }
        if (!isFinishing() && !waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    public void hideWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    public int getColorById(@ColorRes int id) {
        return ContextCompat.getColor(this, id);
    }

    public int getResColor(@ColorRes int id) {
        return ContextCompat.getColor(this, id);
    }

    public String getToken() {
        return TokenStore.getString("token");
    }

    @Override
    protected void onDestroy() {
        hideWaitDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
