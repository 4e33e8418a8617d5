/*
 * Binds the order_pay_offline_upload_stick layout, a LinearLayout root holding an ImageView, a
 * TextView and a Button. Both inflate overloads inflate the tree without attaching and call bind,
 * which looks up the three children in order and builds the holder once all are found, or throws
 * with the first missing id's resource name. The holder stores only these four views and has no
 * other state.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class OrderPayOfflineUploadStickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView payOfflineUploadStickImage;

  @NonNull
  public final TextView payOfflineUploadStickInfo;

  @NonNull
  public final Button payOfflineUploadStickSubmit;

  private OrderPayOfflineUploadStickBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView payOfflineUploadStickImage, @NonNull TextView payOfflineUploadStickInfo,
      @NonNull Button payOfflineUploadStickSubmit) {
    this.rootView = rootView;
    this.payOfflineUploadStickImage = payOfflineUploadStickImage;
    this.payOfflineUploadStickInfo = payOfflineUploadStickInfo;
    this.payOfflineUploadStickSubmit = payOfflineUploadStickSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPayOfflineUploadStickBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not applied, and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPayOfflineUploadStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, not parent; the explicit addView
    // below handles attaching.
    View root = inflater.inflate(R.layout.order_pay_offline_upload_stick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPayOfflineUploadStickBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first view that is missing.
    int id;
    missingId: {
      id = R.id.pay_offline_upload_stick_image;
      ImageView payOfflineUploadStickImage = ViewBindings.findChildViewById(rootView, id);
      if (payOfflineUploadStickImage == null) {
        break missingId;
      }

      id = R.id.pay_offline_upload_stick_info;
      TextView payOfflineUploadStickInfo = ViewBindings.findChildViewById(rootView, id);
      if (payOfflineUploadStickInfo == null) {
        break missingId;
      }

      id = R.id.pay_offline_upload_stick_submit;
      // The lookup result is assigned as a Button, so a view with this id of an incompatible type
      // fails here with ClassCastException.
      Button payOfflineUploadStickSubmit = ViewBindings.findChildViewById(rootView, id);
      if (payOfflineUploadStickSubmit == null) {
        break missingId;
      }

      // Only reached after the image, info and submit views were all found.
      return new OrderPayOfflineUploadStickBinding((LinearLayout) rootView,
          payOfflineUploadStickImage, payOfflineUploadStickInfo, payOfflineUploadStickSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
