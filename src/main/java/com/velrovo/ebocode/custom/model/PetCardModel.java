/*
 * Models a pet card: one pet's data plus a list of equipment entries, each pairing a pet device
 * with a robot. Every level is Parcelable, so a whole card can be written to and rebuilt from a
 * Parcel. In each class the Parcel constructor reads fields in exactly the order writeToParcel
 * writes them. The outer class hands off to the nested classes through writeParcelable and
 * writeTypedList. Each public CREATOR is what the Parcel APIs use to rebuild its type, and the
 * no-argument constructors make empty instances for the setters to fill.
 */
package com.velrovo.ebocode.custom.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PetCardModel implements Parcelable {

    private PetDataBean pet_data;
    /**
     * Null until set; writeTypedList writes a null list as length -1, and createTypedArrayList
     * turns that back into null.
     */
    private List<EquipDataBean> equip_data;


    /**
     * Leaves both fields null, to be filled by the setters.
     */
    public PetCardModel() {

    }


    public PetDataBean getPet_data() {
        return pet_data;
    }

    public void setPet_data(PetDataBean pet_data) {
        this.pet_data = pet_data;
    }

    public List<EquipDataBean> getEquip_data() {
        return equip_data;
    }

    public void setEquip_data(List<EquipDataBean> equip_data) {
        this.equip_data = equip_data;
    }

    /**
     * Pet profile. Its Parcel layout is int, string, int, string, int, float, three flag bytes,
     * string, float, string, list, string.
     */
    public static class PetDataBean implements Parcelable {

        private int pet_id;
        private String pet_name;
        private int gender;
        private String variety;
        private int pet_kind;
        private float weight;
        private boolean sterilization;
        private boolean is_monitored;
        private boolean is_active;
        private String birthday;
        private float moon_age;
        private String pet_avatar;
        private String pet_card_color;
        private List<Integer> pet_equip_id;

        /**
         * Reads must match writeToParcel field for field; one swapped or skipped read shifts every
         * later value and gives wrong data or an exception. pet_equip_id comes before
         * pet_card_color here, unlike the declaration order.
         */
        public PetDataBean(Parcel in) {
            pet_id = in.readInt();
            pet_name = in.readString();
            gender = in.readInt();
            variety = in.readString();
            pet_kind = in.readInt();
            weight = in.readFloat();
            // Each boolean travels as one byte, 1 or 0, and any nonzero byte reads back as true.
            sterilization = in.readByte() != 0;
            is_monitored = in.readByte() != 0;
            is_active = in.readByte() != 0;
            birthday = in.readString();
            moon_age = in.readFloat();
            pet_avatar = in.readString();
            // A new list is made before readList fills it, so pet_equip_id is never null after
            // unparcelling.
            pet_equip_id = new ArrayList<>();
            in.readList(pet_equip_id, Integer.class.getClassLoader());
            pet_card_color = in.readString();
        }

        /**
         * Leaves ids and numbers at 0, flags false and object fields null.
         */
        public PetDataBean() {
        }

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

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getVariety() {
            return variety;
        }

        public void setVariety(String variety) {
            this.variety = variety;
        }

        public int getPet_kind() {
            return pet_kind;
        }

        public void setPet_kind(int pet_kind) {
            this.pet_kind = pet_kind;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

        public boolean isSterilization() {
            return sterilization;
        }

        public void setSterilization(boolean sterilization) {
            this.sterilization = sterilization;
        }

        public boolean isIs_monitored() {
            return is_monitored;
        }

        public void setIs_monitored(boolean is_monitored) {
            this.is_monitored = is_monitored;
        }

        public boolean isIs_active() {
            return is_active;
        }

        public void setIs_active(boolean is_active) {
            this.is_active = is_active;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public float getMoon_age() {
            return moon_age;
        }

        public void setMoon_age(float moon_age) {
            this.moon_age = moon_age;
        }

        public String getPet_avatar() {
            return pet_avatar;
        }

        public void setPet_avatar(String pet_avatar) {
            this.pet_avatar = pet_avatar;
        }

        public String getPet_card_color() {
            return pet_card_color;
        }

        public void setPet_card_color(String pet_card_color) {
            this.pet_card_color = pet_card_color;
        }

        public List<Integer> getPet_equip_id() {
            return pet_equip_id;
        }

        public void setPet_equip_id(List<Integer> pet_equip_id) {
            this.pet_equip_id = pet_equip_id;
        }

        @Override
        public int describeContents() {
            // 0 declares that the flattened data holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the format the Parcel constructor reads back, so a new field
            // must go at the same position in both.
            dest.writeInt(pet_id);
            dest.writeString(pet_name);
            dest.writeInt(gender);
            dest.writeString(variety);
            dest.writeInt(pet_kind);
            dest.writeFloat(weight);
            // Flags become a byte 1 or 0 for the constructor's != 0 test.
            dest.writeByte((byte) (sterilization ? 1 : 0));
            dest.writeByte((byte) (is_monitored ? 1 : 0));
            dest.writeByte((byte) (is_active ? 1 : 0));
            dest.writeString(birthday);
            dest.writeFloat(moon_age);
            dest.writeString(pet_avatar);
            // Written before pet_card_color to match the read order.
            dest.writeList(pet_equip_id);
            dest.writeString(pet_card_color);
        }

        /**
         * The Parcel APIs use this public static CREATOR to rebuild instances: createFromParcel
         * hands off to the Parcel constructor, and newArray returns an array of nulls.
         */
        public static final Creator<PetDataBean> CREATOR = new Creator<PetDataBean>() {
            @Override
            public PetDataBean createFromParcel(Parcel in) {
                return new PetDataBean(in);
            }

            @Override
            public PetDataBean[] newArray(int size) {
                return new PetDataBean[size];
            }
        };
    }

    /**
     * One equipment entry pairing a pet device and a robot, each written as a nested Parcelable;
     * either may be null.
     */
    public static class EquipDataBean implements Parcelable {

        private PetEquipBean pet_equip;
        private RobotBean robot;

        public EquipDataBean() {
        }

        public EquipDataBean(Parcel in) {
            // readParcelable reads the class name that writeParcelable stored and uses the given
            // loader to find its CREATOR; a field written as null comes back null.
            pet_equip = in.readParcelable(PetEquipBean.class.getClassLoader());
            robot = in.readParcelable(RobotBean.class.getClassLoader());
        }

        public PetEquipBean getPet_equip() {
            return pet_equip;
        }

        public void setPet_equip(PetEquipBean pet_equip) {
            this.pet_equip = pet_equip;
        }

        public RobotBean getRobot() {
            return robot;
        }

        public void setRobot(RobotBean robot) {
            this.robot = robot;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // pet_equip then robot, the same order the constructor reads them.
            dest.writeParcelable(pet_equip, flags);
            dest.writeParcelable(robot, flags);
        }

        public static final Creator<EquipDataBean> CREATOR = new Creator<EquipDataBean>() {
            @Override
            public EquipDataBean createFromParcel(Parcel in) {
                return new EquipDataBean(in);
            }

            @Override
            public EquipDataBean[] newArray(int size) {
                return new EquipDataBean[size];
            }
        };

        /**
         * Device record: id, machine code and version, in that Parcel order.
         */
        public static class PetEquipBean implements Parcelable {

            private int pet_equip_id;
            private String machine_code;
            private String machine_version;

            public PetEquipBean() {
            }

            /**
             * int, string, string, matching writeToParcel.
             */
            public PetEquipBean(Parcel in) {
                pet_equip_id = in.readInt();
                machine_code = in.readString();
                machine_version = in.readString();
            }

            public int getPet_equip_id() {
                return pet_equip_id;
            }

            public void setPet_equip_id(int pet_equip_id) {
                this.pet_equip_id = pet_equip_id;
            }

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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(pet_equip_id);
                dest.writeString(machine_code);
                dest.writeString(machine_version);
            }

            public static final Creator<PetEquipBean> CREATOR = new Creator<PetEquipBean>() {
                @Override
                public PetEquipBean createFromParcel(Parcel in) {
                    return new PetEquipBean(in);
                }

                @Override
                public PetEquipBean[] newArray(int size) {
                    return new PetEquipBean[size];
                }
            };
        }

        /**
         * Robot record laid out in the Parcel as id, name, machine code and version.
         */
        public static class RobotBean implements Parcelable {

            private int robot_id;
            private String robot_name;
            private String machine_code;
            private String machine_version;

            public RobotBean() {
            }

            /**
             * One int then three strings, matching writeToParcel; a string written as null reads
             * back as null.
             */
            public RobotBean(Parcel in) {
                robot_id = in.readInt();
                robot_name = in.readString();
                machine_code = in.readString();
                machine_version = in.readString();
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(robot_id);
                dest.writeString(robot_name);
                dest.writeString(machine_code);
                dest.writeString(machine_version);
            }

            public static final Creator<RobotBean> CREATOR = new Creator<RobotBean>() {
                @Override
                public RobotBean createFromParcel(Parcel in) {
                    return new RobotBean(in);
                }

                @Override
                public RobotBean[] newArray(int size) {
                    return new RobotBean[size];
                }
            };
        }
    }

    @Override
    public int describeContents() {
        // 0 because neither this object nor its nested ones hold file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores pet_data's class name for readParcelable. writeTypedList writes
        // each element with a presence marker, so null elements survive, and reading them needs
        // EquipDataBean.CREATOR.
        dest.writeParcelable(pet_data, flags);
        dest.writeTypedList(equip_data);
    }

    /**
     * Reads in write order, the pet first and then the list, rebuilt through
     * EquipDataBean.CREATOR.
     */
    public PetCardModel(Parcel in) {
        pet_data = in.readParcelable(PetDataBean.class.getClassLoader());
        equip_data = in.createTypedArrayList(EquipDataBean.CREATOR);
    }

    /**
     * Used when a PetCardModel is read back from a Parcel; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Creator<PetCardModel> CREATOR = new Creator<PetCardModel>() {
        @Override
        public PetCardModel createFromParcel(Parcel in) {
            return new PetCardModel(in);
        }

        @Override
        public PetCardModel[] newArray(int size) {
            return new PetCardModel[size];
        }
    };
}
