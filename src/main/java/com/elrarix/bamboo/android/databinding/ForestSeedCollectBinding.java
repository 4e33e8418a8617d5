/*
 * Binds the forest_seed_collect layout, whose LinearLayout root doubles as the flAll field,
 * together with two images and an amount TextView. inflate creates the tree and calls bind. bind
 * takes flAll straight from the root and then requires each of the three children by id, throwing
 * with the missing id's name if one is absent.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class ForestSeedCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns it from the root instead of looking it up by
   * id.
   */
  @NonNull
  public final LinearLayout flAll;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView seedCollectAmount;

  @NonNull
  public final ImageView seedCollectBg;

  private ForestSeedCollectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flAll,
      @NonNull ImageView imageView2, @NonNull TextView seedCollectAmount,
      @NonNull ImageView seedCollectBg) {
    this.rootView = rootView;
    this.flAll = flAll;
    this.imageView2 = imageView2;
    this.seedCollectAmount = seedCollectAmount;
    this.seedCollectBg = seedCollectBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForestSeedCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForestSeedCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root itself; attaching is done
    // separately when it is requested.
    View root = inflater.inflate(R.layout.forest_seed_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForestSeedCollectBinding bind(@NonNull View rootView) {
    // Every break follows an assignment to id, so the error path always has the id of the failed
    // lookup.
    int id;
    missingId: {
      // The root is cast rather than searched for, so flAll cannot be missing. A root that is not
      // a LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout flAll = (LinearLayout) rootView;

      // The search covers the root's descendants; the root's own id is not what is being matched
      // here.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.seed_collect_amount;
      TextView seedCollectAmount = ViewBindings.findChildViewById(rootView, id);
      if (seedCollectAmount == null) {
        break missingId;
      }

      id = R.id.seed_collect_bg;
      ImageView seedCollectBg = ViewBindings.findChildViewById(rootView, id);
      if (seedCollectBg == null) {
        break missingId;
      }

      // rootView and flAll are passed as the same reference, so changes made through either field
      // affect one view.
      return new ForestSeedCollectBinding((LinearLayout) rootView, flAll, imageView2,
          seedCollectAmount, seedCollectBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the first absent child in lookup order: imageView2, then seed_collect_amount, then
    // seed_collect_bg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
