package co.valmera.app.data.model.login_signup_otp

/**
 * A student's parent as stored in the session; kept as a list, its fields are not read.
 */
class ParentModel
