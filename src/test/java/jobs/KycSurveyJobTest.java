/*
 * Walks a student through the KYC survey from the home card: the survey opens, done is pressed
 * with nothing answered and is refused, and nothing is stored. Each question is then answered,
 * including a state whose cities load only afterwards and a city that is picked again until it
 * stays. The stored surveyAnswers record for kyc-student must finally hold every chosen option
 * value and the typed school name, and the survey must finish.
 */
package jobs;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * The student's KYC survey: the home's card opens it; a required question left empty is refused;
 * picking a state loads its cities; the answers reach the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class KycSurveyJobTest {

  @Test
  public void studentAnswersTheSurveyFromTheHomeCard() throws Exception {
    Activity home = Jobs.signIn(Jobs.STUDENT);
    View homeRoot = home.getWindow().getDecorView();
    assertTrue(Jobs.await(() -> Jobs.texts(homeRoot).contains("Tell your institute about your studies")));
    Jobs.clickText(homeRoot, "Answer now");
    Activity survey = Jobs.started(home);
    View root = survey.getWindow().getDecorView();
    assertTrue("the questions load", Jobs.await(() -> Jobs.texts(root).contains("Which class are you in?")
        && Jobs.texts(root).contains("About your studies")));

    // Pressed before any answer, so the refusal names the first required question.
    Jobs.click(root, "b_done");
    assertTrue("an unanswered required question is refused",
        Jobs.await(() -> Jobs.texts(root).contains("Please answer: Which class are you in?")));
    // Checked once, right after the refusal shows.
    assertNull("nothing is kept", Jobs.stored("surveyAnswers", "surveyId", "kyc-student"));

    Jobs.clickText(root, "Class 10");
    Jobs.clickText(root, "Board exams");
    Jobs.clickText(root, "JEE");
    Jobs.clickText(root, "Pick your option");
    // choose waits for the state list's dialog, which may come after a progress dialog.
    Jobs.choose("Maharashtra");
    // "Maharashtra\n" matches the state row's value as a whole line, while "Pick your option"
    // still shows on the unanswered city row.
    assertTrue("the state's cities load", Jobs.await(() -> Jobs.texts(root).contains("Maharashtra\n")
        && Jobs.texts(root).contains("Pick your option")));
    // The city row is bound again when its options come, which closes a list opened before: open it until it lists them.
    assertTrue("the city list shows the state's cities", Jobs.await(() -> {
      // Clicked again each round; a click or dialog lookup that throws counts as not yet.
      Jobs.clickText(root, "Pick your option");
      return Jobs.texts(Jobs.dialog()).contains("Pune");
    }));
    Jobs.choose("Pune");
    // Picking a city asks for a question under it (the stand-in has none). A row's answer is
    // emptied each time the row is bound, and a late answer for the state binds the city row
    // again: as a user would, pick the city again until it stays.
    for (int tries = 0; tries < 5; tries++) {
      // The first pass checks the pick made above; later ones reopen the city list through the row
      // found by its label.
      if (tries > 0) {
        Jobs.clickText(Jobs.row(root, "Your city*"), "Pick your option");
        Jobs.choose("Pune");
      }
      assertTrue(Jobs.await(() -> Jobs.texts(root).contains("No question under this one")));
      // About 2 s of idling and sleep lets a late answer arrive and rebind the row before it is
      // checked.
      for (int i = 0; i < 20; i++) {
        ShadowLooper.idleMainLooper();
        Thread.sleep(100);
      }
      // At most 5 tries; if the city never stays, the loop ends and the stored-answers check below
      // fails.
      if (Jobs.texts(Jobs.row(root, "Your city*")).contains("Pune")) break;
    }
    // Types into the first field of the school row, not by id.
    Jobs.typeIn(Jobs.row(root, "Your school's name*"), "Green Valley School");
    Jobs.click(root, "b_done");

    boolean kept = Jobs.await(() -> Jobs.stored("surveyAnswers", "surveyId", "kyc-student") != null);
    assertTrue("the stand-in holds the answers: " + Jobs.texts(root), kept);
    // The answers are compared as JSON text, so each value must appear in quotes and matches only
    // as a whole string.
    String answers = Jobs.stored("surveyAnswers", "surveyId", "kyc-student").get("answers").toString();
    for (String answer : new String[]{"c10", "boards", "jee", "mh", "pune", "Green Valley School"}) {
      assertTrue(answer + " in " + answers, answers.contains("\"" + answer + "\""));
    }
    // Waits for the survey to finish once its answers are stored.
    assertTrue("the survey closes", Jobs.await(survey::isFinishing));
  }
}
