/*
 * Binds the payfort_iframe layout: a LinearLayout root holding a LoadingAnimation named
 * loadingFrame and a WebView. inflate creates the tree and passes it to bind, which finds both
 * children under the root and either returns the binding or throws a NullPointerException naming
 * the missing ID. After binding, callers reach the WebView and the loading view directly through
 * the public final fields.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.customViews.LoadingAnimation;

public final class PayfortIframeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingAnimation loadingFrame;

  @NonNull
  public final WebView webView;

  private PayfortIframeBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingAnimation loadingFrame, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loadingFrame = loadingFrame;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayfortIframeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayfortIframeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent contribute layout parameters while keeping the
    // returned view as the LinearLayout root. Attaching is done afterwards by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.payfort_iframe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayfortIframeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its resource name.
    int id;
    missingId: {
      // loadingFrame is looked up before webView, so if both are absent the error reports
      // loadingFrame. id always holds the ID of the check that failed.
      id = R.id.loadingFrame;
      LoadingAnimation loadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (loadingFrame == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new PayfortIframeBinding((LinearLayout) rootView, loadingFrame, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
