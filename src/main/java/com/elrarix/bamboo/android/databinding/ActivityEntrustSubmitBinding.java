/*
 * Binds the thirteen views of the activity_entrust_submit layout, including the input widgets: an
 * EditText, a SeekBar, a Switch and a submit Button. Either inflate overload builds the tree and
 * passes its root to bind, which resolves each ID in a fixed order, from divider14 to textView6.
 * The binding is built only when every lookup succeeds; the first absent ID is reported in a
 * NullPointerException. The fields are final references into that one tree, so values read from or
 * written to them act on the live views.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class ActivityEntrustSubmitBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it is given to ConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider14;

  @NonNull
  public final Button entrustActionSubmit;

  @NonNull
  public final TextView entrustDescription;

  /**
   * A ScrollView that is itself one of the looked-up children, so it lies inside the root
   * ConstraintLayout rather than being the root.
   */
  @NonNull
  public final ScrollView entrustMain;

  /**
   * A plain SeekBar; bind registers no change listener, so progress updates reach other views only
   * if the caller wires them up.
   */
  @NonNull
  public final SeekBar entrustPriceSeek;

  @NonNull
  public final TextView entrustPriceService;

  @NonNull
  public final TextView entrustPriceTotal;

  /**
   * The EditText's text is whatever the user typed; bind does no validation, so any parsing of it
   * is left to the caller.
   */
  @NonNull
  public final EditText entrustSeedAmount;

  /**
   * Declared as android.widget.Switch, so the layout must contain that class or a subclass at
   * entrust_switch, or the cast in bind fails.
   */
  @NonNull
  public final Switch entrustSwitch;

  @NonNull
  public final ImageButton navItemBack;

  @NonNull
  public final TextView seedSettingPrice;

  @NonNull
  public final TextView seedTodayPrice;

  @NonNull
  public final TextView textView6;

  /**
   * Private so that only bind creates instances, after checking that each of the thirteen views
   * was found.
   */
  private ActivityEntrustSubmitBinding(@NonNull ConstraintLayout rootView, @NonNull View divider14,
      @NonNull Button entrustActionSubmit, @NonNull TextView entrustDescription,
      @NonNull ScrollView entrustMain, @NonNull SeekBar entrustPriceSeek,
      @NonNull TextView entrustPriceService, @NonNull TextView entrustPriceTotal,
      @NonNull EditText entrustSeedAmount, @NonNull Switch entrustSwitch,
      @NonNull ImageButton navItemBack, @NonNull TextView seedSettingPrice,
      @NonNull TextView seedTodayPrice, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.divider14 = divider14;
    this.entrustActionSubmit = entrustActionSubmit;
    this.entrustDescription = entrustDescription;
    this.entrustMain = entrustMain;
    this.entrustPriceSeek = entrustPriceSeek;
    this.entrustPriceService = entrustPriceService;
    this.entrustPriceTotal = entrustPriceTotal;
    this.entrustSeedAmount = entrustSeedAmount;
    this.entrustSwitch = entrustSwitch;
    this.navItemBack = navItemBack;
    this.seedSettingPrice = seedSettingPrice;
    this.seedTodayPrice = seedTodayPrice;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntrustSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent but without attaching, so the root gets layout params from that
   * parent; attachToParent true then adds it through addView, which requires a non-null parent.
   */
  @NonNull
  public static ActivityEntrustSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_entrust_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntrustSubmitBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it names the view that was not found.
    int id;
    // Any break leaves this block and skips the constructor call, so a failed lookup can only end
    // in the exception below.
    missingId: {
      id = R.id.divider14;
      View divider14 = ViewBindings.findChildViewById(rootView, id);
      if (divider14 == null) {
        break missingId;
      }

      id = R.id.entrust_action_submit;
      Button entrustActionSubmit = ViewBindings.findChildViewById(rootView, id);
      if (entrustActionSubmit == null) {
        break missingId;
      }

      id = R.id.entrust_description;
      TextView entrustDescription = ViewBindings.findChildViewById(rootView, id);
      if (entrustDescription == null) {
        break missingId;
      }

      id = R.id.entrust_main;
      ScrollView entrustMain = ViewBindings.findChildViewById(rootView, id);
      if (entrustMain == null) {
        break missingId;
      }

      id = R.id.entrust_price_seek;
      SeekBar entrustPriceSeek = ViewBindings.findChildViewById(rootView, id);
      if (entrustPriceSeek == null) {
        break missingId;
      }

      id = R.id.entrust_price_service;
      TextView entrustPriceService = ViewBindings.findChildViewById(rootView, id);
      if (entrustPriceService == null) {
        break missingId;
      }

      id = R.id.entrust_price_total;
      TextView entrustPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (entrustPriceTotal == null) {
        break missingId;
      }

      id = R.id.entrust_seed_amount;
      // Each typed local casts the found view, so a different widget type under this ID throws
      // ClassCastException here.
      EditText entrustSeedAmount = ViewBindings.findChildViewById(rootView, id);
      if (entrustSeedAmount == null) {
        break missingId;
      }

      id = R.id.entrust_switch;
      Switch entrustSwitch = ViewBindings.findChildViewById(rootView, id);
      if (entrustSwitch == null) {
        break missingId;
      }

      id = R.id.nav_item_back;
      ImageButton navItemBack = ViewBindings.findChildViewById(rootView, id);
      if (navItemBack == null) {
        break missingId;
      }

      id = R.id.seed_setting_price;
      TextView seedSettingPrice = ViewBindings.findChildViewById(rootView, id);
      if (seedSettingPrice == null) {
        break missingId;
      }

      id = R.id.seed_today_price;
      TextView seedTodayPrice = ViewBindings.findChildViewById(rootView, id);
      if (seedTodayPrice == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views.
      return new ActivityEntrustSubmitBinding((ConstraintLayout) rootView, divider14,
          entrustActionSubmit, entrustDescription, entrustMain, entrustPriceSeek,
          entrustPriceService, entrustPriceTotal, entrustSeedAmount, entrustSwitch, navItemBack,
          seedSettingPrice, seedTodayPrice, textView6);
    }
    // Turns the numeric ID into a readable name such as
    // "com.elrarix.bamboo.android:id/entrust_switch" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by resource name and returns nothing, so no half-built binding
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
