/*
 * Binds the views of the fragment_home layout to typed public fields, so callers reach each view
 * without their own lookups. Callers either use one of the two inflate methods, which build the
 * view tree and end in bind, or hand an already inflated tree straight to bind. bind looks up all
 * thirty-three child views by id and throws at the first one that is absent. Otherwise it casts
 * the root to ConstraintLayout and passes everything to the private constructor, so every instance
 * holds a non-null reference in each field.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

/**
 * Instances come only from bind because the constructor is private, and inflate also ends in bind,
 * so the required-view checks live in one place.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Holds the view bind received and is exposed through getRoot; bind casts it to ConstraintLayout
   * after all lookups succeed, so a root of any other type throws ClassCastException before this
   * is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Child views are public final: each is set once by the constructor and can't be reassigned, so
   * a binding always points at the views of the tree it was built from.
   */
  @NonNull
  public final ImageView adImage;

  @NonNull
  public final CardView adImageWrap;

  @NonNull
  public final RecyclerView adMixs;

  @NonNull
  public final RelativeLayout adSloganWrap;

  @NonNull
  public final RecyclerView adSlogans;

  @NonNull
  public final ImageView bambooButterfly;

  @NonNull
  public final TextView forestActionBuild;

  @NonNull
  public final TextView forestActionForest;

  @NonNull
  public final TextView forestActionWater;

  @NonNull
  public final ImageView forestBackground;

  @NonNull
  public final ImageView forestBamboo;

  @NonNull
  public final LinearLayout forestSeedList;

  @NonNull
  public final ImageView forestUserAlter;

  @NonNull
  public final ImageView forestUserAvatar;

  /**
   * Each of the four level TextViews pairs by name with a LinearLayout Wrap field; bind looks the
   * text up before its wrapper, so if both are missing the text view's id is the one reported.
   */
  @NonNull
  public final TextView forestUserLevel1;

  @NonNull
  public final LinearLayout forestUserLevel1Wrap;

  @NonNull
  public final TextView forestUserLevel2;

  @NonNull
  public final LinearLayout forestUserLevel2Wrap;

  @NonNull
  public final TextView forestUserLevel3;

  @NonNull
  public final LinearLayout forestUserLevel3Wrap;

  @NonNull
  public final TextView forestUserLevel4;

  @NonNull
  public final LinearLayout forestUserLevel4Wrap;

  @NonNull
  public final TextView forestUserName;

  @NonNull
  public final TextView forestUserSeed;

  @NonNull
  public final RecyclerView rvSeedList;

  /**
   * bind checks all three amount TextViews before any pop FrameLayout, so a layout missing both
   * seed_collect_amount_3 and seed_collect_pop_1 reports the amount.
   */
  @NonNull
  public final TextView seedCollectAmount1;

  @NonNull
  public final TextView seedCollectAmount2;

  @NonNull
  public final TextView seedCollectAmount3;

  @NonNull
  public final FrameLayout seedCollectPop1;

  @NonNull
  public final FrameLayout seedCollectPop2;

  @NonNull
  public final FrameLayout seedCollectPop3;

  /**
   * Bound under the raw ids textView21 and textView7, which are the last two lookups in bind
   * before the constructor.
   */
  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView7;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adImage,
      @NonNull CardView adImageWrap, @NonNull RecyclerView adMixs,
      @NonNull RelativeLayout adSloganWrap, @NonNull RecyclerView adSlogans,
      @NonNull ImageView bambooButterfly, @NonNull TextView forestActionBuild,
      @NonNull TextView forestActionForest, @NonNull TextView forestActionWater,
      @NonNull ImageView forestBackground, @NonNull ImageView forestBamboo,
      @NonNull LinearLayout forestSeedList, @NonNull ImageView forestUserAlter,
      @NonNull ImageView forestUserAvatar, @NonNull TextView forestUserLevel1,
      @NonNull LinearLayout forestUserLevel1Wrap, @NonNull TextView forestUserLevel2,
      @NonNull LinearLayout forestUserLevel2Wrap, @NonNull TextView forestUserLevel3,
      @NonNull LinearLayout forestUserLevel3Wrap, @NonNull TextView forestUserLevel4,
      @NonNull LinearLayout forestUserLevel4Wrap, @NonNull TextView forestUserName,
      @NonNull TextView forestUserSeed, @NonNull RecyclerView rvSeedList,
      @NonNull TextView seedCollectAmount1, @NonNull TextView seedCollectAmount2,
      @NonNull TextView seedCollectAmount3, @NonNull FrameLayout seedCollectPop1,
      @NonNull FrameLayout seedCollectPop2, @NonNull FrameLayout seedCollectPop3,
      @NonNull TextView textView21, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adImageWrap = adImageWrap;
    this.adMixs = adMixs;
    this.adSloganWrap = adSloganWrap;
    this.adSlogans = adSlogans;
    this.bambooButterfly = bambooButterfly;
    this.forestActionBuild = forestActionBuild;
    this.forestActionForest = forestActionForest;
    this.forestActionWater = forestActionWater;
    this.forestBackground = forestBackground;
    this.forestBamboo = forestBamboo;
    this.forestSeedList = forestSeedList;
    this.forestUserAlter = forestUserAlter;
    this.forestUserAvatar = forestUserAvatar;
    this.forestUserLevel1 = forestUserLevel1;
    this.forestUserLevel1Wrap = forestUserLevel1Wrap;
    this.forestUserLevel2 = forestUserLevel2;
    this.forestUserLevel2Wrap = forestUserLevel2Wrap;
    this.forestUserLevel3 = forestUserLevel3;
    this.forestUserLevel3Wrap = forestUserLevel3Wrap;
    this.forestUserLevel4 = forestUserLevel4;
    this.forestUserLevel4Wrap = forestUserLevel4Wrap;
    this.forestUserName = forestUserName;
    this.forestUserSeed = forestUserSeed;
    this.rvSeedList = rvSeedList;
    this.seedCollectAmount1 = seedCollectAmount1;
    this.seedCollectAmount2 = seedCollectAmount2;
    this.seedCollectAmount3 = seedCollectAmount3;
    this.seedCollectPop1 = seedCollectPop1;
    this.seedCollectPop2 = seedCollectPop2;
    this.seedCollectPop3 = seedCollectPop3;
    this.textView21 = textView21;
    this.textView7 = textView7;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout params and stays unattached;
   * the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; with false,
   * parent only supplies layout params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching and from returning parent instead of the inflated
    // root, which bind needs as its argument.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view still throws even though the root has already
    // joined parent.
    return bind(root);
  }

  /**
   * Does no inflating, so it works on any tree that holds these ids; it throws
   * NullPointerException naming the first missing id, or ClassCastException if every view is found
   * but rootView is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each break skips the return and falls through to the throw after the block, with id still
    // holding the lookup that failed.
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the right view;
      // moving a lookup without its assignment would report the wrong id.
      id = R.id.ad_image;
      // findChildViewById returns null when no view under rootView has this id; its result type is
      // inferred from the local, so a view of another class with this id throws ClassCastException
      // instead of taking the break.
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_image_wrap;
      CardView adImageWrap = ViewBindings.findChildViewById(rootView, id);
      if (adImageWrap == null) {
        break missingId;
      }

      id = R.id.ad_mixs;
      RecyclerView adMixs = ViewBindings.findChildViewById(rootView, id);
      if (adMixs == null) {
        break missingId;
      }

      id = R.id.ad_slogan_wrap;
      RelativeLayout adSloganWrap = ViewBindings.findChildViewById(rootView, id);
      if (adSloganWrap == null) {
        break missingId;
      }

      id = R.id.ad_slogans;
      RecyclerView adSlogans = ViewBindings.findChildViewById(rootView, id);
      if (adSlogans == null) {
        break missingId;
      }

      id = R.id.bamboo_butterfly;
      ImageView bambooButterfly = ViewBindings.findChildViewById(rootView, id);
      if (bambooButterfly == null) {
        break missingId;
      }

      id = R.id.forest_action_build;
      TextView forestActionBuild = ViewBindings.findChildViewById(rootView, id);
      if (forestActionBuild == null) {
        break missingId;
      }

      id = R.id.forest_action_forest;
      TextView forestActionForest = ViewBindings.findChildViewById(rootView, id);
      if (forestActionForest == null) {
        break missingId;
      }

      id = R.id.forest_action_water;
      TextView forestActionWater = ViewBindings.findChildViewById(rootView, id);
      if (forestActionWater == null) {
        break missingId;
      }

      id = R.id.forest_background;
      ImageView forestBackground = ViewBindings.findChildViewById(rootView, id);
      if (forestBackground == null) {
        break missingId;
      }

      id = R.id.forest_bamboo;
      ImageView forestBamboo = ViewBindings.findChildViewById(rootView, id);
      if (forestBamboo == null) {
        break missingId;
      }

      id = R.id.forest_seed_list;
      LinearLayout forestSeedList = ViewBindings.findChildViewById(rootView, id);
      if (forestSeedList == null) {
        break missingId;
      }

      id = R.id.forest_user_alter;
      ImageView forestUserAlter = ViewBindings.findChildViewById(rootView, id);
      if (forestUserAlter == null) {
        break missingId;
      }

      id = R.id.forest_user_avatar;
      ImageView forestUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (forestUserAvatar == null) {
        break missingId;
      }

      id = R.id.forest_user_level_1;
      TextView forestUserLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (forestUserLevel1 == null) {
        break missingId;
      }

      id = R.id.forest_user_level_1_wrap;
      LinearLayout forestUserLevel1Wrap = ViewBindings.findChildViewById(rootView, id);
      if (forestUserLevel1Wrap == null) {
        break missingId;
      }

      id = R.id.forest_user_level_2;
      TextView forestUserLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (forestUserLevel2 == null) {
        break missingId;
      }

      id = R.id.forest_user_level_2_wrap;
      LinearLayout forestUserLevel2Wrap = ViewBindings.findChildViewById(rootView, id);
      if (forestUserLevel2Wrap == null) {
        break missingId;
      }

      id = R.id.forest_user_level_3;
      TextView forestUserLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (forestUserLevel3 == null) {
        break missingId;
      }

      id = R.id.forest_user_level_3_wrap;
      LinearLayout forestUserLevel3Wrap = ViewBindings.findChildViewById(rootView, id);
      if (forestUserLevel3Wrap == null) {
        break missingId;
      }

      id = R.id.forest_user_level_4;
      TextView forestUserLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (forestUserLevel4 == null) {
        break missingId;
      }

      id = R.id.forest_user_level_4_wrap;
      LinearLayout forestUserLevel4Wrap = ViewBindings.findChildViewById(rootView, id);
      if (forestUserLevel4Wrap == null) {
        break missingId;
      }

      id = R.id.forest_user_name;
      TextView forestUserName = ViewBindings.findChildViewById(rootView, id);
      if (forestUserName == null) {
        break missingId;
      }

      id = R.id.forest_user_seed;
      TextView forestUserSeed = ViewBindings.findChildViewById(rootView, id);
      if (forestUserSeed == null) {
        break missingId;
      }

      id = R.id.rv_seed_list;
      RecyclerView rvSeedList = ViewBindings.findChildViewById(rootView, id);
      if (rvSeedList == null) {
        break missingId;
      }

      id = R.id.seed_collect_amount_1;
      TextView seedCollectAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (seedCollectAmount1 == null) {
        break missingId;
      }

      id = R.id.seed_collect_amount_2;
      TextView seedCollectAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (seedCollectAmount2 == null) {
        break missingId;
      }

      id = R.id.seed_collect_amount_3;
      TextView seedCollectAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (seedCollectAmount3 == null) {
        break missingId;
      }

      id = R.id.seed_collect_pop_1;
      FrameLayout seedCollectPop1 = ViewBindings.findChildViewById(rootView, id);
      if (seedCollectPop1 == null) {
        break missingId;
      }

      id = R.id.seed_collect_pop_2;
      FrameLayout seedCollectPop2 = ViewBindings.findChildViewById(rootView, id);
      if (seedCollectPop2 == null) {
        break missingId;
      }

      id = R.id.seed_collect_pop_3;
      FrameLayout seedCollectPop3 = ViewBindings.findChildViewById(rootView, id);
      if (seedCollectPop3 == null) {
        break missingId;
      }

      // textView21 and textView7 are checked last, so they are reported only when every earlier
      // view is present.
      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only when all thirty-three lookups succeeded; this cast is the only check on the
      // root's type.
      return new FragmentHomeBinding((ConstraintLayout) rootView, adImage, adImageWrap, adMixs,
          adSloganWrap, adSlogans, bambooButterfly, forestActionBuild, forestActionForest,
          forestActionWater, forestBackground, forestBamboo, forestSeedList, forestUserAlter,
          forestUserAvatar, forestUserLevel1, forestUserLevel1Wrap, forestUserLevel2,
          forestUserLevel2Wrap, forestUserLevel3, forestUserLevel3Wrap, forestUserLevel4,
          forestUserLevel4Wrap, forestUserName, forestUserSeed, rvSeedList, seedCollectAmount1,
          seedCollectAmount2, seedCollectAmount3, seedCollectPop1, seedCollectPop2, seedCollectPop3,
          textView21, textView7);
    }
    // Reached only through a break. getResourceName gives "package:type/entry", so a missing
    // ad_image yields "Missing required view with ID: com.elrarix.bamboo.android:id/ad_image".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means neither bind nor inflate ever hands back a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
