/*
 * Wraps the item_forest layout, whose LinearLayout root holds a divider, five TextViews and a
 * Button, each kept in a final field. Callers either inflate a new tree through an inflate
 * overload or bind an existing one directly. Both paths run the same ordered id lookups in bind
 * and throw before construction if one is absent. The divider19 id checked first is the same one
 * that ItemNoticeBinding and ItemAddressBinding look up.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class ItemForestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider19;

  @NonNull
  public final TextView forestBambooAmount;

  @NonNull
  public final TextView forestCollect;

  @NonNull
  public final TextView forestDetail;

  /**
   * The only Button in this binding. The generic lookup in bind is assigned to a Button, so a view
   * of another class under forest_digout throws ClassCastException at that assignment.
   */
  @NonNull
  public final Button forestDigout;

  @NonNull
  public final TextView forestTime;

  @NonNull
  public final TextView forestTitle;

  private ItemForestBinding(@NonNull LinearLayout rootView, @NonNull View divider19,
      @NonNull TextView forestBambooAmount, @NonNull TextView forestCollect,
      @NonNull TextView forestDetail, @NonNull Button forestDigout, @NonNull TextView forestTime,
      @NonNull TextView forestTitle) {
    this.rootView = rootView;
    this.divider19 = divider19;
    this.forestBambooAmount = forestBambooAmount;
    this.forestCollect = forestCollect;
    this.forestDetail = forestDetail;
    this.forestDigout = forestDigout;
    this.forestTime = forestTime;
    this.forestTitle = forestTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForestBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens below through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_forest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForestBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // Checks run top to bottom and the first failure wins, so a root missing both forest_time and
    // forest_title reports only forest_time, the sixth id tried.
    missingId: {
      id = R.id.divider19;
      View divider19 = ViewBindings.findChildViewById(rootView, id);
      if (divider19 == null) {
        break missingId;
      }

      id = R.id.forest_bamboo_amount;
      TextView forestBambooAmount = ViewBindings.findChildViewById(rootView, id);
      if (forestBambooAmount == null) {
        break missingId;
      }

      id = R.id.forest_collect;
      TextView forestCollect = ViewBindings.findChildViewById(rootView, id);
      if (forestCollect == null) {
        break missingId;
      }

      id = R.id.forest_detail;
      TextView forestDetail = ViewBindings.findChildViewById(rootView, id);
      if (forestDetail == null) {
        break missingId;
      }

      id = R.id.forest_digout;
      Button forestDigout = ViewBindings.findChildViewById(rootView, id);
      if (forestDigout == null) {
        break missingId;
      }

      id = R.id.forest_time;
      TextView forestTime = ViewBindings.findChildViewById(rootView, id);
      if (forestTime == null) {
        break missingId;
      }

      id = R.id.forest_title;
      TextView forestTitle = ViewBindings.findChildViewById(rootView, id);
      if (forestTitle == null) {
        break missingId;
      }

      return new ItemForestBinding((LinearLayout) rootView, divider19, forestBambooAmount,
          forestCollect, forestDetail, forestDigout, forestTime, forestTitle);
    }
    // Resolves the failing id to its resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
