/*
 * Holds only the ConstraintLayout root of the item_seed layout and exposes no child views, so bind
 * does no lookups and simply casts the root after a null check.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrarix.bamboo.android.R;

public final class ItemSeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemSeedBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching, when requested, is done
    // separately below.
    View root = inflater.inflate(R.layout.item_seed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeedBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException that names the argument, instead of
    // passing the cast and being stored in the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSeedBinding((ConstraintLayout) rootView);
  }
}
