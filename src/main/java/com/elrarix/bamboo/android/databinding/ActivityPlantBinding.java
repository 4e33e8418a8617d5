/*
 * Wraps one inflated view tree in an object whose public final fields hold its child views, found
 * once by id, with the root exposed through getRoot as a ConstraintLayout. Callers get an instance
 * from either inflate overload or from bind on a tree inflated elsewhere. Every path goes through
 * bind, so a returned binding always has every field non-null, and a missing view throws
 * NullPointerException naming its id.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elrarix.bamboo.android.R;

public final class ActivityPlantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton navItemBack;

  /**
   * Typed as FloatingActionButton, so the view under plant_goto_buy must be that class or a
   * subclass; a plain ImageButton there would throw ClassCastException in bind.
   */
  @NonNull
  public final FloatingActionButton plantGotoBuy;

  @NonNull
  public final TextView plantNotice;

  @NonNull
  public final EditText plantSeedamountInput;

  @NonNull
  public final Button plantSubmit;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ImageView typeCover;

  @NonNull
  public final TextView typeCycle;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView typeSpeed;

  private ActivityPlantBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton navItemBack,
      @NonNull FloatingActionButton plantGotoBuy, @NonNull TextView plantNotice,
      @NonNull EditText plantSeedamountInput, @NonNull Button plantSubmit,
      @NonNull TextView textView9, @NonNull ImageView typeCover, @NonNull TextView typeCycle,
      @NonNull TextView typeName, @NonNull TextView typeSpeed) {
    this.rootView = rootView;
    this.navItemBack = navItemBack;
    this.plantGotoBuy = plantGotoBuy;
    this.plantNotice = plantNotice;
    this.plantSeedamountInput = plantSeedamountInput;
    this.plantSubmit = plantSubmit;
    this.textView9 = textView9;
    this.typeCover = typeCover;
    this.typeCycle = typeCycle;
    this.typeName = typeName;
    this.typeSpeed = typeSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent by hand so that bind always receives the
   * layout's own root and not parent. attachToParent true needs a non-null parent, because
   * parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityPlantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and assign id before each one, so the first absent view leaves
    // its id behind for the message after the block; any later views are not looked up at all.
    missingId: {
      id = R.id.nav_item_back;
      ImageButton navItemBack = ViewBindings.findChildViewById(rootView, id);
      if (navItemBack == null) {
        break missingId;
      }

      id = R.id.plant_goto_buy;
      FloatingActionButton plantGotoBuy = ViewBindings.findChildViewById(rootView, id);
      if (plantGotoBuy == null) {
        break missingId;
      }

      id = R.id.plant_notice;
      TextView plantNotice = ViewBindings.findChildViewById(rootView, id);
      if (plantNotice == null) {
        break missingId;
      }

      id = R.id.plant_seedamount_input;
      // The generic result of findChildViewById is cast to EditText at this assignment, so a view
      // of another class with this id fails here with ClassCastException instead of returning
      // null.
      EditText plantSeedamountInput = ViewBindings.findChildViewById(rootView, id);
      if (plantSeedamountInput == null) {
        break missingId;
      }

      id = R.id.plant_submit;
      Button plantSubmit = ViewBindings.findChildViewById(rootView, id);
      if (plantSubmit == null) {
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

      id = R.id.type_cycle;
      TextView typeCycle = ViewBindings.findChildViewById(rootView, id);
      if (typeCycle == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.type_speed;
      TextView typeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (typeSpeed == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root itself must be a ConstraintLayout,
      // or this cast throws.
      return new ActivityPlantBinding((ConstraintLayout) rootView, navItemBack, plantGotoBuy,
          plantNotice, plantSeedamountInput, plantSubmit, textView9, typeCover, typeCycle, typeName,
          typeSpeed);
    }
    // If only the last lookup came back null, id is R.id.type_speed, and the message ends with its
    // package:type/entry name, for example ending in id/type_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
