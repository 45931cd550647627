// Stands in for Tink's AES-GCM key manager; c.c.c.a.y.h registers the served Tink's one for it.
package c.c.c.a.h0;

public final class a {
}
