/*
 * A mutable, parcelable record of one home section that the home list binds as a ListItem. It
 * turns its thumbnails into HomeCategoriesModel items: a full list for a grid, or the same list
 * plus a trailing view-more entry for a row. A Parcel holds no field names, so writeToParcel and
 * CREATOR must keep the same field order.
 */
package com.synorio.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.base.ListItem;
import app.model.HomeCategoriesModel;

/**
 * One home section as stored in the content store's home_content collection: its thumbnails and the
 * pack (previewMetaData, a StickerPack as JSON) whose icons live under bucketPath.
 */
public class HomeContentModel implements ListItem, Parcelable {
    public String id;
    public String title;
    public String displayFormat;
    public long timeStamp;
    public String bucketPath;
    public String previewMetaData;
    /**
     * Starts empty, so a model from the no-argument constructor yields no thumbnail items.
     * createFromParcel replaces the list.
     */
    public List<String> thumbnails = new ArrayList<>();

    public HomeContentModel() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayFormat() {
        return displayFormat;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getBucketPath() {
        return bucketPath;
    }

    public String getPreviewMetaData() {
        return previewMetaData;
    }

    /** The row: every thumbnail, then one view-more item. */
    public List<HomeCategoriesModel> getHomeCategoriesModel() {
        // Builds on the full list. With two thumbnails the row has three items; the last has an
        // empty URL and the flag set, which is the count HomeFeedTest checks.
        List<HomeCategoriesModel> items = getHomeCategoriesModelFull();
        items.add(new HomeCategoriesModel(title, "", true, 0));
        return items;
    }

    /** The grid: every thumbnail. */
    public List<HomeCategoriesModel> getHomeCategoriesModelFull() {
        List<HomeCategoriesModel> items = new ArrayList<>();
        // Each thumbnail URL becomes one item carrying the section title with the flag false. No
        // thumbnails give an empty list.
        for (String url : thumbnails) {
            items.add(new HomeCategoriesModel(title, url, false, 0));
        }
        return items;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(displayFormat);
        parcel.writeLong(timeStamp);
        parcel.writeString(bucketPath);
        parcel.writeString(previewMetaData);
        parcel.writeStringList(thumbnails);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeContentModel> CREATOR = new Creator<HomeContentModel>() {
        @Override
        public HomeContentModel createFromParcel(Parcel parcel) {
            HomeContentModel model = new HomeContentModel();
            model.id = parcel.readString();
            model.title = parcel.readString();
            model.displayFormat = parcel.readString();
            model.timeStamp = parcel.readLong();
            model.bucketPath = parcel.readString();
            model.previewMetaData = parcel.readString();
            // Reads back, as a new ArrayList, the list that writeStringList wrote last.
            model.thumbnails = parcel.createStringArrayList();
            return model;
        }

        @Override
        public HomeContentModel[] newArray(int size) {
            return new HomeContentModel[size];
        }
    };
}
