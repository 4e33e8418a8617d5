/*
 * Gives typed access to the activity_entrust_action layout through thirty public final fields plus
 * a private root. The fields are four dividers, three Buttons, three ImageViews, one LinearLayout,
 * one ImageButton and eighteen TextViews. Both inflate overloads inflate the layout without
 * attaching it and hand the root to bind. bind looks the ids up one after another in the same
 * order as the fields and stops at the first one it cannot find. On success it returns a fully
 * populated binding. On failure it throws a NullPointerException that names the missing resource,
 * so this class and the layout must list the same ids.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class ActivityEntrustActionBinding implements ViewBinding {
  /**
   * The layout root, under which every one of the thirty ids was found; exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four dividers are typed as plain View, so bind accepts any view class for their ids and
   * never fails on a class mismatch for them.
   */
  @NonNull
  public final View divider15;

  @NonNull
  public final View divider16;

  @NonNull
  public final View divider17;

  @NonNull
  public final View divider18;

  /**
   * The three action buttons are typed Button. If the layout gives one of these ids to another
   * class, the assignment in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final Button entrustDetailActionCancle;

  @NonNull
  public final Button entrustDetailActionConfirm;

  @NonNull
  public final Button entrustDetailActionPay;

  @NonNull
  public final TextView entrustDetailActionPayAccount;

  @NonNull
  public final TextView entrustDetailAmount;

  @NonNull
  public final TextView entrustDetailDone;

  /**
   * One of three ImageView fields, with entrustDetailTicket and entrustDetailUserFace. Each needs
   * an ImageView, or a subclass of it, in the layout under its id.
   */
  @NonNull
  public final ImageView entrustDetailJoinFace;

  /**
   * The only LinearLayout field. Its id must name a LinearLayout in the layout, not just any
   * ViewGroup.
   */
  @NonNull
  public final LinearLayout entrustDetailJoinInfo;

  @NonNull
  public final TextView entrustDetailJoinNickname;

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
  public final ImageView entrustDetailTicket;

  @NonNull
  public final TextView entrustDetailTicketTitle;

  @NonNull
  public final TextView entrustDetailTitle;

  @NonNull
  public final TextView entrustDetailTotal;

  @NonNull
  public final TextView entrustDetailTotalPay;

  @NonNull
  public final TextView entrustDetailTotalPayTitle;

  @NonNull
  public final ImageView entrustDetailUserFace;

  @NonNull
  public final TextView entrustDetailUserNickname;

  @NonNull
  public final TextView entrustDetailWarning;

  /**
   * The same R.id.nav_item_back is bound by the cart and dig-out bindings. Each lookup searches
   * only the tree inflated for this binding, so the shared id resolves to this layout's back
   * button.
   */
  @NonNull
  public final ImageButton navItemBack;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView5;

  /**
   * Private, so bind is the only caller. It passes thirty views plus the root, in the same order
   * as the parameters, after checking each for null.
   */
  private ActivityEntrustActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider15, @NonNull View divider16, @NonNull View divider17,
      @NonNull View divider18, @NonNull Button entrustDetailActionCancle,
      @NonNull Button entrustDetailActionConfirm, @NonNull Button entrustDetailActionPay,
      @NonNull TextView entrustDetailActionPayAccount, @NonNull TextView entrustDetailAmount,
      @NonNull TextView entrustDetailDone, @NonNull ImageView entrustDetailJoinFace,
      @NonNull LinearLayout entrustDetailJoinInfo, @NonNull TextView entrustDetailJoinNickname,
      @NonNull TextView entrustDetailKind1, @NonNull TextView entrustDetailKind2,
      @NonNull TextView entrustDetailKind3, @NonNull TextView entrustDetailNotice,
      @NonNull TextView entrustDetailPrice, @NonNull ImageView entrustDetailTicket,
      @NonNull TextView entrustDetailTicketTitle, @NonNull TextView entrustDetailTitle,
      @NonNull TextView entrustDetailTotal, @NonNull TextView entrustDetailTotalPay,
      @NonNull TextView entrustDetailTotalPayTitle, @NonNull ImageView entrustDetailUserFace,
      @NonNull TextView entrustDetailUserNickname, @NonNull TextView entrustDetailWarning,
      @NonNull ImageButton navItemBack, @NonNull TextView textView22, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.divider15 = divider15;
    this.divider16 = divider16;
    this.divider17 = divider17;
    this.divider18 = divider18;
    this.entrustDetailActionCancle = entrustDetailActionCancle;
    this.entrustDetailActionConfirm = entrustDetailActionConfirm;
    this.entrustDetailActionPay = entrustDetailActionPay;
    this.entrustDetailActionPayAccount = entrustDetailActionPayAccount;
    this.entrustDetailAmount = entrustDetailAmount;
    this.entrustDetailDone = entrustDetailDone;
    this.entrustDetailJoinFace = entrustDetailJoinFace;
    this.entrustDetailJoinInfo = entrustDetailJoinInfo;
    this.entrustDetailJoinNickname = entrustDetailJoinNickname;
    this.entrustDetailKind1 = entrustDetailKind1;
    this.entrustDetailKind2 = entrustDetailKind2;
    this.entrustDetailKind3 = entrustDetailKind3;
    this.entrustDetailNotice = entrustDetailNotice;
    this.entrustDetailPrice = entrustDetailPrice;
    this.entrustDetailTicket = entrustDetailTicket;
    this.entrustDetailTicketTitle = entrustDetailTicketTitle;
    this.entrustDetailTitle = entrustDetailTitle;
    this.entrustDetailTotal = entrustDetailTotal;
    this.entrustDetailTotalPay = entrustDetailTotalPay;
    this.entrustDetailTotalPayTitle = entrustDetailTotalPayTitle;
    this.entrustDetailUserFace = entrustDetailUserFace;
    this.entrustDetailUserNickname = entrustDetailUserNickname;
    this.entrustDetailWarning = entrustDetailWarning;
    this.navItemBack = navItemBack;
    this.textView22 = textView22;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEntrustActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no parent layout params and must be
    // added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEntrustActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the layout root, not the parent, is returned and can be
    // handed to bind. A non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_entrust_action, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEntrustActionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup assigns id first, so a break carries the failing id out of the block. For
    // example, if all four dividers are found but entrust_detail_action_cancle is not, id equals
    // R.id.entrust_detail_action_cancle and the remaining twenty-five lookups never run.
    missingId: {
      // The dividers are resolved first. A missing divider therefore stops the binding before any
      // button or text is looked up, and the error names the divider.
      id = R.id.divider15;
      View divider15 = ViewBindings.findChildViewById(rootView, id);
      if (divider15 == null) {
        break missingId;
      }

      id = R.id.divider16;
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

      // The id entrust_detail_action_cancle is used exactly as spelled. Renaming it in the layout
      // alone would make this lookup return null and raise the missing-view exception.
      id = R.id.entrust_detail_action_cancle;
      Button entrustDetailActionCancle = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailActionCancle == null) {
        break missingId;
      }

      id = R.id.entrust_detail_action_confirm;
      Button entrustDetailActionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailActionConfirm == null) {
        break missingId;
      }

      id = R.id.entrust_detail_action_pay;
      Button entrustDetailActionPay = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailActionPay == null) {
        break missingId;
      }

      id = R.id.entrust_detail_action_pay_account;
      TextView entrustDetailActionPayAccount = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailActionPayAccount == null) {
        break missingId;
      }

      id = R.id.entrust_detail_amount;
      TextView entrustDetailAmount = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailAmount == null) {
        break missingId;
      }

      id = R.id.entrust_detail_done;
      TextView entrustDetailDone = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailDone == null) {
        break missingId;
      }

      // The ImageView type is enforced here through the generic return of findChildViewById. A
      // different class under this id fails at this assignment, before any later id is checked.
      id = R.id.entrust_detail_join_face;
      ImageView entrustDetailJoinFace = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailJoinFace == null) {
        break missingId;
      }

      // The LinearLayout lookup follows the same rule: it breaks on null and throws
      // ClassCastException on a different class.
      id = R.id.entrust_detail_join_info;
      LinearLayout entrustDetailJoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailJoinInfo == null) {
        break missingId;
      }

      id = R.id.entrust_detail_join_nickname;
      TextView entrustDetailJoinNickname = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailJoinNickname == null) {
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

      id = R.id.entrust_detail_ticket;
      ImageView entrustDetailTicket = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailTicket == null) {
        break missingId;
      }

      id = R.id.entrust_detail_ticket_title;
      TextView entrustDetailTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailTicketTitle == null) {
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

      // entrust_detail_total, entrust_detail_total_pay and entrust_detail_total_pay_title are
      // three separate ids, each checked on its own. Finding one says nothing about the others.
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

      id = R.id.entrust_detail_user_face;
      ImageView entrustDetailUserFace = ViewBindings.findChildViewById(rootView, id);
      if (entrustDetailUserFace == null) {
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

      // Looked up near the end, after twenty-seven detail views, so a missing back button is
      // reported only when everything before it is present.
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

      // Last lookup. After it every local is known to be non-null, which is why the constructor
      // call below needs no further checks.
      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order. Because
      // eighteen of them are TextViews, swapping two would still compile and would silently bind
      // the wrong views. The cast needs a ConstraintLayout as the layout root.
      return new ActivityEntrustActionBinding((ConstraintLayout) rootView, divider15, divider16,
          divider17, divider18, entrustDetailActionCancle, entrustDetailActionConfirm,
          entrustDetailActionPay, entrustDetailActionPayAccount, entrustDetailAmount,
          entrustDetailDone, entrustDetailJoinFace, entrustDetailJoinInfo,
          entrustDetailJoinNickname, entrustDetailKind1, entrustDetailKind2, entrustDetailKind3,
          entrustDetailNotice, entrustDetailPrice, entrustDetailTicket, entrustDetailTicketTitle,
          entrustDetailTitle, entrustDetailTotal, entrustDetailTotalPay, entrustDetailTotalPayTitle,
          entrustDetailUserFace, entrustDetailUserNickname, entrustDetailWarning, navItemBack,
          textView22, textView5);
    }
    // Resolves the numeric id left by the break into a name such as
    // com.elrarix.bamboo.android:id/entrust_detail_warning, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
