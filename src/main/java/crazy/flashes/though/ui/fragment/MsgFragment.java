/*
 * Shows the server's push-message list in a pull-to-refresh RecyclerView and opens a tapped
 * message in HtmlActivity. initListeners creates the adapter and the empty view. loadData attaches
 * the refresh and item-click handlers. loadMessages posts a request and fills the adapter with the
 * parsed list. Tapping an item starts a viewed report through markObjectViewed before the page
 * opens. The response and click callbacks use the adapter and empty view, so those must already
 * exist when a response arrives or an item is tapped.
 */
package crazy.flashes.though.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseFragment;
import crazy.flashes.though.beans.MsgBean;
import crazy.flashes.though.beans.MsgStatus;
import crazy.flashes.though.ui.activity.HtmlActivity;
import crazy.flashes.though.ui.adapter.MsgAdapter;

import app.core.HttpClient;
import app.listener.ResultListener;
import app.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created with no data; each loadMessages response replaces its list.
     */
    public MsgAdapter adapter;
    /**
     * Inflated with the RecyclerView as parent only for layout parameters, and not attached. It is
     * shown only when a response has no messages.
     */
    public View emptyView;

    @Override
    public void initViews() {
        // First load of the list. Its response uses the adapter and emptyView fields.
        loadMessages();
    }

    @Override
    public void initListeners() {
        adapter = new MsgAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(adapter);
        emptyView = LayoutInflater.from(activity).inflate(R.layout.fragment_empty, mRecyclerView, false);
    }

    @Override
    public void loadData() {
        // Pull-to-refresh reruns the same request, and both loadMessages callbacks stop the
        // spinner.
        mSwipeRefreshLayout.setOnRefreshListener(this::loadMessages);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Taps that ClickUtils counts as too fast are ignored, so one item is not opened
            // twice.
            if (ClickUtils.isFastClick()) return;
            // Reads the item by position from the adapter field, which is the same adapter the
            // listener was set on.
            MsgBean.ListBean item = MsgFragment.this.adapter.getData().get(position);
            markObjectViewed(item.getId());
            Intent intent = new Intent(activity, HtmlActivity.class);
            intent.putExtra("title", "消息详情");
            // The item's content is sent as the link extra, with a fixed title.
            intent.putExtra("link", item.getContent());
            startActivity(intent);
        });
    }

    public final void loadMessages() {
        // The request body is an empty JSON object, and onStart does nothing.
        HttpClient.post(activity, "https://api.service.example/misc/getPushList", new JSONObject(), new ResultListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int code, JSONObject data, String msg) {
                // Stops the spinner after a pull-to-refresh. The check skips the call when no
                // refresh is showing, as on the first load.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Parses the whole response into MsgBean. A response without a list has no
                // messages, as an empty one.
                MsgBean msgBean = new Gson().fromJson(data.toString(), MsgBean.class);
                // setList replaces earlier items, so a refresh does not append duplicates.
                adapter.setList(msgBean.getList());
                if (msgBean.getList() == null || msgBean.getList().isEmpty()) {
                    adapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the list keeps its previous contents, and only the spinner is reset.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Reports the given id as viewed with type 1. On success it posts a MsgStatus event through
     * EventBus so other screens can react.
     */
    public final void markObjectViewed(int id) {
        // JSONObject.put declares JSONException, hence the catch. With literal keys and int values
        // it is not expected to throw, and the request is sent either way.
        JSONObject body = new JSONObject();
        try {
            body.put("object_id", id);
            body.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(activity, "https://api.service.example/misc/objectView", body, new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(int code, JSONObject data, String msg) {
                // The event carries no data; it only signals that a view was recorded.
                EventBus.getDefault().post(new MsgStatus());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout for this fragment. It must contain the recycler_view and swipeRefreshLayout ids,
        // or binding fails.
        return R.layout.fragment_msg;
    }
}
