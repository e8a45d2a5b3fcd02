/*
 * Shows the user's collected questions for one subject at a time. reloadSubjects gathers the
 * subject lists of every SubjectBean stored in the local DAO session into subjectList, selects the
 * first tab, refreshes the navigator and fetches that subject's collection. Tapping a tab changes
 * subjectIndex and fetches again, and pull-to-refresh and onRestart fetch again too. A Marker
 * event on the EventBus runs a full reload. The fetched list fills CollectAdapter, and tapping a
 * row opens ParsExamActivity with that single item. subjectList and subjectIndex are shared by the
 * navigator adapter, the tab click handlers and requestCollectList.
 */
package crazy.flashes.though.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.beans.DailyBean;
import crazy.flashes.though.beans.ParseType;
import crazy.flashes.though.beans.SubjectBean;
import crazy.flashes.though.beans.SubjectListBean;
import crazy.flashes.though.ui.activity.exam.parse.ParsExamActivity;
import crazy.flashes.though.ui.activity.login.SubjectActivity;
import crazy.flashes.though.ui.adapter.CollectAdapter;
import crazy.flashes.though.utils.CommItemDecoration;
import crazy.flashes.though.widget.ScaleTransitionPagerTitleView;

import com.gyf.immersionbar.ImmersionBar;

import app.core.AppManager;
import app.core.HttpClient;
import app.listener.ResultListener;
import app.model.Marker;
import app.util.ActivityUtils;
import app.util.DensityUtils;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏
 */
