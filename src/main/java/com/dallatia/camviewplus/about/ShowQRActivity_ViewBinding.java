/*
 * ButterKnife view binding for ShowQRActivity. The constructor finds each view under a root view,
 * assigns the activity's fields, and attaches listeners that forward to its onclick and
 * OnLongClick methods; unbind undoes all of this.
 */
package com.dallatia.camviewplus.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class ShowQRActivity_ViewBinding implements Unbinder {
  private ShowQRActivity target;

  private View viewTitleMenu;

  private View viewBigImage;

  @UiThread
  public ShowQRActivity_ViewBinding(ShowQRActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowQRActivity_ViewBinding(final ShowQRActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is missing, and the click passes through ButterKnife's
    // debouncing listener, which drops repeated rapid clicks.
    view = Utils.findRequiredView(source, R.id.iv_title_menu, "method 'onclick'");
    target.titleMenuImg = Utils.castView(view, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    viewTitleMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // An optional lookup, so titleBarTv is set to null if tv_title is absent.
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_qr, "field 'bigImage' and method 'OnLongClick'");
    target.bigImage = Utils.castView(view, R.id.about_qr, "field 'bigImage'", ImageView.class);
    viewBigImage = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.OnLongClick(v);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.about_show_qr_title, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowQRActivity target = this.target;
    // Calling unbind a second time throws; clearing the target, fields and listeners lets the
    // activity be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleBarTv = null;
    target.bigImage = null;
    target.textView = null;

    viewTitleMenu.setOnClickListener(null);
    viewTitleMenu = null;
    viewBigImage.setOnLongClickListener(null);
    viewBigImage = null;
  }
}
