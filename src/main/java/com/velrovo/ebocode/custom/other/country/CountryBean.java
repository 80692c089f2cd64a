/*
 * Parcelable country entry holding a display name, simple name and numeric code, plus a lazily
 * built sort key from getPinyin. getPinyin converts Chinese characters in the name to pinyin
 * through PinyinTable and caches the result in the public pinyin field, which is also written to
 * and read from a Parcel so an unparceled copy need not recompute it.
 */
package com.velrovo.ebocode.custom.other.country;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import pinyin.PinyinTable;

import pick.PinyinItem;

public class CountryBean implements PinyinItem, Parcelable {

    private String countryName;
    private String countrySimpleName;
    private int countryCode;

    public String pinyin;

    public CountryBean() {
    }

    public CountryBean(String countryName, String countrySimpleName, int countryCode) {
        this.countryName = countryName;
        this.countrySimpleName = countrySimpleName;
        this.countryCode = countryCode;
    }

    /**
     * Reads fields in the same order writeToParcel writes them: name, simple name, code, pinyin;
     * changing one order without the other mixes up the fields.
     */
    public CountryBean(Parcel in) {
        countryName = in.readString();
        countrySimpleName = in.readString();
        countryCode = in.readInt();
        pinyin = in.readString();
    }

    public static final Creator<CountryBean> CREATOR = new Creator<CountryBean>() {
        @Override
        public CountryBean createFromParcel(Parcel in) {
            return new CountryBean(in);
        }

        @Override
        public CountryBean[] newArray(int size) {
            return new CountryBean[size];
        }
    };


    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountrySimpleName(String countrySimpleName) {
        this.countrySimpleName = countrySimpleName;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountrySimpleName() {
        return countrySimpleName;
    }

    public int getCountryCode() {
        return countryCode;
    }


    @Override
    @NonNull
    public String getPinyin() {
        // Computed once; a pinyin already set, from a Parcel or an earlier call, is returned as
        // is.
        if (pinyin == null) {
            String name = countryName;
            String result = "";
            if (name != null) {
                try {
                    if (name.length() != 0) {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < name.length(); i++) {
                            char ch = name.charAt(i);
                            //判断字符是不是汉字
                            boolean isChines = '\u4E00' <= ch && ch <= '\u9FA5' && PinyinTable.code(ch) > 0 || '\u3007' == ch;

                            //汉字转为拼音
                            sb.append(isChines
                              ? ch == '\u3007'
                                      ? "LING"
                                      : PinyinTable.PINYIN[PinyinTable.code(ch)]
                              : String.valueOf(ch));
                            if (i != name.length() - 1) sb.append("");
                        }
                        name = sb.toString();
                    }
                    result = name;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A null name gives a null result, so pinyin stays unset and the next call tries
                // again.
                result = name;
            }
            pinyin = result;
        }
        return pinyin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryName);
        dest.writeString(countrySimpleName);
        dest.writeInt(countryCode);
        dest.writeString(pinyin);
    }
}
