/*
 * Pet detail screen showing the pet card and a step histogram that can be browsed by day, month or
 * year. initData records today's date, copies it into selectedDate, binds the views and disables
 * the next arrow. The static helpers take the activity as a parameter and share its fields.
 * changeDate moves selectedDate by one unit of the active mode, selectTab restyles the three mode
 * tabs, updateDateTitle sizes the histogram for a month, and requestData recomputes the arrow,
 * step total and histogram from healthDataList. The mode flags are checked in day, month, year
 * order, so when several are true the first one wins.
 */
package com.velrovo.ebocode.acty.collar;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ui.click.ClickRouter;
import com.velrovo.ebocode.base.BaseActivity;
import com.velrovo.ebocode.base.ContextRefHolder;
import com.velrovo.ebocode.bean.HealthDataTable;
import com.velrovo.ebocode.custom.view.CustomCircleView;
import com.velrovo.ebocode.custom.view.HistogramView;
import com.zenlero.ebo.intl.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util2.JsonUtils;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import contract.PetDetailView;

public class PetDetailActivity extends BaseActivity<PetDetailPresenter> implements PetDetailView {
    public CustomCircleView catHeadView;
    public TextView femaleTag;
    public TextView ageTextView;
    public TextView weightTextView;
    public TextView neuteredTag;
    public TextView breedTextView;
    public HistogramView histogramView;
    public TextView yearTextView;
    public TextView monthTextView;
    public TextView dayTextView;
    public ImageView collarImageView;
    public TextView dateTextView;
    public ImageView nextArrowButton;
    public TextView totalStepTextView;
    /**
     * While this is null, requestData only refreshes the next arrow.
     */
    public List<HealthDataTable> healthDataList;

    /**
     * Capture time taken in initData; today's fields are derived from it once and never refreshed,
     * so the "today" limit stays fixed while the screen is open.
     */
    public long initTimeMillis;
    /**
     * Today's year, month and day; requestData compares selectedDate against these to decide
     * whether the next arrow may move forward.
     */
    public int todayYear, todayMonth, todayDay;
    public String todayDate;
    /**
     * Always a full yyyy-MM-dd string, even in month or year mode; changeDate only trims the text
     * that dateTextView shows.
     */
    public String selectedDate;
    /**
     * Day mode is the starting mode; changeDate and requestData act on the first true flag in day,
     * month, year order.
     */
    public boolean isDayMode = true;
    public boolean isMonthMode = false;
    public boolean isYearMode = false;

    public final ClickRouter clickListener = new ClickRouter(14, this);

    /** The pet's name is shown in the title bar. */
    public TextView nameText;

    /**
     * Shows the pet card: name, avatar, gender, age, weight, neutered state, breed and the collar
     * icon (TaskRunnable type 7). Runs on the UI thread.
     */
    public final void updatePetInfo(com.velrovo.ebocode.custom.model.PetDetailModel pet) {
        // run() is called directly rather than posted, so the work happens on the caller's thread
        // and the caller must already be on the main thread.
        new app.tasks.TaskRunnable(7, this, pet).run();
    }

