/*
 * Lists the user's orders and opens a refund form for one of them. The list is fetched from the
 * order service, parsed with Gson into OrderBean items and set on the adapter. A refund button
 * starts OrderRefundActivity for a result, and a success result runs loadData again so the list
 * reflects the change.
 */
package crazy.flashes.though.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.core.HttpClient;
import app.listener.ResultListener;
import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.beans.OrderBean;
import crazy.flashes.though.ui.adapter.OrderAdapter;

/** My orders; a refund button opens the refund form, whose result reloads the list. */
public class OrderPayActivity extends BaseActivity {

    public OrderAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_title;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initListeners() {
        adapter = new OrderAdapter(null);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The clicked order goes in the bean extra, so OrderBean must be Serializable or
        // Parcelable. 10011 is the request code that onActivityResult matches.
        adapter.setOnItemChildClickListener((a, view, position) -> startActivityForResult(
                new Intent(this, OrderRefundActivity.class).putExtra("bean", adapter.getData().get(position)), 10011));
    }

    @Override
    public void loadData() {
        HttpClient.post(this, "https://shop.example/product/getOrderList", new JSONObject(), new ResultListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int code, JSONObject data, String msg) {
                try {
                    // A TypeToken keeps the element type so Gson builds OrderBean objects. If data
                    // has no list array, getJSONArray throws and the shown list is left as it was.
                    List<OrderBean> orders = new Gson().fromJson(data.getJSONArray("list").toString(), new TypeToken<List<OrderBean>>() {
                    }.getType());
                    adapter.setList(orders);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished refund reloads; backing out returns RESULT_CANCELED and leaves the list
        // alone.
        if (requestCode == 10011 && resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }
}
