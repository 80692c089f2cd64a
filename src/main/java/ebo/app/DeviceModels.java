/*
 * Maps robot model names to type ids, labels, icons and display names. Name lookups lowercase with
 * Locale.ROOT first, so matching ignores case. Id lookups compare against fixed ids: 1 S, 2 Pro, 3
 * SE, 4 PE, 5 Wasu and 10 Air. The wrappers at the end check for null before delegating to the
 * name lookups, which would otherwise throw NullPointerException on toLowerCase.
 */
package ebo.app;

import device.AddTypeItem;

import com.zenlero.ebo.intl.R;

import java.util.HashMap;
import java.util.Locale;

public abstract class DeviceModels {
   /**
    * All keys are lowercase and cover both full names and short codes, so several keys share one
    * value: "air" and "ebo catpal air" both give "EBO Air", and "pawbo" and "pawbo se" both give
    * "Pawbo PE".
    */
   public static final HashMap aliases;

   static {
      HashMap map = new HashMap();
      aliases = map;
      map.put("ebo catpal air", "EBO Air");
      aliases.put("ebo catpal se", "EBO SE");
      aliases.put("ebo catpal pro", "EBO Pro");
      aliases.put("ebo catpal s", "EBO S");
      aliases.put("pawbo se", "Pawbo PE");
      aliases.put("ebo wasu se", "EBO Wasu SE");
      aliases.put("air", "EBO Air");
      aliases.put("se", "EBO SE");
      aliases.put("pro", "EBO Pro");
      aliases.put("s", "EBO S");
      aliases.put("pawbo", "Pawbo PE");
   }

   /**
    * An unknown name still yields an item, typed 3 with the SE icon but labelled with
    * defaultLabel. Example: "EBO CatPal Air" lowercases to "ebo catpal air" and gives 10, "Air"
    * and the Air icon, while "robot" gives 3, defaultLabel and the SE icon.
    */
   public static AddTypeItem getDeviceInfo(String name, String defaultLabel) {
      AddTypeItem item = new AddTypeItem();
      name = name.toLowerCase(Locale.ROOT);
      switch (name) {
      case "ebo catpal s":
         item.typeId = 1;
         item.label = "S";
         item.iconRes = R.drawable.ebo_device_s_icon;
         break;
      case "ebo catpal se":
         item.typeId = 3;
         item.label = "SE";
         item.iconRes = R.drawable.ebo_device_se_icon;
         break;
      case "ebo wasu se":
         item.typeId = 5;
         item.label = "Wasu";
         item.iconRes = R.drawable.ebo_device_se_icon;
         break;
      case "ebo catpal air":
         item.typeId = 10;
         item.label = "Air";
         item.iconRes = R.drawable.ebo_device_air_icon;
         break;
      case "ebo catpal pro":
         item.typeId = 2;
         item.label = "Pro";
         item.iconRes = R.drawable.ebo_device_pro_icon;
         break;
      case "pawbo se":
         item.typeId = 4;
         item.label = "PE";
         item.iconRes = R.drawable.ebo_device_pe_icon;
         break;
      default:
         item.typeId = 3;
         item.label = defaultLabel;
         item.iconRes = R.drawable.ebo_device_se_icon;
      }

      return item;
   }

   /**
    * The name must be non-null. A name missing from the map gives null: "S" becomes "s" and gives
    * "EBO S", but "EBO" becomes "ebo", which is no key, so the result is null.
    */
   public static String getAliasName(String name) {
      name = name.toLowerCase(Locale.ROOT);
      return (String)aliases.get(name);
   }

   /**
    * SE (3), Wasu (5) and any unknown id, including -1, all fall through to the SE picture.
    */
   public static int getDeviceAboutIcon(int typeId) {
      if (typeId == 1) {
         return R.drawable.device_about_ebo;
      } else if (typeId == 2) {
         return R.drawable.device_about_pro;
      } else if (typeId == 4) {
         return R.drawable.device_about_pe;
      } else if (typeId == 10) {
         return R.drawable.device_about_air;
      } else {
         return R.drawable.device_about_se;
      }
   }

   /**
    * The ids are handled as in getDeviceAboutIcon, so Wasu (5) shares the SE icon, as it does in
    * getDeviceInfo.
    */
   public static int getDeviceIcon(int typeId) {
      if (typeId == 1) {
         return R.drawable.ebo_device_s_icon;
      } else if (typeId == 2) {
         return R.drawable.ebo_device_pro_icon;
      } else if (typeId == 4) {
         return R.drawable.ebo_device_pe_icon;
      } else if (typeId == 10) {
         return R.drawable.ebo_device_air_icon;
      } else {
         return R.drawable.ebo_device_se_icon;
      }
   }

   /**
    * Unlike the icon lookups, every known id has its own label; -1 or any other unknown id gives
    * "EBO".
    */
   public static String getDeviceLabel(int typeId) {
      if (typeId == 1) {
         return "S";
      } else if (typeId == 2) {
         return "Pro";
      } else if (typeId == 3) {
         return "SE";
      } else if (typeId == 4) {
         return "PE";
      } else if (typeId == 5) {
         return "Wasu";
      } else if (typeId == 10) {
         return "Air";
      } else {
         return "EBO";
      }
   }

   /**
    * The names and ids match getDeviceInfo, but an unknown name gives -1 here, whereas
    * getDeviceInfo falls back to 3.
    */
   public static int getDeviceTypeId(String name) {
      name = name.toLowerCase(Locale.ROOT);
      switch (name) {
      case "ebo catpal s":
         return 1;
      case "ebo catpal se":
         return 3;
      case "ebo wasu se":
         return 5;
      case "ebo catpal air":
         return 10;
      case "ebo catpal pro":
         return 2;
      case "pawbo se":
         return 4;
      default:
         return -1;
      }
   }

   public static boolean isAir(int typeId) {
      return typeId == 10;
   }

   /**
    * True only for 3, 4 and 5.
    */
   public static boolean isSeVariant(int typeId) {
      boolean result;
      if (typeId != 3 && typeId != 4 && typeId != 5) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * The display name of a model code as the robot reports it ("se", "ebo catpal air" ...), or
    * null when the code is unknown or null.
    */
   public static String getModelName(String modelCode) {
      return modelCode == null ? null : getAliasName(modelCode);
   }

   /** The type id of a machine version; -1 when unknown or null. */
   public static int modelOf(String machineVersion) {
      return machineVersion == null ? -1 : getDeviceTypeId(machineVersion);
   }

   /** The SE family (SE, PE, Wasu), whose firmware runs the v2 line. */
   public static boolean isPrimaryModel(int typeId) {
      return isSeVariant(typeId);
   }

   /** The Air, whose firmware runs the v1 line. */
   public static boolean isSecondaryModel(int typeId) {
      return isAir(typeId);
   }
}
