/*
 * Holds typed references to the views of the activity_regist layout, so calling code reads fields
 * instead of searching the view tree itself. Callers start from one of the static inflate methods,
 * which build the tree and pass it to bind, or call bind directly on a tree they already have.
 * bind checks each required view in turn and either returns a fully populated instance or throws,
 * so a built object never holds a null field. getRoot returns the top ConstraintLayout under which
 * all the fields sit.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a binding never changes after it is built.
 */
public final class ActivityRegistBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText registFormCode;

  @NonNull
  public final TextView registFormGologin;

  @NonNull
  public final TextView registFormMobile;

  @NonNull
  public final EditText registFormMobileInput;

  @NonNull
  public final TextView registFormPassword;

  @NonNull
  public final EditText registFormPasswordInput;

  @NonNull
  public final Button registFormSendcode;

  @NonNull
  public final Button registFormSubmit;

  /**
   * Field names mirror the layout IDs in camel case, so regist_form_mobile_input becomes
   * registFormMobileInput and textView10 stays as it is.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView8;

  private ActivityRegistBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull EditText registFormCode, @NonNull TextView registFormGologin,
      @NonNull TextView registFormMobile, @NonNull EditText registFormMobileInput,
      @NonNull TextView registFormPassword, @NonNull EditText registFormPasswordInput,
      @NonNull Button registFormSendcode, @NonNull Button registFormSubmit,
      @NonNull TextView textView10, @NonNull TextView textView12, @NonNull TextView textView8) {
    // Reached only after bind has found every view, so none of these assignments stores null.
    this.rootView = rootView;
    this.divider = divider;
    this.registFormCode = registFormCode;
    this.registFormGologin = registFormGologin;
    this.registFormMobile = registFormMobile;
    this.registFormMobileInput = registFormMobileInput;
    this.registFormPassword = registFormPassword;
    this.registFormPasswordInput = registFormPasswordInput;
    this.registFormSendcode = registFormSendcode;
    this.registFormSubmit = registFormSubmit;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the layout's own root rather
    // than the parent; a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_regist, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation, so a true attachToParent requires a non-null
      // parent.
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown while the root
    // is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that was not
    // found; lookups run from divider down to textView8.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.regist_form_code;
      // The result is cast to EditText where it is assigned, so a layout that uses a different
      // widget class for this ID fails with ClassCastException rather than returning null.
      EditText registFormCode = ViewBindings.findChildViewById(rootView, id);
      if (registFormCode == null) {
        break missingId;
      }

      id = R.id.regist_form_gologin;
      TextView registFormGologin = ViewBindings.findChildViewById(rootView, id);
      if (registFormGologin == null) {
        break missingId;
      }

      id = R.id.regist_form_mobile;
      TextView registFormMobile = ViewBindings.findChildViewById(rootView, id);
      if (registFormMobile == null) {
        break missingId;
      }

      id = R.id.regist_form_mobile_input;
      EditText registFormMobileInput = ViewBindings.findChildViewById(rootView, id);
      if (registFormMobileInput == null) {
        break missingId;
      }

      id = R.id.regist_form_password;
      TextView registFormPassword = ViewBindings.findChildViewById(rootView, id);
      if (registFormPassword == null) {
        break missingId;
      }

      id = R.id.regist_form_password_input;
      EditText registFormPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (registFormPasswordInput == null) {
        break missingId;
      }

      id = R.id.regist_form_sendcode;
      Button registFormSendcode = ViewBindings.findChildViewById(rootView, id);
      if (registFormSendcode == null) {
        break missingId;
      }

      id = R.id.regist_form_submit;
      Button registFormSubmit = ViewBindings.findChildViewById(rootView, id);
      if (registFormSubmit == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout, and it only runs once all
      // twelve lookups have succeeded.
      return new ActivityRegistBinding((ConstraintLayout) rootView, divider, registFormCode,
          registFormGologin, registFormMobile, registFormMobileInput, registFormPassword,
          registFormPasswordInput, registFormSendcode, registFormSubmit, textView10, textView12,
          textView8);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // If both textView10 and textView8 are absent, the message names textView10, because it is
    // looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
