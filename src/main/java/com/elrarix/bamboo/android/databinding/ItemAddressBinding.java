/*
 * Holds typed, non-null references to the children of the item_address layout so callers avoid
 * repeated id lookups. Either inflate overload builds the tree from R.layout.item_address and
 * passes its root to bind. bind looks up eight child ids in a fixed order and calls the private
 * constructor only once all of them are found. The root must be a LinearLayout, since bind casts
 * it at the end. Any root accepted here also holds the four ids, with the same view types, that
 * ItemNoticeBinding.bind checks.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class ItemAddressBinding implements ViewBinding {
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

  @NonNull
  public final TextView reciverNumber;

  @NonNull
  public final ImageView reciverSelected;

  @NonNull
  public final TextView reciverUserCity;

  @NonNull
  public final TextView reciverUserCounty;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view.
   */
  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull View divider19,
      @NonNull TextView noticeDetail, @NonNull TextView noticeTime, @NonNull TextView noticeTitle,
      @NonNull TextView reciverNumber, @NonNull ImageView reciverSelected,
      @NonNull TextView reciverUserCity, @NonNull TextView reciverUserCounty) {
    this.rootView = rootView;
    this.divider19 = divider19;
    this.noticeDetail = noticeDetail;
    this.noticeTime = noticeTime;
    this.noticeTitle = noticeTitle;
    this.reciverNumber = reciverNumber;
    this.reciverSelected = reciverSelected;
    this.reciverUserCity = reciverUserCity;
    this.reciverUserCounty = reciverUserCounty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the root take layout params suited to
    // that parent, while adding it stays under attachToParent. When attachToParent is true, a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    // The first null lookup leaves this block with id still set to the view it was looking for.
    // For example, if notice_time is absent, the error names notice_time, and the divider and
    // detail views already found are dropped.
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

      id = R.id.reciver_number;
      TextView reciverNumber = ViewBindings.findChildViewById(rootView, id);
      if (reciverNumber == null) {
        break missingId;
      }

      id = R.id.reciver_selected;
      ImageView reciverSelected = ViewBindings.findChildViewById(rootView, id);
      if (reciverSelected == null) {
        break missingId;
      }

      id = R.id.reciver_user_city;
      TextView reciverUserCity = ViewBindings.findChildViewById(rootView, id);
      if (reciverUserCity == null) {
        break missingId;
      }

      id = R.id.reciver_user_county;
      TextView reciverUserCounty = ViewBindings.findChildViewById(rootView, id);
      if (reciverUserCounty == null) {
        break missingId;
      }

      // Reached only when all eight views were found; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ItemAddressBinding((LinearLayout) rootView, divider19, noticeDetail, noticeTime,
          noticeTitle, reciverNumber, reciverSelected, reciverUserCity, reciverUserCounty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
