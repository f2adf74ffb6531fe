/*
 * Owns the app's own SQLite database, instagrids.db, whose template and colour tables
 * SQLiteOpenHelper creates on first open. The insert methods write one bean per row and leave
 * col_id to autoincrement. The readers map rows back to beans, colours sorted by color_id and
 * templates newest col_id first. The count checks tell ApplicationClass whether a table still
 * needs seeding, and isTemplateExist looks a template up by row count and matrix. Every method
 * goes through getWritableDatabase, which the helper keeps open and reuses between calls.
 */
package obterex.picforsocia.lgridaps.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import obterex.picforsocia.lgridaps.filter.beans.ColorBean;
import obterex.picforsocia.lgridaps.filter.beans.ColourBean;
import obterex.picforsocia.lgridaps.filter.beans.TemplateBean;

public class DatabaseManager extends SQLiteOpenHelper {

    private static final String DataBase = "instagrids.db";
    private static final int VER = 1;

    // TABLE TEMPLATE
    private static final String TABLE_TEMPLATE = "color_template";
    /**
     * col_id is the autoincrement key in both tables, and neither insert method writes it.
     */
    private static final String INDEX_ID = "col_id";
    private static final String NUM_OF_ROW = "number_of_row";
    private static final String HAS_COLOR = "has_color";
    private static final String MATRIX_ = "matrix";
    private static final String TEMPLATE_ID = "template_id";
    private static final String ORDER_ID = "order_id";
    private static final String MODIFY_DATE = "modify_date";

    // TABLE COLOR
    private static final String TABLE_COLOR = "colors";

    private static final String COLOR_ID = "color_id";
    private static final String RGB_COLOR = "rgb_color";
    private static final String IS_CUSTOM = "is_custom";
    private static final String CREATED_TIME = "created_time";


    public DatabaseManager(Context context) {
        super(context, DataBase, null, VER);
    }

    public ArrayList<ColorBean> getColor() {
        ArrayList<ColorBean> beans = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT " + COLOR_ID + "," + RGB_COLOR + "," + IS_CUSTOM
                + " FROM " + TABLE_COLOR + " ORDER BY " + COLOR_ID;
        Cursor cursor = db.rawQuery(query, null);
        // Columns are read by position, so they must stay in the SELECT order color_id, rgb_color,
        // is_custom. An empty table gives an empty list.
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {

            do {
                beans.add(new ColorBean(cursor.getInt(0), cursor.getString(1),
                        cursor.getInt(2) == 1, false));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return beans;

    }

    public ArrayList<TemplateBean> getTemplates() {
        SQLiteDatabase db = this.getWritableDatabase();

        // Ordering by col_id DESC puts the last inserted template first.
        Cursor cursor = db.query(TABLE_TEMPLATE, new String[]{INDEX_ID,
                        NUM_OF_ROW, HAS_COLOR, MATRIX_, MODIFY_DATE, ORDER_ID,
                        TEMPLATE_ID}, null, null, null, null, INDEX_ID + " DESC"
        );
        TemplateBean bean;
        ArrayList<TemplateBean> beans = new ArrayList<TemplateBean>();
        while (cursor.moveToNext()) {
            bean = new TemplateBean();
            bean.id = cursor.getInt(cursor.getColumnIndex(INDEX_ID));
            bean.number_of_row = cursor.getInt(cursor
                    .getColumnIndex(NUM_OF_ROW));
            bean.has_color = cursor.getString(cursor.getColumnIndex(HAS_COLOR));
            bean.matrix = cursor.getString(cursor.getColumnIndex(MATRIX_));
            bean.modify_date = cursor.getString(cursor
                    .getColumnIndex(MODIFY_DATE));
            bean.order_id = cursor.getString(cursor.getColumnIndex(ORDER_ID));
            bean.template_id = cursor.getString(cursor
                    .getColumnIndex(TEMPLATE_ID));
            beans.add(bean);
        }
        cursor.close();
        return beans;

    }

    public void insertColor(ColourBean bean) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // color_id comes from the bean and has no unique constraint. created_time is also written
        // from the bean; a null value stores NULL, because the CURRENT_TIMESTAMP default applies
        // only when a column is left out.
        values.put(COLOR_ID, bean.getCOLOR_ID());
        values.put(RGB_COLOR, bean.getRGB_COLOR());
        values.put(IS_CUSTOM, bean.IS_CUSTOM());
        values.put(CREATED_TIME, bean.getCREATED_TIME());
        // insert signals a failed row by returning -1 rather than by throwing, and that return
        // value is not read here.
        db.insert(TABLE_COLOR, null, values);
    }

    // insert TABLE TEMPLATE
    public void insertTemplate(TemplateBean bean) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // order_id and template_id come from the bean, while SQLite assigns col_id. Insertion
        // order therefore decides col_id and, through it, the order getTemplates returns.
        values.put(NUM_OF_ROW, bean.getNumber_of_row());
        values.put(HAS_COLOR, bean.getHas_color());
        values.put(MATRIX_, bean.getMatrix());
        values.put(MODIFY_DATE, bean.getModify_date());
        values.put(ORDER_ID, bean.getOrder_id());
        values.put(TEMPLATE_ID, bean.getTemplate_id());
        db.insert(TABLE_TEMPLATE, null, values);
    }

