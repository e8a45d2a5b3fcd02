/*
 * Shows a chapter-practice screen with a tab strip of subjects read from the local database and,
 * under it, an expandable three-level chapter tree for the selected subject, fetched from the
 * server. Loading runs as a chain: loadSubjects rebuilds the tabs, then requestUserInfo toggles
 * the VIP banner, then loadChapterList fills the question counts and hands the response to
 * buildChapterTree. subjectIndex, userInfo, checkBean and the last chapterListBean are shared
 * across these steps. onIndexSelected uses userInfo and checkBean to either open the exam or show
 * the VIP dialog. Bus events and a successful return from the exam start the chain again at
 * different points.
 */
package crazy.flashes.though.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.google.gson.Gson;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.beans.ChapterListBean;
import crazy.flashes.though.beans.ExamType;
import crazy.flashes.though.beans.SubjectBean;
import crazy.flashes.though.beans.SubjectListBean;
import crazy.flashes.though.beans.UserInfoBean;
import crazy.flashes.though.eventbean.WeiXin;
import crazy.flashes.though.ui.activity.exam.test.EmptyActivity;
import crazy.flashes.though.ui.activity.login.SubjectActivity;
import crazy.flashes.though.ui.adapter.chapter.ChapterTreeAdapter;
import crazy.flashes.though.ui.dialog.ChapterVipDialogFragment;
import crazy.flashes.though.widget.ScaleTransitionPagerTitleView;

import com.gyf.immersionbar.ImmersionBar;

import app.core.AppManager;
import app.core.HttpClient;
import app.listener.IndexListener;
import app.listener.ResultListener;
import app.model.Marker;
import app.util.ActivityUtils;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe :章节练习
 */
public class ChapterPracticeActivity extends BaseActivity implements ChapterVipDialogFragment.ChapterVipListener, IndexListener {

    /**
     * Created in initListeners with this activity, which implements IndexListener; it has to exist
     * before loadSubjects or buildChapterTree use it.
     */
    public ChapterTreeAdapter chapterTreeAdapter;

    @BindView(R.id.layout_vip)
    public LinearLayout layoutVip;
    @BindView(R.id.iv_menu)
    public ImageView ivMenu;
    @BindView(R.id.m_title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.m_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_all_question_count)
    public TextView tvAllQuestionCount;
    @BindView(R.id.tv_free_question_count)
    public TextView tvFreeQuestionCount;

