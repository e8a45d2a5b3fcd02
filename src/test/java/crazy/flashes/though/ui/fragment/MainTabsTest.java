/*
 * Exercises the main screen's three tab fragments (home, materials and user centre) and the empty
 * state of several list screens, all against the server that AppTest supplies. main builds
 * MainActivity and waits until the home fragment in fragments[0] has two chapter rows, user info
 * and a day count, so each test starts from a loaded home. opens taps a view and returns the
 * screen named by the next started intent. Several tests change stored subjects through Session or
 * the DAO, then pass a Marker to a fragment's onEventMainThread to make it reload for the new
 * subjects.
 */
package crazy.flashes.though.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.core.AppManager;
import app.model.Marker;
import crazy.flashes.though.R;
import crazy.flashes.though.beans.ExamType;
import crazy.flashes.though.ui.activity.ChapterPracticeActivity;
import crazy.flashes.though.ui.activity.CollectActivity;
import crazy.flashes.though.ui.activity.MainActivity;
import crazy.flashes.though.ui.activity.ReportRecordActivity;
import crazy.flashes.though.ui.activity.consolidate.ErrorConsolidateActivity;
import crazy.flashes.though.ui.activity.history.HistoryExamActivity;
import host.AppTest;
import host.Session;
import host.Ui;

