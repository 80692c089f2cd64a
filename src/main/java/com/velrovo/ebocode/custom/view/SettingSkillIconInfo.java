/*
 * An immutable pair of ints, index and img, with value equality. Two instances are equal when both
 * fields match, and the hash is built from the same two fields.
 */
package com.velrovo.ebocode.custom.view;


public final class SettingSkillIconInfo {
    public final int index;
    public final int img;

    public SettingSkillIconInfo(int index, int img) {
        this.index = index;
        this.img = img;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SettingSkillIconInfo(index=");
        builder.append(this.index);
        builder.append(", img=");
        return builder.append(this.img).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingSkillIconInfo)) {
            return false;
        }
        SettingSkillIconInfo settingSkillIconInfo = (SettingSkillIconInfo) obj;
        if (this.index != settingSkillIconInfo.index) {
            return false;
        }
        return this.img == settingSkillIconInfo.img;
    }

    public final int hashCode() {
        // For example, index 2 and img 5 give 2*31+5 = 67. Large values wrap on int overflow,
        // which equals does not rely on.
        return (this.index * 31) + this.img;
    }
}
