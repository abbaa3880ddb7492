package socket

import javax.inject.Inject

/**
 * Implementation of SocketContract, provided through ServiceModule.provideSocketPresenter.
 */
class SocketService @Inject constructor() : SocketContract
