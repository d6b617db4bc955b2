/*
 * Answers whether the device runs API 33 or a preview build of it, and at class load queries
 * several SdkExtensions versions. isAtLeastTiramisu trusts SDK_INT from 33 up. On API 32 it
 * inspects the build codename, which is "REL" on release builds and names the coming release on
 * previews. It compares that codename to "Tiramisu" either through a known-codename table or
 * alphabetically.
 */
package app.compat;

import kotlin.jvm.internal.Intrinsics;
import android.os.ext.SdkExtensions;

import android.os.Build;

import java.util.Locale;

public abstract class AndroidVersions {

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        // SdkExtensions exists only from API 30, so every query sits behind this guard.
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(30);
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(31);
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(33);
        }
        if (sdkInt >= 30) {
            SdkExtensions.getExtensionVersion(1000000);
        }
    }

    public static final boolean isAtLeastTiramisu() {
        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt < 33) {
            if (sdkInt >= 32) {
                String codename = Build.VERSION.CODENAME;
                Intrinsics.checkNotNullExpressionValue(codename, "CODENAME");

                // A "REL" codename marks a final release, which on API 32 cannot be Tiramisu, so
                // it falls through to false.
                if (!"REL".equals(codename)) {
                    Locale locale = Locale.ROOT;
                    // Locale.ROOT keeps uppercasing independent of the device locale, so codenames
                    // compare the same on every device.
                    String oaLevel = codename.toUpperCase(locale);

                    Intrinsics.checkNotNullExpressionValue(oaLevel, "this as java.lang.String).toUpperCase(Locale.ROOT)");

                    Integer codenameLevel;
                    if (oaLevel.equals("BAKLAVA")) {
                        codenameLevel = 0;
                    } else {
                        codenameLevel = null;
                    }

                    Integer tiramisuLevel = null;
                    String codeLevel = "Tiramisu".toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(codeLevel, "this as java.lang.String).toUpperCase(Locale.ROOT)");

                    if (codeLevel.equals("BAKLAVA")) {
                        tiramisuLevel = 0;
                    }

                    if (codenameLevel != null && tiramisuLevel != null) {
                        if (codenameLevel.intValue() >= tiramisuLevel.intValue()) {
                            return true;
                        }
                    } else if (codenameLevel == null && tiramisuLevel == null) {
                        String upperCodename = codename.toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(upperCodename, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                        String upperTiramisu = "Tiramisu".toUpperCase(locale);
                        Intrinsics.checkNotNullExpressionValue(upperTiramisu, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                        if (upperCodename.compareTo(upperTiramisu) >= 0) {
                            return true;
                        }
                    } else if (codenameLevel != null) {
                        return true;
                    }
                }
            }
            return false;
        }

        return true;
    }
}
