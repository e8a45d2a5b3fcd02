package crazy.flashes.though.ui.activity;

import android.widget.TextView;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;

/** Membership: the plans (VipMealAdapter). */
public class VipActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_title;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("会员中心");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
