/*
 * Binds SetWorkWifiActivity's views for the title ids, wifi_name_edit, wifi_pwd_edit, swap_wifi
 * and sww_next_button to seven fields, and forwards clicks on the menu icon, swapWifi and the next
 * button to its onClick. Lookups throw IllegalStateException for a missing or mistyped id, so
 * binding must follow the layout being set. unbind runs once, clearing seven fields and three
 * listeners.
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

public class SetWorkWifiActivity_ViewBinding implements Unbinder {
  private SetWorkWifiActivity target;

  private View viewIvTitleMenu;

  private View viewSwapWifi;

  private View viewSwwNextButton;

  @UiThread
  public SetWorkWifiActivity_ViewBinding(SetWorkWifiActivity target) {
    // The decor view is the root of the whole window, so ids are searched across the full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWorkWifiActivity_ViewBinding(final SetWorkWifiActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    viewIvTitleMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleNextImg = Utils.findRequiredViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    // swapWifi is a TextView that still gets a click listener, so onClick must handle its id too.
    view = Utils.findRequiredView(source, R.id.swap_wifi, "field 'swapWifi' and method 'onClick'");
    target.swapWifi = Utils.castView(view, R.id.swap_wifi, "field 'swapWifi'", TextView.class);
    viewSwapWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // wifiNameText is bound as a TextView and wifiPwdText as an EditText; the layout must match
    // those classes or the cast throws.
    target.wifiNameText = Utils.findRequiredViewAsType(source, R.id.wifi_name_edit, "field 'wifiNameText'", TextView.class);
    target.wifiPwdText = Utils.findRequiredViewAsType(source, R.id.wifi_pwd_edit, "field 'wifiPwdText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sww_next_button, "field 'nextButton' and method 'onClick'");
    target.nextButton = Utils.castView(view, R.id.sww_next_button, "field 'nextButton'", Button.class);
    viewSwwNextButton = view;
    // The debouncing listener drops clicks on any debounced view until the runnable posted after
    // the last accepted click has run.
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
    SetWorkWifiActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarTv = null;
    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.swapWifi = null;
    target.wifiNameText = null;
    target.wifiPwdText = null;
    target.nextButton = null;

    // Each listener removal is paired with nulling the stored view, so the binding keeps no view
    // and no view keeps the activity.
    viewIvTitleMenu.setOnClickListener(null);
    viewIvTitleMenu = null;
    viewSwapWifi.setOnClickListener(null);
    viewSwapWifi = null;
    viewSwwNextButton.setOnClickListener(null);
    viewSwwNextButton = null;
  }
}
