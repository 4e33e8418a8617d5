/*
 * Provides typed access to the eleven required children of the item_order layout under a
 * LinearLayout root; these include a nested LinearLayout and a RecyclerView. inflate builds the
 * tree and passes it to bind, and bind can also be called on a view inflated elsewhere. Either
 * way, an instance exists only after every lookup succeeds. order_price is checked here as a
 * TextView, as it is in ItemCartBinding.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider11;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView orderGotoPay;

  @NonNull
  public final TextView orderGotoRecive;

  @NonNull
  public final TextView orderOrderid;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderReciveTime;

  @NonNull
  public final TextView orderTimeTransfer;

  /**
   * Typed as LinearLayout, so the view under product_action must be a LinearLayout, or its
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout productAction;

  /**
   * Held as a RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView productList;

  /**
   * Receives eleven views that bind has already checked for null; it performs no checks itself.
   */
  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull View divider10,
      @NonNull View divider11, @NonNull TextView orderAmount, @NonNull TextView orderGotoPay,
      @NonNull TextView orderGotoRecive, @NonNull TextView orderOrderid,
      @NonNull TextView orderPrice, @NonNull TextView orderReciveTime,
      @NonNull TextView orderTimeTransfer, @NonNull LinearLayout productAction,
      @NonNull RecyclerView productList) {
    this.rootView = rootView;
    this.divider10 = divider10;
    this.divider11 = divider11;
    this.orderAmount = orderAmount;
    this.orderGotoPay = orderGotoPay;
    this.orderGotoRecive = orderGotoRecive;
    this.orderOrderid = orderOrderid;
    this.orderPrice = orderPrice;
    this.orderReciveTime = orderReciveTime;
    this.orderTimeTransfer = orderTimeTransfer;
    this.productAction = productAction;
    this.productList = productList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false, so the parent only shapes the root's layout params. The explicit addView
    // below runs only when attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // Eleven ordered lookups run, and the first null ends the block. For instance, a root with
    // every view except product_list fails only at the last step, after ten views were found, and
    // the message names product_list.
    missingId: {
      id = R.id.divider10;
      View divider10 = ViewBindings.findChildViewById(rootView, id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.divider11;
      View divider11 = ViewBindings.findChildViewById(rootView, id);
      if (divider11 == null) {
        break missingId;
      }

      id = R.id.order_amount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.order_goto_pay;
      TextView orderGotoPay = ViewBindings.findChildViewById(rootView, id);
      if (orderGotoPay == null) {
        break missingId;
      }

      id = R.id.order_goto_recive;
      TextView orderGotoRecive = ViewBindings.findChildViewById(rootView, id);
      if (orderGotoRecive == null) {
        break missingId;
      }

      id = R.id.order_orderid;
      TextView orderOrderid = ViewBindings.findChildViewById(rootView, id);
      if (orderOrderid == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_recive_time;
      TextView orderReciveTime = ViewBindings.findChildViewById(rootView, id);
      if (orderReciveTime == null) {
        break missingId;
      }

      id = R.id.order_time_transfer;
      TextView orderTimeTransfer = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeTransfer == null) {
        break missingId;
      }

      id = R.id.product_action;
      LinearLayout productAction = ViewBindings.findChildViewById(rootView, id);
      if (productAction == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      // Only here is the root cast to LinearLayout, after all eleven children are known to exist.
      return new ItemOrderBinding((LinearLayout) rootView, divider10, divider11, orderAmount,
          orderGotoPay, orderGotoRecive, orderOrderid, orderPrice, orderReciveTime, orderTimeTransfer,
          productAction, productList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
