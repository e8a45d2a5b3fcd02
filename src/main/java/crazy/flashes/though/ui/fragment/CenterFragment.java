/*
 * Shows the user's profile screen. loadUserInfo sets the VIP text and badge and a masked phone
 * number; loadUnreadStatus switches the message icon. Both run on first display and again on
 * pull-to-refresh, and pull-to-refresh is enabled only while the scroll view sits at the top. The
 * fragment is registered on the default EventBus from onStart until onDestroyView. During that
 * time a WeiXin event with code 3 and type 0 reloads user info when a token exists, and a
 * MsgStatus event reloads the unread status. Menu clicks open screens; the upgrade entry either
 * opens VipActivity or asks the host, through callback, to switch to position 0.
 */
package crazy.flashes.though.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseFragment;
import crazy.flashes.though.beans.MsgStatus;
import crazy.flashes.though.beans.UserInfoBean;
import crazy.flashes.though.eventbean.WeiXin;
import crazy.flashes.though.ui.activity.AboutUsActivity;
import crazy.flashes.though.ui.activity.AlarmRemindActivity;
import crazy.flashes.though.ui.activity.CollectActivity;
import crazy.flashes.though.ui.activity.HelpActivity;
import crazy.flashes.though.ui.activity.MsgActivity;
import crazy.flashes.though.ui.activity.ReportRecordActivity;
import crazy.flashes.though.ui.activity.VipActivity;
import crazy.flashes.though.ui.activity.order.OrderPayActivity;
import crazy.flashes.though.ui.dialog.QrDialogFragment;

import com.gyf.immersionbar.ImmersionBar;

import app.core.HttpClient;
import app.listener.PositionListener;
import app.listener.ResultListener;

import app.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

public class CenterFragment extends BaseFragment implements QrDialogFragment.CloseListener {
    @BindView(R.id.tv_id)
    public TextView tvId;
    @BindView(R.id.tv_validity_time)
    public TextView tvValidityTime;
    @BindView(R.id.mNestedScrollView)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    @BindView(R.id.iv_msg)
    public ImageView ivMsg;
    @BindView(R.id.iv_consultant)
    public ImageView ivConsultant;

    /**
     * Resolved in onAttach from the parent fragment or the host context; used only by the upgrade
     * click for users who already have a VIP level.
     */
    public PositionListener callback;
    /**
     * Stays null until the first user-info response, so until then the upgrade click does nothing.
     */
    public UserInfoBean userInfo;

    @Override
    public void initViews() {

        // The two requests are independent and may finish in either order.
        loadUserInfo();
        loadUnreadStatus();

    }

