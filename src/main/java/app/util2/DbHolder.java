package app.util2;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.xutils.DbManager;
import org.xutils.db.DbManagerImpl;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * Holds one shared database handle, which getDatabase creates on first use.
 */
public final class DbHolder {
    public static DbManagerImpl database;

    /**
     * Each construction reassigns the static handle. If opening throws, the handle keeps its
     * previous value, which is null on first use.
     */
    public DbHolder() {
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig();
        //指定数据库名
        if (!TextUtils.isEmpty("history.db")) {
            daoConfig.a = "history.db";
        }

        daoConfig.b = 19;
        daoConfig.e = new androidx.constraintlayout.core.state.b_2(17);
        daoConfig.d = new androidx.constraintlayout.core.state.b_2(18);

        try {
            database = x.getDb(daoConfig);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null when opening the database threw.
     */
    public static DbManagerImpl getDatabase() {
        if (database == null) {
            new DbHolder();
        }

        return database;
    }

    // Adds every column of the entity that the existing table does not have yet
    public static void syncColumns(DbManagerImpl db, Class cl) {
        try {
            TableEntity tableEntity = db.c(cl);
            if (tableEntity.b(false)) {
                ArrayList databaseColumnNames = new ArrayList();

                // Only the column names of this result are read, and the cursor is closed before
                // any column is added.
                Cursor cursor = db.C("select * from " + tableEntity.b);
                int columnCount = cursor.getColumnCount();

                for (int i = 0; i < columnCount; ++i) {
                    databaseColumnNames.add(cursor.getColumnName(i));
                }

                cursor.close();
                LinkedHashMap columnMap = tableEntity.h;
                ArrayList newColumnNames = new ArrayList();
                Iterator iterator = columnMap.keySet().iterator();

                while (iterator.hasNext()) {
                    newColumnNames.add((String) iterator.next());
                }

                for (int i = 0; i < newColumnNames.size(); ++i) {
                    String newColumn = (String) newColumnNames.get(i);
                    boolean exist = false;
                    Iterator it = databaseColumnNames.iterator();

                    while (it.hasNext()) {
                        String oldColumn = (String) it.next();
                        // Comparison is exact and case-sensitive, so a column differing only in
                        // case counts as missing.
                        if (oldColumn.equals(newColumn)) {
                            exist = true;
                            break;
                        }
                    }

                    if (!exist) {
                        db.a(cl, newColumn);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
