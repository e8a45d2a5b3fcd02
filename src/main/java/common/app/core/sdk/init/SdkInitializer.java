package common.app.core.sdk.init;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Sets up the SDKs that may only start once the user agreed to the privacy terms. */
public class SdkInitializer {

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static void init(Context context) {
        WXAPIFactory.createWXAPI(context.getApplicationContext(), WECHAT_APP_ID, true).registerApp(WECHAT_APP_ID);
    }
}
