/*
 * Opens a city SQLite database, first copying a bundled city.db out of the app assets if no copy
 * exists at the target path, and looks up the cities of a province in it. open2 builds the path,
 * copies the file when needed and wraps it through the constructor; queryCities then reads through
 * the shared database field.
 */
package app.city;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import zuo.biao.library.base.BaseActivity;
import zuo.biao.library.util.StringUtil;

public final class CityDatabase {

    public static final String CITY_DB_NAME = "city.db";
    public static CityDatabase instance;

    public SQLiteDatabase database;

    /**
     * dbName is passed straight through, so the full path that open2 supplies opens the copied
     * file itself.
     */
    public CityDatabase(BaseActivity context, String dbName) {
        database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    }

    /**打开assets中的已有数据库（可带有表和数据）
     */
    public static CityDatabase open2(BaseActivity context, String dbName) {
        // The path joins "/data", the data directory's absolute path, dbName used as a folder, and
        // city.db.
        String dbPath = "/data" + Environment.getDataDirectory().getAbsolutePath()
                + File.separator + dbName + File.separator + CITY_DB_NAME;
        File dbFile = new File(dbPath);
        if (!dbFile.exists()) {
            try {
                InputStream is = context.getAssets().open(CITY_DB_NAME);
                FileOutputStream fos = new FileOutputStream(dbFile);

                byte[] b = new byte[1024];
                int count;
                // read returns -1 at end of stream, and the last chunk can be shorter than 1024
                // bytes, so only count bytes are written each time.
                while ((count = is.read(b)) != -1) {
                    fos.write(b, 0, count);
                    fos.flush();
                }

                fos.close();
                is.close();
            }
            catch (IOException e) {
                e.printStackTrace();
                // The partial file is removed so the next launch copies again, and the process
                // exits instead of opening a broken database.
                dbFile.delete();
                System.exit(0);
            }
        }
        return new CityDatabase(context, dbPath);
    }

    /**查询城市list
     */
    public final ArrayList queryCities(String province) {
        String p = StringUtil.getTrimedString(province);
        // A province that is empty after trimming returns null, not an empty list.
        if (p.length() <= 0) {
            return null;
        }
        ArrayList cityList = new ArrayList();
        // Binding the province as a ? parameter keeps it out of the SQL text, and distinct lists
        // each city once.
        Cursor cr = database.rawQuery("SELECT distinct city from city where province = ? ", new String[] { p });
        while (cr.moveToNext()) {
            String city = cr.getString(cr.getColumnIndex("city"));
            cityList.add(city);
        }
        cr.close();
        return cityList;
    }
}
