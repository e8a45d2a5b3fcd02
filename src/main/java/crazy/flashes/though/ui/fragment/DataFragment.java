/*
 * Shows a list of materials for one subject under one of two tabs, where the subject is picked on
 * a strip of subjects read from the local database and each tab is fetched from its own server
 * endpoint with that subject's id. The methods share subjectIndex, materialTabIndex and two
 * per-tab response caches. Selecting a subject clears both caches and refetches the current tab,
 * selecting a tab redraws from its cache or fetches on a miss, and pull-to-refresh refetches the
 * current tab. A Marker event reloads the subjects from scratch, and an empty subject store opens
 * TestTypeActivity instead.
 */
package crazy.flashes.though.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseFragment;
import crazy.flashes.though.beans.MaterialBean;
import crazy.flashes.though.beans.SubjectBean;
import crazy.flashes.though.beans.SubjectListBean;
import crazy.flashes.though.ui.activity.MaterialInfoActivity;
import crazy.flashes.though.ui.activity.login.TestTypeActivity;
import crazy.flashes.though.ui.adapter.MaterialAdapter;
import crazy.flashes.though.utils.CommItemDecoration;
import crazy.flashes.though.widget.ScaleTransitionPagerTitleView;

import app.core.AppManager;
import app.core.HttpClient;
import app.model.Marker;
import app.listener.ResultListener;
import app.util.ActivityUtils;
import app.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class DataFragment extends BaseFragment {

    @BindView(R.id.subjectMagicIndicator)
    MagicIndicator subjectMagicIndicator;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.titleMagicIndicator)
    MagicIndicator titleMagicIndicator;
    @BindView(R.id.layout_magicIndicator_bg)
    LinearLayout layoutMagicIndicatorBg;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Positions in subjects and titles. materialTabIndex is 0 or 1, and the fetch callbacks also
     * use it to tell whether their tab is still selected. loadSubjects resets subjectIndex to 0
     * but leaves materialTabIndex as it was.
     */
    private int subjectIndex, materialTabIndex;

    private CommonNavigator subjectNavigator;

    /**
     * Neither strip is tied to a pager, so each helper moves its indicator's selection only when
     * handlePageSelected is called on it.
     */
    private FragmentContainerHelper subjectIndicatorHelper = new FragmentContainerHelper();
    private FragmentContainerHelper titleIndicatorHelper = new FragmentContainerHelper();

    /**
     * Flattened from every stored SubjectBean's sub-list in loadSubjects; the subject strip reads
     * its count and names from here.
     */
    private List<SubjectListBean> subjects = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private MaterialAdapter materialAdapter;
    /**
     * The last response for each tab is cached here so switching tabs can redraw without a
     * request. It holds the selected subject's lists: a subject change empties it.
     */
    private MaterialBean materialBean, purchasedBean;

    /**
     * Inflated once in initListeners and handed to the adapter whenever a shown list is empty.
     */
    private View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data_layout;
    }

    /**
     * Builds the fixed two-title tab strip. It is called from initListeners after materialAdapter
     * and emptyView exist, because the click handler here uses both.
     */
    private void initTitleMagicIndicator() {
        titles.clear();
        titles.add("考点资料");
        titles.add("已购资料");
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the two titles across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A white rounded block wraps the selected title, reaching 35dp past it on each
                // side, with 8dp corners.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setHorizontalPadding(UIUtil.dip2px(context, 35));
                indicator.setRoundRadius(UIUtil.dip2px(context, 8));
                indicator.setFillColor(getColorById(R.color.white));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(14);
                titleView.setNormalColor(getColorById(R.color.tv_item_title));
                titleView.setSelectedColor(getColorById(R.color.isSelect));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before any fetch, so the fetch callbacks' tab check already sees the
                        // new tab.
                        materialTabIndex = index;
                        titleIndicatorHelper.handlePageSelected(index);
                        // Show the cached list of the chosen tab, or load it on first visit
                        if (index == 0) {
                            if (materialBean != null) {
                                materialAdapter.setList(materialBean.getList());
                                if (materialBean.getList().isEmpty())
                                    materialAdapter.setEmptyView(emptyView);
                            } else {
                                fetchMaterials();
                            }
                        } else {
                            if (purchasedBean != null) {
                                materialAdapter.setList(purchasedBean.getList());
                                if (purchasedBean.getList().isEmpty())
                                    materialAdapter.setEmptyView(emptyView);
                            } else {
                                fetchPurchasedMaterials();
                            }
                        }
                    }
                });
                return titleView;
            }
        });
        titleMagicIndicator.setNavigator(commonNavigator);
        titleIndicatorHelper.attachMagicIndicator(titleMagicIndicator);
    }

    /**
     * Requests the tab-0 list for the selected subject. It needs a non-empty subjects list with
     * subjectIndex in range, or get throws. The result is cached in materialBean whichever tab is
     * showing.
     */
    private void fetchMaterials() {
        JSONObject params = new JSONObject();
        try {
             // If put throws, the exception is only printed and the request is still sent without
             // subject_id.
             params.put("subject_id", subjects.get(subjectIndex).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(activity, "https://api.example/product/getMaterialList", params, new ResultListener() {
            @Override
            public void onError(int code, String msg) {
                // Stops the refresh spinner and leaves materialBean as it was, so if it was null a
                // later tab click tries again.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResult(int code, JSONObject result, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                // Parses the whole response with Gson. Every item of this list is marked visible,
                // while items of the other tab's list are marked not visible.
                materialBean = new Gson().fromJson(result.toString(), MaterialBean.class);
                for (MaterialBean.ListBean bean : materialBean.getList()) {
                    bean.setVisible(true);
                }
                // Shown only if its tab is still the selected one; else it waits in the cache.
                if (materialTabIndex != 0) {
                    // For example, with a tab-0 request pending, a click on tab 1 sets
                    // materialTabIndex to 1. This response then only fills materialBean, and
                    // returning to tab 0 shows it with no new request.
                    return;
                }
                materialAdapter.setList(materialBean.getList());
                if (materialBean.getList().isEmpty()) {
                    materialAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Same flow as fetchMaterials, but for tab 1: it caches into purchasedBean, marks items not
     * visible and shows the list only while materialTabIndex is 1.
     */
    private void fetchPurchasedMaterials() {
        JSONObject params = new JSONObject();
        try {
            params.put("subject_id", subjects.get(subjectIndex).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(activity, "https://api.example/product/getMaterialListPurchased", params, new ResultListener() {
            @Override
            public void onError(int code, String msg) {
                // Stops the spinner either way; on failure purchasedBean is left unchanged.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResult(int code, JSONObject result, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                purchasedBean = new Gson().fromJson(result.toString(), MaterialBean.class);
                for (MaterialBean.ListBean bean : purchasedBean.getList()) {
                    bean.setVisible(false);
                }
                if (materialTabIndex != 1) {
                    return;
                }
                materialAdapter.setList(purchasedBean.getList());
                if (purchasedBean.getList().isEmpty()) {
                    materialAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * Refetches whichever material tab is selected; used by subject clicks, subject reloads and
     * pull-to-refresh.
     */
    private void loadCurrentTab() {
        if (materialTabIndex == 0) {
            fetchMaterials();
        } else {
            fetchPurchasedMaterials();
        }
    }

    /**
     * Rebuilds all subject state from the database. It clears the list, selects the first subject
     * and drops both caches, so no list cached for the previous subject set is reused.
     */
    private void loadSubjects() {
        subjects.clear();
        subjectIndex = 0;
        materialBean = purchasedBean = null;
        // Each stored SubjectBean adds its whole subject_list in loadAll order. For example, two
        // beans with 3 and 2 subjects give five entries, indexed 0 to 4.
        for (SubjectBean bean : AppManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll()) {
            subjects.addAll(bean.getSubject_list());
        }
        // The check is on the flattened list, so stored beans whose sub-lists are all empty count
        // as no subjects.
        if (! subjects.isEmpty()) {
            // A new navigator is built on each reload, notified, and set to index 0 before the
            // current tab is fetched for that first subject.
            setupSubjectNavigator();
            subjectNavigator.notifyDataSetChanged();
            subjectIndicatorHelper.handlePageSelected(subjectIndex);
            loadCurrentTab();
        } else {
            // No stored subjects yet: let the user pick a test type first
            ActivityUtils.startClassActivity(TestTypeActivity.class);
        }
    }

    /**
     * Creates the subject strip's navigator over subjects and attaches it to
     * subjectMagicIndicator. The adapter reads subjects at each call, so it reflects the list as
     * it is when asked.
     */
    private void setupSubjectNavigator() {
        subjectNavigator = new CommonNavigator(getActivity());
        subjectNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return subjects == null ? 0 : subjects.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the underline at its fixed 20dp width under every title, with
                // 3dp height and rounding.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0f));
                indicator.setLineWidth(UIUtil.dip2px(context, 20.0f));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3.0f));
                indicator.setColors(getColorById(R.color.color_8));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(subjects.get(index).getName());
                titleView.setTextSize(18);
                titleView.setNormalColor(getColorById(R.color.tv_item_title));
                titleView.setSelectedColor(getColorById(R.color.isSelect));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Changing subject keeps the current material tab and fetches fresh data
                        // for it; the other tab fetches when it is chosen.
                        subjectIndex = index;
                        materialBean = purchasedBean = null;
                        // The helper only moves the indicator; the caches are already cleared, so
                        // the fetch below fills the current tab for the new subject.
                        subjectIndicatorHelper.handlePageSelected(index);
                        loadCurrentTab();
                    }
                });
                return titleView;
            }

        });
        subjectMagicIndicator.setNavigator(subjectNavigator);
        subjectIndicatorHelper.attachMagicIndicator(subjectMagicIndicator);

    }

    /**
     * Any posted Marker triggers a full reload through loadSubjects, whatever its contents.
     */
    @Subscribe
    public void onEventMainThread(Marker marker) {
        loadSubjects();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the view is destroyed, no further Marker reloads reach the fragment's released
        // views. Registration is renewed on the next onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initViews() {
        loadSubjects();
    }

    @Override
    public void initListeners() {
        // The refresh spinner scales in, starting from -20px and stopping at the status bar's
        // height.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, ImmersionBar.getStatusBarHeight(activity));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_8, R.color.color_8);
        // Starts with no data; lists arrive through setList from the fetch callbacks and tab
        // clicks.
        materialAdapter = new MaterialAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(materialAdapter);
        // Inflated with the RecyclerView as parent only for layout params, and not attached to it.
        emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_view, mRecyclerView, false);
        // Draws 1dp dividers in divider_color between rows.
        CommItemDecoration decoration = CommItemDecoration.create(activity,
                getColorById(R.color.divider_color),
                DensityUtils.dpToPx(1));
        mRecyclerView.addItemDecoration(decoration);
        initTitleMagicIndicator();
    }

    @Override
    public void loadData() {
        // A refresh refetches only the selected tab; the other tab keeps its cached data.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCurrentTab();
            }
        });

        materialAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the item from the adapter's current data, so position indexes whichever
                // tab's list is showing. The item's id is passed to MaterialInfoActivity under the
                // key "id".
                MaterialBean.ListBean bean = materialAdapter.getData().get(position);
                startActivity(new Intent(activity, MaterialInfoActivity.class)
                        .putExtra("id", bean.getId())
                );
            }
        });
    }

}
