/*
 * Lets the user split one exam's subjects between a kept list and an unselected list, then saves
 * the kept ones. The data comes from one of two places: an intent list plus index, where every
 * subject of the chosen exam starts as kept, or a server fetch matched against the first exam
 * stored in the local SubjectBeanDao. Each tap moves a SubjectListBean between selectedAdapter and
 * addAdapter and flips its select flag, while tvEmpty tracks whether the unselected list is empty.
 * Submitting posts the exam id and kept subject ids; on a result it replaces the stored exam,
 * posts a Marker event and finishes with RESULT_OK.
 */
package crazy.flashes.though.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.beans.SubjectBean;
import crazy.flashes.though.beans.SubjectListBean;
import crazy.flashes.though.ui.activity.MainActivity;
import crazy.flashes.though.ui.adapter.SubjectAdapter;
import crazy.flashes.though.widget.SpaceItemDecoration;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;

import app.listener.ResultListener;

import app.model.Marker;

import app.core.HttpClient;
import app.core.AppManager;
import app.util.ActivityUtils;
import app.util.DensityUtils;

import org.greenrobot.eventbus.EventBus;
import data.local.dao.SubjectBeanDao;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    public TextView tvEmpty;
    @BindView(R.id.add_recycler_view)
    public RecyclerView mAddRecyclerView;
    @BindView(R.id.super_submit)
    public TextView superSubmit;

    /**
     * Filled only from the intent extra. loadSubjects works on its own local list of the same
     * name, so this field stays null on the fetch path.
     */
    public List<SubjectBean> subjectBeans;
    /**
     * The exam whose subject list is written back on submit. On the fetch path it is the stored
     * row from the DAO, not the fetched bean.
     */
    public SubjectBean currentSubject;
    /**
     * Left at -1 when no index extra was sent. submitSubjects reads -1 as the fetch path and skips
     * opening MainActivity.
     */
    public int selectedIndex;
    /**
     * Holds the subjects to keep. Its data, in display order, becomes subject_id_list on submit.
     */
    public SubjectAdapter selectedAdapter;
    /**
     * Holds the exam's subjects that are not chosen. tvEmpty is shown whenever it is empty.
     */
    public SubjectAdapter addAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Reads the extras that TestTypeActivity sends. The list is an unchecked cast of the
        // serialized extra.
        subjectBeans = (List<SubjectBean>) getIntent().getSerializableExtra("list");
        selectedIndex = getIntent().getIntExtra("index", -1);

        // Both adapters must already exist at this point, and they are only created in
        // initListeners.
        if (subjectBeans != null) {
            SubjectBean subject = subjectBeans.get(selectedIndex);
            currentSubject = subject;
            List<SubjectListBean> subjectList = subject.getSubject_list();
            // Every subject of the chosen exam is marked as kept, so on this path all of them
            // start in selectedAdapter and addAdapter stays empty.
            for (SubjectListBean bean : subjectList) {
                bean.setSelect(true);
            }
            selectedAdapter.setList(subjectList);
        } else {
            loadSubjects();
        }

        // On the fetch path this check runs before the response arrives; the response sets the
        // hint again from the lists it fills.
        if (addAdapter.getData().isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // Dark status bar text and dark navigation icons on white bars.
        ImmersionBar.with(this).
                statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public void initListeners() {
        // Both lists get the same setup: 10dp item spacing, a wrapping flexbox layout, and change
        // animations turned off so notifyItemChanged does not cross-fade items.
        selectedAdapter = new SubjectAdapter(null);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(10.0F)));
        mRecyclerView.setLayoutManager(new FlexboxLayoutManager(this));
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(selectedAdapter);
        addAdapter = new SubjectAdapter(null);
        mAddRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(10.0F)));
        mAddRecyclerView.setLayoutManager(new FlexboxLayoutManager(this));
        ((SimpleItemAnimator) mAddRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAddRecyclerView.setAdapter(addAdapter);

    }

    @Override
    public void loadData() {
        // Tapping a kept subject moves it to the unselected list.
        selectedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SubjectListBean bean = selectedAdapter.getData().get(position);
                // Keeps at least one subject selected. With a single item left, the tap only shows
                // a toast, so taps can never empty selectedAdapter.
                if (selectedAdapter.getData().size() > 1) {
                    selectedAdapter.remove(bean);
                    // The select flag follows the list the bean sits in: false in addAdapter, true
                    // in selectedAdapter.
                    bean.setSelect(false);
                    addAdapter.addData(bean);
                    if (!addAdapter.getData().isEmpty()) {
                        tvEmpty.setVisibility(View.GONE);
                    }
                } else {
                    showToast("至少保留一个科目");
                }
            }
        });
        // The reverse move has no minimum. Moving out the last unselected subject brings the empty
        // hint back.
        addAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SubjectListBean bean = addAdapter.getData().get(position);
                addAdapter.remove(bean);
                bean.setSelect(true);
                selectedAdapter.addData(bean);
                if (addAdapter.getData().isEmpty()) {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Used when no list was passed. Fetches all exams, finds the one whose id equals the first
     * stored exam's id, and sorts its subjects by whether the stored exam's subject list contains
     * them.
     */
    private void loadSubjects() {
        HttpClient.post(this, "https://api.example/exam/getExamSubjectList", new JSONObject(), new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResult(int code, JSONObject result, String msg) {
                try {
                    String data = result.getString("data");
                    List<SubjectBean> subjectBeans = new Gson().fromJson(data, new TypeToken<List<SubjectBean>>() {
                    }.getType());
                    // Only the first stored row is consulted below.
                    List<SubjectBean> dbExams = AppManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll();

                    // With nothing stored, neither list is filled and currentSubject stays null,
                    // so submitSubjects refuses with a toast.
                    if (!dbExams.isEmpty()) {
                        currentSubject = dbExams.get(0);
                        for (SubjectBean subjectBean : subjectBeans) {
                            if (subjectBean.getId().equals(currentSubject.getId())) {

                                for (SubjectListBean subjectListBean : subjectBean.getSubject_list()) {
                                    // contains relies on SubjectListBean's equality, so that is
                                    // where a fetched subject is matched to a stored one.
                                    if (!currentSubject.getSubject_list().contains(subjectListBean)) {
                                        // 加入未选择列表
                                        addAdapter.addData(subjectListBean);
                                    } else {
                                        // 加入已选择列表
                                        subjectListBean.setSelect(true);
                                        selectedAdapter.addData(subjectListBean);
                                    }
                                }

                            }
                        }
                    }
                    // Example: an exam with four subjects, three of them stored as kept, leaves
                    // one subject in addAdapter and hides the hint.
                    tvEmpty.setVisibility(addAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * currentSubject is set only on the intent path or when a stored exam exists; without it there
     * is no subject to keep.
     */
    private void submitSubjects() {
        if (currentSubject == null) {
            showToast("至少保留一个科目");
            return;
        }
        // The wait dialog is hidden again in both onError and onResult.
        showWaitDialog();
        JSONObject params = new JSONObject();
        JSONArray array = new JSONArray();
        // Example: kept subjects with ids 3 and 7, in that order, give subject_id_list [3,7].
        for (SubjectListBean bean : selectedAdapter.getData()) {
            array.put(bean.getId());
        }

        try {
            params.put("exam_id", currentSubject.getId());
            params.put("subject_id_list", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClient.post(this, "https://api.example/user/setExamAndSubject", params, new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code, String msg) {
                hideWaitDialog();
                showToast(msg);
            }

            @Override
            public void onResult(int code, JSONObject result, String msg) {
                hideWaitDialog();
                // Deleting all rows first leaves the DAO holding just this one exam, which later
                // loads read as the first row.
                SubjectBeanDao subjectDao = AppManager.getInstance().getDaoSession().getSubjectBeanDao();
                // 先清除本地数据
                subjectDao.deleteAll();
                // 写入本地数据库
                currentSubject.setSubject_list(selectedAdapter.getData());
                subjectDao.insertOrReplaceInTx(new SubjectBean[]{currentSubject});
                // 发送更改通知
                EventBus.getDefault().post(new Marker());
                // 由考试类型页进入时跳转到主页
                if (selectedIndex != -1) {
                    ActivityUtils.startClassActivity(MainActivity.class);
                }
                // TestTypeActivity finishes itself when it sees RESULT_OK for its request, so both
                // pages close together.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * SubjectActivity_ViewBinding calls this through a debouncing click listener on the submit
     * view.
     */
    @OnClick(R.id.super_submit)
    public void onViewClicked() {
        submitSubjects();
    }
}
