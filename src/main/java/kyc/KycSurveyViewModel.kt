package kyc

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * View model published by ViewModelModule into the map ViewModelFactory reads.
 */
class KycSurveyViewModel @Inject constructor() : ViewModel()
