package app.ixbedor;

import android.util.Log;

import com.synorio.app.model.HomeContentModel;

import app.model.StickerPack;

import e.p.c0;

import g.d.a.x;

import java.io.EOFException;
import java.io.UnsupportedEncodingException;

public final class IconsDetailsViewModel extends c0 {
    public final String tag;
    public final g.c.d.a0.c storage;
    public final k.d_2 gsonLazy;

    public IconsDetailsViewModel() {
        String simpleName = IconsDetailsViewModel.class.getSimpleName();
        k.r.b.i_2.b(simpleName, "this::class.java.simpleName");
        this.tag = simpleName;
        g.c.d.d_2 firebaseApp = g.c.d.d_2.c();
        e.b.k.k_2.i_2.k(true, "You must call FirebaseApp.initialize() first.");
        e.b.k.k_2.i_2.k(true, "Null is not a valid value for the FirebaseApp.");
        e.b.k.k_2.i_2.k(true, "Null is not a valid value for the Firebase Storage URL.");
        g.c.d.a0.c firebaseStorage;
        if ("gs://demo-bucket.example".toLowerCase().startsWith("gs://")) {
            try {
                firebaseStorage = g.c.d.a0.c.a(firebaseApp, g.c.d.s.c0.d_2.H0(firebaseApp, "gs://demo-bucket.example"));
            } catch (UnsupportedEncodingException e) {
                Log.e("FirebaseStorage", "Unable to parse url:gs://demo-bucket.example", e);
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
        } else {
            throw new IllegalArgumentException("Please use a gs:// URL for your Firebase Storage bucket.");
        }
        k.r.b.i_2.b(firebaseStorage, "FirebaseStorage.getInstance(url)");
        this.storage = firebaseStorage;
        this.gsonLazy = g.c.d.s.c0.d_2.z0(GsonProvider.INSTANCE);
    }

    /**
     * Builds a StickerPack from the model's preview metadata. An EOFException yields null; any
     * other unchecked exception propagates to the caller.
     */
    public final StickerPack parseStickerPack(HomeContentModel homeContentModel) {
        try {
            // makes the EOFException catch below legal for the compiler
            if (false) {
                throw (EOFException) null;
            }
            return (StickerPack) ((x) this.gsonLazy.getValue()).a(StickerPack.class).b(homeContentModel.getPreviewMetaData());
        } catch (EOFException e) {
            return null;
        }
    }
}
