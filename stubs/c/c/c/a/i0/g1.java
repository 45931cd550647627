// Stands in for Tink's RegistryConfig proto message; the inlined code only reads one (d0.b.a).
package c.c.c.a.i0;

public final class g1 {
}
