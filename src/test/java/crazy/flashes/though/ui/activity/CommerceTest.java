/*
 * Drives the shopping flows end to end against the stubbed server: the material page, sharing to
 * WeChat for a discount, the buy sheet and its close prompt, WeChat payment, the VIP plans, the
 * order list and the refund form. WeChatApp records the last request the app sends to WeChat, and
 * wechat builds WeChat's reply and delivers it through the app's own entry activity, so each step
 * can be answered as a success or a failure. The helpers chain: material opens a page,
 * sharedAndBuying shares and opens the buy sheet, and pay presses pay and returns the prepay id
 * the server knows the order by.
 */
package crazy.flashes.though.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import crazy.flashes.though.R;
import crazy.flashes.though.ui.activity.order.OrderPayActivity;
import crazy.flashes.though.ui.activity.order.OrderRefundActivity;
import crazy.flashes.though.ui.fragment.DataFragment;
import crazy.flashes.though.wxapi.WXEntryActivity;
import host.AppTest;
import host.HostRun;
import host.Session;
import host.Ui;
import host.WeChatApp;

/**
 * The WXAPIFactory package is instrumented so the WeChatApp shadow takes effect and captures the
 * app's requests.
 */
@Config(shadows = WeChatApp.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
public class CommerceTest extends AppTest {

    @Before
    public void forgetRequests() {
        // Cleared before each test so an assertion on last never sees a request from an earlier
        // test.
        WeChatApp.last = null;
    }

    private static MaterialInfoActivity material(int id) {
        // The id extra chooses the material. setup runs the page through create, start and resume,
        // and the wait covers the asynchronous load until the info and a price are shown.
        MaterialInfoActivity page = Robolectric.buildActivity(MaterialInfoActivity.class, new Intent().putExtra("id", id)).setup().get();
        assertTrue(Ui.await(() -> page.materialInfo != null && page.tvSellingPrice.length() > 0));
        return page;
    }

    /** WeChat's answer to the app's last request, through the app's entry screen. */
    private static void wechat(String word) throws ClassNotFoundException {
        // The reply's component names the entry screen to launch, so a share answer and a payment
        // answer each reach the activity WeChat would open.
        Intent answer = HostRun.wechatAnswer(WeChatApp.last, word);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> entry = (Class<? extends Activity>) Class.forName(answer.getComponent().getClassName());
        // Setting up that screen runs its onCreate, which posts the answer. Idling the main looper
        // then lets anything posted to the main thread run before the caller asserts.
        Robolectric.buildActivity(entry, answer).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Shares for a discount and returns the page with the buy sheet open. */
    private static MaterialInfoActivity sharedAndBuying() throws Exception {
        MaterialInfoActivity page = material(1);
        // layoutMore opens the dialog tagged buy, whose super_share option sends a share request
        // to WeChat.
        Ui.click(page.layoutMore);
        DialogFragment share = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("buy");
        Ui.click(share.requireView().findViewById(R.id.super_share));
        assertTrue(WeChatApp.last instanceof SendMessageToWX.Req);
        wechat("ok");
        // A successful share is what opens the buy sheet here.
        assertTrue(Ui.await(() -> page.buySheetFragment != null && page.buySheetFragment.isAdded()));
        return page;
    }

    private String pay(MaterialInfoActivity page) throws Exception {
        // The returned prepay id is the handle the stub server uses for the order in markPaid and
        // unpaidOrders.
        Ui.click(page.buySheetFragment.requireView().findViewById(R.id.tv_pay));
        assertTrue(Ui.await(() -> WeChatApp.last instanceof PayReq));
        return ((PayReq) WeChatApp.last).prepayId;
    }

    @Test
    public void materialPageShowsItsDetailsPriceVipCardShortContentAndRecommendations() {
        // Id 999 has no material: a toast says so, and layoutMore then opens no buy dialog.
        MaterialInfoActivity missing = Robolectric.buildActivity(MaterialInfoActivity.class, new Intent().putExtra("id", 999)).setup().get();
        assertTrue(Ui.await(() -> "资料不存在".equals(ShadowToast.getTextOfLatestToast())));
        Ui.click(missing.layoutMore);
        assertNull(missing.getSupportFragmentManager().findFragmentByTag("buy"));
        MaterialInfoActivity page = material(1);
        assertEquals("中级会计实务考点精讲", page.tvName.getText().toString());
        assertEquals("29.90", page.tvSellingPrice.getText().toString());
        assertEquals(View.VISIBLE, page.layoutPrice.getVisibility());
        assertEquals(View.VISIBLE, page.cardLayout.getVisibility());
        // The short content block is given an explicit height greater than zero.
        assertTrue(page.tvContent.getLayoutParams().height > 0);
        assertEquals(1, page.adapter.getData().size());
        // The single recommendation opens another MaterialInfoActivity for material 2.
        Ui.click(((RecyclerView) page.mRecyclerView).getChildAt(0));
        Intent next = Ui.next(page);
        assertEquals("MaterialInfoActivity", Ui.screen(next));
        assertEquals(2, next.getIntExtra("id", 0));
        Ui.click(page.ivVipBg);
        // The VIP banner opens a screen with type 1.
        assertEquals(1, Ui.next(page).getIntExtra("type", 0));
    }

    @Test
    public void aShareEarnsADiscountTheBuySheetTakesOffAndAFailedShareSaysSo() throws Exception {
        // Opened first so it lies beneath the other pages when their shares are answered.
        MaterialInfoActivity below = material(2);
        MaterialInfoActivity page = sharedAndBuying();
        // share_price is the discount a share earns; it must not be zero, or the price check below
        // would prove nothing.
        String discount = page.materialInfo.getList().getShare_price();
        assertFalse("0".equals(discount));
        View sheet = page.buySheetFragment.requireView();
        // The sheet's price is the list price less the discount. The regex prefixes a zero to a
        // text like .90 so it matches BigDecimal's 0.90.
        assertEquals(new java.math.BigDecimal("29.90").subtract(new java.math.BigDecimal(discount)).toPlainString(),
                ((TextView) sheet.findViewById(R.id.tv_selling_price)).getText().toString().replaceAll("^\\.", "0."));

        MaterialInfoActivity other = material(2);
        Ui.click(other.layoutMore);
        DialogFragment share = (DialogFragment) other.getSupportFragmentManager().findFragmentByTag("buy");
        Ui.click(share.requireView().findViewById(R.id.super_share));
        // A null answer makes the app report the share as failed.
        wechat(null);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        // the answer to a share went to the screen that shared, not to the one below it
        assertNull(below.buySheetFragment);
    }

    @Test
    public void buyingStaysLockedUnpaidClosingAsksAndAPaidOrderUnlocksAndIsListed() throws Exception {
        MaterialInfoActivity page = sharedAndBuying();
        // Closing the sheet asks first, in a child dialog tagged up; tv_cancel dismisses the
        // question and keeps the sheet open.
        Ui.click(page.buySheetFragment.requireView().findViewById(R.id.iv_cancel));
        DialogFragment ask = (DialogFragment) page.buySheetFragment.getChildFragmentManager().findFragmentByTag("up");
        Ui.click(ask.requireView().findViewById(R.id.tv_cancel));
        assertTrue(page.buySheetFragment.isAdded());

        // Paid through WeChat but never marked paid on the server.
        String unpaid = pay(page);
        wechat("ok");
        // The answer closes the sheet, yet the material stays locked and the server still lists
        // the order as unpaid, so WeChat's success alone unlocks nothing.
        assertTrue(Ui.await(() -> !page.buySheetFragment.isAdded()));
        assertEquals(1, page.materialInfo.getList().getSupport_buy());
        assertTrue(server.unpaidOrders().contains(unpaid));

        MaterialInfoActivity again = sharedAndBuying();
        Ui.click(again.buySheetFragment.requireView().findViewById(R.id.iv_cancel));
        ask = (DialogFragment) again.buySheetFragment.getChildFragmentManager().findFragmentByTag("up");
        // tv_ok confirms the prompt, and the sheet closes without a payment.
        Ui.click(ask.requireView().findViewById(R.id.tv_ok));
        assertTrue(Ui.await(() -> !again.buySheetFragment.isAdded()));

        MaterialInfoActivity buying = sharedAndBuying();
        // Marked paid before WeChat answers, so when the answer arrives the server already holds
        // the order as paid and the page unlocks.
        server.markPaid(pay(buying));
        wechat("ok");
        assertTrue(Ui.await(() -> buying.materialInfo.getList().getSupport_buy() == 0));
        Ui.click(buying.layoutMore);
        // After purchase, layoutMore ends up hidden.
        assertEquals(View.GONE, buying.layoutMore.getVisibility());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(main.findViewById(R.id.nav_data));
        // fragments[1] is the fragment behind nav_data.
        DataFragment data = (DataFragment) main.fragments[1];
        assertTrue(Ui.await(() -> Ui.text(data.requireView(), "中级会计实务历年真题解析") != null));
        // The purchased filter hides the unbought material, lists the bought one and shows no buy
        // label.
        Ui.tap(data.requireView(), "已购资料");
        assertTrue(Ui.await(() -> Ui.text(data.requireView(), "中级会计实务历年真题解析") == null
                && Ui.text(data.requireView(), "中级会计实务考点精讲") != null));
        assertNull(Ui.text(data.requireView(), "购买"));
    }

    @Test
    public void vipScreenListsThePlansWithLevelOneChecked() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, new Intent().putExtra("type", 1)).setup().get();
        assertTrue(Ui.await(() -> vip.adapter.getData().size() == 2));
        RecyclerView plans = vip.findViewById(R.id.recycler_view);
        // Measuring and laying out by hand creates the plan rows as children, so getChildAt can
        // reach them.
        plans.measure(0, 0);
        plans.layout(0, 0, 1000, 1000);
        // Type 1 preselects the first plan, as shown by the drawable each row's icon was created
        // from.
        assertEquals(R.drawable.meal_checked, shadowOf(((android.widget.ImageView) plans.getChildAt(0).findViewById(R.id.mealIcon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.meal_unchecked, shadowOf(((android.widget.ImageView) plans.getChildAt(1).findViewById(R.id.mealIcon)).getDrawable()).getCreatedFromResId());
    }

    /** A paid order of material 3 and the orders screen listing it. */
    private OrderPayActivity ordered() throws Exception {
        MaterialInfoActivity page = material(3);
        Ui.click(page.layoutMore);
        DialogFragment share = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("buy");
        // super_pay opens the buy sheet directly, without sharing first.
        Ui.click(share.requireView().findViewById(R.id.super_pay));
        assertTrue(Ui.await(() -> page.buySheetFragment != null && page.buySheetFragment.isAdded()));
        // The order is marked paid on the server without any WeChat answer, and the order list
        // read from the server then holds exactly one order.
        server.markPaid(pay(page));
        OrderPayActivity orders = Robolectric.buildActivity(OrderPayActivity.class).setup().get();
        assertTrue(Ui.await(() -> orders.adapter.getData().size() == 1));
        return orders;
    }

    @Test
    public void ordersShowTheirStatusAndRefundOpensTheForm() throws Exception {
        // A paid order shows its success status and a refund action.
        OrderPayActivity orders = ordered();
        View row = orders.findViewById(R.id.recycler_view);
        assertNotNull(Ui.text(row, "交易成功"));
        assertNotNull(Ui.text(row, "申请退款"));
        Ui.tap(row, "申请退款");
        Intent form = Ui.next(orders);
        assertEquals("OrderRefundActivity", Ui.screen(form));
        // The refund form receives the order as a Serializable extra under the key bean.
        assertEquals(orders.adapter.getData().get(0).getId(), ((crazy.flashes.though.beans.OrderBean) form.getSerializableExtra("bean")).getId());
    }

    @Test
    public void refundNeedsAPhotoDetailsAndANameUploadsThenApplies() throws Exception {
        OrderPayActivity orders = ordered();
        Ui.tap(orders.findViewById(R.id.recycler_view), "申请退款");
        Intent form = Ui.next(orders);
        OrderRefundActivity refund = Robolectric.buildActivity(OrderRefundActivity.class, form).setup().get();
        TextView submit = refund.findViewById(R.id.tv_submit);
        ((TextView) refund.findViewById(R.id.et_name)).setText("张三");
        ((TextView) refund.findViewById(R.id.et_str)).setText("资料内容与描述不符，申请退款，谢谢处理。");
        // The counter shows the reason's length against a limit of 300; the reason filled in above
        // is 20 characters long.
        assertEquals("20/300", ((TextView) refund.findViewById(R.id.tv_count)).getText().toString());
        // With no photo yet, submit stays disabled even though the name and reason are filled in.
        assertFalse(submit.isEnabled());

        Ui.click(refund.findViewById(R.id.iv_image_1));
        // Idling for a second lets the photo source dialog appear before its album option is
        // tapped.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Ui.tap(refund.getWindow().getDecorView().getRootView(), "相册");
        // The album option opens the picture selector screen.
        assertTrue(Ui.screen(Ui.next(refund)).startsWith("PictureSelector"));
        // A small temp file is handed to the selector's result listener as the chosen image, as if
        // the user had picked it.
        File photo = File.createTempFile("ticket", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        picked.setMimeType("image/jpeg");
        picked.setWidth(10);
        picked.setHeight(10);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        // The button may enable only after asynchronous work on the photo, so the test waits
        // before asserting.
        Ui.await(() -> submit.isEnabled());
        assertTrue(submit.isEnabled());
        ((TextView) refund.findViewById(R.id.et_str)).setText("太短了");
        // A reason this short disables submit again; the full reason is restored before
        // submitting.
        assertFalse(submit.isEnabled());
        ((TextView) refund.findViewById(R.id.et_str)).setText("资料内容与描述不符，申请退款，谢谢处理。");

        Ui.click(submit);
        // A successful submission closes the form and shows its confirmation toast.
        assertTrue(Ui.await(refund::isFinishing));
        assertEquals("提交成功,请等待审核！", ShadowToast.getTextOfLatestToast());
        orders.loadData();
        // After a reload, the order reports refund_status 0 and the list shows the under-review
        // label.
        assertTrue(Ui.await(() -> orders.adapter.getData().get(0).getRefund_status() == 0));
        assertNotNull(Ui.text(orders.findViewById(R.id.recycler_view), "退款审核中"));

        // A second form for the same order, submitted after the server has stopped.
        OrderRefundActivity offline = Robolectric.buildActivity(OrderRefundActivity.class, form).setup().get();
        ((TextView) offline.findViewById(R.id.et_name)).setText("张三");
        ((TextView) offline.findViewById(R.id.et_str)).setText("资料内容与描述不符，申请退款，谢谢处理。");
        Ui.click(offline.findViewById(R.id.iv_image_1));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Thread.sleep(800); // the picker takes a second opening within 800 ms for a double tap
        Ui.tap(offline.getWindow().getDecorView().getRootView(), "相册");
        assertNotNull(Ui.next(offline));
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picked));
        // Stopping the server here, after the photo is picked, makes only the submission fail.
        server.stop();
        Ui.click(offline.findViewById(R.id.tv_submit));
        // A failed submission keeps the form open and shows a toast carrying the exception text.
        assertTrue(Ui.await(() -> !offline.isFinishing() && ShadowToast.getTextOfLatestToast().contains("Exception")));
    }
}
