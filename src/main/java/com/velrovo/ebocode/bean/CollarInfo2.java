/*
 * Maps one row of the collar table through xUtils annotations. Each row pairs a collar's code and
 * type with the pet card, equipment, robot and user ids, a pet name and avatar, and two binding
 * flags. Plain getters and setters are the only access, and nothing is validated or derived.
 */
package com.velrovo.ebocode.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "table_collar_new")
public class CollarInfo2 {
    @Column(name = "collarCode")
    private String collarCode;
    @Column(name = "collarType")
    private String collarType;
    /**
     * Primary key with autoGen off, so the database does not assign it. petCardId must be set
     * before saving, and one pet card id identifies one row.
     */
    @Column(autoGen = false, isId = true, name = "petCard_id")
    private int petCardId;
    @Column(name = "unique_id")
    private String uniqueId;
    @Column(name = "pet_name")
    private String petName;
    /**
     * Unset int ids read as 0 on a fresh object.
     */
    @Column(name = "pet_equip_id")
    private int petEquipId;
    @Column(name = "robot_id")
    private int robotId;
    @Column(name = "user_id")
    private int userId;
    @Column(name = "pet_avatar")
    private String petAvatar;
    /**
     * Both binding flags are boolean columns that start false on a fresh object until a setter or
     * a database load fills them.
     */
    @Column(name = "isBindingPet")
    private boolean isBindingPet;
    @Column(name = "isBindingRobot")
    private boolean isBindingRobot;

    public String getCollarCode() {
        return collarCode;
    }

    public String getCollarType() {
        return collarType;
    }

    public String getPetAvatar() {
        return petAvatar;
    }

    public int getPetCardId() {
        return petCardId;
    }

    public int getPetEquipId() {
        return petEquipId;
    }

    public String getPetName() {
        return petName;
    }

    public int getRobotId() {
        return robotId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isBindingPet() {
        return isBindingPet;
    }

    public boolean isBindingRobot() {
        return isBindingRobot;
    }

    public void setBindingPet(boolean bindingPet) {
        isBindingPet = bindingPet;
    }

    public void setBindingRobot(boolean bindingRobot) {
        isBindingRobot = bindingRobot;
    }

    public void setCollarCode(String collarCode) {
        this.collarCode = collarCode;
    }

    public void setCollarType(String collarType) {
        this.collarType = collarType;
    }

    public void setPetAvatar(String petAvatar) {
        this.petAvatar = petAvatar;
    }

    public void setPetCardId(int petCardId) {
        this.petCardId = petCardId;
    }

    public void setPetEquipId(int petEquipId) {
        this.petEquipId = petEquipId;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public void setRobotId(int robotId) {
        this.robotId = robotId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
