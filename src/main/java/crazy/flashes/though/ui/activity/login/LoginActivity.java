/*
 * Runs a sign-in screen that logs in either with a phone number and SMS code or through WeChat
 * authorisation. Taps on the bound views go through onViewClicked to sendVerificationCode, login
 * or requestWechatAuth. The WeChat result comes back as a WeiXin event on the EventBus, which is
 * registered in onStart and unregistered in onDestroy, and that event drives loginWithWechatCode.
 * Both login paths store the returned token in TokenStore, then either open TestTypeActivity when
 * the user has no subjects, or save the exam info through SubjectBeanDao and open MainActivity,
 * finishing this screen. sendVerificationCode relies on countDownTimer from initView, and
 * requestWechatAuth relies on wxApi from initListeners.
 */
package crazy.flashes.though.ui.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import crazy.flashes.though.App;
import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.beans.SubjectBean;
import crazy.flashes.though.beans.SubjectListBean;
import crazy.flashes.though.eventbean.WeiXin;
import crazy.flashes.though.ui.activity.HtmlActivity;
import crazy.flashes.though.ui.activity.MainActivity;
import crazy.flashes.though.widget.shadow.ShadowLayout;

import lib.channel.reader.util.ChannelHelper;

import app.core.AppManager;
import app.core.HttpClient;
import app.listener.ResultListener;
import app.util.ActivityUtils;
import app.util.DensityUtils;
import app.util.TokenStore;
import app.ui.misc.CodeCountdownTimer;

