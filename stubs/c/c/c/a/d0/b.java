// Stands in for Tink's DeterministicAeadConfig; a is its RegistryConfig, which the inlined code
// reads but does not use.
package c.c.c.a.d0;

import c.c.c.a.i0.g1;

public final class b {
    public static final g1 a = new g1();

    private b() {
    }
}
