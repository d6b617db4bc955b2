/*
 * A no-argument Kotlin function whose every invoke builds a new ApiClientHolder from the static
 * application context, so RandomApplication.onCreate must have run first.
 */
package state;

import api.ApiClientHolder;

import kotlin.jvm.functions.Function0;

import org.mivavan.randomapp.RandomApplication;

/**
 * The initializer of RandomActivity's lazy view state: builds the service client on first use,
 * reading the service addresses through the application context.
 */
public final class ViewStateFactory implements Function0 {
    public final int kind;

    public ViewStateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new ApiClientHolder(RandomApplication.appContext);
    }
}
