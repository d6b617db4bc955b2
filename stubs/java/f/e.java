// Stand-in for androidx.appcompat's DrawableContainerCompat (renamed f.e): the platform DrawableContainer.
package f;

import android.graphics.drawable.DrawableContainer;

import java.lang.reflect.Method;

public class e extends DrawableContainer {
    /** animate(schedule): one step of the fade between children, run by the platform container. */
    public void a(boolean schedule) {
        try {
            Method animate = DrawableContainer.class.getDeclaredMethod("animate", boolean.class);
            animate.setAccessible(true);
            animate.invoke(this, schedule);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
