/*
 * Holds a country, province and city, each level as an optional name and code, and converts it
 * between a Builder, an Android Parcel, and a dash-joined code string written by toCodeString and
 * parsed back by Builder.build(String). The code string carries only the country code, province
 * code and city, never the country or province names, so a round trip through it loses those
 * names. The comparisons treat the three levels as a hierarchy in which an empty level ends the
 * check.
 */
package com.example.framework_login.location.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Place implements Parcelable {
    private static final String SPLIT = "-";

    private String mCountry;
    private String mCountryCode;
    private String mProvince;
    private String mProvinceCode;
    private String mCity;

    /**
     * Rebuilds instances through the private Parcel constructor, which must read the five strings
     * in the same order that writeToParcel writes them.
     */
    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel source) {
            return new Place(source);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares the country code, province code and city in that order. When both sides are empty
     * at a level, the method returns true at once without looking at lower levels, so "CN" with an
     * empty province and city "A" equals "CN" with an empty province and city "B". If one side is
     * empty and the other is not, the result is false. Country and province names are ignored.
     */
    public boolean equals(Place data) {
        if (data == null) {
            return false;
        }
        String[] arr1 = new String[]{mCountryCode, mProvinceCode, mCity};
        String[] arr2 = new String[]{data.mCountryCode, data.mProvinceCode, data.mCity};
        for (int i = 0; i < 3; i++) {
            boolean isEmpty = TextUtils.isEmpty(arr1[i]);
            if (isEmpty != TextUtils.isEmpty(arr2[i])) {
                return false;
            } else {
                if (isEmpty) {
                    return true;
                } else {
                    if (!arr1[i].equals(arr2[i])) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * 当前区域和指定区域的国家是否一致
     */
    public boolean equalsCountry(Place data) {
        // With no own country code the result is false, even if the other place also has none;
        // data must be non-null.
        if (TextUtils.isEmpty(mCountryCode)) {
            return false;
        }
        return mCountryCode.equals(data.mCountryCode);
    }

    /**
     * Follows the same level-by-level rule as equals, stopping after the province; data must be
     * non-null because it is dereferenced without a check.
     */
    public boolean equalsCountryAndProvince(Place data) {
        String[] arr1 = new String[]{mCountryCode, mProvinceCode};
        String[] arr2 = new String[]{data.mCountryCode, data.mProvinceCode};
        for (int i = 0; i < 2; i++) {
            boolean isEmpty = TextUtils.isEmpty(arr1[i]);
            if (isEmpty != TextUtils.isEmpty(arr2[i])) {
                return false;
            } else {
                if (isEmpty) {
                    return true;
                } else {
                    if (!arr1[i].equals(arr2[i])) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public String getCity() {
        return mCity;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getProvinceCode() {
        return mProvinceCode;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(mCountryCode);
    }

    /**
     * Each level is appended only if every level above it is present, so codes "CN", "", "X" give
     * "CN" and codes "CN", "11", "X" give "CN-11-X"; an empty country code gives an empty string.
     */
    public String toCodeString() {
        StringBuffer sBuf = new StringBuffer();
        if (!TextUtils.isEmpty(mCountryCode)) {
            sBuf.append(mCountryCode);
            if (!TextUtils.isEmpty(mProvinceCode)) {
                sBuf.append(SPLIT);
                sBuf.append(mProvinceCode);
                if (!TextUtils.isEmpty(mCity)) {
                    sBuf.append(SPLIT);
                    sBuf.append(mCity);
                }
            }
        }
        return sBuf.toString();
    }

    /**
     * 把district(区、县)名称赋值给city字段
     *
     * @param districtName district名称
     */
    public void updateDistrictToCity(String districtName) {
        this.mCity = districtName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCountry);
        dest.writeString(mCountryCode);
        dest.writeString(mProvince);
        dest.writeString(mProvinceCode);
        dest.writeString(mCity);
    }

    public static final class Builder {
        private String mCountry;
        private String mCountryCode;
        private String mProvince;
        private String mProvinceCode;
        private String mCity;

        /**
         * Parses the format written by toCodeString: one, two or three dash-separated parts fill
         * the country code, then the province code, then the city. Input with more than three
         * parts, such as a city containing a dash, leaves every field null. String.split drops
         * trailing empty parts, so "CN-" yields only the country code. data must be non-null.
         */
        public static Place build(String data) {
            Place place = new Place();
            String[] arr = data.split(SPLIT);
            if (arr != null) {
                if (arr.length == 3) {
                    place.mCountryCode = arr[0];
                    place.mProvinceCode = arr[1];
                    place.mCity = arr[2];
                } else if (arr.length == 2) {
                    place.mCountryCode = arr[0];
                    place.mProvinceCode = arr[1];
                } else if (arr.length == 1) {
                    place.mCountryCode = arr[0];
                }
            }
            return place;
        }

        public Builder city(String city) {
            this.mCity = city;
            return this;
        }

        public Builder country(String country) {
            this.mCountry = country;
            return this;
        }

        public Builder countryCode(String countryCode) {
            this.mCountryCode = countryCode;
            return this;
        }

        public Builder province(String province) {
            this.mProvince = province;
            return this;
        }

        public Builder provinceCode(String provinceCode) {
            this.mProvinceCode = provinceCode;
            return this;
        }

        public Place build() {
            return new Place(this);
        }
    }

    private Place() {

    }

    private Place(Builder builder) {
        mCountry = builder.mCountry;
        mCountryCode = builder.mCountryCode;
        mProvince = builder.mProvince;
        mProvinceCode = builder.mProvinceCode;
        mCity = builder.mCity;
    }

    private Place(Parcel dest) {
        mCountry = dest.readString();
        mCountryCode = dest.readString();
        mProvince = dest.readString();
        mProvinceCode = dest.readString();
        mCity = dest.readString();
    }
}
