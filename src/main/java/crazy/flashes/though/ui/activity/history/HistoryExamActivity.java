/*
 * Shows exam papers for one subject at a time. Subjects come from the local DAO store and appear
 * as tabs in a MagicIndicator, and the selected tab's id is posted to listUrl to fetch that
 * subject's papers. loadSubjects rebuilds the tabs and resets the selection, then calls
 * loadExamList. Every other path also refreshes through loadExamList: a tab tap, pull to refresh,
 * both events and an OK result. Each fetched paper is marked done when a stored DailyBean carries
 * its id as sign and progressType as exam type. Tapping a paper opens hintScreen for a result.
 */
package crazy.flashes.though.ui.activity.history;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.beans.DailyBean;
import crazy.flashes.though.beans.HistoryExamBean;
import crazy.flashes.though.beans.SubjectBean;
import crazy.flashes.though.beans.SubjectListBean;
import crazy.flashes.though.eventbean.WeiXin;
import crazy.flashes.though.ui.activity.login.SubjectActivity;
import crazy.flashes.though.ui.adapter.HistoryExamAdapter;
import crazy.flashes.though.widget.ScaleTransitionPagerTitleView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.gyf.immersionbar.ImmersionBar;

import app.core.AppManager;
import app.core.HttpClient;
import app.listener.ResultListener;
import app.util.ActivityUtils;
import app.util.ClickUtils;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.Marker;

