/*
 * Shows, for the subject picked in a tab strip, how many wrong answers the user has in each
 * category and lets them review or redo them. loadSubjects flattens the stored SubjectBean rows
 * into subjects, rebuilds the MagicIndicator tabs and calls loadStatistics, which posts the
 * selected subject id and writes six counts into the labels. The category buttons open a
 * ConsolidateDialogFragment. Its confirm path goes through checkWrongExam, which asks the server
 * whether to prompt, and then startErrorExam launches EmptyActivity for a result; its ignore path
 * opens ParsExamActivity directly. subjectIndex is shared by every request and launch and must
 * point into subjects, which is why the click handler and loadStatistics stop early when subjects
 * is empty. EventBus events and a successful exam result trigger reloads.
 */
package crazy.flashes.though.ui.activity.consolidate;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.beans.ErrorType;
import crazy.flashes.though.beans.ExamType;
import crazy.flashes.though.beans.ParseType;
import crazy.flashes.though.beans.SubjectBean;
import crazy.flashes.though.beans.SubjectListBean;
import crazy.flashes.though.eventbean.WeiXin;
import crazy.flashes.though.ui.activity.exam.parse.ParsExamActivity;
import crazy.flashes.though.ui.activity.exam.test.EmptyActivity;
import crazy.flashes.though.ui.activity.login.SubjectActivity;
import crazy.flashes.though.ui.dialog.CommonDialogFragment;
import crazy.flashes.though.ui.dialog.ConsolidateDialogFragment;
import crazy.flashes.though.widget.ScaleTransitionPagerTitleView;

import com.gyf.immersionbar.ImmersionBar;

import app.core.AppManager;
import app.core.HttpClient;
import app.listener.ResultListener;
import app.model.Marker;
import app.util.ActivityUtils;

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

/**
 * The activity takes the chosen category back from ConsolidateDialogFragment through onConfirm and
 * onIgnore; the view fields below are assigned by ErrorConsolidateActivity_ViewBinding from the
 * ids in their annotations.
 */
