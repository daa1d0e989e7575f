/*
 * Binds CaptureActivity's layout to eight of its view fields and sends clicks on seven views to
 * its single onClick method, which must tell them apart by the View it receives. The constructor
 * looks each id up under the source view and throws IllegalStateException if one is absent or of
 * another class, so it must run once the content view holding these ids is in place. unbind undoes
 * both halves by nulling the eight fields and removing the seven listeners, and a second call
 * throws because target is already null.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dallatia.camviewplus.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; its null state is the only marker that the
   * bindings were cleared.
   */
  private CaptureActivity target;

  /**
   * Each view* field keeps a clicked view only so unbind can remove its listener; devicelist has
   * no field on the activity, so viewDevicelist is its only reference here.
   */
  private View viewSearchOnline;

  private View viewAddDevice;

  private View viewOpenThumbnail;

  private View viewOpenTorch;

  private View viewIvTitleMenu;

  private View viewIvTitleNext;

  private View viewDevicelist;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // The decor view is the root of the whole window, so every id below is searched across the
    // full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is not found, naming the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.search_online, "field 'searchOnlineBtn' and method 'onClick'");
    target.searchOnlineBtn = Utils.castView(view, R.id.search_online, "field 'searchOnlineBtn'", Button.class);
    viewSearchOnline = view;
    // DebouncingOnClickListener drops a click on any debounced view, in this or another binding,
    // until a runnable it posted after the last accepted click has run, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_device, "field 'addDeviceBtn' and method 'onClick'");
    target.addDeviceBtn = Utils.castView(view, R.id.add_device, "field 'addDeviceBtn'", Button.class);
    viewAddDevice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_thumbnail, "field 'openThumbnail' and method 'onClick'");
    target.openThumbnail = Utils.castView(view, R.id.open_thumbnail, "field 'openThumbnail'", ImageView.class);
    viewOpenThumbnail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_torch, "field 'openTorch' and method 'onClick'");
    target.openTorch = Utils.castView(view, R.id.open_torch, "field 'openTorch'", ImageView.class);
    viewOpenTorch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // titleBarTv and explain are bound by type only, with no listener, so clicks on them never
    // reach onClick and unbind only nulls their fields.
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
    view = Utils.findRequiredView(source, R.id.iv_title_next, "field 'titleNextImg' and method 'onClick'");
    target.titleNextImg = Utils.castView(view, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    viewIvTitleNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", LinearLayout.class);
    // Only the click is bound here, so a missing id fails with a message naming just the method.
    view = Utils.findRequiredView(source, R.id.devicelist, "method 'onClick'");
    viewDevicelist = view;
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
    CaptureActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on already-nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchOnlineBtn = null;
    target.addDeviceBtn = null;
    target.openThumbnail = null;
    target.openTorch = null;
    target.titleBarTv = null;
    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.explain = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views no
    // longer reach the activity.
    viewSearchOnline.setOnClickListener(null);
    viewSearchOnline = null;
    viewAddDevice.setOnClickListener(null);
    viewAddDevice = null;
    viewOpenThumbnail.setOnClickListener(null);
    viewOpenThumbnail = null;
    viewOpenTorch.setOnClickListener(null);
    viewOpenTorch = null;
    viewIvTitleMenu.setOnClickListener(null);
    viewIvTitleMenu = null;
    viewIvTitleNext.setOnClickListener(null);
    viewIvTitleNext = null;
    viewDevicelist.setOnClickListener(null);
    viewDevicelist = null;
  }
}
