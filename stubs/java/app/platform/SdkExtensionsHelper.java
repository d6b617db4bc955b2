// Stand-in for androidx.core.os.BuildCompat.Extensions30Impl (renamed app.platform.SdkExtensionsHelper), API 30+.
package app.platform;

import android.os.ext.SdkExtensions;

public final class SdkExtensionsHelper {
    private SdkExtensionsHelper() {
    }

    public static int extensionVersion(int sdk) {
        return SdkExtensions.getExtensionVersion(sdk);
    }
}
