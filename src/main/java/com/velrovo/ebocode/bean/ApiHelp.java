/*
 * Gathers shared constants and three helpers that build file names and folder paths. Integer codes
 * and string keys are plain values, and the code that writes each value and the code that reads it
 * must use the same constant. getFileNameWithTime turns the current local time into a media file
 * name whose extension depends on TYPE_MP4. getDownDirPath, getCachePath and getVideoCachePath
 * each build a folder path under app storage. Each creates every missing level in order from
 * parent to child, because File.mkdir makes only one level. Each returns the path even when
 * creation failed.
 */
package com.velrovo.ebocode.bean;

import android.content.Context;

import com.velrovo.ebocode.base.EBOApplication;

import java.io.File;
import java.util.Calendar;

public class ApiHelp {
    public static final int REQUEST_CODE_DEVICE_ABOUT = 5;
    public static final int REQUEST_CODE_DEVICE_CHANGE_WIFI = 6;
    public static final int REQUEST_CODE_LIVEVIEW = 7;
    public static final int REQUEST_CODE_SETTING_NOTIFICATION = 8;
    public static final int REQUEST_CODE_SETTING_SECURTY = 9;
    public static final int REQUEST_CODE_SETTING_CHANGE_LANGUAGE = 10;
    public static final int REQUEST_CODE_SETTING_CHANGE_PHONE = 10;
    public static final int REQUEST_CODE_SETTING_FEEDBACK = 11;
    public static final int REQUEST_CODE_SETTING_MODE = 12;
    public static final int REQUEST_CODE_SETTING_SETTING_TIME = 13;
    public static final int REQUEST_CODE_SETTING_ABOUT = 14;
    public static final int REQUEST_CODE_LOGIN_STATE = 15;

    public static final int REQUEST_CODE_REPEAT = 16;
    public static final int REQUEST_CODE_DURATION = 17;
    public static final int REQUEST_CODE_MODE = 18;

    public static final int REQUEST_CODE_ACCOUNT = 1;
    public static final int REQUEST_CODE_CHANGE_EMAIL = 2;
    public static final int REQUEST_CODE_ADD_DEVICES = 3;
    public static final int REQUEST_CODE_DEVICE_SETTING = 4;
    public static final int REQUEST_CODE_DEVICE_EBO_SETTING = 19;
    public static final int REQUEST_CODE_LASE = 20;
    public static final int REQUEST_CODE_MEDIA_FILES = 21;
    public static final int RESULT_CODE_MEDIA = 25;
    public static final int REQUEST_IMAGE_DETAIL = 26;
    public static final int REQUEST_CODE_DEVICE_SUPER = 27;

    public static final int REQUEST_CODE_LIVE_SETTING = 4;

    public static final int REQUEST_CODE_ADD_COLLAR = 22;
    public static final int REQUEST_CODE_CONNECT_COLLAR = 23;


    /**
     * Web page selectors; values 1 and 2 also occur in other groups here, so they carry meaning
     * only where a WEB_TYPE constant is expected.
     */
    public static final int WEB_TYPE_POLICY = 1;
    public static final int WEB_TYPE_TERMS_OF_USE = 2;

    /**
     * String keys; a value stored under one of these can only be found again through the same
     * constant, since the literal text is the sole link.
     */
    public static final String MEDIA_PICTURE_PATH = "media_pic_file_path";
    public static final String MEDIA_NEED_DELETE_FILE_NAME = "media_need_delete_file_name";
    public static final String MEDIA_DEVICE_TYPE = "media_device_type";
    public static final String MEDIA_INFO = "media_info";

    public static final String EBO_SHOW_VERSION_UPDATE_UI = "ebo_show_version_update_ui";

    public static final String DEVICE_UID= "uid";
    public static final String DEVICE_PASSWORD= "password";
    public static final String DEVICE_SSID= "ssid";
    public static final String DEVICE_UID_BACK= "uid_back";
    public static final String PET_DATA= "pet_data";
    public static final String PET_ID= "pet_id";
    public static final String PET_EQUIP_ID= "pet_equip_id";


    public static final String DEVICE_STATE= "device_state";
    public static final String ROBOT_ID= "robot_id";
    public static final String PET_CARD_MODEL= "pet_card_model";

    public static final String DEVICE_ROBOT_ID= "device_robot_id";
    public static final String YUJIAN_LOCALE= "yujian_locale";
    public static final String EMAIL= "email";
    public static final String ACCOUNT= "account";
    public static final String PHONE = "phone";

    public static final String PHONE_OR_EMAIL= "phone_or_email";
    public static final String COLLAR_CODE= "collar_code";
    public static final String DEVICE_BIND_KEY= "bindKey";
    public static final String MESSAGE= "Message";
    public static final String AUTO_CLOCK_MODEL = "auto_clock_model";
    public static final String AUTO_CLOCK_MODEL_RESULT = "auto_clock_model_result";
    public static final String AUTO_CLOCK_MODEL_VALUE = "auto_clock_model_value";
    public static final String AUTO_CLOCK_LASER_RESULT = "auto_clock_laser_result";
    public static final String AUTO_CLOCK_LASER_VALUE = "auto_clock_laser_value";
    public static final String AUTO_MODE_REPEAT = "auto_mode_repeat";
    public static final String AUTO_MODE_WDAYS = "auto_mode_repeat_wdays";
    public static final String AUTO_MODE_DURATION = "auto_mode_duration";
    public static final String AUTO_MODE_DURATION2 = "auto_mode_duration2";
    public static final String IS_SHOW_MODE_UI = "is_show_mode_ui";
    public static final String IS_SHOW_DELETE = "is_show_delete";
    public static final String IS_SHOW_COLLAR = "is_show_collar";
    public static final String REGISTRY_REGION = "registry_region";

