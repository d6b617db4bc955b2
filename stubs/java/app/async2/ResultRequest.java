// Stand-in for androidx.core.provider.FontRequest (renamed app.async2.ResultRequest): wraps the platform request.
package app.async2;

import android.provider.FontRequest;

public final class ResultRequest {
    public final FontRequest request;

    public ResultRequest(FontRequest request) {
        this.request = request;
    }
}
