package co.valmera.app.ui.tutor.signups

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * View model published by ViewModelModule into the map ViewModelFactory reads.
 */
class TutorSignupsViewModel @Inject constructor() : ViewModel()
