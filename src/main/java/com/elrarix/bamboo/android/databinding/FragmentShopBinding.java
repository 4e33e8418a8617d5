/*
 * Binds the three child views of the fragment_shop layout, a Banner, a FloatingActionButton and a
 * RecyclerView, to public fields under a ConstraintLayout root. Both inflate methods end in bind,
 * which looks the views up in that order. bind throws naming the first absent id and otherwise
 * builds the binding, so every field of an instance is non-null.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elrarix.bamboo.android.R;
import com.youth.banner.Banner;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner shopBanner;

  @NonNull
  public final FloatingActionButton shopGotoCart;

  @NonNull
  public final RecyclerView shopProductList;

  private FragmentShopBinding(@NonNull ConstraintLayout rootView, @NonNull Banner shopBanner,
      @NonNull FloatingActionButton shopGotoCart, @NonNull RecyclerView shopProductList) {
    this.rootView = rootView;
    this.shopBanner = shopBanner;
    this.shopGotoCart = shopGotoCart;
    this.shopProductList = shopProductList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself while still taking layout params from
    // parent; attaching happens only through addView when asked for.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.shop_banner;
      Banner shopBanner = ViewBindings.findChildViewById(rootView, id);
      if (shopBanner == null) {
        break missingId;
      }

      id = R.id.shop_goto_cart;
      FloatingActionButton shopGotoCart = ViewBindings.findChildViewById(rootView, id);
      if (shopGotoCart == null) {
        break missingId;
      }

      id = R.id.shop_product_list;
      RecyclerView shopProductList = ViewBindings.findChildViewById(rootView, id);
      if (shopProductList == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here, after all three lookups pass.
      return new FragmentShopBinding((ConstraintLayout) rootView, shopBanner, shopGotoCart,
          shopProductList);
    }
    // Reached only through a break, so id is the first of shop_banner, shop_goto_cart and
    // shop_product_list that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
