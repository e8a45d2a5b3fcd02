/*
 * Walks through a daily practice in EmptyActivity: answering each question kind, using the answer
 * sheet, submitting to a report, reading analyses in ParsExamActivity, saving progress on leaving,
 * collecting, redoing and changing display settings. The daily helper starts every exam the same
 * way and keeps its ActivityController in shown, so a test can pause and resume the last exam.
 * answerThree and submit build on that helper and rely on its layout: 7 questions followed by the
 * sheet page at index 7. Saved progress lives in AppManager's DailyBeanDao and display settings in
 * preferences, so both carry over to the next daily call within a test.
 */
package crazy.flashes.though.ui.activity.exam.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppManager;
import crazy.flashes.though.R;
import crazy.flashes.though.beans.DailyBean;
import crazy.flashes.though.beans.ExamType;
import crazy.flashes.though.ui.activity.exam.parse.ParsExamActivity;
import crazy.flashes.though.ui.adapter.MultipleItemPracticeChildAdapter;
import host.AppTest;
import host.Ui;

public class ExamTest extends AppTest {

    /** The screen of the last daily(). */
    private ActivityController<EmptyActivity> shown;

    /** Today's practice of subject 201 as home's "每日一练" starts it: 7 questions and the sheet page. */
    private EmptyActivity daily() {
        // ExamType.DayExam is an enum constant, so setName and setSubject_id change state shared
        // by every use of it. They are set on each call so the title is always 每日一练 and the
        // subject always 201.
        ExamType day = ExamType.DayExam;
        day.setName("每日一练");
        day.setSubject_id(201);
        shown = Robolectric.buildActivity(EmptyActivity.class, new Intent().putExtra("enum", day)).setup();
        EmptyActivity exam = shown.get();
        // The count of 8 is 7 questions plus the sheet page, and the exam is ready only once all
        // of them are in the adapter.
        assertTrue(Ui.await(() -> exam.practiceAdapter.getData().size() == 8));
        return exam;
    }

    /**
     * Returns the view of the exam pager's current page.
     */
    private static View page(EmptyActivity exam) {
        return Ui.page(exam.mViewPager);
    }

    /** Answers q1 right (A), q2 wrong (A) and q3 as C, then A, B, D (right in any order). */
    private static void answerThree(EmptyActivity exam) {
        // A single-choice answer moves on to the next question, which the pager index of 1 after
        // the first tap confirms.
        Ui.tap(page(exam), "会计主体");
        assertEquals(1, exam.mViewPager.getCurrentItem());
        Ui.tap(page(exam), "会计主体");
        Ui.tap(page(exam), "权责发生制");
        Ui.tap(page(exam), "会计主体");
        Ui.tap(page(exam), "持续经营");
        Ui.tap(page(exam), "权责发生制");
        Ui.tap(page(exam), "货币计量");
    }

