/*
 * Wires DeviceAddActivity's views into its fields and click handling. The constructor looks each
 * view up under a root, assigns it to the activity's field, and sends clicks on the save text,
 * next icon and menu icon to target.onClick. unbind reverses this in one pass, clearing the
 * activity's fields and the three listeners, and may run only once per instance.
 */
package com.dallatia.camviewplus.deviceedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;

public class DeviceAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses it to detect a second call.
   */
  private DeviceAddActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners.
   */
  private View viewTvSaveDevice;

  private View viewIvTitleNext;

  private View viewIvTitleMenu;

  @UiThread
  public DeviceAddActivity_ViewBinding(DeviceAddActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceAddActivity_ViewBinding(final DeviceAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent from the tree; castView does the same if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_save_device, "field 'saveDeviceTv' and method 'onClick'");
    target.saveDeviceTv = Utils.castView(view, R.id.tv_save_device, "field 'saveDeviceTv'", TextView.class);
    viewTvSaveDevice = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the first one
    // has been handled and the main thread has run its reset, so a quick double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_next, "field 'titleNextImg' and method 'onClick'");
    target.titleNextImg = Utils.castView(view, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    viewIvTitleNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    viewIvTitleMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.devPassword = Utils.findRequiredViewAsType(source, R.id.dev_password, "field 'devPassword'", PasswordView.class);
    target.mPortEt = Utils.findRequiredViewAsType(source, R.id.et_port, "field 'mPortEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAddActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveDeviceTv = null;
    target.titleBarTv = null;
    target.titleNextImg = null;
    target.ivTitle = null;
    target.titleMenuImg = null;
    target.llTitle = null;
    target.devPassword = null;
    target.mPortEt = null;

    // Removing the listeners drops the anonymous classes' references to the activity from the
    // views.
    viewTvSaveDevice.setOnClickListener(null);
    viewTvSaveDevice = null;
    viewIvTitleNext.setOnClickListener(null);
    viewIvTitleNext = null;
    viewIvTitleMenu.setOnClickListener(null);
    viewIvTitleMenu = null;
  }
}
