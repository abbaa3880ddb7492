/*
 * Holds typed references to the views of the activity_create_notifications layout, so callers need
 * no findViewById calls or casts. Callers either use inflate, which builds the tree and hands its
 * new root to bind, or call bind on a root they already have. bind looks up each required child in
 * a fixed order and stops at the first one that is absent, turning that id into a resource name
 * for a NullPointerException. Only when every lookup succeeds does it call the constructor, which
 * stores each reference once in a final field.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.edvin.yaakj.R;

import com.github.lzyzsd.circleprogress.DonutProgress;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * After bind returns, no public field is null, because bind throws instead of passing a null to
 * the constructor.
 */
public final class CreateNotificationsBinding implements ViewBinding {
  /**
   * The layout's outermost view, also returned by getRoot; bind casts whatever root it receives to
   * RelativeLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final CheckBox sendSmsCheckBox;

  @NonNull
  public final DonutProgress progress;

  @NonNull
  public final EditText notificationText;

  @NonNull
  public final EditText notificationTitle;

  @NonNull
  public final ImageView ivAddAttachment;

  @NonNull
  public final ImageView ivAddRecipient;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivVerifiedTick;

  /**
   * A nested binding for the included row whose root carries layout_image_atttach, not a view
   * itself; its children are reached through that binding's own fields.
   */
  @NonNull
  public final AttachmentRowBinding imageAttachment;

  @NonNull
  public final LinearLayout llAttach;

  @NonNull
  public final LinearLayout llScheduleLaterBtn;

  @NonNull
  public final LinearLayout llImageResolutionCorrect;

  @NonNull
  public final LinearLayout llImageResolutionIncorrect;

  @NonNull
  public final LinearLayout llLandingContainer;

  @NonNull
  public final LinearLayout llScheduleLater;

  @NonNull
  public final LinearLayout llSelectRecipients;

  @NonNull
  public final RecyclerView rvRecipients;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final TextView smsUnitInfo;

  @NonNull
  public final SwitchCompat swLaterSchedule;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddAttachment;

  @NonNull
  public final TextView tvChangeLanding;

  @NonNull
  public final TextView tvDataTimeSchedule;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvLanding;

  @NonNull
  public final TextView tvVerifiedInfo;

  /**
   * Arguments are positional and many share a type, such as the seven TextViews and the seven
   * LinearLayouts, so swapping two of them still compiles but points fields at the wrong views;
   * bind passes them in field order.
   */
  public CreateNotificationsBinding(@NonNull RelativeLayout rootView, @NonNull Button doneButton,
      @NonNull CheckBox sendSmsCheckBox, @NonNull DonutProgress progress,
      @NonNull EditText notificationText, @NonNull EditText notificationTitle,
      @NonNull ImageView ivAddAttachment, @NonNull ImageView ivAddRecipient,
      @NonNull ImageView ivError, @NonNull ImageView ivVerifiedTick,
      @NonNull AttachmentRowBinding imageAttachment, @NonNull LinearLayout llAttach,
      @NonNull LinearLayout llScheduleLaterBtn, @NonNull LinearLayout llImageResolutionCorrect,
      @NonNull LinearLayout llImageResolutionIncorrect, @NonNull LinearLayout llLandingContainer,
      @NonNull LinearLayout llScheduleLater, @NonNull LinearLayout llSelectRecipients,
      @NonNull RecyclerView rvRecipients, @NonNull ScrollView scrollLayout,
      @NonNull TextView smsUnitInfo, @NonNull SwitchCompat swLaterSchedule,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddAttachment,
      @NonNull TextView tvChangeLanding, @NonNull TextView tvDataTimeSchedule,
      @NonNull TextView tvErrorInfo, @NonNull TextView tvLanding, @NonNull TextView tvVerifiedInfo) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.sendSmsCheckBox = sendSmsCheckBox;
    this.progress = progress;
    this.notificationText = notificationText;
    this.notificationTitle = notificationTitle;
    this.ivAddAttachment = ivAddAttachment;
    this.ivAddRecipient = ivAddRecipient;
    this.ivError = ivError;
    this.ivVerifiedTick = ivVerifiedTick;
    this.imageAttachment = imageAttachment;
    this.llAttach = llAttach;
    this.llScheduleLaterBtn = llScheduleLaterBtn;
    this.llImageResolutionCorrect = llImageResolutionCorrect;
    this.llImageResolutionIncorrect = llImageResolutionIncorrect;
    this.llLandingContainer = llLandingContainer;
    this.llScheduleLater = llScheduleLater;
    this.llSelectRecipients = llSelectRecipients;
    this.rvRecipients = rvRecipients;
    this.scrollLayout = scrollLayout;
    this.smsUnitInfo = smsUnitInfo;
    this.swLaterSchedule = swLaterSchedule;
    this.toolbar = toolbar;
    this.tvAddAttachment = tvAddAttachment;
    this.tvChangeLanding = tvChangeLanding;
    this.tvDataTimeSchedule = tvDataTimeSchedule;
    this.tvErrorInfo = tvErrorInfo;
    this.tvLanding = tvLanding;
    this.tvVerifiedInfo = tvVerifiedInfo;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, typed narrowly so callers can attach
   * or measure it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no ViewGroup to build layout params from, so the root's
   * layout_ attributes are not turned into params; the caller attaches the root itself, for
   * instance with setContentView.
   */
  @NonNull
  public static CreateNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attach stays
    // false and is done by hand below, because inflating with attach true would return the parent
    // rather than the new root that bind needs.
    View root = inflater.inflate(R.layout.activity_create_notifications, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout; findChildViewById searches only the
   * descendants of a ViewGroup, so rootView itself is never matched, and a root that is not a
   * ViewGroup makes the first lookup return null and the method throw naming b_done.
   */
  @NonNull
  public static CreateNotificationsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can report which one is missing.
    int id;
    // The labeled block is a single exit for failures: each break skips the remaining lookups and
    // the constructor call and lands on the throw after the block, while a complete run leaves
    // only through the return inside it.
    missingId: {
      // Lookups run in this order, so when several views are absent the message names the earliest
      // one here; if both b_done and toolbar are missing, only b_done is reported.
      id = R.id.b_done;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.cb_send_sms_homework_old;
      CheckBox sendSmsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsCheckBox == null) {
        break missingId;
      }

      id = R.id.donut_progress;
      DonutProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.et_notification_text;
      EditText notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.et_notification_title;
      EditText notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.iv_add_attachment;
      ImageView ivAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAttachment == null) {
        break missingId;
      }

