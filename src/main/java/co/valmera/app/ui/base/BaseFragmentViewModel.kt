package co.valmera.app.ui.base

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * View model published by ViewModelModule into the map ViewModelFactory reads.
 */
class BaseFragmentViewModel @Inject constructor() : ViewModel()
