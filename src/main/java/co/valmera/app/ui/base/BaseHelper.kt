package co.valmera.app.ui.base

import javax.inject.Inject

/**
 * The helper that app/injection/login/LoginViewModelFactory hands the sign-in view model.
 */
class BaseHelper @Inject constructor()
