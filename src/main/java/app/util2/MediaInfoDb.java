/*
 * Looks up and stores LocalMediaInfo rows in the shared DbHolder database. Database errors are
 * printed instead of thrown.
 */
package app.util2;

import com.velrovo.ebocode.bean.LocalMediaInfo;

import org.xutils.db.Selector;
import org.xutils.ex.DbException;

public abstract class MediaInfoDb {

    /**
     * Returns the first row whose file_name equals the argument, or null when no row matches or
     * the query fails.
     */
    public static LocalMediaInfo findByFileName(String fileName) {
        LocalMediaInfo left = null;
        try {
            Selector selector = DbHolder.getDatabase().selector(LocalMediaInfo.class);
            selector.where("file_name", "=", fileName);
            left = (LocalMediaInfo) selector.findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }

        return left;
    }

    /**
     * saveOrUpdate inserts a new row or overwrites the row that has the same id.
     */
    public static void save(LocalMediaInfo mediaInfo) {
        try {
            DbHolder.getDatabase().saveOrUpdate(mediaInfo);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }
}
