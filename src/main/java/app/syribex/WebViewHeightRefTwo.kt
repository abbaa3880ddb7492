/*
 * Exposes WelleNiaAdapter.setWebViewHeight as an (Int, Int) -> Unit function; invoke forwards
 * position then height unchanged.
 */
package app.syribex

class WebViewHeightRefTwo(private val adapter: WelleNiaAdapter) : Function2<Int, Int, Unit> {
    fun forwardHeight(position: Int, height: Int) {
        adapter.setWebViewHeight(position, height)
    }
    override fun invoke(position: Int, height: Int) {
        forwardHeight(position, height)
    }
}
