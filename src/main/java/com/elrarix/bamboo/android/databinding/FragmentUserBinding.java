/*
 * Binds the twenty-four child views of the fragment_user layout to public fields under a
 * FrameLayout root. inflate creates the view tree, attaches it with addView if asked, and hands it
 * to bind; bind can also be called on a tree inflated elsewhere. bind looks each id up in field
 * order, breaks out at the first absent one and throws a NullPointerException naming it, so no
 * instance is built with a null field. Once all lookups pass, the root is cast to FrameLayout and
 * every view goes to the private constructor in one call.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;
import com.youth.banner.Banner;

/**
 * Holds only view references, all final, so a holder that keeps the binding keeps the whole view
 * tree reachable.
 */
public final class FragmentUserBinding implements ViewBinding {
  /**
   * Typed FrameLayout, unlike the ConstraintLayout roots of the shop and home bindings; bind casts
   * to this type, so changing the layout's root element means changing this type and that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The entrust suffixes run 0, 1, 2, 3, 5 and the order suffixes 0, 1, 3, 4, 5; bind looks up no
   * entrust id numbered 4 and no order id numbered 2, so such views, if the layout has them, get
   * no field.
   */
  @NonNull
  public final LinearLayout userActionEntrust0;

  @NonNull
  public final LinearLayout userActionEntrust1;

  @NonNull
  public final LinearLayout userActionEntrust2;

  @NonNull
  public final LinearLayout userActionEntrust3;

  @NonNull
  public final LinearLayout userActionEntrust5;

  @NonNull
  public final LinearLayout userActionOrder0;

  @NonNull
  public final LinearLayout userActionOrder1;

  @NonNull
  public final LinearLayout userActionOrder3;

  @NonNull
  public final LinearLayout userActionOrder4;

  @NonNull
  public final LinearLayout userActionOrder5;

  /**
   * Typed ImageView while the other userAction fields are LinearLayouts; the view with this id
   * must be an ImageView or a subclass, or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final ImageView userActionSetting;

  @NonNull
  public final LinearLayout userActionViewAbout;

  @NonNull
  public final LinearLayout userActionViewContact;

  @NonNull
  public final LinearLayout userActionViewHelp;

  @NonNull
  public final LinearLayout userActionViewJob;

  @NonNull
  public final LinearLayout userActionViewNotice;

  @NonNull
  public final TextView userBamboo;

  /**
   * A Banner from the com.youth.banner library; like every field it must exist under the root, and
   * its class must match.
   */
  @NonNull
  public final Banner userBanner;

  @NonNull
  public final ImageView userFace;

  @NonNull
  public final TextView userForest;

  @NonNull
  public final TextView userMobile;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final TextView userSeed;

  @NonNull
  public final TextView userSeedTotal;

