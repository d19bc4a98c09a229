/*
 * Describes a sticker pack: its identifier, name, publisher details, links, cache and version
 * settings, and its list of Sticker entries, mapped from JSON keys through Moshi and passed
 * between components as a Parcelable. writeToParcel and StickerPackCreator.createFromParcel must
 * walk the same fifteen values in the same order, because a parcel carries no field names. Nested
 * stickers go through Sticker's own parcel code. equals, hashCode and toString cover every field,
 * including the mutable ones.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.moshi.Json;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StickerPack implements Parcelable {
    @Json(name = "identifier")
    public final String identifier;

    @Json(name = "name")
    public final String name;

    @Json(name = "publisher")
    public final String publisher;

    @Json(name = "tray_image_file")
    public final String trayImageFile;

    @Json(name = "publisher_email")
    public final String publisherEmail;

    @Json(name = "publisher_website")
    public final String publisherWebsite;

    @Json(name = "privacy_policy_website")
    public final String privacyPolicyWebsite;

    @Json(name = "license_agreement_website")
    public final String licenseAgreementWebsite;

    @Json(name = "image_data_version")
    public final String imageDataVersion;

    @Json(name = "avoid_cache")
    public final boolean avoidCache;

    /**
     * iosAppStoreLink, stickers, totalSize, androidPlayStoreLink and isWhitelisted are not final
     * and can be set after construction; because equals and hashCode read them, change them only
     * while the pack is not a key in a hash-based collection.
     */
    @Json(name = "ios_app_store_link")
    public String iosAppStoreLink;

    @Json(name = "stickers")
    public List<Sticker> stickers;

    public long totalSize;

    @Json(name = "android_play_store_link")
    public String androidPlayStoreLink;

    public boolean isWhitelisted;

    public StickerPack(String identifier, String name, String publisher,
                       String trayImageFile, String publisherEmail, String publisherWebsite,
                       String privacyPolicyWebsite, String licenseAgreementWebsite,
                       String imageDataVersion, boolean avoidCache, @Nullable String iosAppStoreLink,
                       List<Sticker> stickers, long totalSize,
                       @Nullable String androidPlayStoreLink, boolean isWhitelisted) {
        // identifier is the only argument checked here; a null makes the Kotlin parameter check
        // throw, while every other argument may be null.
        if (identifier == null) {
            Intrinsics.checkNotNullParameter(identifier, "identifier");
            throw null;
        }
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
        this.imageDataVersion = imageDataVersion;
        this.avoidCache = avoidCache;
        this.iosAppStoreLink = iosAppStoreLink;
        this.stickers = stickers;
        this.totalSize = totalSize;
        this.androidPlayStoreLink = androidPlayStoreLink;
        this.isWhitelisted = isWhitelisted;
    }

    /**
     * This write order is the parcel format: nine strings, avoidCache as a byte, iosAppStoreLink,
     * the sticker list, totalSize, androidPlayStoreLink, and isWhitelisted as a byte. Adding or
     * moving a field means changing createFromParcel in the same way.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeString(identifier);
        parcel.writeString(name);
        parcel.writeString(publisher);
        parcel.writeString(trayImageFile);
        parcel.writeString(publisherEmail);
        parcel.writeString(publisherWebsite);
        parcel.writeString(privacyPolicyWebsite);
        parcel.writeString(licenseAgreementWebsite);
        parcel.writeString(imageDataVersion);
        parcel.writeByte((byte) (this.avoidCache ? 1 : 0));
        parcel.writeString(iosAppStoreLink);
        // writeTypedList writes the list size and then each Sticker through its writeToParcel, or
        // a null marker when the list is null.
        parcel.writeTypedList(stickers);
        parcel.writeLong(totalSize);
        parcel.writeString(androidPlayStoreLink);
        parcel.writeByte((byte) (this.isWhitelisted ? 1 : 0));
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
        if (!(o instanceof StickerPack)) {
            return false;
        }
        StickerPack other = (StickerPack) o;
        // Compares all fifteen fields; the sticker lists are compared with List.equals, element by
        // element through Sticker.equals.
        return Intrinsics.areEqual(identifier, other.identifier)
                && Intrinsics.areEqual(name, other.name)
                && Intrinsics.areEqual(publisher, other.publisher)
                && Intrinsics.areEqual(trayImageFile, other.trayImageFile)
                && Intrinsics.areEqual(publisherEmail, other.publisherEmail)
                && Intrinsics.areEqual(publisherWebsite, other.publisherWebsite)
                && Intrinsics.areEqual(privacyPolicyWebsite, other.privacyPolicyWebsite)
                && Intrinsics.areEqual(licenseAgreementWebsite, other.licenseAgreementWebsite)
                && Intrinsics.areEqual(imageDataVersion, other.imageDataVersion)
                && avoidCache == other.avoidCache
                && Intrinsics.areEqual(iosAppStoreLink, other.iosAppStoreLink)
                && Intrinsics.areEqual(stickers, other.stickers)
                && totalSize == other.totalSize
                && Intrinsics.areEqual(androidPlayStoreLink, other.androidPlayStoreLink)
                && isWhitelisted == other.isWhitelisted;
    }

    @Override
    public int hashCode() {
        // Uses the same fold as the other models: add a field's hash, multiply by 31, and repeat,
        // with null and false counting as 0 and true as 1. Int overflow simply wraps around.
        int result = (identifier != null ? identifier.hashCode() : 0) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        result = (result + (publisher != null ? publisher.hashCode() : 0)) * 31;
        result = (result + (trayImageFile != null ? trayImageFile.hashCode() : 0)) * 31;
        result = (result + (publisherEmail != null ? publisherEmail.hashCode() : 0)) * 31;
        result = (result + (publisherWebsite != null ? publisherWebsite.hashCode() : 0)) * 31;
        result = (result + (privacyPolicyWebsite != null ? privacyPolicyWebsite.hashCode() : 0)) * 31;
        result = (result + (licenseAgreementWebsite != null ? licenseAgreementWebsite.hashCode() : 0)) * 31;
        result = (result + (imageDataVersion != null ? imageDataVersion.hashCode() : 0)) * 31;
        result = (result + (avoidCache ? 1 : 0)) * 31;
        result = (result + (iosAppStoreLink != null ? iosAppStoreLink.hashCode() : 0)) * 31;
        result = (result + (stickers != null ? stickers.hashCode() : 0)) * 31;
        result = (result + Long.hashCode(totalSize)) * 31;
        result = (result + (androidPlayStoreLink != null ? androidPlayStoreLink.hashCode() : 0)) * 31;
        return result + (isWhitelisted ? 1 : 0);
    }

    @Override
    public String toString() {
        return "StickerPack(identifier=" + identifier + ", name=" + name + ", publisher=" + publisher
                + ", trayImageFile=" + trayImageFile + ", publisherEmail=" + publisherEmail
                + ", publisherWebsite=" + publisherWebsite + ", privacyPolicyWebsite=" + privacyPolicyWebsite
                + ", licenseAgreementWebsite=" + licenseAgreementWebsite + ", imageDataVersion=" + imageDataVersion
                + ", avoidCache=" + avoidCache + ", iosAppStoreLink=" + iosAppStoreLink + ", stickers=" + stickers
                + ", totalSize=" + totalSize + ", androidPlayStoreLink=" + androidPlayStoreLink
                + ", isWhitelisted=" + isWhitelisted + ")";
    }

    public static final StickerPackCreator CREATOR = new StickerPackCreator(null);

    public static final class StickerPackCreator implements Parcelable.Creator<StickerPack> {
        public StickerPackCreator(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @NonNull
        @Override
        public StickerPack createFromParcel(@NonNull Parcel parcel) {
            // Reading the identifier into a variable first lets a null become an empty string, so
            // the constructor's non-null check passes.
            String identifier = parcel.readString();
            // Java evaluates arguments left to right, so the reads below consume the parcel in
            // exactly the order writeToParcel wrote it. createTypedArrayList rebuilds each sticker
            // with Sticker.CREATOR and returns null when a null list was written.
            return new StickerPack(
                    identifier == null ? "" : identifier,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readByte() != 0,
                    parcel.readString(),
                    parcel.createTypedArrayList(Sticker.CREATOR),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readByte() != 0);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    }


}
