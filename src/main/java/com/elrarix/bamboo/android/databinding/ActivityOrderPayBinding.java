/*
 * Takes one inflated view tree and returns an object whose public final fields hold its child
 * views, each looked up once by id, with the root returned from getRoot as a ConstraintLayout.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor, so
 * every instance has all fields set to non-null views. bind checks the ids in field order and
 * stops at the first absent one, throwing a NullPointerException that names it. A root that is not
 * a ConstraintLayout fails the cast in bind with ClassCastException. Each call to inflate or bind
 * produces a new object, and no state is shared between instances.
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

public final class ActivityOrderPayBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to ConstraintLayout; it stays private and is
   * reached only through getRoot, which returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id; typed fields such as
   * navItemBack instead fail with ClassCastException when the view found under their id has
   * another class.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider21;

  @NonNull
  public final ImageButton navItemBack;

  @NonNull
  public final TextView offlinePayAccount;

  @NonNull
  public final TextView offlinePayBank;

  @NonNull
  public final TextView offlinePayCardno;

  @NonNull
  public final Button offlinePaySubmit;

  @NonNull
  public final LinearLayout orderAction;

  @NonNull
  public final TextView orderAlipayPrice;

  @NonNull
  public final LinearLayout orderAlipayPriceWrap;

  @NonNull
  public final TextView orderBambooPrice;

  @NonNull
  public final LinearLayout orderBambooPriceWrap;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final Button orderPauSubmit;

  @NonNull
  public final LinearLayout orderPayOffline;

  @NonNull
  public final TextView orderSeedPrice;

  @NonNull
  public final LinearLayout orderSeedPriceWrap;

  @NonNull
  public final TextView orderTotalPay;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  /**
   * Private and called only from bind, which passes views it has already checked for null, so the
   * arguments are stored without further checks.
   */
  private ActivityOrderPayBinding(@NonNull ConstraintLayout rootView, @NonNull View divider2,
      @NonNull View divider21, @NonNull ImageButton navItemBack,
      @NonNull TextView offlinePayAccount, @NonNull TextView offlinePayBank,
      @NonNull TextView offlinePayCardno, @NonNull Button offlinePaySubmit,
      @NonNull LinearLayout orderAction, @NonNull TextView orderAlipayPrice,
      @NonNull LinearLayout orderAlipayPriceWrap, @NonNull TextView orderBambooPrice,
      @NonNull LinearLayout orderBambooPriceWrap, @NonNull TextView orderId,
      @NonNull Button orderPauSubmit, @NonNull LinearLayout orderPayOffline,
      @NonNull TextView orderSeedPrice, @NonNull LinearLayout orderSeedPriceWrap,
      @NonNull TextView orderTotalPay, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.divider2 = divider2;
    this.divider21 = divider21;
    this.navItemBack = navItemBack;
    this.offlinePayAccount = offlinePayAccount;
    this.offlinePayBank = offlinePayBank;
    this.offlinePayCardno = offlinePayCardno;
    this.offlinePaySubmit = offlinePaySubmit;
    this.orderAction = orderAction;
    this.orderAlipayPrice = orderAlipayPrice;
    this.orderAlipayPriceWrap = orderAlipayPriceWrap;
    this.orderBambooPrice = orderBambooPrice;
    this.orderBambooPriceWrap = orderBambooPriceWrap;
    this.orderId = orderId;
    this.orderPauSubmit = orderPauSubmit;
    this.orderPayOffline = orderPayOffline;
    this.orderSeedPrice = orderSeedPrice;
    this.orderSeedPriceWrap = orderSeedPriceWrap;
    this.orderTotalPay = orderTotalPay;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use ConstraintLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the root's layout params from
   * the layout file are not resolved against a parent, and the returned tree is attached to
   * nothing.
   */
  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root to parent afterwards. If the
   * inflater attached the root itself, it would return parent, and bind would then search the
   * wrong tree. parent, when given, still supplies layout params for the root. attachToParent true
   * with a null parent reaches parent.addView and throws NullPointerException, so a parent is
   * required in that case.
   */
  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPayBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed; the code after the block turns that id into the error message.
    int id;
    // Every lookup below assigns id first and breaks out of this block on null, so the return
    // inside the block is reached only when every view was found; views after the first missing
    // one are never looked up.
    missingId: {
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider21;
      View divider21 = ViewBindings.findChildViewById(rootView, id);
      if (divider21 == null) {
        break missingId;
      }

      id = R.id.nav_item_back;
      ImageButton navItemBack = ViewBindings.findChildViewById(rootView, id);
      if (navItemBack == null) {
        break missingId;
      }

      id = R.id.offline_pay_account;
      TextView offlinePayAccount = ViewBindings.findChildViewById(rootView, id);
      if (offlinePayAccount == null) {
        break missingId;
      }

      id = R.id.offline_pay_bank;
      TextView offlinePayBank = ViewBindings.findChildViewById(rootView, id);
      if (offlinePayBank == null) {
        break missingId;
      }

      id = R.id.offline_pay_cardno;
      TextView offlinePayCardno = ViewBindings.findChildViewById(rootView, id);
      if (offlinePayCardno == null) {
        break missingId;
      }

      id = R.id.offline_pay_submit;
      Button offlinePaySubmit = ViewBindings.findChildViewById(rootView, id);
      if (offlinePaySubmit == null) {
        break missingId;
      }

      id = R.id.order_action;
      LinearLayout orderAction = ViewBindings.findChildViewById(rootView, id);
      if (orderAction == null) {
        break missingId;
      }

      id = R.id.order_alipay_price;
      TextView orderAlipayPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderAlipayPrice == null) {
        break missingId;
      }

      id = R.id.order_alipay_price_wrap;
      LinearLayout orderAlipayPriceWrap = ViewBindings.findChildViewById(rootView, id);
      if (orderAlipayPriceWrap == null) {
        break missingId;
      }

      id = R.id.order_bamboo_price;
      TextView orderBambooPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderBambooPrice == null) {
        break missingId;
      }

      id = R.id.order_bamboo_price_wrap;
      LinearLayout orderBambooPriceWrap = ViewBindings.findChildViewById(rootView, id);
      if (orderBambooPriceWrap == null) {
        break missingId;
      }

      // For example, if the tree lacks order_id, the lookups from divider2 through
      // order_bamboo_price_wrap succeed, id holds R.id.order_id at this break, and the thrown
      // message ends with that id's resource name.
      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_pau_submit;
      Button orderPauSubmit = ViewBindings.findChildViewById(rootView, id);
      if (orderPauSubmit == null) {
        break missingId;
      }

      id = R.id.order_pay_offline;
      LinearLayout orderPayOffline = ViewBindings.findChildViewById(rootView, id);
      if (orderPayOffline == null) {
        break missingId;
      }

      id = R.id.order_seed_price;
      TextView orderSeedPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderSeedPrice == null) {
        break missingId;
      }

      id = R.id.order_seed_price_wrap;
      LinearLayout orderSeedPriceWrap = ViewBindings.findChildViewById(rootView, id);
      if (orderSeedPriceWrap == null) {
        break missingId;
      }

      id = R.id.order_total_pay;
      TextView orderTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (orderTotalPay == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      // The cast runs only after all child lookups have passed; a root of any other class throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityOrderPayBinding((ConstraintLayout) rootView, divider2, divider21,
          navItemBack, offlinePayAccount, offlinePayBank, offlinePayCardno, offlinePaySubmit,
          orderAction, orderAlipayPrice, orderAlipayPriceWrap, orderBambooPrice,
          orderBambooPriceWrap, orderId, orderPauSubmit, orderPayOffline, orderSeedPrice,
          orderSeedPriceWrap, orderTotalPay, textView15, textView16, textView17, textView18,
          textView19);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a binding
    // with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
