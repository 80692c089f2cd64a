/*
 * Holds one binding status record: whether a robot and a pet are bound, the owner, the pet, the
 * robot and a pet equipment id, plus a machine code and version at the top level. Each getter and
 * setter only reads or writes its own field, with no checks or derived values. Unset object fields
 * stay null, and numbers and flags stay 0 and false. The three nested classes are holders of the
 * same kind with no reference back to the outer object.
 */
package com.velrovo.ebocode.custom.model;

public class CollarBindEboModel {

    /**
     * Boolean accessors keep the whole field name, giving isIs_binding_robot and
     * setIs_binding_robot.
     */
    private boolean is_binding_robot;
    private EquipOwnerBean equip_owner;
    private PetBean pet;
    /**
     * Plain int, so an unset id reads as 0 and cannot be told apart from an id of 0.
     */
    private int pet_equip_id;
    private boolean is_binding_pet;
    /**
     * machine_version and machine_code also exist inside RobotBean; nothing here keeps the two
     * copies in step.
     */
    private String machine_version;
    private String machine_code;
    private RobotBean robot;

    public boolean isIs_binding_robot() {
        return is_binding_robot;
    }

    public void setIs_binding_robot(boolean is_binding_robot) {
        this.is_binding_robot = is_binding_robot;
    }


    public EquipOwnerBean getEquip_owner() {
        return equip_owner;
    }

    public void setEquip_owner(EquipOwnerBean equip_owner) {
        this.equip_owner = equip_owner;
    }

    public PetBean getPet() {
        return pet;
    }

    public void setPet(PetBean pet) {
        this.pet = pet;
    }

    public int getPet_equip_id() {
        return pet_equip_id;
    }

    public void setPet_equip_id(int pet_equip_id) {
        this.pet_equip_id = pet_equip_id;
    }

    public boolean isIs_binding_pet() {
        return is_binding_pet;
    }

    public void setIs_binding_pet(boolean is_binding_pet) {
        this.is_binding_pet = is_binding_pet;
    }

    public String getMachine_version() {
        return machine_version;
    }

    public void setMachine_version(String machine_version) {
        this.machine_version = machine_version;
    }

    public String getMachine_code() {
        return machine_code;
    }

    public void setMachine_code(String machine_code) {
        this.machine_code = machine_code;
    }

    public RobotBean getRobot() {
        return robot;
    }

    public void setRobot(RobotBean robot) {
        this.robot = robot;
    }

    /**
     * Owner identity: a numeric user id plus nickname and username as separate strings, either of
     * which is null until set.
     */
    public static class EquipOwnerBean {

        private int user_id;
        private String nickname;
        private String username;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Pet identity: an id, a name and an avatar string, each stored exactly as given.
     */
    public static class PetBean {

        private int pet_id;
        private String pet_name;
        private String pet_avatar;

        public int getPet_id() {
            return pet_id;
        }

        public void setPet_id(int pet_id) {
            this.pet_id = pet_id;
        }

        public String getPet_name() {
            return pet_name;
        }

        public void setPet_name(String pet_name) {
            this.pet_name = pet_name;
        }

        public String getPet_avatar() {
            return pet_avatar;
        }

        public void setPet_avatar(String pet_avatar) {
            this.pet_avatar = pet_avatar;
        }
    }

    /**
     * Robot details with their own machine code and version; a different class from PetCardModel's
     * RobotBean, which has the same fields.
     */
    public static class RobotBean {

        private String machine_code;
        private String machine_version;
        private int robot_id;
        private String robot_name;

        public String getMachine_code() {
            return machine_code;
        }

        public void setMachine_code(String machine_code) {
            this.machine_code = machine_code;
        }

        public String getMachine_version() {
            return machine_version;
        }

        public void setMachine_version(String machine_version) {
            this.machine_version = machine_version;
        }

        public int getRobot_id() {
            return robot_id;
        }

        public void setRobot_id(int robot_id) {
            this.robot_id = robot_id;
        }

        public String getRobot_name() {
            return robot_name;
        }

        public void setRobot_name(String robot_name) {
            this.robot_name = robot_name;
        }
    }
}
