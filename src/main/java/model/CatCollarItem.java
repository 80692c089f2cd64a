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
    public short[] uniqueId = new short[6];
    public int petId;
    /** Binding of this collar to a pet on the cloud; -1 when there is none. */
    public int petEquipId;
    public String petName;
    public String petAvatar;
    /** Battery level in percent. */
    public int curPower;
    /** Card state: 0 normal; the list shows other states (e.g. not found) with another tip. */
    public int state;
    /** The cloud binds a pet to this card (a pet card is monitored). */
    public boolean isBindingPet;
    /** The robot holds this card's collar. */
    public boolean isBindingRobot;
    public boolean available = true;
    /** True while the card shows its delete button. */
    public boolean inDeleteMode;
}
