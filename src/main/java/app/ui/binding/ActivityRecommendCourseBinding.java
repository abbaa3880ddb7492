/*
 * Gives one object with a typed field for each named child of the activity_recommend_course
 * layout: a Button, a CheckBox, a DonutProgress, two EditTexts, an ImageView, a RecyclerView, two
 * LinearLayouts and a Toolbar. inflate builds the tree from the resource and passes it to bind.
 * bind checks ten children in fixed order and throws a NullPointerException naming the first
 * absent id; otherwise it constructs the binding around the RelativeLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.github.lzyzsd.circleprogress.DonutProgress;

public final class ActivityRecommendCourseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bDone;

  @NonNull
  public final CheckBox cbSendSms;

  /**
   * Comes from a third-party circle progress library, but bind fetches it by id like the platform
   * widgets. A child of another type at donut_progress would fail with ClassCastException at the
   * assignment.
   */
  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final EditText etRecommendText;

  @NonNull
  public final EditText etRecommendTitle;

  @NonNull
  public final ImageView ivAddRecipient;

  @NonNull
  public final LinearLayout llAttach;

  @NonNull
  public final LinearLayout llSelectRecipients;

  /**
   * Only located here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvRecipients;

  @NonNull
  public final Toolbar toolbar;

  public ActivityRecommendCourseBinding(@NonNull RelativeLayout rootView, @NonNull Button bDone,
      @NonNull CheckBox cbSendSms, @NonNull DonutProgress donutProgress,
      @NonNull EditText etRecommendText, @NonNull EditText etRecommendTitle,
      @NonNull ImageView ivAddRecipient, @NonNull LinearLayout llAttach,
      @NonNull LinearLayout llSelectRecipients, @NonNull RecyclerView rvRecipients,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.cbSendSms = cbSendSms;
    this.donutProgress = donutProgress;
    this.etRecommendText = etRecommendText;
    this.etRecommendTitle = etRecommendTitle;
    this.ivAddRecipient = ivAddRecipient;
    this.llAttach = llAttach;
    this.llSelectRecipients = llSelectRecipients;
    this.rvRecipients = rvRecipients;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater compute layout params for the root while still not attaching
   * it. Attaching happens only through the explicit addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recommend_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched under rootView, not including rootView itself, in the order the fields
   * are declared, so the reported id is the earliest missing one in that order.
   */
  @NonNull
  public static ActivityRecommendCourseBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    // id lives outside the labeled block, so its last value survives a break.
    missingId: {
      id = R.id.b_done;
      Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.cb_send_sms;
      CheckBox cbSendSms = ViewBindings.findChildViewById(rootView, id);
      if (cbSendSms == null) {
        break missingId;
      }

      id = R.id.donut_progress;
      DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      id = R.id.et_recommend_text;
      EditText etRecommendText = ViewBindings.findChildViewById(rootView, id);
      if (etRecommendText == null) {
        break missingId;
      }

      id = R.id.et_recommend_title;
      EditText etRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (etRecommendTitle == null) {
        break missingId;
      }

      id = R.id.iv_add_recipient;
      ImageView ivAddRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRecipient == null) {
        break missingId;
      }

      id = R.id.ll_attach;
      LinearLayout llAttach = ViewBindings.findChildViewById(rootView, id);
      if (llAttach == null) {
        break missingId;
      }

      id = R.id.ll_select_recipients;
      LinearLayout llSelectRecipients = ViewBindings.findChildViewById(rootView, id);
      if (llSelectRecipients == null) {
        break missingId;
      }

      id = R.id.rv_recipients;
      RecyclerView rvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipients == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root cast expects a RelativeLayout.
      return new ActivityRecommendCourseBinding((RelativeLayout) rootView, bDone, cbSendSms,
          donutProgress, etRecommendText, etRecommendTitle, ivAddRecipient, llAttach,
          llSelectRecipients, rvRecipients, toolbar);
    }
    // Example: if b_done through iv_add_recipient are found but ll_attach is not, the ll_attach
    // lookup left id at R.id.ll_attach and the message names it; the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
