package utm

/**
 * Contract that ServiceModule.provideUtmPresenter serves with UtmPresenter.
 */
interface UtmContract
