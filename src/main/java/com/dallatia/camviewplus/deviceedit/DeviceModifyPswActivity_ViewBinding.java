/*
 * Binds DeviceModifyPswActivity's title bar and three password fields to the activity's fields,
 * and routes clicks on the menu icon and the save text to target.onViewClicked, which receives the
 * clicked view. Lookups start at the decor view unless a source view is given. unbind clears the
 * fields and both listeners and rejects a second call.
 */
package com.dallatia.camviewplus.deviceedit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;

public class DeviceModifyPswActivity_ViewBinding implements Unbinder {
  private DeviceModifyPswActivity target;

  /**
   * Kept so unbind can detach this view's listener; titleNextImg is bound without a listener, so
   * it has no such field.
   */
  private View viewIvTitleMenu;

  private View viewTvSaveDevice;

  @UiThread
  public DeviceModifyPswActivity_ViewBinding(DeviceModifyPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceModifyPswActivity_ViewBinding(final DeviceModifyPswActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view makes the lookup throw IllegalStateException naming this field,
    // so the layout and the activity must change together.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onViewClicked'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    viewIvTitleMenu = view;
    // Debounced: a second click arriving before the first has been processed and reset on the main
    // thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleNextImg = Utils.findRequiredViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_device, "field 'tvSaveDevice' and method 'onViewClicked'");
    target.tvSaveDevice = Utils.castView(view, R.id.tv_save_device, "field 'tvSaveDevice'", TextView.class);
    viewTvSaveDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are fetched without listeners, so nothing here reacts to their input.
    target.devOriginalPassword = Utils.findRequiredViewAsType(source, R.id.dev_original_password, "field 'devOriginalPassword'", PasswordView.class);
    target.devNewPassword = Utils.findRequiredViewAsType(source, R.id.dev_new_password, "field 'devNewPassword'", PasswordView.class);
    target.devVerifyPassword = Utils.findRequiredViewAsType(source, R.id.dev_verify_password, "field 'devVerifyPassword'", PasswordView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceModifyPswActivity target = this.target;
    // Throws on a second call because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.titleBarTv = null;
    target.tvSaveDevice = null;
    target.devOriginalPassword = null;
    target.devNewPassword = null;
    target.devVerifyPassword = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewIvTitleMenu.setOnClickListener(null);
    viewIvTitleMenu = null;
    viewTvSaveDevice.setOnClickListener(null);
    viewTvSaveDevice = null;
  }
}
