// Stand-in for the Firestore client's connection to the database (licence server: every write fails)
package c.c.d.t.f0;

import c.c.a.b.h.f0;
import c.c.d.t.h0.r.e;
import c.c.d.t.k0.d;
import c.c.d.t.k_2;

import java.util.List;

public final class a0 {
    public final d c_4 = new d();

    /** Checks the client is still open. */
    public void b() {
    }

    /** Writes the mutations: refused. */
    public f0<Void> c(List<e> mutations) {
        f0<Void> task = new f0<>();
        task.fail(new k_2("The licence server refuses every write."));
        return task;
    }
}