    /**
     * Subjects from every stored SubjectBean, flattened in DAO load order; tab position i maps to
     * subjectList.get(i).
     */
    public List<SubjectListBean> subjectList = new ArrayList<>();
    /**
     * Position of the selected tab in subjectList; reset to 0 on each subject reload and read by
     * loadChapterList and onIndexSelected for the subject id.
     */
    public int subjectIndex = 0;
    public CommonNavigator navigator;
    public FragmentContainerHelper pagerHelper = new FragmentContainerHelper();
    /**
     * Last response applied to the tree; the merge path of buildChapterTree reads its expand flags
     * by position.
     */
    public ChapterListBean chapterListBean;
    /**
     * Set by requestUserInfo; a VIP level of 0 shows the banner and enables the free-question gate
     * in onIndexSelected.
     */
    public UserInfoBean userInfo;
    /**
     * Question counts from the latest chapter list response, compared in onIndexSelected.
     */
    public ChapterListBean.CheckBean checkBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chapter_practice;
    }

    @Override
    public void loadData() {

    }

    /**
     * 构建树
     */
    public final void buildChapterTree(ChapterListBean chapterListBean) {
        // An empty adapter means a first load or a subject switch (the tab click and a subject
        // reload clear the data), so the tree is built fresh; otherwise the new list is merged to
        // keep the expand state.
        if (chapterTreeAdapter.getData().isEmpty()) {
            List<ChapterListBean.ListBean> list = chapterListBean.getList();
            List<BaseNode> nodeList = new ArrayList<>();
            // Each top chapter gets its second-level chapters as child nodes, and each of those
            // gets its leaf list; a null _child becomes an empty list, so every node ends up with
            // a non-null child list.
            for (ChapterListBean.ListBean listBean : list) {
                List<BaseNode> childNodeList = new ArrayList<>();
                // 二级的
                List<ChapterListBean.ListBean.ChildBeanX> childBeans = listBean.get_child();
                if (childBeans != null) {
                    for (ChapterListBean.ListBean.ChildBeanX childBeanX : childBeans) {
                        List<BaseNode> lastChildNodeList = new ArrayList<>();
                        // 最后一级的
                        List<ChapterListBean.ListBean.ChildBeanX.ChildBean> lastChildBeans = childBeanX.get_child();
                        if (lastChildBeans != null) {
                            lastChildNodeList.addAll(lastChildBeans);
                        }
                        childBeanX.setChildNode(lastChildNodeList);
                        childNodeList.add(childBeanX);
                    }
                }
                listBean.setChildNode(childNodeList);
                nodeList.add(listBean);
            }
            // setList replaces all adapter data with the new top-level nodes.
            chapterTreeAdapter.setList(nodeList);
        } else { // 局部刷新
            List<ChapterListBean.ListBean> list = chapterListBean.getList();
            List<BaseNode> nodeList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                List<BaseNode> baseNodeList = new ArrayList<>();
                List<ChapterListBean.ListBean.ChildBeanX> listChildBeans = list.get(i).get_child();
                // Nodes are paired with the previous response by index i and j, so expand flags
                // carry over only while the new list has the same chapters in the same order; e.g.
                // if chapter 2 of 5 was open, chapter 2 of the new list opens too.
                List<ChapterListBean.ListBean.ChildBeanX> oldChildBeans = this.chapterListBean.getList().get(i).get_child();
                // 二级的
                if (listChildBeans != null) {
                    for (int j = 0; j < listChildBeans.size(); j++) {
                        List<BaseNode> lastChildNodeList = new ArrayList<>();
                        // 最后一级的
                        List<ChapterListBean.ListBean.ChildBeanX.ChildBean> lastChildBeans = listChildBeans.get(j).get_child();
                        if (lastChildBeans != null) {
                            lastChildNodeList.addAll(lastChildBeans);
                        }
                        listChildBeans.get(j).setChildNode(lastChildNodeList);
                        // Second-level sections keep their open or closed state across the
                        // refresh.
                        listChildBeans.get(j).setExpanded(oldChildBeans.get(j).isExpanded());
                        baseNodeList.add(listChildBeans.get(j));
                    }
                }
                list.get(i).setChildNode(baseNodeList);
                list.get(i).setExpanded(this.chapterListBean.getList().get(i).isExpanded());
                nodeList.add(list.get(i));
            }
            // Replacing the list with the old flags set shows the same sections open, now with the
            // refreshed counts and content.
            chapterTreeAdapter.setList(nodeList);
        }
        // Stored only after the tree is set, so the merge above still compares against the
        // previous response, not the one being applied.
        this.chapterListBean = chapterListBean;
    }

    public final void loadChapterList() {
        // With no stored subjects there is no chapter list to ask for.
        if (subjectList.isEmpty()) {
            return;
        }
        // The body carries only the selected subject's id; a JSONException is just printed and the
        // request is still sent.
        JSONObject json = new JSONObject();
        try {
            json.put("subject_id", subjectList.get(subjectIndex).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://app.example/exam/getChapterList", json, new ResultListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int code, JSONObject result, String message) {
                // The whole result object is parsed into the bean; the check part feeds the
                // counters and the list feeds the tree.
                ChapterListBean chapterListBean = new Gson().fromJson(result.toString(), ChapterListBean.class);
                checkBean = chapterListBean.getCheck();
                tvAllQuestionCount.setText("升级会员题库 " + checkBean.getAll_question_count() + "道");
                // Before any free answer, the free allowance is shown; afterwards progress is
                // shown, e.g. 3 done of 10 free reads "3/10".
                if (checkBean.getDo_question_count() == 0) {
                    tvFreeQuestionCount.setText("免费题量 " + checkBean.getFree_question_count() + "道");
                } else {
                    tvFreeQuestionCount.setText("已免费体验答题 " + checkBean.getDo_question_count() + "/" + checkBean.getFree_question_count() + "道");
                }

                buildChapterTree(chapterListBean);
            }

            @Override
            public void onError(int code, String error) {
            }
        });
    }

    public final void requestUserInfo() {
        // The wait dialog is hidden on both result and error.
        showWaitDialog();
        HttpClient.post(activity, "https://app.example/user/getUserInfo", new JSONObject(), new ResultListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int code, JSONObject result, String message) {
                hideWaitDialog();
                userInfo = new Gson().fromJson(result.toString(), UserInfoBean.class);
                if (userInfo.getVip_info().getLevel() == 0) {
                    layoutVip.setVisibility(View.VISIBLE);
                } else {
                    layoutVip.setVisibility(View.GONE);
                }
                // The chapter list is requested only after user info arrives, so on the first load
                // the tree appears only once userInfo is set; on error no chapter list is
                // requested.
                loadChapterList();
            }

            @Override
            public void onError(int code, String error) {
                hideWaitDialog();
            }
        });
    }

    /**
     * Full reset: selection goes back to the first subject and the tree is emptied before the new
     * subjects are read.
     */
    public final void loadSubjects() {
        subjectList.clear();
        subjectIndex = 0;
        // The tree of the previous subjects goes too, so the first subject's tree is built fresh,
        // as after a tab tap.
        chapterTreeAdapter.setList(null);
        // Every stored SubjectBean contributes all of its subject_list entries.
        for (SubjectBean subjectBean : AppManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll()) {
            subjectList.addAll(subjectBean.getSubject_list());
        }
        // A new navigator is attached, then refreshed so the tabs match the new subjectList, and
        // handlePageSelected marks tab 0 as selected.
        setupNavigator();
        navigator.notifyDataSetChanged();
        pagerHelper.handlePageSelected(subjectIndex);

        requestUserInfo();
    }

    public final void setupNavigator() {
        navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return subjectList == null ? 0 : subjectList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed-width line indicator, 20dp wide and 3dp thick with rounded ends.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getColorById(R.color.color_7DA6FF));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(subjectList.get(index).getName());
                titleView.setTextSize(18);
                titleView.setNormalColor(getColorById(R.color.color_999999));
                titleView.setSelectedColor(getColorById(R.color.color_999999));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // subjectIndex must change before loadChapterList, which reads it for the
                        // subject id; the cleared data sends buildChapterTree down the fresh-build
                        // path.
                        pagerHelper.handlePageSelected(index);
                        subjectIndex = index;
                        chapterTreeAdapter.getData().clear();
                        loadChapterList();
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        // Attaching lets pagerHelper.handlePageSelected move the indicator when a tab is chosen or
        // subjects reload.
        pagerHelper.attachMagicIndicator(magicIndicator);
    }

    @Override
    public void initView() {
        mTitle.setText(R.string.app_chapter_exam);
    }

    @Override
    public void initData() {
        loadSubjects();
    }

    @Override
    public void initListeners() {
        chapterTreeAdapter = new ChapterTreeAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(chapterTreeAdapter);
    }

    @Override
    public void onIndexSelected(int chapterId) {
        // Non-members who have used up the free allowance get the VIP dialog; e.g. level 0 with 10
        // done of 10 free is blocked, while 9 of 10 opens the exam.
        if (userInfo.getVip_info().getLevel() == 0 && checkBean.getDo_question_count() >= checkBean.getFree_question_count()) {
            new ChapterVipDialogFragment().show(getSupportFragmentManager(), "updateVip");
        } else {
            // The ChapterExam value carries name, subject id and chapter id to EmptyActivity as
            // the "enum" extra; 10011 is the request code checked in onActivityResult.
            ExamType examType = ExamType.ChapterExam;
            examType.setName("章节练习");
            examType.setSubject_id(subjectList.get(subjectIndex).getId());
            examType.setId(chapterId);
            Intent intent = new Intent(activity, EmptyActivity.class);
            intent.putExtra("enum", examType);
            startActivityForResult(intent, 10011);
        }
    }

    @Override
    public void onUpgradeClick() {
        // 升级VIP
        ActivityUtils.startClassActivity(VipActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from the exam refreshes counts and tree; the adapter still holds
        // data, so the merge path keeps open sections open.
        if (requestCode == 10011 && resultCode == Activity.RESULT_OK) {
            loadChapterList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart, so the check keeps unregister from running for an
        // activity that never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        // Code 3 refreshes user info only for type 0 and only when a token is present; code 4
        // refreshes it unconditionally; other codes are ignored.
        if (weiXin.getCode() == 3) {
            if (weiXin.getType() == 0 && !TextUtils.isEmpty(getToken())) {
                requestUserInfo();
            }
        } else if (weiXin.getCode() == 4) {
            requestUserInfo();
        }
    }

    @Subscribe
    public void onEventMainThread(Marker marker) {
        // Any Marker event reloads subjects from the database and resets the selection to the
        // first tab.
        loadSubjects();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The guard keeps repeated onStart calls from registering twice; the subscription lasts
        // until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // 初始化沉浸式
    @Override
    public void initStatusBar() {
        // titleBar keeps the toolbar clear of the status bar; dark status text and navigation
        // icons suit the white navigation bar.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.titleBar(R.id.toolbar);
        statusBar.statusBarDarkFont(true);
        statusBar.navigationBarDarkIcon(true);
        statusBar.navigationBarColor(R.color.color_FFFFFF);
        statusBar.init();
    }

    @OnClick({R.id.layout_vip, R.id.iv_menu, R.id.m_back})
    public void onViewClicked(View view) {
        // Dispatch by view id: the banner opens VIP purchase, the menu icon opens subject
        // selection, and back closes the screen.
        switch (view.getId()) {
            case R.id.layout_vip: // 开通会员
                ActivityUtils.startClassActivity(VipActivity.class);
                break;
            case R.id.iv_menu: // 切换考试方向
                ActivityUtils.startClassActivity(SubjectActivity.class);
                break;
            case R.id.m_back:
                finish();
                break;
        }
    }
}
