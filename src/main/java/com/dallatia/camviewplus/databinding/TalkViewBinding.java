/*
 * Declares the typed view handle for the talk_view layout: the views the layout exposes, the bound
 * TalkViewModel, and static factories. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.talk_view, and both bind overloads wrap a view hierarchy that is already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(). TalkViewBindingImpl
 * supplies setViewModel and the logic that pushes model values into these views.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;

public abstract class TalkViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout halfTalkLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTalk;

  @NonNull
  public final ImageView talkDevEndCall;

  @NonNull
  public final TextView talkDevName;

  @NonNull
  public final ImageView talkDevSpeaker;

  @NonNull
  public final Chronometer talkDevTime;

  /**
   * Holds the last model passed to setViewModel and stays null until one is set; getViewModel
   * returns it as is.
   */
  @Bindable
  protected TalkViewModel mViewModel;

  /**
   * localFieldCount is the number of observable slots the subclass registers listeners in; each
   * view argument is stored once in a final field.
   */
  protected TalkViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ConstraintLayout halfTalkLayout, ImageView ivClose, ImageView ivTalk,
      ImageView talkDevEndCall, TextView talkDevName, ImageView talkDevSpeaker,
      Chronometer talkDevTime) {
    super(bindingComponent, root, localFieldCount);
    this.halfTalkLayout = halfTalkLayout;
    this.ivClose = ivClose;
    this.ivTalk = ivTalk;
    this.talkDevEndCall = talkDevEndCall;
    this.talkDevName = talkDevName;
    this.talkDevSpeaker = talkDevSpeaker;
    this.talkDevTime = talkDevTime;
  }

  /**
   * TalkViewBindingImpl stores the model, marks it dirty and schedules a rebind rather than
   * updating the views at once.
   */
  public abstract void setViewModel(@Nullable TalkViewModel viewModel);

  @Nullable
  public TalkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TalkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TalkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<TalkViewBinding>inflate(inflater, R.layout.talk_view, root, attachToRoot, component);
  }

  @NonNull
  public static TalkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root and attachToRoot false, the caller gets a detached root view and must add it
   * to a parent itself.
   */
  @NonNull
  public static TalkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<TalkViewBinding>inflate(inflater, R.layout.talk_view, null, false, component);
  }

  public static TalkViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a hierarchy inflated from talk_view by other means; the cast assumes the view really
   * comes from that layout.
   */
  public static TalkViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (TalkViewBinding)bind(component, view, R.layout.talk_view);
  }
}
