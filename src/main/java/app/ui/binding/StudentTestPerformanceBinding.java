/*
 * Binds the views of the activity_student_test_performance layout into typed final fields, so
 * callers reach them without repeated id lookups. The inflate methods create that layout and pass
 * its root to bind. bind looks up every listed id under the root and wraps each included
 * sub-layout in its own binding class. It builds the object only when every lookup succeeds. A
 * missing view stops bind at that id and produces a NullPointerException naming it. Because every
 * field is final, a binding keeps the views found at bind time for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.edvin.yaakj.R;

/**
 * getRoot is the only ViewBinding method implemented; everything else is reached through the
 * public fields.
 */
public final class StudentTestPerformanceBinding implements ViewBinding {
  /**
   * Root of the layout. bind does not look it up; it casts the view it was given, so this is the
   * same object passed to bind.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final View blankView;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ConstraintLayout clTemplate;

  @NonNull
  public final CardView cvContent;

  /**
   * This field and every other field typed as a ...Binding hold a binding built over an included
   * sub-layout, so their children are reached through that binding's own fields.
   */
  @NonNull
  public final AbsentCardBinding cvEmptyDone;

  /**
   * The first-attempt done card uses TestResultBinding2, while cvLastAttemptDone uses
   * TestResultBinding; each is bound by its own class.
   */
  @NonNull
  public final TestResultBinding2 cvFirstAttemptDone;

  /**
   * The first- and last-attempt ongoing cards share the OngoingTestBinding type but are separate
   * instances bound from different ids.
   */
  @NonNull
  public final OngoingTestBinding cvFirstAttemptOngoing;

  @NonNull
  public final TestResultBinding cvLastAttemptDone;

  @NonNull
  public final OngoingTestBinding cvLastAttemptOngoing;

  /**
   * These four cards and the four RecyclerViews below come in first/last and done/ongoing pairs.
   * The fields hold references only; this class sets no adapter or layout manager on the lists.
   */
  @NonNull
  public final CardView cvSectionsDoneFirstAttempt;

  @NonNull
  public final CardView cvSectionsDoneLastAttempt;

  @NonNull
  public final CardView cvSectionsOngoingFirstAttempt;

  @NonNull
  public final CardView cvSectionsOngoingLastAttempt;

  @NonNull
  public final BatchTestBinding itemBatch;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivWinPoints;

  @NonNull
  public final ShareWhatsAppBinding layoutWhatsapp;

  @NonNull
  public final LinearLayout llAttemptsLeft;

  @NonNull
  public final ScoreboardBinding llChallenges;

  @NonNull
  public final CardView llChallengesCard;

  @NonNull
  public final LinearLayout llDoneTest;

  @NonNull
  public final LinearLayout llOngoingTest;

  @NonNull
  public final RelativeLayout rlButtonText;

  @NonNull
  public final RecyclerView rvSectionsDoneFirstAttempt;

  @NonNull
  public final RecyclerView rvSectionsDoneLastAttempt;

  @NonNull
  public final RecyclerView rvSectionsOngoingFirstAttempt;

  @NonNull
  public final RecyclerView rvSectionsOngoingLastAttempt;

