/*
 * Holds the item_spinner_drop layout, a single TextView that is its own root; inflation and bind
 * create the holder without any child lookups.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrarix.bamboo.android.R;

public final class ItemSpinnerDropBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSpinnerDropBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerDropBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerDropBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with a message naming the argument, since a cast of null would
    // otherwise pass.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails this cast.
    return new ItemSpinnerDropBinding((TextView) rootView);
  }
}
