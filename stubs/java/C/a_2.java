// Stand-in for androidx.core.widget.AutoScrollHelper.ClampedScroller (renamed C.a_2): scroll speed over time.
package C;

public class a_2 {
    public int rampUpDuration = 500;
    public float d;     // target velocity (px per ms)
    public long e;      // start time
    public long f;      // time of the last delta
    public long g = -1; // stop time, negative while running
    public float h;     // value at stop
    public int i;       // ramp-down duration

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
