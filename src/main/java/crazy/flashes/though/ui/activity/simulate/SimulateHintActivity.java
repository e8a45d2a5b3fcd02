/*
 * Shows the details of one mock exam and starts it. The caller passes the exam entry as the
 * serialized "bean" extra, and initListeners stores it in historyBean. initData posts that entry's
 * id as mock_id, parses the reply with Gson and fills in the total score, the recommended time and
 * up to two question-type rows. The start button opens EmptyActivity under request code 10011, and
 * a RESULT_OK returned under that code closes this screen too.
 */
package crazy.flashes.though.ui.activity.simulate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.google.gson.Gson;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.beans.ExamType;
import crazy.flashes.though.beans.HistoryExamBean;
import crazy.flashes.though.beans.HistoryHint;
import crazy.flashes.though.ui.activity.exam.test.EmptyActivity;
import crazy.flashes.though.widget.shadow.ShadowLayout;

import com.gyf.immersionbar.ImmersionBar;

import app.listener.ResultListener;

import app.core.HttpClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SimulateHintActivity extends BaseActivity {
    @BindView(R.id.mTitle)
    public TextView mTitle;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvRecommendTime)
    public TextView tvRecommendTime;
    @BindView(R.id.tvScoreTotal)
    public TextView tvScoreTotal;
    /**
     * Null when the "bean" extra is missing; the title then stays unset and the start button does
     * nothing.
     */
    public HistoryExamBean.ListBean historyBean;
    @BindView(R.id.tvEachQuestionScore1)
    public TextView tvEachQuestionScore1;
    @BindView(R.id.tvQuestionCount1)
    public TextView tvQuestionCount1;
    @BindView(R.id.tvEachQuestionScore2)
    public TextView tvEachQuestionScore2;
    @BindView(R.id.tvQuestionCount2)
    public TextView tvQuestionCount2;
    @BindView(R.id.shadowLayoutIntent)
    public ShadowLayout shadowLayoutIntent;
    @BindView(R.id.tvQuestionTypeText1)
    public TextView tvQuestionTypeText1;
    @BindView(R.id.tvQuestionTypeText2)
    public TextView tvQuestionTypeText2;
    @BindView(R.id.tvDescription1)
    public TextView tvDescription1;
    @BindView(R.id.tvDescription2)
    public TextView tvDescription2;
    @BindView(R.id.superStart)
    public SuperButton superStart;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the exam launched from onViewClicked uses 10011, so a finished exam skips this hint
        // screen on the way back; a cancelled result leaves it open.
        if (requestCode == 10011 && resultCode == Activity.RESULT_OK)
            finish();
    }

    @OnClick({R.id.mBack, R.id.superStart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mBack:
                finish();
                break;
            case R.id.superStart:
                if (historyBean != null) {
                    // Defaults to 0 when the caller passed no subject_id.
                    int subjectId = getIntent().getIntExtra("subject_id", 0);
                    ExamType examType = ExamType.SimulateExam;
                    // SimulateExam is an enum constant, so these setters change the one shared
                    // instance that then travels as the "enum" extra.
                    examType.setName("模拟考试");
                    examType.setSubject_id(subjectId);
                    examType.setId(historyBean.getId());

                    Intent intent = new Intent(activity, EmptyActivity.class);
                    intent.putExtra("enum", examType);
                    startActivityForResult(intent, 10011);
                }
                break;
        }
    }

    @Override
    public void initData() {
        // Both onError and onResult hide this dialog, so either outcome closes it.
        showWaitDialog();

        JSONObject params = new JSONObject();
        try {
            // Needs historyBean to be set by initListeners already; a JSONException is only
            // printed, and the request is still sent.
            params.put("mock_id", historyBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://exam-service.example/exam/getMockInfo", params, new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code, String msg) {
                hideWaitDialog();
                showToast(msg);
            }

            @Override
            public void onResult(int code, JSONObject jsonObject, String msg) {
                hideWaitDialog();
                HistoryHint historyHint = new Gson().fromJson(jsonObject.toString(), HistoryHint.class);
                tvScoreTotal.setText(historyHint.getList().getScore_total());
                tvRecommendTime.setText(historyHint.getList().getRecommend_time());

                List<HistoryHint.ListBean.QuestionTypeBean> questionTypes = historyHint.getList().getQuestion_type();
                // Only the first two question types are shown, one per row; with an empty list
                // both rows keep their layout text, and with one type the second row does.
                if (!questionTypes.isEmpty()) {
                    HistoryHint.ListBean.QuestionTypeBean first = questionTypes.get(0);
                    // Appending "" passes a String, so a numeric value is shown as text rather
                    // than being taken as a resource id by setText(int).
                    tvEachQuestionScore1.setText(first.getEach_question_score() + "");
                    tvQuestionCount1.setText(first.getQuestion_count() + "");
                    tvQuestionTypeText1.setText(first.getQuestion_type_text());
                    tvDescription1.setText(first.getDescription());
                    if (questionTypes.size() > 1) {
                        HistoryHint.ListBean.QuestionTypeBean second = questionTypes.get(1);
                        tvEachQuestionScore2.setText(second.getEach_question_score() + "");
                        tvQuestionCount2.setText(second.getQuestion_count() + "");
                        tvQuestionTypeText2.setText(second.getQuestion_type_text());
                        tvDescription2.setText(second.getDescription());
                    }
                }
            }
        });
    }

    @Override
    public void initStatusBar() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.titleBar(R.id.toolbar);
        statusBar.statusBarDarkFont(true);
        statusBar.navigationBarDarkIcon(true);
        statusBar.navigationBarColor(R.color.white);
        // The settings above take effect only once init() runs, so it has to come last.
        statusBar.init();
    }

    @Override
    public void initListeners() {
        // initData and the start button both read this field.
        historyBean = (HistoryExamBean.ListBean) getIntent().getSerializableExtra("bean");
        if (historyBean != null) {
            tvTitle.setText(historyBean.getTitle());
        }
    }

    @Override
    public void initView() {
        mTitle.setText("试题详情");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simulate_hint;
    }
}
