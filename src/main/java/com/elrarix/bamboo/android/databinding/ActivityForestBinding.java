/*
 * Binds the five views of the activity_forest layout: a list, a text view, the back button and two
 * text views under switch_button_1 and switch_button_2. inflate builds the tree from that layout
 * and passes its root to bind, which looks up each ID in turn and constructs the binding only when
 * all five are present. The first absent ID stops the search and is named in a
 * NullPointerException.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class ActivityForestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field and ID keep the froest spelling, so code using either must match it exactly.
   */
  @NonNull
  public final RecyclerView froestList;

  @NonNull
  public final TextView froestNoData;

  @NonNull
  public final ImageButton navItemBack;

  /**
   * Both switch buttons are typed as TextView, not Button, so bind expects TextView instances at
   * switch_button_1 and switch_button_2.
   */
  @NonNull
  public final TextView switchButton1;

  @NonNull
  public final TextView switchButton2;

  private ActivityForestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView froestList, @NonNull TextView froestNoData,
      @NonNull ImageButton navItemBack, @NonNull TextView switchButton1,
      @NonNull TextView switchButton2) {
    this.rootView = rootView;
    this.froestList = froestList;
    this.froestNoData = froestNoData;
    this.navItemBack = navItemBack;
    this.switchButton1 = switchButton1;
    this.switchButton2 = switchButton2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params; attaching is done with addView, so a null parent
   * with attachToParent true throws a NullPointerException.
   */
  @NonNull
  public static ActivityForestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForestBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.froest_list;
      RecyclerView froestList = ViewBindings.findChildViewById(rootView, id);
      if (froestList == null) {
        break missingId;
      }

      id = R.id.froest_no_data;
      TextView froestNoData = ViewBindings.findChildViewById(rootView, id);
      if (froestNoData == null) {
        break missingId;
      }

      id = R.id.nav_item_back;
      ImageButton navItemBack = ViewBindings.findChildViewById(rootView, id);
      if (navItemBack == null) {
        break missingId;
      }

      id = R.id.switch_button_1;
      TextView switchButton1 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton1 == null) {
        break missingId;
      }

      id = R.id.switch_button_2;
      TextView switchButton2 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton2 == null) {
        break missingId;
      }

      // Only reached once all five lookups succeed; the root must be a ConstraintLayout for the
      // cast to pass.
      return new ActivityForestBinding((ConstraintLayout) rootView, froestList, froestNoData,
          navItemBack, switchButton1, switchButton2);
    }
    // For example, "com.elrarix.bamboo.android:id/froest_list" if the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Turns a missing view into an exception with a readable name instead of a binding holding
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
