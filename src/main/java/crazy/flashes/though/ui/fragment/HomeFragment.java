/*
 * Home screen for a subject-based question bank. It reads subject groups from the local DAO into
 * one flat `subjectList`, shows them as a tab strip, and for the selected subject posts to one
 * endpoint for daily practice statistics and another for a chapter tree; a third request fetches
 * the user's membership level. `loadSubjects` builds the indicator and fires `loadHomeData` and
 * `loadChapterList`, while `initListeners` sets up the recycler view and fetches user info.
 * Network callbacks and click handlers share `subjectIndex`, `subjectList`, `checkBean` and
 * `userInfo`, so a chapter tap reaching `onIndexSelected` needs both user info and chapter counts
 * to have arrived. EventBus events trigger reloads of subjects, user info, statistics and
 * chapters.
 */
package crazy.flashes.though.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseFragment;
import crazy.flashes.though.beans.ChapterListBean;
import crazy.flashes.though.beans.ExamType;
import crazy.flashes.though.beans.HomeBean;
import crazy.flashes.though.beans.SubjectBean;
import crazy.flashes.though.beans.SubjectListBean;
import crazy.flashes.though.beans.UserInfoBean;
import crazy.flashes.though.eventbean.WeiXin;
import crazy.flashes.though.ui.activity.MsgActivity;
import crazy.flashes.though.ui.activity.VipActivity;
import crazy.flashes.though.ui.activity.consolidate.ErrorConsolidateActivity;
import crazy.flashes.though.ui.activity.exam.test.EmptyActivity;
import crazy.flashes.though.ui.activity.history.HistoryExamActivity;
import crazy.flashes.though.ui.activity.login.SubjectActivity;
import crazy.flashes.though.ui.activity.login.TestTypeActivity;
import crazy.flashes.though.ui.activity.simulate.SimulateActivity;
import crazy.flashes.though.ui.adapter.chapter.ChapterTreeAdapter;
import crazy.flashes.though.ui.dialog.ChapterVipDialogFragment;
import crazy.flashes.though.ui.dialog.QrDialogFragment;
import crazy.flashes.though.utils.CommItemDecoration;
import crazy.flashes.though.widget.ScaleTransitionPagerTitleView;

import app.core.AppManager;
import app.core.HttpClient;
import app.util.ActivityUtils;
import app.util.DensityUtils;