    @Override
    public final void initViews() {
        actionBar.setVisibility(View.VISIBLE);

        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_main_view));
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_click_back));
        leftButton.setBackgroundColor(Color.TRANSPARENT);
        leftButton.setOnClickListener(clickListener);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundResource(R.mipmap.icon_edit);
        rightButton.setOnClickListener(clickListener);
        titleText.setVisibility(View.VISIBLE);
        // nameText is only an alias of the base title view, so text set on it appears in the title
        // bar.
        nameText = titleText;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_pet_detail;
    }

    @Override
    public final ContextRefHolder createPresenter() {
        return new PetDetailPresenter();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen started with code 23 that returns RESULT_OK closes this one too, which then
        // passes RESULT_OK on to its own caller.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void initData() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Both date strings come from one timestamp formatted in the default time zone, so
        // todayDate and selectedDate are equal at start.
        initTimeMillis = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date(initTimeMillis);
        todayDate = sdf.format(d);
        selectedDate = sdf.format(d);
        Log.i(tag, "initView: 现在的时间 = " + selectedDate + ",currentTimeMillis = " + initTimeMillis);
        // 初始化当前的时间
        todayYear = DateParts.getYear(selectedDate);
        todayMonth = DateParts.getMonth(selectedDate);
        todayDay = DateParts.getDay(selectedDate);

        catHeadView = findViewById(R.id.img_cat_head);
        femaleTag = findViewById(R.id.tv_tag_female);
        weightTextView = findViewById(R.id.tv_tag_weight);
        ageTextView = findViewById(R.id.tv_tag_age);
        neuteredTag = findViewById(R.id.tv_tag_neutered);
        breedTextView = findViewById(R.id.tv_tag_breed);
        yearTextView = findViewById(R.id.tv_year);
        yearTextView.setOnClickListener(clickListener);
        monthTextView = findViewById(R.id.tv_month);
        monthTextView.setOnClickListener(clickListener);
        dayTextView = findViewById(R.id.tv_day);
        dayTextView.setOnClickListener(clickListener);
        collarImageView = findViewById(R.id.img_show_collar);
        ImageView leftTriangle = findViewById(R.id.img_triangle_left);
        leftTriangle.setOnClickListener(clickListener);
        dateTextView = findViewById(R.id.tv_date);
        dateTextView.setText(selectedDate);
        nextArrowButton = findViewById(R.id.img_triangle_right);
        nextArrowButton.setOnClickListener(clickListener);

        histogramView = findViewById(R.id.histogram_chart);
        totalStepTextView = findViewById(R.id.tv_total_step);

        // Weight and age start as their format strings filled with 0.0 and 0.
        weightTextView.setText(String.format(getResources().getString(R.string.txt_cat_weight), 0.0));
        ageTextView.setText(String.format(getResources().getString(R.string.txt_cat_age), 0));

        // selectedDate starts at today, so moving forward is blocked; requestData re-enables the
        // arrow once the selection is earlier than today.
        nextArrowButton.setEnabled(false);
    }

    /**
     * 切换日期
     * @param activity
     * @param i 偏移量
     */
    public static void changeDate(PetDetailActivity activity, int i) {
        // If parsing fails, str stays empty and selectedDate becomes empty; in month or year mode
        // the substring call below then throws StringIndexOutOfBoundsException.
        String str = "";
        if (activity.isDayMode) {
            String dateStr = activity.selectedDate;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = sdf.parse(dateStr);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar carries across boundaries, so i = -1 from the first day of a month
                // lands on the last day of the previous month, and the year changes along with the
                // month when needed.
                calendar.add(Calendar.DAY_OF_MONTH, i);
                Date date01 = calendar.getTime();
                str = sdf.format(date01);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            activity.selectedDate = str;
            activity.dateTextView.setText(str);
        } else if (activity.isMonthMode) {
            String dateStr = activity.selectedDate;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = sdf.parse(dateStr);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar.add clamps the day to the new month's length: +1 from a 31st into a
                // 30-day month gives the 30th. That clamped day is kept in selectedDate for later
                // moves.
                calendar.add(Calendar.MONTH, i);
                Date date01 = calendar.getTime();
                str = sdf.format(date01);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            activity.selectedDate = str;
            // The first seven characters of yyyy-MM-dd are yyyy-MM, so the label shows only the
            // year and month.
            String month = str.substring(0, 7);
            activity.dateTextView.setText(month);
        } else if (activity.isYearMode) {
            String dateStr = activity.selectedDate;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = sdf.parse(dateStr);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // A leap day shifted by one year is clamped to the 28th; only the first four
                // characters, the year, are shown below.
                calendar.add(Calendar.YEAR, i);
                Date date01 = calendar.getTime();
                str = sdf.format(date01);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            activity.selectedDate = str;
            String year = str.substring(0, 4);
            activity.dateTextView.setText(year);
        }
    }

    /**
     * 设置日期前面的三个文本选中状态
     * @param activity
     * @param selectedTextView 需要切换的
     * @param textView01 未选中的
     * @param textView02 未选中的
     */
    public static void selectTab(PetDetailActivity activity, TextView selectedTextView, TextView textView01, TextView textView02) {
        // The chosen tab is passed first and the other two after it; only backgrounds change here,
        // and the mode flags are left to the caller.
        selectedTextView.setBackgroundResource(R.drawable.bg_ymd);
        textView01.setBackgroundResource(R.drawable.bg_ymd_gray);
        textView02.setBackgroundResource(R.drawable.bg_ymd_gray);
    }

    /**
     * 月模式下按所选月份的天数设置直方图
     * @param activity
     * @param isMonth 是否为月模式
     * @param monthDay 日期字符串
     */
    public static void updateDateTitle(PetDetailActivity activity, boolean isMonth, String monthDay) {
        // Nothing happens outside month mode; in month mode the histogram receives the same day
        // count that requestData uses as the length of the month list.
        if (isMonth) {
            int year = DateParts.getYear(monthDay);
            int month = DateParts.getMonth(monthDay);
            int maxDays = DateParts.getDaysOfMonth(year, month);
            activity.histogramView.setSelectMonth(maxDays);
        }
    }

    /**
     * Refreshes the next arrow, then the step total and the histogram for selectedDate in the
     * active mode. Each record's health_data is a JSON list of integers, parsed with
     * a List<Integer> type and summed.
     */
    public static void requestData(PetDetailActivity activity) {
        int day = DateParts.getDay(activity.selectedDate);
        int year = DateParts.getYear(activity.selectedDate);
        int month = DateParts.getMonth(activity.selectedDate);

        // The three fields are compared separately, not as one date. Take today as year Y, month
        // 6, day 15: a selection of Y-06-15 passes all three tests and disables the arrow, while
        // Y-05-20 fails the month test and leaves it enabled.
        if (activity.isDayMode && year >= activity.todayYear && month >= activity.todayMonth && day >= activity.todayDay) {
            activity.nextArrowButton.setEnabled(false);
        } else if (activity.isMonthMode && year >= activity.todayYear && month >= activity.todayMonth) {
            activity.nextArrowButton.setEnabled(false);
        } else if (activity.isYearMode && year >= activity.todayYear) {
            activity.nextArrowButton.setEnabled(false);
        } else {
            activity.nextArrowButton.setEnabled(true);
        }

        if (activity.healthDataList != null) {
            // health_data is stored as a JSON list of step counts.
            Type typeToken = new TypeToken<List<Integer>>() {}.getType();
            int year1 = DateParts.getYear(activity.selectedDate);
            int month1 = DateParts.getMonth(activity.selectedDate);
            int day1 = DateParts.getDay(activity.selectedDate);
            // Length of the selected month, used as the size of the month-mode list so that each
            // day has its own slot.
            int monthOfDay = DateParts.getDaysOfMonth(DateParts.getYear(activity.selectedDate), DateParts.getMonth(activity.selectedDate));
            Log.i(activity.tag, "run: year = " + year1 + ",month = " + month1 + ",day = " + day1 + ",monthOfDay = " + monthOfDay);
            if (activity.isDayMode) {
                // The list starts empty, so a day with no matching record shows an empty histogram
                // and a total of 0; 48 is only the initial capacity.
                List<Integer> dayHealthData = new ArrayList<>(48);
                int currentDayTotalSteps = 0;  // 用于累加当天的步数
                for (int i = 0; i < activity.healthDataList.size(); i++) {
                    HealthDataTable table = activity.healthDataList.get(i);
                    int yearFormNet = table.getYear();
                    int monthFormNet = table.getMonth();
                    int dayFormNet = table.getDay();
                    // If several records share the selected date, the total adds all of them,
                    // while the histogram keeps the list from the last match.
                    if (year1 == yearFormNet && month1 == monthFormNet && day1 == dayFormNet) {
                        Log.i(activity.tag, "run: 年月日都相等 更新当天的数据 year = " + year1 + ",month = " + month1 + ",day = " + day1);
                        dayHealthData = (List<Integer>) JsonUtils.fromJsonType(table.getHealth_data(), typeToken);
                        for (Integer val : dayHealthData) {
                            currentDayTotalSteps += val;
                        }
                    }
                }
                activity.totalStepTextView.setText(String.valueOf(currentDayTotalSteps));
                activity.histogramView.histogramData = dayHealthData; // 更新直方图显示
                activity.histogramView.invalidate();
            } else if (activity.isMonthMode) {
                // Pre-filling with zeros makes the list as long as the month, which set() needs
                // because it cannot grow the list; days without records stay at 0.
                List<Integer> monthHealthData = new ArrayList<>(monthOfDay);
                for (int i = 0; i < monthOfDay; i++) {
                    monthHealthData.add(0);
                }
                int currentMonthTotalSteps = 0;  // 用于累加当月的步数
                for (int i = 0; i < activity.healthDataList.size(); i++) {
                    HealthDataTable table = activity.healthDataList.get(i);
                    int yearFormNet = table.getYear();
                    int monthFormNet = table.getMonth();
                    int dayFormNet = table.getDay();
                    if (year1 == yearFormNet && month1 == monthFormNet) {
                        Log.i(activity.tag, "run: 年月日都相等 更新当天的数据 year = " + year1 + ",month = " + month1);
                        List<Integer> dayHealthList = (List<Integer>) JsonUtils.fromJsonType(table.getHealth_data(), typeToken);
                        int healthDataTotal = 0;
                        for (Integer val : dayHealthList) {
                            healthDataTotal += val;
                        }
                        // The month total adds every matching record, including repeated records
                        // for the same day.
                        currentMonthTotalSteps += healthDataTotal;
                        Log.i(activity.tag, "run: dayFormNet = " + dayFormNet + ", convert int = " + dayFormNet);
                        // Day 0 is skipped, and day d goes to slot d - 1, so day 1 fills index 0.
                        // Days must not exceed the month's length, or set() is called outside the
                        // list and throws. Records for the same day overwrite each other here.
                        if (dayFormNet != 0) {
                            monthHealthData.set(dayFormNet - 1, healthDataTotal);
                        }
                    }
                }
                activity.totalStepTextView.setText(String.valueOf(currentMonthTotalSteps));
                activity.histogramView.histogramData = monthHealthData; // 更新直方图显示
                activity.histogramView.invalidate();
            } else if (activity.isYearMode) {
                // Twelve zeroed slots, index 0 for month 1 through index 11 for month 12; a record
                // whose month is outside 1 to 12 matches no slot and is dropped.
                List<Integer> yearHealthData = new ArrayList<>(12);
                for (int i = 0; i < 12; i++) {
                    yearHealthData.add(0);
                }
                for (int i = 0; i < activity.healthDataList.size(); i++) {
                    HealthDataTable table = activity.healthDataList.get(i);
                    int yearFormNet = table.getYear();
                    int monthFormNet = table.getMonth();
                    if (year1 == yearFormNet) {
                        for (int j = 0; j < 12; j++) {
                            // Unlike month mode, records are added into their slot, so two month-3
                            // records with totals of 100 and 250 leave index 2 at 350.
                            if (monthFormNet == (j + 1)) {
                                List<Integer> monthHealthList = (List<Integer>) JsonUtils.fromJsonType(table.getHealth_data(), typeToken);
                                int dayHealth = 0;
                                for (Integer val : monthHealthList) {
                                    dayHealth += val;
                                }
                                // 累加到对应月份
                                yearHealthData.set(j, yearHealthData.get(j) + dayHealth);
                            }
                        }
                    }
                }
                // The year total is the sum of the twelve slots, which already hold every record
                // of the selected year whose month is 1 to 12.
                int totalSteps = 0;
                for (int i = 0; i < yearHealthData.size(); i++) {
                    totalSteps += yearHealthData.get(i);
                }
                activity.totalStepTextView.setText(String.valueOf(totalSteps));
                activity.histogramView.histogramData = yearHealthData; // 更新直方图显示
                activity.histogramView.invalidate();
            }
            Log.i(activity.tag, "updateDataToHistogramView: isTextColorIsYellow = " + activity.presenter.showCollar);
            // The text colour follows the presenter's showCollar flag: orange when true,
            // dialog_bg_gray otherwise. It is only updated when healthDataList is present.
            if (activity.presenter.showCollar) {
                activity.totalStepTextView.setTextColor(activity.getResources().getColor(R.color.orange));
            } else {
                activity.totalStepTextView.setTextColor(activity.getResources().getColor(R.color.dialog_bg_gray));
            }
        }
    }

}
