/*
 * Drives the user centre, messages, help, study report and about screens under Robolectric,
 * against the server field inherited from AppTest. Each test builds its activities itself and
 * reads their package-visible fields, such as fragments, adapters and swipe layouts, alongside the
 * visible texts. Conditions that depend on a server answer are passed to Ui.await inside
 * assertTrue, while settled ones are asserted directly. The centre helper leaves its MainActivity
 * alive, so its message icon can still be checked while other screens are open.
 */
package crazy.flashes.though.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.Robolectric;

import crazy.flashes.though.R;
import crazy.flashes.though.ui.fragment.ArtFragment;
import crazy.flashes.though.ui.fragment.CenterFragment;
import crazy.flashes.though.ui.fragment.MsgFragment;
import host.AppTest;
import host.Session;
import host.Ui;

public class InfoScreensTest extends AppTest {

    /**
     * Opens the user centre tab of a fresh MainActivity, whose fragment sits at index 2 of
     * fragments. It returns only once userInfo is set, so later checks start from a loaded centre.
     */
    private static CenterFragment centre() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main.findViewById(R.id.nav_center));
        CenterFragment centre = (CenterFragment) main.fragments[2];
        assertTrue(Ui.await(() -> centre.userInfo != null));
        return centre;
    }

    /**
     * Returns the resource id that the message icon's drawable was created from, as recorded by
     * Robolectric's shadow. Comparing it with center_msg_unread or center_msg tells which icon is
     * shown.
     */
    private static int msgIcon(CenterFragment centre) {
        return shadowOf(centre.ivMsg.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void noticesAndArticlesOpenAndOnceAllAreReadTheUnreadDotGoes() {
        CenterFragment centre = centre();
        // The unread icon must show before anything is read. It is checked again after one article
        // and only turns to center_msg after the second.
        assertTrue(Ui.await(() -> msgIcon(centre) == R.drawable.center_msg_unread));
        MsgActivity messages = Robolectric.buildActivity(MsgActivity.class).setup().get();
        MsgFragment notices = (MsgFragment) messages.fragments[0];
        // Two notices come from the server, and the pull refresh that follows has to end before
        // the rows are tapped.
        assertTrue(Ui.await(() -> notices.mRecyclerView.getAdapter().getItemCount() == 2));
        Ui.pull(notices.mSwipeRefreshLayout);
        assertTrue(Ui.await(() -> !notices.mSwipeRefreshLayout.isRefreshing()));
        // Both notices open HtmlActivity titled 消息详情, with a link under the server's /notice/
        // path, so the loop checks each title the same way.
        for (String title : new String[]{"题库更新通知", "考试报名提醒"}) {
            app.util.ClickUtils.lastClickTime = 0; // a while after the last tap
            Ui.tap(notices.requireView(), title);
            Intent page = Ui.next(messages);
            assertEquals("HtmlActivity", Ui.screen(page));
            assertEquals("消息详情", page.getStringExtra("title"));
            assertTrue(page.getStringExtra("link").startsWith(server.baseUrl() + "/notice/"));
        }
        Ui.tap(messages.getWindow().getDecorView(), "文章");
        ArtFragment articles = (ArtFragment) messages.fragments[1];
        assertTrue(Ui.await(() -> Ui.text(articles.requireView(), "错题本的正确用法") != null));
        // Reset again so the article tap is not treated as following closely on the last notice
        // tap.
        app.util.ClickUtils.lastClickTime = 0;
        Ui.tap(articles.requireView(), "备考经验：如何高效刷题");
        Intent details = Ui.next(messages);
        // Articles open MsgDetailsActivity rather than HtmlActivity, so the started intent is
        // built into a new activity to check the loaded content.
        MsgDetailsActivity article = Robolectric.buildActivity(MsgDetailsActivity.class, details).setup().get();
        assertTrue(Ui.await(() -> ((TextView) article.findViewById(R.id.tv_content)).getText().toString().contains("先按章节练习")));
        // Reading one of the two articles leaves the icon unread. Reading the second, below,
        // clears it, and the centre from centre() updates without being revisited.
        assertEquals(R.drawable.center_msg_unread, msgIcon(centre));
        app.util.ClickUtils.lastClickTime = 0;
        Ui.tap(articles.requireView(), "错题本的正确用法");
        assertTrue(Ui.await(() -> msgIcon(centre) == R.drawable.center_msg));
    }

    @Test
    public void helpShowsATabPerSectionAndEachQuestionOpensAndCloses() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Three help sections come from the server. Under the 做题问题 tab only that section's
        // questions show, so the account question is absent.
        assertTrue(Ui.await(() -> help.helpList.size() == 3));
        View root = help.getWindow().getDecorView();
        Ui.tap(root, "做题问题");
        assertNotNull(Ui.text(root, "做题进度会保存吗？"));
        assertNull(Ui.text(root, "如何登录？"));
        // A question toggles: the first tap shows its answer and the second hides it again.
        Ui.tap(root, "做题进度会保存吗？");
        assertNotNull(Ui.text(root, "中途退出时选择保留进度，再次进入同一练习会恢复答案和用时。"));
        Ui.tap(root, "做题进度会保存吗？");
        assertNull(Ui.text(root, "中途退出时选择保留进度，再次进入同一练习会恢复答案和用时。"));

        // an open question's row shown again for a closed one shows it closed
        Ui.tap(root, "做题进度会保存吗？");
        View open = (View) Ui.text(root, "做题进度会保存吗？").getParent();
        // An open row turns ivDay to 180 degrees. The closed row checked next must have rotation 0
        // and layout_sports_days GONE.
        assertTrue(Ui.await(() -> open.findViewById(R.id.ivDay).getRotation() == 180f));
        Ui.tap(root, "账号问题");
        View closed = (View) Ui.text(root, "如何登录？").getParent();
        assertEquals(0f, closed.findViewById(R.id.ivDay).getRotation(), 0f);
        assertEquals(View.GONE, closed.findViewById(R.id.layout_sports_days).getVisibility());
    }

    @Test
    public void messagesAndHelpAnsweredWithoutEntriesShowNoneAndStayOpen() throws Exception {
        // Starts an HttpServer set to answer "[]", which these screens read as empty lists.
        // Stopping it in finally ends it even when an assertion fails.
        com.sun.net.httpserver.HttpServer none = Session.answering("[]");
        try {
            HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
            MsgActivity messages = Robolectric.buildActivity(MsgActivity.class).setup().get();
            MsgFragment notices = (MsgFragment) messages.fragments[0];
            // An item count of 1 with empty data means the adapter shows one row that is not data.
            // Articles are checked the same way.
            assertTrue(Ui.await(() -> notices.adapter.getItemCount() == 1 && notices.adapter.getData().isEmpty()));
            Ui.tap(messages.getWindow().getDecorView(), "文章");
            ArtFragment articles = (ArtFragment) messages.fragments[1];
            assertTrue(Ui.await(() -> articles.adapter.getItemCount() == 1 && articles.adapter.getData().isEmpty()));
            // An empty help answer leaves helpList empty and must not finish the activity.
            assertTrue(help.helpList.isEmpty() && !help.isFinishing());
        } finally {
            none.stop(0);
        }
    }

    @Test
    public void studyReportsPageTenAtATimeNewestFirstAndARowOpensItsReport() throws Exception {
        // Twenty-five daily exams are submitted for subject 201, giving report ids 1 to 25. The
        // list shows them 10 at a time, newest first.
        for (int i = 0; i < 25; i++) {
            Session.submit(server, "exam/daily", "subject_id", 201, "");
        }
        ReportRecordActivity reports = Robolectric.buildActivity(ReportRecordActivity.class).setup().get();
        assertTrue(Ui.await(() -> reports.adapter.getData().size() == 10));
        for (int page = 2; page <= 3; page++) {
            // Rows expected after the given page loads: page 2 gives min(25, 20) = 20, and page 3
            // gives min(25, 30) = 25, the last page holding only 5.
            int rows = Math.min(25, page * 10);
            // Measuring and laying the list out 100000 pixels tall brings its last row on screen,
            // which is what loads the next page here.
            reports.mRecyclerView.measure(0, 0);
            reports.mRecyclerView.layout(0, 0, 1000, 100000);
            assertTrue(Ui.await(() -> reports.adapter.getData().size() == rows));
        }
        // Newest first means the first row is id 25 and the last is id 1.
        assertEquals(25, reports.adapter.getData().get(0).getId());
        assertEquals(1, reports.adapter.getData().get(24).getId());

        // A pull refresh drops back to the first 10 rows. The list is laid out again so row 0 has
        // a child view to click, and that row opens report 25.
        Ui.pull(reports.mSwipeRefreshLayout);
        assertTrue(Ui.await(() -> reports.adapter.getData().size() == 10));
        reports.mRecyclerView.measure(0, 0);
        reports.mRecyclerView.layout(0, 0, 1000, 100000);
        Ui.click(reports.mRecyclerView.getChildAt(0));
        Intent open = Ui.next(reports);
        assertEquals("ReportDetailsActivity", Ui.screen(open));
        assertEquals(25, open.getIntExtra("id", 0));

        // a refresh answered after another tab was chosen leaves that tab's list alone
        Ui.pull(reports.mSwipeRefreshLayout);
        Thread.sleep(300); // its answer waits for the main thread, which the tap runs next
        Ui.tap(reports.getWindow().getDecorView(), "财务管理");
        assertTrue(Ui.await(() -> !reports.mSwipeRefreshLayout.isRefreshing()));
        // The list stays empty after the earlier tab's refresh ends, so those rows were not put
        // under 财务管理.
        assertTrue(reports.adapter.getData().isEmpty());
    }

    @Test
    public void aboutUsAndRemindersOpenFromTheUserCentreAndGoBack() {
        CenterFragment centre = centre();
        // Each row starts an activity from the centre's host activity: 关于我们 starts AboutUsActivity
        // and 学习提醒 starts AlarmRemindActivity. Each screen's tv_title must equal the row text, and
        // iv_back must finish it.
        for (String row : new String[]{"关于我们", "学习提醒"}) {
            Ui.tap(centre.requireView(), row);
            Intent opened = Ui.next(centre.requireActivity());
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Activity> type = row.equals("关于我们") ? AboutUsActivity.class : AlarmRemindActivity.class;
            assertEquals(type.getName(), opened.getComponent().getClassName());
            android.app.Activity screen = Robolectric.buildActivity(type, opened).setup().get();
            assertEquals(row, ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
            Ui.click(screen.findViewById(R.id.iv_back));
            assertTrue(screen.isFinishing());
        }
    }
}
