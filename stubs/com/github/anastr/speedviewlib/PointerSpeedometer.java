// Stand-in for the SpeedView library gauge com.github.anastr.speedviewlib.PointerSpeedometer:
// a plain View that keeps the current speed within 0..maxSpeed and draws a 270 degree arc, the
// filled part up to the speed, a pointer, and the speed with its unit. With tremble on, the drawn
// pointer wobbles a little around the speed once a second (the kept speed does not change).
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.Random;

public class PointerSpeedometer extends View {

    private static final float START_ANGLE = 135f;
    private static final float SWEEP = 270f;
    private static final float TREMBLE_SPEED = 4f;
    private static final long TREMBLE_PERIOD_MS = 1000;

    /**
     * The minimum speed is fixed at zero in this stub, whereas SpeedView lets it be set.
     */
    private static final float MIN_SPEED = 0f;
    /**
     * The unit is fixed in this stub, whereas SpeedView changes it through setUnit.
     */
    private static final String UNIT = "Km/h";

    private float maxSpeed = 100f;
    private float speed = 0f;
    /**
     * Tremble is off until it is set in this stub, whereas SpeedView gauges tremble by default.
     */
    private boolean withTremble;
    private float trembleOffset;
    private final Random random = new Random();

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private final Runnable tremble = new Runnable() {
        @Override
        public void run() {
            trembleOffset = (random.nextFloat() * 2f - 1f) * TREMBLE_SPEED;
            invalidate();
            postDelayed(this, TREMBLE_PERIOD_MS);
        }
    };

    public PointerSpeedometer(@NonNull Context context) {
        this(context, null);
    }

    public PointerSpeedometer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointerSpeedometer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(12f * density);
        pointerPaint.setColor(Color.WHITE);
        pointerPaint.setStrokeWidth(4f * density);
        pointerPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18f * density);
    }

    /** Sets the speed at once (no animation), held within 0..maxSpeed. */
    public void setSpeedAt(float speed) {
        this.speed = clamp(speed);
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    public void setMaxSpeed(float maxSpeed) {
        if (maxSpeed <= MIN_SPEED) {
            throw new IllegalArgumentException("maxSpeed must be bigger than minSpeed");
        }
        this.maxSpeed = maxSpeed;
        speed = clamp(speed);
        invalidate();
    }

    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
        removeCallbacks(tremble);
        trembleOffset = 0f;
        if (withTremble && isAttachedToWindow()) {
            post(tremble);
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (withTremble) {
            post(tremble);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tremble);
        super.onDetachedFromWindow();
    }

    private float clamp(float value) {
        return Math.max(MIN_SPEED, Math.min(maxSpeed, value));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f - arcPaint.getStrokeWidth();
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float shown = clamp(speed + trembleOffset);
        float fraction = (shown - MIN_SPEED) / (maxSpeed - MIN_SPEED);

        arcPaint.setColor(0x40FFFFFF);
        canvas.drawArc(oval, START_ANGLE, SWEEP, false, arcPaint);
        arcPaint.setColor(0xFF00BCD4);
        canvas.drawArc(oval, START_ANGLE, SWEEP * fraction, false, arcPaint);

        double angle = Math.toRadians(START_ANGLE + SWEEP * fraction);
        float length = radius * 0.8f;
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(angle) * length),
                cy + (float) (Math.sin(angle) * length), pointerPaint);
        canvas.drawCircle(cx, cy, pointerPaint.getStrokeWidth() * 2f, pointerPaint);

        canvas.drawText(String.format(Locale.getDefault(), "%.1f %s", speed, UNIT),
                cx, cy + radius * 0.6f, textPaint);
    }
}
