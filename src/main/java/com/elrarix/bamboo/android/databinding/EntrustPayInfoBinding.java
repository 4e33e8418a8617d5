/*
 * Binds the entrust_pay_info layout: a LinearLayout root holding a submit button and a
 * RecyclerView. inflate creates the tree and passes it to bind, which requires both children and
 * throws, naming the missing id, if either is absent.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class EntrustPayInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bankSubmit;

  @NonNull
  public final RecyclerView payBankList;

  private EntrustPayInfoBinding(@NonNull LinearLayout rootView, @NonNull Button bankSubmit,
      @NonNull RecyclerView payBankList) {
    this.rootView = rootView;
    this.bankSubmit = bankSubmit;
    this.payBankList = payBankList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntrustPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntrustPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned; the optional attach happens afterwards
    // through addView on a non-null parent.
    View root = inflater.inflate(R.layout.entrust_pay_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntrustPayInfoBinding bind(@NonNull View rootView) {
    // Set to bank_submit first and then to pay_bank_list, so a failure reports whichever of the
    // two was not found first.
    int id;
    missingId: {
      id = R.id.bank_submit;
      Button bankSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bankSubmit == null) {
        break missingId;
      }

      id = R.id.pay_bank_list;
      RecyclerView payBankList = ViewBindings.findChildViewById(rootView, id);
      if (payBankList == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException here.
      return new EntrustPayInfoBinding((LinearLayout) rootView, bankSubmit, payBankList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
