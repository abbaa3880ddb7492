package text.spans

import android.text.style.TtsSpan
import d2.j0_2
import d2.l0_2

/**
 * The when needs no else branch, so a new subtype of j0_2 fails to compile here until it gets its
 * own mapping.
 */
fun j0_2.toTtsSpan(): TtsSpan = when (this) {
    is l0_2 -> verbatimToTtsSpan();
}

fun l0_2.verbatimToTtsSpan(): TtsSpan = TtsSpan.VerbatimBuilder(a()).build()
