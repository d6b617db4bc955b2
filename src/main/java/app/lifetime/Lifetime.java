package app.lifetime;

import D1.f_2;

public enum Lifetime {
    Singleton,
    Factory,
    Scoped;

    /**
     * Built once from values() at class initialisation; getEntries returns this same object every
     * time.
     */
    private static final u0.a_2 entries = f_2.j(values());

    public static u0.a_2 getEntries() {
        return entries;
    }
}