public class MainTabsTest extends AppTest {

    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.fragments[0];
        // All three conditions are awaited together, so callers can read the tree, user info and
        // counts without waiting again.
        assertTrue(Ui.await(() -> home.chapterTreeAdapter.getData().size() == 2 && home.userInfo != null
                && home.tvDayTotal.length() > 0));
        return main;
    }

    private static java.util.List<?> materials(DataFragment data) {
        // The adapter is cast with wildcard types because only the size or emptiness of its data
        // is checked, never the row type.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) data.mRecyclerView.getAdapter()).getData();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Which screen a tap opens, from wherever the app starts it. */
    private static String opens(Activity main, View view) {
        Ui.click(view);
        return Ui.screen(Ui.next(main));
    }

    @Test
    public void homeShowsTheSubjectTabsCountsChapterTreeAndVipBannerAndReloadsPerSubject() {
        MainActivity main = main();
        HomeFragment home = (HomeFragment) main.fragments[0];
        View root = home.requireView();
        assertNotNull(Ui.text(root, "中级会计实务"));
        assertNotNull(Ui.text(root, "财务管理"));
        // A fresh user on subject 201 shows 0 answered today, a 0% correct rate, 7 member
        // questions and 6 free ones.
        assertEquals("0", text(home.tvDayTotal));
        assertEquals("0%", text(home.tvTrueRate));
        assertEquals("升级会员题库 7道", text(home.tvAllQuestionCount));
        assertEquals("免费题量 6道", text(home.tvFreeQuestionCount));
        assertEquals(View.VISIBLE, home.layoutVip.getVisibility());

        // Expanding chapter then section shows the point "    持续经营", which has four leading
        // spaces, and its "0/2" count. Tapping the chapter again collapses everything under it.
        Ui.tap(root, "第一章 总论");
        Ui.tap(root, "  第一节 会计基本假设");
        assertNotNull(Ui.text(root, "    持续经营"));
        assertEquals("0/2", text((TextView) ((View) Ui.text(root, "    持续经营").getParent()).findViewById(R.id.tv_chapter_count)));
        Ui.tap(root, "第一章 总论");
        assertNull(Ui.text(root, "    持续经营"));

        // Switching to the 财务管理 tab reloads the tree and changes the member count to 2 for that
        // subject.
        Ui.tap(root, "财务管理");
        assertTrue(Ui.await(() -> Ui.text(root, "第一章 财务管理基础") != null));
        assertEquals("升级会员题库 2道", text(home.tvAllQuestionCount));

        Ui.pull(home.mSwipeRefreshLayout);
        assertTrue(Ui.await(() -> !home.mSwipeRefreshLayout.isRefreshing()));
        assertEquals("0", text(home.tvDoTotal));

        // a subject without chapters shows none of the last subject's
        Session.storeSubjects("{\"id\":2,\"name\":\"中级会计\",\"subject_list\":[{\"id\":201,\"name\":\"中级会计实务\"},{\"id\":301,\"name\":\"综合素质\"}]}");
        // After the Marker reload, the 201 tree shows again. Choosing 综合素质 (301) must leave the
        // tree empty rather than keep 201's rows.
        home.onEventMainThread(new Marker());
        assertTrue(Ui.await(() -> Ui.text(root, "第一章 总论") != null));
        Ui.tap(root, "综合素质");
        assertTrue(Ui.await(() -> home.chapterTreeAdapter.getData().isEmpty()));
    }

    @Test
    public void withNoSubjectsStoredTheListsShowNothingAndHomeAsksForAnExamType() {
        // With an empty subject_list, both MainActivity and the materials tab tap send the user to
        // TestTypeActivity.
        Session.storeSubjects("{\"id\":2,\"name\":\"中级会计\",\"subject_list\":[]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("TestTypeActivity", Ui.screen(Ui.next(main)));
        Ui.click(main.findViewById(R.id.nav_data));
        assertEquals("TestTypeActivity", Ui.screen(Ui.next(main)));
        BaseQuickAdapter<?, ?>[] lists = {Robolectric.buildActivity(CollectActivity.class).setup().get().adapter,
                Robolectric.buildActivity(ReportRecordActivity.class).setup().get().adapter,
                Robolectric.buildActivity(HistoryExamActivity.class).setup().get().adapter};
        for (BaseQuickAdapter<?, ?> list : lists) {
            // Each list must hold no data yet report exactly one item.
            assertTrue(list.getData().isEmpty() && list.getItemCount() == 1);
        }
        ErrorConsolidateActivity book = Robolectric.buildActivity(ErrorConsolidateActivity.class).setup().get();
        // With nothing stored, btn_exam_all shows no dialog tagged "all", while chapter practice
        // still loads user info.
        Ui.click(book.findViewById(R.id.btn_exam_all));
        assertNull(book.getSupportFragmentManager().findFragmentByTag("all"));
        ChapterPracticeActivity practice = Robolectric.buildActivity(ChapterPracticeActivity.class).setup().get();
        assertTrue(Ui.await(() -> practice.userInfo != null));
    }

    @Test
    public void homeShortcutsOpenTheirScreensAndTheConsultantCopiesTheContact() {
        MainActivity main = main();
        HomeFragment home = (HomeFragment) main.fragments[0];
        // tvDay starts EmptyActivity as ExamType.DayExam for subject 201. Each other shortcut is
        // checked only by the screen its intent names.
        Ui.click(home.tvDay);
        Intent day = Ui.next(main);
        assertEquals("EmptyActivity", Ui.screen(day));
        assertEquals(ExamType.DayExam, day.getSerializableExtra("enum"));
        assertEquals(201, ExamType.DayExam.getSubject_id());
        assertEquals("HistoryExamActivity", opens(main, home.tvHistory));
        assertEquals("SimulateActivity", opens(main, home.tvSimulation));
        assertEquals("ErrorConsolidateActivity", opens(main, home.tvError));
        assertEquals("TestTypeActivity", opens(main, home.tvTitleName));
        assertEquals("SubjectActivity", opens(main, home.requireView().findViewById(R.id.clickableRootView)));
        assertEquals("MsgActivity", opens(main, home.ivIvArtBanner));
        assertEquals("VipActivity", opens(main, home.ivVipPractice));

        // Tapping the consultant icon hides it while the "qr" dialog is open. tv_qr copies
        // "demo_contact_id" to the clipboard with the "已复制" toast, and iv_cancel shows the icon
        // again.
        Ui.click(home.ivConsultant);
        assertEquals(View.GONE, home.ivConsultant.getVisibility());
        DialogFragment qr = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("qr");
        Ui.click(qr.requireView().findViewById(R.id.tv_qr));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("demo_contact_id", clipboard.getText().toString());
        Ui.click(qr.requireView().findViewById(R.id.iv_cancel));
        assertEquals(View.VISIBLE, home.ivConsultant.getVisibility());
    }

    @Test
    public void aChapterTapStartsItsExamAndAReturnKeepsWhatWasOpen() throws Exception {
        MainActivity main = main();
        HomeFragment home = (HomeFragment) main.fragments[0];
        View root = home.requireView();
        Ui.tap(root, "第一章 总论");
        Ui.tap(root, "  第一节 会计基本假设");
        // Chapter, then section, then point starts EmptyActivity and leaves ExamType.ChapterExam
        // at id 20112 for subject 201. The test pins these values as they stand.
        Ui.tap(root, "    持续经营");
        Intent exam = Ui.next(main);
        assertEquals("EmptyActivity", Ui.screen(exam));
        assertEquals(20112, ExamType.ChapterExam.getId());
        assertEquals(201, ExamType.ChapterExam.getSubject_id());

        Object shown = home.chapterList;
        // Delivering RESULT_OK for the exam intent must make home replace chapterList. The rebuilt
        // tree has six rows and keeps the point visible, so what was expanded stays open.
        shadowOf(main).receiveResult(exam, Activity.RESULT_OK, null);
        assertTrue(Ui.await(() -> home.chapterList != shown));
        assertEquals(6, home.chapterTreeAdapter.getData().size());
        assertNotNull(Ui.text(root, "    持续经营"));

        // a non-member who has used the free questions is asked to upgrade instead
        Session.submitChapters(server, "A", 2010, 2020);
        // With "A" submitted from 2010 to 2020, the free count reads 6/6. A section tap then shows
        // the "updateVip" dialog, whose super_update opens VipActivity.
        MainActivity later = main();
        HomeFragment again = (HomeFragment) later.fragments[0];
        assertEquals("已免费体验答题 6/6道", text(again.tvFreeQuestionCount));
        Ui.tap(again.requireView(), "第二章 存货");
        Ui.tap(again.requireView(), "  第一节 存货的确认和初始计量");
        DialogFragment upgrade = (DialogFragment) again.getChildFragmentManager().findFragmentByTag("updateVip");
        assertEquals("VipActivity", opens(later, upgrade.requireView().findViewById(R.id.super_update)));
        // The section is tapped again and the dialog is looked up afresh by tag. Its super_no must
        // remove the dialog.
        Ui.tap(again.requireView(), "  第一节 存货的确认和初始计量");
        upgrade = (DialogFragment) again.getChildFragmentManager().findFragmentByTag("updateVip");
        Ui.click(upgrade.requireView().findViewById(R.id.super_no));
        assertNull(again.getChildFragmentManager().findFragmentByTag("updateVip"));
    }

    @Test
    public void materialsTabListsPerSubjectAndOpensARow() throws Exception {
        MainActivity main = main();
        // The materials tab lists two rows for the first subject, one labelled "购买". The purchased
        // tab 已购资料 starts empty.
        Ui.click(main.findViewById(R.id.nav_data));
        DataFragment data = (DataFragment) main.fragments[1];
        View root = data.requireView();
        assertTrue(Ui.await(() -> materials(data).size() == 2));
        assertNotNull(Ui.text(root, "购买"));
        Ui.tap(root, "已购资料");
        assertTrue(Ui.await(() -> materials(data).isEmpty()));
        // the subject's own materials, not those last listed for another subject
        Ui.tap(root, "财务管理");
        Ui.tap(root, "考点资料");
        assertTrue(Ui.await(() -> materials(data).size() == 1));
        Ui.tap(root, "财务管理公式手册");
        Intent info = Ui.next(main);
        assertEquals("MaterialInfoActivity", Ui.screen(info));
        assertEquals(3, info.getIntExtra("id", 0));

        // a subject reload keeps the purchased tab's own list: the first subject's one bought material
        com.google.gson.JsonObject buy = new com.google.gson.JsonObject();
        buy.addProperty("material_id", 1);
        // Buying material 1 through the stub and marking its prepay_id paid leaves the open
        // purchased tab empty. Only the Marker reload then lists that one bought material.
        server.markPaid(Session.call(server, "pay/buyMaterial", buy).getAsJsonObject().get("prepay_id").getAsString());
        Ui.tap(root, "已购资料");
        assertTrue(Ui.await(() -> materials(data).isEmpty()));
        data.onEventMainThread(new Marker());
        assertTrue(Ui.await(() -> !materials(data).isEmpty()));
        assertEquals(1, materials(data).size());

        // With the DAO emptied, a Marker reload of the materials tab sends the user to
        // TestTypeActivity.
        AppManager.getInstance().getDaoSession().getSubjectBeanDao().deleteAll();
        data.onEventMainThread(new Marker());
        assertEquals("TestTypeActivity", Ui.screen(Ui.next(main)));
    }

    @Test
    public void userCentreShowsThePhoneVipAndUnreadStateAndRoutesItsMenu() {
        MainActivity main = main();
        Ui.click(main.findViewById(R.id.nav_center));
        // The centre fragment is fragments[2]. Once loaded, it shows the masked phone and the
        // activation text, hides ivVip and switches the message icon to the unread drawable.
        CenterFragment centre = (CenterFragment) main.fragments[2];
        assertTrue(Ui.await(() -> centre.userInfo != null));
        assertEquals("139****9000", text(centre.tvId));
        assertEquals("激活VIP获取更多特权", text(centre.tvValidityTime));
        assertEquals(View.GONE, centre.ivVip.getVisibility());
        assertTrue(Ui.await(() -> shadowOf(centre.ivMsg.getDrawable()).getCreatedFromResId() == R.drawable.center_msg_unread));

        View root = centre.requireView();
        String[][] rows = {{"消息", "MsgActivity"}, {"我的收藏", "CollectActivity"}, {"练习记录", "ReportRecordActivity"},
                {"我的订单", "OrderPayActivity"}, {"学习提醒", "AlarmRemindActivity"}, {"帮助中心", "HelpActivity"},
                {"关于我们", "AboutUsActivity"}, {"开通会员", "VipActivity"}, {"升级会员", "VipActivity"}};
        for (String[] row : rows) {
            Ui.tap(root, row[0]);
            // The row label is passed as the assertion message, so a failure names the menu row
            // that opened the wrong screen.
            assertEquals(row[0], row[1], Ui.screen(Ui.next(main)));
        }

        // After the stub grants VIP level 2 for Session.PHONE and a pull refresh finishes, the
        // validity text shows the expiry and ivVip uses center_vip2.
        server.setVip(Session.PHONE, 2, "2027-12-31");
        Ui.pull(centre.mSwipeRefreshLayout);
        assertTrue(Ui.await(() -> !centre.mSwipeRefreshLayout.isRefreshing()));
        assertEquals("会员有效期截至：2027-12-31", text(centre.tvValidityTime));
        assertEquals(R.drawable.center_vip2, shadowOf(centre.ivVip.getDrawable()).getCreatedFromResId());
        // For a member, tapping 升级会员 must leave main.current at 0.
        Ui.tap(root, "升级会员");
        assertEquals(0, main.current);
    }
}
