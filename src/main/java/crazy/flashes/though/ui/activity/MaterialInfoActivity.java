/*
 * Shows one study material chosen by the "id" intent extra, lists recommended materials that each
 * open this same screen for their own id, and drives WeChat sharing and payment for it. initData
 * starts the user-info and material requests together. The material response fills materialInfo,
 * which the "more" click, share, buy and payment paths all read afterwards. Share and pay requests
 * set awaitingWeChat, and the WeiXin event that answers them clears it; the screen receives these
 * events between onStart and onDestroy. A reported share leads to a reload with type 1, which can
 * open the buy sheet, and a successful payment leads to a plain reload.
 */
package crazy.flashes.though.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.beans.MaterialBean;
import crazy.flashes.though.beans.MaterialInfoBean;
import crazy.flashes.though.beans.UserInfoBean;
import crazy.flashes.though.eventbean.WeiXin;
import crazy.flashes.though.ui.adapter.MaterialAdapter;
import crazy.flashes.though.ui.dialog.MaterialBuySheetFragment;
import crazy.flashes.though.ui.dialog.MaterialShareDialogFragment;

import app.listener.ResultListener;
import app.model.Version;
import app.core.HttpClient;
import app.util.WeChatShare;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

public class MaterialInfoActivity extends BaseActivity implements MaterialShareDialogFragment.ShareActionListener, MaterialBuySheetFragment.PayListener {
    @BindView(R.id.tv_title)
    public TextView mTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_image)
    public ImageView ivImage;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_description)
    public TextView tvDescription;
    @BindView(R.id.tv_coupon_level_3_price)
    public TextView tvCouponLevel3Price;
    @BindView(R.id.tv_selling_price)
    public TextView tvSellingPrice;
    @BindView(R.id.layout_more)
    public LinearLayout layoutMore;
    @BindView(R.id.recyclerview_recommend)
    public RecyclerView mRecyclerView;
    @BindView(R.id.iv_vip_bg)
    public ImageView ivVipBg;
    @BindView(R.id.tv_content)
    public TextView tvContent;
    @BindView(R.id.card_layout)
    public CardView cardLayout;
    @BindView(R.id.layout_price)
    public LinearLayout layoutPrice;

    /**
     * Created in initListeners; buyMaterial sends its PayReq through it.
     */
    public IWXAPI wxApi;
    public MaterialAdapter adapter;
    /**
     * Null until the first material response arrives, then replaced by each reload.
     */
    public MaterialInfoBean materialInfo;
    /**
     * Holds the last buy sheet shown, so that a successful payment can dismiss it.
     */
    public MaterialBuySheetFragment buySheetFragment;
    /**
     * Set while this screen waits for WeChat's answer to its own share or payment: a material
     * screen below another one leaves that answer to the screen that asked.
     */
    public boolean awaitingWeChat;

    @Override
    public int getLayoutId() {
        return R.layout.activity_material_info;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.appbar_bg)
                .init();
    }

    @Override
    public void initListeners() {
        // Must exist before buyMaterial sends a payment request through it.
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Starts empty; the material response fills it through setList.
        adapter = new MaterialAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Only the material request hides this dialog, on success or error; the user-info request
        // never touches it.
        showWaitDialog();
        // Both requests run at once and both set layoutPrice visibility, so whichever response
        // arrives last decides it.
        loadUserVipInfo();
        loadMaterialInfo(0);
    }

    @Override
    public void initView() {
        mTitle.setText("大象题库");
    }

    @OnClick({R.id.back, R.id.layout_more, R.id.iv_vip_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_vip_bg:
                startActivity(new Intent(activity, VipActivity.class).putExtra("type", 1));
                break;
            case R.id.layout_more:
                // materialInfo is null until the first material response arrives: until then there
                // is nothing more to show.
                if (materialInfo == null) {
                    break;
                }
                // Buyable material opens the share dialog in mode 1 when share_price is the string
                // "0", otherwise in mode 2. Material that cannot be bought expands tvContent to
                // full height and hides the "more" row instead, so that branch can only be clicked
                // once.
                if (materialInfo.getList().getSupport_buy() == 1) {
                    if ("0".equals(materialInfo.getList().getShare_price())) {
                        MaterialShareDialogFragment.newInstance(materialInfo, 1).show(getSupportFragmentManager(), "buy");
                    } else {
                        MaterialShareDialogFragment.newInstance(materialInfo, 2).show(getSupportFragmentManager(), "buy");
                    }
                } else {
                    // The cast requires tvContent's parent to be a FrameLayout; any other parent
                    // throws ClassCastException here.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tvContent.getLayoutParams();
                    params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                    tvContent.setLayoutParams(params);
                    layoutMore.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void loadData() {
        // Each recommended item starts a new instance of this screen above this one, and the new
        // instance reads the passed id in loadMaterialInfo.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the activity's adapter field, which the callback parameter of the same
                // name hides.
                MaterialBean.ListBean listBean = MaterialInfoActivity.this.adapter.getData().get(position);
                startActivity(new Intent(activity, MaterialInfoActivity.class).putExtra("id", listBean.getId()));
            }
        });
    }

    /**
     * type picks the follow-up: 0 only refreshes the views, while 1, used after a reported share,
     * also opens the buy sheet unless share_price is "0". The id is read from the intent on every
     * call and defaults to 0 when absent.
     */
    private void loadMaterialInfo(int type) {
        final int id = getIntent().getIntExtra("id", 0);
        JSONObject params = new JSONObject();
        try {
            params.put("material_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(activity, "https://api.quizbank.example/product/getMaterialInfo", params, new ResultListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int code, JSONObject res, String msg) {
                hideWaitDialog();
                materialInfo = new Gson().fromJson(res.toString(), MaterialInfoBean.class);
                MaterialInfoBean.ListBean material = materialInfo.getList();
                adapter.setList(materialInfo.getList().getRecommend_list());
                tvName.setText(material.getName());
                tvDescription.setText(material.getDescription());
                tvSellingPrice.setText(material.getSelling_price());
                // Glide.with throws for a destroyed activity, so the image load is skipped when
                // the response arrives after the screen closed.
                if (!activity.isDestroyed()) {
                    Glide.with(activity)
                            .load(material.getImage())
                            .centerInside()
                            .into(ivImage);
                }
                tvContent.setText(material.getContent());
                // A support_buy of 0 hides the price row and any other value shows it, which can
                // override what the user-info response set.
                layoutPrice.setVisibility(material.getSupport_buy() == 0 ? View.GONE : View.VISIBLE);
                // type 1: reloaded after a successful share, offer the buy sheet
                if (type == 1) {
                    // Example: share_price "0" opens nothing here, while any other string such as
                    // "9.9" opens the buy sheet.
                    if (materialInfo != null && !"0".equals(materialInfo.getList().getShare_price()) ) {
                        buySheetFragment = MaterialBuySheetFragment.newInstance(materialInfo);
                        buySheetFragment.show(getSupportFragmentManager(), "pay");
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Hides the dialog on failure too, so the screen is not left blocked.
                hideWaitDialog();
                showToast(msg);
            }
        });
    }

    /**
     * A VIP level of 0 shows the promotion card and the price row; any other level hides both.
     * Errors are dropped, leaving both views as they were.
     */
    private void loadUserVipInfo() {
        JSONObject params = new JSONObject();
        HttpClient.post(activity, "https://api.quizbank.example/user/getUserInfo", params, new ResultListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int code, JSONObject res, String msg) {
                UserInfoBean.VipInfoBean vipInfo = new Gson().fromJson(res.toString(), UserInfoBean.class).getVip_info();
                cardLayout.setVisibility(vipInfo.getLevel() != 0 ? View.GONE : View.VISIBLE);
                layoutPrice.setVisibility(vipInfo.getLevel() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @Override
    public void onShareClicked() {
        // Set before sharing so that the code-2 WeiXin event is handled by this screen rather than
        // ignored.
        awaitingWeChat = true;
        // The share dialog opens only after materialInfo is loaded, so it is non-null here.
        WeChatShare.shareWebpage(false, "https://api.quizbank.example/singlePage/materialShare", materialInfo.getList().getName(), materialInfo.getList().getContent());
    }

    @Override
    public void onPayClicked() {
        // Replaces the field so that a later successful payment dismisses this newest sheet.
        buySheetFragment = MaterialBuySheetFragment.newInstance(materialInfo);
        buySheetFragment.show(getSupportFragmentManager(), "pay");
    }

    @Override
    public void onPay() {
        // Called by the buy sheet; the result returns later as a WeiXin event with code 3.
        buyMaterial();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registration in onStart, so a stopped screen still in the back stack keeps
        // receiving WeiXin events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // code 2: share result, code 3: payment result; type 0 means success
    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        // Only the screen that asked WeChat handles its answer.
        if (weiXin.getCode() == 2 || weiXin.getCode() == 3) {
            // Clearing the flag means a second event for the same request is ignored here.
            if (!awaitingWeChat) {
                return;
            }
            awaitingWeChat = false;
        }
        if (weiXin.getCode() == 2) {
            if (weiXin.getType() == 0) {
                reportShareSuccess();
            } else {
                ToastUtils.showToast("分享失败");
            }
        } else if (weiXin.getCode() == 3) {
            if (weiXin.getType() == 0) {
                // A successful payment is acted on only when a token is present; otherwise the
                // event is consumed with no effect.
                if (!TextUtils.isEmpty(getToken())) {
                    if (buySheetFragment != null) {
                        buySheetFragment.dismiss();
                    }
                    // Type 0 refreshes the views without reopening the buy sheet.
                    loadMaterialInfo(0);
                    // Broadcasts Version(1) on the default bus after a successful payment.
                    EventBus.getDefault().post(new Version(1));
                }
            } else {
                showToast("充值失败,请重新尝试");
            }
        }
    }

    /**
     * Reports the share for the intent's id, then reloads with type 1 so the buy sheet can open;
     * on error it shows only a toast and does not reload.
     */
    private void reportShareSuccess() {
        JSONObject params = new JSONObject();
        int id = getIntent().getIntExtra("id", 0);
        try {
            params.put("material_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(activity, "https://api.quizbank.example/misc/shareSuccessMaterial", params, new ResultListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResult(int code, JSONObject res, String msg) {
                loadMaterialInfo(1);
            }

            @Override
            public void onError(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Uses the id from the loaded material rather than the intent extra, so materialInfo must
     * already be set.
     */
    private void buyMaterial() {
        JSONObject params = new JSONObject();
        try {
            params.put("material_id", materialInfo.getList().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post(activity, "https://api.quizbank.example/pay/buyMaterial", params, new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(int code, JSONObject res, String msg) {
                // Copies the server's order fields into a PayReq; a missing field throws before
                // awaitingWeChat is set, so nothing is sent and the screen does not wait.
                PayReq request = new PayReq();
                try {
                    request.appId = res.getString("appid");
                    request.nonceStr = res.getString("nonce_str");
                    request.packageValue = res.getString("trade_type");
                    request.sign = "md5";
                    request.partnerId = res.getString("mch_id");
                    request.prepayId = res.getString("prepay_id");
                    request.timeStamp = String.valueOf(System.currentTimeMillis());
                    // Set just before sending, so the code-3 event is accepted only when a request
                    // actually went out.
                    awaitingWeChat = true;
                    wxApi.sendReq(request);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps repeated starts from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
