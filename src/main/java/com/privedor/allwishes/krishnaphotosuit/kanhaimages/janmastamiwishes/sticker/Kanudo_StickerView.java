/*
 * Draws one movable sticker and turns single-finger touches into moves, scales, rotations,
 * selection and deletion. All geometry lives in matrix, which maps bitmap pixels to view pixels.
 * place() sets it once the view has a size, and corners() maps the bitmap's corners through it for
 * drawing and hit tests. onTouchEvent rebuilds it on each move from savedMatrix, the copy taken at
 * touch-down. Selection and deletion are passed to operationListener, which must be set before any
 * touch lands on the bitmap or a handle.
 */
package com.privedor.allwishes.krishnaphotosuit.kanhaimages.janmastamiwishes.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import unnamed.StickerOperationListener;

/**
 * One sticker over the photo. The view fills its container and draws its bitmap through a matrix,
 * centred at first. In edit mode it adds a border, a delete handle on the top-left corner and a
 * scale/rotate handle on the bottom-right one. Dragging the bitmap moves it; dragging the corner
 * handle scales and rotates it about its centre. Touches outside the bitmap and its handles are
 * not consumed, so stickers below and the photo still get them.
 */
public class Kanudo_StickerView extends View {
    /**
     * Gesture modes: set on touch-down, read on each move, and reset to NONE on up or cancel.
     */
    public static final int NONE = 0, DRAG = 1, SCALE_ROTATE = 2;

    public final Matrix matrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius of both handle circles in pixels: 14 dp, so 28 px at density 2.
     */
    public final float handleRadius;
    public Bitmap bitmap;
    public StickerOperationListener operationListener;
    public boolean inEdit;
    /**
     * False until place() has run for the current bitmap. setStickerBitmap clears it so that a new
     * bitmap is centred again.
     */
    public boolean placed;
    public int mode = NONE;
    /**
     * Touch-down position in view pixels. Every move is measured from here, not from the previous
     * move.
     */
    public float startX, startY;

    public Kanudo_StickerView(Context context) {
        super(context);
        handleRadius = 14 * context.getResources().getDisplayMetrics().density;
    }

    public void setStickerBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing placed makes the next corners() call, whether from onDraw or from a touch,
        // centre the new bitmap.
        placed = false;
        invalidate();
    }

    public void setOperationListener(StickerOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /**
     * The bitmap's corners on the view, clockwise from the top left: x0, y0, ... x3, y3.
     */
    public float[] corners() {
        // Runs the one-time placement lazily, because the view may have no size yet when the
        // bitmap is set. While width or height is 0, the matrix is left as it is.
        place();
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    /**
     * Centres the bitmap, shrunk to at most half the view, once the view has a size.
     */
    public void place() {
        if (placed || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The scale is the smaller of the two fits to half the view, capped at 1 so a small bitmap
        // is never enlarged. A 400 by 300 bitmap in a 720 by 1000 view gets min(1, 0.9, 1.67) =
        // 0.9, and the translation below puts it at (180, 365).
        float scale = Math.min(1f, Math.min(getWidth() / 2f / bitmap.getWidth(), getHeight() / 2f / bitmap.getHeight()));
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        placed = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // Corners are computed before drawing so that place() has run and the matrix is final for
        // this frame.
        float[] c = corners();
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(3);
            // Draws the four edges. The modulo wraps the last edge from corner 3 at index 6 back
            // to corner 0, closing the outline even when the sticker is rotated.
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
            }
            paint.setColor(Color.RED);
            // The red circle on the top-left corner is the delete handle and the blue one on the
            // bottom-right is the scale/rotate handle, matching the hit tests in onTouchEvent.
            canvas.drawCircle(c[0], c[1], handleRadius, paint);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(c[4], c[5], handleRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            // With no bitmap nothing is consumed, so the touch passes to whatever lies below.
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Handles are tested only in edit mode and before the bitmap bounds, so a handle
                // circle that reaches outside the bitmap still catches the touch. The delete test
                // comes first and wins where both circles overlap.
                if (inEdit && Math.hypot(x - c[0], y - c[1]) <= handleRadius) {
                    operationListener.onDelete();
                    // Returns without setting mode or savedMatrix; the listener detaches this view
                    // from its parent.
                    return true;
                }
                if (inEdit && Math.hypot(x - c[4], y - c[5]) <= handleRadius) {
                    mode = SCALE_ROTATE;
                } else {
                    // Maps the touch back into bitmap pixels with the inverse matrix, so the
                    // inside test works on the rotated and scaled rectangle. A point is inside
                    // when it lands within 0..width by 0..height.
                    Matrix inverse = new Matrix();
                    matrix.invert(inverse);
                    float[] p = {x, y};
                    inverse.mapPoints(p);
                    if (p[0] < 0 || p[1] < 0 || p[0] > bitmap.getWidth() || p[1] > bitmap.getHeight()) {
                        // Returning false on the down means this view gets none of the rest of the
                        // gesture. The parent then offers the touch to the child below it, and so
                        // on down to the photo.
                        return false;
                    }
                    mode = DRAG;
                    // A touch on the bitmap selects this sticker even when it is not in edit mode.
                    operationListener.onSelect();
                }
                // Both drag and scale/rotate snapshot the matrix and start point here, so each
                // move can be computed from the state at the down.
                savedMatrix.set(matrix);
                startX = x;
                startY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Starting from the saved matrix each time makes the result one transform for the
                // whole displacement, so rounding does not build up over many moves.
                matrix.set(savedMatrix);
                if (mode == DRAG) {
                    matrix.postTranslate(x - startX, y - startY);
                } else if (mode == SCALE_ROTATE) {
                    // The pivot is the bitmap's centre mapped through the saved matrix, so it
                    // stays fixed for the whole gesture.
                    float[] centre = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    savedMatrix.mapPoints(centre);
                    // Scale is the finger's distance from the centre now divided by its distance
                    // at the down, and the angle is the change in its direction. Moving from a
                    // handle at distance d at 45 degrees to a point at 2d at 135 degrees gives
                    // scale 2 and a 90 degree turn, clockwise on screen because y grows downward.
                    float scale = (float) (Math.hypot(x - centre[0], y - centre[1]) / Math.hypot(startX - centre[0], startY - centre[1]));
                    float degrees = (float) Math.toDegrees(Math.atan2(y - centre[1], x - centre[0]) - Math.atan2(startY - centre[1], startX - centre[0]));
                    matrix.postScale(scale, scale, centre[0], centre[1]);
                    matrix.postRotate(degrees, centre[0], centre[1]);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                // Other actions, such as a second pointer, are consumed only while a gesture is
                // under way.
                return mode != NONE;
        }
    }
}
