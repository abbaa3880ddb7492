package imageupdate

/**
 * Contract that ServiceModule.provideUpdateImagePresenter serves with UpdateImageService itself.
 */
interface UpdateImageContract
