/*
 * Holds typed references to the views of the activity_user_add_address layout: three Spinners, a
 * CheckBox, four EditTexts, a submit Button and an ImageButton. The static inflate methods build
 * the view tree and pass it to bind, while bind also accepts an existing tree. bind returns an
 * instance only when every listed ID is found beneath the root, so callers can use each field
 * without null checks. The class holds only references; spinner contents, input checks and click
 * handling are outside it.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

/**
 * Only bind creates instances, through the private constructor, and the fields cannot be
 * reassigned afterwards.
 */
public final class ActivityUserAddAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three Spinner fields are independent references; this class neither fills them nor ties
   * their selections together.
   */
  @NonNull
  public final Spinner addAddressArea;

  @NonNull
  public final Spinner addAddressCity;

  @NonNull
  public final CheckBox addAddressDefault;

  @NonNull
  public final EditText addAddressDetail;

  @NonNull
  public final EditText addAddressMobile;

  @NonNull
  public final Spinner addAddressProvince;

  /**
   * The name addAddressReciver follows the layout ID add_address_reciver exactly, so code that
   * refers to it must use that spelling.
   */
  @NonNull
  public final EditText addAddressReciver;

  @NonNull
  public final Button addAddressSubmit;

  @NonNull
  public final EditText addAddressZipcode;

  @NonNull
  public final ImageButton navItemBack;

  private ActivityUserAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner addAddressArea, @NonNull Spinner addAddressCity,
      @NonNull CheckBox addAddressDefault, @NonNull EditText addAddressDetail,
      @NonNull EditText addAddressMobile, @NonNull Spinner addAddressProvince,
      @NonNull EditText addAddressReciver, @NonNull Button addAddressSubmit,
      @NonNull EditText addAddressZipcode, @NonNull ImageButton navItemBack) {
    // Each value here has already been checked for null in bind.
    this.rootView = rootView;
    this.addAddressArea = addAddressArea;
    this.addAddressCity = addAddressCity;
    this.addAddressDefault = addAddressDefault;
    this.addAddressDetail = addAddressDetail;
    this.addAddressMobile = addAddressMobile;
    this.addAddressProvince = addAddressProvince;
    this.addAddressReciver = addAddressReciver;
    this.addAddressSubmit = addAddressSubmit;
    this.addAddressZipcode = addAddressZipcode;
    this.navItemBack = navItemBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_user_add_address, parent, false);
    if (attachToParent) {
      // Adding by hand means a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run from add_address_area to nav_item_back, and id is updated before each one, so a
    // break leaves it on the first ID that was not found.
    missingId: {
      id = R.id.add_address_area;
      // The found view is cast to Spinner at this assignment; a different widget class under this
      // ID throws ClassCastException rather than reaching the null check.
      Spinner addAddressArea = ViewBindings.findChildViewById(rootView, id);
      if (addAddressArea == null) {
        break missingId;
      }

      id = R.id.add_address_city;
      Spinner addAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (addAddressCity == null) {
        break missingId;
      }

      id = R.id.add_address_default;
      CheckBox addAddressDefault = ViewBindings.findChildViewById(rootView, id);
      if (addAddressDefault == null) {
        break missingId;
      }

      id = R.id.add_address_detail;
      EditText addAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addAddressDetail == null) {
        break missingId;
      }

      id = R.id.add_address_mobile;
      EditText addAddressMobile = ViewBindings.findChildViewById(rootView, id);
      if (addAddressMobile == null) {
        break missingId;
      }

      id = R.id.add_address_province;
      // The province spinner is looked up after area and city, so if area and province are both
      // missing, the message names area.
      Spinner addAddressProvince = ViewBindings.findChildViewById(rootView, id);
      if (addAddressProvince == null) {
        break missingId;
      }

      id = R.id.add_address_reciver;
      EditText addAddressReciver = ViewBindings.findChildViewById(rootView, id);
      if (addAddressReciver == null) {
        break missingId;
      }

      id = R.id.add_address_submit;
      Button addAddressSubmit = ViewBindings.findChildViewById(rootView, id);
      if (addAddressSubmit == null) {
        break missingId;
      }

      id = R.id.add_address_zipcode;
      EditText addAddressZipcode = ViewBindings.findChildViewById(rootView, id);
      if (addAddressZipcode == null) {
        break missingId;
      }

      id = R.id.nav_item_back;
      ImageButton navItemBack = ViewBindings.findChildViewById(rootView, id);
      if (navItemBack == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and it runs only after all ten lookups
      // succeed.
      return new ActivityUserAddAddressBinding((ConstraintLayout) rootView, addAddressArea,
          addAddressCity, addAddressDefault, addAddressDetail, addAddressMobile,
          addAddressProvince, addAddressReciver, addAddressSubmit, addAddressZipcode, navItemBack);
    }
    // The numeric ID is turned into its resource name so the message shows which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