public class HistoryExamActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.iv_menu)
    public ImageView ivMenu;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created in initListeners. loadExamList and the item listener in loadData both use it, so it
     * must exist before either of them runs.
     */
    public HistoryExamAdapter adapter;
    public CommonNavigator navigator;
    /**
     * Inflated once with the RecyclerView as layout parent but not attached. loadExamList gives it
     * to the adapter whenever there are no subjects or the list comes back empty.
     */
    public View emptyView;
    /** What the list shows; the mock-exam list (SimulateActivity) sets its own. */
    public String listTitle = "历年真题", listUrl = "https://api.quizserver.example/exam/getActualList", progressType = "HistoryExam";
    /**
     * Screen opened for a tapped paper. It receives the paper under "bean" and the selected
     * subject's id under "subject_id".
     */
    public Class<?> hintScreen = HistoryHintActivity.class;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_exam;
    }

    @Override
    public void initData() {
        loadSubjects();
    }

    @Override
    public void initStatusBar() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.titleBar(R.id.toolbar);
        statusBar.statusBarDarkFont(true);
        statusBar.navigationBarDarkIcon(true);
        statusBar.navigationBarColor(R.color.main_color);
        statusBar.init();
    }

    @Override
    public void initListeners() {
        // Starts with no data; rows arrive only through setList in loadExamList.
        adapter = new HistoryExamAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Passing false for attachToRoot keeps the view out of the RecyclerView, so the adapter
        // can show it as its empty view.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, mRecyclerView, false);
    }

    @Override
    public void initView() {
        mTitle.setText(listTitle);
    }

    @Override
    public void loadData() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignores the tap whenever ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Reads the activity's adapter field, because the callback parameter of the same
                // name shadows it and is typed only with wildcards.
                HistoryExamBean.ListBean bean = HistoryExamActivity.this.adapter.getData().get(position);
                Intent intent = new Intent(activity, hintScreen);
                intent.putExtra("bean", bean);
                // subjectList and selectedIndex are read at tap time, so the id sent belongs to
                // the tab selected now.
                intent.putExtra("subject_id", subjectList.get(selectedIndex).getId());
                // 10011 is the request code that onActivityResult checks before reloading.
                startActivityForResult(intent, 10011);
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-fetches the current subject; both result callbacks stop the spinner.
                loadExamList();
            }
        });
    }

    /**
     * Subjects from every stored SubjectBean, flattened in load order; tab i shows
     * subjectList.get(i).
     */
    public List<SubjectListBean> subjectList = new ArrayList<>();

    public final void loadSubjects() {
        // Clearing the list and resetting the selection first keeps selectedIndex inside the new
        // list. For example, tab 4 may have been selected while the store now holds only two
        // subjects.
        subjectList.clear();
        selectedIndex = 0;
        for (SubjectBean subjectBean : AppManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll()) {
            subjectList.addAll(subjectBean.getSubject_list());
        }
        // A fresh navigator is built on each reload so the tab titles follow the new subjectList.
        initNavigator();
        navigator.notifyDataSetChanged();
        // Moves the indicator to tab 0 to match the reset selectedIndex.
        indicatorHelper.handlePageSelected(selectedIndex);

        loadExamList();
    }

    /**
     * Index into subjectList of the tab whose papers are shown. loadSubjects resets it to 0 and a
     * title tap sets it.
     */
    public int selectedIndex = 0;
    /**
     * Drives the MagicIndicator's selection and line animation without a ViewPager.
     */
    public FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();

    public final void initNavigator() {
        navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return subjectList == null ? 0 : subjectList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below instead of at the
                // title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setColors(getColorById(R.color.main_color_text_active));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(subjectList.get(index).getName());
                titleView.setTextSize(18);
                titleView.setNormalColor(getColorById(R.color.main_color_text));
                // Normal and selected colours are the same, so colour does not mark the selected
                // tab.
                titleView.setSelectedColor(getColorById(R.color.main_color_text));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The final index captured by this listener identifies the tapped tab. The
                        // indicator moves first, then the index is stored and the list fetched.
                        indicatorHelper.handlePageSelected(index);
                        selectedIndex = index;
                        loadExamList();
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Attaching again after each rebuild keeps the helper driving the navigator now in place.
        indicatorHelper.attachMagicIndicator(magicIndicator);
    }

    public final void loadExamList() {
        // With no stored subjects there is nothing to ask for: the list shows its empty view.
        if (subjectList.isEmpty()) {
            mSwipeRefreshLayout.setRefreshing(false);
            // Passing null clears rows left over from an earlier subject.
            adapter.setList(null);
            adapter.setEmptyView(emptyView);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // A JSONException is only logged, and the request is still sent with whatever the
            // object holds.
            json.put("subject_id", subjectList.get(selectedIndex).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClient.post(this, listUrl, json,
                new ResultListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResult(int code, JSONObject json, String msg) {
                        // Stops the pull-to-refresh spinner whether or not a refresh started this
                        // request.
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Gson parses the whole response object into HistoryExamBean; its list
                        // field holds the papers.
                        HistoryExamBean historyExamBean = new Gson().fromJson(json.toString(), HistoryExamBean.class);
                        List<HistoryExamBean.ListBean> list = historyExamBean.getList();
                        // Loaded once per response, so the nested loop below scans it in memory.
                        List<DailyBean> dailyBeanList = AppManager.getInstance().getDaoSession().getDailyBeanDao().loadAll();

                        for (HistoryExamBean.ListBean listBean : list) {
                            for (DailyBean dailyBean : dailyBeanList) {
                                // A paper counts as done when a stored DailyBean's sign equals the
                                // paper's id as text and its exam type equals progressType. For
                                // example, id 42 matches sign "42" with type "HistoryExam" on this
                                // list, but not the same sign with another type. The inner loop
                                // stops at the first match.
                                if (String.valueOf(listBean.getId()).equals(dailyBean.getSign())
                                    && progressType.equals(dailyBean.getExamType())) {
                                    listBean.setHave(true);
                                    break;
                                }
                            }
                        }

                        adapter.setList(list);
                        // The empty view is set only for an empty result. onError leaves the
                        // previous rows in place.
                        if (historyExamBean.getList().isEmpty()) {
                            adapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.iv_menu})
    public void onViewClicked(View view) {
        // iv_back closes the screen; iv_menu opens SubjectActivity without waiting for a result.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                ActivityUtils.startClassActivity(SubjectActivity.class);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus throws on a second
        // registration, so this check is needed.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps events arriving while the screen is stopped but not yet
        // destroyed.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(Marker marker) {
        // A Marker event rebuilds the tabs from the store and returns to the first subject.
        loadSubjects();
    }

    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        // Only a WeiXin event with code 4 refreshes the list; any other code is ignored.
        if (weiXin.getCode() == 4) {
            loadExamList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // HistoryHintActivity returns RESULT_OK after its exam screen reports OK. Reloading here
        // then recalculates the done marks.
        if (requestCode == 10011) {
            if (resultCode == Activity.RESULT_OK) {
                loadExamList();
            }
        }
    }
}
