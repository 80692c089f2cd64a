/*
 * Holds a shared MutableLiveData for cruise data and works out how many minutes a cruise period
 * lasts.
 */
package com.velrovo.ebocode.device.security;

import androidx.lifecycle.MutableLiveData;

public abstract class CruiseTimeUtil {
    public static final MutableLiveData cruiseLiveData = new MutableLiveData<>();

    public static int durationMinutes(CruiseTimeBean cruiseTimeBean) {
        int startHour = cruiseTimeBean.getStartHour();
        int startMinute = cruiseTimeBean.getStartMinute();
        int endHour = cruiseTimeBean.getEndHour();
        int endMinute = cruiseTimeBean.getEndMinute();
        int hourPart = (endHour - startHour) * 60;
        int minutePart = endMinute - startMinute;
        int total = hourPart + minutePart;
        // An end before the start wraps past midnight, so 22:00 to 02:00 gives -1200 + 1440 = 240.
        // An equal start and end counts as a full day of 1440.
        if (total < 0) {
            total += 1440;
        }
        if (total == 0) {
            return 1440;
        }
        return total;
    }
}
