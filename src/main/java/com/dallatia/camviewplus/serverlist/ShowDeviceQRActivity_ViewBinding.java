/*
 * ButterKnife binding for ShowDeviceQRActivity. It finds the title text, both title icons and the
 * QR image view. Only the menu icon gets a click listener, which calls the activity's no-argument
 * onClick. unbind nulls all four fields and removes that one listener; calling it twice throws.
 */
package com.dallatia.camviewplus.serverlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dallatia.camviewplus.R;

public class ShowDeviceQRActivity_ViewBinding implements Unbinder {
  private ShowDeviceQRActivity target;

  private View viewIvTitleMenu;

  @UiThread
  public ShowDeviceQRActivity_ViewBinding(ShowDeviceQRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowDeviceQRActivity_ViewBinding(final ShowDeviceQRActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    viewIvTitleMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no argument.
        target.onClick();
      }
    });
    // Bound without a listener, so unbind has nothing to detach for this view and only clears the
    // field.
    target.titleNextImg = Utils.findRequiredViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    target.devQrCode = Utils.findRequiredViewAsType(source, R.id.dev_qr_code, "field 'devQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowDeviceQRActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarTv = null;
    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.devQrCode = null;

    viewIvTitleMenu.setOnClickListener(null);
    viewIvTitleMenu = null;
  }
}
