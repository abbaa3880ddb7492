package utm

import javax.inject.Inject

/**
 * Implementation of UtmContract, provided through ServiceModule.provideUtmPresenter.
 */
open class UtmPresenter @Inject constructor() : UtmContract
