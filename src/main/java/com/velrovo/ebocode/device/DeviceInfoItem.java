/*
 * Holds an icon, a name and an action code, all fixed at construction, plus a mutable state that
 * starts at 0. getActionId remaps the action code to a second numbering. equals and hashCode
 * compare all four fields, state included.
 */
package com.velrovo.ebocode.device;


public final class DeviceInfoItem {
    public final int action;
    /**
     * Because state takes part in equals and hashCode, changing it while the item sits in a
     * hash-based set or serves as a map key changes its hash.
     */
    public int state;
    public final int icon;
    public final int name;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeviceInfoItem(icon=");
        sb.append(this.icon);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", state=");
        return sb.append(this.state).append(')').toString();
    }

    public DeviceInfoItem(int icon, int name, int action) {
        this.icon = icon;
        this.name = name;
        this.action = action;
        this.state = 0;
    }

    // Maps the item's action to its action id; unknown actions give 111
    public final int getActionId() {
        int actionId;
        // Actions 0 to 12 map one to one onto 0 to 8 and 10 to 13, so 9 is never returned; action
        // 3 gives 0, for example, and action 9 gives 10.
        switch (this.action) {
            case 0:
                actionId = 5;
                break;
            case 1:
                actionId = 7;
                break;
            case 2:
                actionId = 2;
                break;
            case 3:
                actionId = 0;
                break;
            case 4:
                actionId = 4;
                break;
            case 5:
                actionId = 8;
                break;
            case 6:
                actionId = 1;
                break;
            case 7:
                actionId = 3;
                break;
            case 8:
                actionId = 6;
                break;
            case 9:
                actionId = 10;
                break;
            case 10:
                actionId = 11;
                break;
            case 11:
                actionId = 12;
                break;
            case 12:
                actionId = 13;
                break;
            default:
                actionId = 111;
                break;
        }
        return actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceInfoItem)) {
            return false;
        }
        DeviceInfoItem deviceInfoItem = (DeviceInfoItem) obj;
        if (this.icon == deviceInfoItem.icon && this.name == deviceInfoItem.name && this.action == deviceInfoItem.action && this.state == deviceInfoItem.state) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds icon, name, action and state with 31 in that order; icon 1, name 2, action 3,
        // state 0 gives ((31 + 2) * 31 + 3) * 31 + 0 = 31806.
        return (((((this.icon * 31) + this.name) * 31) + this.action) * 31) + this.state;
    }
}
