/*
 * Gives typed access to the twenty views of the activity_entrust_detail layout, so callers reach
 * each widget through a field rather than repeated ID lookups. Both inflate overloads build the
 * tree from that layout and pass its root to bind, which also works on a tree inflated elsewhere.
 * bind resolves every ID in a fixed order and builds the object only after all twenty are found.
 * The first absent ID ends the search and surfaces as a NullPointerException naming it. All fields
 * are final and set once in the private constructor, so a binding always matches the tree it was
 * built from.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class ActivityEntrustDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three dividers are typed as plain View because bind looks them up with no narrower type,
   * so only View methods are available on them.
   */
  @NonNull
  public final View divider16;

  @NonNull
  public final View divider17;

  @NonNull
  public final View divider18;

  @NonNull
  public final TextView entrustDetailAmount;

  /**
   * The only Button in this layout; bind attaches no listeners, so any click handling must be set
   * by the caller after binding.
   */
  @NonNull
  public final Button entrustDetailApply;

  @NonNull
  public final TextView entrustDetailKind1;

  @NonNull
  public final TextView entrustDetailKind2;

  @NonNull
  public final TextView entrustDetailKind3;

  @NonNull
  public final TextView entrustDetailNotice;

  @NonNull
  public final TextView entrustDetailPrice;

  @NonNull
  public final TextView entrustDetailTitle;

  @NonNull
  public final TextView entrustDetailTotal;

  @NonNull
  public final TextView entrustDetailTotalPay;

  @NonNull
  public final TextView entrustDetailTotalPayTitle;

  @NonNull
  public final TextView entrustDetailUserNickname;

  @NonNull
  public final TextView entrustDetailWarning;

  /**
   * The same nav_item_back ID is also resolved by the list, submit, forest and preview bindings,
   * each within its own tree, so every inflated layout has its own back button.
   */
  @NonNull
  public final ImageButton navItemBack;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Private, so instances come only from bind, which calls this only after checking that every
   * argument is non-null.
   */
  private ActivityEntrustDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View divider16,
      @NonNull View divider17, @NonNull View divider18, @NonNull TextView entrustDetailAmount,
      @NonNull Button entrustDetailApply, @NonNull TextView entrustDetailKind1,
      @NonNull TextView entrustDetailKind2, @NonNull TextView entrustDetailKind3,
      @NonNull TextView entrustDetailNotice, @NonNull TextView entrustDetailPrice,
      @NonNull TextView entrustDetailTitle, @NonNull TextView entrustDetailTotal,
      @NonNull TextView entrustDetailTotalPay, @NonNull TextView entrustDetailTotalPayTitle,
      @NonNull TextView entrustDetailUserNickname, @NonNull TextView entrustDetailWarning,
      @NonNull ImageButton navItemBack, @NonNull TextView textView22, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.divider16 = divider16;
    this.divider17 = divider17;
    this.divider18 = divider18;
    this.entrustDetailAmount = entrustDetailAmount;
    this.entrustDetailApply = entrustDetailApply;
    this.entrustDetailKind1 = entrustDetailKind1;
    this.entrustDetailKind2 = entrustDetailKind2;
    this.entrustDetailKind3 = entrustDetailKind3;
    this.entrustDetailNotice = entrustDetailNotice;
    this.entrustDetailPrice = entrustDetailPrice;
    this.entrustDetailTitle = entrustDetailTitle;
    this.entrustDetailTotal = entrustDetailTotal;
    this.entrustDetailTotalPay = entrustDetailTotalPay;
    this.entrustDetailTotalPayTitle = entrustDetailTotalPayTitle;
    this.entrustDetailUserNickname = entrustDetailUserNickname;
    this.entrustDetailWarning = entrustDetailWarning;
    this.navItemBack = navItemBack;
    this.textView22 = textView22;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  /**
   * Returns the exact ConstraintLayout that bind received, so adding it to a parent or changing it
   * affects the views held in the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and the layout_ attributes on its root element
   * get no parent to resolve against; the caller must add it to a hierarchy.
   */
  @NonNull
  public static ActivityEntrustDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only to build the root's layout params (attach is false),
   * and attaching is done separately through addView, so attachToParent true with a null parent
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityEntrustDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_entrust_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntrustDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the ID that failed, not the last
    // one in the list.
    int id;
    // Labeled block: any break skips the return and goes straight to the error path, which keeps
    // the twenty checks flat instead of nested.
    missingId: {
      id = R.id.divider16;
      // findChildViewById searches the tree below rootView; null means no view with this ID exists
      // there, and the search stops at the first such ID.
      View divider16 = ViewBindings.findChildViewById(rootView, id);
      if (divider16 == null) {
        break missingId;
      }

      id = R.id.divider17;
      View divider17 = ViewBindings.findChildViewById(rootView, id);
      if (divider17 == null) {
        break missingId;
      }

      id = R.id.divider18;
      View divider18 = ViewBindings.findChildViewById(rootView, id);
      if (divider18 == null) {
        break missingId;
      }

      id = R.id.entrust_detail_amount;
      // Storing the result in a TextView local casts it, so a view of another type under this ID
      // throws ClassCastException here instead of taking the missing-ID path.
      TextView entrustDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailAmount == null) {
        break missingId;
      }

      id = R.id.entrust_detail_apply;
      Button entrustDetailApply = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailApply == null) {
        break missingId;
      }

      id = R.id.entrust_detail_kind1;
      TextView entrustDetailKind1 = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailKind1 == null) {
        break missingId;
      }

      id = R.id.entrust_detail_kind2;
      TextView entrustDetailKind2 = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailKind2 == null) {
        break missingId;
      }

      id = R.id.entrust_detail_kind3;
      TextView entrustDetailKind3 = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailKind3 == null) {
        break missingId;
      }

      id = R.id.entrust_detail_notice;
      TextView entrustDetailNotice = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailNotice == null) {
        break missingId;
      }

      id = R.id.entrust_detail_price;
      TextView entrustDetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailPrice == null) {
        break missingId;
      }

      id = R.id.entrust_detail_title;
      TextView entrustDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailTitle == null) {
        break missingId;
      }

      id = R.id.entrust_detail_total;
      TextView entrustDetailTotal = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailTotal == null) {
        break missingId;
      }

      id = R.id.entrust_detail_total_pay;
      TextView entrustDetailTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailTotalPay == null) {
        break missingId;
      }

      id = R.id.entrust_detail_total_pay_title;
      TextView entrustDetailTotalPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailTotalPayTitle == null) {
        break missingId;
      }

      id = R.id.entrust_detail_user_nickname;
      TextView entrustDetailUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailUserNickname == null) {
        break missingId;
      }

      id = R.id.entrust_detail_warning;
      TextView entrustDetailWarning = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailWarning == null) {
        break missingId;
      }

      id = R.id.nav_item_back;
      ImageButton navItemBack = ViewBindings.findChildViewById(rootView, id);
      if (navItemBack == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view; if the root is not a
      // ConstraintLayout, the cast throws ClassCastException.
      return new ActivityEntrustDetailBinding((ConstraintLayout) rootView, divider16, divider17,
          divider18, entrustDetailAmount, entrustDetailApply, entrustDetailKind1, entrustDetailKind2,
          entrustDetailKind3, entrustDetailNotice, entrustDetailPrice, entrustDetailTitle,
          entrustDetailTotal, entrustDetailTotalPay, entrustDetailTotalPayTitle,
          entrustDetailUserNickname, entrustDetailWarning, navItemBack, textView22, textView4,
          textView5);
    }
    // Yields the package-qualified name. For example, if the first lookup failed this is
    // "com.elrarix.bamboo.android:id/divider16".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with an exception carrying the resource name, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
