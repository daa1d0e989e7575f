/*
 * Declares the views and the two bindable variables, view and viewmodel, of the file_grid_item
 * layout, together with the static methods that inflate or attach its binding. Each inflate
 * overload resolves to DataBindingUtil.inflate with R.layout.file_grid_item, using
 * DataBindingUtil's default component when none is given. bind wraps a view already inflated from
 * that layout. A concrete subclass supplies the views through the constructor and implements both
 * setters, whose values the getters read back.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.FileItemViewModel;

public abstract class FileGridItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvFileMessage;

  /**
   * Layout variable named view, held apart from the binding's root and returned by getView.
   */
  @Bindable
  protected View mView;

  /**
   * Item view model for this cell; only the subclass's setViewmodel writes it.
   */
  @Bindable
  protected FileItemViewModel mViewmodel;

  protected FileGridItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, ImageView ivSelect, TextView tvFileMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivSelect = ivSelect;
    this.tvFileMessage = tvFileMessage;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setViewmodel(@Nullable FileItemViewModel viewmodel);

  @Nullable
  public FileItemViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FileGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FileGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot follows LayoutInflater rules: when it is true, the inflated item is added to
    // root.
    return DataBindingUtil.<FileGridItemBinding>inflate(inflater, R.layout.file_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static FileGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FileGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent and no attachment, so the caller adds the returned root view itself.
    return DataBindingUtil.<FileGridItemBinding>inflate(inflater, R.layout.file_grid_item, null, false, component);
  }

  public static FileGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FileGridItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id selects the binding class, and the cast relies on view having been inflated
    // from file_grid_item.
    return (FileGridItemBinding)bind(component, view, R.layout.file_grid_item);
  }
}
