/*
 * Shows a feedback screen. The user toggles any of six fixed error categories in a three-column
 * grid, types a description and submits it over HTTP, and the screen closes when the request
 * finishes, whether it succeeded or failed. ButterKnife binds the views in onCreate. initListeners
 * builds the adapter, and loadData attaches the item listener to it, so loadData needs
 * initListeners to have run first. Each tap on a category flips that item's flag, and
 * refreshSubmitState then recolours the submit button to show whether any category is selected.
 */
package crazy.flashes.though.ui.activity.exam.test;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.beans.ErrorCorrectionBean;
import crazy.flashes.though.ui.adapter.ErrorCorrectionAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;

import app.listener.ResultListener;
import app.core.HttpClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorCorrectionActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.et_str)
    public EditText etStr;

    /**
     * Created in initListeners and null until then. loadData and refreshSubmitState both use it.
     */
    public ErrorCorrectionAdapter errorCorrectionAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Bound to the back button and the submit text. Submitting does not depend on the selection
     * state that refreshSubmitState shows.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submitFeedback();
                break;
        }
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // Dark status and navigation icons go with the white navigation bar set below. None of
        // these settings take effect until init() is called.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.titleBar(R.id.toolbar);
        statusBar.statusBarDarkFont(true);
        statusBar.navigationBarDarkIcon(true);
        statusBar.navigationBarColor(R.color.white);
        statusBar.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_correction;
    }

    @Override
    public void initListeners() {
        // Every category starts unselected. Selection is kept on each bean in this list, which the
        // adapter reads when it redraws a cell.
        List<ErrorCorrectionBean> list = new ArrayList<>();
        list.add(new ErrorCorrectionBean("含有错别字", false));
        list.add(new ErrorCorrectionBean("答案不正确", false));
        list.add(new ErrorCorrectionBean("题目不完整", false));
        list.add(new ErrorCorrectionBean("图片不存在", false));
        list.add(new ErrorCorrectionBean("解析不完整", false));
        list.add(new ErrorCorrectionBean("其他错误", false));
        errorCorrectionAdapter = new ErrorCorrectionAdapter(list);
        // Three columns, so the six categories form two rows of three.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(errorCorrectionAdapter);
    }

    @Override
    public void initView() {
        mTitle.setText("纠错");
    }

    @Override
    public void loadData() {
        // A tap flips the tapped bean in place and redraws only that cell. It then recomputes the
        // submit look from all the items. For example, tapping the first cell twice selects and
        // then clears it, which leaves submit with no background.
        errorCorrectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ErrorCorrectionBean errorCorrectionBean = errorCorrectionAdapter.getData().get(position);
                boolean select = errorCorrectionBean.isSelect();
                errorCorrectionBean.setSelect(!select);
                errorCorrectionAdapter.notifyItemChanged(position);
                refreshSubmitState();
            }
        });
    }

    /**
     * Sets the submit background as soon as one selected item is found. With no item selected
     * submit goes back to the layout's plain look.
     */
    public final void refreshSubmitState() {
        List<ErrorCorrectionBean> list = errorCorrectionAdapter.getData();
        // The background is reset first, so the loop only has to apply the selected look. Resource
        // id 0 removes the background.
        tvSubmit.setBackgroundResource(0);
        for (ErrorCorrectionBean errorCorrectionBean : list)
            if (errorCorrectionBean.isSelect()) {
                tvSubmit.setBackgroundResource(R.drawable.submit_bg_selected);
                break;
            }
    }

    public final void submitFeedback() {
        showWaitDialog();

        // A JSONException is only logged. The request is still sent with whatever keys were added
        // before the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("error_type", "");
            jsonObject.put("description", etStr.getText().toString());
            jsonObject.put("question_id", "");
            jsonObject.put("subject_id", "");
            jsonObject.put("exam_id", "");
            jsonObject.put("app_id", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result code and message are not checked. Both callbacks hide the wait dialog and
        // close the screen.
        HttpClient.post(activity, "https://exam.example/misc/feedbackSubmit",  jsonObject, new ResultListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int code, JSONObject result, String desc) {
                hideWaitDialog();
                finish();
            }

            @Override
            public void onError(int status, String desc) {
                finish();
                hideWaitDialog();
            }
        });
    }
}
