/*
 * A Robolectric shadow of WXAPIFactory whose factory returns a proxy around the SDK's API that
 * records each sendReq instead of passing it on.
 */
package host;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Stand-in for the WeChat app, which is not on this host: the app's WeChat API hands it each
 * request (login, share, payment) as it would hand WeChat, and it keeps the last one, which the
 * start command and the tests then answer through the app's WeChat entry screens. Everything else
 * is the real SDK's.
 */
@Implements(WXAPIFactory.class)
public class WeChatApp {

    public static BaseReq last;

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // This calls the four-argument overload, which the shadow does not replace, so the real
        // API is built without recursing into this method.
        IWXAPI sdk = WXAPIFactory.createWXAPI(context, appId, checkSignature, 2);
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                last = (BaseReq) args[0];
                return true;
            }
            try {
                return method.invoke(sdk, args);
            } catch (InvocationTargetException e) {
                // Unwrapping means callers see the SDK's own exception, not the reflection
                // wrapper.
                throw e.getCause();
            }
        });
    }
}
