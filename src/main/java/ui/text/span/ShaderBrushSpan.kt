package ui.text.span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import k1.l_2

import l1.p0_2

import l2.h_2

import zx.j_2
import zx.p_2

/**
 * Paints text with a shader brush; the shader is built only once a size has been set.
 */
internal class ShaderBrushSpan(val shaderBrush: p0_2, val alpha: Float) :
    CharacterStyle(), UpdateAppearance {
    private var size = l_2.b.a()
    private var cachedShader: j_2<l_2, Shader>? = null

    fun setSize(size: Long) {
        this.size = size
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // Alpha is applied even when no size is known yet.
        h_2.a(textPaint, alpha)

        // Until setSize gives a real size, the shader is left as it is.
        if (size == l_2.b.a()) return

        // Reuse the shader built for the same size
        val cachedValue = cachedShader?.let { (cachedSize, shader) ->
            if (l_2.f(cachedSize.l(), size)) {
                shader
            } else {
                null
            }
        } ?: shaderBrush.b(size)

        textPaint.shader = cachedValue
        // Remembers the size this shader was built for, so the next draw at the same size reuses
        // it.
        cachedShader = p_2.a(l_2.c(size), cachedValue)
    }
}
