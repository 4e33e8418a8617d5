/*
 * Binds the views of the activity_user_setting_info layout to typed final fields, so callers get
 * the back button, face image, four text inputs and submit button without repeated lookups. Both
 * inflate overloads inflate the layout and pass the new root to bind. bind looks up each child by
 * id in a fixed order and builds the binding only when every lookup succeeds. The binding holds
 * nothing but these view references, with the root exposed through getRoot. If any child is
 * absent, bind throws an exception naming that id rather than returning a partly filled binding.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class ActivityUserSettingInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out by getRoot with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton navItemBack;

  @NonNull
  public final ImageView userInfoFace;

  @NonNull
  public final EditText userInfoIdnumber;

  @NonNull
  public final EditText userInfoNickname;

  @NonNull
  public final EditText userInfoPhone;

  @NonNull
  public final EditText userInfoRealname;

  @NonNull
  public final Button userInfoSubmit;

  private ActivityUserSettingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton navItemBack, @NonNull ImageView userInfoFace,
      @NonNull EditText userInfoIdnumber, @NonNull EditText userInfoNickname,
      @NonNull EditText userInfoPhone, @NonNull EditText userInfoRealname,
      @NonNull Button userInfoSubmit) {
    this.rootView = rootView;
    this.navItemBack = navItemBack;
    this.userInfoFace = userInfoFace;
    this.userInfoIdnumber = userInfoIdnumber;
    this.userInfoNickname = userInfoNickname;
    this.userInfoPhone = userInfoPhone;
    this.userInfoRealname = userInfoRealname;
    this.userInfoSubmit = userInfoSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is not attached, and its layout attributes get no container to be
   * resolved against.
   */
  @NonNull
  public static ActivityUserSettingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the inflated root rather than the parent,
    // which bind needs. When attaching is requested, it is done by hand just below.
    View root = inflater.inflate(R.layout.activity_user_setting_info, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingInfoBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so after a break it still names the first view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path after it; the block
    // is left normally only through the return.
    missingId: {
      id = R.id.nav_item_back;
      ImageButton navItemBack = ViewBindings.findChildViewById(rootView, id);
      if (navItemBack == null) {
        break missingId;
      }

      id = R.id.user_info_face;
      ImageView userInfoFace = ViewBindings.findChildViewById(rootView, id);
      if (userInfoFace == null) {
        break missingId;
      }

      id = R.id.user_info_idnumber;
      EditText userInfoIdnumber = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIdnumber == null) {
        break missingId;
      }

      id = R.id.user_info_nickname;
      EditText userInfoNickname = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNickname == null) {
        break missingId;
      }

      id = R.id.user_info_phone;
      EditText userInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (userInfoPhone == null) {
        break missingId;
      }

      id = R.id.user_info_realname;
      EditText userInfoRealname = ViewBindings.findChildViewById(rootView, id);
      if (userInfoRealname == null) {
        break missingId;
      }

      id = R.id.user_info_submit;
      Button userInfoSubmit = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all the child lookups have passed.
      return new ActivityUserSettingInfoBinding((ConstraintLayout) rootView, navItemBack,
          userInfoFace, userInfoIdnumber, userInfoNickname, userInfoPhone, userInfoRealname,
          userInfoSubmit);
    }
    // getResourceName converts the numeric id into its package:type/entry form, so a missing phone
    // field is reported by its user_info_phone entry name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
