/*
 * Binds the user_bank_add layout, a LinearLayout root containing three EditTexts, one ImageView
 * and one Button. The inflate overloads create the tree detached and hand it to bind, which
 * resolves the five children in field order and builds the holder only when each is present;
 * otherwise it throws a NullPointerException naming the first missing id. Every view field is
 * public and final, set once by the private constructor.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class UserBankAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bankBank;

  @NonNull
  public final ImageView bankCover;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final EditText bankNumber;

  @NonNull
  public final Button bankSubmit;

  private UserBankAddBinding(@NonNull LinearLayout rootView, @NonNull EditText bankBank,
      @NonNull ImageView bankCover, @NonNull EditText bankName, @NonNull EditText bankNumber,
      @NonNull Button bankSubmit) {
    this.rootView = rootView;
    this.bankBank = bankBank;
    this.bankCover = bankCover;
    this.bankName = bankName;
    this.bankNumber = bankNumber;
    this.bankSubmit = bankSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBankAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBankAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root for bind; attaching happens next only if
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_bank_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBankAddBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id pointing at the child that was not found.
      id = R.id.bank_bank;
      EditText bankBank = ViewBindings.findChildViewById(rootView, id);
      if (bankBank == null) {
        break missingId;
      }

      id = R.id.bank_cover;
      ImageView bankCover = ViewBindings.findChildViewById(rootView, id);
      if (bankCover == null) {
        break missingId;
      }

      id = R.id.bank_name;
      EditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_number;
      EditText bankNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankNumber == null) {
        break missingId;
      }

      id = R.id.bank_submit;
      Button bankSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bankSubmit == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout layout root; other root types throw ClassCastException.
      return new UserBankAddBinding((LinearLayout) rootView, bankBank, bankCover, bankName,
          bankNumber, bankSubmit);
    }
    // Example: with bank_bank and bank_cover present but bank_name missing, id is R.id.bank_name
    // here, the bank_number and bank_submit lookups never run, and the message ends with
    // bank_name's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
