/*
 * Gives typed access to the nine required children of the item_entrust_order layout, under a
 * LinearLayout root. It checks the same seven ids as ItemBankBinding plus entrust_pay_status and
 * entrust_revoke, so a root that passes this bind also passes ItemBankBinding.bind. The inflate
 * overloads create the tree and always finish in bind, and bind is also the entry point for a view
 * inflated elsewhere. Either a fully populated instance comes back or a NullPointerException names
 * the first absent child.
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

public final class ItemEntrustOrderBinding implements ViewBinding {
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
  public final TextView entrustPayStatus;

  @NonNull
  public final TextView entrustPrice;

  @NonNull
  public final TextView entrustRevoke;

  @NonNull
  public final TextView entrustSubmitType;

  /**
   * Only bind calls this, after each of the nine views was found, so the fields it sets are never
   * null.
   */
  private ItemEntrustOrderBinding(@NonNull LinearLayout rootView, @NonNull View divider13,
      @NonNull TextView entrustAmount, @NonNull ImageView entrustCover,
      @NonNull TextView entrustName, @NonNull TextView entrustPayMethod,
      @NonNull TextView entrustPayStatus, @NonNull TextView entrustPrice,
      @NonNull TextView entrustRevoke, @NonNull TextView entrustSubmitType) {
    this.rootView = rootView;
    this.divider13 = divider13;
    this.entrustAmount = entrustAmount;
    this.entrustCover = entrustCover;
    this.entrustName = entrustName;
    this.entrustPayMethod = entrustPayMethod;
    this.entrustPayStatus = entrustPayStatus;
    this.entrustPrice = entrustPrice;
    this.entrustRevoke = entrustRevoke;
    this.entrustSubmitType = entrustSubmitType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEntrustOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, which leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEntrustOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root layout params for that parent
    // without adding it, so the attachToParent check below decides the add. When that flag is
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_entrust_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEntrustOrderBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // Each step overwrites id before its lookup, so after a break id is the failing one. For
    // example, with entrust_pay_status missing, five views have already been found, the block
    // exits at the sixth lookup, and the message names entrust_pay_status.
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

      id = R.id.entrust_pay_status;
      TextView entrustPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (entrustPayStatus == null) {
        break missingId;
      }

      id = R.id.entrust_price;
      TextView entrustPrice = ViewBindings.findChildViewById(rootView, id);
      if (entrustPrice == null) {
        break missingId;
      }

      id = R.id.entrust_revoke;
      TextView entrustRevoke = ViewBindings.findChildViewById(rootView, id);
      if (entrustRevoke == null) {
        break missingId;
      }

      id = R.id.entrust_submit_type;
      TextView entrustSubmitType = ViewBindings.findChildViewById(rootView, id);
      if (entrustSubmitType == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type.
      return new ItemEntrustOrderBinding((LinearLayout) rootView, divider13, entrustAmount,
          entrustCover, entrustName, entrustPayMethod, entrustPayStatus, entrustPrice,
          entrustRevoke, entrustSubmitType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
