/*
 * Opens one shared xUtils database named history.db at schema version 19 and hands it out lazily
 * through getDatabase. On an upgrade it keeps the existing rows. For five bean classes, it adds
 * each column the entity declares but the table lacks. On open it switches the database to
 * write-ahead logging. syncColumns reads a table's current column names from a query cursor and
 * compares them by exact name with the entity's column map.
 */
package app.util2;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.xutils.DbManager;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;
import org.xutils.x;

public final class DbHolder {
    /**
     * Filled by the constructor. It stays null if opening throws DbException, in which case
     * getDatabase returns null.
     */
    public static DbManager database;

    public DbHolder() {
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig();
        //指定数据库名
        if (!TextUtils.isEmpty("history.db")) {
            daoConfig.setDbName("history.db");
        }

        // When the stored file has an older version, xUtils calls ColumnSyncUpgrade.
        daoConfig.setDbVersion(19);
        daoConfig.setDbUpgradeListener(new ColumnSyncUpgrade());
        daoConfig.setDbOpenListener(new WalOpenListener());

        try {
            database = x.getDb(daoConfig);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    /**
     * A null field makes this build a DbHolder, whose constructor fills the field. After a failed
     * open, the next call tries again.
     */
    public static DbManager getDatabase() {
        if (database == null) {
            new DbHolder();
        }

        return database;
    }

    // Adds every column of the entity that the existing table does not have yet
    public static void syncColumns(DbManager db, Class cl) {
        try {
            TableEntity tableEntity = db.getTable(cl);
            // A table that does not exist yet is left alone; columns are only added to existing
            // tables.
            if (tableEntity.tableIsExists(false)) {
                ArrayList databaseColumnNames = new ArrayList();

                // Only the cursor's column names are used; no rows are read before it is closed.
                Cursor cursor = db.execQuery("select * from " + tableEntity.getName());
                int columnCount = cursor.getColumnCount();

                for (int i = 0; i < columnCount; ++i) {
                    databaseColumnNames.add(cursor.getColumnName(i));
                }

                cursor.close();
                LinkedHashMap columnMap = tableEntity.getColumnMap();
                ArrayList newColumnNames = new ArrayList();
                Iterator iterator = columnMap.keySet().iterator();

                while (iterator.hasNext()) {
                    newColumnNames.add((String) iterator.next());
                }

                // Each entity column is matched against the table's names with case-sensitive
                // equals. Example: entity columns a, b, c against table columns a, b add only c.
                for (int i = 0; i < newColumnNames.size(); ++i) {
                    String newColumn = (String) newColumnNames.get(i);
                    boolean exist = false;
                    Iterator it = databaseColumnNames.iterator();

                    while (it.hasNext()) {
                        String oldColumn = (String) it.next();
                        if (oldColumn.equals(newColumn)) {
                            exist = true;
                            break;
                        }
                    }

                    if (!exist) {
                        db.addColumn(cl, newColumn);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** An upgrade keeps the rows and adds the columns newer entity classes have. */
    public static final class ColumnSyncUpgrade implements DbManager.DbUpgradeListener {
        @Override
        public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
            syncColumns(db, com.velrovo.ebocode.bean.UserInfo.class);
            syncColumns(db, com.velrovo.ebocode.bean.DeviceInfo.class);
            syncColumns(db, com.velrovo.ebocode.bean.LocalMediaInfo.class);
            syncColumns(db, com.velrovo.ebocode.bean.CollarInfo2.class);
            syncColumns(db, com.velrovo.ebocode.bean.HealthDataTable.class);
        }
    }

    /** Opens the database in write-ahead-log mode, so reads don't wait for writes. */
    public static final class WalOpenListener implements DbManager.DbOpenListener {
        @Override
        public void onDbOpened(DbManager db) {
            db.getDatabase().enableWriteAheadLogging();
        }
    }
}
