// Stand-in for the doodling library's canvas (com.xprep.library.doodling.views.DoodleView), which
// no registry serves: a View that shows an image and lets the user draw on it. In DRAW mode a
// finger draws strokes in the stroke colour; in TEXT mode the text last set is placed in the
// middle and can be dragged; in NONE mode touches pass through. Strokes and texts can be undone
// and redone, and getBitmap() gives the image with everything drawn on it.
package com.xprep.library.doodling.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class DoodleView extends View {
    public enum Mode { NONE, DRAW, TEXT }

    private interface Item {
        void draw(Canvas canvas);
    }

    private static final class Stroke implements Item {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Stroke(int color, float width) {
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }

    private static final class Text implements Item {
        final String[] lines;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float x;
        float y;

        Text(String text, float x, float y, int color, float size) {
            lines = text.split("\n");
            this.x = x;
            this.y = y;
            paint.setColor(color);
            paint.setTextSize(size);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            float lineHeight = paint.getFontSpacing();
            float top = y - lineHeight * (lines.length - 1) / 2f;
            for (int i = 0; i < lines.length; i++) {
                canvas.drawText(lines[i], x, top + i * lineHeight, paint);
            }
        }
    }

    private final List<Item> items = new ArrayList<>();
    private final List<Item> undone = new ArrayList<>();
    private Mode mode = Mode.NONE;
    private boolean bitmapLoaded;
    private Bitmap background;
    private int canvasWidth;
    private int canvasHeight;
    private int paintStrokeColor = Color.BLACK;
    private float fontSize = 80f;
    private Stroke currentStroke;
    private Text activeText;

    public DoodleView(Context context) {
        super(context);
    }

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoodleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Mode getMode() {
        return mode;
    }

    /** Leaving TEXT mode fixes the placed text where it is. */
    public void setMode(Mode mode) {
        if (mode != Mode.TEXT) activeText = null;
        this.mode = mode;
    }

    public boolean isBitmapLoaded() {
        return bitmapLoaded;
    }

    public void setBitmapLoaded(boolean loaded) {
        bitmapLoaded = loaded;
    }

    /** Sizes the drawing area to the image that will be shown. */
    public void setCanvasSize(int width, int height) {
        canvasWidth = width;
        canvasHeight = height;
        requestLayout();
    }

    public void setBitmap(Bitmap bitmap) {
        background = bitmap;
        invalidate();
    }

    /** The image with every stroke and text drawn on it, or null before the view has a size. */
    public Bitmap getBitmap() {
        int width = canvasWidth > 0 ? canvasWidth : getWidth();
        int height = canvasHeight > 0 ? canvasHeight : getHeight();
        if (width <= 0 || height <= 0) return null;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        drawContent(canvas);
        return result;
    }

    public int getPaintStrokeColor() {
        return paintStrokeColor;
    }

    public void setPaintStrokeColor(int color) {
        paintStrokeColor = color;
    }

    /** In pixels; also resizes the text being placed. */
    public void setFontSize(float size) {
        fontSize = size;
        if (activeText != null) {
            activeText.paint.setTextSize(size);
            invalidate();
        }
    }

    /** Places text, one line per line break, in the middle of the image. */
    public void setText(String text) {
        if (text == null || text.isEmpty()) return;
        activeText = new Text(text, drawWidth() / 2f, drawHeight() / 2f, paintStrokeColor, fontSize);
        items.add(activeText);
        undone.clear();
        invalidate();
    }

    /** The width, in pixels, that a line of text may take. */
    public int maxTextWidth() {
        float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, getResources().getDisplayMetrics());
        return (int) Math.max(0f, drawWidth() - 2 * margin);
    }

    public void undo() {
        if (items.isEmpty()) return;
        Item last = items.remove(items.size() - 1);
        if (last == activeText) activeText = null;
        undone.add(last);
        invalidate();
    }

    public void redo() {
        if (undone.isEmpty()) return;
        items.add(undone.remove(undone.size() - 1));
        invalidate();
    }

    private float drawWidth() {
        return canvasWidth > 0 ? canvasWidth : getWidth();
    }

    private float drawHeight() {
        return canvasHeight > 0 ? canvasHeight : getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (canvasWidth > 0 && canvasHeight > 0) {
            setMeasuredDimension(resolveSize(canvasWidth, widthMeasureSpec), resolveSize(canvasHeight, heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    private void drawContent(Canvas canvas) {
        if (background != null) canvas.drawBitmap(background, 0f, 0f, null);
        for (Item item : items) item.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (mode == Mode.DRAW) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    float width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getResources().getDisplayMetrics());
                    currentStroke = new Stroke(paintStrokeColor, width);
                    currentStroke.path.moveTo(x, y);
                    items.add(currentStroke);
                    undone.clear();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (currentStroke != null) currentStroke.path.lineTo(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    if (currentStroke != null) currentStroke.path.lineTo(x, y);
                    currentStroke = null;
                    performClick();
                    break;
                default:
                    currentStroke = null;
            }
            invalidate();
            return true;
        }
        if (mode == Mode.TEXT && activeText != null) {
            activeText.x = x;
            activeText.y = y;
            if (event.getAction() == MotionEvent.ACTION_UP) performClick();
            invalidate();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
