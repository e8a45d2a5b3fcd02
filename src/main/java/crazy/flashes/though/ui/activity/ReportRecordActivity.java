/*
 * Shows study reports for one subject at a time, in pages, under a row of subject tabs built from
 * the subjects stored in the local database. reloadSubjects rebuilds the subject list and tabs,
 * then asks for page 1. Tab clicks, pull to refresh and load more all end in loadReportList, which
 * reads the shared pageCounter and selectedIndex to build its request, and each accepted answer
 * moves pageCounter on to the page the next request will ask for. Because initData reaches
 * loadReportList, the adapter and empty view made in initListeners must exist before initData
 * runs. A Marker posted while the activity is registered, from onStart to onDestroy, rebuilds
 * everything.
 */
package crazy.flashes.though.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.beans.ReportListBean;
import crazy.flashes.though.beans.SubjectBean;
import crazy.flashes.though.beans.SubjectListBean;
import crazy.flashes.though.ui.activity.exam.test.ReportDetailsActivity;
import crazy.flashes.though.ui.activity.login.SubjectActivity;
import crazy.flashes.though.ui.adapter.ReportListAdapter;
import crazy.flashes.though.widget.ScaleTransitionPagerTitleView;

import com.gyf.immersionbar.ImmersionBar;

import app.core.AppManager;
import app.core.HttpClient;
import app.listener.ResultListener;
import app.model.Marker;
import app.util.ActivityUtils;
import app.util.ClickUtils;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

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
 * 学习统计
 */
public class ReportRecordActivity extends BaseActivity {

