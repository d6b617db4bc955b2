// Stand-in for kotlinx.coroutines.CoroutineDispatcher: a continuation interceptor.
package kotlinx.coroutines;

import kotlin.coroutines.ContinuationInterceptor;

public abstract class CoroutineDispatcher implements ContinuationInterceptor {
}
