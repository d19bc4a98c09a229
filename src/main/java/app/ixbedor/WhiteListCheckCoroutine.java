/*
 * A two-argument suspend lambda for a flow body that emits nothing. Both invoke and invokeSuspend
 * return Unit, and this code never reads the collector stored by create.
 */
package app.ixbedor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(c = "com.synorio.app.view.ixbedor.IconsDetailsViewModel$isWhiteListedFromWhatsApp$2", f = "IconsDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class WhiteListCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the collector passed to create.
    public FlowCollector scope;

    public WhiteListCheckCoroutine(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Unlike invoke, create accepts a null completion without a check.
        WhiteListCheckCoroutine coroutine = new WhiteListCheckCoroutine(completion);
        coroutine.scope = (FlowCollector) obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        // A null completion is rejected. Otherwise invoke returns Unit directly, without going
        // through create or invokeSuspend.
        if (completion == null) {
            throw null;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result; otherwise finishes with Unit without touching the collector.
        kotlin.ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
