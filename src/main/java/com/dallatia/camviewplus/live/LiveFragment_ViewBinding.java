/*
 * Connects LiveFragment's view fields and click handlers to a layout. The constructor finds each
 * view in source, stores it in the fragment, and routes clicks from five views to target.onClick
 * through debouncing listeners, keeping those views in its own fields. unbind reverses all of this
 * once, clearing the fragment fields and listeners so the binding no longer holds the fragment or
 * its views.
 */
package com.dallatia.camviewplus.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallatia.camviewplus.R;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  /**
   * Kept only so unbind can remove the click listener; stays null when the layout has no such
   * view.
   */
  private View viewFlFling;

  private View viewFlTitleMenu;

  private View viewFlTitleNext;

  private View viewBtnPlayback;

  private View viewBtnFaceIntelligence;

  /**
   * Must run on the main thread. findOptionalViewAsType leaves a field null when the view is
   * absent, while findRequiredViewAsType throws when the id is missing, so frame_live,
   * rl_dev_channel_layout and constraint must exist in every layout used here.
   */
  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    target.titleMenuImg = Utils.findOptionalViewAsType(source, R.id.iv_title_menu, "field 'titleMenuImg'", ImageView.class);
    target.titleNextImg = Utils.findOptionalViewAsType(source, R.id.iv_title_next, "field 'titleNextImg'", ImageView.class);
    target.titleBarTv = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'titleBarTv'", TextView.class);
    target.bottomToolbar = Utils.findOptionalViewAsType(source, R.id.bottom_toolbar, "field 'bottomToolbar'", LinearLayout.class);
    // fl_fling both fills mFlingLayout and gets a click listener, so it is found once and cast
    // separately; castView passes a missing view through as null.
    view = source.findViewById(R.id.fl_fling);
    target.mFlingLayout = Utils.castView(view, R.id.fl_fling, "field 'mFlingLayout'", FrameLayout.class);
    if (view != null) {
      viewFlFling = view;
      // DebouncingOnClickListener drops further clicks that arrive before a reset posted to the
      // main thread has run, so a quick double tap calls onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    target.mLiveVideoViewLayout = Utils.findRequiredViewAsType(source, R.id.frame_live, "field 'mLiveVideoViewLayout'", FrameLayout.class);
    target.mDevChannelLayout = Utils.findRequiredViewAsType(source, R.id.rl_dev_channel_layout, "field 'mDevChannelLayout'", ViewGroup.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint, "field 'mConstraintLayout'", ConstraintLayout.class);
    // The title and button views are not stored in the fragment; only their clicks are bound, and
    // only when the view is present.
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
    view = source.findViewById(R.id.btn_playback);
    if (view != null) {
      viewBtnPlayback = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.btn_Face_intelligence);
    if (view != null) {
      viewBtnFaceIntelligence = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  /**
   * A second call throws IllegalStateException, because target is cleared before anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleMenuImg = null;
    target.titleNextImg = null;
    target.titleBarTv = null;
    target.bottomToolbar = null;
    target.mFlingLayout = null;
    target.mLiveVideoViewLayout = null;
    target.mDevChannelLayout = null;
    target.mConstraintLayout = null;

    // The listeners are removed from the views, not just the references dropped, because each
    // listener keeps the fragment reachable through target.
    if (viewFlFling != null) {
      viewFlFling.setOnClickListener(null);
      viewFlFling = null;
    }
    if (viewFlTitleMenu != null) {
      viewFlTitleMenu.setOnClickListener(null);
      viewFlTitleMenu = null;
    }
    if (viewFlTitleNext != null) {
      viewFlTitleNext.setOnClickListener(null);
      viewFlTitleNext = null;
    }
    if (viewBtnPlayback != null) {
      viewBtnPlayback.setOnClickListener(null);
      viewBtnPlayback = null;
    }
    if (viewBtnFaceIntelligence != null) {
      viewBtnFaceIntelligence.setOnClickListener(null);
      viewBtnFaceIntelligence = null;
    }
  }
}
