package co.valmera.app.data.model.login_signup_otp

import co.valmera.app.data.model.base.StudentBaseModel

/**
 * A parent's child as stored in preferences; it is the StudentBaseModel that the login details
 * hold.
 */
typealias ChildModel = StudentBaseModel
