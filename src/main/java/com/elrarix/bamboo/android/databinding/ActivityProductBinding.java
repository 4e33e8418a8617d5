/*
 * Maps one inflated layout to typed fields, so code that fills or wires the screen reads fields
 * such as productBuy or shopBanner instead of calling findViewById each time. inflate builds the
 * tree and passes its root to bind, and bind can also be called directly on a tree built
 * elsewhere. bind looks up every id in field order, stops at the first absent one and throws
 * NullPointerException naming it, and otherwise passes all views to the private constructor. The
 * root must be a ConstraintLayout, which getRoot returns as that type.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;
import com.youth.banner.Banner;

public final class ActivityProductBinding implements ViewBinding {
  /**
   * Holds the exact view handed to bind, cast to ConstraintLayout; nothing else in the class reads
   * it except getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cartAmount;

  /**
   * The divider fields are plain View, so bind accepts a view of any class under these ids and
   * only requires that each one exists.
   */
  @NonNull
  public final View divider20;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider8;

  @NonNull
  public final ImageButton navItemBack;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final Button productAddCart;

  @NonNull
  public final TextView productBamboo;

  @NonNull
  public final LinearLayout productBambooWrap;

  @NonNull
  public final Button productBuy;

  @NonNull
  public final TextView productDetail;

  @NonNull
  public final LinearLayout productDetailCoverWrap;

  @NonNull
  public final TextView productDetailPrice;

  @NonNull
  public final TextView productDetailSales;

  @NonNull
  public final TextView productDetailSecondtitle;

  @NonNull
  public final TextView productDetailTitle;

  @NonNull
  public final LinearLayout productDetailTool;

  @NonNull
  public final LinearLayout productGoCart;

  @NonNull
  public final TextView productSeed;

  @NonNull
  public final LinearLayout productSeedWrap;

  /**
   * Typed as the Banner class from com.youth.banner, so the view under shop_banner must be that
   * class; any other class fails with ClassCastException inside bind rather than being reported as
   * missing.
   */
  @NonNull
  public final Banner shopBanner;

  @NonNull
  public final LinearLayout shopBannerWrap;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so instances come only from bind, and each argument there has already passed its null
   * check; the constructor itself stores them without checks.
   */
  private ActivityProductBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cartAmount,
      @NonNull View divider20, @NonNull View divider4, @NonNull View divider5,
      @NonNull View divider6, @NonNull View divider8, @NonNull ImageButton navItemBack,
      @NonNull TextView navTitle, @NonNull Button productAddCart, @NonNull TextView productBamboo,
      @NonNull LinearLayout productBambooWrap, @NonNull Button productBuy,
      @NonNull TextView productDetail, @NonNull LinearLayout productDetailCoverWrap,
      @NonNull TextView productDetailPrice, @NonNull TextView productDetailSales,
      @NonNull TextView productDetailSecondtitle, @NonNull TextView productDetailTitle,
      @NonNull LinearLayout productDetailTool, @NonNull LinearLayout productGoCart,
      @NonNull TextView productSeed, @NonNull LinearLayout productSeedWrap,
      @NonNull Banner shopBanner, @NonNull LinearLayout shopBannerWrap,
      @NonNull TextView textView14, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.cartAmount = cartAmount;
    this.divider20 = divider20;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider8 = divider8;
    this.navItemBack = navItemBack;
    this.navTitle = navTitle;
    this.productAddCart = productAddCart;
    this.productBamboo = productBamboo;
    this.productBambooWrap = productBambooWrap;
    this.productBuy = productBuy;
    this.productDetail = productDetail;
    this.productDetailCoverWrap = productDetailCoverWrap;
    this.productDetailPrice = productDetailPrice;
    this.productDetailSales = productDetailSales;
    this.productDetailSecondtitle = productDetailSecondtitle;
    this.productDetailTitle = productDetailTitle;
    this.productDetailTool = productDetailTool;
    this.productGoCart = productGoCart;
    this.productSeed = productSeed;
    this.productSeedWrap = productSeedWrap;
    this.shopBanner = shopBanner;
    this.shopBannerWrap = shopBannerWrap;
    this.textView14 = textView14;
    this.textView3 = textView3;
  }

  /**
   * Returns the same object given to bind, typed as ConstraintLayout instead of View, so callers
   * can use it without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attach false, so the root's layout params from the layout
   * file are not resolved against any parent and the result is not attached anywhere.
   */
  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, because attaching would make it return parent, and bind
   * would then search parent instead of the layout root. parent still supplies layout params when
   * non-null. attachToParent true with a null parent throws NullPointerException at
   * parent.addView.
   */
  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after any break, it holds the id whose lookup just
    // returned null.
    int id;
    // Each step sets id, looks the view up and breaks on null, in field order. For example, if
    // product_buy is absent, cart_amount through product_bamboo_wrap are found, the break leaves
    // id as R.id.product_buy, and the lookups after it are skipped.
    missingId: {
      id = R.id.cart_amount;
      TextView cartAmount = ViewBindings.findChildViewById(rootView, id);
      if (cartAmount == null) {
        break missingId;
      }

      id = R.id.divider20;
      View divider20 = ViewBindings.findChildViewById(rootView, id);
      if (divider20 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.nav_item_back;
      ImageButton navItemBack = ViewBindings.findChildViewById(rootView, id);
      if (navItemBack == null) {
        break missingId;
      }

      id = R.id.nav_title;
      TextView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.product_add_cart;
      Button productAddCart = ViewBindings.findChildViewById(rootView, id);
      if (productAddCart == null) {
        break missingId;
      }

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

      id = R.id.product_buy;
      Button productBuy = ViewBindings.findChildViewById(rootView, id);
      if (productBuy == null) {
        break missingId;
      }

      id = R.id.product_detail;
      TextView productDetail = ViewBindings.findChildViewById(rootView, id);
      if (productDetail == null) {
        break missingId;
      }

      id = R.id.product_detail_cover_wrap;
      LinearLayout productDetailCoverWrap = ViewBindings.findChildViewById(rootView, id);
      if (productDetailCoverWrap == null) {
        break missingId;
      }

      id = R.id.product_detail_price;
      TextView productDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (productDetailPrice == null) {
        break missingId;
      }

      id = R.id.product_detail_sales;
      TextView productDetailSales = ViewBindings.findChildViewById(rootView, id);
      if (productDetailSales == null) {
        break missingId;
      }

      id = R.id.product_detail_secondtitle;
      TextView productDetailSecondtitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailSecondtitle == null) {
        break missingId;
      }

      id = R.id.product_detail_title;
      TextView productDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (productDetailTitle == null) {
        break missingId;
      }

      id = R.id.product_detail_tool;
      LinearLayout productDetailTool = ViewBindings.findChildViewById(rootView, id);
      if (productDetailTool == null) {
        break missingId;
      }

      id = R.id.product_go_cart;
      LinearLayout productGoCart = ViewBindings.findChildViewById(rootView, id);
      if (productGoCart == null) {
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

      id = R.id.shop_banner;
      // The generic lookup result is cast to Banner at this assignment; null passes the cast and
      // is then caught by the check below.
      Banner shopBanner = ViewBindings.findChildViewById(rootView, id);
      if (shopBanner == null) {
        break missingId;
      }

      id = R.id.shop_banner_wrap;
      LinearLayout shopBannerWrap = ViewBindings.findChildViewById(rootView, id);
      if (shopBannerWrap == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the root is cast to ConstraintLayout here, so a
      // root of another class throws ClassCastException even though all children were found.
      return new ActivityProductBinding((ConstraintLayout) rootView, cartAmount, divider20,
          divider4, divider5, divider6, divider8, navItemBack, navTitle, productAddCart,
          productBamboo, productBambooWrap, productBuy, productDetail, productDetailCoverWrap,
          productDetailPrice, productDetailSales, productDetailSecondtitle, productDetailTitle,
          productDetailTool, productGoCart, productSeed, productSeedWrap, shopBanner, shopBannerWrap,
          textView14, textView3);
    }
    // Converts the failed id into its package:type/entry resource name so the exception message
    // identifies the absent view, and no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
