package ui.text.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import l1.t0_2
import l1.u0_2

import n1.g_2
import n1.j_2
import n1.k_2

/**
 * Maps a text draw style onto the TextPaint: fill style, or stroke style with width, miter, join,
 * cap and path effect.
 */
internal class DrawStyleSpan(val drawStyle: g_2) : CharacterStyle(), UpdateAppearance {
    /**
     * Cap values that match none of the known kinds fall back to BUTT.
     */
    fun toStrokeCap(cap: Int) = when {
        t0_2.e(
            cap,
            t0_2.a.a()
        ) -> Paint.Cap.BUTT
        t0_2.e(
            cap,
            t0_2.a.b()
        ) -> Paint.Cap.ROUND
        t0_2.e(
            cap,
            t0_2.a.c()
        ) -> Paint.Cap.SQUARE
        else -> Paint.Cap.BUTT
    }

    /**
     * Join values that match none of the known kinds fall back to MITER.
     */
    fun toStrokeJoin(join: Int) = when {
        u0_2.e(
            join,
            u0_2.a.b()
        ) -> Paint.Join.MITER
        u0_2.e(
            join,
            u0_2.a.c()
        ) -> Paint.Join.ROUND
        u0_2.e(
            join,
            u0_2.a.a()
        ) -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
    }

    override fun updateDrawState(textPaint: TextPaint?) {
        // A null paint is ignored and nothing changes.
        if (textPaint != null) {
            when (val style = drawStyle) {
                j_2 -> textPaint.style = Paint.Style.FILL
                is k_2 -> {
                    textPaint.style = Paint.Style.STROKE
                    textPaint.strokeWidth = style.e()
                    textPaint.strokeMiter = style.c()
                    textPaint.strokeJoin = toStrokeJoin(style.b())
                    textPaint.strokeCap = toStrokeCap(style.a())
                    // With no path effect this is set to null, which clears any effect left on the
                    // paint from an earlier draw.
                    textPaint.pathEffect = style.d()?.let { l1.j_2.a(it) }
                }
            }
        }
    }
}
