// Stand-in for okhttp3.internal.Util's UTC zone (renamed app.time.TimeZones): gmt is the JDK's GMT zone.
package app.time;

import java.util.TimeZone;

public final class TimeZones {
    public static final TimeZone gmt = TimeZone.getTimeZone("GMT");

    private TimeZones() {
    }
}
