/*
 * Draws and edits the crop quadrilateral. setPoints replaces the corners and redraws. onDraw joins
 * them round the shape and marks each with a ring and a filled dot. onTouchEvent picks a corner
 * near the finger on down and moves it on each move. getPoints returns copies, so callers can read
 * the shape without moving it.
 */
package com.elmelix.scan.ui.pic.corp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.elmelix.scan.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The four corners of the crop (0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right), joined by
 * lines; a finger drags the corner it lands on, within the view. As CropFragment2 sets and reads
 * them, each point is the top-left of its handle: the handle's centre is the point plus the radius.
 */
public class PolygonView extends View {
    private final Map<Integer, PointF> points = new HashMap<>();
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    /**
     * Key of the corner being dragged, or -1 when no drag is under way.
     */
    private int dragging = -1;

    public PolygonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Half of scanPadding. Lines are a quarter of this wide, and a touch picks a corner within
        // three times it.
        radius = getResources().getDimension(R.dimen.scanPadding) / 2;
        line.setColor(Color.rgb(0x4A, 0x6C, 0xF7));
        line.setStrokeWidth(radius / 4);
        handle.setColor(Color.WHITE);
        handle.setStyle(Paint.Style.FILL);
    }

    public Map<Integer, PointF> getPoints() {
        Map<Integer, PointF> copy = new HashMap<>();
        for (Map.Entry<Integer, PointF> e : points.entrySet()) {
            copy.put(e.getKey(), new PointF(e.getValue().x, e.getValue().y));
        }
        return copy;
    }

    /**
     * The given PointF objects are kept, not copied, so dragging also moves the caller's points.
     */
    public void setPoints(Map<Integer, PointF> pointFs) {
        points.clear();
        points.putAll(pointFs);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws nothing until exactly four corners are set, since the edges below read keys 0 to
        // 3.
        if (points.size() != 4) {
            return;
        }
        // Shifts the canvas by the radius so a point at (0,0) has its circle fully inside the
        // view.
        canvas.translate(radius, radius);
        // With this corner order, these pairs go round the outline instead of crossing it.
        int[][] edges = {{0, 1}, {1, 3}, {3, 2}, {2, 0}};
        for (int[] e : edges) {
            PointF a = points.get(e[0]), b = points.get(e[1]);
            canvas.drawLine(a.x, a.y, b.x, b.y, line);
        }
        for (PointF p : points.values()) {
            canvas.drawCircle(p.x, p.y, radius, line);
            canvas.drawCircle(p.x, p.y, radius * 0.6f, handle);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch coordinates are shifted back by the radius to match the stored points.
        float x = event.getX() - radius, y = event.getY() - radius;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = -1;
                for (Map.Entry<Integer, PointF> e : points.entrySet()) {
                    // When several corners are in range, the last one in map order wins. With
                    // radius 20 px, a touch 50 px from a corner picks it; one 70 px away does not.
                    if (Math.hypot(e.getValue().x - x, e.getValue().y - y) <= radius * 3) {
                        dragging = e.getKey();
                    }
                }
                // Returning false when no corner was hit declines the gesture, so no move events
                // follow.
                return dragging != -1;
            case MotionEvent.ACTION_MOVE:
                if (dragging != -1) {
                    // Clamps to 0..width-2r and 0..height-2r so the handle, centred at point plus
                    // r, stays inside the view: with width 400 and r 20, x goes up to 360.
                    points.get(dragging).set(Math.max(0, Math.min(getWidth() - 2 * radius, x)),
                            Math.max(0, Math.min(getHeight() - 2 * radius, y)));
                    invalidate();
                }
                return true;
            default:
                // Up, cancel and any other action end the drag.
                dragging = -1;
                return true;
        }
    }
}
