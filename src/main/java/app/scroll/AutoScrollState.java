/*
 * Timing state for AutoScroller's speed ramp. The value rises while the touch is held and moves
 * toward 1 after release.
 */
package app.scroll;

public final class AutoScrollState {
    public int count;
    public float deltaX;
    public float deltaY;
    public int rampDuration;
    public long releaseTime;
    public long startTime;
    public float blend;
    public int releaseDuration;
    public long lastTime;

    public AutoScrollState() {
    }

    /**
     * Before startTime the result is 0. While held it rises linearly to edgeSlop over rampDuration
     * ms, so 250 of 500 ms gives 0.25. After release it is 1 - blend plus blend times the share of
     * releaseDuration that has passed.
     */
    public final float valueAt(long now) {
        if (now < this.startTime) {
            return 0.0f;
        }
        if (this.releaseTime < 0 || now < this.releaseTime) {
            return AutoScroller.clamp(((float) (now - this.startTime)) / this.rampDuration, 0.0f, 1.0f) * AutoScroller.edgeSlop;
        }
        return (1.0f - this.blend) + (this.blend * AutoScroller.clamp(((float) (now - this.releaseTime)) / this.releaseDuration, 0.0f, 1.0f));
    }
}
