/*
 * Binds ConnectDeviceActivity's views for the title ids, loading indicator, status image, two
 * status texts and done_retry button to eight fields, and forwards clicks on the menu icon and the
 * retry button to its onClick, which tells them apart by the view passed in. Each lookup throws
 * IllegalStateException if the id is missing or the view has another class, so the layout must be
 * in place first. unbind nulls all eight fields and both listeners and can run only once.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.loadingindicator.indicators.AVLoadingIndicatorView;

public class ConnectDeviceActivity_ViewBinding implements Unbinder {
  private ConnectDeviceActivity target;

  private View viewIvTitleMenu;

  private View viewDoneRetry;

  @UiThread
  public ConnectDeviceActivity_ViewBinding(ConnectDeviceActivity target) {
    // The decor view is the root of the whole window, so ids are searched across the full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectDeviceActivity_ViewBinding(final ConnectDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.titleNextImg = Utils.findRequiredViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    viewIvTitleMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The indicator, status image and both texts get fields only and no listener, so clicks on
    // them never reach onClick.
    target.avi = Utils.findRequiredViewAsType(source, R.id.card_device_avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.connectDeviceStatus = Utils.findRequiredViewAsType(source, R.id.connect_device_status, "field 'connectDeviceStatus'", ImageView.class);
    target.connectingDevice = Utils.findRequiredViewAsType(source, R.id.connecting_device, "field 'connectingDevice'", TextView.class);
    target.connectingDevExplain = Utils.findRequiredViewAsType(source, R.id.connecting_dev_explain, "field 'connectingDevExplain'", TextView.class);
    // A missing done_retry id fails with a message naming the field Retry and method onClick.
    view = Utils.findRequiredView(source, R.id.done_retry, "field 'Retry' and method 'onClick'");
    target.Retry = Utils.castView(view, R.id.done_retry, "field 'Retry'", Button.class);
    viewDoneRetry = view;
    // The debouncing listener drops clicks on any debounced view until the runnable posted after
    // the last accepted click has run, so a fast double tap retries once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectDeviceActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarTv = null;
    target.titleNextImg = null;
    target.titleMenuImg = null;
    target.avi = null;
    target.connectDeviceStatus = null;
    target.connectingDevice = null;
    target.connectingDevExplain = null;
    target.Retry = null;

    // Detaching the listeners drops their references to the activity held through target.
    viewIvTitleMenu.setOnClickListener(null);
    viewIvTitleMenu = null;
    viewDoneRetry.setOnClickListener(null);
    viewDoneRetry = null;
  }
}
