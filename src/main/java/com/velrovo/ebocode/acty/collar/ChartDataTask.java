/*
 * Turns a list of HealthDataTable records into chart data on a worker thread. Adjacent records of
 * the same calendar day are summed slot by slot. Then each record's 48 slots are moved by the
 * device's time zone offset in half-hour steps, borrowing slots from the neighbouring record. Slot
 * arrays are stored as JSON strings, so each step parses them with JsonUtils and writes them back,
 * changing the given records in place. The result lands in the activity's healthDataList.
 * onSuccess then either calls the activity's requestData or shows a step total of 0.
 */
package com.velrovo.ebocode.acty.collar;

import android.util.Log;

import app.util2.DimensionUtils;
import app.util2.JsonUtils;
import app.util2.ThreadTask;

import com.velrovo.ebocode.bean.HealthDataTable;


import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Pattern;

public final class ChartDataTask extends ThreadTask {
    public final PetDetailActivity detailActivity;
    /**
     * Input records in list order. When null, doInBackground leaves healthDataList as it is and
     * just returns it.
     */
    public final List records;

    @Override
    public final Object doInBackground() {
        PetDetailActivity activity = detailActivity;
        List allRecords = records;
        if (allRecords != null) {
            ArrayList combinedData = new ArrayList<>();
            // resultData starts as an alias of combinedData, so the two shift branches fill it by
            // adding to combinedData. Only the zero-offset branch points it elsewhere.
            List resultData = combinedData;
            HealthSlotsType listTypeToken = new HealthSlotsType();
            ArrayList localTempList = new ArrayList<>();
            List componentList = allRecords;
            
            // 按天累加的逻辑
            if (allRecords.size() > 1) {
                localTempList.add((HealthDataTable)allRecords.get(0));
                
                for(int j = 1; j < allRecords.size(); ++j) {
                    // Compares with the last kept record, not the first. Only runs of adjacent
                    // same-day records merge, so a day that reappears after another day stays a
                    // separate entry.
                    HealthDataTable preTempData = (HealthDataTable)localTempList.get(localTempList.size() - 1);
                    Type listType = new HealthSlotsType().getType();
                    List<Integer> preDataList = (List)JsonUtils.fromJsonType(
                        preTempData.getHealth_data(), listType
                    );
                    
                    int year1 = preTempData.getYear();
                    int month1 = preTempData.getMonth();
                    int day1 = preTempData.getDay();
                    
                    HealthDataTable currentTempData = (HealthDataTable)allRecords.get(j);
                    int year2 = currentTempData.getYear();
                    int month2 = currentTempData.getMonth();
                    int day2 = currentTempData.getDay();
                    
                    if (year2 == year1 && month2 == month1 && day2 == day1) {
                        List<Integer> currentTempDataList = (List)JsonUtils.fromJsonType(
                            currentTempData.getHealth_data(), listType
                        );
                        
                        // Sums over the kept record's length, so the current record's array must
                        // be at least as long or get(k) throws.
                        for(int k = 0; k < preDataList.size(); ++k) {
                            preDataList.set(k, preDataList.get(k) + currentTempDataList.get(k));
                        }
                        
                        // The sum is written into the kept record object, which is also an element
                        // of records.
                        preTempData.setHealth_data(JsonUtils.toJson(preDataList));
                    } else {
                        localTempList.add(currentTempData);
                    }
                }
                componentList = localTempList;
            }
            
            Pattern timeZoneCompat = DimensionUtils.PATTERN;
            int tzOffset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
            // Offset in whole half-hours, truncated toward zero. UTC+8 gives 28,800,000 / 1000 /
            // 1800 = 16, UTC-5 gives -10, and UTC+5:45 gives 20,700 / 1800 = 11.
            int currentTimeZoom = tzOffset / 1000 / 1800;
            Type shiftType = listTypeToken.getType();
            
            if (currentTimeZoom == 0) {
                resultData = componentList;
            } else if (currentTimeZoom > 0) {
                List<Integer> plusList = new ArrayList<>();
                
                for(int k = 0; k < currentTimeZoom; ++k) {
                    plusList.add(0);
                }
                
                for(int j = 0; j < componentList.size(); ++j) {
                    HealthDataTable tempData = (HealthDataTable)componentList.get(j);
                    List<Integer> componentDataList = (List)JsonUtils.fromJsonType(
                        tempData.getHealth_data(), shiftType
                    );
                    List<Integer> grows = new ArrayList<>(48);
                    
                    // The new first slots come from the tail of the following record in the list,
                    // read before that record is itself shifted. The last record has no follower
                    // and gets zeros. With offset 16, slots 0 to 15 are the next record's 32 to
                    // 47, and slots 16 to 47 are this record's 0 to 31.
                    if (j == componentList.size() - 1) {
                        grows.addAll(plusList);
                    } else {
                        // 从一天的后半部分开始平移
                        List<Integer> data = (List)JsonUtils.fromJsonType(
                            ((HealthDataTable)componentList.get(j + 1)).getHealth_data(),
                            shiftType
                        );
                        grows.addAll(data.subList(48 - currentTimeZoom, 48));
                    }
                    
                    // subList needs every array to hold 48 values; a shorter one throws.
                    grows.addAll(componentDataList.subList(0, 48 - currentTimeZoom));
                    tempData.setHealth_data(JsonUtils.toJson(grows));
                    
                    combinedData.add(tempData);
                }
            } else {
                int timeLen = Math.abs(currentTimeZoom);
                List<Integer> minusList = new ArrayList<>();
                
                for(int k = 0; k < timeLen; ++k) {
                    minusList.add(0);
                }
                
                // 往前平移
                String prevHealthData = null;
                for(int j = 0; j < componentList.size(); ++j) {
                    HealthDataTable tempData = (HealthDataTable)componentList.get(j);
                    List<Integer> componentDataList = (List)JsonUtils.fromJsonType(
                        tempData.getHealth_data(), shiftType
                    );
                    List<Integer> grows = new ArrayList<>(48);
                    // With offset -10, slots 0 to 37 become this record's 10 to 47. The last 10
                    // come from the head of the previous record, or are zeros for the first
                    // record.
                    grows.addAll(componentDataList.subList(timeLen, 48));
                    
                    if (j == 0) {
                        grows.addAll(minusList);
                    } else {
                        // 从一天的前半部分开始平移
                        List<Integer> data = (List)JsonUtils.fromJsonType(
                            prevHealthData,
                            shiftType
                        );
                        grows.addAll(data.subList(0, timeLen));
                    }
                    
                    // Keeps the unshifted JSON before overwriting it, so the next record borrows
                    // original slots, not shifted ones.
                    prevHealthData = tempData.getHealth_data();
                    tempData.setHealth_data(JsonUtils.toJson(grows));
                    combinedData.add(tempData);
                }
            }
            activity.healthDataList = resultData;
        }
        return activity.healthDataList;
    }

    @Override
    public final void onSuccess(Object result) {
        List dataList = (List)result;
        PetDetailActivity activity = detailActivity;
        // The passed result is not read; the activity field set in doInBackground decides what is
        // shown.
        if (activity.healthDataList != null) {
            String tag = activity.tag;
            Log.i(tag, "展示数据3 ");
            Log.i(tag, "run: mChartData.size = " + activity.healthDataList.size());
            PetDetailActivity.requestData(activity);
        } else {
            activity.totalStepTextView.setText("0");
        }
    }

    public ChartDataTask(PetDetailActivity activity, ArrayList records) {
        this.detailActivity = activity;
        this.records = records;
    }
}
