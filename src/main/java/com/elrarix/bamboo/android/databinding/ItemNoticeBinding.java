/*
 * Binds the item_notice layout's divider and three TextViews to final fields over a LinearLayout
 * root. Both inflate overloads end in bind, which checks the four ids in order and builds the
 * object only when all exist. These four ids are a subset of those ItemAddressBinding checks, so
 * both bindings use the same field names for these shared children.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class ItemNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider19;

  @NonNull
  public final TextView noticeDetail;

  @NonNull
  public final TextView noticeTime;

  @NonNull
  public final TextView noticeTitle;

  /**
   * Private, because bind supplies the views only after confirming that none is null.
   */
  private ItemNoticeBinding(@NonNull LinearLayout rootView, @NonNull View divider19,
      @NonNull TextView noticeDetail, @NonNull TextView noticeTime, @NonNull TextView noticeTitle) {
    this.rootView = rootView;
    this.divider19 = divider19;
    this.noticeDetail = noticeDetail;
    this.noticeTime = noticeTime;
    this.noticeTitle = noticeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, and the root is added only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // With only four lookups, a missing view is one of divider19, notice_detail, notice_time or
    // notice_title, and the error names the first absent one in that order.
    missingId: {
      id = R.id.divider19;
      View divider19 = ViewBindings.findChildViewById(rootView, id);
      if (divider19 == null) {
        break missingId;
      }

      id = R.id.notice_detail;
      TextView noticeDetail = ViewBindings.findChildViewById(rootView, id);
      if (noticeDetail == null) {
        break missingId;
      }

      id = R.id.notice_time;
      TextView noticeTime = ViewBindings.findChildViewById(rootView, id);
      if (noticeTime == null) {
        break missingId;
      }

      id = R.id.notice_title;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      return new ItemNoticeBinding((LinearLayout) rootView, divider19, noticeDetail, noticeTime,
          noticeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
