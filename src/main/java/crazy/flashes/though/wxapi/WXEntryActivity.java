/*
 * Receives WeChat's callbacks. onCreate builds the IWXAPI and hands it the launching intent,
 * naming this activity as the handler whose onResp receives the answer. onResp turns the answer
 * into a WeiXin event on the default EventBus. onNewIntent reuses the api built in onCreate, so it
 * relies on onCreate having run first.
 */
package crazy.flashes.though.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import crazy.flashes.though.eventbean.WeiXin;

/** WeChat answers a login (code 1, with the auth code) or a share (code 2) here. */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
        // Finishing right after dispatch keeps this screen from staying open.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any response that is not a login answer is reported as code 2 with its error text; that
        // includes a payment answer unless a subclass overrides this method.
        if (resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(new WeiXin(1, resp.errCode, ((SendAuth.Resp) resp).code));
        } else {
            EventBus.getDefault().post(new WeiXin(2, resp.errCode, resp.errStr));
        }
    }
}
