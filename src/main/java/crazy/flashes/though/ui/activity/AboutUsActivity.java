/*
 * Shows the About screen on the shared title layout. It sets the title, closes on the back arrow,
 * and fills the content with the version name after a fixed label.
 */
package crazy.flashes.though.ui.activity;

import android.widget.TextView;

import app.util.AppUtils;
import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;

/** About: the app's version. */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_title;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_content)).setText("版本 " + AppUtils.getVersionName());
    }
}
