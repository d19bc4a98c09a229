package app.ixbedor;

/**
 * Coroutine body that does no work of its own: every path returns Unit.
 */
@k.o.j.a.e_2(c = "com.synorio.app.view.ixbedor.IconsDetailsViewModel$isWhiteListedFromWhatsApp$2", f = "IconsDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class WhiteListCheckCoroutine extends k.o.j.a.h_2 implements k.r.a.p {
    public d.a.i2.e_2 scope;

    public WhiteListCheckCoroutine(k.o.d_2 completion) {
        super(2, completion);
    }

    @Override
    public final k.o.d_2<k.l_2> d(Object obj, k.o.d_2<?> completion) {
        // Each start gets a new instance holding the given collector.
        WhiteListCheckCoroutine coroutine = new WhiteListCheckCoroutine(completion);
        coroutine.scope = (d.a.i2.e_2) obj;
        return (k.o.d_2<k.l_2>) (k.o.d_2) coroutine;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        k.o.d_2 completion = (k.o.d_2) obj2;
        // A null completion is rejected. Otherwise k() returns Unit directly, without going
        // through d() or m().
        if (completion == null) {
            k.r.b.i_2.f("completion");
            throw null;
        }
        completion.getContext();
        d.a.i2.e_2 collector = (d.a.i2.e_2) obj;
        g.c.d.s.c0.d_2.k1(k.l_2.a);
        return k.l_2.a;
    }

    @Override
    public final Object m(Object obj) {
        g.c.d.s.c0.d_2.k1(obj);
        return k.l_2.a;
    }
}
