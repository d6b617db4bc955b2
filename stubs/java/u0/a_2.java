// Stand-in for kotlin.enums.EnumEntries (renamed u0.a_2): an enum's constants as a list.
package u0;

import java.util.List;

public interface a_2<E> extends List<E> {
}
