/*
 * Gives typed access to the nine views of the activity_digout layout: an input field, a notice, a
 * submit button, the back button, the seed-amount and status texts, a cover image, a type name and
 * one plain text view. The two inflate overloads inflate the layout detached and pass its root to
 * bind. bind resolves the ids in a fixed order and builds the binding only when all nine are
 * present; otherwise it throws, naming the first id that is absent.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class ActivityDigoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed EditText. If the view with this id in the layout is not an EditText, the assignment in
   * bind fails with ClassCastException rather than yielding null.
   */
  @NonNull
  public final EditText digOutInput;

  @NonNull
  public final TextView digOutNotice;

  @NonNull
  public final Button digOutSubmit;

  @NonNull
  public final ImageButton navItemBack;

  @NonNull
  public final TextView plantSeedAmount;

  @NonNull
  public final TextView plantStatus;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ImageView typeCover;

  @NonNull
  public final TextView typeName;

  /**
   * Private, so instances come only from bind, which has already checked all nine views and the
   * root.
   */
  private ActivityDigoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText digOutInput, @NonNull TextView digOutNotice,
      @NonNull Button digOutSubmit, @NonNull ImageButton navItemBack,
      @NonNull TextView plantSeedAmount, @NonNull TextView plantStatus,
      @NonNull TextView textView9, @NonNull ImageView typeCover, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.digOutInput = digOutInput;
    this.digOutNotice = digOutNotice;
    this.digOutSubmit = digOutSubmit;
    this.navItemBack = navItemBack;
    this.plantSeedAmount = plantSeedAmount;
    this.plantStatus = plantStatus;
    this.textView9 = textView9;
    this.typeCover = typeCover;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place getRoot() in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here so the call returns the layout root for bind. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_digout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the failing id. If
    // dig_out_input and dig_out_notice exist but dig_out_submit does not, id is
    // R.id.dig_out_submit and the last six lookups are skipped.
    missingId: {
      id = R.id.dig_out_input;
      EditText digOutInput = ViewBindings.findChildViewById(rootView, id);
      if (digOutInput == null) {
        break missingId;
      }

      id = R.id.dig_out_notice;
      TextView digOutNotice = ViewBindings.findChildViewById(rootView, id);
      if (digOutNotice == null) {
        break missingId;
      }

      id = R.id.dig_out_submit;
      Button digOutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (digOutSubmit == null) {
        break missingId;
      }

      id = R.id.nav_item_back;
      ImageButton navItemBack = ViewBindings.findChildViewById(rootView, id);
      if (navItemBack == null) {
        break missingId;
      }

      id = R.id.plant_seed_amount;
      TextView plantSeedAmount = ViewBindings.findChildViewById(rootView, id);
      if (plantSeedAmount == null) {
        break missingId;
      }

      id = R.id.plant_status;
      TextView plantStatus = ViewBindings.findChildViewById(rootView, id);
      if (plantStatus == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.type_cover;
      ImageView typeCover = ViewBindings.findChildViewById(rootView, id);
      if (typeCover == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new ActivityDigoutBinding((ConstraintLayout) rootView, digOutInput, digOutNotice,
          digOutSubmit, navItemBack, plantSeedAmount, plantStatus, textView9, typeCover, typeName);
    }
    // getResourceName yields the package:type/entry form, for example
    // com.elrarix.bamboo.android:id/type_cover, which becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
