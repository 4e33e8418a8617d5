/*
 * Inflates or wraps the item_order_confirm layout and exposes its LinearLayout root, four
 * TextViews and one ImageView as final fields. Both inflate overloads lead into bind, which looks
 * up each child by id in a fixed order and builds the holder only once all five are found. The
 * private constructor is called only from bind, and callers read the public fields directly.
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

public final class ItemOrderConfirmBinding implements ViewBinding {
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
  public final ImageView productCover;

  private ItemOrderConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cartProductAmount, @NonNull TextView cartProductPrice,
      @NonNull TextView cartProductSecondTitle, @NonNull TextView cartProductTitle,
      @NonNull ImageView productCover) {
    this.rootView = rootView;
    this.cartProductAmount = cartProductAmount;
    this.cartProductPrice = cartProductPrice;
    this.cartProductSecondTitle = cartProductSecondTitle;
    this.cartProductTitle = cartProductTitle;
    this.productCover = productCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the XML layout params of the root are not applied and the
    // view is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent, which bind needs; a given parent still supplies layout params, and the optional
    // attach is done by hand on the next lines.
    View root = inflater.inflate(R.layout.item_order_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderConfirmBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first view that is missing.
    int id;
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

      id = R.id.product_cover;
      ImageView productCover = ViewBindings.findChildViewById(rootView, id);
      if (productCover == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemOrderConfirmBinding((LinearLayout) rootView, cartProductAmount,
          cartProductPrice, cartProductSecondTitle, cartProductTitle, productCover);
    }
    // id still holds the lookup that failed: if cart_product_price is missing, the message ends
    // with the resource name for id/cart_product_price, and the last three lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
