// Stand-in for kotlin.internal.jdk7 ReflectSdkVersion (renamed app.sdk.SdkVersion): Android's SDK_INT, or null off Android.
package app.sdk;

public final class SdkVersion {
    public static final Integer apiLevel;

    static {
        Integer level;
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            // A zero or negative level is kept here, where kotlin-stdlib gives null.
            level = value instanceof Integer ? (Integer) value : null;
        } catch (Throwable e) {
            level = null;
        }
        apiLevel = level;
    }

    private SdkVersion() {
    }
}
