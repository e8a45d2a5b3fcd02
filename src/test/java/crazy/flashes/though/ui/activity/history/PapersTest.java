/*
 * Drives the past-paper list, the mock-exam list, their hint screens and the exam screen under
 * Robolectric, using the server that AppTest supplies. list builds a list screen and waits for a
 * set number of papers. startFrom follows a row tap through the hint screen to a built
 * EmptyActivity. submit answers one question, jumps to the last page and confirms the "save"
 * dialog, so the exam's next intent can be checked. The third test builds chapter practice
 * directly and checks that, after Session.submitChapters, a section tap shows the "updateVip"
 * dialog instead of opening an exam.
 */
package crazy.flashes.though.ui.activity.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.ExamType;
import crazy.flashes.though.beans.HistoryExamBean;
import crazy.flashes.though.ui.activity.ChapterPracticeActivity;
import crazy.flashes.though.ui.activity.exam.test.EmptyActivity;
import crazy.flashes.though.ui.activity.exam.test.ReportDetailsActivity;
import crazy.flashes.though.ui.activity.simulate.SimulateActivity;
import host.AppTest;
import host.Session;
import host.Ui;

public class PapersTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds the list screen and waits until its adapter holds exactly the expected number of
     * papers. It then measures and lays out the RecyclerView at 1000 by 1000 so that getChildAt
     * returns row views to click; without the layout pass the RecyclerView has no children.
     */
    private static <T extends HistoryExamActivity> T list(Class<T> type, int papers) {
        T list = Robolectric.buildActivity(type).setup().get();
        assertTrue(Ui.await(() -> list.adapter.getData().size() == papers));
        list.mRecyclerView.measure(0, 0);
        list.mRecyclerView.layout(0, 0, 1000, 1000);
        return list;
    }

    /** Taps the paper, opens its hint screen and starts the exam from it; returns the exam. */
    private static EmptyActivity startFrom(HistoryExamActivity list, int row, Class<? extends Activity> hint, int start, String score) {
        Ui.click(list.mRecyclerView.getChildAt(row));
        Intent toHint = Ui.next(list);
        assertEquals(hint.getName(), toHint.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(hint, toHint).setup().get();
        // The two hint layouts use different ids, and the start button id picks between them.
        // R.id.super_start reads the snake_case score and count views; any other id reads the
        // camelCase ones. For example, the mock test passes R.id.superStart, so tvScoreTotal is
        // read and must equal "9".
        assertTrue(Ui.await(() -> score.equals(text(screen, start == R.id.super_start ? R.id.tv_score_total : R.id.tvScoreTotal))));
        assertEquals("1", text(screen, start == R.id.super_start ? R.id.tv_question_count_2 : R.id.tvQuestionCount2));
        Ui.click(screen.findViewById(start));
        Intent toExam = Ui.next(screen);
        EmptyActivity exam = Robolectric.buildActivity(EmptyActivity.class, toExam).setup().get();
        // More than one page must be loaded before returning, because submit moves to the last
        // page, and the first test sees that page show a different title from the question pages.
        assertTrue(Ui.await(() -> exam.practiceAdapter.getData().size() > 1));
        return exam;
    }

    private static View page(EmptyActivity exam) {
        return Ui.page(exam.mViewPager);
    }

    /**
     * Taps the option text "会计主体" on the current page, then moves without animation to the last
     * page and taps its tv_submit. It then presses tv_cancel in the dialog tagged "save". The
     * intent returned is whatever the exam starts next, which the tests expect to be the report.
     */
    private static Intent submit(EmptyActivity exam) {
        Ui.tap(page(exam), "会计主体");
        exam.mViewPager.setCurrentItem(exam.practiceAdapter.getData().size() - 1, false);
        Ui.click(page(exam).findViewById(R.id.tv_submit));
        DialogFragment ask = (DialogFragment) exam.getSupportFragmentManager().findFragmentByTag("save");
        Ui.click(ask.requireView().findViewById(R.id.tv_cancel));
        return Ui.next(exam);
    }

    @Test
    public void pastPapersListTheirHintStartsTheExamAndASaveOrSubmitRefreshesTheList() {
        // Two papers are expected, and the row text "0人参考" is present before anything is
        // submitted; join_times only becomes 1 after the final submit.
        HistoryExamActivity papers = list(HistoryExamActivity.class, 2);
        assertNotNull(Ui.text(papers.mRecyclerView, "0人参考"));
        // The hint screen is also built by hand, with the first paper as the "bean" extra and
        // subject 201, to check the per-question score "3" and count "1" apart from the row click.
        HistoryHintActivity hint = Robolectric.buildActivity(HistoryHintActivity.class,
                new Intent().putExtra("bean", papers.adapter.getData().get(0)).putExtra("subject_id", 201)).setup().get();
        assertTrue(Ui.await(() -> "3".equals(text(hint, R.id.tv_each_question_score_2))));
        assertEquals("1", text(hint, R.id.tv_question_count_2));
        EmptyActivity exam = startFrom(papers, 0, HistoryHintActivity.class, R.id.super_start, "25");
        assertEquals(ExamType.HistoryExam, exam.getIntent().getSerializableExtra("enum"));
        // The page counter "/4" is compared as text, so it depends on the stub's first paper.
        assertEquals("/4", text(exam, R.id.tv_page_size));

        // Answering one question and leaving through iv_back, then confirming with tv_ok in the
        // "save" dialog, must finish the exam and mark the first paper isHave in the still-open
        // list.
        Ui.tap(page(exam), "会计主体");
        Ui.click(exam.findViewById(R.id.iv_back));
        DialogFragment ask = (DialogFragment) exam.getSupportFragmentManager().findFragmentByTag("save");
        Ui.click(ask.requireView().findViewById(R.id.tv_ok));
        assertTrue(Ui.await(exam::isFinishing));
        assertTrue(Ui.await(() -> papers.adapter.getData().get(0).isHave()));

        // Rebuilding from the same intent reloads the saved attempt with 5 pages. Page 4 shows the
        // "答题卡" title and page 0 the "历年真题" title.
        EmptyActivity again = Robolectric.buildActivity(EmptyActivity.class, exam.getIntent()).setup().get();
        assertTrue(Ui.await(() -> again.practiceAdapter.getData().size() == 5));
        again.mViewPager.setCurrentItem(4, false);
        assertEquals("答题卡", text(again, R.id.tv_title));
        again.mViewPager.setCurrentItem(0, false);
        assertEquals("历年真题", text(again, R.id.tv_title));
        assertEquals("ReportDetailsActivity", Ui.screen(submit(again)));
        // Submitting must clear isHave and raise join_times to 1, so the list refreshes itself
        // after both a save and a submit.
        assertTrue(Ui.await(() -> !papers.adapter.getData().get(0).isHave() && papers.adapter.getData().get(0).getJoin_times() == 1));
    }

    @Test
    public void mockExamsGoTheSameWayAndTheirReportHasNoRedo() {
        // One mock exam is expected. Its hint screen is started with superStart, so startFrom
        // reads the camelCase ids.
        SimulateActivity mocks = list(SimulateActivity.class, 1);
        assertEquals("模拟考试", text(mocks, R.id.tv_title));
        HistoryExamBean.ListBean first = mocks.adapter.getData().get(0);
        assertEquals("中级会计实务模拟卷（一）", first.getTitle());
        EmptyActivity exam = startFrom(mocks, 0, crazy.flashes.though.ui.activity.simulate.SimulateHintActivity.class, R.id.superStart, "9");
        assertEquals(ExamType.SimulateExam, exam.getIntent().getSerializableExtra("enum"));
        Intent toReport = submit(exam);
        ReportDetailsActivity report = Robolectric.buildActivity(ReportDetailsActivity.class, toReport).setup().get();
        assertTrue(Ui.await(() -> "1".equals(text(report, R.id.tv_correct_count))));
        // repeatShadowLayoutCard is GONE on a mock report, which the test name calls having no
        // redo.
        assertEquals(View.GONE, report.repeatShadowLayoutCard.getVisibility());
        // Unlike the past-paper list, the mock list's join count is only checked after a
        // pull-to-refresh.
        Ui.pull(mocks.mSwipeRefreshLayout);
        assertTrue(Ui.await(() -> mocks.adapter.getData().get(0).getJoin_times() == 1));
    }

    @Test
    public void chapterPracticeStartedDirectlyShowsTabsVipBannerAndTreeAndGatesAsHomeDoes() throws Exception {
        // Started from an explicit component name rather than from the home screen. The free count
        // and VIP banner must both appear before the tree is used.
        ChapterPracticeActivity practice = Robolectric.buildActivity(ChapterPracticeActivity.class,
                new Intent().setClassName("crazy.flashes.though", ChapterPracticeActivity.class.getName())).setup().get();
        assertTrue(Ui.await(() -> practice.tvFreeQuestionCount.length() > 0 && practice.layoutVip.getVisibility() == View.VISIBLE));
        View root = practice.getWindow().getDecorView();
        assertNotNull(Ui.text(root, "财务管理"));
        assertEquals("免费题量 6道", practice.tvFreeQuestionCount.getText().toString());
        // The section label carries two leading spaces, so the tapped text must match exactly.
        // Chapter then section opens EmptyActivity, and the test pins ExamType.ChapterExam's id at
        // 2021.
        Ui.tap(root, "第二章 存货");
        Ui.tap(root, "  第一节 存货的确认和初始计量");
        assertEquals("EmptyActivity", Ui.screen(Ui.next(practice)));
        assertEquals(2021, ExamType.ChapterExam.getId());

        // After Session.submitChapters with "B", 2010 and 2020, a freshly built screen shows the
        // used-trial text. The same taps then leave an "updateVip" dialog instead of starting an
        // exam.
        Session.submitChapters(server, "B", 2010, 2020);
        ChapterPracticeActivity later = Robolectric.buildActivity(ChapterPracticeActivity.class).setup().get();
        assertTrue(Ui.await(() -> later.tvFreeQuestionCount.getText().toString().startsWith("已免费体验答题")));
        View again = later.getWindow().getDecorView();
        Ui.tap(again, "第二章 存货");
        Ui.tap(again, "  第一节 存货的确认和初始计量");
        assertNotNull(later.getSupportFragmentManager().findFragmentByTag("updateVip"));

        // other subjects stored: the first one's whole tree, with nothing paired to the last tree
        Session.storeSubjects("{\"id\":2,\"name\":\"中级会计\",\"subject_list\":[{\"id\":202,\"name\":\"财务管理\"},{\"id\":201,\"name\":\"中级会计实务\"}]}");
        // Each Marker passed to onEventMainThread makes the screen reread stored subjects. Storing
        // 202 first gives a one-row tree; storing only 201 brings back the tree that holds "第二章
        // 存货".
        later.onEventMainThread(new app.model.Marker());
        assertTrue(Ui.await(() -> later.chapterTreeAdapter.getData().size() == 1));
        Session.storeSubjects("{\"id\":2,\"name\":\"中级会计\",\"subject_list\":[{\"id\":201,\"name\":\"中级会计实务\"}]}");
        later.onEventMainThread(new app.model.Marker());
        assertTrue(Ui.await(() -> Ui.text(again, "第二章 存货") != null));
    }
}
