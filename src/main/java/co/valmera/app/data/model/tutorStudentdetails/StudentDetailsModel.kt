/*
 * Adds no fields; it carries only what BaseResponseModel declares.
 */
package co.valmera.app.data.model.tutorStudentdetails

import co.valmera.app.data.model.base.BaseResponseModel

class StudentDetailsModel : BaseResponseModel()
