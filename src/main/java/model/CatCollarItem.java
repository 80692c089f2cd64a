package model;

/**
 * One card on the robot's cat-collar list: a collar the robot knows (its id, battery, bound pet)
 * or a pet card without a collar. Fields are public: the list screen, its adapter and the click
 * and delete handlers read and write them directly.
 */
public class CatCollarItem {
    /** Collar id as the robot reports it (hex text). */
    public String machineCode;
    /** Collar id as the 6 shorts the necklace MAVLink messages carry. */
    public short[] uniqueId;
    /** Collar id in hex, used to find the collar's card again. */
    public String hexCollarId;
    public int petId;
    /** Binding of this collar to a pet on the cloud; -1 when there is none. */
    public int petEquipId;
    public String petName;
    public String petAvatar;
    /** Name shown on the card. */
    public String name;
    public String catName;
    public String avatar;
    public String avatarUrl;
    public String imageUrl;
    /** Battery level in percent. */
    public int curPower;
    public int level;
    /** Card state: 0 normal; the list shows other states (e.g. not found) with another tip. */
    public int state;
    public boolean isBindingPet;
    public boolean isBindingRobot;
    public boolean collarBound;
    public boolean hasCollarCode;
    public boolean hasManageData;
    public boolean emptyBackground;
    public boolean available = true;
    public boolean monitored;
    public boolean originalMonitored;
    /** True while the card shows its delete button. */
    public boolean inDeleteMode;
}
