/*
 * Binds LoginCardDeviceActivity's six annotated fields to their layout views. Clicks on the back
 * icon and the Done button go to the activity's onClick through debouncing listeners. Those two
 * views are also kept here so unbind can detach their listeners after nulling the activity's
 * fields. A second unbind throws.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class LoginCardDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then treats a null value as already unbound.
   */
  private LoginCardDeviceActivity target;

  private View viewTitleMenu;

  private View viewDoneLogin;

  @UiThread
  public LoginCardDeviceActivity_ViewBinding(LoginCardDeviceActivity target) {
    // Looks up every id under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginCardDeviceActivity_ViewBinding(final LoginCardDeviceActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type makes the lookup throw with this description.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    viewTitleMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleNextImg = Utils.findRequiredViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    // Input fields get no listener; the activity reads their text only when Done is clicked.
    target.userName = Utils.findRequiredViewAsType(source, R.id.carddevice_user_name, "field 'userName'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.carddevice_password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.done_login, "field 'Done' and method 'onClick'");
    target.Done = Utils.castView(view, R.id.done_login, "field 'Done'", Button.class);
    viewDoneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginCardDeviceActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.titleBarTv = null;
    target.userName = null;
    target.password = null;
    target.Done = null;

    // Listener removal uses the views stored here, because the activity fields were nulled just
    // above.
    viewTitleMenu.setOnClickListener(null);
    viewTitleMenu = null;
    viewDoneLogin.setOnClickListener(null);
    viewDoneLogin = null;
  }
}
