// Stand-in for androidx.appcompat.graphics.drawable.DrawableContainerCompat: the platform DrawableContainer.
package androidx.appcompat.graphics.drawable;

import android.graphics.drawable.DrawableContainer;

import java.lang.reflect.Method;

public class DrawableContainerCompat extends DrawableContainer {
    /** One step of the fade between children, run by the platform container's own animate(schedule). */
    public void animate(boolean schedule) {
        try {
            // Calls the platform's hidden animate, unlike appcompat, whose container is a plain
            // Drawable that runs its own fade.
            Method animate = DrawableContainer.class.getDeclaredMethod("animate", boolean.class);
            animate.setAccessible(true);
            animate.invoke(this, schedule);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
