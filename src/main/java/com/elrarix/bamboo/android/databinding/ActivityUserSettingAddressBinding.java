/*
 * Holds typed references to the views of the activity_user_setting_address layout: an add Button,
 * a RecyclerView, a back ImageButton and a no_data TextView. The static inflate methods build the
 * view tree and pass it to bind, while bind can also work on an existing tree. bind returns an
 * instance only when all four views are found. This class gives no adapter to the list and does
 * not switch between the list and the no_data text.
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
 * Built only through bind, because the constructor is private.
 */
public final class ActivityUserSettingAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addressAdd;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final ImageButton navItemBack;

  @NonNull
  public final TextView noData;

  private ActivityUserSettingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addressAdd, @NonNull RecyclerView addressList,
      @NonNull ImageButton navItemBack, @NonNull TextView noData) {
    // Each value has already passed a null check in bind.
    this.rootView = rootView;
    this.addressAdd = addressAdd;
    this.addressList = addressList;
    this.navItemBack = navItemBack;
    this.noData = noData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, and a parent, when given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_user_setting_address, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id follows each lookup from address_add to no_data, so after a break it names the first
    // missing view.
    missingId: {
      id = R.id.address_add;
      Button addressAdd = ViewBindings.findChildViewById(rootView, id);
      if (addressAdd == null) {
        break missingId;
      }

      id = R.id.address_list;
      // The view is cast to RecyclerView here; a different class under this ID throws
      // ClassCastException instead of being reported as missing.
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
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

      // This cast requires the layout root to be a ConstraintLayout.
      return new ActivityUserSettingAddressBinding((ConstraintLayout) rootView, addressAdd,
          addressList, navItemBack, noData);
    }
    // With both address_list and no_data absent, the message names address_list, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
