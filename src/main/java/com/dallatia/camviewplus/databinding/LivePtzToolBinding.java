/*
 * Declares the binding type for the live_ptz_tool layout. It exposes each view in the layout as a
 * final field and holds a bindable PtzToolViewModel that is set through the abstract setViewModel.
 * The constructor takes the views in alphabetical field order and stores each one as given. The
 * static inflate and bind overloads fill in DataBindingUtil's default component when none is
 * passed and cast the result to this type.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.ptz.RepeatImageView;
import com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar;

public abstract class LivePtzToolBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorSeekBar isbSpeedup;

  @NonNull
  public final ImageView ivAdjustment;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCruise;

  @NonNull
  public final ImageView ivDirect;

  /**
   * The eight direction buttons (ivUp, ivDown, ivLeft, ivRight and the four diagonals) are
   * RepeatImageView, unlike the plain ImageView buttons such as ivClose or ivPreset.
   */
  @NonNull
  public final RepeatImageView ivDown;

  @NonNull
  public final RepeatImageView ivLeft;

  @NonNull
  public final RepeatImageView ivLeftDown;

  @NonNull
  public final RepeatImageView ivLeftUp;

  /**
   * Zoom, focus and iris each have a minus and a plus RepeatImageView, paired by name with the
   * labels tvZoom, tvFocus and tvIris.
   */
  @NonNull
  public final RepeatImageView ivMinusFocus;

  @NonNull
  public final RepeatImageView ivMinusIris;

  @NonNull
  public final RepeatImageView ivMinusZoom;

  @NonNull
  public final RepeatImageView ivPlusFocus;

  @NonNull
  public final RepeatImageView ivPlusIris;

  @NonNull
  public final RepeatImageView ivPlusZoom;

  @NonNull
  public final ImageView ivPreset;

  /**
   * Declared as a CheckBox, so unlike the ImageView fields it has a checked state.
   */
  @NonNull
  public final CheckBox ivRefresh;

  @NonNull
  public final RepeatImageView ivRight;

  @NonNull
  public final RepeatImageView ivRightDown;

  @NonNull
  public final RepeatImageView ivRightUp;

  @NonNull
  public final ImageView ivSpeedup;

  @NonNull
  public final RepeatImageView ivUp;

  @NonNull
  public final LinearLayout llAdjust;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final LinearLayout llPztTool;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Two lists, recyclerCurise and recyclerPreset, paired by name with the ivCruise and ivPreset
   * buttons.
   */
  @NonNull
  public final RecyclerView recyclerCurise;

  @NonNull
  public final RecyclerView recyclerPreset;

  @NonNull
  public final RelativeLayout rlDircet;

  @NonNull
  public final RelativeLayout rlSpeedup;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvIris;

  @NonNull
  public final TextView tvSpeedup;

  @NonNull
  public final TextView tvSpeedupText;

  @NonNull
  public final TextView tvZoom;

  /**
   * Typed only as View, so no widget-specific methods are available through it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Held here and set through setViewModel; getViewModel reads it back.
   */
  @Bindable
  protected PtzToolViewModel mViewModel;

  protected LivePtzToolBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, IndicatorSeekBar isbSpeedup, ImageView ivAdjustment,
      ImageView ivClose, ImageView ivCruise, ImageView ivDirect, RepeatImageView ivDown,
      RepeatImageView ivLeft, RepeatImageView ivLeftDown, RepeatImageView ivLeftUp,
      RepeatImageView ivMinusFocus, RepeatImageView ivMinusIris, RepeatImageView ivMinusZoom,
      RepeatImageView ivPlusFocus, RepeatImageView ivPlusIris, RepeatImageView ivPlusZoom,
      ImageView ivPreset, CheckBox ivRefresh, RepeatImageView ivRight, RepeatImageView ivRightDown,
      RepeatImageView ivRightUp, ImageView ivSpeedup, RepeatImageView ivUp, LinearLayout llAdjust,
      LinearLayout llBottom, LinearLayout llMiddle, LinearLayout llPztTool, LinearLayout llTop,
      RecyclerView recyclerCurise, RecyclerView recyclerPreset, RelativeLayout rlDircet,
      RelativeLayout rlSpeedup, TextView tvFocus, TextView tvIris, TextView tvSpeedup,
      TextView tvSpeedupText, TextView tvZoom, View view) {
    // The concrete binding decides how many observable slots to reserve through _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.isbSpeedup = isbSpeedup;
    this.ivAdjustment = ivAdjustment;
    this.ivClose = ivClose;
    this.ivCruise = ivCruise;
    this.ivDirect = ivDirect;
    this.ivDown = ivDown;
    this.ivLeft = ivLeft;
    this.ivLeftDown = ivLeftDown;
    this.ivLeftUp = ivLeftUp;
    this.ivMinusFocus = ivMinusFocus;
    this.ivMinusIris = ivMinusIris;
    this.ivMinusZoom = ivMinusZoom;
    this.ivPlusFocus = ivPlusFocus;
    this.ivPlusIris = ivPlusIris;
    this.ivPlusZoom = ivPlusZoom;
    this.ivPreset = ivPreset;
    this.ivRefresh = ivRefresh;
    this.ivRight = ivRight;
    this.ivRightDown = ivRightDown;
    this.ivRightUp = ivRightUp;
    this.ivSpeedup = ivSpeedup;
    this.ivUp = ivUp;
    this.llAdjust = llAdjust;
    this.llBottom = llBottom;
    this.llMiddle = llMiddle;
    this.llPztTool = llPztTool;
    this.llTop = llTop;
    this.recyclerCurise = recyclerCurise;
    this.recyclerPreset = recyclerPreset;
    this.rlDircet = rlDircet;
    this.rlSpeedup = rlSpeedup;
    this.tvFocus = tvFocus;
    this.tvIris = tvIris;
    this.tvSpeedup = tvSpeedup;
    this.tvSpeedupText = tvSpeedupText;
    this.tvZoom = tvZoom;
    this.view = view;
  }

  /**
   * Abstract: storing the model and any rebinding are left to the concrete binding.
   */
  public abstract void setViewModel(@Nullable PtzToolViewModel viewModel);

  @Nullable
  public PtzToolViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LivePtzToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LivePtzToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LivePtzToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return (LivePtzToolBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.live_ptz_tool, null, false, component);
  }

  @NonNull
  public static LivePtzToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The three-argument inflate calls this overload, while the one-argument variant goes through
    // the component overload above.
    return (LivePtzToolBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.live_ptz_tool, root, attachToRoot, component);
  }

  public static LivePtzToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that already exists instead of inflating one; the cast assumes the view was
   * inflated from live_ptz_tool.
   */
  public static LivePtzToolBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (LivePtzToolBinding)bind(component, view, R.layout.live_ptz_tool);
  }
}
