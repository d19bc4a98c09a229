/*
 * Runs the first step of loading an icon pack. invokeSuspend resolves the model's bucket path
 * under the view model's storage root, starts listAll and returns at once. The Play Services task
 * then calls one of two listeners: the success listener launches a fresh IconListLoader in the
 * view model's scope with the listing, and the failure listener posts ERROR to the shared
 * resultState. The context reference, sticker pack and result flow are only carried in the fields
 * for that later work.
 */
package app.ixbedor;

import com.synorio.app.model.HomeContentModel;

import kotlinx.coroutines.CoroutineScope;

import com.synorio.app.Resource;
import com.synorio.app.ResourceStatus;
import app.model.StickerPack;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.lang.ref.WeakReference;

/**
 * Lists the files under the model's bucket path. A successful listing is handed to a new
 * IconListLoader; a failed listing posts ERROR to resultState.
 */
@DebugMetadata(c = "com.synorio.app.view.ixbedor.IconsDetailsViewModel$getAllIconsDetails$1", f = "IconsDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class FetchAllIconsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableStateFlow resultState;
    public final StickerPack stickerPack;
    // Set only by create, to the scope the coroutine was started in.
    public CoroutineScope scope;
    public final WeakReference weakContext;
    public final IconsDetailsViewModel viewModel;
    public final HomeContentModel model;

    // Bridges a finished listing back into coroutine work. Each success starts its own
    // IconListLoader with this listener and the listing.
    public static final class FetchSuccessListener<TResult> implements OnSuccessListener<ListResult> {
        public final FetchAllIconsCoroutine coroutine;

        public FetchSuccessListener(FetchAllIconsCoroutine fetchAllIconsCoroutine) {
            this.coroutine = fetchAllIconsCoroutine;
        }

        @Override
        public void onSuccess(ListResult listResult) {
            // Launched in the view model's scope, so the loader is cancelled when the view model
            // is cleared. A new IconListLoader is built for each launch.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this.coroutine.viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new IconListLoader(this, listResult).invoke(scope, continuation));
        }
    }

    public FetchAllIconsCoroutine(IconsDetailsViewModel iconsDetailsViewModel, HomeContentModel homeContentModel, WeakReference weakReference, StickerPack stickerPack, MutableStateFlow resultState, Continuation completion) {
        super(2, completion);
        this.viewModel = iconsDetailsViewModel;
        this.model = homeContentModel;
        this.weakContext = weakReference;
        this.stickerPack = stickerPack;
        this.resultState = resultState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // A null completion is rejected with a NullPointerException. Otherwise the captured fields
        // are copied into a new instance that gets the receiver as its scope.
        if (completion != null) {
            FetchAllIconsCoroutine coroutine = new FetchAllIconsCoroutine(this.viewModel, this.model, this.weakContext, this.stickerPack, this.resultState, completion);
            coroutine.scope = (CoroutineScope) obj;
            return (Continuation<Unit>) (Continuation) coroutine;
        }
        throw null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the new instance from create(), not this one.
        return ((FetchAllIconsCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failed Result; Unit passes through.
        kotlin.ResultKt.throwOnFailure(obj);
        StorageReference reference = this.viewModel.storage.getReference().child(this.model.getBucketPath());
        Task<ListResult> listResultTask = reference.listAll();
        FetchSuccessListener successListener = new FetchSuccessListener<>(this);
        // A null task is rejected before any listener is attached.
        if (listResultTask == null) {
            throw null;
        }
        // Listeners added after the task has finished are still called, so attaching them after
        // listAll has started loses no result.
        listResultTask.addOnSuccessListener(successListener);
        listResultTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public final void onFailure(Exception exc) {
                // A null exception is rejected. Otherwise the exception itself is dropped, and
                // ERROR is posted with null in the other three fields.
                if (exc != null) {
                    FetchAllIconsCoroutine.this.resultState.setValue(new Resource<>(ResourceStatus.ERROR, null, null, null));
                } else {
                    throw null;
                }
            }
        });
        // Returns Unit at once. Results reach resultState from the listeners, not through this
        // return value.
        return Unit.INSTANCE;
    }
}
