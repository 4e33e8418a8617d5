/*
 * Gives typed access to the activity_user_setting_invite layout: two images, the back button and
 * two text views. inflate builds the view tree and then delegates to bind. bind resolves each
 * required child under the root and constructs the binding once all five are present. Otherwise it
 * throws with the name of the missing id. Callers read the public fields directly and use getRoot
 * for the top-level ConstraintLayout.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class ActivityUserSettingInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton navItemBack;

  @NonNull
  public final TextView promitionCode;

  @NonNull
  public final ImageView promitionImage;

  @NonNull
  public final TextView textView23;

  private ActivityUserSettingInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageButton navItemBack,
      @NonNull TextView promitionCode, @NonNull ImageView promitionImage,
      @NonNull TextView textView23) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.navItemBack = navItemBack;
    this.promitionCode = promitionCode;
    this.promitionImage = promitionImage;
    this.textView23 = textView23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, equivalent to inflate(inflater, null,
    // false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root. A given
    // parent then only supplies layout params, and attaching is left to the explicit addView that
    // follows.
    View root = inflater.inflate(R.layout.activity_user_setting_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingInviteBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup, so when a lookup fails it identifies exactly that view. For
    // example, if promition_image is absent, id holds that value when the break happens.
    int id;
    missingId: {
      id = R.id.imageView;
      // findChildViewById searches beneath the root and returns null when nothing matches. Its
      // generic result is cast on assignment, so a view of the wrong type at this id throws
      // ClassCastException instead.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nav_item_back;
      ImageButton navItemBack = ViewBindings.findChildViewById(rootView, id);
      if (navItemBack == null) {
        break missingId;
      }

      id = R.id.promition_code;
      TextView promitionCode = ViewBindings.findChildViewById(rootView, id);
      if (promitionCode == null) {
        break missingId;
      }

      id = R.id.promition_image;
      ImageView promitionImage = ViewBindings.findChildViewById(rootView, id);
      if (promitionImage == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what lets every field be
      // non-null.
      return new ActivityUserSettingInviteBinding((ConstraintLayout) rootView, imageView,
          navItemBack, promitionCode, promitionImage, textView23);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException carrying the resource name, raised before any
    // binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
