/*
 * Inherits the api setup and intent handling of WXEntryActivity but reports every response as a
 * code 3 WeiXin event, carrying only the error code and error text.
 */
package crazy.flashes.though.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

import crazy.flashes.though.eventbean.WeiXin;

/** WeChat answers a payment here (code 3). */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new WeiXin(3, resp.errCode, resp.errStr));
    }
}