import app.listener.IndexListener;
import app.listener.PositionListener;
import app.listener.ResultListener;
import app.model.Marker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements QrDialogFragment.CloseListener, ChapterVipDialogFragment.ChapterVipListener, IndexListener {


    @BindView(R.id.iv_consultant)
    public ImageView ivConsultant;
    @BindView(R.id.iv_art_banner)
    public ImageView ivIvArtBanner;
    @BindView(R.id.iv_mater_banner)
    public ImageView ivIvMaterBanner;
    @BindView(R.id.tv_material)
    public TextView tvMaterial;
    @BindView(R.id.iv_vip_practice)
    public ImageView ivVipPractice;
    @BindView(R.id.layout_vip)
    public LinearLayout layoutVip;
    @BindView(R.id.tv_free_question_count)
    public TextView tvFreeQuestionCount;
    /**
     * Shows one title per entry of `subjectList`, and `commonNavigator` supplies the titles.
     */
    @BindView(R.id.tite_magic_indicator)
    public MagicIndicator titleMagicIndicator;
    @BindView(R.id.tv_title_name)
    public TextView tvTitleName;
    @BindView(R.id.tv_history)
    public TextView tvHistory;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.tv_all_question_count)
    public TextView tvAllQuestionCount;
    /**
     * The material banner scrolls this view down to the top of the chapter list.
     */
    @BindView(R.id.nestedScrollView)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_day_total)
    public TextView tvDayTotal;
    @BindView(R.id.tv_simulation)
    public TextView tvSimulation;
    @BindView(R.id.tv_day)
    public TextView tvDay;
    @BindView(R.id.tv_do_total)
    public TextView tvDoTotal;
    @BindView(R.id.tv_true_rate)
    public TextView tvTrueRate;

    /**
     * Built with this fragment as its argument, so a tapped chapter node can come back through
     * `onIndexSelected`.
     */
    public ChapterTreeAdapter chapterTreeAdapter;
    /**
     * Inflated once and reused each time a subject returns no chapters.
     */
    public View emptyView;
    /**
     * Tracks the selected tab without a ViewPager: `handlePageSelected` moves the highlight to the
     * given index.
     */
    public FragmentContainerHelper indicatorHelper = new FragmentContainerHelper();

    /**
     * Every request and exam launch reads `subjectList.get(subjectIndex)`, so this must stay
     * inside the list. `loadSubjects` resets it to 0 and tab clicks set it.
     */
    public int subjectIndex;//当前科目index
    public List<SubjectListBean> subjectList = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();
    /**
     * The last chapter response that was bound. `bindChapterList` compares the next response
     * against it to decide whether to carry over the expanded state of nodes.
     */
    public ChapterListBean chapterList;
    /**
     * Question counts from the latest chapter response. `onIndexSelected` reads them for the
     * free-quota check.
     */
    public ChapterListBean.CheckBean checkBean;

    /**
     * Stays null until `loadUserInfo` succeeds. `onIndexSelected` dereferences it.
     */
    public UserInfoBean userInfo;
    /**
     * Recreated on every `loadSubjects`, so the tab strip always matches the current
     * `subjectList`.
     */
    public CommonNavigator commonNavigator;

    public HomeFragment() {

    }

    @Override
    public void initViews() {
        loadSubjects();
    }

    @Override
    public void initListeners() {
        // The spinner starts at -20 and ends at the status bar height, so it stops below the
        // status bar instead of under it.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, ImmersionBar.getStatusBarHeight(mActivity));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_banner_gradient, R.color.color_banner_gradient);

        chapterTreeAdapter = new ChapterTreeAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(chapterTreeAdapter);

        // The recycler view is passed as parent only for layout params, with `attachToRoot` false;
        // the adapter attaches the view through `setEmptyView`.
        emptyView = LayoutInflater.from(mActivity).inflate(R.layout.layout_empty, mRecyclerView, false);

        // Draws a 1dp divider in the divider color between chapter rows.
        mRecyclerView.addItemDecoration(CommItemDecoration.create(mActivity, getColorById(R.color.divider_color), DensityUtils.dpToPx(1.0F)));

        // Cleared first so that a repeated `initListeners` leaves exactly two entries.
        tabTitles.clear();
        tabTitles.add("\u8003\u70b9\u8d44\u6599");
        tabTitles.add("\u5df2\u8d2d\u8d44\u6599");

        loadUserInfo();
    }

    @Override
    public void loadData() {
        // A pull refresh reloads only the statistics row; the chapter tree and membership state
        // stay as they were.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadHomeData();
            }
        });
    }

    /**
     * Request code for chapter exams. `onActivityResult` matches it to refresh the chapter tree
     * after an exam.
     */
    private static final int REQ_CODE_CHAPTER_EXAM = 10011;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    private void loadChapterList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is `{"subject_id": <id of the selected subject>}`. If `put` throws, the
            // error is printed and the request is still sent.
            jsonObject.put("subject_id", subjectList.get(subjectIndex).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(mActivity, "https://api.server.example/exam/getChapterList", jsonObject, new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(int code, JSONObject json, String msg) {
                // Counters are refreshed even when the list is empty. With no chapters the tree is
                // emptied and shows its empty view.
                ChapterListBean chapterList = new Gson().fromJson(json.toString(), ChapterListBean.class);
                // Stored on the field, not locally, so that later chapter taps can check the free
                // quota.
                checkBean = chapterList.getCheck();
                tvAllQuestionCount.setText("\u5347\u7ea7\u4f1a\u5458\u9898\u5e93 " + checkBean.getAll_question_count() + "\u9053");
                // When nothing has been answered yet, only the free total is shown; otherwise the
                // label reads done/free, e.g. 3 answered of 20 free gives 3/20.
                if (checkBean.getDo_question_count() == 0) {
                    tvFreeQuestionCount.setText("\u514d\u8d39\u9898\u91cf " + checkBean.getFree_question_count() + "\u9053");
                } else {
                    tvFreeQuestionCount.setText("\u5df2\u514d\u8d39\u4f53\u9a8c\u7b54\u9898 " + checkBean.getDo_question_count() + "/" + checkBean.getFree_question_count() + "\u9053");
                }
                if (chapterList.getList().isEmpty()) {
                    // Clearing the list first removes the previous subject's chapters, so the
                    // empty view is what appears.
                    chapterTreeAdapter.setList(null);
                    chapterTreeAdapter.setEmptyView(emptyView);
                } else {
                    bindChapterList(chapterList);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                showToast(errorMsg);
            }
        });

    }

    /**
     * 加载首页
     */
    private void loadHomeData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject_id", subjectList.get(subjectIndex).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same `subject_id` body as the chapter request. Both callbacks stop the refresh spinner,
        // so a pull refresh ends on either outcome.
        HttpClient.post(mActivity, "https://api.server.example/main/index", jsonObject, new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(int code, JSONObject json, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
                HomeBean homeBean = new Gson().fromJson(json.toString(), HomeBean.class);
                HomeBean.PaperBean paper = homeBean.getPaper();
                tvDayTotal.setText(paper.getDay_total());
                tvDoTotal.setText(paper.getDo_total());
                // A percent sign is appended, e.g. a rate of 85 displays as 85%.
                tvTrueRate.setText(paper.getTrue_rate() + "%");
            }

            @Override
            public void onError(int code, String errorMsg) {
                mSwipeRefreshLayout.setRefreshing(false);
                showToast(errorMsg);
            }
        });
    }


    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        JSONObject jsonObject = new JSONObject();
        HttpClient.post(mActivity, "https://api.server.example/user/getUserInfo", jsonObject, new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(int code, JSONObject json, String msg) {
                userInfo = new Gson().fromJson(json.toString(), UserInfoBean.class);
                // Level 0 shows the upgrade layout and any other level hides it.
                if (userInfo.getVip_info().getLevel() == 0) {
                    layoutVip.setVisibility(View.VISIBLE);
                } else {
                    layoutVip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                // On failure only the wait dialog is hidden, so `layoutVip` keeps whatever
                // visibility it had.
                hideWaitDialog();
            }
        });
    }

    /**
     * 加载科目
     */
    private void loadSubjects() {
        // Resetting the list and index together keeps an index from an earlier, longer list from
        // pointing past the new one.
        subjectList.clear();
        subjectIndex = 0;
        List<SubjectBean> subjects = AppManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll();
        for (SubjectBean subject : subjects) {
            // Set on every pass, so the title ends up with the last group's name.
            tvTitleName.setText(subject.getName());
            // Groups are flattened into one list; a tab index is a position in this flat list, not
            // within a group.
            subjectList.addAll(subject.getSubject_list());
        }

        // If there are no subjects at all, in no group or only in empty ones, no request is made
        // and the user is sent to choose an exam type.
        if (!subjectList.isEmpty()) {
            // The navigator is rebuilt each time, then tab 0 is highlighted to match the reset
            // `subjectIndex`, before both requests run for that subject.
            initMagicIndicator();
            commonNavigator.notifyDataSetChanged();
            indicatorHelper.handlePageSelected(subjectIndex);
            loadHomeData();
            loadChapterList();
        } else {
            //跳转到选择科目
            ActivityUtils.startClassActivity(TestTypeActivity.class);
        }
    }

    private void initMagicIndicator() {
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows `subjectList`, so adding or removing subjects requires
                // `notifyDataSetChanged` to take effect.
                return subjectList == null ? 0 : subjectList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // `MODE_EXACTLY` gives a fixed underline 15dp wide and 3dp tall with rounded ends,
                // rather than one sized to the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getColorById(R.color.white));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                pagerTitleView.setText(subjectList.get(index).getName());
                pagerTitleView.setTextSize(18);
                pagerTitleView.setNormalColor(getColorById(R.color.white));
                pagerTitleView.setSelectedColor(getColorById(R.color.white));
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each title captures its own index. The shared index is updated before
                        // the two requests so that both send the newly chosen subject's id.
                        subjectIndex = index;
                        indicatorHelper.handlePageSelected(index);
                        loadHomeData();
                        loadChapterList();
                    }
                });
                return pagerTitleView;
            }
        });
        titleMagicIndicator.setNavigator(commonNavigator);
        indicatorHelper.attachMagicIndicator(titleMagicIndicator);
    }


    @OnClick({R.id.tv_day, R.id.tv_history, R.id.tv_simulation, R.id.tv_error, R.id.clickableRootView, R.id.tv_title_name, R.id.iv_mater_banner, R.id.iv_art_banner, R.id.iv_vip_practice, R.id.iv_consultant,R.id.layout_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_art_banner:
                ActivityUtils.startClassActivity(MsgActivity.class);
                break;
            case R.id.iv_vip_practice:
                ActivityUtils.startClassActivity(VipActivity.class);
                break;
            case R.id.iv_consultant:
                // The consultant icon stays hidden while the QR dialog is open; `onClose` shows it
                // again.
                ivConsultant.setVisibility(View.GONE);
                new QrDialogFragment().show(getChildFragmentManager(), "qr");
                break;
            case R.id.iv_mater_banner:
                // Scrolls the outer NestedScrollView by the recycler view's top offset, which
                // brings the chapter list into view.
                mNestedScrollView.smoothScrollTo(0, mRecyclerView.getTop());
                break;
            case R.id.tv_day:
                // The `DayExam` value gets a name and the current subject id before it is passed
                // as the "enum" extra to `EmptyActivity`.
                int subjectId = subjectList.get(subjectIndex).getId();
                ExamType dayExam = ExamType.DayExam;
                dayExam.setName("\u6bcf\u65e5\u4e00\u7ec3");
                dayExam.setSubject_id(subjectId);
                startActivity(new Intent(mActivity, EmptyActivity.class).putExtra("enum", dayExam));
                break;
            case R.id.tv_history:
                ActivityUtils.startClassActivity(HistoryExamActivity.class);
                break;
            case R.id.tv_simulation:
                ActivityUtils.startClassActivity(SimulateActivity.class);
                break;
            case R.id.tv_error:
                ActivityUtils.startClassActivity(ErrorConsolidateActivity.class);
                break;
            case R.id.tv_title_name:
                ActivityUtils.startClassActivity(TestTypeActivity.class);
                break;
            case R.id.clickableRootView:
                ActivityUtils.startClassActivity(SubjectActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from a chapter exam reloads the tree and counters, so the
        // answered count shown in the free-quota label is updated.
        if (requestCode == REQ_CODE_CHAPTER_EXAM && resultCode == Activity.RESULT_OK) {
            loadChapterList();
        }
    }

    /**
     * 绑定章节列表
     *
     * @param chapterList
     */
    private void bindChapterList(ChapterListBean chapterList) {
        // Whatever the adapter holds now. An empty adapter forces a full rebuild even when the
        // response matches the stored one.
        List data = chapterTreeAdapter.getData();
        boolean unchanged = false;
        if (this.chapterList != null) {
            // The first branch runs on the first load, on an empty adapter, or when the content
            // differs.
            unchanged = this.chapterList.equals(chapterList);
        }
        if (data.isEmpty() || !unchanged) {
            //首次加载或数据有变化
            List<ChapterListBean.ListBean> chapters = chapterList.getList();
            List<BaseNode> parents = new ArrayList<>();
            for (ChapterListBean.ListBean chapter : chapters) {
                List<ChapterListBean.ListBean.ChildBeanX> sections = chapter.get_child();
                List<BaseNode> sectionNodes = new ArrayList<>();
                if (sections != null) {
                    for (ChapterListBean.ListBean.ChildBeanX section : sections) {
                        List<BaseNode> children = new ArrayList<>();
                        List<ChapterListBean.ListBean.ChildBeanX.ChildBean> points = section.get_child();
                        //遍历节点的第三层子节点
                        if (points != null) {
                            children.addAll(points);
                        }
                        //将第三层子节点添加为node的子节点
                        section.setChildNode(children);
                        sectionNodes.add(section);
                    }
                }
                //将第二层子节点添加为最外层节点的子节点
                chapter.setChildNode(sectionNodes);
                parents.add(chapter);
            }
            // Replaces the whole tree; nodes come back with whatever expanded flags the new beans
            // carry.
            chapterTreeAdapter.setNewData(parents);
        } else {
            //数据未变化，保留展开状态
            List<ChapterListBean.ListBean> chapters = chapterList.getList();
            List<BaseNode> parents = new ArrayList<>();
            for (int i = 0; i < chapters.size(); i++) {
                List<BaseNode> sectionNodes = new ArrayList<>();
                List<ChapterListBean.ListBean.ChildBeanX> sections = chapters.get(i).get_child();
                // Old sections are read by the same index i, which relies on the equal responses
                // having the same chapter and section counts.
                List<ChapterListBean.ListBean.ChildBeanX> oldSections = this.chapterList.getList().get(i).get_child();

                if (sections != null) {
                    for (int j = 0; j < sections.size(); j++) {
                        List<BaseNode> children = new ArrayList<>();
                        List<ChapterListBean.ListBean.ChildBeanX.ChildBean> points = sections.get(j).get_child();
                        //遍历节点的第三层子节点
                        if (points != null) {
                            children.addAll(points);
                        }
                        //将第三层子节点添加为node的子节点
                        sections.get(j).setChildNode(children);
                        // Carrying the old flag over keeps sections that the user had opened still
                        // open after a refresh.
                        sections.get(j).setExpanded(oldSections.get(j).isExpanded());
                        sectionNodes.add(sections.get(j));
                    }
                }
                chapters.get(i).setChildNode(sectionNodes);
                chapters.get(i).setExpanded(this.chapterList.getList().get(i).isExpanded());
                parents.add(chapters.get(i));
            }

            chapterTreeAdapter.setNewData(parents);
        }
        // Stored after binding so the next response is compared with this one. An empty response
        // returns before this point and leaves the previous tree stored.
        this.chapterList = chapterList;

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent fragment, when present, is cast to `PositionListener`; otherwise the host
        // context is. Either cast throws ClassCastException if that host does not implement it.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            PositionListener positionListener = (PositionListener) parentFragment;
        } else {
            PositionListener positionListener = (PositionListener) context;
        }
    }

    @Override
    public void onClose() {
        ivConsultant.setVisibility(View.VISIBLE);
    }

    @Override
    public void onIndexSelected(int index) {
        // A level-0 user whose answered count has reached the free count, e.g. 20 of 20, gets the
        // upgrade dialog instead of an exam; any other user, or one with quota left, starts the
        // chapter exam.
        if (userInfo.getVip_info().getLevel() == 0 && checkBean.getDo_question_count() >= checkBean.getFree_question_count()) {
            ChapterVipDialogFragment chapterVipDialogFragment = new ChapterVipDialogFragment();
            chapterVipDialogFragment.show(getChildFragmentManager(), "updateVip");
        } else {
            ExamType chapter = ExamType.ChapterExam;
            chapter.setName("\u7ae0\u8282\u7ec3\u4e60");
            chapter.setSubject_id(subjectList.get(subjectIndex).getId());
            // The value received from the adapter is stored as the exam's id, next to the current
            // subject's id.
            chapter.setId(index);
            // Started for a result so that `onActivityResult` can refresh the chapter tree with
            // `REQ_CODE_CHAPTER_EXAM`.
            startActivityForResult(new Intent(mActivity, EmptyActivity.class).putExtra("enum", chapter), REQ_CODE_CHAPTER_EXAM);
        }
    }

    @Override
    public void onUpgradeClick() {
        //升级会员
        ActivityUtils.startClassActivity(VipActivity.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration runs from `onStart` to `onDestroyView`, so events still arrive while the
        // fragment is stopped. Both checks stop a second `onStart` from registering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * 刷新科目
     *
     * @param marker
     */
    @Subscribe
    public void onEventMainThread(Marker marker) {
        // Reloads subjects from the local database, which rebuilds the tabs, returns to the first
        // subject and refetches statistics and chapters.
        loadSubjects();
    }

    @Subscribe
    public void onEventMainThread(WeiXin wechat) {
        // Code 3 with type 0 reloads user info and chapters, but only when a token is present.
        // Code 4 reloads user info, and any other code is ignored.
        if (wechat.getCode() == 3) {
            if (wechat.getType() == 0) {
                String token = getToken();
                if (!TextUtils.isEmpty(token)) {
                    loadUserInfo();
                    loadChapterList();
                }
            }
        } else if (wechat.getCode() == 4) {
            loadUserInfo();
        }
    }

    @Subscribe
    public void onEventWeiXinThread(WeiXin wechat) {
        if (wechat.getCode() == 3) {
            if (wechat.getType() == 0) {
                String token = getToken();
                if (!TextUtils.isEmpty(token)) {
                    loadUserInfo();
                }
            }
        } else if (wechat.getCode() == 4) {
            loadHomeData();
        }
    }
}
