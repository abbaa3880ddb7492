/*
 * Navigation targets that SignupViewModel publishes after a sign-up attempt.
 */
package app.signup

enum class SignupDestination {
    OPEN_OTP, OPEN_HOME
}
