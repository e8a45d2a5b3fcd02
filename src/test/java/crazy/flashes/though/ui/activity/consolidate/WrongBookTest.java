/*
 * Exercises the wrong-question book, the error correction form and the collection list against the
 * server field from AppTest. Answers are first submitted through Session, so the book's counts
 * follow from them. The tests move between ErrorConsolidateActivity, EmptyActivity and
 * ParsExamActivity by building each started intent into a new activity. Earlier activities stay
 * alive, so the book's counts are checked after practice without reopening it.
 */
package crazy.flashes.though.ui.activity.consolidate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import crazy.flashes.though.R;
import crazy.flashes.though.beans.ExamType;
import crazy.flashes.though.ui.activity.CollectActivity;
import crazy.flashes.though.ui.activity.exam.parse.ParsExamActivity;
import crazy.flashes.though.ui.activity.exam.test.EmptyActivity;
import crazy.flashes.though.ui.activity.exam.test.ErrorCorrectionActivity;
import host.AppTest;
import host.Session;
import host.Ui;

public class WrongBookTest extends AppTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds the book and returns once tv_all holds a number above 0 with no leading zero, which
     * happens only after the counts load. A "0" would not match.
     */
    private ErrorConsolidateActivity book() {
        ErrorConsolidateActivity book = Robolectric.buildActivity(ErrorConsolidateActivity.class).setup().get();
        assertTrue(Ui.await(() -> text(book, R.id.tv_all).matches("[1-9][0-9]*")));
        return book;
    }

    /** The wrong practice of the daily questions, from the count's dialog. */
    private EmptyActivity practise(ErrorConsolidateActivity book, String choice) {
        // Opens the daily count's dialog, tagged all, and picks 消灭错题. A non-null choice answers
        // the save dialog that appears when earlier progress exists, so the first call passes
        // null.
        Ui.click(book.findViewById(R.id.btn_daily));
        DialogFragment dialog = (DialogFragment) book.getSupportFragmentManager().findFragmentByTag("all");
        Ui.tap(dialog.requireView(), "消灭错题");
        if (choice != null) {
            assertTrue(Ui.await(() -> book.getSupportFragmentManager().findFragmentByTag("save") != null));
            DialogFragment ask = (DialogFragment) book.getSupportFragmentManager().findFragmentByTag("save");
            assertEquals("上次还有未做完的错题 是否继续？", ((TextView) ask.requireView().findViewById(R.id.tv_msg)).getText().toString());
            Ui.tap(ask.requireView(), choice);
        }
        Intent start = Ui.next(book);
        // The practice must start as ExamType.ErrorExam. The helper waits for its dailyBean so
        // callers can read its sign.
        assertEquals(ExamType.ErrorExam, start.getSerializableExtra("enum"));
        EmptyActivity exam = Robolectric.buildActivity(EmptyActivity.class, start).setup().get();
        assertTrue(Ui.await(() -> exam.dailyBean != null));
        return exam;
    }

    @Test
    public void theBookCountsWrongAnswersPerSourcePracticeSolvesThemAndLookAndSolvedShowThem() throws Exception {
        // Three daily answers and one chapter answer come back wrong. The book therefore shows 4
        // in all = 3 daily + 1 chapter + 0 actual, with none solved.
        Session.submit(server, "exam/daily", "subject_id", 201, "", 201001, "B", 201002, "A", 201003, "C,A,B,D");
        Session.submit(server, "exam/chapter", "chapter_id", 2021, "", 201007, "A");
        ErrorConsolidateActivity book = book();
        assertEquals("4", text(book, R.id.tv_all));
        assertEquals("3", text(book, R.id.tv_daily));
        assertEquals("1", text(book, R.id.tv_chapter));
        assertEquals("0", text(book, R.id.tv_actual));
        assertEquals("0", text(book, R.id.tv_solve));

        EmptyActivity first = practise(book, null);
        // The practice holds 4 items: the 3 daily wrong questions plus the sheet page, where
        // tv_submit sits at index 3.
        assertEquals(4, first.practiceAdapter.getData().size());
        String unfinished = first.dailyBean.getSign();
        // 是 resumes the unfinished practice with the same sign, while 否 starts over with a new
        // one.
        EmptyActivity again = practise(book, "是");
        assertEquals(unfinished, again.dailyBean.getSign());
        EmptyActivity fresh = practise(book, "否");
        assertNotEquals(unfinished, fresh.dailyBean.getSign());

        View page = Ui.page(fresh.mViewPager, 0);
        // Only the first question is answered, with 会计主体. Submitting from the sheet page and
        // choosing tv_cancel in the save dialog sends the answers and opens the report.
        Ui.tap(page, "会计主体");
        fresh.mViewPager.setCurrentItem(3, false);
        Ui.click(Ui.page(fresh.mViewPager, 3).findViewById(R.id.tv_submit));
        DialogFragment ask = (DialogFragment) fresh.getSupportFragmentManager().findFragmentByTag("save");
        Ui.click(ask.requireView().findViewById(R.id.tv_cancel));
        assertEquals("ReportDetailsActivity", Ui.screen(Ui.next(fresh)));
        // The solved question moves out of the daily count: solve goes from 0 to 1 and daily from
        // 3 to 2, on the book that stayed open.
        assertTrue(Ui.await(() -> "1".equals(text(book, R.id.tv_solve)) && "2".equals(text(book, R.id.tv_daily))));

        Ui.click(book.findViewById(R.id.btn_daily));
        DialogFragment dialog = (DialogFragment) book.getSupportFragmentManager().findFragmentByTag("all");
        Ui.tap(dialog.requireView(), "查看错题");
        ParsExamActivity look = Robolectric.buildActivity(ParsExamActivity.class, Ui.next(book)).setup().get();
        // 查看错题 lists the 2 still wrong, starting with 201002. btn_solve lists the one solved,
        // 201001, which was the question answered above.
        assertTrue(Ui.await(() -> look.practiceAdapter.getData().size() == 2));
        assertEquals(201002, look.practiceAdapter.getData().get(0).getQuestion_id());
        Ui.click(book.findViewById(R.id.btn_solve));
        ParsExamActivity solved = Robolectric.buildActivity(ParsExamActivity.class, Ui.next(book)).setup().get();
        assertTrue(Ui.await(() -> solved.practiceAdapter.getData().size() == 1));
        assertEquals(201001, solved.practiceAdapter.getData().get(0).getQuestion_id());
    }

    @Test
    public void errorCorrectionLightsSubmitOnceACategoryIsChosenAndSendsTheDescription() {
        ErrorCorrectionActivity correction = Robolectric.buildActivity(ErrorCorrectionActivity.class).setup().get();
        // Measure and layout give the RecyclerView the child rows that the taps below need.
        correction.mRecyclerView.measure(0, 0);
        correction.mRecyclerView.layout(0, 0, 1000, 1000);
        assertEquals(6, correction.errorCorrectionAdapter.getData().size());
        Ui.tap(correction.mRecyclerView, "答案不正确");
        // Selecting the second category turns tvSubmit's background to submit_bg_selected, and
        // tapping it again deselects it.
        assertTrue(correction.errorCorrectionAdapter.getData().get(1).isSelect());
        assertEquals(R.drawable.submit_bg_selected, shadowOf(correction.tvSubmit.getBackground()).getCreatedFromResId());
        Ui.tap(correction.mRecyclerView, "答案不正确");
        assertTrue(!correction.errorCorrectionAdapter.getData().get(1).isSelect());
        correction.etStr.setText("第二题的答案应为B");
        // Submitting with the typed description finishes the activity. The server's first feedback
        // entry carries that description.
        Ui.click(correction.tvSubmit);
        assertTrue(Ui.await(correction::isFinishing));
        assertEquals("第二题的答案应为B", server.feedback().get(0).get("description").getAsString());
    }

    @Test
    public void collectionListsCollectedQuestionsNewestFirstAndUncollectingRemovesOnReturn() throws Exception {
        // Collects 201001 and then 201003, so with newest first 201003 is at row 0.
        for (int id : new int[]{201001, 201003}) {
            JsonObject collect = new JsonObject();
            collect.addProperty("question_id", id);
            Session.call(server, "misc/collectSubmit", collect);
        }
        ActivityController<CollectActivity> controller = Robolectric.buildActivity(CollectActivity.class).setup();
        CollectActivity collection = controller.get();
        assertTrue(Ui.await(() -> collection.adapter.getData().size() == 2));
        assertEquals(201003, collection.adapter.getData().get(0).getQuestion_id());
        Ui.pull(collection.mSwipeRefreshLayout);
        assertTrue(Ui.await(() -> !collection.mSwipeRefreshLayout.isRefreshing()));

        collection.mRecyclerView.measure(0, 0);
        collection.mRecyclerView.layout(0, 0, 1000, 1000);
        Ui.click(collection.mRecyclerView.getChildAt(0));
        Intent open = Ui.next(collection);
        // Pausing and stopping the collection while the question is open lets the restart and
        // resume below reload it, as on a return.
        controller.pause().stop();
        ParsExamActivity question = Robolectric.buildActivity(ParsExamActivity.class, open).setup().get();
        assertTrue(Ui.await(() -> question.practiceAdapter.getData().size() == 1));
        assertNotNull(question.findViewById(R.id.layout_collect));
        Ui.click(question.findViewById(R.id.layout_collect));
        // Uncollecting from the question sets its collect_status to 0. Back on the collection,
        // only 201001 is left.
        assertTrue(Ui.await(() -> question.practiceAdapter.getData().get(0).getCollect_status() == 0));
        controller.restart().resume();
        assertTrue(Ui.await(() -> collection.adapter.getData().size() == 1));
        assertEquals(201001, collection.adapter.getData().get(0).getQuestion_id());
    }
}
