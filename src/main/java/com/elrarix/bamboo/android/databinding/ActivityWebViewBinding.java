/*
 * Exposes the activity_web_view layout as a ConstraintLayout root plus four children: a back
 * button, a WebView, the nav LinearLayout and a title TextView. inflate produces the view tree and
 * forwards it to bind. bind fetches each child by id, in declaration order, before constructing
 * the immutable binding. A missing child ends bind with an exception that names the missing id.
 */
package com.elrarix.bamboo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrarix.bamboo.android.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton navItemBack;

  @NonNull
  public final WebView webview;

  @NonNull
  public final LinearLayout webviewNav;

  @NonNull
  public final TextView webviewTitle;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton navItemBack, @NonNull WebView webview, @NonNull LinearLayout webviewNav,
      @NonNull TextView webviewTitle) {
    this.rootView = rootView;
    this.navItemBack = navItemBack;
    this.webview = webview;
    this.webviewNav = webviewNav;
    this.webviewTitle = webviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root itself. Passing true would return
    // the parent, and the root could no longer be handed to bind.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Always set just before the lookup that might fail, so the error path below reports the right
    // id.
    int id;
    missingId: {
      id = R.id.nav_item_back;
      ImageButton navItemBack = ViewBindings.findChildViewById(rootView, id);
      if (navItemBack == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_nav;
      LinearLayout webviewNav = ViewBindings.findChildViewById(rootView, id);
      if (webviewNav == null) {
        break missingId;
      }

      id = R.id.webview_title;
      TextView webviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (webviewTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // all four children were found.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, navItemBack, webview,
          webviewNav, webviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example the one for webview_title if that
    // child is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
