package text.spans

import android.text.style.URLSpan
import d2.k0_2

/**
 * The span takes whatever a() returns as its link target, with no checks here.
 */
fun k0_2.toUrlSpan(): URLSpan = URLSpan(a())
