/*
 * Holds the views of a media preview screen, and can build itself by inflating its layout and
 * finding each view by id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds an ImageView, a VideoView and two action buttons. getRoot() returns the ConstraintLayout root.
 */
public final class VideoPreviewBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final FloatingActionButton btnSaveFile;
    public final FloatingActionButton btnClose;
    public final ImageView imageView;
    public final VideoView videoView;

    /**
     * Both buttons share a type, so passing them in the wrong order swaps btnSaveFile and
     * btnClose.
     */
    public VideoPreviewBinding(final ConstraintLayout rootView, final FloatingActionButton btnSaveFile, final FloatingActionButton btnClose, final ImageView imageView, final VideoView videoView) {
        this.rootView = rootView;
        this.btnSaveFile = btnSaveFile;
        this.btnClose = btnClose;
        this.imageView = imageView;
        this.videoView = videoView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


    public static VideoPreviewBinding inflate(LayoutInflater inflater) {
        // The layout is inflated detached, with no parent, so the caller attaches getRoot()
        // itself. The root must be a ConstraintLayout, or the cast throws ClassCastException.
        View root = inflater.inflate(com.synorio.app.prod.R.layout.activity_whatsapp_details, null, false);
        // Each findViewById result is cast to the matching parameter type, so an id on a view of
        // another type throws ClassCastException, while an id absent from the layout passes null
        // into that field. The ids follow the constructor's order, with the save button before the
        // close button.
        return new VideoPreviewBinding((ConstraintLayout) root,
                root.findViewById(com.synorio.app.prod.R.id.btnSaveFile), root.findViewById(com.synorio.app.prod.R.id.btnClose),
                root.findViewById(com.synorio.app.prod.R.id.ivImagePreview), root.findViewById(com.synorio.app.prod.R.id.videoPreview));
    }
}
