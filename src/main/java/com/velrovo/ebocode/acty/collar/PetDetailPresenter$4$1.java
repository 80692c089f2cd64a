/*
 * Handles a pet's health-data reply. On code 193200 it upserts each day's record into the local
 * HealthDataTable. On finish it reads every stored row for the pet and passes them, with the page,
 * to a ChartDataTask on the IO executor. Rows are matched by year, month, day, equip_id and
 * petCardId, so fetching the same day again updates the row instead of adding one.
 */
package com.velrovo.ebocode.acty.collar;

import android.util.Log;

import app.util2.DbHolder;
import app.util2.JsonUtils;
import app.util2.Logger2;
import app.util2.ThreadUtils;
import com.velrovo.ebocode.bean.HealthDataTable;
import com.velrovo.ebocode.custom.model.HealthDataModel;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.db.Selector;
import org.xutils.ex.DbException;

class PetDetailPresenter$4$1 implements Callback.CommonCallback<String> {
    public final CollarDataRequestTask presenter;

    public PetDetailPresenter$4$1(CollarDataRequestTask task) {
        this.presenter = task;
    }


    @Override
    public final void onSuccess(String result) {
        Logger2.log("健康数据 = " + result);
        HealthDataModel healthDataModel = JsonUtils.fromJson(HealthDataModel.class, result);
        // Any other code skips saving, but onFinished still loads whatever is already stored.
        if (healthDataModel.getCode() == 193200) {
            List<HealthDataModel.ResultBean.DataBean> list = healthDataModel.getResult().getData();
            for (int i = 0; i < list.size(); i++) {
                HealthDataModel.ResultBean.DataBean dataBean = list.get(i);
                /**
                 * 保存健康数据到本地数据库
                 * 1,先查找本地数据库有没有数据，如果有说明要用更新该条数据
                 * 年月日 猫卡id 设备ID 全部相同，才算查找到一条相同的数据
                 * 2,如果查不到 则新建一条数据 保存到当前表中
                 */
                {
                    String pet_id = dataBean.getPet_id();
                    String equip_id = dataBean.getEquip_id();
                    String year = dataBean.getYear();
                    String month = dataBean.getMonth();
                    String day = dataBean.getDay();
                    // Integer.parseInt throws NumberFormatException on a null or non-numeric
                    // field. Nothing here catches it, so it leaves the loop and the remaining
                    // items are not saved.
                    int petId = Integer.parseInt(pet_id);
                    int equipId = Integer.parseInt(equip_id);
                    int yearInt = Integer.parseInt(year);
                    int monthInt = Integer.parseInt(month);
                    int dayInt = Integer.parseInt(day);

                    HealthDataTable dataTable = null;
                    try {
                        Selector<HealthDataTable> selector = DbHolder.getDatabase().selector(HealthDataTable.class);
                        // All five conditions must match, so the same day for a different equip_id
                        // or pet id finds no row and creates a separate one.
                        selector.where(
                                "year", "=", yearInt
                        );
                        selector.and(
                                "month", "=", monthInt
                        );
                        selector.and(
                                "day", "=", dayInt
                        );
                        selector.and(
                                "equip_id", "=", equipId
                        );
                        selector.and(
                                "petCardId", "=", petId
                        );
                        // findFirst gives null when nothing matches. A DbException also leaves
                        // dataTable null, so a new row is built in either case.
                        dataTable = selector.findFirst();
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    Log.i((String) this.presenter.presenter.tag, "onSuccess: 保存健康数据到数据库" + year + month + day);
                    if (dataTable == null) {
                        Log.i("DataDbUtils", "saveHealthDataToDb: 查询到的为null");
                        dataTable = new HealthDataTable();
                    }
                    // The key fields are written even on a found row: a new row gets its keys, and
                    // a found row keeps the same values.
                    dataTable.setPetCardId(Integer.parseInt(dataBean.getPet_id()));
                    dataTable.setEquip_id(Integer.parseInt(dataBean.getEquip_id()));
                    dataTable.setYear(Integer.parseInt(dataBean.getYear()));
                    dataTable.setMonth(Integer.parseInt(dataBean.getMonth()));
                    dataTable.setDay(Integer.parseInt(dataBean.getDay()));
                    dataTable.setTimestamp(dataBean.getTimestamp());
                    // health_data is stored as a JSON string made from the bean's nested object.
                    dataTable.setHealth_data(JsonUtils.toJson(dataBean.getHealth_data()));
                    try {
                        // A failed save is only printed, and the loop goes on with the next item.
                        DbHolder.getDatabase().saveOrUpdate(dataTable);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }

                }
            }
            //HealthDataTable表示健康数据表
        }
    }

    @Override
    public final void onError(Throwable throwable, boolean b) {

    }

    @Override
    public final void onCancelled(Callback.CancelledException e) {

    }

    @Override
    public final void onFinished() {
        CollarDataRequestTask presenter = this.presenter;
        // If no page is attached, nothing is loaded or started.
        if (presenter.presenter.getPage() != null) {
            int petId = presenter.petId;
            List<HealthDataTable> dataTables = null;
            try {
                Selector<HealthDataTable> sql = DbHolder.getDatabase().selector(HealthDataTable.class);
                sql.where(
                        "petCardId", "=", petId
                );
                // A query failure leaves dataTables null, and ChartDataTask then gets null instead
                // of a list.
                dataTables = sql.findAll();
            } catch (DbException database) {
                database.printStackTrace();
            }

            PetDetailActivity page = (PetDetailActivity) presenter.presenter.getPage();
            // The rows are copied into a new ArrayList before going to the IO thread, so the task
            // works on its own list.
            ChartDataTask chartDataTask = new ChartDataTask(page, dataTables == null ? null : new java.util.ArrayList(dataTables));
            ThreadUtils.execute(ThreadUtils.getIoExecutor(), chartDataTask, 0L, null);

        }
    }
}
