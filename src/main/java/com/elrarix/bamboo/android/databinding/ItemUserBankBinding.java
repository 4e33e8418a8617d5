/*
 * Binds the item_user_bank layout, a LinearLayout root with three TextViews and two ImageViews
 * that must all be present. The inflate overloads produce the view tree unattached, then bind
 * resolves the five children by id in field order and builds the holder only if none is missing;
 * otherwise it throws naming the first absent id. Callers use the public final fields, which the
 * private constructor fills once.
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

public final class ItemUserBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final TextView reciverBank;

  @NonNull
  public final ImageView reciverCover;

  @NonNull
  public final TextView reciverNumber;

  @NonNull
  public final ImageView reciverRemove;

  /**
   * Private and called only from bind, after all five views were found.
   */
  private ItemUserBankBinding(@NonNull LinearLayout rootView, @NonNull TextView noticeTitle,
      @NonNull TextView reciverBank, @NonNull ImageView reciverCover,
      @NonNull TextView reciverNumber, @NonNull ImageView reciverRemove) {
    this.rootView = rootView;
    this.noticeTitle = noticeTitle;
    this.reciverBank = reciverBank;
    this.reciverCover = reciverCover;
    this.reciverNumber = reciverNumber;
    this.reciverRemove = reciverRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the layout root; parent, if any, still provides its layout
    // params.
    View root = inflater.inflate(R.layout.item_user_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBankBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still identifies the view that
      // failed.
      id = R.id.notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.reciver_bank;
      TextView reciverBank = ViewBindings.findChildViewById(rootView, id);
      if (reciverBank == null) {
        break missingId;
      }

      id = R.id.reciver_cover;
      ImageView reciverCover = ViewBindings.findChildViewById(rootView, id);
      if (reciverCover == null) {
        break missingId;
      }

      id = R.id.reciver_number;
      TextView reciverNumber = ViewBindings.findChildViewById(rootView, id);
      if (reciverNumber == null) {
        break missingId;
      }

      id = R.id.reciver_remove;
      ImageView reciverRemove = ViewBindings.findChildViewById(rootView, id);
      if (reciverRemove == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded; the root must be a LinearLayout for the cast.
      return new ItemUserBankBinding((LinearLayout) rootView, noticeTitle, reciverBank,
          reciverCover, reciverNumber, reciverRemove);
    }
    // Example: if notice_title and reciver_bank are found but reciver_cover is not, id equals
    // R.id.reciver_cover here, the reciver_number and reciver_remove lookups never run, and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
