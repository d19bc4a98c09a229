/*
 * Backs the icon details screen. It holds a FirebaseStorage handle for one fixed bucket and a
 * lazily built Moshi, and it parses a pack's metadata JSON. It also wraps the step coroutines as
 * cold flows and starts the icon fetch into a result flow the caller supplies.
 */
package app.ixbedor;

import android.content.Context;

import com.synorio.app.model.HomeContentModel;

import app.model.StickerPack;
import com.synorio.app.Resource;

import com.google.firebase.storage.FirebaseStorage;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModel;

import com.squareup.moshi.Moshi;

import java.io.EOFException;
import java.io.IOException;
import java.lang.ref.WeakReference;

public final class IconsDetailsViewModel extends ViewModel {
    public final String tag;
    public final FirebaseStorage storage;
    public final Lazy moshiLazy;

    public IconsDetailsViewModel() {
        this.tag = IconsDetailsViewModel.class.getSimpleName();
        this.storage = FirebaseStorage.getInstance("gs://demo-bucket.example");
        // MoshiProvider builds the Moshi once, on the first getValue; later calls reuse it.
        this.moshiLazy = LazyKt.lazy(MoshiProvider.INSTANCE);
    }

    public final StickerPack parseStickerPack(HomeContentModel homeContentModel) throws IOException {
        try {
            // Input that ends early throws EOFException and yields null; other IOExceptions reach
            // the caller.
            return ((Moshi) this.moshiLazy.getValue()).adapter(StickerPack.class).fromJson(homeContentModel.getPreviewMetaData());
        } catch (EOFException e) {
            return null;
        }
    }

    public final Flow<Boolean> insertContentModelStep(StickerPack pack) {
        // A cold flow: each collect builds a new step and runs it, and nothing happens until the
        // flow is collected.
        return FlowKt.flow((collector, continuation) -> new InsertContentModelStep(pack).invoke(collector, continuation));
    }

    public final Flow<Boolean> removeContentModelStep(StickerPack pack) {
        return FlowKt.flow((collector, continuation) -> new RemoveContentModelStep(pack).invoke(collector, continuation));
    }

    public final Flow<Resource<Boolean>> whitelistCheckFlow(String id, WeakReference<Context> weakContext) {
        return FlowKt.flow((collector, continuation) -> new WhitelistCheck(id, weakContext).invoke(collector, continuation));
    }

    /** Lists the model's bucket and downloads its icons (FetchAllIconsCoroutine's body) into resultState. */
    public static void fetchAllIcons(IconsDetailsViewModel viewModel, HomeContentModel model, WeakReference weakContext, StickerPack stickerPack, MutableStateFlow resultState) {
        // Runs invokeSuspend directly on the caller's thread. It returns once listAll has started,
        // and results arrive later on resultState.
        new FetchAllIconsCoroutine(viewModel, model, weakContext, stickerPack, resultState, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
