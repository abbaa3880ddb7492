/*
 * Wraps WelleNiaAdapter.setWebViewHeight as an (Int, Int) -> Unit function, passing position and
 * then height straight through.
 */
package app.syribex

class WebViewHeightRefOne(private val adapter: WelleNiaAdapter) : Function2<Int, Int, Unit> {
    fun forwardHeight(position: Int, height: Int) {
        adapter.setWebViewHeight(position, height)
    }
    override fun invoke(position: Int, height: Int) {
        forwardHeight(position, height)
    }
}
