package imageupdate

import javax.inject.Inject

/**
 * Implementation of UpdateImageContract, provided through ServiceModule.provideUpdateImagePresenter.
 */
class UpdateImageService @Inject constructor() : UpdateImageContract
