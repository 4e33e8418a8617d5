/*
 * Binds the forest_seed_choose layout: a LinearLayout root holding three parallel groups of five
 * views plus a navigate button. Each group has a container LinearLayout, a background image, name
 * and speed text views, and a wrapping FrameLayout. inflate builds the tree and passes the root to
 * bind. bind looks up all sixteen children, group 1 through group 3 and then the button, and only
 * then creates the binding. Any missing child stops the lookups at that point and raises an
 * exception naming it. Every field is final and non-null once the binding exists.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class ForestSeedChooseBinding implements ViewBinding {
  /**
   * The layout root, typed as LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container of the first group; forestType1 with its Bg, Name, Speed and Wrap views matches the
   * groups for types 2 and 3 field for field, so code treating the groups alike can address them
   * by suffix.
   */
  @NonNull
  public final LinearLayout forestType1;

  @NonNull
  public final ImageView forestType1Bg;

  @NonNull
  public final TextView forestType1Name;

  @NonNull
  public final TextView forestType1Speed;

  @NonNull
  public final FrameLayout forestType1Wrap;

  @NonNull
  public final LinearLayout forestType2;

  @NonNull
  public final ImageView forestType2Bg;

  @NonNull
  public final TextView forestType2Name;

  @NonNull
  public final TextView forestType2Speed;

  @NonNull
  public final FrameLayout forestType2Wrap;

  @NonNull
  public final LinearLayout forestType3;

  @NonNull
  public final ImageView forestType3Bg;

  @NonNull
  public final TextView forestType3Name;

  @NonNull
  public final TextView forestType3Speed;

  @NonNull
  public final FrameLayout forestType3Wrap;

  /**
   * Button outside the three groups, looked up last in bind.
   */
  @NonNull
  public final Button navigateSeedBuy;

  /**
   * Takes seventeen positional arguments, several of them of the same type in a row, so the
   * argument order in bind must match this list exactly. Swapping two TextViews, such as a name
   * and a speed, would still compile and would silently bind the wrong views.
   */
  private ForestSeedChooseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout forestType1, @NonNull ImageView forestType1Bg,
      @NonNull TextView forestType1Name, @NonNull TextView forestType1Speed,
      @NonNull FrameLayout forestType1Wrap, @NonNull LinearLayout forestType2,
      @NonNull ImageView forestType2Bg, @NonNull TextView forestType2Name,
      @NonNull TextView forestType2Speed, @NonNull FrameLayout forestType2Wrap,
      @NonNull LinearLayout forestType3, @NonNull ImageView forestType3Bg,
      @NonNull TextView forestType3Name, @NonNull TextView forestType3Speed,
      @NonNull FrameLayout forestType3Wrap, @NonNull Button navigateSeedBuy) {
    this.rootView = rootView;
    this.forestType1 = forestType1;
    this.forestType1Bg = forestType1Bg;
    this.forestType1Name = forestType1Name;
    this.forestType1Speed = forestType1Speed;
    this.forestType1Wrap = forestType1Wrap;
    this.forestType2 = forestType2;
    this.forestType2Bg = forestType2Bg;
    this.forestType2Name = forestType2Name;
    this.forestType2Speed = forestType2Speed;
    this.forestType2Wrap = forestType2Wrap;
    this.forestType3 = forestType3;
    this.forestType3Bg = forestType3Bg;
    this.forestType3Name = forestType3Name;
    this.forestType3Speed = forestType3Speed;
    this.forestType3Wrap = forestType3Wrap;
    this.navigateSeedBuy = navigateSeedBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForestSeedChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForestSeedChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is what inflate returns and what bind receives. Attaching
    // to the parent, when requested, is done just below.
    View root = inflater.inflate(R.layout.forest_seed_choose, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null for this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForestSeedChooseBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so the error path can name the one that failed.
    int id;
    // Lookups run in field order, and the first null exits this block. For example, if
    // forest_type2_name is absent, type 1 and forest_type2 and forest_type2_bg resolve, id then
    // holds forest_type2_name and the block breaks. The remaining type 2 and type 3 views and
    // navigate_seed_buy are never looked up, and the message names forest_type2_name.
    missingId: {
      id = R.id.forest_type1;
      // The generic lookup result is cast on assignment, so a view of a different class at this id
      // throws ClassCastException rather than returning null.
      LinearLayout forestType1 = ViewBindings.findChildViewById(rootView, id);
      if (forestType1 == null) {
        break missingId;
      }

      id = R.id.forest_type1_bg;
      ImageView forestType1Bg = ViewBindings.findChildViewById(rootView, id);
      if (forestType1Bg == null) {
        break missingId;
      }

      id = R.id.forest_type1_name;
      TextView forestType1Name = ViewBindings.findChildViewById(rootView, id);
      if (forestType1Name == null) {
        break missingId;
      }

      id = R.id.forest_type1_speed;
      TextView forestType1Speed = ViewBindings.findChildViewById(rootView, id);
      if (forestType1Speed == null) {
        break missingId;
      }

      id = R.id.forest_type1_wrap;
      FrameLayout forestType1Wrap = ViewBindings.findChildViewById(rootView, id);
      if (forestType1Wrap == null) {
        break missingId;
      }

      id = R.id.forest_type2;
      LinearLayout forestType2 = ViewBindings.findChildViewById(rootView, id);
      if (forestType2 == null) {
        break missingId;
      }

      id = R.id.forest_type2_bg;
      ImageView forestType2Bg = ViewBindings.findChildViewById(rootView, id);
      if (forestType2Bg == null) {
        break missingId;
      }

      id = R.id.forest_type2_name;
      TextView forestType2Name = ViewBindings.findChildViewById(rootView, id);
      if (forestType2Name == null) {
        break missingId;
      }

      id = R.id.forest_type2_speed;
      TextView forestType2Speed = ViewBindings.findChildViewById(rootView, id);
      if (forestType2Speed == null) {
        break missingId;
      }

      id = R.id.forest_type2_wrap;
      FrameLayout forestType2Wrap = ViewBindings.findChildViewById(rootView, id);
      if (forestType2Wrap == null) {
        break missingId;
      }

      id = R.id.forest_type3;
      LinearLayout forestType3 = ViewBindings.findChildViewById(rootView, id);
      if (forestType3 == null) {
        break missingId;
      }

      id = R.id.forest_type3_bg;
      ImageView forestType3Bg = ViewBindings.findChildViewById(rootView, id);
      if (forestType3Bg == null) {
        break missingId;
      }

      id = R.id.forest_type3_name;
      TextView forestType3Name = ViewBindings.findChildViewById(rootView, id);
      if (forestType3Name == null) {
        break missingId;
      }

      id = R.id.forest_type3_speed;
      TextView forestType3Speed = ViewBindings.findChildViewById(rootView, id);
      if (forestType3Speed == null) {
        break missingId;
      }

      id = R.id.forest_type3_wrap;
      FrameLayout forestType3Wrap = ViewBindings.findChildViewById(rootView, id);
      if (forestType3Wrap == null) {
        break missingId;
      }

      // Last lookup; reaching it means all fifteen group views were found.
      id = R.id.navigate_seed_buy;
      Button navigateSeedBuy = ViewBindings.findChildViewById(rootView, id);
      if (navigateSeedBuy == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order group by group; the cast requires the
      // root to be a LinearLayout.
      return new ForestSeedChooseBinding((LinearLayout) rootView, forestType1, forestType1Bg,
          forestType1Name, forestType1Speed, forestType1Wrap, forestType2, forestType2Bg,
          forestType2Name, forestType2Speed, forestType2Wrap, forestType3, forestType3Bg,
          forestType3Name, forestType3Speed, forestType3Wrap, navigateSeedBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resource name of the first missing view, and no binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
