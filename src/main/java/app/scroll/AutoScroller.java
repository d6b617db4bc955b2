/*
 * Scrolls a ListView while a finger rests near its top or bottom edge. onTouch turns each down or
 * move position into a per-axis speed with computeDelta and edgeValue and stores it in the shared
 * AutoScrollState. If canScroll agrees the list can move that way, it starts a DeferredAction
 * built with this scroller. Up and cancel call updateScroll to record release timing. The listener
 * never consumes events, so the list still handles touches normally.
 */
package app.scroll;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import app.lotto.DeferredAction;

import java.lang.reflect.Field;

import androidx.core.view.ViewCompat;

public final class AutoScroller implements View.OnTouchListener {
    /**
     * Peak value that AutoScrollState.valueAt returns while the touch is held.
     */
    static final float edgeSlop = 0.5f;
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    public DeferredAction scrollRunnable;
    public final AccelerateInterpolator interpolator;
    public final ListView listView;
    public boolean scrolling;
    public final AutoScrollState scrollState;
    public boolean posted;
    public final int delay;
    public final float[] edgeWeights;
    public boolean enabled;

    /**
     * Same ListView as listView. canScroll reads item positions and child bounds from this field.
     */
    public final ListView host;
    public final float[] maxValues;
    public final float[] accelerations;
    public final float[] minVelocities;
    public final float[] maxVelocities;
    public boolean stopping;
    public boolean pressed;
    public final int edgeType;

    /**
     * Edge zones are 20% of the view's size and edgeType is fixed at 1. The base speed is 0.001
     * times the list's size, and both the ramp and the release cap are 500 ms.
     */
    public AutoScroller(ListView listHost) {
        AutoScrollState state = new AutoScrollState();
        state.startTime = Long.MIN_VALUE;
        state.releaseTime = -1L;
        state.lastTime = 0L;
        this.scrollState = state;
        this.interpolator = new AccelerateInterpolator();
        this.edgeWeights = new float[]{0.0f, 0.0f};
        this.maxValues = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.accelerations = new float[]{0.0f, 0.0f};
        this.minVelocities = new float[]{0.0f, 0.0f};
        this.maxVelocities = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.listView = listHost;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Speeds are in pixels per millisecond, scaled by screen density. At density 2 the max is
        // 3150/1000 = 3.15 and the min is 630/1000 = 0.63.
        float maxVelocity = ((int) ((1575.0f * density) + 0.5f)) / 1000.0f;
        this.maxVelocities[0] = maxVelocity;
        this.maxVelocities[1] = maxVelocity;
        float minVelocity = ((int) ((density * 315.0f) + 0.5f)) / 1000.0f;
        this.minVelocities[0] = minVelocity;
        this.minVelocities[1] = minVelocity;
        this.edgeType = 1;
        this.maxValues[0] = Float.MAX_VALUE;
        this.maxValues[1] = Float.MAX_VALUE;
        this.edgeWeights[0] = 0.2f;
        this.edgeWeights[1] = 0.2f;
        this.accelerations[0] = 0.001f;
        this.accelerations[1] = 0.001f;
        // The first start in each press is posted after one tap timeout instead of running at
        // once.
        this.delay = tapTimeout;
        this.scrollState.rampDuration = 500;
        this.scrollState.count = 500;
        this.host = listHost;
    }

