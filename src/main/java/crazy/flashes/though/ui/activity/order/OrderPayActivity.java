package crazy.flashes.though.ui.activity.order;

import android.widget.TextView;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;

/** My orders. */
public class OrderPayActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_title;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
