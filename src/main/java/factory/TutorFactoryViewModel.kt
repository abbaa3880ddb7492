package factory

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * View model published by ViewModelModule into the map ViewModelFactory reads.
 */
class TutorFactoryViewModel @Inject constructor() : ViewModel()