import data.local.dao.SubjectBeanDao;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;
    @BindView(R.id.superLogin)
    public SuperButton superLogin;
    @BindView(R.id.tv_wechat)
    public ImageView ivWechat;
    @BindView(R.id.iv_check)
    public CheckBox ivCheck;
    @BindView(R.id.iv_banner)
    public ImageView ivBanner;
    @BindView(R.id.shadowLayoutIntent)
    public ShadowLayout shadowLayoutIntent;
    @BindView(R.id.str)
    public LinearLayout str;

    /**
     * Created in initView with a 60000 ms total and a 1000 ms tick, bound to tvGetCode. It is
     * started when a code request goes out and reset if that request fails, so the user can ask
     * again.
     */
    public CodeCountdownTimer countDownTimer;

    /**
     * Created and registered in initListeners. requestWechatAuth sends its auth request through
     * this handle.
     */
    public IWXAPI wxApi;

    /**
     * Requests an SMS code only when the phone field holds exactly 11 characters. Only the length
     * is checked, and an empty field or any other length just shows a toast. On success the only
     * reaction is a confirmation toast.
     */
    public final void sendVerificationCode(){
        String phone = etPhone.getText().toString();
        if(!TextUtils.isEmpty(phone) && phone.length() == 11){
            // Started before the network call, so the countdown runs while the request is pending.
            // onError below resets it if the request fails.
            countDownTimer.start();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("mobile",phone);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpClient.post(this, "https://api.exam-app.example/user/sendCode", jsonObject, new ResultListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onError(int code, String message) {
                    countDownTimer.reset();
                    showToast(message);
                }

                @Override
                public void onResult(int code, JSONObject data, String message) {
                    showToast("发送成功！");
                }
            });
        } else {
            showToast("请输入正确的手机号！");
        }
    }

    /**
     * Logs in with phone and SMS code, but only once the agreement box is ticked. Without it the
     * method toasts and returns before the wait dialog appears. The body carries the mobile, the
     * code, type 1, the channel id derived below and app_id 5. Both callbacks hide the wait
     * dialog.
     */
    public final void login(){
        if(!ivCheck.isChecked()){
            showToast("请阅读并勾选相关协议");
            return;
        }
        showWaitDialog();
        // Maps the build's channel name, as read by ChannelHelper, to the numeric channel_id sent
        // to the server. Example: "oppo" gives 5, and any unlisted name reaches default and gives
        // 7. Every path through the switch assigns a value, so the initial 3 is always replaced.
        String channel = ChannelHelper.getChannel(App.getAppContext(), "vivo");
        int channelId = 3;
        switch (channel){
            case "huawei":
                channelId = 2;
                break;
            case "xiaomi":
                channelId = 3;
                break;
            case "meizu":
                channelId = 4;
                break;
            case "oppo":
                channelId = 5;
                break;
            case "vivo":
                channelId = 6;
                break;
            case "tencent":
                channelId = 7;
                break;
            case "baidu":
                channelId = 8;
                break;
                default:
                    channelId = 7;
                break;
        }

        String phone = etPhone.getText().toString();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone);
            jsonObject.put("code", etCode.getText().toString());
            jsonObject.put("type", 1);
            jsonObject.put("channel_id", channelId);
            jsonObject.put("app_id", 5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.exam-app.example/user/login", jsonObject, new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code, String message) {
                hideWaitDialog();
                showToast(message);
            }
            @Override
            public void onResult(int code, JSONObject data, String message) {
                // 写入用户信息
                hideWaitDialog();
                try {
                    // The token is stored before any branching, so it is kept on both the
                    // subject-selection and the main-screen path.
                    TokenStore.putString("token", data.getString("token"));
                    // The subject array is turned back into text and compared with "[]" to detect
                    // an empty list. If user_info or subject_list is missing, a JSONException is
                    // thrown and only printed, so no navigation or finish happens.
                    String subjectList = data.getJSONObject("user_info").getJSONArray("subject_list").toString();
                    if(subjectList.equals("[]")){
                        ActivityUtils.startClassActivity(TestTypeActivity.class);
                    } else {
                        // exam_info becomes one SubjectBean, and subject_list becomes a
                        // List<SubjectListBean> attached to it. The bean is written in a single
                        // insert-or-replace transaction, so a row with the same key is overwritten
                        // rather than duplicated.
                        SubjectBeanDao subjectDao = AppManager.getInstance().getDaoSession().getSubjectBeanDao();
                        JSONObject userInfo = data.getJSONObject("user_info");
                        String examInfoJson = userInfo.getString("exam_info");
                        String subjectListJson = userInfo.getString("subject_list");
                        List<SubjectListBean> list = new Gson().fromJson(subjectListJson, new TypeToken<List<SubjectListBean>>() {
                        }.getType());
                        SubjectBean subjectBean = new Gson().fromJson(examInfoJson, SubjectBean.class);
                        subjectBean.setSubject_list(list);
                        subjectDao.insertOrReplaceInTx(new SubjectBean[]{subjectBean});
                        ActivityUtils.startClassActivity(MainActivity.class);
                    }
                    // Reached on both branches, so this screen leaves the back stack after any
                    // successful parse.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Starts WeChat authorisation, gated by the same agreement check as login. The outcome does
     * not return to this method; it arrives later as a WeiXin event in onEventMainThread. The
     * state value is a fixed string.
     */
    public final void requestWechatAuth() {
        if(!ivCheck.isChecked()){
            showToast("请阅读并勾选相关协议");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    /**
     * Exchanges the WeChat auth code for an account, using the same channel mapping as login. No
     * wait dialog is shown on this path.
     */
    public final void loginWithWechatCode(String code){
        String channel = ChannelHelper.getChannel(App.getAppContext(),"vivo");
        int channelId = 3;
        switch (channel){
            case "huawei":
                channelId = 2;
                break;
            case "xiaomi":
                channelId = 3;
                break;
            case "meizu":
                channelId = 4;
                break;
            case "oppo":
                channelId = 5;
                break;
            case "vivo":
                channelId = 6;
                break;
            case "tencent":
                channelId = 7;
                break;
            case "baidu":
                channelId = 8;
                break;
            default:
                channelId = 7;
                break;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code",code);
            jsonObject.put("channel_id", channelId);
            jsonObject.put("app_id", 5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://api.exam-app.example/user/loginByWechat", jsonObject, new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onResult(int code, JSONObject data, String message) {
                try {
                    // The meaning of "token" depends on "type". For "register" it is a string that
                    // is passed on as third_id to BindPhoneActivity, and this screen stays open.
                    // For any other type it is an object holding the real token and user_info,
                    // which then follows the same subject branch as login and finishes.
                    String type = data.getString("type");
                    if ("register".equals(type)){
                        String thirdId = data.getString("token");
                        Intent intent = new Intent(activity, BindPhoneActivity.class);
                        intent.putExtra("third_id", thirdId);
                        startActivity(intent);
                    } else {
                        JSONObject account = data.getJSONObject("token");
                        TokenStore.putString("token", account.getString("token"));
                        String subjectList = account.getJSONObject("user_info").getJSONArray("subject_list").toString();
                        if(subjectList.equals("[]")){
                            ActivityUtils.startClassActivity(TestTypeActivity.class);
                        } else {
                            SubjectBeanDao subjectDao = AppManager.getInstance().getDaoSession().getSubjectBeanDao();
                            JSONObject userInfo = account.getJSONObject("user_info");
                            String examInfoJson = userInfo.getString("exam_info");
                            String subjectListJson = userInfo.getString("subject_list");
                            List<SubjectListBean> list = new Gson().fromJson(subjectListJson, new TypeToken<List<SubjectListBean>>() {
                            }.getType());
                            SubjectBean subjectBean = new Gson().fromJson(examInfoJson, SubjectBean.class);
                            subjectBean.setSubject_list(list);
                            subjectDao.insertOrReplaceInTx(new SubjectBean[]{subjectBean});
                            ActivityUtils.startClassActivity(MainActivity.class);
                        }
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if onStart registered this activity, so destroying an unregistered
        // instance does nothing here.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Only events with code 1 are handled. Among those, type 0 carries the WeChat auth code in its
     * message and starts loginWithWechatCode, while any other type shows a failure toast.
     */
    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        if(weiXin.getCode() != 1){
            return;
        }
        if(weiXin.getType() == 0){
            loginWithWechatCode(weiXin.getMessage());
        } else {
            showToast("登录失败！");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the activity returns to the foreground. The isRegistered check
        // avoids a second register call, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * One handler serves all three clickable views. LoginActivity_ViewBinding wires each view to
     * it, so the ids here must match that class.
     */
    @OnClick({R.id.tv_get_code,R.id.superLogin,R.id.tv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                sendVerificationCode();
                break;
            case R.id.superLogin:
                login();
                break;
            case R.id.tv_wechat:
                requestWechatAuth();
                break;
        }
    }

    @Override
    public void initListeners() {
        // Creates and registers the WeChat API. This must happen before requestWechatAuth, which
        // dereferences wxApi.
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // The banner's height is only known after layout, so the listener waits for the first
        // layout pass. It then removes itself so it runs once. It sets shadowLayoutIntent's top
        // margin to 89% of the banner height, with 13 dp sides. Example: a 400 px banner gives a
        // top margin of (int)(400 × 0.89) = 356 px.
        ivBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int ivHeight = ivBanner.getMeasuredHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) shadowLayoutIntent.getLayoutParams();
                params.setMargins(DensityUtils.dpToPx(13), (int) (ivHeight * 0.89), DensityUtils.dpToPx(13), 0);
                shadowLayoutIntent.setLayoutParams(params);
            }
        });
        // Makes the first and the last 《…》 pair in the agreement text clickable. The +1 puts the
        // closing 》 inside each span. With two bracketed titles the two ranges are distinct; with
        // only one they cover the same text.
        String content = tvAgreement.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(tvAgreement.getText().toString());
        int start1 = content.indexOf("《");
        int end1 = content.indexOf("》") + 1;
        int start2 = content.lastIndexOf("《");
        int end2 = content.lastIndexOf("》") + 1;
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The first bracketed title opens the user agreement page in HtmlActivity, passed as title
        // and link extras.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(activity, HtmlActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("link", "https://api.exam-app.example/agreementeconomicsopp.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces ClickableSpan's default drawing without calling super. The link takes
                // the divider colour and has no underline.
                ds.setColor(getResources().getColor(R.color.login_text_color_set_divider));
            }
        }, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The last bracketed title opens the privacy policy page the same way.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(activity, HtmlActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("link", "https://api.exam-app.example/prieconomicsoppo.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.login_text_color_set_divider));
            }
        }, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The spans exist only on the builder, so the text must be set back on the view for them
        // to take effect.
        tvAgreement.setText(builder);
    }

    @Override
    public void initView() {
        // A 60-second countdown that ticks every second on the get-code view.
        countDownTimer = new CodeCountdownTimer(60000, 1000, tvGetCode, this);
    }

    @Override
    public void loadData() {
        // Both watchers apply the same rule: login is enabled only when the phone has exactly 11
        // characters and the code has at least 4. Each watcher reads the other field's current
        // text, since onTextChanged only receives its own. Example: an 11-character phone with
        // code "123" stays disabled, and typing a fourth digit enables it.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() == 11 && etCode.getText().toString().length() >= 4){
                    superLogin.setEnabled(true);
                } else {
                    superLogin.setEnabled(false);
                }
                // Called after every change, enabled or not, so the button's drawn shape follows
                // its new state.
                superLogin.setUseShape();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirror of the phone watcher. Here s is the code text and the phone length is
                // read from etPhone.
                if(etPhone.getText().toString().length() == 11 && s.length() >= 4){
                    superLogin.setEnabled(true);
                } else {
                    superLogin.setEnabled(false);
                }
                superLogin.setUseShape();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
