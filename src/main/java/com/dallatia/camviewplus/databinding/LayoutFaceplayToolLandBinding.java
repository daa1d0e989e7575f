/*
 * Declares the typed binding for the layout_faceplay_tool_land layout. It holds public final
 * references to eight ImageView controls and their ConstraintLayout parent, plus one bindable
 * FaceThumbnailsPlayViewModel slot. The static inflate overloads build the view tree through
 * DataBindingUtil, and the bind overloads wrap a view that is already inflated. Both paths return
 * a concrete subclass that fills these fields through the protected constructor. Callers then
 * supply data with setViewModel, which that subclass implements, and read it back with
 * getViewModel.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;

/**
 * Abstract because setViewModel, and with it the work of pushing data into the views, lives in a
 * subclass. The view fields here are final and assigned once in the constructor, so they stay
 * fixed for the binding's lifetime.
 */
public abstract class LayoutFaceplayToolLandBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView faceplaythumbnailsThumbnails;

  @NonNull
  public final android.widget.ImageView facethumbnailsplayAudio;

  @NonNull
  public final android.widget.ImageView facethumbnailsplayFast;

  @NonNull
  public final android.widget.ImageView facethumbnailsplayFrame;

  @NonNull
  public final android.widget.ImageView facethumbnailsplayPause;

  @NonNull
  public final android.widget.ImageView facethumbnailsplayRecord;

  @NonNull
  public final android.widget.ImageView facethumbnailsplayRewind;

  @NonNull
  public final android.widget.ImageView facethumbnailsplaySnap;

  @NonNull
  public final android.support.constraint.ConstraintLayout toolbarParent;

  /**
   * Written only through setViewModel in a subclass and returned unchanged by getViewModel. It
   * stays null until a model is set.
   */
  @Bindable
  protected com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its observed-field slots from it. Each
   * view argument is stored as given, so the subclass must pass the views it found in the inflated
   * layout.
   */
  protected LayoutFaceplayToolLandBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView faceplaythumbnailsThumbnails, android.widget.ImageView facethumbnailsplayAudio, android.widget.ImageView facethumbnailsplayFast, android.widget.ImageView facethumbnailsplayFrame, android.widget.ImageView facethumbnailsplayPause, android.widget.ImageView facethumbnailsplayRecord, android.widget.ImageView facethumbnailsplayRewind, android.widget.ImageView facethumbnailsplaySnap, android.support.constraint.ConstraintLayout toolbarParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceplaythumbnailsThumbnails = faceplaythumbnailsThumbnails;
    this.facethumbnailsplayAudio = facethumbnailsplayAudio;
    this.facethumbnailsplayFast = facethumbnailsplayFast;
    this.facethumbnailsplayFrame = facethumbnailsplayFrame;
    this.facethumbnailsplayPause = facethumbnailsplayPause;
    this.facethumbnailsplayRecord = facethumbnailsplayRecord;
    this.facethumbnailsplayRewind = facethumbnailsplayRewind;
    this.facethumbnailsplaySnap = facethumbnailsplaySnap;
    this.toolbarParent = toolbarParent;
  }

  /**
   * Implementations store the model and schedule a rebind. The annotation allows null, which
   * clears the model.
   */
  public abstract void setViewModel(@Nullable com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel viewModel);

  @Nullable
  public com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFaceplayToolLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent, which may be null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFaceplayToolLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return DataBindingUtil.<LayoutFaceplayToolLandBinding>inflate(inflater, R.layout.layout_faceplay_tool_land, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFaceplayToolLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFaceplayToolLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // No parent is given, so the new root view takes no layout parameters from a container and is
    // not attached anywhere.
    return DataBindingUtil.<LayoutFaceplayToolLandBinding>inflate(inflater, R.layout.layout_faceplay_tool_land, null, false, component);
  }

  public static LayoutFaceplayToolLandBinding bind(@NonNull View view) {
    // Uses the default component, as the one-argument inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFaceplayToolLandBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // ViewDataBinding.bind returns the binding for a view already inflated from
    // layout_faceplay_tool_land. The cast assumes the view came from that layout.
    return (LayoutFaceplayToolLandBinding)bind(component, view, R.layout.layout_faceplay_tool_land);
  }
}