      id = R.id.iv_add_recipient;
      ImageView ivAddRecipient = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRecipient == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_verified_tick;
      ImageView ivVerifiedTick = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifiedTick == null) {
        break missingId;
      }

      // The include is fetched as a plain View and wrapped in its own binding next; the id must
      // sit on the include's root, which is where this lookup finds it.
      id = R.id.layout_image_atttach;
      View layoutImageAtttach = ViewBindings.findChildViewById(rootView, id);
      if (layoutImageAtttach == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so any failure it raises comes out
      // ahead of a missing ll_attach or any later view.
      AttachmentRowBinding imageAttachment = AttachmentRowBinding.bind(layoutImageAtttach);

      id = R.id.ll_attach;
      LinearLayout llAttach = ViewBindings.findChildViewById(rootView, id);
      if (llAttach == null) {
        break missingId;
      }

      id = R.id.ll_btn_schedule_later;
      LinearLayout llScheduleLaterBtn = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleLaterBtn == null) {
        break missingId;
      }

      id = R.id.ll_image_resolution_correct;
      LinearLayout llImageResolutionCorrect = ViewBindings.findChildViewById(rootView, id);
      if (llImageResolutionCorrect == null) {
        break missingId;
      }

      id = R.id.ll_image_resolution_incorrect;
      LinearLayout llImageResolutionIncorrect = ViewBindings.findChildViewById(rootView, id);
      if (llImageResolutionIncorrect == null) {
        break missingId;
      }

      id = R.id.llLandingContainer;
      LinearLayout llLandingContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLandingContainer == null) {
        break missingId;
      }

      id = R.id.ll_schedule_later;
      LinearLayout llScheduleLater = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleLater == null) {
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

      id = R.id.scroll_layout;
      ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.sms_unit_info_tv;
      TextView smsUnitInfo = ViewBindings.findChildViewById(rootView, id);
      if (smsUnitInfo == null) {
        break missingId;
      }

      id = R.id.sw_later_schedule;
      SwitchCompat swLaterSchedule = ViewBindings.findChildViewById(rootView, id);
      if (swLaterSchedule == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_attachment;
      TextView tvAddAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAttachment == null) {
        break missingId;
      }

      id = R.id.tvChangeLanding;
      TextView tvChangeLanding = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanding == null) {
        break missingId;
      }

      id = R.id.tv_data_time_schedule;
      TextView tvDataTimeSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTimeSchedule == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tvLanding;
      TextView tvLanding = ViewBindings.findChildViewById(rootView, id);
      if (tvLanding == null) {
        break missingId;
      }

      id = R.id.tv_verified_info;
      TextView tvVerifiedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedInfo == null) {
        break missingId;
      }

      // Every local here has passed its null check, which is what lets the fields be marked
      // NonNull; the RelativeLayout cast is the one check left, and it fails with
      // ClassCastException rather than the missing-view message.
      return new CreateNotificationsBinding((RelativeLayout) rootView, doneButton, sendSmsCheckBox,
          progress, notificationText, notificationTitle, ivAddAttachment, ivAddRecipient, ivError,
          ivVerifiedTick, imageAttachment, llAttach, llScheduleLaterBtn, llImageResolutionCorrect,
          llImageResolutionIncorrect, llLandingContainer, llScheduleLater, llSelectRecipients,
          rvRecipients, scrollLayout, smsUnitInfo, swLaterSchedule, toolbar, tvAddAttachment,
          tvChangeLanding, tvDataTimeSchedule, tvErrorInfo, tvLanding, tvVerifiedInfo);
    }
    // Reached only through a break, so id still holds the lookup that returned null;
    // getResourceName expands it to the form package:id/entry, which makes the message readable in
    // a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind and inflate either give a complete binding or
    // none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
