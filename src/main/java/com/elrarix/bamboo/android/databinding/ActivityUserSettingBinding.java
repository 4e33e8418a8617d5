/*
 * Holds typed references to the views of the activity_user_setting layout: a back ImageButton, six
 * LinearLayout rows, a logout Button, an ImageView and three TextViews. The static inflate methods
 * build the view tree and pass it to bind, while bind can also work on an existing tree. bind
 * checks all twelve views in a fixed order and returns an instance only if each one exists, so no
 * field is ever null. The class holds only references and sets no text, images or listeners.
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

/**
 * Only bind creates instances, through the private constructor, and the fields cannot be
 * reassigned.
 */
public final class ActivityUserSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton navItemBack;

  /**
   * The rows are held as LinearLayout containers, not as buttons, so any click handling is
   * attached to the container views.
   */
  @NonNull
  public final LinearLayout settingAction;

  @NonNull
  public final LinearLayout settingAddress;

  @NonNull
  public final LinearLayout settingBankAccount;

  @NonNull
  public final LinearLayout settingInfo;

  @NonNull
  public final Button settingLogout;

  @NonNull
  public final LinearLayout settingPromotionCode;

  @NonNull
  public final LinearLayout settingWechatBind;

  /**
   * This TextView is a separate field from the LinearLayout row above it, so its text can be
   * changed without looking it up inside the row.
   */
  @NonNull
  public final TextView settingWechatBindText;

  @NonNull
  public final ImageView userFace;

  @NonNull
  public final TextView userMobile;

  @NonNull
  public final TextView userNickname;

  private ActivityUserSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton navItemBack, @NonNull LinearLayout settingAction,
      @NonNull LinearLayout settingAddress, @NonNull LinearLayout settingBankAccount,
      @NonNull LinearLayout settingInfo, @NonNull Button settingLogout,
      @NonNull LinearLayout settingPromotionCode, @NonNull LinearLayout settingWechatBind,
      @NonNull TextView settingWechatBindText, @NonNull ImageView userFace,
      @NonNull TextView userMobile, @NonNull TextView userNickname) {
    // All twelve values have passed null checks in bind before this assignment.
    this.rootView = rootView;
    this.navItemBack = navItemBack;
    this.settingAction = settingAction;
    this.settingAddress = settingAddress;
    this.settingBankAccount = settingBankAccount;
    this.settingInfo = settingInfo;
    this.settingLogout = settingLogout;
    this.settingPromotionCode = settingPromotionCode;
    this.settingWechatBind = settingWechatBind;
    this.settingWechatBindText = settingWechatBindText;
    this.userFace = userFace;
    this.userMobile = userMobile;
    this.userNickname = userNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of the parent; a parent, when given,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    if (attachToParent) {
      // Attaching here requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is set before each lookup, from nav_item_back to user_nickname, so after a break it holds
    // the first ID that was not found.
    missingId: {
      id = R.id.nav_item_back;
      ImageButton navItemBack = ViewBindings.findChildViewById(rootView, id);
      if (navItemBack == null) {
        break missingId;
      }

      id = R.id.setting_action;
      // The view is cast to LinearLayout where it is assigned, so a different widget class under
      // this ID throws ClassCastException rather than being reported as missing.
      LinearLayout settingAction = ViewBindings.findChildViewById(rootView, id);
      if (settingAction == null) {
        break missingId;
      }

      id = R.id.setting_address;
      LinearLayout settingAddress = ViewBindings.findChildViewById(rootView, id);
      if (settingAddress == null) {
        break missingId;
      }

      id = R.id.setting_bank_account;
      LinearLayout settingBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (settingBankAccount == null) {
        break missingId;
      }

      id = R.id.setting_info;
      LinearLayout settingInfo = ViewBindings.findChildViewById(rootView, id);
      if (settingInfo == null) {
        break missingId;
      }

      id = R.id.setting_logout;
      // setting_logout is checked after the four rows before it, so if setting_info and
      // setting_logout are both missing, the message names setting_info.
      Button settingLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.setting_promotion_code;
      LinearLayout settingPromotionCode = ViewBindings.findChildViewById(rootView, id);
      if (settingPromotionCode == null) {
        break missingId;
      }

      id = R.id.setting_wechat_bind;
      LinearLayout settingWechatBind = ViewBindings.findChildViewById(rootView, id);
      if (settingWechatBind == null) {
        break missingId;
      }

      id = R.id.setting_wechat_bind_text;
      TextView settingWechatBindText = ViewBindings.findChildViewById(rootView, id);
      if (settingWechatBindText == null) {
        break missingId;
      }

      id = R.id.user_face;
      // An ImageView is required here; an ImageButton under user_face would still pass, because
      // ImageButton extends ImageView.
      ImageView userFace = ViewBindings.findChildViewById(rootView, id);
      if (userFace == null) {
        break missingId;
      }

      id = R.id.user_mobile;
      TextView userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      TextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and runs only after every lookup has succeeded.
      return new ActivityUserSettingBinding((ConstraintLayout) rootView, navItemBack, settingAction,
          settingAddress, settingBankAccount, settingInfo, settingLogout, settingPromotionCode,
          settingWechatBind, settingWechatBindText, userFace, userMobile, userNickname);
    }
    // getResourceName gives the readable package:type/entry form of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // If both user_mobile and user_nickname are absent, this names user_mobile, because it is
    // looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
