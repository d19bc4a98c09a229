/*
 * Describes one status file as a list item: its uri and name, whether it is a video, and an
 * optional bitmap, passed between components as a Parcelable. The constructor rejects a null uri
 * or name, and the creator replaces null values read from a parcel so that check passes.
 * writeToParcel and createFromParcel must keep one order: uri, name, the video flag as a byte,
 * then the bitmap.
 */
package app.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WhatsAppStatusModel implements ListItem, Parcelable {

    public static final WhatsAppStatusModelCreator CREATOR = new WhatsAppStatusModelCreator(null);

    /**
     * Uri of the status file
     */
    @NonNull
    public final Uri uri;

    /**
     * The name of the status file
     */
    @NonNull
    public final String name;

    /**
     * Indicates whether the status is a video
     */
    public boolean isVideo;

    /**
     * Optional bitmap of the status
     */
    @Nullable
    public Bitmap bitmap;

    /**
     * Only uri and name are checked; a null for either makes the Kotlin parameter check throw,
     * while bitmap may be null.
     */
    public WhatsAppStatusModel(@NonNull Uri uri, @NonNull String name, boolean isVideo, @Nullable Bitmap bitmap) {
        if (uri == null) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            throw null;
        }
        if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        }
        this.uri = uri;
        this.name = name;
        this.isVideo = isVideo;
        this.bitmap = bitmap;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // The flags argument is passed on to both nested Parcelables. A null bitmap is written as
        // a null marker and read back as null.
        parcel.writeParcelable(this.uri, i);
        parcel.writeString(this.name);
        parcel.writeByte((byte) (this.isVideo ? 1 : 0));
        parcel.writeParcelable(bitmap, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WhatsAppStatusModel)) {
            return false;
        }
        WhatsAppStatusModel other = (WhatsAppStatusModel) o;
        // Two models match only when uri, name, flag and bitmap all match, so a model with a
        // loaded bitmap differs from one without.
        return Intrinsics.areEqual(uri, other.uri) && Intrinsics.areEqual(name, other.name)
                && isVideo == other.isVideo && Intrinsics.areEqual(bitmap, other.bitmap);
    }

    @Override
    public int hashCode() {
        int result = (uri != null ? uri.hashCode() : 0) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (isVideo ? 1 : 0)) * 31;
        return result + (bitmap != null ? bitmap.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WhatsAppStatusModel(uri=" + uri + ", name=" + name + ", isVideo=" + isVideo + ", bitmap=" + bitmap + ")";
    }

    /**
     * Parcelable
     */
    public static final class WhatsAppStatusModelCreator implements Parcelable.Creator<WhatsAppStatusModel> {
        public WhatsAppStatusModelCreator(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Override
        public WhatsAppStatusModel createFromParcel(@NonNull Parcel parcel) {
            // A missing uri is replaced by Uri.EMPTY so the non-null constructor check passes.
            Uri uri = parcel.readParcelable(Uri.class.getClassLoader());
            if (uri == null) {
                uri = Uri.EMPTY;
            }
            // A null name becomes an empty string for the same reason. The reads in the
            // constructor call below run left to right, which keeps the written order.
            String name = parcel.readString();
            return new WhatsAppStatusModel(
                    uri,
                    name == null ? "" : name,
                    parcel.readByte() != 0,
                    parcel.readParcelable(Bitmap.class.getClassLoader())
            );
        }

        @Override
        public WhatsAppStatusModel[] newArray(int size) {
            return new WhatsAppStatusModel[size];
        }
    }

}
