/*
 * Holds typed references to the views of the activity_user_setting_bank layout: an add Button, a
 * RecyclerView, a back ImageButton and a no_data TextView. The static inflate methods build the
 * view tree and pass it to bind, while bind also accepts an existing tree. bind returns an
 * instance only when all four views are found. This class neither fills the list nor chooses
 * whether no_data is shown.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

/**
 * The private constructor leaves bind as the only way to create an instance.
 */
public final class ActivityUserSettingBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bankAdd;

  @NonNull
  public final RecyclerView bankList;

  @NonNull
  public final ImageButton navItemBack;

  @NonNull
  public final TextView noData;

  private ActivityUserSettingBankBinding(@NonNull ConstraintLayout rootView, @NonNull Button bankAdd,
      @NonNull RecyclerView bankList, @NonNull ImageButton navItemBack, @NonNull TextView noData) {
    // Reached only after bind has confirmed that all four views exist.
    this.rootView = rootView;
    this.bankAdd = bankAdd;
    this.bankList = bankList;
    this.navItemBack = navItemBack;
    this.noData = noData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root, which bind then checks.
    View root = inflater.inflate(R.layout.activity_user_setting_bank, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingBankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups go from bank_add to no_data, and id is set before each one, so a break leaves it on
    // the view that was not found.
    missingId: {
      id = R.id.bank_add;
      Button bankAdd = ViewBindings.findChildViewById(rootView, id);
      if (bankAdd == null) {
        break missingId;
      }

      id = R.id.bank_list;
      // The RecyclerView cast happens at this assignment, so a different widget class under
      // bank_list throws ClassCastException.
      RecyclerView bankList = ViewBindings.findChildViewById(rootView, id);
      if (bankList == null) {
        break missingId;
      }

      id = R.id.nav_item_back;
      ImageButton navItemBack = ViewBindings.findChildViewById(rootView, id);
      if (navItemBack == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new ActivityUserSettingBankBinding((ConstraintLayout) rootView, bankAdd, bankList,
          navItemBack, noData);
    }
    // If bank_add is missing, the message names bank_add and the later IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