  /**
   * Typed as the androidx.appcompat Toolbar, not the platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvButtonPointsText;

  @NonNull
  public final TextView tvChallenges;

  @NonNull
  public final TextView tvFooterSubtitle;

  @NonNull
  public final TextView tvHow;

  @NonNull
  public final TextView tvLabelFirstDone;

  @NonNull
  public final TextView tvLabelFirstOngoing;

  @NonNull
  public final TextView tvLabelLastDone;

  @NonNull
  public final TextView tvLabelLastOngoing;

  @NonNull
  public final TextView tvLabelResult;

  @NonNull
  public final TextView tvMaxMarks;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvReattemptsLeft;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  /**
   * Only assigns each argument to the field of the same name, with no checks. bind is the path
   * that guarantees no argument is null, so anyone calling this directly takes on that guarantee.
   */
  public StudentTestPerformanceBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView bgImage, @NonNull View blankView, @NonNull Button button,
      @NonNull RelativeLayout buttonContainer, @NonNull LinearLayout buttonsContainer,
      @NonNull ConstraintLayout clTemplate, @NonNull CardView cvContent,
      @NonNull AbsentCardBinding cvEmptyDone, @NonNull TestResultBinding2 cvFirstAttemptDone,
      @NonNull OngoingTestBinding cvFirstAttemptOngoing,
      @NonNull TestResultBinding cvLastAttemptDone,
      @NonNull OngoingTestBinding cvLastAttemptOngoing,
      @NonNull CardView cvSectionsDoneFirstAttempt,
      @NonNull CardView cvSectionsDoneLastAttempt,
      @NonNull CardView cvSectionsOngoingFirstAttempt,
      @NonNull CardView cvSectionsOngoingLastAttempt, @NonNull BatchTestBinding itemBatch,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPhone, @NonNull ImageView ivWinPoints,
      @NonNull ShareWhatsAppBinding layoutWhatsapp, @NonNull LinearLayout llAttemptsLeft,
      @NonNull ScoreboardBinding llChallenges, @NonNull CardView llChallengesCard,
      @NonNull LinearLayout llDoneTest, @NonNull LinearLayout llOngoingTest,
      @NonNull RelativeLayout rlButtonText, @NonNull RecyclerView rvSectionsDoneFirstAttempt,
      @NonNull RecyclerView rvSectionsDoneLastAttempt,
      @NonNull RecyclerView rvSectionsOngoingFirstAttempt,
      @NonNull RecyclerView rvSectionsOngoingLastAttempt, @NonNull Toolbar toolbar,
      @NonNull TextView tvButtonPointsText, @NonNull TextView tvChallenges,
      @NonNull TextView tvFooterSubtitle, @NonNull TextView tvHow,
      @NonNull TextView tvLabelFirstDone, @NonNull TextView tvLabelFirstOngoing,
      @NonNull TextView tvLabelLastDone, @NonNull TextView tvLabelLastOngoing,
      @NonNull TextView tvLabelResult, @NonNull TextView tvMaxMarks, @NonNull TextView tvOrgName,
      @NonNull TextView tvReattemptsLeft, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull TextView tvTitle5,
      @NonNull TextView tvTitle6) {
    this.rootLayout = rootLayout;
    this.bgImage = bgImage;
    this.blankView = blankView;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.buttonsContainer = buttonsContainer;
    this.clTemplate = clTemplate;
    this.cvContent = cvContent;
    this.cvEmptyDone = cvEmptyDone;
    this.cvFirstAttemptDone = cvFirstAttemptDone;
    this.cvFirstAttemptOngoing = cvFirstAttemptOngoing;
    this.cvLastAttemptDone = cvLastAttemptDone;
    this.cvLastAttemptOngoing = cvLastAttemptOngoing;
    this.cvSectionsDoneFirstAttempt = cvSectionsDoneFirstAttempt;
    this.cvSectionsDoneLastAttempt = cvSectionsDoneLastAttempt;
    this.cvSectionsOngoingFirstAttempt = cvSectionsOngoingFirstAttempt;
    this.cvSectionsOngoingLastAttempt = cvSectionsOngoingLastAttempt;
    this.itemBatch = itemBatch;
    this.ivLogo = ivLogo;
    this.ivPhone = ivPhone;
    this.ivWinPoints = ivWinPoints;
    this.layoutWhatsapp = layoutWhatsapp;
    this.llAttemptsLeft = llAttemptsLeft;
    this.llChallenges = llChallenges;
    this.llChallengesCard = llChallengesCard;
    this.llDoneTest = llDoneTest;
    this.llOngoingTest = llOngoingTest;
    this.rlButtonText = rlButtonText;
    this.rvSectionsDoneFirstAttempt = rvSectionsDoneFirstAttempt;
    this.rvSectionsDoneLastAttempt = rvSectionsDoneLastAttempt;
    this.rvSectionsOngoingFirstAttempt = rvSectionsOngoingFirstAttempt;
    this.rvSectionsOngoingLastAttempt = rvSectionsOngoingLastAttempt;
    this.toolbar = toolbar;
    this.tvButtonPointsText = tvButtonPointsText;
    this.tvChallenges = tvChallenges;
    this.tvFooterSubtitle = tvFooterSubtitle;
    this.tvHow = tvHow;
    this.tvLabelFirstDone = tvLabelFirstDone;
    this.tvLabelFirstOngoing = tvLabelFirstOngoing;
    this.tvLabelLastDone = tvLabelLastDone;
    this.tvLabelLastOngoing = tvLabelLastOngoing;
    this.tvLabelResult = tvLabelResult;
    this.tvMaxMarks = tvMaxMarks;
    this.tvOrgName = tvOrgName;
    this.tvReattemptsLeft = tvReattemptsLeft;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout. This holds because bind builds a
   * binding only after casting the root to that class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StudentTestPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes get no
    // parent to turn them into LayoutParams; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentTestPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. With true, LayoutInflater would
    // return parent instead of the inflated root, and bind needs the layout's own root. Passing
    // parent still lets the root's layout_ attributes become LayoutParams suited to that parent.
    View root = inflater.inflate(R.layout.activity_student_test_performance, parent, false);
    // Attachment is done by hand after inflation. If attachToParent is true and parent is null,
    // addView throws NullPointerException, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception comes only after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy matches the layout, not only one produced by inflate. The
   * root must be a RelativeLayout and every listed id must be found beneath it.
   */
  @NonNull
  public static StudentTestPerformanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: each failed lookup breaks out to the code after it, skipping the
    // constructor, with id still holding the id that failed. Lookups run in a fixed order and stop
    // at the first miss, so only one id is reported even if several are absent.
    missingId: {
      id = R.id.bgImage;
      // findChildViewById is generic, so its result is cast to the declared type. A view of
      // another class under this id fails with ClassCastException rather than returning null.
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      // The blankView field is filled from the blankView2 id. The variable is named after the
      // field, not the id, so check both when renaming.
      id = R.id.blankView2;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      // Uses the fully qualified R class, which is the same class imported at the top, so it reads
      // from the same id table as the other lookups.
      id = co.edvin.yaakj.R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_container;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.clTemplate;
      ConstraintLayout clTemplate = ViewBindings.findChildViewById(rootView, id);
      if (clTemplate == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cv_empty_done;
      // Included layouts are first found as a plain View so the null check can run before the
      // nested binding is built.
      View cvEmptyDone = ViewBindings.findChildViewById(rootView, id);
      if (cvEmptyDone == null) {
        break missingId;
      }
      // The found view is handed to AbsentCardBinding.bind; the field stores that binding object,
      // not this view.
      AbsentCardBinding binding_cvEmptyDone = AbsentCardBinding.bind(cvEmptyDone);

      id = R.id.cv_first_attempt_done;
      View cvFirstAttemptDone = ViewBindings.findChildViewById(rootView, id);
      if (cvFirstAttemptDone == null) {
        break missingId;
      }
      // Same pattern with TestResultBinding2; the last-attempt done card further down uses
      // TestResultBinding instead.
      TestResultBinding2 binding_cvFirstAttemptDone = TestResultBinding2.bind(cvFirstAttemptDone);

      id = R.id.cv_first_attempt_ongoing;
      View cvFirstAttemptOngoing = ViewBindings.findChildViewById(rootView, id);
      if (cvFirstAttemptOngoing == null) {
        break missingId;
      }
      // The first and last ongoing cards each get their own OngoingTestBinding instance, built
      // from separate ids.
      OngoingTestBinding binding_cvFirstAttemptOngoing = OngoingTestBinding.bind(cvFirstAttemptOngoing);

      id = R.id.cv_last_attempt_done;
      View cvLastAttemptDone = ViewBindings.findChildViewById(rootView, id);
      if (cvLastAttemptDone == null) {
        break missingId;
      }
      TestResultBinding binding_cvLastAttemptDone = TestResultBinding.bind(cvLastAttemptDone);

      id = R.id.cv_last_attempt_ongoing;
      View cvLastAttemptOngoing = ViewBindings.findChildViewById(rootView, id);
      if (cvLastAttemptOngoing == null) {
        break missingId;
      }
      OngoingTestBinding binding_cvLastAttemptOngoing = OngoingTestBinding.bind(cvLastAttemptOngoing);

      // The four section cards and four section RecyclerViews are each looked up separately and
      // are each required.
      id = R.id.cv_sections_done_first_attempt;
      CardView cvSectionsDoneFirstAttempt = ViewBindings.findChildViewById(rootView, id);
      if (cvSectionsDoneFirstAttempt == null) {
        break missingId;
      }

      id = R.id.cv_sections_done_last_attempt;
      CardView cvSectionsDoneLastAttempt = ViewBindings.findChildViewById(rootView, id);
      if (cvSectionsDoneLastAttempt == null) {
        break missingId;
      }

      id = R.id.cv_sections_ongoing_first_attempt;
      CardView cvSectionsOngoingFirstAttempt = ViewBindings.findChildViewById(rootView, id);
      if (cvSectionsOngoingFirstAttempt == null) {
        break missingId;
      }

      id = R.id.cv_sections_ongoing_last_attempt;
      CardView cvSectionsOngoingLastAttempt = ViewBindings.findChildViewById(rootView, id);
      if (cvSectionsOngoingLastAttempt == null) {
        break missingId;
      }

      id = R.id.item_batch;
      View itemBatch = ViewBindings.findChildViewById(rootView, id);
      if (itemBatch == null) {
        break missingId;
      }
      // Wrapped the same way as the other includes; the field keeps the BatchTestBinding.
      BatchTestBinding binding_itemBatch = BatchTestBinding.bind(itemBatch);

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivWinPoints;
      ImageView ivWinPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivWinPoints == null) {
        break missingId;
      }

      id = R.id.layout_whatsapp;
      View layoutWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (layoutWhatsapp == null) {
        break missingId;
      }
      // The layout_whatsapp view is wrapped in ShareWhatsAppBinding before being stored.
      ShareWhatsAppBinding binding_layoutWhatsapp = ShareWhatsAppBinding.bind(layoutWhatsapp);

      id = R.id.llAttemptsLeft;
      LinearLayout llAttemptsLeft = ViewBindings.findChildViewById(rootView, id);
      if (llAttemptsLeft == null) {
        break missingId;
      }

      id = R.id.ll_challenges;
      View llChallenges = ViewBindings.findChildViewById(rootView, id);
      if (llChallenges == null) {
        break missingId;
      }
      // ll_challenges is found as a View and wrapped in ScoreboardBinding. The separate
      // ll_challenges_card id below supplies the CardView field llChallengesCard.
      ScoreboardBinding binding_llChallenges = ScoreboardBinding.bind(llChallenges);

      id = R.id.ll_challenges_card;
      CardView llChallengesCard = ViewBindings.findChildViewById(rootView, id);
      if (llChallengesCard == null) {
        break missingId;
      }

      id = R.id.ll_done_test;
      LinearLayout llDoneTest = ViewBindings.findChildViewById(rootView, id);
      if (llDoneTest == null) {
        break missingId;
      }

      id = R.id.ll_ongoing_test;
      LinearLayout llOngoingTest = ViewBindings.findChildViewById(rootView, id);
      if (llOngoingTest == null) {
        break missingId;
      }

      id = R.id.rl_button_text;
      RelativeLayout rlButtonText = ViewBindings.findChildViewById(rootView, id);
      if (rlButtonText == null) {
        break missingId;
      }

      id = R.id.rv_sections_done_first_attempt;
      RecyclerView rvSectionsDoneFirstAttempt = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionsDoneFirstAttempt == null) {
        break missingId;
      }

      id = R.id.rv_sections_done_last_attempt;
      RecyclerView rvSectionsDoneLastAttempt = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionsDoneLastAttempt == null) {
        break missingId;
      }

      id = R.id.rv_sections_ongoing_first_attempt;
      RecyclerView rvSectionsOngoingFirstAttempt = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionsOngoingFirstAttempt == null) {
        break missingId;
      }

      id = R.id.rv_sections_ongoing_last_attempt;
      RecyclerView rvSectionsOngoingLastAttempt = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionsOngoingLastAttempt == null) {
        break missingId;
      }

      // Assigned as the androidx.appcompat Toolbar, so a platform Toolbar under this id would fail
      // the cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvButtonPointsText;
      TextView tvButtonPointsText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonPointsText == null) {
        break missingId;
      }

      id = R.id.tv_challenges;
      TextView tvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvChallenges == null) {
        break missingId;
      }

      id = R.id.tvFooterSubtitle;
      TextView tvFooterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterSubtitle == null) {
        break missingId;
      }

      id = R.id.tvHow;
      TextView tvHow = ViewBindings.findChildViewById(rootView, id);
      if (tvHow == null) {
        break missingId;
      }

      id = R.id.tv_label_first_done;
      TextView tvLabelFirstDone = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFirstDone == null) {
        break missingId;
      }

      id = R.id.tv_label_first_ongoing;
      TextView tvLabelFirstOngoing = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFirstOngoing == null) {
        break missingId;
      }

      id = R.id.tv_label_last_done;
      TextView tvLabelLastDone = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLastDone == null) {
        break missingId;
      }

      id = R.id.tv_label_last_ongoing;
      TextView tvLabelLastOngoing = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLastOngoing == null) {
        break missingId;
      }

      id = R.id.tv_label_result;
      TextView tvLabelResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelResult == null) {
        break missingId;
      }

      id = R.id.tvMaxMarks;
      TextView tvMaxMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMarks == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvReattemptsLeft;
      TextView tvReattemptsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvReattemptsLeft == null) {
        break missingId;
      }

      // The six title views follow the same required lookup; removing any of these ids from the
      // layout makes bind throw.
      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tvTitle5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every required view was found.
      id = R.id.tvTitle6;
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, not looked up. A root of another class throws
      // ClassCastException here, after all lookups have already succeeded.
      return new StudentTestPerformanceBinding((RelativeLayout) rootView, bgImage, blankView,
          button, buttonContainer, buttonsContainer, clTemplate, cvContent, binding_cvEmptyDone,
          binding_cvFirstAttemptDone, binding_cvFirstAttemptOngoing, binding_cvLastAttemptDone,
          binding_cvLastAttemptOngoing, cvSectionsDoneFirstAttempt, cvSectionsDoneLastAttempt,
          cvSectionsOngoingFirstAttempt, cvSectionsOngoingLastAttempt, binding_itemBatch, ivLogo,
          ivPhone, ivWinPoints, binding_layoutWhatsapp, llAttemptsLeft, binding_llChallenges,
          llChallengesCard, llDoneTest, llOngoingTest, rlButtonText, rvSectionsDoneFirstAttempt,
          rvSectionsDoneLastAttempt, rvSectionsOngoingFirstAttempt, rvSectionsOngoingLastAttempt,
          toolbar, tvButtonPointsText, tvChallenges, tvFooterSubtitle, tvHow, tvLabelFirstDone,
          tvLabelFirstOngoing, tvLabelLastDone, tvLabelLastOngoing, tvLabelResult, tvMaxMarks,
          tvOrgName, tvReattemptsLeft, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5, tvTitle6);
    }
    // Reached only through a break. getResourceName turns the failed numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. A caller that wants to survive a layout mismatch must
    // catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