public class CollectActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    public TextView mTitle;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.magicIndicator)
    public MagicIndicator magicIndicator;

    /**
     * Inflated in initListeners against the RecyclerView but not attached to it (the false
     * argument), then given to the adapter each time the list comes back empty.
     */
    public View emptyView;

    /**
     * Every subject from all stored SubjectBean rows, in load order; tab positions index straight
     * into this list.
     */
    public List<SubjectListBean> subjectList = new ArrayList<>();

    /**
     * Position in subjectList of the selected tab, which requestCollectList reads to pick the
     * subject id; reloadSubjects resets it to 0 and a tab click sets it.
     */
    public int subjectIndex = 0;

    public CollectAdapter adapter;

    public CommonNavigator navigator;

    /**
     * Moves the indicator to a chosen position; it only takes effect after initMagicIndicator
     * attaches it to magicIndicator.
     */
    public FragmentContainerHelper pageHelper = new FragmentContainerHelper();

    @Override
    public int getLayoutId() {
        return R.layout.collect_activity;
    }

    /**
     * 我的收藏接口
     */
    public final void requestCollectList() {
        // With no stored subjects there is nothing to ask for: the list shows its empty view.
        if (subjectList.isEmpty()) {
            mSwipeRefreshLayout.setRefreshing(false);
            adapter.setList(null);
            adapter.setEmptyView(emptyView);
            return;
        }
        // The body is {"subject_id": id of the selected subject}; if put throws, the error is only
        // printed and the request is still sent without the id.
        JSONObject params = new JSONObject();
        try {
            params.put("subject_id", subjectList.get(subjectIndex).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // onError and onResult both stop the refresh spinner, but only onResult touches the list,
        // so a failed request leaves the previous rows on screen.
        HttpClient.post(this, "https://api.example/exam/collectList", params, new ResultListener() {
            @Override
            public void onError(int errorCode, String message) {
               mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResult(int code, JSONObject object, String message) {
                mSwipeRefreshLayout.setRefreshing(false);
                // The whole response object is parsed as a DailyBean, and its list replaces the
                // adapter's rows.
                DailyBean dailyBean = new Gson().fromJson(object.toString(), DailyBean.class);
                adapter.setList(dailyBean.getList());
                if (dailyBean.getList().isEmpty()) {
                    adapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * One handler for both toolbar views, chosen by view id; CollectActivity_ViewBinding routes
     * the clicks here.
     */
    @OnClick({R.id.mBack,R.id.mSubject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.mSubject:
                ActivityUtils.startClassActivity(SubjectActivity.class);
                break;
        }
    }

    @Override
    public void initData() {
        reloadSubjects();
    }

    @Override
    public void initStatusBar() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.titleBar(R.id.toolbar);
        statusBar.statusBarDarkFont(true);
        statusBar.navigationBarDarkIcon(true);
        statusBar.navigationBarColor(R.color.white);
        statusBar.init();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the screen becomes visible, and EventBus throws if the same
        // subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only here, so Marker events still reach the screen while it is
        // stopped in the background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back from a question, whose collect icon may have been turned off there.
        requestCollectList();
    }

    /**
     * Any Marker posted on the default bus rebuilds the subject tabs from local storage and
     * fetches the collection again.
     */
    @Subscribe
    public void onEventMainThread(Marker message) {
         reloadSubjects();
    }

    @Override
    public void initListeners() {
        // The navigator must exist before reloadSubjects runs, because reloadSubjects calls
        // navigator.notifyDataSetChanged().
        initMagicIndicator();

        // The adapter starts with no rows; the first data arrives through requestCollectList.
        adapter = new CollectAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        // Draws a 1dp divider in the line colour between rows of the vertical list.
        mRecyclerView.addItemDecoration(new CommItemDecoration(this, LinearLayout.VERTICAL, getColorById(R.color.line_color), DensityUtils.dpToPx(1f)));

        emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, mRecyclerView, false);
    }

    @Override
    public void initView() {
        mTitle.setText("我的收藏");
    }

    @Override
    public void loadData() {
        // Pull-to-refresh fetches only the current subject again; it does not reload the subject
        // list.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestCollectList();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row is read from the activity's adapter field, because the callback's own
                // adapter parameter has the same name and shadows it.
                DailyBean.ListBean listBean = CollectActivity.this.adapter.getData().get(position);
                ArrayList<Object> objects = new ArrayList<>();
                // A null user_answer is replaced with an empty string before the item is passed
                // on. This changes the bean held in the adapter's data.
                if(listBean.getSource_data().getUser_answer() == null) {
                    listBean.getSource_data().setUser_answer("");
                }
                // The item goes in a one-element list under "bean", with the parse type under
                // "enum".
                objects.add(listBean);
                ParseType exam = ParseType.COLLECT_EXAM;
                // COLLECT_EXAM is an enum constant, so this name is set on the shared constant
                // itself.
                exam.setName("我的收藏");
                Intent intent = new Intent(activity, ParsExamActivity.class);
                intent.putExtra("bean", objects);
                intent.putExtra("enum", exam);
                startActivity(intent);
            }
        });
    }

    /**
     * 刷新科目数据
     */
    public final void reloadSubjects() {
        // Clearing first means repeated reloads do not stack up tabs. The index goes back to 0
        // because the old position may not exist in the new list. For example, two stored
        // SubjectBeans with 3 and 2 subjects give 5 tabs, at positions 0 to 4.
        subjectList.clear();
        subjectIndex = 0;
        for (SubjectBean item : AppManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll()) {
            subjectList.addAll(item.getSubject_list());
        }
        // The navigator rebuilds its titles from getCount, and pageHelper then moves the indicator
        // to position 0 so that it matches subjectIndex.
        navigator.notifyDataSetChanged();
        pageHelper.handlePageSelected(subjectIndex);
        requestCollectList();
    }


    /**
     * 初始化分类导航器
     */
    public final void initMagicIndicator() {
        navigator = new CommonNavigator(this);

        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return subjectList == null ? 0 : subjectList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getColorById(R.color.common));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                // The tab title is the name of the subject at the same position in subjectList.
                titleView.setText(subjectList.get(index).getName());
                titleView.setTextSize(18f);
                titleView.setNormalColor(getColorById(R.color.tab_unselect_color));
                titleView.setSelectedColor(getColorById(R.color.tab_unselect_color));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab click moves the indicator, stores the position for
                        // requestCollectList and fetches that subject's collection.
                        pageHelper.handlePageSelected(index);
                        subjectIndex = index;
                        requestCollectList();
                    }
                });
                return titleView;
            }

        });

        magicIndicator.setNavigator(navigator);
        // Attaching the helper after setNavigator lets handlePageSelected calls scroll and
        // highlight this indicator.
        pageHelper.attachMagicIndicator(magicIndicator);
    }
}
