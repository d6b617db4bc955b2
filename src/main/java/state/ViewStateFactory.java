package state;

import api.ApiClientHolder;

import org.mivavan.randomapp.RandomApplication;

/**
 * The initializer of RandomActivity's lazy view state: builds the service client on first use,
 * reading the service addresses through the application context.
 */
public final class ViewStateFactory implements z0.a_2 {
    public final int kind;

    public ViewStateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new ApiClientHolder(RandomApplication.appContext);
    }
}
