/*
 * Binds MaterialInfoActivity's annotated view fields to views under the given root, and sends
 * clicks on the "more" row, the VIP image and the back view to its onViewClicked. The constructor
 * looks up each required view and throws if an id is missing or has the wrong type. It keeps the
 * three clickable views so that unbind can detach their listeners. unbind nulls the activity's
 * fields and the stored views, and a second call throws IllegalStateException.
 */
package crazy.flashes.though.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crazy.flashes.though.R;

public class MaterialInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as spent.
   */
  public MaterialInfoActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set on these views.
   */
  public View layoutMoreView;
  public View ivVipBgView;
  public View backView;

  @UiThread
  public MaterialInfoActivity_ViewBinding(final MaterialInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvCouponLevel3Price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_level_3_price, "field 'tvCouponLevel3Price'", TextView.class);
    target.tvSellingPrice = Utils.findRequiredViewAsType(source, R.id.tv_selling_price, "field 'tvSellingPrice'", TextView.class);
    // Looked up once and then cast, because the same view serves as both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.layout_more, "field 'layoutMore' and method 'onViewClicked'");
    target.layoutMore = Utils.castView(view, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    layoutMoreView = view;
    // The debouncing listener drops a click that follows another before the next frame, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_recommend, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_vip_bg, "field 'ivVipBg' and method 'onViewClicked'");
    target.ivVipBg = Utils.castView(view, R.id.iv_vip_bg, "field 'ivVipBg'", ImageView.class);
    ivVipBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", CardView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
    // back has no field and is only a click source, so only its listener is tracked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MaterialInfoActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.toolbar = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvCouponLevel3Price = null;
    target.tvSellingPrice = null;
    target.layoutMore = null;
    target.mRecyclerView = null;
    target.ivVipBg = null;
    target.tvContent = null;
    target.cardLayout = null;
    target.layoutPrice = null;

    // Removing the listeners drops their references to the activity.
    layoutMoreView.setOnClickListener(null);
    layoutMoreView = null;
    ivVipBgView.setOnClickListener(null);
    ivVipBgView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
