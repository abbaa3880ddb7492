package helpers

/**
 * Helper that ActivityModule.provideActivityHelper builds with no arguments for each request.
 */
class ActivityHelper
