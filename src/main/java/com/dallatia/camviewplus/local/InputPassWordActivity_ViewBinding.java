/*
 * Binds InputPassWordActivity's title text and title menu image and sends menu clicks to the
 * activity's onClick with the clicked view. Binding happens in the constructor and unbind clears
 * it, and unbind may run only once.
 */
package com.dallatia.camviewplus.local;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dallatia.camviewplus.R;

public class InputPassWordActivity_ViewBinding implements Unbinder {
  private InputPassWordActivity target;

  /**
   * The one clickable view, held so its listener can be removed in unbind.
   */
  private View viewIvTitleMenu;

  @UiThread
  public InputPassWordActivity_ViewBinding(InputPassWordActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout lies under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPassWordActivity_ViewBinding(final InputPassWordActivity target, View source) {
    this.target = target;

    View view;
    // An optional lookup, so titleBarTv may be null if the layout lacks tv_title.
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    // A required lookup: a layout without iv_title_menu fails here with an exception.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "field 'titleMenuImg' and method 'onClick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    viewIvTitleMenu = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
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
    InputPassWordActivity target = this.target;
    // Guards against a second unbind, which would otherwise touch fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarTv = null;
    target.titleMenuImg = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewIvTitleMenu.setOnClickListener(null);
    viewIvTitleMenu = null;
  }
}
