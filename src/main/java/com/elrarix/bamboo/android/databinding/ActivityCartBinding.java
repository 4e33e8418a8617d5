/*
 * Gives typed access to the views of the activity_cart layout: the cart list, the empty-state
 * text, the totals, the submit row and the back button. Both inflate overloads lead into bind.
 * bind looks up each required id in a fixed order and either builds the binding or throws on the
 * first id it cannot find. A binding never changes after construction, and getRoot returns the
 * ConstraintLayout under which every public field was found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class ActivityCartBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the view under which bind searched for every other field;
   * outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView cartList;

  @NonNull
  public final TextView cartNoData;

  @NonNull
  public final TextView cartStaticAmount;

  @NonNull
  public final TextView cartStaticTotal;

  @NonNull
  public final LinearLayout cartSubmit;

  @NonNull
  public final Button cartSubmitAction;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider9;

  @NonNull
  public final ImageButton navItemBack;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView20;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityCartBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView cartList,
      @NonNull TextView cartNoData, @NonNull TextView cartStaticAmount,
      @NonNull TextView cartStaticTotal, @NonNull LinearLayout cartSubmit,
      @NonNull Button cartSubmitAction, @NonNull View divider2, @NonNull View divider7,
      @NonNull View divider9, @NonNull ImageButton navItemBack, @NonNull TextView textView2,
      @NonNull TextView textView20) {
    this.rootView = rootView;
    this.cartList = cartList;
    this.cartNoData = cartNoData;
    this.cartStaticAmount = cartStaticAmount;
    this.cartStaticTotal = cartStaticTotal;
    this.cartSubmit = cartSubmit;
    this.cartSubmitAction = cartSubmitAction;
    this.divider2 = divider2;
    this.divider7 = divider7;
    this.divider9 = divider9;
    this.navItemBack = navItemBack;
    this.textView2 = textView2;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent. The layout_* attributes of the root are then not turned into layout
    // params, and the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off so the call returns the layout root itself, not the
    // parent. A non-null parent only supplies layout params here, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming exactly the view
    // that failed. For example, if cart_list is found but cart_no_data is not, id holds
    // R.id.cart_no_data and the remaining ten lookups never run.
    missingId: {
      id = R.id.cart_list;
      RecyclerView cartList = ViewBindings.findChildViewById(rootView, id);
      if (cartList == null) {
        break missingId;
      }

      id = R.id.cart_no_data;
      TextView cartNoData = ViewBindings.findChildViewById(rootView, id);
      if (cartNoData == null) {
        break missingId;
      }

      id = R.id.cart_static_amount;
      TextView cartStaticAmount = ViewBindings.findChildViewById(rootView, id);
      if (cartStaticAmount == null) {
        break missingId;
      }

      id = R.id.cart_static_total;
      TextView cartStaticTotal = ViewBindings.findChildViewById(rootView, id);
      if (cartStaticTotal == null) {
        break missingId;
      }

      id = R.id.cart_submit;
      LinearLayout cartSubmit = ViewBindings.findChildViewById(rootView, id);
      if (cartSubmit == null) {
        break missingId;
      }

      id = R.id.cart_submit_action;
      Button cartSubmitAction = ViewBindings.findChildViewById(rootView, id);
      if (cartSubmitAction == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.divider9;
      View divider9 = ViewBindings.findChildViewById(rootView, id);
      if (divider9 == null) {
        break missingId;
      }

      id = R.id.nav_item_back;
      ImageButton navItemBack = ViewBindings.findChildViewById(rootView, id);
      if (navItemBack == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityCartBinding((ConstraintLayout) rootView, cartList, cartNoData,
          cartStaticAmount, cartStaticTotal, cartSubmit, cartSubmitAction, divider2, divider7,
          divider9, navItemBack, textView2, textView20);
    }
    // Turns the numeric id into its full resource name, such as
    // com.elrarix.bamboo.android:id/cart_submit_action, so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
