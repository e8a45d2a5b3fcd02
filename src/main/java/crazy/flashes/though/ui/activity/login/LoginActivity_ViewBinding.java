/*
 * Binds LoginActivity's view fields and its click handler from a given root view. Each field is
 * found by id and cast to its declared type. The three clickable views get a debouncing listener
 * that forwards to onViewClicked. unbind reverses all of this, nulling the activity's fields and
 * listeners, and may run only once.
 */
package crazy.flashes.though.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;

import crazy.flashes.though.R;
import crazy.flashes.though.widget.shadow.ShadowLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null state is how a second unbind call is detected.
   */
  public LoginActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  public View tvGetCodeView;

  public View superLoginView;

  public View ivWechatView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The view is looked up once and then cast, so the same view both fills the field and receives
    // the listener. A missing id throws and names the field and method from the description
    // string.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not fire
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.superLogin, "field 'superLogin' and method 'onViewClicked'");
    target.superLogin = Utils.castView(view, R.id.superLogin, "field 'superLogin'", SuperButton.class);
    superLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.tv_wechat, "field 'ivWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", CheckBox.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.shadowLayoutIntent = Utils.findRequiredViewAsType(source, R.id.shadowLayoutIntent, "field 'shadowLayoutIntent'", ShadowLayout.class);
    target.str = Utils.findRequiredViewAsType(source, R.id.str, "field 'str'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvAgreement = null;
    target.superLogin = null;
    target.ivWechat = null;
    target.ivCheck = null;
    target.ivBanner = null;
    target.shadowLayoutIntent = null;
    target.str = null;

    // Removing the listeners stops these views from holding a reference back to the activity after
    // unbind.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    superLoginView.setOnClickListener(null);
    superLoginView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
  }
}
