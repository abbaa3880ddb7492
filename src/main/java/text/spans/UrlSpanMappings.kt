package text.spans

import android.text.style.URLSpan
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.UrlAnnotation

/**
 * The span takes whatever url holds as its link target, with no checks here.
 */
@OptIn(ExperimentalTextApi::class)
fun UrlAnnotation.toUrlSpan(): URLSpan = URLSpan(url)
