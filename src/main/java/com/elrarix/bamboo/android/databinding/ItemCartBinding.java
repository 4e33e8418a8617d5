/*
 * Exposes the six required children of the item_cart layout, five TextViews and one ImageView, as
 * final fields over a LinearLayout root. Construction runs through inflate, then bind, then the
 * private constructor; a caller that already has the view calls bind alone. bind searches under
 * the given root and throws before building anything if a child id is absent. The order_price id
 * checked here is also one that ItemOrderBinding.bind requires as a TextView.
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

public final class ItemCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cartProductAmount;

  @NonNull
  public final TextView cartProductPrice;

  @NonNull
  public final TextView cartProductSecondTitle;

  @NonNull
  public final TextView cartProductTitle;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final ImageView productCover;

  /**
   * Takes views that bind has already checked; no lookup or null check happens here, which is why
   * only bind calls it.
   */
  private ItemCartBinding(@NonNull LinearLayout rootView, @NonNull TextView cartProductAmount,
      @NonNull TextView cartProductPrice, @NonNull TextView cartProductSecondTitle,
      @NonNull TextView cartProductTitle, @NonNull TextView orderPrice,
      @NonNull ImageView productCover) {
    this.rootView = rootView;
    this.cartProductAmount = cartProductAmount;
    this.cartProductPrice = cartProductPrice;
    this.cartProductSecondTitle = cartProductSecondTitle;
    this.cartProductTitle = cartProductTitle;
    this.orderPrice = orderPrice;
    this.productCover = productCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: there is no parent for layout params and nothing is attached,
    // so the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned here is the layout's root, which bind later casts to LinearLayout. A
    // layout whose root is another type still inflates but then fails in bind.
    View root = inflater.inflate(R.layout.item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // This layout checks no divider, so cart_product_amount is the first id tried and is the one
    // reported when the given root has none of these children.
    missingId: {
      id = R.id.cart_product_amount;
      TextView cartProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (cartProductAmount == null) {
        break missingId;
      }

      id = R.id.cart_product_price;
      TextView cartProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (cartProductPrice == null) {
        break missingId;
      }

      id = R.id.cart_product_second_title;
      TextView cartProductSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartProductSecondTitle == null) {
        break missingId;
      }

      id = R.id.cart_product_title;
      TextView cartProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartProductTitle == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.product_cover;
      ImageView productCover = ViewBindings.findChildViewById(rootView, id);
      if (productCover == null) {
        break missingId;
      }

      return new ItemCartBinding((LinearLayout) rootView, cartProductAmount, cartProductPrice,
          cartProductSecondTitle, cartProductTitle, orderPrice, productCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
