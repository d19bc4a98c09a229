/*
 * Holds one home-screen list entry made of a title, a url and a view-more flag, and lets it pass
 * between Android components as a Parcelable. writeToParcel and the parcel constructor must handle
 * the three values in the same order: title, url, then the flag as one byte. CREATOR hands
 * incoming parcels to that constructor, while code that builds entries directly uses the
 * four-argument constructor.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.base.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeCategoriesModel implements ListItem, Parcelable {

    /**
     * Reads in the order writeToParcel wrote, and a null url becomes an empty string so the field
     * is never null.
     */
    public HomeCategoriesModel(Parcel parcel) {
        this.title = parcel.readString();
        String url = parcel.readString();
        this.url = url == null ? "" : url;
        this.isViewMore = parcel.readByte() != 0; // any non-zero byte means true
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.url);
        parcel.writeByte((byte) (this.isViewMore ? 1 : 0)); //if isViewMore == true, byte == 1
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
        if (!(o instanceof HomeCategoriesModel)) {
            return false;
        }
        HomeCategoriesModel other = (HomeCategoriesModel) o;
        // Intrinsics.areEqual treats two nulls as equal, so entries whose titles are both null can
        // still match.
        return Intrinsics.areEqual(title, other.title) && Intrinsics.areEqual(url, other.url)
                && isViewMore == other.isViewMore;
    }

    @Override
    public int hashCode() {
        // Each field is added and the sum multiplied by 31; for a null title, an empty url and a
        // true flag the steps give 0, then 0, then 1.
        int result = (title != null ? title.hashCode() : 0) * 31;
        result = (result + (url != null ? url.hashCode() : 0)) * 31;
        return result + (isViewMore ? 1 : 0);
    }

    @Override
    public String toString() {
        return "HomeCategoriesModel(title=" + title + ", url=" + url + ", isViewMore=" + isViewMore + ")";
    }

    public static final HomeCategoriesModelCreator CREATOR = new HomeCategoriesModelCreator(null);

    public static final class HomeCategoriesModelCreator implements Parcelable.Creator<HomeCategoriesModel> {
        public HomeCategoriesModelCreator(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Override
        public HomeCategoriesModel createFromParcel(@NonNull Parcel parcel) {
            return new HomeCategoriesModel(parcel);
        }

        @Override
        public HomeCategoriesModel[] newArray(int size) {
            return new HomeCategoriesModel[size];
        }
    }

    // The title is kept as given, so each item carries its section's title.
    public HomeCategoriesModel(String title, String url, boolean isViewMore, int mask) {
        // Bit value 4 of mask forces the flag to false whatever was passed, so mask 4 gives false
        // while mask 0 keeps the argument.
        if ((mask & 4) != 0) {
            isViewMore = false;
        }
        // Only a non-null url is stored; a null one reaches the Kotlin parameter check, which
        // throws.
        if (url != null) {
            this.title = title;
            this.url = url;
            this.isViewMore = isViewMore;
            return;
        }
        Intrinsics.checkNotNullParameter(url, "url");
        throw null;
    }

    public final String title;

    public final String url;

    public final boolean isViewMore;


}
