// setAlpha is Compose text's own TextPaint step (internal there), reached under its real name.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package ui.text.span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import androidx.compose.ui.geometry.Size

import androidx.compose.ui.graphics.ShaderBrush

import androidx.compose.ui.text.platform.setAlpha

/**
 * Paints span text with a shader brush at a fixed alpha. The shader can only be made once setSize
 * has supplied a size, and it is rebuilt only when that size changes.
 */
internal class ShaderBrushSpan(val shaderBrush: ShaderBrush, val alpha: Float) :
    CharacterStyle(), UpdateAppearance {
    /**
     * Unspecified until setSize is called, and while it stays so only the alpha is applied.
     */
    private var size = Size.Unspecified
    /**
     * Last size and the shader built for it.
     */
    private var cachedShader: Pair<Size, Shader>? = null

    fun setSize(size: Size) {
        this.size = size
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.setAlpha(alpha)

        // Without a size no shader is made, and any shader already on the paint is left in place.
        if (size == Size.Unspecified) return

        // Reuse the shader built for the same size
        val cachedValue = cachedShader?.let { (cachedSize, shader) ->
            if (cachedSize == size) {
                shader
            } else {
                null
            }
        } ?: shaderBrush.createShader(size)

        textPaint.shader = cachedValue
        // Stored even when reused, so the next draw at the same size skips createShader.
        cachedShader = size to cachedValue
    }
}
