package app.ixbedor;

import com.synorio.app.model.HomeContentModel;

import d.a.b0;

import app.Resource;
import app.ResourceStatus;
import app.model.StickerPack;

import g.c.b.b.l.i0;
import g.c.d.a0.h0;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Lists the files under the model's bucket path. A successful listing is handed to a new
 * IconsListLoader; a failed listing posts ERROR to resultLiveData.
 */
@k.o.j.a.e_2(c = "com.synorio.app.view.ixbedor.IconsDetailsViewModel$getAllIconsDetails$1", f = "IconsDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchAllIconsCoroutine extends k.o.j.a.h_2 implements k.r.a.p {
    public final d.a.i2.m_2 resultLiveData;
    public final StickerPack stickerPack;
    public b0 scope;
    public final WeakReference weakContext;
    public final IconsDetailsViewModel viewModel;
    public final HomeContentModel model;

    // Bridges a finished listing back into coroutine work. Each success starts its own
    // IconsListLoader with this listener and the listing.
    public static final class FetchSuccessListener<TResult> implements g.c.b.b.l.f_2<g.c.d.a0.e_2> {
        public final FetchAllIconsCoroutine coroutine;

        public FetchSuccessListener(FetchAllIconsCoroutine fetchAllIconsCoroutine) {
            this.coroutine = fetchAllIconsCoroutine;
        }

        @Override
        public void a(g.c.d.a0.e_2 listResult) {
            g.c.d.s.c0.d_2.y0(e.b.k.k_2.i_2.H0(this.coroutine.viewModel), null, null, new IconsListLoader(this, listResult, null), 3, null);
        }
    }

    public FetchAllIconsCoroutine(IconsDetailsViewModel iconsDetailsViewModel, HomeContentModel homeContentModel, WeakReference weakReference, StickerPack stickerPack, d.a.i2.m_2 resultLiveData, k.o.d_2 completion) {
        super(2, completion);
        this.viewModel = iconsDetailsViewModel;
        this.model = homeContentModel;
        this.weakContext = weakReference;
        this.stickerPack = stickerPack;
        this.resultLiveData = resultLiveData;
    }

    @Override
    public final k.o.d_2<k.l_2> d(Object obj, k.o.d_2<?> completion) {
        // Each start gets a new instance with the same inputs, holding the given scope; a null
        // completion throws.
        if (completion != null) {
            FetchAllIconsCoroutine coroutine = new FetchAllIconsCoroutine(this.viewModel, this.model, this.weakContext, this.stickerPack, this.resultLiveData, completion);
            coroutine.scope = (b0) obj;
            return (k.o.d_2<k.l_2>) (k.o.d_2) coroutine;
        }
        k.r.b.i_2.f("completion");
        throw null;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        // Runs the new instance from d(), not this one.
        return ((FetchAllIconsCoroutine) (Object) d(obj, (k.o.d_2) obj2)).m(k.l_2.a);
    }

    @Override
    public final Object m(Object obj) {
        g.c.d.s.c0.d_2.k1(obj);
        // The listing root is derived from the model's bucket path.
        g.c.d.a0.n reference = this.viewModel.storage.b().f(this.model.getBucketPath());
        k.r.b.i_2.b(reference, "storage.reference.child(bucket.bucketPath)");
        g.c.b.b.l.j_2 listResultSource = new g.c.b.b.l.j_2<>();
        ArrayList firstList = new ArrayList<>();
        ArrayList secondList = new ArrayList<>();
        h0 taskScheduler = h0.a_5;
        ThreadPoolExecutor threadPoolExecutor = h0.c;
        g.c.b.b.l.j_2 pageSource = new g.c.b.b.l.j_2<>();
        h0 taskScheduler2 = h0.a_5;
        // listTask runs on the h0.c executor. pageSource's task gets a continuation on that same
        // executor, which receives both lists and listResultSource. The listeners below attach to
        // listResultSource's task.
        g.c.d.a0.f_2 listTask = new g.c.d.a0.f_2(reference, null, null, pageSource);
        h0.c.execute(listTask);
        pageSource.a.k(threadPoolExecutor, new g.c.d.a0.m_2(reference, firstList, secondList, threadPoolExecutor, listResultSource));
        i0 listResultTask = listResultSource.a;
        FetchSuccessListener successListener = new FetchSuccessListener<>(this);
        // Throwing null raises a NullPointerException.
        if (listResultTask == null) {
            throw null;
        }
        listResultTask.g(g.c.b.b.l.k_2.a, successListener);
        listResultTask.e(g.c.b.b.l.k_2.a, new g.c.b.b.l.e_2() {
            @Override
            public final void d(Exception exc) {
                // A null exception is not accepted; that branch ends in throw null.
                if (exc != null) {
                    FetchAllIconsCoroutine.this.resultLiveData.setValue(new Resource<>(ResourceStatus.ERROR, null, null, null));
                } else {
                    k.r.b.i_2.f("it");
                    throw null;
                }
            }
        });
        // Returns Unit at once. Results reach resultLiveData from the listeners, not through this
        // return value.
        return k.l_2.a;
    }
}
