// Stand-in for the Play services task completion source
package c.c.a.b.h;

public final class i_2<TResult> {
    public final f0<TResult> a_4 = new f0<>();
}
