/*
 * Binds the four views of the activity_entrust_list layout to typed fields. inflate builds the
 * tree and passes its root to bind, which resolves entrust_list, entrust_list_type,
 * entrust_no_data and nav_item_back in that order. Only when all four are found does it call the
 * private constructor; otherwise it throws naming the first absent ID.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class ActivityEntrustListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RecyclerView by the cast in bind; bind sets no adapter or layout manager, so the
   * caller must provide them.
   */
  @NonNull
  public final RecyclerView entrustList;

  @NonNull
  public final TextView entrustListType;

  @NonNull
  public final TextView entrustNoData;

  @NonNull
  public final ImageButton navItemBack;

  private ActivityEntrustListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView entrustList, @NonNull TextView entrustListType,
      @NonNull TextView entrustNoData, @NonNull ImageButton navItemBack) {
    this.rootView = rootView;
    this.entrustList = entrustList;
    this.entrustListType = entrustListType;
    this.entrustNoData = entrustNoData;
    this.navItemBack = navItemBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntrustListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching happens through addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityEntrustListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_entrust_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntrustListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so a break leaves the failing ID here for the error message.
    int id;
    missingId: {
      id = R.id.entrust_list;
      RecyclerView entrustList = ViewBindings.findChildViewById(rootView, id);
      if (entrustList == null) {
        break missingId;
      }

      id = R.id.entrust_list_type;
      TextView entrustListType = ViewBindings.findChildViewById(rootView, id);
      if (entrustListType == null) {
        break missingId;
      }

      id = R.id.entrust_no_data;
      TextView entrustNoData = ViewBindings.findChildViewById(rootView, id);
      if (entrustNoData == null) {
        break missingId;
      }

      id = R.id.nav_item_back;
      ImageButton navItemBack = ViewBindings.findChildViewById(rootView, id);
      if (navItemBack == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed, and the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityEntrustListBinding((ConstraintLayout) rootView, entrustList,
          entrustListType, entrustNoData, navItemBack);
    }
    // For example, "com.elrarix.bamboo.android:id/entrust_list" when the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with the readable ID name rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
