/*
 * Binds the fragment_bank layout: a ConstraintLayout root holding a Banner, a divider, a
 * FloatingActionButton, a RecyclerView and three text views. inflate creates the tree and hands
 * its root to bind. bind looks up all seven children in a fixed order and constructs the binding
 * only if none is missing. Otherwise it throws with the missing id's resource name. The fields are
 * final and give fragment code direct access without further lookups.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elrarix.bamboo.android.R;
import com.youth.banner.Banner;

public final class FragmentBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bankBanner;

  /**
   * Declared as a plain View, so whatever view class sits at divider12 is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider12;

  /**
   * Material FloatingActionButton; a view of a different class at this id makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final FloatingActionButton entrustGoSubmit;

  @NonNull
  public final RecyclerView entrustList;

  /**
   * Declared separately from entrustList in the layout; the binding only holds both references and
   * does not itself switch between them.
   */
  @NonNull
  public final TextView entrustNoData;

  @NonNull
  public final TextView switchButton1;

  @NonNull
  public final TextView switchButton2;

  private FragmentBankBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bankBanner,
      @NonNull View divider12, @NonNull FloatingActionButton entrustGoSubmit,
      @NonNull RecyclerView entrustList, @NonNull TextView entrustNoData,
      @NonNull TextView switchButton1, @NonNull TextView switchButton2) {
    this.rootView = rootView;
    this.bankBanner = bankBanner;
    this.divider12 = divider12;
    this.entrustGoSubmit = entrustGoSubmit;
    this.entrustList = entrustList;
    this.entrustNoData = entrustNoData;
    this.switchButton1 = switchButton1;
    this.switchButton2 = switchButton2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root for bind; a non-null parent still
    // supplies layout params to the root.
    View root = inflater.inflate(R.layout.fragment_bank, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, in which case parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankBinding bind(@NonNull View rootView) {
    // Updated before each of the seven lookups, so after a break it holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.bank_banner;
      // The generic lookup is cast to Banner on assignment; an absent view yields null and takes
      // the error path instead.
      Banner bankBanner = ViewBindings.findChildViewById(rootView, id);
      if (bankBanner == null) {
        break missingId;
      }

      id = R.id.divider12;
      View divider12 = ViewBindings.findChildViewById(rootView, id);
      if (divider12 == null) {
        break missingId;
      }

      id = R.id.entrust_go_submit;
      FloatingActionButton entrustGoSubmit = ViewBindings.findChildViewById(rootView, id);
      if (entrustGoSubmit == null) {
        break missingId;
      }

      id = R.id.entrust_list;
      RecyclerView entrustList = ViewBindings.findChildViewById(rootView, id);
      if (entrustList == null) {
        break missingId;
      }

      id = R.id.entrust_no_data;
      TextView entrustNoData = ViewBindings.findChildViewById(rootView, id);
      if (entrustNoData == null) {
        break missingId;
      }

      id = R.id.switch_button1;
      TextView switchButton1 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton1 == null) {
        break missingId;
      }

      id = R.id.switch_button2;
      TextView switchButton2 = ViewBindings.findChildViewById(rootView, id);
      if (switchButton2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast, even after every child has been
      // found.
      return new FragmentBankBinding((ConstraintLayout) rootView, bankBanner, divider12,
          entrustGoSubmit, entrustList, entrustNoData, switchButton1, switchButton2);
    }
    // Converts the failing id into its resource name. For example, a missing switch_button2 is
    // reported by that name once the first six lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
