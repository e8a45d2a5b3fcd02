package crazy.flashes.though.ui.activity;

import android.widget.TextView;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;

/** An article (extra "id"); the code names no endpoint for its text. */
public class MsgDetailsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_title;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("文章详情");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
