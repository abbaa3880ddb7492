/*
 * Holds typed references to the views of the compose-message layout, so callers need no repeated
 * lookups by id. The static inflate methods build the layout's view tree and pass its root to
 * bind. bind looks up each of 23 child views by id and calls the constructor only when all of them
 * are present. The first absent view stops the search with an exception that names its id. Every
 * field is final and set once, and getRoot returns the outer RelativeLayout, which is the view a
 * host attaches to a window or parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

import com.github.lzyzsd.circleprogress.DonutProgress;

/**
 * To add a required view, add a field, a constructor parameter, a lookup step in bind and an
 * argument in the constructor call, keeping each one in the same position.
 */
public final class ComposeMessageBinding implements ViewBinding {
  /**
   * This is the outermost view. bind gets it by casting the view it is given, not by looking up an
   * id, so it can never be the subject of the missing-view error.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CardView cardRecipients;

  @NonNull
  public final CheckBox cbSendSms;

  @NonNull
  public final View divider1;

  /**
   * This is a progress widget from an external circular-progress library. If the layout declares a
   * different element type under this id, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DonutProgress donutProgress;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivAddRecipient;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llAttach;

  @NonNull
  public final LinearLayout llSmsProgress;

  @NonNull
  public final LinearLayout llSmsView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlRecipients;

  @NonNull
  public final RelativeLayout rlRecyclerParent;

  @NonNull
  public final RecyclerView rvAttachmentsAudio;

  @NonNull
  public final RecyclerView rvAttachmentsDocs;

  @NonNull
  public final RecyclerView rvAttachmentsPhotos;

  @NonNull
  public final RecyclerView rvAttachmentsPrefilled;

  @NonNull
  public final RecyclerView rvRecipients;

  @NonNull
  public final TextView selectedText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRecipientLabel;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTypeMsg;

  /**
   * Assigns each argument to its field with no null checks of its own. The annotations are not
   * enforced at run time, so the non-null guarantee comes from bind, which calls this only after
   * every lookup has succeeded.
   */
  public ComposeMessageBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardRecipients,
      @NonNull CheckBox cbSendSms, @NonNull View divider1, @NonNull DonutProgress donutProgress,
      @NonNull EditText etMessage, @NonNull ImageView ivAddRecipient, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llAttach, @NonNull LinearLayout llSmsProgress,
      @NonNull LinearLayout llSmsView, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlRecipients, @NonNull RelativeLayout rlRecyclerParent,
      @NonNull RecyclerView rvAttachmentsAudio, @NonNull RecyclerView rvAttachmentsDocs,
      @NonNull RecyclerView rvAttachmentsPhotos, @NonNull RecyclerView rvAttachmentsPrefilled,
      @NonNull RecyclerView rvRecipients, @NonNull TextView selectedText, @NonNull Toolbar toolbar,
      @NonNull TextView tvRecipientLabel, @NonNull TextView tvTo, @NonNull TextView tvTypeMsg) {
    this.root = rootView;
    this.cardRecipients = cardRecipients;
    this.cbSendSms = cbSendSms;
    this.divider1 = divider1;
    this.donutProgress = donutProgress;
    this.etMessage = etMessage;
    this.ivAddRecipient = ivAddRecipient;
    this.ivInfo = ivInfo;
    this.llAttach = llAttach;
    this.llSmsProgress = llSmsProgress;
    this.llSmsView = llSmsView;
    this.nestedScrollView = nestedScrollView;
    this.rlRecipients = rlRecipients;
    this.rlRecyclerParent = rlRecyclerParent;
    this.rvAttachmentsAudio = rvAttachmentsAudio;
    this.rvAttachmentsDocs = rvAttachmentsDocs;
    this.rvAttachmentsPhotos = rvAttachmentsPhotos;
    this.rvAttachmentsPrefilled = rvAttachmentsPrefilled;
    this.rvRecipients = rvRecipients;
    this.selectedText = selectedText;
    this.toolbar = toolbar;
    this.tvRecipientLabel = tvRecipientLabel;
    this.tvTo = tvTo;
    this.tvTypeMsg = tvTypeMsg;
  }

  /**
   * ViewBinding requires this method. It returns the same root instance on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.root;
  }


  /**
   * Binds a view tree that has already been inflated. Lookups run in a fixed order and stop at the
   * first null. The root must be a RelativeLayout, or the cast in the final return throws
   * ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ComposeMessageBinding bind(@NonNull View rootView) {
    // On the first view not found, id is left naming it for the error below.
    int id;
    // Each failed lookup drops out of its nested if and reaches the break, which skips the return.
    // The label and the String local below share a name, but labels and variables live in separate
    // namespaces.
    missingId:
    {
      // id is reassigned before each lookup, so it names the view currently being sought. For
      // example, if card_recipients exists but cb_send_sms does not, the second check fails with
      // id still set to cb_send_sms, and the error names that view.
      id = R.id.card_recipients;
      CardView cardRecipients = ViewBindings.findChildViewById(rootView, id);
      if (cardRecipients != null) {
        id = R.id.cb_send_sms;
        CheckBox cbSendSms = ViewBindings.findChildViewById(rootView, id);
        if (cbSendSms != null) {
          id = R.id.divider_1;
          View divider1 = ViewBindings.findChildViewById(rootView, id);
          if (divider1 != null) {
            id = R.id.donut_progress;
            DonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
            if (donutProgress != null) {
              id = R.id.et_message;
              EditText etMessage = ViewBindings.findChildViewById(rootView, id);
              if (etMessage != null) {
                id = R.id.iv_add_recipient;
                ImageView ivAddRecipient = ViewBindings.findChildViewById(rootView, id);
                if (ivAddRecipient != null) {
                  id = R.id.iv_info;
                  ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
                  if (ivInfo != null) {
                    id = R.id.ll_attach;
                    LinearLayout llAttach = ViewBindings.findChildViewById(rootView, id);
                    if (llAttach != null) {
                      id = R.id.ll_sms_progress;
                      LinearLayout llSmsProgress = ViewBindings.findChildViewById(rootView, id);
                      if (llSmsProgress != null) {
                        id = R.id.ll_sms_view;
                        LinearLayout llSmsView = ViewBindings.findChildViewById(rootView, id);
                        if (llSmsView != null) {
                          id = R.id.nested_scroll_view;
                          NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
                          if (nestedScrollView != null) {
                            id = R.id.rl_recipients;
                            RelativeLayout rlRecipients = ViewBindings.findChildViewById(rootView, id);
                            if (rlRecipients != null) {
                              id = R.id.rl_recycler_parent;
                              RelativeLayout rlRecyclerParent = ViewBindings.findChildViewById(rootView, id);
                              if (rlRecyclerParent != null) {
                                id = R.id.rv_attachments_audio;
                                RecyclerView rvAttachmentsAudio = ViewBindings.findChildViewById(rootView, id);
                                if (rvAttachmentsAudio != null) {
                                  id = R.id.rv_attachments_docs;
                                  RecyclerView rvAttachmentsDocs = ViewBindings.findChildViewById(rootView, id);
                                  if (rvAttachmentsDocs != null) {
                                    id = R.id.rv_attachments_photos;
                                    RecyclerView rvAttachmentsPhotos = ViewBindings.findChildViewById(rootView, id);
                                    if (rvAttachmentsPhotos != null) {
                                      id = R.id.rv_attachments_prefilled;
                                      RecyclerView rvAttachmentsPrefilled = ViewBindings.findChildViewById(rootView, id);
                                      if (rvAttachmentsPrefilled != null) {
                                        id = R.id.rv_recipients;
                                        RecyclerView rvRecipients = ViewBindings.findChildViewById(rootView, id);
                                        if (rvRecipients != null) {
                                          id = R.id.selected_text;
                                          TextView selectedText = ViewBindings.findChildViewById(rootView, id);
                                          if (selectedText != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                            if (toolbar != null) {
                                              id = R.id.tv_recipient_label;
                                              TextView tvRecipientLabel = ViewBindings.findChildViewById(rootView, id);
                                              if (tvRecipientLabel != null) {
                                                id = R.id.tv_to;
                                                TextView tvTo = ViewBindings.findChildViewById(rootView, id);
                                                if (tvTo != null) {
                                                  id = R.id.tv_type_msg;
                                                  TextView tvTypeMsg = ViewBindings.findChildViewById(rootView, id);
                                                  if (tvTypeMsg != null) {
                                                    // Reached only when all 23 lookups returned
                                                    // non-null. The RelativeLayout cast of the root is
                                                    // the last check made.
                                                    return new ComposeMessageBinding((RelativeLayout) rootView,
                                                        cardRecipients, cbSendSms, divider1, donutProgress,
                                                        etMessage, ivAddRecipient, ivInfo, llAttach,
                                                        llSmsProgress, llSmsView, nestedScrollView, rlRecipients,
                                                        rlRecyclerParent, rvAttachmentsAudio, rvAttachmentsDocs,
                                                        rvAttachmentsPhotos, rvAttachmentsPrefilled, rvRecipients,
                                                        selectedText, toolbar, tvRecipientLabel, tvTo, tvTypeMsg);
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Reached only after a failed lookup, because the success path has already returned.
      break missingId;
    }
    // Converts the numeric id into its full resource name (package, type and entry), so the
    // message identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so the compiler does not make callers handle it. A caller
    // that must tolerate an absent view has to catch this type itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


  /**
   * Inflates with no parent, so the new view gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static ComposeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the compose-message layout and binds it. parent must be non-null when attachToParent
   * is true, because it is then dereferenced to add the view.
   */
  @NonNull
  public static ComposeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the call returns the inflated layout itself rather than
    // parent. parent, when given, still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_compose_message, parent, false);
    // Adding the view by hand after inflation keeps root pointing at the new layout, which bind
    // needs as its RelativeLayout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child view is absent, bind's exception surfaces here, possibly after the view has
    // already been added to parent.
    return bind(root);
  }
}
