package device;

/**
 * One robot model as the add-robot and feedback screens list it (made by
 * DeviceModels.getDeviceInfo): its type id, its short label and its icon.
 */
public final class AddTypeItem {
    public int typeId;
    public String label;
    public int iconRes;
}
