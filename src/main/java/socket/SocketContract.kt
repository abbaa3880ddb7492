package socket

/**
 * Contract that ServiceModule.provideSocketPresenter serves with SocketService itself.
 */
interface SocketContract