    /** Submits from the sheet page, past the question about unanswered ones; returns the report. */
    private static ReportDetailsActivity submit(EmptyActivity exam) {
        // The first submit is answered with tv_ok, labelled 继续做题, which keeps the exam open. The
        // pager is set back to the sheet page before the second submit, whose tv_cancel sends the
        // answers and starts ReportDetailsActivity.
        exam.mViewPager.setCurrentItem(7, false);
        Ui.click(page(exam).findViewById(R.id.tv_submit));
        DialogFragment ask = (DialogFragment) exam.getSupportFragmentManager().findFragmentByTag("save");
        assertEquals("继续做题", ((TextView) ask.requireView().findViewById(R.id.tv_ok)).getText().toString());
        Ui.click(ask.requireView().findViewById(R.id.tv_ok));
        assertTrue(!exam.isFinishing());
        exam.mViewPager.setCurrentItem(7, false);
        Ui.click(page(exam).findViewById(R.id.tv_submit));
        ask = (DialogFragment) exam.getSupportFragmentManager().findFragmentByTag("save");
        Ui.click(ask.requireView().findViewById(R.id.tv_cancel));
        Intent report = Ui.next(exam);
        assertEquals("ReportDetailsActivity", Ui.screen(report));
        ReportDetailsActivity details = Robolectric.buildActivity(ReportDetailsActivity.class, report).setup().get();
        assertTrue(Ui.await(() -> details.mRecyclerView.getAdapter().getItemCount() > 0));
        return details;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dailyPracticePagesThroughEachKindAndTheSheetJumps() {
        EmptyActivity exam = daily();
        // The counter shows 7 questions and leaves out the sheet page.
        assertEquals("/7", text(exam, R.id.tv_page_size));
        answerThree(exam);
        // The pager is still on question 3 after its taps, because choosing options of a
        // multiple-choice question does not move on. The selection is kept as [A, B, D].
        assertEquals("3", text(exam, R.id.tv_page_num));
        assertEquals("[A, B, D]", exam.practiceAdapter.getData().get(2).getSource_data().getIsSelect().toString());
        exam.mViewPager.setCurrentItem(5, false);
        // Index 5 is a material question with 3 sub-questions in its own ViewPager2. Answering the
        // second sub-question with 103 moves that inner pager to index 2 and stores [C] on the
        // sub-question.
        assertEquals("材料", ((TextView) page(exam).findViewById(R.id.examTypeTv)).getText().toString());
        assertEquals(3, exam.practiceAdapter.getData().get(5).getSource_data().getSubQuestion().size());
        ViewPager2 subs = page(exam).findViewById(R.id.materialViewPager);
        subs.setCurrentItem(1, false);
        View sub = Ui.page(subs, 1);
        Ui.tap(sub, "103");
        assertEquals(2, subs.getCurrentItem());
        assertEquals("[C]", exam.practiceAdapter.getData().get(5).getSource_data().getSubQuestion().get(1).getIsSelect().toString());

        Ui.click(exam.findViewById(R.id.layout_sheet));
        RecyclerView cells = exam.sheetDialog.requireView().findViewById(R.id.mRecyclerView);
        // The sheet has one cell per question, 7 in all, without the sheet page itself. Clicking
        // cell 6 jumps the pager to question index 6.
        assertEquals(7, cells.getAdapter().getItemCount());
        cells.measure(0, 0);
        cells.layout(0, 0, 1000, 1000);
        Ui.click(cells.getChildAt(6).findViewById(R.id.itemSheet));
        assertEquals(6, exam.mViewPager.getCurrentItem());
        assertEquals("每日一练", text(exam, R.id.tv_title));
    }

    @Test
    public void aFillInAnswerFollowsItsFieldEmptiedOrReboundToAnotherQuestion() {
        EmptyActivity exam = daily();
        // Index 4 holds a fill-in inside a material pager. Its EditText writes into the same list
        // that getIsSelect returned, so the list read before typing shows each change.
        exam.mViewPager.setCurrentItem(4, false);
        EditText field = Ui.page((ViewPager2) page(exam).findViewById(R.id.materialViewPager), 0).findViewById(R.id.inputquestion_et);
        List<String> answer = exam.practiceAdapter.getData().get(4).getSource_data().getIsSelect();
        field.setText("实质重于形式");
        assertEquals("[实质重于形式]", answer.toString());
        field.setText("");
        // Clearing the field leaves the list empty rather than holding an empty string.
        assertTrue(answer.isEmpty());

        // a row that showed one blank and now shows another writes to the second one alone
        List<DailyBean.ListBean.SourceDataBean> blanks = Arrays.asList(new DailyBean.ListBean.SourceDataBean(7), new DailyBean.ListBean.SourceDataBean(7));
        // Only the first blank holds an answer at the start. The adapter is driven by hand, with
        // the same 7 given to both beans and onCreateViewHolder, so one holder is bound to blank 0
        // and then rebound to blank 1.
        blanks.get(0).setIsSelect(new ArrayList<>(Arrays.asList("甲")));
        MultipleItemPracticeChildAdapter adapter = new MultipleItemPracticeChildAdapter(blanks, false);
        RecyclerView list = new RecyclerView(exam);
        list.setLayoutManager(new LinearLayoutManager(exam));
        list.setAdapter(adapter);
        BaseViewHolder row = adapter.onCreateViewHolder(list, 7);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        ((EditText) row.getView(R.id.inputquestion_et)).setText("乙");
        assertEquals("[甲]", blanks.get(0).getIsSelect().toString());
        assertEquals("[乙]", blanks.get(1).getIsSelect().toString());
    }

    @Test
    public void submitThenTheReportShowsTheServersScoreAndItsAnalyses() {
        EmptyActivity exam = daily();
        answerThree(exam);
        ReportDetailsActivity report = submit(exam);
        // 2 right, 1 wrong and 5 unanswered make 8, and 2 / 8 gives the 25.0% rate. The report
        // list has one row for each of those 8.
        assertEquals("2", text(report, R.id.tv_correct_count));
        assertEquals("1", text(report, R.id.tv_error_count));
        assertEquals("5", text(report, R.id.tv_no_count));
        assertEquals("25.0%", text(report, R.id.tv_rete));
        assertEquals(8, report.mRecyclerView.getAdapter().getItemCount());
        // tapped before its report has come, an analysis link opens nothing
        ReportDetailsActivity loading = Robolectric.buildActivity(ReportDetailsActivity.class, new Intent().putExtra("id", 999)).setup().get();
        // Report 999 is clicked on before its answer has come, and tv_wrong_exam must start no
        // activity.
        Ui.click(loading.findViewById(R.id.tv_wrong_exam));
        assertNull(shadowOf(loading).getNextStartedActivity());

        report.mRecyclerView.measure(0, 0);
        report.mRecyclerView.layout(0, 0, 1000, 1000);
        // Row 1 of the report is question 2, answered A. Its single analysis marks it 错误 and shows
        // B in answerTv.
        Ui.click(report.mRecyclerView.getChildAt(1).findViewById(R.id.itemSheet));
        Intent single = Ui.next(report);
        ParsExamActivity analysis = Robolectric.buildActivity(ParsExamActivity.class, single).setup().get();
        assertTrue(Ui.await(() -> analysis.practiceAdapter.getData().size() == 1));
        View page = Ui.page(analysis.mViewPager, 0);
        assertEquals("错误", ((TextView) page.findViewById(R.id.aaTv)).getText().toString());
        assertEquals("B", ((TextView) page.findViewById(R.id.content).findViewById(R.id.answerTv)).getText().toString());

        // wrong analyses hold the wrong question alone; collecting there toggles it at the server
        Ui.click(report.findViewById(R.id.tv_wrong_exam));
        // The wrong analyses come from the report that stayed open, and collecting 201002 there
        // sets its collect_status to 1.
        ParsExamActivity wrong = Robolectric.buildActivity(ParsExamActivity.class, Ui.next(report)).setup().get();
        assertTrue(Ui.await(() -> wrong.practiceAdapter.getData().size() == 1));
        assertEquals(201002, wrong.practiceAdapter.getData().get(0).getQuestion_id());
        Ui.click(wrong.findViewById(R.id.layout_collect));
        assertTrue(Ui.await(() -> wrong.practiceAdapter.getData().get(0).getCollect_status() == 1));

        Ui.click(report.findViewById(R.id.tv_all_parse));
        ParsExamActivity all = Robolectric.buildActivity(ParsExamActivity.class, Ui.next(report)).setup().get();
        // All analyses hold the 7 questions without a sheet page. Question index 1, 201002, shows
        // as collected from the step before.
        assertTrue(Ui.await(() -> all.practiceAdapter.getData().size() == 7));
        assertEquals(1, all.practiceAdapter.getData().get(1).getCollect_status());
        Ui.click(all.findViewById(R.id.layout_sheet));
        RecyclerView cells = all.sheetDialog.requireView().findViewById(R.id.mRecyclerView);
        cells.measure(0, 0);
        cells.layout(0, 0, 1000, 1000);
        // The analysis sheet jumps like the exam's: cell 4 moves the pager to index 4.
        Ui.click(cells.getChildAt(4).findViewById(R.id.itemSheet));
        assertEquals(4, all.mViewPager.getCurrentItem());
    }

    @Test
    public void leavingWithAnswersKeepsProgressThatTheSameExamRestores() {
        EmptyActivity exam = daily();
        // Answering question 1 with 会计主体 moves the pager to index 1, which the restored exam must
        // return to.
        Ui.tap(page(exam), "会计主体");
        // a minute in the background is no exam time
        shown.pause().stop();
        // Idling the main looper for a minute while the controller is stopped moves the clock
        // without the exam running. The saved time below must stay under 60000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        shown.restart().resume();
        Ui.click(exam.findViewById(R.id.iv_back));
        DialogFragment ask = (DialogFragment) exam.getSupportFragmentManager().findFragmentByTag("save");
        // tv_ok in the save dialog keeps the progress, storing one DailyBean whose times is
        // compared in milliseconds.
        Ui.click(ask.requireView().findViewById(R.id.tv_ok));
        assertTrue(Ui.await(exam::isFinishing));
        assertEquals(1, AppManager.getInstance().getDaoSession().getDailyBeanDao().loadAll().size());
        assertTrue(AppManager.getInstance().getDaoSession().getDailyBeanDao().loadAll().get(0).getTimes() < 60_000);

        // The same daily exam restores from that bean to question index 1, with [A] on the first
        // question. Submitting it deletes the saved bean.
        EmptyActivity again = daily();
        assertEquals(1, again.mViewPager.getCurrentItem());
        assertEquals("[A]", again.practiceAdapter.getData().get(0).getSource_data().getIsSelect().toString());
        submit(again);
        assertEquals(0, AppManager.getInstance().getDaoSession().getDailyBeanDao().loadAll().size());

        EmptyActivity none = daily();
        // With its only answer cleared the exam has nothing to keep, so back finishes it at once
        // without a save dialog.
        none.practiceAdapter.getData().get(0).getSource_data().getIsSelect().clear();
        Ui.click(none.findViewById(R.id.iv_back));
        assertTrue(none.isFinishing());
    }

    @Test
    public void collectingAQuestionTogglesItsIconAndTheServerKeepsIt() throws Exception {
        EmptyActivity exam = daily();
        // Collecting sets collect_status to 1 once the server answers. A new daily exam reads 1
        // back from the server, and collecting again sets it to 0.
        Ui.click(exam.findViewById(R.id.layout_collect));
        assertTrue(Ui.await(() -> exam.practiceAdapter.getData().get(0).getCollect_status() == 1));
        EmptyActivity again = daily();
        assertEquals(1, again.practiceAdapter.getData().get(0).getCollect_status());
        Ui.click(again.findViewById(R.id.layout_collect));
        assertTrue(Ui.await(() -> again.practiceAdapter.getData().get(0).getCollect_status() == 0));
        assertNotNull(again.findViewById(R.id.iv_collect));
    }

    @Test
    public void redoFromTheReportStartsTheSameQuestionsAgainAndGivesANewReport() {
        EmptyActivity exam = daily();
        answerThree(exam);
        ReportDetailsActivity first = submit(exam);
        // Redo starts DayExam_REPEAT with the same 8 pages. Answering only question 1 gives a
        // second report of 1 right and 0 wrong, separate from the first.
        Ui.click(first.repeatShadowLayoutCard);
        Intent redo = Ui.next(first);
        assertEquals(ExamType.DayExam_REPEAT, redo.getSerializableExtra("enum"));
        EmptyActivity again = Robolectric.buildActivity(EmptyActivity.class, redo).setup().get();
        assertTrue(Ui.await(() -> again.practiceAdapter.getData().size() == 8));
        Ui.tap(page(again), "会计主体");
        ReportDetailsActivity second = submit(again);
        assertEquals("1", text(second, R.id.tv_correct_count));
        assertEquals("0", text(second, R.id.tv_error_count));
    }

    @Test
    public void nightModeAndLargeFontRedrawAndAreKeptForTheNextExam() {
        EmptyActivity exam = daily();
        Ui.click(exam.findViewById(R.id.iv_set));
        // tv_AA sets the large font, making the question text 18 sp, which is 18 × scaledDensity
        // pixels, checked to within 0.1.
        Ui.click(exam.findViewById(R.id.tv_AA));
        TextView question = page(exam).findViewById(R.id.listeningMaterialsTv);
        assertEquals(18 * exam.getResources().getDisplayMetrics().scaledDensity, question.getTextSize(), 0.1);
        // Turning night mode on is stored in DayNightPrefs. The next daily exam starts with the
        // switch on and the 18 sp text, so both settings outlast the activity.
        exam.mSwitchCompat.setChecked(true);
        assertTrue(Ui.await(() -> !new app.prefs.DayNightPrefs(exam).isDayMode()));

        EmptyActivity next = daily();
        assertTrue(next.mSwitchCompat.isChecked());
        assertEquals(18 * next.getResources().getDisplayMetrics().scaledDensity,
                ((TextView) page(next).findViewById(R.id.listeningMaterialsTv)).getTextSize(), 0.1);
    }
}
