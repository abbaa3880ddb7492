/*
 * Empty ViewModel with no state or behaviour of its own.
 */
package app.hms.viewmodel

import androidx.lifecycle.ViewModel

class SessionViewModel : ViewModel()
