/*
 * Builds a smooth curve through a list of points and draws a leading fraction of it. setPointList
 * stores the points and immediately calls computePath, which chains cubic Bézier segments through
 * them and wraps the result in a PathMeasure. onDraw uses that measure to cut out the first
 * progress share of the curve's length and stroke it. The shared state is points, path and
 * pathMeasure, so computePath must run after any change to points before the next draw.
 */
package com.cylebex.enlighten.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public class BezierView extends View {

    public float smoothness = 0.1f;             //贝塞尔曲线平滑度
    public float yOffset = 2f;                  //起点与终点默认y轴偏离值
    public Path path;                           //路径
    public float progress = 1;                  //完成度，0-1,1表示显示全部路径
    public PathMeasure pathMeasure;             //路径测量

    /**
     * Points the curve passes through, in drawing order; onDraw draws nothing while this is null.
     */
    public List<Point> points;

    /**
     * Passing null throws in computePath, since it calls size() on the list.
     */
    public void setPointList(List<Point> points) {
        this.points = points;
        computePath();                              //首先计算并生成path
    }

    public BezierView(Context context) {
        super(context);
    }

    public BezierView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 计算并创建路径
     */
    public final void computePath() {
        path = new Path();
        int n = points.size();
        // NaN marks a window slot not filled yet. The four slots hold the point before the
        // previous one, the previous one, the current one and the next one.
        float p0x = Float.NaN, p0y = Float.NaN,
                p1x = Float.NaN, p1y = Float.NaN,
                p2x = Float.NaN, p2y = Float.NaN,
                p3x = Float.NaN, p3y = Float.NaN;
        // After each point the window slides one step, so the next iteration's p2 is this one's p3
        // and only the first iteration finds p2 empty.
        for (int i = 0; i < n; p0x = p1x, p0y = p1y, p1x = p2x, p1y = p2y, p2x = p3x, p2y = p3y, ++i) {
            if (Float.isNaN(p2x)) {
                p2x = points.get(i).x;
                if (i == 0) {
                    // The first point is raised by yOffset and the last point is lowered by it;
                    // with yOffset 2, a first point at y 100 is placed at y 98.
                    p2y = points.get(i).y - yOffset;
                } else if (i == n - 1) {
                    p2y = points.get(i).y + yOffset;
                } else {
                    p2y = points.get(i).y;
                }
            }
            if (Float.isNaN(p1x)) {
                if (i > 0) {
                    p1x = points.get(i - 1).x;
                    if (i == 0) {
                        p1y = points.get(i - 1).y - yOffset;
                    } else if (i == n - 1) {
                        p1y = points.get(i - 1).y + yOffset;
                    } else {
                        p1y = points.get(i - 1).y;
                    }
                } else {
                    // The first point has no predecessor, so p1 and then p0 collapse onto the
                    // start point.
                    p1x = p2x;
                    p1y = p2y;
                }
            }
            if (Float.isNaN(p0x)) {
                if (i > 1) {
                    if (i == 0) {
                        p0x = points.get(i - 2).y - yOffset;
                    } else if (i == n - 1) {
                        p0x = points.get(i - 2).y + yOffset;
                    } else {
                        p0x = points.get(i - 2).y;
                    }
                } else {
                    p0x = p1x;
                    p0y = p1y;
                }
            }
            // The next point gets the same end offsets. At the last index p3 repeats p2, so the
            // second control point of the final segment is pulled back only toward p1.
            if (i < n - 1) {
                p3x = points.get(i + 1).x;
                if (i + 1 == 0) {
                    p3y = points.get(i + 1).y - yOffset;
                } else if (i + 1 == n - 1) {
                    p3y = points.get(i + 1).y + yOffset;
                } else {
                    p3y = points.get(i + 1).y;
                }
            } else {
                p3x = p2x;
                p3y = p2y;
            }

            // The first point only moves the pen. Each later point i adds a segment from point i-1
            // (p1) to point i (p2). Its control points are p1 pushed along p2-p0 and p2 pulled
            // back along p3-p1, both scaled by smoothness. With smoothness 0.1, p0 (0,0), p1
            // (10,0), p2 (20,10) and p3 (30,10) give controls (12,1) and (18,9).
            if (i == 0) {
                path.moveTo(p2x, p2y);
            } else {
                path.cubicTo(p1x + (p2x - p0x) * smoothness, p1y + (p2y - p0y) * smoothness,
                        p2x - (p3x - p1x) * smoothness, p2y - (p3y - p1y) * smoothness,
                        p2x, p2y);
            }
        }

        // Not force-closed, so the measured length covers only the open curve; an empty list
        // leaves an empty path of length 0.
        pathMeasure = new PathMeasure(path, false);
    }


    @Override
    public void onDraw(Canvas canvas) {
        if (points == null) {
            return;
        }

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#ccffffff"));

        Path dst = new Path();
        // A zero-length operation so the segment copied in below shows on hardware-accelerated
        // canvases on older platform releases.
        dst.rLineTo(0, 0);
        float length = pathMeasure.getLength();
        float pos = 0;
        // For example, a curve 500 long with progress 0.4 gives pos 200.
        pos += length * progress;//progress为动画进度的百分比
        // startWithMoveTo true begins the copy with a move to the curve's start. The call returns
        // false when the segment is empty, for example with progress 0 or an empty path, and then
        // nothing is drawn.
        boolean result = pathMeasure.getSegment(0, pos, dst, true);
        if (result) {
            canvas.drawPath(dst, paint);
            float[] pos2 = new float[2];
            pathMeasure.getPosTan(pos, pos2, null);
        }

    }
}