    private void loadUnreadStatus() {
        HttpClient.post(activity, "https://api.example/misc/getUnreadStatus", new JSONObject(), new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(int code, JSONObject data, String msg) {
                try {
                    // A missing or non-boolean unread_status throws JSONException, which is caught
                    // and leaves the icon unchanged.
                    boolean unreadStatus = data.getBoolean("unread_status");
                    ivMsg.setImageResource(unreadStatus ? R.drawable.center_msg_unread : R.drawable.center_msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {

        HttpClient.post(activity, "https://api.example/user/getUserInfo", new JSONObject(), new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(int code, JSONObject data, String msg) {
                // The spinner stops on any result, before parsing, so a parse failure cannot leave
                // it spinning.
                mSwipeRefreshLayout.setRefreshing(false);
                userInfo = new Gson().fromJson(data.toString(), UserInfoBean.class);

                // Assumes the response contains both user_info and vip_info; if either is missing,
                // the calls below throw NullPointerException.
                UserInfoBean.UserInfo user = userInfo.getUser_info();
                UserInfoBean.VipInfoBean vip = userInfo.getVip_info();


                // Level 0 hides the badge. Level 1 shows the first VIP icon, and any other
                // non-zero level shows the second one.
                if (vip.getLevel() == 0) {
                    tvValidityTime.setText("激活VIP获取更多特权");
                    ivVip.setVisibility(View.GONE);
                } else {
                    tvValidityTime.setText("会员有效期截至：" + vip.getEnd_time());
                    ivVip.setVisibility(View.VISIBLE);
                    ivVip.setImageResource(vip.getLevel() == 1 ? R.drawable.center_vip1 : R.drawable.center_vip2);

                }


                // An empty number, or one of six characters or fewer, returns here and leaves tvId
                // as it was; the VIP views above are already updated.
                if (TextUtils.isEmpty(user.getMobile()) || user.getMobile().length() <= 6) {
                    return;
                }
                // 隐藏手机号中间四位
                StringBuilder phone = new StringBuilder();
                // Masks indices 3 to 6. For "13812345678" the loop gives "138****5678"; for a
                // 7-character number nothing follows the mask.
                for (int i = 0; i < user.getMobile().length(); i++) {
                    char c = user.getMobile().charAt(i);
                    if (i >= 3 && i <= 6) {
                        phone.append('*');
                    } else {
                        phone.append(c);
                    }
                }
                tvId.setText(phone);
            }

            @Override
            public void onError(int code, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    public void initListeners() {
        // The refresh spinner scales in and travels from just above the top down to the status bar
        // height, so it is not drawn under the status bar.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, ImmersionBar.getStatusBarHeight(activity));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_8, R.color.color_8);

    }

    @Override
    public void loadData() {

        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The scroll view only reports a scrollY of 0 at the very top. Enabling refresh
                // only there keeps a downward drag from triggering a refresh while the user is
                // scrolling the content back up.
                if (scrollY == 0) {
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUserInfo();
                loadUnreadStatus();
            }
        });

    }

    @OnClick({R.id.ll_msg, R.id.tv_collect, R.id.tv_report, R.id.tv_order, R.id.rl_alarm, R.id.rl_help, R.id.rl_about, R.id.rl_download, R.id.iv_banner_vip, R.id.ll_upgrade, R.id.iv_consultant})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_msg:
                ActivityUtils.startClassActivity(MsgActivity.class);
                break;
            case R.id.tv_collect:
                ActivityUtils.startClassActivity(CollectActivity.class);
                break;
            case R.id.tv_report:
                ActivityUtils.startClassActivity(ReportRecordActivity.class);

                break;
            case R.id.tv_order:
                ActivityUtils.startClassActivity(OrderPayActivity.class);

                break;
            case R.id.rl_alarm:
                ActivityUtils.startClassActivity(AlarmRemindActivity.class);

                break;
            case R.id.rl_help:
                ActivityUtils.startClassActivity(HelpActivity.class);

                break;
            case R.id.rl_about:
                ActivityUtils.startClassActivity(AboutUsActivity.class);
                break;
            case R.id.rl_download:

                break;
            case R.id.iv_banner_vip:

                // Opens the VIP screen with type 1, while the upgrade path below opens it without
                // any extra.
                startActivity(new Intent(activity, VipActivity.class).putExtra("type", 1));

                break;
            case R.id.ll_upgrade:
                // A click before the first user-info response is ignored.
                if (userInfo != null) {
                    if (userInfo.getVip_info().getLevel() == 0) {
                        ActivityUtils.startClassActivity(VipActivity.class);
                    } else {
                        callback.onPositionSelected(0);
                    }
                }
                break;
            case R.id.iv_consultant:
                QrDialogFragment qrDialogFragment = new QrDialogFragment();
                // Shown through the child fragment manager, so this fragment is the dialog's
                // parent.
                qrDialogFragment.show(getChildFragmentManager(), "qr");
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_center;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Either the parent fragment or the context must implement PositionListener, or the cast
        // throws ClassCastException.
        Fragment parent = getParentFragment();
        if (parent != null) {
            callback = (PositionListener) parent;

        } else {
            callback = (PositionListener) context;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration lasts from onStart to onDestroyView, so the fragment still receives events
        // while it is stopped; the check avoids unregistering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 微信结果处理
     */
    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {

        // Only code 3 with type 0 counts, and only while a non-empty token is present, before the
        // user info is reloaded.
        if (weiXin.getCode() == 3 &&
                weiXin.getType() == 0) {

            if (!TextUtils.isEmpty(getToken())) {
                loadUserInfo();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the fragment becomes visible; without this check,
        // registering an already registered subscriber would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe
    public void onEventMainThread(MsgStatus msgStatus) {
        // Triggered by the MsgStatus that the article list posts after reporting an article view.
        loadUnreadStatus();
    }


    @Override
    public void onClose() {

    }
}