    public static final String EBO_SE_KEY = "ebo_se_key";
    public static final String EBO_SE_AUTH_STATE = "ebo_se_auth_state";



    /**
     * Values passed as the type argument of getFileNameWithTime.
     */
    public static final int TYPE_MP4 = 1;
    public static final int TYPE_PNG = 2;


    /**
     * Returns the current local time as yyyyMMdd_HHmmss plus an extension. All fields are read
     * from one Calendar snapshot, so they describe the same instant. Month, day, hour, minute and
     * second are padded to two digits, and the year is appended as is.
     */
    public static String getFileNameWithTime(int type) {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to give the calendar month 1 to 12.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        StringBuffer buffer = new StringBuffer();
        buffer.append(year);
        if (month < 10) {
            buffer.append('0');
        }
        buffer.append(month);
        if (day < 10) {
            buffer.append('0');
        }
        buffer.append(day);
        buffer.append('_');
        // Padding example: hour 9, minute 5 and second 7 append as 090507. This keeps names the
        // same length, so string order matches time order for four-digit years.
        if (hour < 10) {
            buffer.append('0');
        }
        buffer.append(hour);
        if (minute < 10) {
            buffer.append('0');
        }
        buffer.append(minute);
        if (second < 10) {
            buffer.append('0');
        }
        buffer.append(second);

        // Only TYPE_MP4 gives .mp4; every other value, including unknown ones, gives .png.
        if (type == TYPE_MP4) {
            buffer.append(".mp4");
        } else {
            buffer.append(".png");
        }
        return buffer.toString();
    }

    public static final String ACTION_GET_LIST = "action.beo.start.get_list";

    /**
     * Returns <external files>/EBO/<uid>/<folder>, where type 1 maps to DCIM, 2 to RECORD_RAW, 3
     * to RECORD_FINAL and 4 to RECORD_THUMBNAIL. These numbers select a folder and are separate
     * from TYPE_MP4 and TYPE_PNG. Only 1 to 4 are handled, so callers must pass one of them.
     */
    public static String getDownDirPath(String uid, int type) {
        // The directory comes from the application singleton rather than a passed Context, so
        // EBOApplication must be initialised before this runs.
        File appDir = EBOApplication.getInstance().getExternalFilesDir("/EBO");
        // mkdir creates a single level, so EBO is made before the uid folder and that before the
        // type folder. A false return or a SecurityException is ignored, and the path is returned
        // regardless.
        if (!appDir.exists()) {
            try {
                appDir.mkdir();
            } catch (SecurityException e) {

            }
        }
        // uid is used verbatim as a folder name: uid A1 gives .../EBO/A1, and a null uid becomes a
        // folder literally named null.
        File uidCachePath = new File(appDir.getAbsolutePath() + File.separator + uid);
        if (!uidCachePath.exists()) {
            try {
                uidCachePath.mkdir();
            } catch (SecurityException e) {

            }
        }
        File cachePath = null;
        if (type == 1) {
            cachePath = new File(uidCachePath.getAbsolutePath() + File.separator + "DCIM");
        } else if (type == 2) {
            cachePath = new File(uidCachePath.getAbsolutePath() + File.separator + "RECORD_RAW");
        } else if (type == 3) {
            cachePath = new File(uidCachePath.getAbsolutePath() + File.separator + "RECORD_FINAL");
        } else if (type == 4) {
            cachePath = new File(uidCachePath.getAbsolutePath() + File.separator + "RECORD_THUMBNAIL");
        }
        if (!cachePath.exists()) {
            try {
                cachePath.mkdir();
            } catch (SecurityException e) {

            }
        }
        return cachePath.getAbsolutePath();
    }

    /**
     * Returns <external files>/EBO/Cache for the given Context, creating EBO before Cache because
     * mkdir makes one level at a time. Creation failures are ignored, so the folder may not exist.
     */
    public static String getCachePath(Context context) {
        File appFilePath = context.getExternalFilesDir("/EBO");
        // The child path is only built here; it is created after its parent below.
        File cachePath = new File(appFilePath.getAbsolutePath() + "/Cache");
        if (!appFilePath.exists()) {
            try {
                appFilePath.mkdir();
            } catch (SecurityException e) {

            }
        }
        if (!cachePath.exists()) {
            try {
                cachePath.mkdir();
            } catch (SecurityException e) {

            }
        }
        return cachePath.getAbsolutePath();
    }


    /**
     * Works like getCachePath but under the internal cache directory, giving <cache dir>/EBO.
     * Failures are ignored, so the returned folder may not exist.
     */
    public static String getVideoCachePath(Context context) {
        File appFilePath = context.getCacheDir();
        File cachePath = new File(appFilePath.getAbsolutePath() + "/EBO");
        if (!appFilePath.exists()) {
            try {
                appFilePath.mkdir();
            } catch (SecurityException e) {

            }
        }
        if (!cachePath.exists()) {
            try {
                cachePath.mkdir();
            } catch (SecurityException e) {

            }
        }
        return cachePath.getAbsolutePath();
    }
}
