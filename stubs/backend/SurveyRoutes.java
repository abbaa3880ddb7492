/*
 * Endpoints of the backend stand-in for the surveys a user answers (the student's KYC questions):
 * a survey's questions, the options of a multi-level dropdown's next question for the option
 * picked above it, and the answers sent, which it keeps under "surveyAnswers" (one record a user
 * and survey; a required question left unanswered is refused).
 */
package backend;

import backend.BackendServer.ApiException;
import backend.BackendServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Objects;

import static backend.BackendServer.ok;
import static backend.Store.intOf;
import static backend.Store.str;

/**
 * Serves survey requests from the shared Store. Each handler checks the caller's token with
 * requireUser, then finds the survey through survey(), which answers 404 when no id matches.
 * Questions are sent through question(), a deep copy without optionsByParent, so the stored survey
 * is not changed. childQuestion fills the child's options from that map by the picked option id.
 * submit checks every required question before it removes the user's earlier record for the survey
 * and appends the new one.
 */
class SurveyRoutes {

    private final Store store;

    SurveyRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.route("GET", "/survey/{surveyId}/start", this::start);
        s.route("GET", "survey/{surveyId}/multi-dropdown/{questionId}/option/{optionId}", this::childQuestion);
        s.route("POST", "/survey/{surveyId}/submit", this::submit);
    }

    private JsonObject survey(String id) {
        for (JsonElement e : store.array("surveys")) {
            if (Objects.equals(id, str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        throw new ApiException(404, "Survey not found");
    }

    /** A question as the app reads it (SurveyQuestionModel): without the options kept for each parent option. */
    private static JsonObject question(JsonObject q) {
        JsonObject copy = q.deepCopy();
        copy.remove("optionsByParent");
        return copy;
    }

    /** The survey's title and description, and its questions under data. */
    private JsonElement start(Request r) {
        store.requireUser(r.token());
        JsonObject survey = survey(r.param("surveyId"));
        JsonArray questions = new JsonArray();
        for (JsonElement q : survey.getAsJsonArray("questions")) questions.add(question(q.getAsJsonObject()));
        JsonObject body = ok(questions);
        body.addProperty("title", str(survey, "title"));
        body.addProperty("description", str(survey, "description"));
        return body;
    }

    /** The question under questionId, with the options that go with the option picked there. */
    private JsonElement childQuestion(Request r) {
        store.requireUser(r.token());
        JsonObject survey = survey(r.param("surveyId"));
        for (JsonElement e : survey.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (!Objects.equals(r.param("questionId"), str(q, "parentId"))) continue;
            JsonObject child = question(q);
            JsonObject byParent = q.getAsJsonObject("optionsByParent");
            JsonElement options = byParent == null ? null : byParent.get(r.param("optionId"));
            child.add("options", options == null ? new JsonArray() : options.deepCopy());
            return ok(child);
        }
        throw new ApiException(404, "No question under this one");
    }

    /** Keeps the user's answers, a question each (optionIds, answerText); a required question must have one. */
    private JsonElement submit(Request r) {
        JsonObject record = store.requireUser(r.token());
        JsonObject survey = survey(r.param("surveyId"));
        JsonArray answers = r.body().has("answers") ? r.body().getAsJsonArray("answers") : new JsonArray();
        for (JsonElement e : survey.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (!q.has("isRequired") || !q.get("isRequired").getAsBoolean()) continue;
            boolean answered = false;
            for (JsonElement a : answers) {
                JsonObject answer = a.getAsJsonObject();
                if (!Objects.equals(str(q, "id"), str(answer, "questionId"))) continue;
                String text = str(answer, "answerText");
                answered = (answer.has("optionIds") && answer.getAsJsonArray("optionIds").size() > 0)
                        || (text != null && !text.trim().isEmpty());
            }
            if (!answered) throw new ApiException(422, "Please answer: " + str(q, "name"));
        }
        int userId = intOf(record.getAsJsonObject("user"), "id");
        JsonArray stored = store.array("surveyAnswers");
        for (int i = stored.size() - 1; i >= 0; i--) {
            JsonObject old = stored.get(i).getAsJsonObject();
            if (intOf(old, "userId") == userId && Objects.equals(str(old, "surveyId"), str(survey, "id"))) stored.remove(i);
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("surveyId", str(survey, "id"));
        saved.addProperty("userId", userId);
        saved.add("answers", answers.deepCopy());
        stored.add(saved);
        return ok(null, "Thank you for your answers");
    }
}
