/*
 * Shop clothing item that can be passed through an Intent as a Parcelable. writeToParcel and the
 * Parcel constructor handle the same ten fields in the same order, eight strings and two floats.
 * CREATOR rebuilds instances through that constructor. There are no setters.
 */
package com.calririx.vicloth2.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商城的衣服, 通过Intent传给试穿页面
 */
public class ClothAPI implements Parcelable {
    private String clothId;
    private String brandId;
    private String brandName;
    private String name;
    private String gender;
    private float price;
    private float discount;
    private String enable;
    private String link;
    private String url;

    public String getClothId() {
        return clothId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public float getPrice() {
        return price;
    }

    public float getDiscount() {
        return discount;
    }

    public String getEnable() {
        return enable;
    }

    public String getLink() {
        return link;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Empty constructor for building an instance without a Parcel. Floats default to 0 and strings
     * to null.
     */
    public ClothAPI() {
    }

    /**
     * The read order must match writeToParcel exactly. Swapping brandId and brandName would
     * silently put each value in the other field, and moving a float read would misalign every
     * later field.
     */
    protected ClothAPI(Parcel in) {
        clothId = in.readString();
        brandId = in.readString();
        brandName = in.readString();
        name = in.readString();
        gender = in.readString();
        price = in.readFloat();
        discount = in.readFloat();
        enable = in.readString();
        link = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clothId);
        dest.writeString(brandId);
        dest.writeString(brandName);
        dest.writeString(name);
        dest.writeString(gender);
        dest.writeFloat(price);
        dest.writeFloat(discount);
        dest.writeString(enable);
        dest.writeString(link);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<ClothAPI> CREATOR = new Creator<ClothAPI>() {
        @Override
        public ClothAPI createFromParcel(Parcel in) {
            return new ClothAPI(in);
        }

        @Override
        public ClothAPI[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new ClothAPI[size];
        }
    };
}
