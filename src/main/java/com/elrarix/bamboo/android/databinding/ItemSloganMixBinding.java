/*
 * Binds the item_slogan_mix layout, whose LinearLayout root must contain a TextView with id
 * ad_mix. Either inflate overload produces a detached view tree and passes it to bind, which
 * locates ad_mix and builds the holder, or else reports the absent id by name.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class ItemSloganMixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adMix;

  private ItemSloganMixBinding(@NonNull LinearLayout rootView, @NonNull TextView adMix) {
    this.rootView = rootView;
    this.adMix = adMix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSloganMixBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSloganMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself, which bind requires;
    // attaching follows below only when asked.
    View root = inflater.inflate(R.layout.item_slogan_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSloganMixBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.ad_mix;
      TextView adMix = ViewBindings.findChildViewById(rootView, id);
      if (adMix == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ItemSloganMixBinding((LinearLayout) rootView, adMix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
