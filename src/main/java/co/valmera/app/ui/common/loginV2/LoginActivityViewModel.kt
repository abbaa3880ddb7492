package co.valmera.app.ui.common.loginV2

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * View model published by ViewModelModule into the map ViewModelFactory reads.
 */
class LoginActivityViewModel @Inject constructor() : ViewModel()
