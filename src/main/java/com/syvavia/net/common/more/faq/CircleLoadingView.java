/*
 * Draws a looping loading indicator: eight dots spaced 45 degrees apart on a circle centred in the
 * view, each dot's radius pulsing along a triangle wave. The first onDraw computes the geometry
 * and starts a ValueAnimator that sweeps from 0 to cycleLength over one second and restarts itself
 * each second through postDelayed. On every frame while the animator runs, onDraw copies its value
 * into animatedOffset and invalidates. The next frame therefore shifts each dot's phase, so the
 * dots appear to grow and shrink in sequence around the ring.
 */
package com.syvavia.net.common.more.faq;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.syvavia.net.common.ResourceIds;

public class CircleLoadingView extends View {

    private ValueAnimator animator;
    private Paint paint;

    // 周期
    private int cycleLength = 22;

    private int centerX;
    private int centerY;
    private float radius;
    private float fullAngle;
    private boolean started = false;
    /**
     * Phase used for the very first frame, before any animator value has been read.
     */
    private float animatedOffset = 10;

    public CircleLoadingView(Context context) {
        super(context);
        initPaint(context);
    }

    public CircleLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    /**
     * 计算三角波，返回值随着x的增长在小于周期的情况下，在周期之内单调增加、然后单调减少
     *
     * @param x 横坐标
     * @return 三角波计算值
     */
    private float triangleWave(float x) {
        // With cycleLength 22 the breakpoints are 11, 22 and 33 because of integer division. The
        // result rises from 0 to 11, falls back to 0, rises to 11 again and falls; for example, x
        // = 15 gives 7 and x = 30 gives 8. Inputs here stay within 0..36, since the dot offsets
        // reach 14 and the animator ends at 22.
        float scaleFactor = x;
        if (scaleFactor <= cycleLength / 2) {
            scaleFactor = x;
        } else if (scaleFactor < cycleLength) {
            scaleFactor = cycleLength - x;
        } else if (scaleFactor < cycleLength * 3 / 2) {
            scaleFactor = x - cycleLength;
        } else {
            scaleFactor = cycleLength * 2 - x;
        }
        return scaleFactor;
    }

    private void initPaint(Context context) {
        paint = new Paint();
        paint.setColor(context.getResources().getColor(ResourceIds.ColorRes.color_00D981));
    }

    private void startAnimation() {
        if (animator == null) {
            // Linear sweep from 0 to 22 over 1000 ms; its value becomes the phase added to every
            // dot's offset.
            animator = ValueAnimator.ofFloat(0, cycleLength);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(1000);
            animator.start();
        } else {
            animator.start();
        }
        // Reposts itself after each 1000 ms run, restarting the same animator so that the pulse
        // loops continuously.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnimation();
                invalidate();
            }
        }, animator.getDuration());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Geometry is computed on the first draw because width and height are only known after
        // layout; the started flag makes the animation start only once.
        if (!started) {
            started = true;
            startAnimation();

            centerX = getWidth() / 2;
            centerY = getHeight() / 2;
            fullAngle = (float) Math.PI * 2;
            // Dot radius peaks at 11, which is cycleLength / 2, so pulling the ring cycleLength
            // inside the half-width keeps the dots horizontally inside the view. For example,
            // width 200 gives centre 100 and ring radius 78, so the outermost edge is at 189.
            radius = centerX - cycleLength;
        }

        float angle = 0.0f;
        // Using sin for x and cos for y places angle 0 straight below the centre, and larger
        // angles move toward the right side.
        float x = (float) (centerX + radius * Math.sin(angle));
        float y = (float) (centerY + radius * Math.cos(angle));

        // Each dot's wave input is 2 higher than the previous dot's, so neighbouring dots are out
        // of phase and the size peak travels around the ring.
        canvas.drawCircle(x, y, triangleWave(0.0f + animatedOffset), paint);
        angle = fullAngle / 8;
        canvas.drawCircle(
                (float) (centerX + radius * Math.sin(angle)),
                (float) (centerY + radius * Math.cos(angle)),
                triangleWave(2.0f + animatedOffset), paint);
        canvas.drawCircle(
                (float) (centerX + radius * Math.sin(angle * 2)),
                (float) (centerY + radius * Math.cos(angle * 2)),
                triangleWave(4.0f + animatedOffset), paint);
        canvas.drawCircle(
                (float) (centerX + radius * Math.sin(angle * 3)),
                (float) (centerY + radius * Math.cos(angle * 3)),
                triangleWave(6.0f + animatedOffset), paint);
        canvas.drawCircle(
                (float) (centerX + radius * Math.sin(angle * 4)),
                (float) (centerY + radius * Math.cos(angle * 4)),
                triangleWave(8.0f + animatedOffset), paint);
        canvas.drawCircle(
                (float) (centerX + radius * Math.sin(angle * 5)),
                (float) (centerY + radius * Math.cos(angle * 5)),
                triangleWave(10.0f + animatedOffset), paint);
        canvas.drawCircle(
                (float) (centerX + radius * Math.sin(angle * 6)),
                (float) (centerY + radius * Math.cos(angle * 6)),
                triangleWave(12.0f + animatedOffset), paint);
        canvas.drawCircle(
                (float) (centerX + radius * Math.sin(angle * 7)),
                (float) (centerY + radius * Math.cos(angle * 7)),
                triangleWave(14.0f + animatedOffset), paint);

        // While the animator runs, its current value becomes the phase for the next frame, and
        // invalidate requests that frame, so the view redraws every frame.
        if (animator.isRunning()) {
            float currentAnimationValue = (float) animator.getAnimatedValue();
            animatedOffset = currentAnimationValue;
            invalidate();
        }
    }
}
