// Stand-in for kotlin.sequences.SequencesKt.asIterable's Iterable (renamed F0.f_2): iterates a G0.b_2 range sequence.
package F0;

import java.util.Iterator;

public final class f_2 implements Iterable<D0.c> {
    private final G0.b_2 sequence;

    public f_2(G0.b_2 sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<D0.c> iterator() {
        return new G0.a_2(sequence);
    }
}
