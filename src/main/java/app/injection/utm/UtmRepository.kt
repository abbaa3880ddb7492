package app.injection.utm

/**
 * What the UTM update service posts the install's campaign parameters through; ServiceModule
 * serves it with UtmPresenter.
 */
interface UtmRepository