public class ErrorConsolidateActivity extends BaseActivity implements ConsolidateDialogFragment.ConsolidateListener {
    @BindView(R.id.iv_menu)
    public ImageView ivMenu;
    @BindView(R.id.tv_mTitle)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.magicIndicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.tv_solve)
    public TextView tvSolve;
    @BindView(R.id.tv_daily)
    public TextView tvDaily;
    @BindView(R.id.tv_actual)
    public TextView tvActual;
    @BindView(R.id.tv_mock)
    public TextView tvMock;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_chapter)
    public TextView tvChapter;
    /**
     * Flattened subject_list entries of every stored SubjectBean, in load order; subjectIndex
     * indexes into this list, so nothing reads subjects.get(subjectIndex) while it is empty.
     */
    public List<SubjectListBean> subjects = new ArrayList<>();
    /**
     * Tracks the indicator's selected position; it is reattached to each new navigator in
     * setupNavigator and told the selected page on every load and every tab click.
     */
    public FragmentContainerHelper pageHelper = new FragmentContainerHelper();
    /**
     * Replaced on each loadSubjects, so the adapter in use always reads the current subjects list.
     */
    public CommonNavigator navigator;
    /**
     * Position in subjects of the selected tab; it is reset to 0 on each reload and read by every
     * request and launch, so it must be a valid index whenever subjects is non-empty.
     */
    public int subjectIndex = 0;

    @Override
    public void initView() {
        mTitle.setText("错题巩固");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {
        // Pull-to-refresh only stops the spinner at once; no data is reloaded from here, because
        // counts are refreshed through events and exam results instead.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void initStatusBar() {
        // Pads the toolbar below the status bar and asks for dark status-bar text and dark
        // navigation icons.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.dialog_gray_bg)
                .init();
    }

    /**
     * Any Marker event, whatever its content, rebuilds the tabs from the database and resets the
     * selection to the first subject.
     */
    @Subscribe
    public void onEventMainThread(Marker marker) {
        loadSubjects();
    }

    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        // Only a WeiXin event whose code is 4 refreshes the counts for the current subject; other
        // codes are ignored here.
        if (weiXin.getCode() == 4)
            loadStatistics();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_consolidate;
    }


    @Override
    public void initData() {
        // First load of tabs and counts; the same path runs again on each Marker event.
        loadSubjects();
    }


    /**
     * Each category button opens its dialog only when its count text is not exactly "0". For
     * example, tvMock showing "0" does nothing, while "3" shows the ERROR_SIMULATION dialog.
     * btn_exam_all opens the ERROR_ALL dialog without looking at tvAll.
     */
    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.btn_chapter,R.id.btn_solve, R.id.btn_daily, R.id.btn_actual, R.id.btn_mock, R.id.btn_exam_all})
    public void onViewClicked(View view) {
        // With no stored subjects there are no wrong questions to open: only back and the subject
        // picker answer.
        if (subjects.isEmpty() && view.getId() != R.id.iv_back && view.getId() != R.id.iv_menu) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_menu:
                ActivityUtils.startClassActivity(SubjectActivity.class);
                break;
            // Destroyed questions skip the dialog and open the review screen directly.
            case R.id.btn_solve:
                if (!"0".equals(tvSolve.getText().toString()))
                    openDestroyedParse();
                break;
            case R.id.btn_daily:
                if (!"0".equals(tvDaily.getText().toString()))
                    ConsolidateDialogFragment.newInstance(ErrorType.ERROR_DAILY).show(getSupportFragmentManager(), "all");
                break;
            case R.id.btn_actual:
                if (!"0".equals(tvActual.getText().toString()))
                    ConsolidateDialogFragment.newInstance(ErrorType.ERROR_HISTORY).show(getSupportFragmentManager(), "all");
                break;
            case R.id.btn_mock:
                if (!"0".equals(tvMock.getText().toString()))
                    ConsolidateDialogFragment.newInstance(ErrorType.ERROR_SIMULATION).show(getSupportFragmentManager(), "all");
                break;
            case R.id.btn_chapter:
                if (!"0".equals(tvChapter.getText().toString()))
                    ConsolidateDialogFragment.newInstance(ErrorType.ERROR_CHAPTER).show(getSupportFragmentManager(), "all");
                break;
            case R.id.btn_exam_all:
                ConsolidateDialogFragment.newInstance(ErrorType.ERROR_ALL).show(getSupportFragmentManager(), "all");
                break;
        }
    }

    /**
     * Order matters here. subjects and subjectIndex are reset before the navigator is rebuilt, so
     * the adapter counts the new list. Page 0 is then selected, and only after that are counts
     * fetched for subjects.get(0). Each SubjectBean adds all entries of its subject_list, so two
     * beans with 3 and 2 entries give five tabs.
     */
    public final void loadSubjects() {
        subjects.clear();
        subjectIndex = 0;
        for (SubjectBean subject : AppManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll()) {
            subjects.addAll(subject.getSubject_list());
        }
        setupNavigator();
        navigator.notifyDataSetChanged();
        // Selects the first tab in the indicator to match subjectIndex, which was just reset to 0.
        pageHelper.handlePageSelected(subjectIndex);
        loadStatistics();
    }

    /**
     * Builds a fresh CommonNavigator whose adapter reads subjects live, so the count and titles
     * follow later changes after notifyDataSetChanged.
     */
    public final void setupNavigator() {

        navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return subjects == null ? 0 : subjects.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp width instead of the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getColorById(R.color.titlebarblue));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(subjects.get(index).getName());
                titleView.setTextSize(18);
                titleView.setNormalColor(getColorById(R.color.dropdowntext));
                // The normal and selected colors are the same, so the selected tab is not shown by
                // text color.
                titleView.setSelectedColor(getColorById(R.color.dropdowntext));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The indicator is moved and subjectIndex recorded before loadStatistics,
                        // which reads subjectIndex at call time to pick the subject id.
                        pageHelper.handlePageSelected(index);
                        subjectIndex = index;
                        loadStatistics();
                    }
                });
                return titleView;
            }
        });
        magicIndicator.setNavigator(navigator);
        pageHelper.attachMagicIndicator(magicIndicator);

    }


    @Override
    public void onConfirm(ErrorType errorType) {
        checkWrongExam(errorType);
    }

    @Override
    public void onIgnore(ErrorType errorType) {
        openLookParse(errorType);
    }

    /**
     * Sets a name, the selected subject id and a category code on the ParseType.ERROR_LOOK
     * instance, then passes it as the "enum" extra. Each call changes that same instance, so its
     * fields hold the values of the latest call.
     */
    public final void openLookParse(ErrorType errorType) {

        ParseType parseType = ParseType.ERROR_LOOK;
        parseType.setName("查看错题");
        parseType.setId(subjects.get(subjectIndex).getId());
        int type;
        // Category codes are ERROR_ALL 0, ERROR_HISTORY 1, ERROR_DAILY 2 and ERROR_CHAPTER 4.
        // Every other type, such as ERROR_SIMULATION from the mock button, becomes 3. The same
        // table is repeated in startErrorExam and checkWrongExam and must stay in step.
        if (errorType == ErrorType.ERROR_ALL)
            type = 0;
        else if (errorType == ErrorType.ERROR_HISTORY)
            type = 1;
        else if (errorType == ErrorType.ERROR_DAILY)
            type = 2;
        else if (errorType == ErrorType.ERROR_CHAPTER)
            type = 4;
        else
            type = 3;
        parseType.setType(type);
        Intent intent = new Intent(activity, ParsExamActivity.class);
        intent.putExtra("enum", parseType);
        startActivity(intent);
    }

    /**
     * Opens ParsExamActivity for the selected subject with ERROR_DESTROY and no category code;
     * only btn_solve reaches it, and only when its count is not "0".
     */
    public final void openDestroyedParse() {
        ParseType parseType = ParseType.ERROR_DESTROY;
        parseType.setName("已消灭错题");
        parseType.setId(subjects.get(subjectIndex).getId());
        Intent intent = new Intent(activity, ParsExamActivity.class);
        intent.putExtra("enum", parseType);
        startActivity(intent);
    }

    /**
     * Request code that ties the EmptyActivity launches in startErrorExam to onActivityResult.
     */
    private static final int EXAM_ERROR = 10011;

    /**
     * Posts the selected subject id to wrongStatistics and copies six string fields of the reply
     * into the count labels. onError leaves the labels unchanged. If a key is missing, getString
     * throws partway through, so labels set before it keep their new values and the rest keep the
     * old ones; for example, a reply with no "daily" key updates only all and actual.
     */
    public final void loadStatistics() {
        // With no stored subjects there are no counts to ask for.
        if (subjects.isEmpty()) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject_id", subjects.get(subjectIndex).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.example/exam/wrongStatistics", jsonObject, new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onResult(int code, JSONObject result, String msg) {
                try {
                    tvAll.setText(result.getString("all"));
                    tvActual.setText(result.getString("actual"));
                    tvDaily.setText(result.getString("daily"));
                    tvMock.setText(result.getString("mock"));
                    tvSolve.setText(result.getString("solve"));
                    tvChapter.setText(result.getString("chapter"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * fresh is the server's wrongCheck result. When it is false, the exam starts at once with
     * fresh 0. When it is true, a CommonDialogFragment asks about the unfinished set first; onOk
     * sends fresh 0 and onCancel sends fresh 1. Every path sets the name, do_type 2, the category
     * code and the subject id on ExamType.ErrorExam and starts EmptyActivity with EXAM_ERROR.
     */
    public final void startErrorExam(ErrorType errorType, boolean fresh) {
        if (fresh) {
            CommonDialogFragment.newInstanceWithListener(new CommonDialogFragment.DialogCallback() {
                @Override
                public void onOk() {
                    ExamType examType = ExamType.ErrorExam;
                    examType.setName("消灭错题");
                    examType.setFresh(0);
                    examType.setDo_type(2);
                    int type;
                    if (errorType == ErrorType.ERROR_ALL)
                        type = 0;
                    else if (errorType == ErrorType.ERROR_HISTORY)
                        type = 1;
                    else if (errorType == ErrorType.ERROR_DAILY)
                        type = 2;
                    else if (errorType == ErrorType.ERROR_CHAPTER)
                        type = 4;
                    else
                        type = 3;

                    examType.setType(type);
                    examType.setSubject_id(subjects.get(subjectIndex).getId());
                    Intent intent = new Intent(activity, EmptyActivity.class);
                    intent.putExtra("enum", examType);
                    // The result comes back in onActivityResult, which reloads the counts on
                    // RESULT_OK.
                    startActivityForResult(intent, EXAM_ERROR);
                }

                @Override
                public void onCancel() {
                    ExamType examType = ExamType.ErrorExam;
                    examType.setName("消灭错题");
                    examType.setFresh(1);
                    examType.setDo_type(2);
                    int type;
                    if (errorType == ErrorType.ERROR_ALL)
                        type = 0;
                    else if (errorType == ErrorType.ERROR_HISTORY)
                        type = 1;
                    else if (errorType == ErrorType.ERROR_DAILY)
                        type = 2;
                    else if (errorType == ErrorType.ERROR_CHAPTER)
                        type = 4;
                    else
                        type = 3;

                    examType.setType(type);
                    examType.setSubject_id(subjects.get(subjectIndex).getId());
                    Intent intent = new Intent(activity, EmptyActivity.class);
                    intent.putExtra("enum", examType);
                    startActivityForResult(intent, EXAM_ERROR);
                }
            }, "上次还有未做完的错题 是否继续？", "否", "是")
                    .show(getSupportFragmentManager(), "save");
        } else {
            ExamType examType = ExamType.ErrorExam;
            examType.setName("消灭错题");
            examType.setFresh(0);
            examType.setDo_type(2);
            int type;
            if (errorType == ErrorType.ERROR_ALL)
                type = 0;
            else if (errorType == ErrorType.ERROR_HISTORY)
                type = 1;
            else if (errorType == ErrorType.ERROR_DAILY)
                type = 2;
            else if (errorType == ErrorType.ERROR_CHAPTER)
                type = 4;
            else
                type = 3;

            examType.setType(type);
            examType.setSubject_id(subjects.get(subjectIndex).getId());
            Intent intent = new Intent(activity, EmptyActivity.class);
            intent.putExtra("enum", examType);
            startActivityForResult(intent, EXAM_ERROR);
        }

    }

    /**
     * Sends subject_id and the exam_type code to wrongCheck, then passes the reply's boolean
     * "result" to startErrorExam; for ERROR_DAILY the body carries exam_type 2. If the request
     * fails or the key is missing, nothing opens.
     */
    public final void checkWrongExam(ErrorType errorType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject_id", subjects.get(subjectIndex).getId());
            // Map the error type to the server's exam type code
            int type;
            if (errorType == ErrorType.ERROR_ALL)
                type = 0;
            else if (errorType == ErrorType.ERROR_HISTORY)
                type = 1;
            else if (errorType == ErrorType.ERROR_DAILY)
                type = 2;
            else if (errorType == ErrorType.ERROR_CHAPTER)
                type = 4;
            else
                type = 3;
            jsonObject.put("exam_type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(activity, "https://api.example/exam/wrongCheck", jsonObject, new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onResult(int code, JSONObject result, String msg) {
                try {
                    boolean fresh = result.getBoolean("result");
                    startErrorExam(errorType, fresh);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Registration runs on each start only when not already registered, because onStart can run
     * many times and EventBus rejects a second registration of the same subscriber. Unregistering
     * waits until onDestroy, so events still arrive while the activity is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only EXAM_ERROR launches that end with RESULT_OK refresh the counts; any other result
        // leaves them as they were.
        if (requestCode == EXAM_ERROR && resultCode == RESULT_OK) {
            loadStatistics();
        }
    }
}
