package com.velrovo.ebocode.device;


/**
 * Five menu flags, all false until set, compared and hashed field by field in declaration order.
 */
public final class SystemMenuInfo {
    public boolean showAutoMode = false;
    public boolean addCatCollar = false;
    public boolean showV122 = false;
    /** Set when the server offers a newer MCU / IPC firmware than the device runs. */
    public boolean updateMcu = false;
    public boolean updateIpc = false;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemMenuInfo)) {
            return false;
        }
        SystemMenuInfo systemMenuInfo = (SystemMenuInfo) obj;
        // Every flag must match; the flags are public and writable, so setting one after an
        // instance is stored in a hash-based collection changes its equals and hash results.
        if (this.showAutoMode == systemMenuInfo.showAutoMode && this.addCatCollar == systemMenuInfo.addCatCollar && this.showV122 == systemMenuInfo.showV122
                && this.updateMcu == systemMenuInfo.updateMcu && this.updateIpc == systemMenuInfo.updateIpc) {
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
        result += this.showV122 ? 1 : 0;
        result = result * 31 + (this.updateMcu ? 1 : 0);
        // Each flag counts 1 or 0 and is folded with 31 in declaration order; with only updateIpc
        // set the hash is 1, and with only showAutoMode set it is 31^4 = 923521.
        return result * 31 + (this.updateIpc ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SystemMenuInfo(showAutoMode=");
        sb.append(this.showAutoMode);
        sb.append(", addCatCollar=");
        sb.append(this.addCatCollar);
        sb.append(", showV122=");
        sb.append(this.showV122);
        sb.append(", updateMcu=").append(this.updateMcu);
        sb.append(", updateIpc=").append(this.updateIpc);
        return sb.append(')').toString();
    }
}
