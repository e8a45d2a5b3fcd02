/*
 * Shares a web page link to a WeChat chat or to Moments through the WeChat OpenSDK, using the app
 * icon as the thumbnail.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import crazy.flashes.though.App;
import crazy.flashes.though.R;

public class WeChatShare {

    /**
     * 分享网页到微信
     *
     * @param inFriends  true 分享到朋友圈，false 分享给好友
     * @param webpageUrl 链接
     * @param title      标题
     * @param text       描述
     */
    public static void shareWebpage(boolean inFriends, String webpageUrl,
                                    String title, String text) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(App.getAppContext(),
                "YOUR_WECHAT_APP_ID", true);
        // Registers the same app id that was given to createWXAPI, before any request is sent.
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = title;
        msg.description = text;

        Bitmap bmp = BitmapFactory.decodeResource(App.getAppContext().getResources(), R.drawable.app_icon_trans);
        // The decoded icon is needed only as PNG bytes, so the helper recycles it after encoding.
        msg.thumbData = AppUtils.bitmapToPngBytes(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id of this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // true picks the timeline (Moments) scene; false picks a chat session.
        req.scene = inFriends ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        wxapi.sendReq(req);

    }
}
