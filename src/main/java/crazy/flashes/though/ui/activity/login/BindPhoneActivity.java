/*
 * Verifies a phone number with an SMS code and completes login with it. The overridden base-class
 * hooks supply the layout, style the status bar, turn the agreement text into two links, create
 * the countdown and watch both inputs. The generated binding fills the view fields and sends
 * clicks on the get-code, login and back views to onViewClicked. sendCode posts the number and
 * starts a countdown on the get-code text. login posts the number, code, third_id and a channel
 * id, stores the returned token, saves the user's exam data when a subject list exists, and opens
 * the next screen.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import crazy.flashes.though.App;
import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.beans.SubjectBean;
import crazy.flashes.though.beans.SubjectListBean;
import crazy.flashes.though.ui.activity.HtmlActivity;
import crazy.flashes.though.ui.activity.MainActivity;

import com.gyf.immersionbar.ImmersionBar;
import lib.channel.reader.util.ChannelHelper;

import app.core.AppManager;
import app.core.HttpClient;
import app.listener.ResultListener;
import app.ui.misc.CodeCountdownTimer;
import app.util.ActivityUtils;
import app.util.TokenStore;

import data.local.dao.SubjectBeanDao;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机号码验证
 */
public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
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
    @BindView(R.id.iv_check)
    public CheckBox ivCheck;
    /**
     * Created in initView and started by sendCode; a failed send-code request resets it.
     */
    public CodeCountdownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_check;
    }

    @Override
    public void initStatusBar() {
        // The toolbar serves as the title bar, status-bar icons are dark, and the keyboard option
        // is on; init comes last because it applies the settings chained above.
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.titleBar(R.id.toolbar);
        statusBar.statusBarDarkFont(true);
        statusBar.keyboardEnable(true);
        statusBar.navigationBarColor(R.color.font_theme_blue);
        statusBar.init();
    }

    @Override
    public void initListeners() {
        //协议和隐私政策需要特殊处理
        String str = tvAgreement.getText().toString();
        SpannableStringBuilder spannableString = new SpannableStringBuilder(tvAgreement.getText().toString());
        // The first 《…》 pair becomes the user-agreement link. The end index is one past "》", so
        // both brackets are clickable; for example, in "同意《A》和《B》", agreementStart=2 and
        // agreementEnd=5.
        int agreementStart = str.indexOf("《");
        int agreementEnd = str.indexOf("》") + 1;

        // The last 《…》 pair becomes the privacy-policy link; if the text holds only one pair, both
        // spans cover the same range.
        int policyStart = str.lastIndexOf("《");
        int policyEnd = str.lastIndexOf("》") + 1;
        // Without a LinkMovementMethod the TextView does not pass touches to a ClickableSpan, so
        // neither link would respond.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, HtmlActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("link", "https://app-server.example/agreementeconomicsopp.html");
                startActivity(intent);
            }

            // Overriding without calling super sets only the red color, so the link is drawn
            // without the default underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.font_red));
            }
        }, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, HtmlActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("link", "https://app-server.example/prieconomicsoppo.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.font_red));
            }
        }, policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The spans live on the builder, so the builder must replace the plain text for the links
        // to show.
        tvAgreement.setText(spannableString);
    }

    @Override
    public void initView() {
        // 60 * 1000 ms in total with a tick every 1000 ms, so the get-code text counts down for 60
        // seconds.
        countDownTimer = new CodeCountdownTimer(60 * 1000, 1000, tvGetCode, this);
    }

    @Override
    public void loadData() {
        //判断输入框内容
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each watcher tests both fields and reads the other field from its EditText, so the
            // result is right whichever field changed last. For example, an 11-digit phone with
            // code "123" stays disabled until a fourth code character is typed.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 11 && etCode.getText().toString().length() >= 4) {
                    superLogin.setEnabled(true);
                } else {
                    superLogin.setEnabled(false);
                }
                // Called after every enable change so the button's drawn shape follows its new
                // state.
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
                if (etPhone.getText().toString().length() == 11 && s.length() >= 4) {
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

    @OnClick({R.id.ll_qq, R.id.tv_get_code, R.id.superLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The ll_qq view only closes this screen.
            case R.id.ll_qq:
                finish();
                break;
            case R.id.tv_get_code:
                sendCode();
                break;
            case R.id.superLogin:
                login();
                break;
        }
    }


    /**
     * 发送验证码
     */
    public final void sendCode() {
        String phone = etPhone.getText().toString();
        // Only the length is checked, so any 11-character input is sent.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showToast("请输入正确的手机号！");
            return;
        }
        // The countdown starts before the request goes out, so it is already running while the
        // request is pending.
        countDownTimer.start();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(this, "https://app-server.example/user/sendCode", jsonObject, new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code, String message) {
                // On failure the countdown started above is reset and the server's message is
                // shown.
                countDownTimer.reset();
                showToast(message);
            }

            @Override
            public void onResult(int code, JSONObject data, String message) {
                showToast("发送成功！");
            }
        });
    }

    public final void login() {
        // 登录
        if (!ivCheck.isChecked()) {
            showToast("请阅读并勾选相关协议");
        } else {
            // Read from the launching intent and null when absent; JSONObject.put with a null
            // value leaves the key out of the request.
            String thirdId = getIntent().getStringExtra("third_id");
            showWaitDialog();
            String url = "https://app-server.example/user/login";
            // The second argument is the fallback name, and a null result falls back to the same
            // name, which gives channelId 6 below.
            String channel = ChannelHelper.getChannel(App.getAppContext(), "vivo");
            if (channel == null) {
                channel = "vivo";
            }
            // Every branch of the switch overwrites this start value.
            int channelId = 3;
            // Maps the channel name to the numeric channelId sent to the server. "tencent" and
            // any unknown name get 7.
            switch (channel) {
                case "xiaomi":
                    channelId = 3;
                    break;
                case "huawei":
                    channelId = 2;
                    break;
                case "oppo":
                    channelId = 5;
                    break;
                case "vivo":
                    channelId = 6;
                    break;
                case "meizu":
                    channelId = 4;
                    break;
                case "baidu":
                    channelId = 8;
                    break;
                case "tencent":
                default:
                    channelId = 7;
                    break;
            }
            String phone = etPhone.getText().toString();
            JSONObject jsonObject = new JSONObject();
            // A failed put is only logged, so the request is still sent with whatever fields were
            // added before it.
            try {
                jsonObject.put("mobile", phone);
                jsonObject.put("code", etCode.getText().toString());
                jsonObject.put("third_id", thirdId);
                jsonObject.put("type", 1);
                jsonObject.put("channel_id", channelId);//渠道下标
                jsonObject.put("app_id", 5);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpClient.post(this, url, jsonObject, new ResultListener() {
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
                    // The dialog is hidden on both success and error, before any parsing.
                    hideWaitDialog();
                    try {
                        // The token is stored before the user info is read, so it is kept even if
                        // later parsing throws.
                        TokenStore.putString("token", data.getString("token"));
                        JSONObject userInfo = data.getJSONObject("user_info");
                        // An empty subject list sends the user to TestTypeActivity without storing
                        // anything. Otherwise the exam info is saved first and then MainActivity
                        // opens.
                        if (userInfo.getJSONArray("subject_list").length() == 0) {
                            ActivityUtils.startClassActivity(TestTypeActivity.class);
                        } else {
                            SubjectBeanDao dataDao = AppManager.getInstance().getDaoSession().getSubjectBeanDao();
                            String examInfoJson = userInfo.getString("exam_info");
                            // getString on an array field returns its JSON text, which Gson then
                            // parses into the typed list.
                            String subjectListJson = userInfo.getString("subject_list");
                            List<SubjectListBean> subjectListBeans = new Gson().fromJson(subjectListJson, new TypeToken<List<SubjectListBean>>() {
                            }.getType());
                            SubjectBean subjectBean = new Gson().fromJson(examInfoJson, SubjectBean.class);
                            subjectBean.setSubject_list(subjectListBeans);
                            SubjectBean[] list = new SubjectBean[]{subjectBean};
                            // insertOrReplaceInTx writes inside one transaction and replaces any
                            // row with the same key.
                            dataDao.insertOrReplaceInTx(list);
                            ActivityUtils.startClassActivity(MainActivity.class);
                        }
                        // This line runs only when parsing succeeds. A JSONException is logged and
                        // leaves this screen open with the dialog already hidden.
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
