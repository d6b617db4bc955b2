/*
 * Wraps an unstable ContentProviderClient acquired for one URI and frees it later. The mode given
 * at construction decides how close() frees it: release() for mode 0, close() for any other mode.
 */
package app.async2;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;

public final class ProviderHolder {
    public final int mode;
    public final ContentProviderClient client;

    public ProviderHolder(Context context, Uri uri, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
                return;
            default:
                this.client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
                return;
        }
    }

    public void close() {
        // The client is null when no provider matched the URI at acquisition, so close then has
        // nothing to free.
        if (client == null) {
            return;
        }

        // mode 0 only releases the client, every other mode closes it
        switch (mode) {
            case 0:
                client.release();
                return;
            default:
                client.close();
                return;
        }
    }
}
