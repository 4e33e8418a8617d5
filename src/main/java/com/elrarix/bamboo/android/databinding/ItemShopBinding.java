/*
 * Binds the item_shop layout, a LinearLayout root with ten required descendants: two nested
 * LinearLayouts, one ImageView and seven TextViews. Both inflate overloads create the view tree
 * unattached and hand it to bind, which resolves the children in field order and builds the holder
 * only when every lookup succeeds. Its public final fields are how callers reach the views, and
 * getRoot returns the same root that bind received.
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

public final class ItemShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productBamboo;

  /**
   * productBambooWrap and productSeedWrap are LinearLayouts, so a visibility change on either
   * applies to its whole subtree.
   */
  @NonNull
  public final LinearLayout productBambooWrap;

  @NonNull
  public final ImageView productDetailCover;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productSecondSold;

  @NonNull
  public final TextView productSecondTitle;

  @NonNull
  public final TextView productSeed;

  @NonNull
  public final LinearLayout productSeedWrap;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, and only after every argument has been found, so no view field is ever
   * null.
   */
  private ItemShopBinding(@NonNull LinearLayout rootView, @NonNull TextView productBamboo,
      @NonNull LinearLayout productBambooWrap, @NonNull ImageView productDetailCover,
      @NonNull TextView productPrice, @NonNull TextView productSecondSold,
      @NonNull TextView productSecondTitle, @NonNull TextView productSeed,
      @NonNull LinearLayout productSeedWrap, @NonNull TextView productTitle,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.productBamboo = productBamboo;
    this.productBambooWrap = productBambooWrap;
    this.productDetailCover = productDetailCover;
    this.productPrice = productPrice;
    this.productSecondSold = productSecondSold;
    this.productSecondTitle = productSecondTitle;
    this.productSeed = productSeed;
    this.productSeedWrap = productSeedWrap;
    this.productTitle = productTitle;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout params are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; attaching happens on the next
    // lines if requested.
    View root = inflater.inflate(R.layout.item_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and id is set before each one so that after a
      // break it names exactly the child that failed.
      id = R.id.product_bamboo;
      TextView productBamboo = ViewBindings.findChildViewById(rootView, id);
      if (productBamboo == null) {
        break missingId;
      }

      id = R.id.product_bamboo_wrap;
      LinearLayout productBambooWrap = ViewBindings.findChildViewById(rootView, id);
      if (productBambooWrap == null) {
        break missingId;
      }

      id = R.id.product_detail_cover;
      ImageView productDetailCover = ViewBindings.findChildViewById(rootView, id);
      if (productDetailCover == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_second_sold;
      TextView productSecondSold = ViewBindings.findChildViewById(rootView, id);
      if (productSecondSold == null) {
        break missingId;
      }

      id = R.id.product_second_title;
      TextView productSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (productSecondTitle == null) {
        break missingId;
      }

      id = R.id.product_seed;
      TextView productSeed = ViewBindings.findChildViewById(rootView, id);
      if (productSeed == null) {
        break missingId;
      }

      id = R.id.product_seed_wrap;
      LinearLayout productSeedWrap = ViewBindings.findChildViewById(rootView, id);
      if (productSeedWrap == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the cast requires the layout root to
      // be a LinearLayout.
      return new ItemShopBinding((LinearLayout) rootView, productBamboo, productBambooWrap,
          productDetailCover, productPrice, productSecondSold, productSecondTitle, productSeed,
          productSeedWrap, productTitle, textView);
    }
    // Example: if product_bamboo and product_bamboo_wrap are found but product_detail_cover is
    // not, the block breaks with id set to R.id.product_detail_cover, the remaining seven lookups
    // are skipped, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
