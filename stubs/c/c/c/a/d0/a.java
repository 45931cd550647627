// Stands in for Tink's AES-SIV key manager; c.c.c.a.y.h registers the served Tink's one for it.
package c.c.c.a.d0;

public final class a {
}
