package com.velrovo.ebocode.device;

import androidx.activity.result.b_2;

/**
 * Menu flags, all false by default and freely settable; changing one changes equals and hashCode.
 */
public final class SystemMenuInfo {
    public boolean showAutoMode = false;
    public boolean addCatCollar = false;
    public boolean showV122 = false;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemMenuInfo)) {
            return false;
        }
        SystemMenuInfo systemMenuInfo = (SystemMenuInfo) obj;
        if (this.showAutoMode == systemMenuInfo.showAutoMode && this.addCatCollar == systemMenuInfo.addCatCollar && this.showV122 == systemMenuInfo.showV122) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int autoModeHash = this.showAutoMode ? 1 : 0;
        int result = autoModeHash * 31;
        int catCollarHash = this.addCatCollar ? 1 : 0;
        result = (result + catCollarHash) * 31;
        // Each true flag counts as 1, so only showAutoMode gives 961 and all three give
        // (1*31+1)*31+1 = 993.
        return result + (this.showV122 ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SystemMenuInfo(showAutoMode=");
        sb.append(this.showAutoMode);
        sb.append(", addCatCollar=");
        sb.append(this.addCatCollar);
        sb.append(", showV122=");
        return b_2.t(sb, this.showV122, ')');
    }
}
