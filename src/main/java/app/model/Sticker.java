/*
 * Describes one sticker image by its file name, emoji list and size, read from JSON through
 * Moshi's @Json names and passed between components as a Parcelable. The parcel constructor and
 * writeToParcel must keep the same order: file name, emoji list, then size as a long.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.squareup.moshi.Json;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Sticker implements Parcelable {
    @Json(name = "image_file")
    public final String imageFileName;

    @Json(name = "emojis")
    public final List<String> emojis;

    /**
     * Unlike the other fields this one is mutable, and it is part of equals and hashCode, so
     * changing it changes the instance's hash.
     */
    public long size;

    public Sticker(@NonNull Parcel parcel) {
        this.imageFileName = parcel.readString();
        // A list that was written as null comes back as null, not as an empty list.
        this.emojis = parcel.createStringArrayList();
        this.size = parcel.readLong();
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeString(imageFileName);
        parcel.writeStringList(emojis);
        parcel.writeLong(size);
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
        if (!(o instanceof Sticker)) {
            return false;
        }
        Sticker other = (Sticker) o;
        return Intrinsics.areEqual(imageFileName, other.imageFileName) && Intrinsics.areEqual(emojis, other.emojis)
                && size == other.size;
    }

    @Override
    public int hashCode() {
        int result = (imageFileName != null ? imageFileName.hashCode() : 0) * 31;
        // Long.hashCode mixes the upper and lower 32 bits of size, so a size of 5 adds exactly 5
        // to the folded value.
        return (result + (emojis != null ? emojis.hashCode() : 0)) * 31 + Long.hashCode(size);
    }

    @Override
    public String toString() {
        return "Sticker(imageFileName=" + imageFileName + ", emojis=" + emojis + ", size=" + size + ")";
    }

    public static final StickerCreator CREATOR = new StickerCreator(null);

    public static final class StickerCreator implements Parcelable.Creator<Sticker> {
        public StickerCreator(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Override
        public Sticker createFromParcel(@NonNull Parcel parcel) {
            return new Sticker(parcel);
        }

        @Override
        public Sticker[] newArray(int size) {
            return new Sticker[size];
        }
    }

}
