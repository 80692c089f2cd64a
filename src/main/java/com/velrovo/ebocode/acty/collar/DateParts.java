package com.velrovo.ebocode.acty.collar;

import java.util.Calendar;

/**
 * Reads the parts of a "yyyy-MM-dd" date as the pet detail screen keeps its selected day.
 */
public final class DateParts {
    private DateParts() {
    }

    public static int getYear(String date) {
        return part(date, 0);
    }

    public static int getMonth(String date) {
        return part(date, 1);
    }

    public static int getDay(String date) {
        return part(date, 2);
    }

    /**
     * Days of month (1-12) of year, e.g. 29 for February 2024.
     */
    public static int getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static int part(String date, int index) {
        String[] parts = date.split("-");
        return index < parts.length ? Integer.parseInt(parts[index].trim()) : 0;
    }
}