    // Check Color table is empty or not
    public boolean isColorEmpty() {
        SQLiteDatabase db = this.getWritableDatabase();
        // count(*) always returns exactly one row, even for an empty table, so moveToFirst always
        // finds the value. A count of 0 means the table needs seeding.
        String query = "SELECT count(*) FROM " + TABLE_COLOR;
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        if (cursor.getInt(0) == 0) {
            cursor.close();
            return true;

        }
        cursor.close();
        return false;

    }

    // Check template table is empty or not
    public boolean isTemplateEmpty() {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT count(*) FROM " + TABLE_TEMPLATE;
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        if (cursor.getInt(0) == 0) {
            cursor.close();
            return true;

        }
        cursor.close();
        return false;
    }

    public boolean isTemplateExist(int rows, String matrix) {
        String query = "SELECT * FROM " + TABLE_TEMPLATE + " WHERE "
                + NUM_OF_ROW + "=? AND " + MATRIX_ + "=?";
        SQLiteDatabase db = this.getWritableDatabase();
        // rows is bound as text, but the INTEGER affinity of number_of_row turns "3" into 3 for
        // the comparison. matrix must match exactly, including case.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(rows), matrix});
        // Any number of matching rows, duplicates included, counts as existing.
        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * Runs once, inside the first getWritableDatabase call that creates the file. BOOL only gives
     * has_color NUMERIC affinity and VARCHAR gives TEXT affinity, so SQLite converts or stores
     * values by those rules rather than rejecting them.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        String query = "CREATE TABLE "
                + TABLE_TEMPLATE
                + " ( "
                + INDEX_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + NUM_OF_ROW
                + " INTEGER,"
                + HAS_COLOR
                + " BOOL,"
                + MATRIX_
                + " VARCHAR,"
                + MODIFY_DATE
                + " DATETIME DEFAULT CURRENT_TIMESTAMP,"
                + ORDER_ID
                + " INTEGER," + TEMPLATE_ID + " INTEGER)";
        database.execSQL(query);

        // The colour table has its own col_id key and a created_time that defaults to the insert
        // time.
        String TABLE_MYCOLOR = "CREATE TABLE " + TABLE_COLOR + " ( "
                + INDEX_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + COLOR_ID + " INTEGER," + RGB_COLOR + " VARCHAR,"
                + IS_CUSTOM + " BOOL," + CREATED_TIME
                + " DATETIME DEFAULT CURRENT_TIMESTAMP" + ")";
        database.execSQL(TABLE_MYCOLOR);

    }

    /**
     * Empty, so raising VER above 1 leaves the existing tables and their schema as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
