package text.spans

import android.text.style.TtsSpan
import androidx.compose.ui.text.TtsAnnotation
import androidx.compose.ui.text.VerbatimTtsAnnotation

/**
 * The when needs no else branch, so a new subtype of TtsAnnotation fails to compile here until it gets its
 * own mapping.
 */
fun TtsAnnotation.toTtsSpan(): TtsSpan = when (this) {
    is VerbatimTtsAnnotation -> verbatimToTtsSpan();
}

fun VerbatimTtsAnnotation.verbatimToTtsSpan(): TtsSpan = TtsSpan.VerbatimBuilder(verbatim).build()
