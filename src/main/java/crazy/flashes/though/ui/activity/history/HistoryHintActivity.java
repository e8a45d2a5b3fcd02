/*
 * Shows the details of one exam paper before it is started. The paper passed as "bean" supplies
 * the title, and a post to getActualInfo with its id fills the score, the time and up to two
 * question-type rows. The start button hands the paper and the subject id to EmptyActivity. An OK
 * result from there is passed back to the caller before this screen closes. examBean is read in
 * initListeners and then used by initData and the start button, so it must be set before either of
 * them.
 */
package crazy.flashes.though.ui.activity.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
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

import app.core.HttpClient;
import app.listener.ResultListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryHintActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.tv_title_paper)
    public TextView tvTitle;
    @BindView(R.id.tv_recommend_time)
    public TextView tvRecommendTime;
    @BindView(R.id.tv_score_total)
    public TextView tvScoreTotal;
    @BindView(R.id.super_start)
    public SuperButton superStart;
    @BindView(R.id.tv_question_type_text_1)
    public TextView tvQuestionTypeText1;
    @BindView(R.id.tv_each_question_score_1)
    public TextView tvEachQuestionScore1;
    @BindView(R.id.tv_question_count_1)
    public TextView tvQuestionCount1;
    @BindView(R.id.tv_question_type_text_2)
    public TextView tvQuestionTypeText2;
    @BindView(R.id.tv_each_question_score_2)
    public TextView tvEachQuestionScore2;
    @BindView(R.id.tv_question_count_2)
    public TextView tvQuestionCount2;
    @BindView(R.id.shadow_layout_intent)
    public ShadowLayout shadowLayoutIntent;
    @BindView(R.id.tv_description_1)
    public TextView tvDescription1;
    @BindView(R.id.tv_description_2)
    public TextView tvDescription2;
    /**
     * The paper tapped in the list; it stays null until initListeners reads it from the intent.
     */
    public HistoryExamBean.ListBean examBean;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields through HistoryHintActivity_ViewBinding once the base class
        // has set up the activity.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_hint;
    }

    @Override
    public void initData() {
        // The wait dialog stays up until one of the two callbacks hides it.
        showWaitDialog();
        JSONObject json = new JSONObject();
        try {
            // actual_id is the tapped paper's id; a JSONException is only logged.
            json.put("actual_id", examBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClient.post(this, "https://api.quizserver.example/exam/getActualInfo", json,
                new ResultListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResult(int code, JSONObject json, String msg) {
                        hideWaitDialog();
                        // Here the response's list field is a single object, not an array, holding
                        // the totals and the question types.
                        HistoryHint history = new Gson().fromJson(json.toString(), HistoryHint.class);

                        tvScoreTotal.setText(history.getList().getScore_total());
                        tvRecommendTime.setText(history.getList().getRecommend_time());
                        List<HistoryHint.ListBean.QuestionTypeBean> questionTypeBeanList = history.getList().getQuestion_type();

                        // Only the first two question types are shown. With one entry the second
                        // row keeps its layout text, and any third or later entry is ignored. For
                        // example, three types fill rows 1 and 2 from entries 0 and 1.
                        if (!questionTypeBeanList.isEmpty()) {
                            HistoryHint.ListBean.QuestionTypeBean first = questionTypeBeanList.get(0);
                            // Appending "" turns the value into a String whatever its type, so the
                            // CharSequence form of setText is used.
                            tvEachQuestionScore1.setText(first.getEach_question_score() + "");
                            tvQuestionCount1.setText(first.getQuestion_count() + "");
                            tvQuestionTypeText1.setText(first.getQuestion_type_text());
                            tvDescription1.setText(first.getDescription());

                            if (questionTypeBeanList.size() > 1) {
                                HistoryHint.ListBean.QuestionTypeBean second = questionTypeBeanList.get(1);
                                tvEachQuestionScore2.setText(second.getEach_question_score() + "");
                                tvQuestionCount2.setText(second.getQuestion_count() + "");
                                tvQuestionTypeText2.setText(second.getQuestion_type_text());
                                tvDescription2.setText(second.getDescription());
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideWaitDialog();
                        // On failure the server's message is shown, and the detail fields keep
                        // their layout text.
                        showToast(msg);
                    }
                });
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
        examBean = (HistoryExamBean.ListBean) getIntent().getSerializableExtra("bean");
        // The caller must put a HistoryExamBean.ListBean under "bean"; initData reads its id next.
        tvTitle.setText(examBean.getTitle());
    }

    @Override
    public void initView() {
        mTitle.setText("试题详情");
    }

    @OnClick({R.id.iv_back, R.id.super_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.super_start:
                // Falls back to 0 when the caller passed no "subject_id".
                int subjectId = getIntent().getIntExtra("subject_id", 0);
                // These setters change the shared ExamType.HistoryExam value itself, not a copy.
                // Anything else holding it sees this paper's name, subject and id until they are
                // set again.
                ExamType type = ExamType.HistoryExam;
                type.setName("历年真题");
                type.setSubject_id(subjectId);
                type.setId(examBean.getId());

                Intent intent = new Intent(activity, EmptyActivity.class);
                intent.putExtra("enum", type);
                // Uses the same request code, 10011, as the list screen; onActivityResult below
                // checks it.
                startActivityForResult(intent, 10011);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10011) {
            if (resultCode == Activity.RESULT_OK) {
                // Passes success up so the list screen reloads, then closes. Any other result
                // leaves this screen open.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
}
