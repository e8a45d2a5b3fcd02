/*
 * Shows a pull-to-refresh list of articles fetched from the article-list endpoint. initListeners
 * creates the adapter and the empty-state view, which the response callback of loadArticles relies
 * on. loadData wires up both refresh and item taps. A tap reports the article view in the
 * background and opens the detail screen with the article id. A successful report posts MsgStatus
 * so that other screens can update their unread badge.
 */
package crazy.flashes.though.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseFragment;
import crazy.flashes.though.beans.ArtBean;
import crazy.flashes.though.beans.MsgStatus;
import crazy.flashes.though.ui.activity.MsgDetailsActivity;
import crazy.flashes.though.ui.adapter.ArtAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.core.HttpClient;
import app.listener.ResultListener;

import app.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ArtFragment extends BaseFragment {
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    public ArtAdapter adapter;
    /**
     * Handed to the adapter only when a load returns no articles.
     */
    public View emptyView;


    @Override
    public void initViews() {

        loadArticles();
    }

    private void loadArticles() {

        // The request sends an empty JSON body; the response's data object is parsed as an
        // ArtBean.
        HttpClient.post(activity, "https://api.example/misc/getArticleList", new JSONObject(), new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(int code, JSONObject data, String msg) {
                // Stops the spinner after either the first load or a pull-to-refresh.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                ArtBean artBean = new Gson().fromJson(data.toString(), ArtBean.class);
                // setList replaces the whole list, so a refresh never appends duplicates.
                adapter.setList(artBean.getList());
                // emptyView is handed over only when the returned list is empty or missing.
                if (artBean.getList() == null || artBean.getList().isEmpty()) {
                    adapter.setEmptyView(emptyView);
                }

            }

            @Override
            public void onError(int code, String msg) {
                // On error only the spinner stops; the items already shown stay in place.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void initListeners() {
        // The adapter starts with no data until the first response arrives.
        adapter = new ArtAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(adapter);
        // Inflated against mRecyclerView to get its layout params, but not attached to it; the
        // adapter decides where to show it.
        emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_view, mRecyclerView, false);
    }

    @Override
    public void loadData() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A refresh refetches and replaces the full list.
                loadArticles();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignores a tap that comes too soon after the previous one, so the detail screen
                // is not opened twice.
                if (ClickUtils.isFastClick()){
                    return;
                }
                // The parameter named adapter hides the field, so the qualified field is used to
                // get typed ArtBean.ListBean items.
                ArtBean.ListBean bean = ArtFragment.this.adapter.getData().get(position);

                // The view report runs asynchronously; the detail screen opens without waiting for
                // it.
                sendObjectView(bean.getId());

                Intent intent = new Intent(activity, MsgDetailsActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_art;
    }


    /**
     * Reports an article view as type 2 with the article id. On success it hands a new MsgStatus
     * to EventBus.getDefault(), which is the event type CenterFragment reacts to by reloading unread status.
     */
    private void sendObjectView(String id) {

        JSONObject params = new JSONObject();
        try {
            params.put("object_id", id);
            // Type 2 is sent with every article view report from this screen.
            params.put("type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(activity, "https://api.example/misc/objectView", params, new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(int code, JSONObject data, String msg) {
                // Posted for any response that reaches onResult, whatever its code; a failed
                // request posts nothing.
                EventBus.getDefault().post(new MsgStatus());
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }


}