  /**
   * Parameters arrive in the order bind looks them up; most are LinearLayout or TextView, so
   * swapping two neighbours in the call would still compile and bind the wrong views.
   */
  private FragmentUserBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout userActionEntrust0, @NonNull LinearLayout userActionEntrust1,
      @NonNull LinearLayout userActionEntrust2, @NonNull LinearLayout userActionEntrust3,
      @NonNull LinearLayout userActionEntrust5, @NonNull LinearLayout userActionOrder0,
      @NonNull LinearLayout userActionOrder1, @NonNull LinearLayout userActionOrder3,
      @NonNull LinearLayout userActionOrder4, @NonNull LinearLayout userActionOrder5,
      @NonNull ImageView userActionSetting, @NonNull LinearLayout userActionViewAbout,
      @NonNull LinearLayout userActionViewContact, @NonNull LinearLayout userActionViewHelp,
      @NonNull LinearLayout userActionViewJob, @NonNull LinearLayout userActionViewNotice,
      @NonNull TextView userBamboo, @NonNull Banner userBanner, @NonNull ImageView userFace,
      @NonNull TextView userForest, @NonNull TextView userMobile, @NonNull TextView userNickname,
      @NonNull TextView userSeed, @NonNull TextView userSeedTotal) {
    this.rootView = rootView;
    this.userActionEntrust0 = userActionEntrust0;
    this.userActionEntrust1 = userActionEntrust1;
    this.userActionEntrust2 = userActionEntrust2;
    this.userActionEntrust3 = userActionEntrust3;
    this.userActionEntrust5 = userActionEntrust5;
    this.userActionOrder0 = userActionOrder0;
    this.userActionOrder1 = userActionOrder1;
    this.userActionOrder3 = userActionOrder3;
    this.userActionOrder4 = userActionOrder4;
    this.userActionOrder5 = userActionOrder5;
    this.userActionSetting = userActionSetting;
    this.userActionViewAbout = userActionViewAbout;
    this.userActionViewContact = userActionViewContact;
    this.userActionViewHelp = userActionViewHelp;
    this.userActionViewJob = userActionViewJob;
    this.userActionViewNotice = userActionViewNotice;
    this.userBamboo = userBamboo;
    this.userBanner = userBanner;
    this.userFace = userFace;
    this.userForest = userForest;
    this.userMobile = userMobile;
    this.userNickname = userNickname;
    this.userSeed = userSeed;
    this.userSeedTotal = userSeedTotal;
  }

  /**
   * Returns the FrameLayout that bind received, whose subtree holds every bound view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached and without parent layout params; the caller adds getRoot to a
   * container.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null since addView is called on it; with
   * false, parent may be null and only affects layout params.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws after the root has already
    // joined parent.
    return bind(root);
  }

  /**
   * Returns a new binding on each call; calling it twice on one root gives two objects holding the
   * same views.
   */
  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Every break here jumps to the lines after the block with id left at the failed lookup; the
    // normal path leaves only through the return.
    missingId: {
      // Entrust ids are checked before order ids, so a layout lacking both user_action_entrust_5
      // and user_action_order_0 reports the entrust one.
      id = R.id.user_action_entrust_0;
      LinearLayout userActionEntrust0 = ViewBindings.findChildViewById(rootView, id);
      if (userActionEntrust0 == null) {
        break missingId;
      }

      id = R.id.user_action_entrust_1;
      LinearLayout userActionEntrust1 = ViewBindings.findChildViewById(rootView, id);
      if (userActionEntrust1 == null) {
        break missingId;
      }

      id = R.id.user_action_entrust_2;
      LinearLayout userActionEntrust2 = ViewBindings.findChildViewById(rootView, id);
      if (userActionEntrust2 == null) {
        break missingId;
      }

      id = R.id.user_action_entrust_3;
      LinearLayout userActionEntrust3 = ViewBindings.findChildViewById(rootView, id);
      if (userActionEntrust3 == null) {
        break missingId;
      }

      id = R.id.user_action_entrust_5;
      LinearLayout userActionEntrust5 = ViewBindings.findChildViewById(rootView, id);
      if (userActionEntrust5 == null) {
        break missingId;
      }

      id = R.id.user_action_order_0;
      LinearLayout userActionOrder0 = ViewBindings.findChildViewById(rootView, id);
      if (userActionOrder0 == null) {
        break missingId;
      }

      id = R.id.user_action_order_1;
      LinearLayout userActionOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (userActionOrder1 == null) {
        break missingId;
      }

      id = R.id.user_action_order_3;
      LinearLayout userActionOrder3 = ViewBindings.findChildViewById(rootView, id);
      if (userActionOrder3 == null) {
        break missingId;
      }

      id = R.id.user_action_order_4;
      LinearLayout userActionOrder4 = ViewBindings.findChildViewById(rootView, id);
      if (userActionOrder4 == null) {
        break missingId;
      }

      id = R.id.user_action_order_5;
      LinearLayout userActionOrder5 = ViewBindings.findChildViewById(rootView, id);
      if (userActionOrder5 == null) {
        break missingId;
      }

      id = R.id.user_action_setting;
      ImageView userActionSetting = ViewBindings.findChildViewById(rootView, id);
      if (userActionSetting == null) {
        break missingId;
      }

      id = R.id.user_action_view_about;
      LinearLayout userActionViewAbout = ViewBindings.findChildViewById(rootView, id);
      if (userActionViewAbout == null) {
        break missingId;
      }

      id = R.id.user_action_view_contact;
      LinearLayout userActionViewContact = ViewBindings.findChildViewById(rootView, id);
      if (userActionViewContact == null) {
        break missingId;
      }

      id = R.id.user_action_view_help;
      LinearLayout userActionViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (userActionViewHelp == null) {
        break missingId;
      }

      id = R.id.user_action_view_job;
      LinearLayout userActionViewJob = ViewBindings.findChildViewById(rootView, id);
      if (userActionViewJob == null) {
        break missingId;
      }

      id = R.id.user_action_view_notice;
      LinearLayout userActionViewNotice = ViewBindings.findChildViewById(rootView, id);
      if (userActionViewNotice == null) {
        break missingId;
      }

      id = R.id.user_bamboo;
      TextView userBamboo = ViewBindings.findChildViewById(rootView, id);
      if (userBamboo == null) {
        break missingId;
      }

      // The inferred lookup type is Banner, so a view with this id of another class throws
      // ClassCastException here rather than taking the break.
      id = R.id.user_banner;
      Banner userBanner = ViewBindings.findChildViewById(rootView, id);
      if (userBanner == null) {
        break missingId;
      }

      id = R.id.user_face;
      ImageView userFace = ViewBindings.findChildViewById(rootView, id);
      if (userFace == null) {
        break missingId;
      }

      id = R.id.user_forest;
      TextView userForest = ViewBindings.findChildViewById(rootView, id);
      if (userForest == null) {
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

      id = R.id.user_seed;
      TextView userSeed = ViewBindings.findChildViewById(rootView, id);
      if (userSeed == null) {
        break missingId;
      }

      id = R.id.user_seed_total;
      TextView userSeedTotal = ViewBindings.findChildViewById(rootView, id);
      if (userSeedTotal == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups found their views; the FrameLayout cast is the
      // only check on the root's type.
      return new FragmentUserBinding((FrameLayout) rootView, userActionEntrust0, userActionEntrust1,
          userActionEntrust2, userActionEntrust3, userActionEntrust5, userActionOrder0,
          userActionOrder1, userActionOrder3, userActionOrder4, userActionOrder5, userActionSetting,
          userActionViewAbout, userActionViewContact, userActionViewHelp, userActionViewJob,
          userActionViewNotice, userBamboo, userBanner, userFace, userForest, userMobile,
          userNickname, userSeed, userSeedTotal);
    }
    // getResourceName turns the failed id into "package:type/entry", for example
    // "com.elrarix.bamboo.android:id/user_face".
    String missingId = rootView.getResources().getResourceName(id);
    // The throw ends bind without a result, so inflate throws too and never returns a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
