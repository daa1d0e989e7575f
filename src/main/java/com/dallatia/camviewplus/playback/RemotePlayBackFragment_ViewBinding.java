/*
 * ButterKnife binder for RemotePlayBackFragment. The constructor looks up views in source, writes
 * them into the fragment's fields, and hooks three title-bar frames to the fragment's onClick
 * through DebouncingOnClickListener. Every lookup is optional, so a layout lacking a view leaves
 * that field null and adds no listener instead of failing. The click views are kept in fields so
 * unbind can remove exactly the listeners set here and then clear every field.
 */
package com.dallatia.camviewplus.playback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.R;

public class RemotePlayBackFragment_ViewBinding implements Unbinder {
  private RemotePlayBackFragment target;

  private View viewFlTitleSubNext;

  private View viewFlTitleMenu;

  private View viewFlTitleNext;

  @UiThread
  public RemotePlayBackFragment_ViewBinding(final RemotePlayBackFragment target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType yields null when the id is absent from the layout, so the fragment
    // must null-check each of these fields before use.
    target.mProgressBar = Utils.findOptionalViewAsType(source, R.id.ll_progress_bar, "field 'mProgressBar'", LinearLayout.class);
    target.playbackBottomToolBar = Utils.findOptionalViewAsType(source, R.id.buttom_tool_layout, "field 'playbackBottomToolBar'", LinearLayout.class);
    target.tv_show_time = Utils.findOptionalViewAsType(source, R.id.tv_show_time, "field 'tv_show_time'", TextView.class);
    target.mRemotePlayVideoViewLayout = Utils.findOptionalViewAsType(source, R.id.frame_remoteplay, "field 'mRemotePlayVideoViewLayout'", FrameLayout.class);
    target.mLayoutContainer = Utils.findOptionalViewAsType(source, R.id.remote_playback_layout_container, "field 'mLayoutContainer'", RelativeLayout.class);
    target.switchViewLayout = Utils.findOptionalViewAsType(source, R.id.fl_title_thumbnails_view, "field 'switchViewLayout'", FrameLayout.class);
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.titleMenuImg = Utils.findOptionalViewAsType(source, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    target.titleNextImg = Utils.findOptionalViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    // fl_title_sub_next is both a field and a click target, so it is fetched once with
    // findViewById and then cast, rather than looked up twice.
    view = source.findViewById(R.id.fl_title_sub_next);
    target.titleSubFrame = Utils.castView(view, R.id.fl_title_sub_next, "field 'titleSubFrame'", FrameLayout.class);
    // The listener is attached only when the view exists; otherwise viewFlTitleSubNext stays null,
    // which unbind checks.
    if (view != null) {
      viewFlTitleSubNext = view;
      // DebouncingOnClickListener ignores further clicks until the pending one has been handled on
      // the main thread, so a fast double tap reaches onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.titleSubNextImg = Utils.findOptionalViewAsType(source, R.id.iv_title_sub_next, "field 'titleSubNextImg'", ImageView.class);
    target.mScalableTimebarView = Utils.findOptionalViewAsType(source, R.id.timebar, "field 'mScalableTimebarView'", ScalableTimebarView.class);
    // fl_title_menu and fl_title_next get no fragment field; all three frames share
    // target.onClick, which must tell them apart by view id.
    view = source.findViewById(R.id.fl_title_menu);
    if (view != null) {
      viewFlTitleMenu = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.fl_title_next);
    if (view != null) {
      viewFlTitleNext = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    RemotePlayBackFragment target = this.target;
    // A second unbind throws IllegalStateException, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.playbackBottomToolBar = null;
    target.tv_show_time = null;
    target.mRemotePlayVideoViewLayout = null;
    target.mLayoutContainer = null;
    target.switchViewLayout = null;
    target.titleBarTv = null;
    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.titleSubFrame = null;
    target.titleSubNextImg = null;
    target.mScalableTimebarView = null;

    // These null checks mirror the optional lookups: a view that was absent has no listener to
    // remove.
    if (viewFlTitleSubNext != null) {
      viewFlTitleSubNext.setOnClickListener(null);
      viewFlTitleSubNext = null;
    }
    if (viewFlTitleMenu != null) {
      viewFlTitleMenu.setOnClickListener(null);
      viewFlTitleMenu = null;
    }
    if (viewFlTitleNext != null) {
      viewFlTitleNext.setOnClickListener(null);
      viewFlTitleNext = null;
    }
  }
}
