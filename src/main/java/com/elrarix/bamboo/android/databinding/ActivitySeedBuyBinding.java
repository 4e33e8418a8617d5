/*
 * Holds typed references to the views of the activity_seed_buy layout: an ImageButton, a SeekBar
 * beside an EditText, a Button, an ImageView and several TextViews. The static inflate methods
 * build the view tree and pass it to bind, while bind can also be called on an existing tree;
 * either way the result has every field set or an exception is thrown. The class only holds
 * references and sets no values or listeners, so any link between the seek bar and the text input
 * lies outside it.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and all fields stay
 * fixed once it is built.
 */
public final class ActivitySeedBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nav_item_back ID is used in several layouts; each lookup searches only beneath the root
   * passed to bind, so these bindings do not share one view.
   */
  @NonNull
  public final ImageButton navItemBack;

  @NonNull
  public final TextView seedAmount;

  /**
   * The SeekBar and the EditText are separate fields, and nothing in this class keeps their values
   * in step.
   */
  @NonNull
  public final SeekBar seedAmountSeek;

  @NonNull
  public final EditText seedAmountSeekInput;

  @NonNull
  public final Button seedBuySubmit;

  @NonNull
  public final TextView seedPrice;

  @NonNull
  public final TextView seedTitle;

  @NonNull
  public final TextView seedTotalPrice;

  @NonNull
  public final ImageView typeCover;

  private ActivitySeedBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton navItemBack, @NonNull TextView seedAmount,
      @NonNull SeekBar seedAmountSeek, @NonNull EditText seedAmountSeekInput,
      @NonNull Button seedBuySubmit, @NonNull TextView seedPrice, @NonNull TextView seedTitle,
      @NonNull TextView seedTotalPrice, @NonNull ImageView typeCover) {
    // Every argument has passed a null check in bind before it reaches this constructor.
    this.rootView = rootView;
    this.navItemBack = navItemBack;
    this.seedAmount = seedAmount;
    this.seedAmountSeek = seedAmountSeek;
    this.seedAmountSeekInput = seedAmountSeekInput;
    this.seedBuySubmit = seedBuySubmit;
    this.seedPrice = seedPrice;
    this.seedTitle = seedTitle;
    this.seedTotalPrice = seedTotalPrice;
    this.typeCover = typeCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeedBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent inflates the root without a container's layout params and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeedBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; the parent, when given, only supplies
    // layout params at this step.
    View root = inflater.inflate(R.layout.activity_seed_buy, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is added to here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeedBuyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id always holds the last ID looked up, so a break leaves it naming the missing view; the
    // order runs from nav_item_back to type_cover.
    missingId: {
      id = R.id.nav_item_back;
      ImageButton navItemBack = ViewBindings.findChildViewById(rootView, id);
      if (navItemBack == null) {
        break missingId;
      }

      id = R.id.seed_amount;
      TextView seedAmount = ViewBindings.findChildViewById(rootView, id);
      if (seedAmount == null) {
        break missingId;
      }

      id = R.id.seed_amount_seek;
      // The view is cast to SeekBar where it is assigned, so a different widget under this ID
      // throws ClassCastException instead of breaking out.
      SeekBar seedAmountSeek = ViewBindings.findChildViewById(rootView, id);
      if (seedAmountSeek == null) {
        break missingId;
      }

      id = R.id.seed_amount_seek_input;
      EditText seedAmountSeekInput = ViewBindings.findChildViewById(rootView, id);
      if (seedAmountSeekInput == null) {
        break missingId;
      }

      id = R.id.seed_buy_submit;
      Button seedBuySubmit = ViewBindings.findChildViewById(rootView, id);
      if (seedBuySubmit == null) {
        break missingId;
      }

      id = R.id.seed_price;
      TextView seedPrice = ViewBindings.findChildViewById(rootView, id);
      if (seedPrice == null) {
        break missingId;
      }

      id = R.id.seed_title;
      TextView seedTitle = ViewBindings.findChildViewById(rootView, id);
      if (seedTitle == null) {
        break missingId;
      }

      id = R.id.seed_total_price;
      TextView seedTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (seedTotalPrice == null) {
        break missingId;
      }

      id = R.id.type_cover;
      ImageView typeCover = ViewBindings.findChildViewById(rootView, id);
      if (typeCover == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though every child was
      // found.
      return new ActivitySeedBuyBinding((ConstraintLayout) rootView, navItemBack, seedAmount,
          seedAmountSeek, seedAmountSeekInput, seedBuySubmit, seedPrice, seedTitle, seedTotalPrice,
          typeCover);
    }
    // If seed_price and type_cover are both missing, this names seed_price, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
