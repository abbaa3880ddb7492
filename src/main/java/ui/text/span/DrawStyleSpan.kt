/*
 * Applies a Compose DrawStyle to the platform TextPaint when text under this span is drawn, so the
 * text is filled or outlined. updateDrawState sets FILL for Fill, or STROKE for Stroke and copies
 * its width, miter and path effect, mapping join and cap through the two helper functions.
 */
package ui.text.span

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect

import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

internal class DrawStyleSpan(val drawStyle: DrawStyle) : CharacterStyle(), UpdateAppearance {
    /**
     * Compares by equality, and any cap other than the three known ones falls back to BUTT.
     */
    fun toStrokeCap(cap: StrokeCap) = when {
        cap == StrokeCap.Butt -> Paint.Cap.BUTT
        cap == StrokeCap.Round -> Paint.Cap.ROUND
        cap == StrokeCap.Square -> Paint.Cap.SQUARE
        else -> Paint.Cap.BUTT
    }

    /**
     * Any join other than the three known ones falls back to MITER.
     */
    fun toStrokeJoin(join: StrokeJoin) = when {
        join == StrokeJoin.Miter -> Paint.Join.MITER
        join == StrokeJoin.Round -> Paint.Join.ROUND
        join == StrokeJoin.Bevel -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
    }

    /**
     * A null paint is ignored; for Fill only the style changes, and stroke settings already on the
     * paint stay as they are.
     */
    override fun updateDrawState(textPaint: TextPaint?) {
        if (textPaint != null) {
            when (val style = drawStyle) {
                Fill -> textPaint.style = Paint.Style.FILL
                is Stroke -> {
                    textPaint.style = Paint.Style.STROKE
                    textPaint.strokeWidth = style.width
                    textPaint.strokeMiter = style.miter
                    textPaint.strokeJoin = toStrokeJoin(style.join)
                    textPaint.strokeCap = toStrokeCap(style.cap)
                    // A null path effect clears any effect already set on the paint.
                    textPaint.pathEffect = style.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
