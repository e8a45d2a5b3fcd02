package crazy.flashes.though.ui.activity.simulate;

import android.widget.TextView;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;

/** Mock exams. */
public class SimulateActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_title;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("模拟考试");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
