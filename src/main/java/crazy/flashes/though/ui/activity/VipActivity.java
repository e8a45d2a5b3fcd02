/*
 * Lists membership plans. The adapter is set up on the recycler first; the plan list is then
 * fetched, parsed with Gson into VipBean and handed to the adapter.
 */
package crazy.flashes.though.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.HttpClient;
import app.listener.ResultListener;
import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.beans.VipBean;
import crazy.flashes.though.ui.adapter.VipMealAdapter;

/** Membership: the plans (VipMealAdapter). */
public class VipActivity extends BaseActivity {

    public VipMealAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_title;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("会员中心");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initListeners() {
        // The adapter starts with no items and is filled only when the reply arrives, so it must
        // exist before loadData's callback runs.
        adapter = new VipMealAdapter(null);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        JSONObject params = new JSONObject();
        try {
            // The type extra picks which plans to request; 0 is sent when the Intent has none.
            params.put("type", getIntent().getIntExtra("type", 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.quizbank.example/product/getVipList", params, new ResultListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int code, JSONObject data, String msg) {
                // The whole data object is parsed, so its list key lands in VipBean.list; a reply
                // without that key gives a null list.
                adapter.setList(new Gson().fromJson(data.toString(), VipBean.class).getList());
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the list stays empty, and only a toast is shown.
                showToast(msg);
            }
        });
    }
}
