/*
 * Shows one article. The id from the Intent is posted to the article service, and the reply's
 * title, time and content fill one text view.
 */
package crazy.flashes.though.ui.activity;

import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.HttpClient;
import app.listener.ResultListener;
import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;

/** An article (extra "id"): its title, date and text. */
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

    @Override
    public void loadData() {
        JSONObject params = new JSONObject();
        try {
            // The id must be put as a String: getStringExtra returns null otherwise, and put with
            // a null value leaves article_id out.
            params.put("article_id", getIntent().getStringExtra("id"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/misc/getArticleInfo", params, new ResultListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int code, JSONObject data, String msg) {
                ((TextView) findViewById(R.id.tv_content)).setText(data.optString("title") + "\n"
                        + data.optString("create_time") + "\n\n" + data.optString("content"));
            }

            @Override
            public void onError(int code, String msg) {
                // On failure only the message is shown, and the content stays empty.
                showToast(msg);
            }
        });
    }
}
