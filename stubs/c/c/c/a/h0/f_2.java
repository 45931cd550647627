// Stands in for Tink's AeadWrapper; c.c.c.a.y.i registers the served Tink's one for it.
package c.c.c.a.h0;

public final class f_2 {
}