    /**
     * Checks max first, so if min exceeds max the result is either max or min. NaN fails both
     * tests and is returned unchanged.
     */
    public static float clamp(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Turns a touch coordinate into a signed speed on one axis (index 0 is x, 1 is y). The speed
     * is positive near the far edge, negative near the near edge and 0 in the middle. Example with
     * size 1000, weight 0.2 and list size 1000: value 950 lies 50 from the far edge, so edgeValue
     * gives 0.75. The interpolator squares that to 0.5625, times a base speed of 1.0 gives 0.5625,
     * which is raised to the 0.63 minimum at density 2.
     */
    public final float computeDelta(int index, float value, float size, float targetSize) {
        float edgeSize = clamp(this.edgeWeights[index] * size, 0.0f, this.maxValues[index]);
        float leading = edgeValue(value, edgeSize);
        // Near-edge closeness is subtracted from far-edge closeness, so the sign gives the
        // direction. In a view small enough for both zones to overlap, the two can cancel out.
        float strength = edgeValue(size - value, edgeSize) - leading;
        if (strength < 0.0f) {
            strength = -this.interpolator.getInterpolation(-strength);
            strength = clamp(strength, -1.0F, 1.0F);
        } else if (strength > 0.0f) {
            strength = this.interpolator.getInterpolation(strength);
            strength = clamp(strength, -1.0F, 1.0F);
        } else {
            strength = 0.0F;
        }
        if (strength != 0.0f) {
            float acceleration = this.accelerations[index];
            float minVelocity = this.minVelocities[index];
            float maxVelocity = this.maxVelocities[index];
            float velocity = acceleration * targetSize;
            // Any nonzero strength yields at least minVelocity, so any touch inside an edge zone
            // scrolls. The magnitude is clamped and then the sign is restored.
            if (strength > 0.0f) {
                return clamp(velocity * strength, minVelocity, maxVelocity);
            }
            return -clamp(velocity * (-strength), minVelocity, maxVelocity);
        }
        return 0.0f;
    }

    /**
     * Returns closeness to one edge in 0..1, where value is the distance from that edge: 1 at the
     * edge, falling linearly to 0 at edgeSize. An edgeSize of 0 returns 0 before any division.
     */
    public final float edgeValue(float value, float edgeSize) {
        if (edgeSize == 0.0f) {
            return 0.0f;
        }
        int type = this.edgeType;
        if (type != 0 && type != 1) {
            if (type == 2 && value < 0.0f) {
                return value / (-edgeSize);
            }
        } else if (value < edgeSize) {
            if (value >= 0.0f) {
                return 1.0f - (value / edgeSize);
            }
            // A touch beyond the edge (negative distance) counts as full strength only once
            // scrolling has started and edgeType is 1; otherwise it gives 0. edgeType 2 would
            // instead return a value that grows with the distance outside.
            if (this.scrolling && type == 1) {
                return 1.0f;
            }
        }
        return 0.0f;
    }

    /**
     * Records a release. The held time, limited to 0..count ms, becomes releaseDuration; the
     * current ramp value becomes blend; and now becomes releaseTime, which sends valueAt into its
     * release branch. Holding 300 ms gives 300, and holding 800 ms gives 500. When stopping is
     * set, only the scrolling flag is cleared.
     */
    public final void updateScroll() {
        if (!this.stopping) {
            AutoScrollState state = this.scrollState;
            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            int elapsed = (int) (currentAnimationTimeMillis - state.startTime);
            int duration = state.count;
            if (elapsed <= duration) {
                duration = elapsed >= 0 ? elapsed : 0;
            }
            state.releaseDuration = duration;
            state.blend = state.valueAt(currentAnimationTimeMillis);
            state.releaseTime = currentAnimationTimeMillis;
        } else {
            this.scrolling = false;
        }
    }

    /**
     * True only when deltaY points in a direction the list can still move. A deltaY of 0 gives 0/0
     * = NaN, which casts to 0 and returns false.
     */
    public final boolean canScroll() {
        AutoScrollState scrollState = this.scrollState;
        int direction = (int) (scrollState.deltaY / Math.abs(scrollState.deltaY));
        int horizontalDirection = (int) (scrollState.deltaX / Math.abs(scrollState.deltaX));
        if (direction == 0) {
            return false;
        }
        ListView listHost = this.host;
        int count = listHost.getCount();
        if (count == 0) {
            return false;
        }
        int childCount = listHost.getChildCount();
        int firstVisiblePosition = listHost.getFirstVisiblePosition();
        // Down is possible while items lie past the last visible one or the last child's bottom is
        // below the list's bottom. Up is possible while the first visible position is above 0 or
        // the first child's top is above 0.
        if (direction > 0) {
            return firstVisiblePosition + childCount < count || listHost.getChildAt(childCount - 1).getBottom() > listHost.getHeight();
        }
        if (direction < 0) {
            return firstVisiblePosition > 0 || listHost.getChildAt(0).getTop() < 0;
        }
        return false;
    }

    /**
     * Returns false for every event, so the ListView keeps its own touch handling. Nothing is
     * computed while enabled is false.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (!this.enabled) return false;

        // Masked actions are 0 down, 1 up, 2 move and 3 cancel. Up and cancel record the release
        // and return at once.
        switch (event.getActionMasked()) {
            case 0:
                // A new press clears posted, so its first start waits for delay.
                this.pressed = true;
                this.posted = false;
                break;
            case 1:
            case 3:
                updateScroll();
                return false;
            case 2:
                break;
            default:
                return false;
        }

        // The touched view's size sets the edge zones, and the list's size sets the base speed.
        float deltaX = computeDelta(0, event.getX(), view.getWidth(), (float) this.listView.getWidth());
        float deltaY = computeDelta(1, event.getY(), view.getHeight(), (float) this.listView.getHeight());
        AutoScrollState scrollState = this.scrollState;
        scrollState.deltaX = deltaX;
        scrollState.deltaY = deltaY;
        // Scrolling starts only once until the scrolling flag is cleared, and the runnable is
        // created once and reused.
        if (!this.scrolling && canScroll()) {
            if (this.scrollRunnable == null) {
                this.scrollRunnable = new DeferredAction(1, this);
            }
            this.scrolling = true;
            this.stopping = true;

            if (!this.posted && this.delay > 0) {
                DeferredAction deferredAction = this.scrollRunnable;
                Field field = ViewCompat.a;
                this.listView.postOnAnimationDelayed(deferredAction, (long) this.delay);
            } else {
                this.scrollRunnable.run();
            }
            // Later starts in the same press run the runnable at once.
            this.posted = true;
        }
        return false;
    }
}
