/*
 * Binds the seven required children of the item_bank layout to typed public fields. The inflate
 * overloads produce a root from R.layout.item_bank and delegate to bind, which resolves each id in
 * turn. bind builds the object only when no id is missing, so every field is non-null for the
 * object's life. Each id checked here is also checked, with the same view type, by
 * ItemEntrustOrderBinding.bind, so any root accepted there passes these lookups too.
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

public final class ItemBankBinding implements ViewBinding {
  /**
   * The view that bind searched, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider13;

  @NonNull
  public final TextView entrustAmount;

  @NonNull
  public final ImageView entrustCover;

  @NonNull
  public final TextView entrustName;

  @NonNull
  public final TextView entrustPayMethod;

  @NonNull
  public final TextView entrustPrice;

  @NonNull
  public final TextView entrustSubmitType;

  private ItemBankBinding(@NonNull LinearLayout rootView, @NonNull View divider13,
      @NonNull TextView entrustAmount, @NonNull ImageView entrustCover,
      @NonNull TextView entrustName, @NonNull TextView entrustPayMethod,
      @NonNull TextView entrustPrice, @NonNull TextView entrustSubmitType) {
    this.rootView = rootView;
    this.divider13 = divider13;
    this.entrustAmount = entrustAmount;
    this.entrustCover = entrustCover;
    this.entrustName = entrustName;
    this.entrustPayMethod = entrustPayMethod;
    this.entrustPrice = entrustPrice;
    this.entrustSubmitType = entrustSubmitType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root keeps no container-specific layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. Adding the root is done separately below, so one path serves
    // both attached and detached callers, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // Lookups stop at the first missing id, so a layout lacking both entrust_name and
    // entrust_price reports only entrust_name, the fourth id tried.
    missingId: {
      id = R.id.divider13;
      View divider13 = ViewBindings.findChildViewById(rootView, id);
      if (divider13 == null) {
        break missingId;
      }

      id = R.id.entrust_amount;
      TextView entrustAmount = ViewBindings.findChildViewById(rootView, id);
      if (entrustAmount == null) {
        break missingId;
      }

      id = R.id.entrust_cover;
      ImageView entrustCover = ViewBindings.findChildViewById(rootView, id);
      if (entrustCover == null) {
        break missingId;
      }

      id = R.id.entrust_name;
      TextView entrustName = ViewBindings.findChildViewById(rootView, id);
      if (entrustName == null) {
        break missingId;
      }

      id = R.id.entrust_pay_method;
      TextView entrustPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (entrustPayMethod == null) {
        break missingId;
      }

      id = R.id.entrust_price;
      TextView entrustPrice = ViewBindings.findChildViewById(rootView, id);
      if (entrustPrice == null) {
        break missingId;
      }

      id = R.id.entrust_submit_type;
      TextView entrustSubmitType = ViewBindings.findChildViewById(rootView, id);
      if (entrustSubmitType == null) {
        break missingId;
      }

      return new ItemBankBinding((LinearLayout) rootView, divider13, entrustAmount, entrustCover,
          entrustName, entrustPayMethod, entrustPrice, entrustSubmitType);
    }
    // getResourceName gives the full package:type/entry name of the first missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
