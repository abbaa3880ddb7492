/*
 * Callbacks from the survey's question and option lists to the screen: answer changes, requests
 * for a dropdown's child question, and clearing of answers or child options.
 */
package kyc.survey

import java.util.HashSet

/**
 * What the survey's question and option lists report to the screen that holds the answers.
 */
interface SurveyCallback {

    /** A question's answer changed: its selected option ids, or its typed text. */
    fun onAnswerUpdated(questionId: String, selectedOptions: HashSet<String>?, answerText: String?)

    /** An option of a multi-level dropdown was picked: its child question goes at position. */
    fun loadChildQuestion(parentId: String?, optionId: String, position: Int)

    /**
     * Takes a nullable question id.
     */
    fun clearAnswer(questionId: String?)

    fun onChildOptionsCleared()
}
