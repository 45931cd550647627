// Stands in for Tink's DeterministicAeadWrapper; c.c.c.a.y.i registers the served Tink's one for it.
package c.c.c.a.d0;

public final class c_2 {
}