    @BindView(R.id.ivMenu)
    public ImageView ivMenu;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Subjects from every stored SubjectBean, merged in load order; tab positions and
     * selectedIndex index into this list.
     */
    public List<SubjectListBean> subjects = new ArrayList<>();
    public ReportListAdapter adapter;
    public View emptyView;
    /**
     * Holds the page to request next: reset to 1 on reload, tab change and refresh, and moved on
     * only in onResult.
     */
    public PageCounter pageCounter = new PageCounter();
    /**
     * Position of the current tab in subjects; set back to 0 whenever subjects is rebuilt, so it
     * stays within the new list.
     */
    public int selectedIndex = 0;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.magicIndicator)
    public MagicIndicator magicIndicator;

    /**
     * 分页助手
     */
    public class PageCounter {
        /**
         * 当前页码数
         */
        public int pageNumber = 1;

        /**
         * 是否为第一页
         */
        public boolean isFirstPage() {
            return pageNumber == 1;
        }

        /**
         * 页码+1
         */
        public void nextPage() {
            pageNumber++;
        }

        /**
         * 重置页码
         */
        public void resetPage() {
            pageNumber = 1;
        }
    }


    @Override
    public void initData() {
        reloadSubjects();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_record;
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
    public void initListeners() {
        // Starts with no rows; setList and addData fill it as pages arrive.
        adapter = new ReportListAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Inflated without attaching, so the adapter can place it when a list comes back empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, mRecyclerView, false);
        // When pulled, the spinner moves from -20 px down to the status bar height.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, ImmersionBar.getStatusBarHeight(activity));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_8, R.color.color_8);
    }

    @Override
    public void initView() {
        mTitle.setText("学习报告");
    }

    @Override
    public void loadData() {
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load more may fire even when page 1 does not fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        // Load more reuses loadReportList, which asks for whatever page onResult last moved
        // pageCounter to, e.g. page 2 right after page 1 was shown.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadReportList);
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshList);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // A second tap within the fast-click window is ignored, so one row does not open two
            // detail screens.
            if (ClickUtils.isFastClick()) {
                return;
            }
            ReportListBean.ListBean listBean = adapter.getData().get(position);
            Intent intent = new Intent(activity, ReportDetailsActivity.class);
            intent.putExtra("id", listBean.getId());
            intent.putExtra("name", listBean.getLine_one());
            // The row's own subject, which is the selected tab's only once that tab's page 1 has
            // arrived.
            intent.putExtra("subject_id", listBean.getSubject_id());
            startActivity(intent);
        });
    }

    /**
     * 加载学习报告列表
     */
    public final void loadReportList() {
        // With no stored subjects there is nothing to ask for: the list shows its empty view.
        if (subjects.isEmpty()) {
            // Stops any pull-to-refresh spinner, since this path sends no request and no callback
            // will stop it.
            mSwipeRefreshLayout.setRefreshing(false);
            // Clears rows left from an earlier subject list before the empty view is shown.
            adapter.setList(null);
            adapter.setEmptyView(emptyView);
            return;
        }
        // The page and tab this request is for; an answer that comes after another tab or page 1
        // was asked for is dropped.
        final int page = pageCounter.pageNumber, index = selectedIndex;
        JSONObject params = new JSONObject();
        try {
            // selectedIndex is either 0 after reloadSubjects or a tapped tab's position, so it is
            // within subjects here.
            params.put("subject_id", subjects.get(selectedIndex).getId());
            params.put("page", pageCounter.pageNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://exam-api.example/exam/studyReportList", params, new ResultListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(int resultCode, String msg) {
                // Any failure stops the spinner, turns load more back on after a refresh disabled
                // it, and puts the load-more footer into its failed state.
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResult(int resultCode, JSONObject data, String msg) {
                // Example: page 2 of tab 0 is in flight when tab 1 is tapped; selectedIndex
                // becomes 1 and the page resets to 1, so the late page-2 answer has index 0 and is
                // dropped without touching the list or the counter.
                if (page != pageCounter.pageNumber || index != selectedIndex) {
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(false);
                // refreshList turned load more off; it comes back once a current answer lands.
                adapter.getLoadMoreModule().setEnableLoadMore(true);
                ReportListBean bean = new Gson().fromJson(data.toString(), ReportListBean.class);
                // pageCounter still equals page here, so this tests whether the answer is page 1.
                if (pageCounter.isFirstPage()) {
                    // Page 1 replaces all rows, so a refresh or tab switch never appends to the
                    // old list.
                    adapter.setList(bean.getList());
                    if (bean.getList().isEmpty()) {
                        adapter.setEmptyView(emptyView);
                    }
                } else {
                    if (!bean.getList().isEmpty()) {
                        // Later pages are appended, and load more is allowed to fire again.
                        adapter.addData(bean.getList());
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        // An empty later page means there are no more reports, so the footer goes
                        // to its end state.
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
                // Runs after every accepted answer, empty or not: after page 1 the counter is 2,
                // the page the next load more requests.
                pageCounter.nextPage();
            }
        });
    }

    /**
     * 重新加载科目
     */
    public final void reloadSubjects() {
        // Page, subjects and selectedIndex are reset before the tabs are built and the list is
        // loaded, because both steps read them.
        pageCounter.resetPage();
        subjects.clear();
        selectedIndex = 0;
        // Each stored SubjectBean holds its own list of subjects; all of them are merged into one
        // tab list.
        for (SubjectBean subjectBean : AppManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll()) {
            subjects.addAll(subjectBean.getSubject_list());
        }
        setupTabs();
        // navigator is null before the first setupTabs, so setupTabs must come first;
        // handlePageSelected then moves the indicator back to the first tab.
        navigator.notifyDataSetChanged();
        pagerHelper.handlePageSelected(selectedIndex);
        loadReportList();
    }

    /**
     * Replaced by a new instance on each setupTabs call.
     */
    public CommonNavigator navigator;
    /**
     * Kept across reloads and attached again to the indicator each time the tabs are rebuilt.
     */
    public FragmentContainerHelper pagerHelper = new FragmentContainerHelper();

    /**
     * 设置指示器
     */
    public final void setupTabs() {
        navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return subjects == null ? 0 : subjects.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Fixed-size line under the selected title: 20 dp wide and 3 dp tall, with 3 dp
                // rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getColorById(R.color.report_status_night));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(subjects.get(index).getName());
                titleView.setTextSize(18);
                // Normal and selected use the same color, so text color does not mark the selected
                // tab.
                titleView.setNormalColor(getColorById(R.color.textLightGray));
                titleView.setSelectedColor(getColorById(R.color.textLightGray));
                titleView.setOnClickListener(v -> {
                    // selectedIndex and the page are set before loadReportList reads them, which
                    // also makes any answer still in flight for the old tab stale.
                    pagerHelper.handlePageSelected(index);
                    selectedIndex = index;
                    pageCounter.resetPage();
                    loadReportList();
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        pagerHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * 列表下拉刷新
     */
    public final void refreshList() {
        // Load more stays off while page 1 reloads, so it cannot request a later page in the
        // meantime; onResult or onError turns it back on.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        pageCounter.resetPage();
        loadReportList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity comes back to the foreground, and EventBus throws if
        // the same subscriber registers twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 收到事件时重新加载科目
     */
    @Subscribe
    public void onEventMainThread(Marker marker) {
        // Any posted Marker rebuilds the tabs from the database and reloads page 1 of the first
        // subject.
        reloadSubjects();
    }

    @OnClick({R.id.ivBack, R.id.ivMenu})
    public void onViewClicked(View view) {
        // ivBack closes this screen; ivMenu opens the subject screen on top of it.
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivMenu:
                ActivityUtils.startClassActivity(SubjectActivity.class);
                break;
        }
    }
}
