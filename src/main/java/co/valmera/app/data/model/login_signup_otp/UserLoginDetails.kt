package co.valmera.app.data.model.login_signup_otp

/**
 * The signed-in user's details; only its settings block is parsed so far.
 */
class UserLoginDetails {

    /**
     * The user's settings as the user details call returns them; carried whole, not read.
     */
    class UserSettings
}
