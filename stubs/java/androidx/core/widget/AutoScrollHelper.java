// Stand-in for androidx.core.widget.AutoScrollHelper: the state its scroll runnable (DeferredAction kind 1)
// reads, and its ClampedScroller. Members other than mScroller keep their short names, with the real ones beside.
package androidx.core.widget;

import android.view.View;

public abstract class AutoScrollHelper {
    public final ClampedScroller mScroller = new ClampedScroller();
    /** mTarget */
    public final View c;
    /** m: mNeedsReset, restart timing on the next frame; n: mNeedsCancel, cancel the target's touch once; o: mAnimating. */
    public boolean m;
    public boolean n;
    public boolean o;

    public AutoScrollHelper(View target) {
        this.c = target;
    }

    /** shouldAnimate */
    public abstract boolean e();

    /** Scroll speed over time. */
    public static class ClampedScroller {
        public int rampUpDuration = 500;
        public float d;     // mTargetVelocityY (px per ms)
        public long e;      // mStartTime
        public long f;      // mDeltaTime: time of the last delta
        public long g = -1; // mStopTime, negative while running
        public float h;     // mStopValue: value at stop
        public int i;       // mRampDownDuration

        /** getValueAt: ramps up to 0.5 over rampUpDuration, then ramps down after the stop time. */
        public float a(long now) {
            if (now < e) {
                return 0.0f;
            }
            if (g < 0 || now < g) {
                return 0.5f * clamp((now - e) / (float) rampUpDuration);
            }
            return (1.0f - h) + h * clamp((now - g) / (float) i);
        }

        private static float clamp(float v) {
            return v < 0.0f ? 0.0f : (v > 1.0f ? 1.0f : v);
        }
    }
}
