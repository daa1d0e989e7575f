/*
 * Binds CardDeviceActivity's views for ids tv_title, iv_title_menu, iv_title_next, cube_check and
 * cube_next to five fields and forwards clicks on the menu icon and cube_next to its onClick.
 * Lookups throw IllegalStateException for a missing or mistyped id, so binding needs the layout
 * already set. unbind clears the five fields and both listeners, and only once; a second call
 * throws.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dallatia.camviewplus.R;

public class CardDeviceActivity_ViewBinding implements Unbinder {
  private CardDeviceActivity target;

  private View viewIvTitleMenu;

  private View viewCubeNext;

  @UiThread
  public CardDeviceActivity_ViewBinding(CardDeviceActivity target) {
    // The decor view is the root of the whole window, so ids are searched across the full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDeviceActivity_ViewBinding(final CardDeviceActivity target, View source) {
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
    // titleNextImg and cb get fields but no listener, so clicks on them never reach onClick.
    target.titleNextImg = Utils.findRequiredViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cube_check, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cube_next, "field 'cubeBtn' and method 'onClick'");
    target.cubeBtn = Utils.castView(view, R.id.cube_next, "field 'cubeBtn'", Button.class);
    viewCubeNext = view;
    // The debouncing listener ignores clicks on any debounced view until the runnable it posted
    // after the last accepted click has run.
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
    CardDeviceActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarTv = null;
    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.cb = null;
    target.cubeBtn = null;

    viewIvTitleMenu.setOnClickListener(null);
    viewIvTitleMenu = null;
    viewCubeNext.setOnClickListener(null);
    viewCubeNext = null;
  }
}
