/*
 * Holds an organisation's code, id and reviewer flag as immutable values.
 */
package co.valmera.app.data.model.reviewer

data class ReviewerDataModel(val orgCode: String,val orgId:Int,val isReviewerOn:Int)
