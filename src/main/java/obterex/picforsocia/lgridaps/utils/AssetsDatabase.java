/*
 * Reads the colours and templates stored in InstaDB.sqlite, which SQLiteAssetHelper copies from
 * the app's assets the first time the database is opened. Each getter queries a whole table, maps
 * every row into a bean and returns the list in reverse cursor order.
 * ApplicationClass.initDatabase passes these lists to DatabaseManager for insertion.
 */
package obterex.picforsocia.lgridaps.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

import obterex.picforsocia.lgridaps.filter.beans.ColourBean;
import obterex.picforsocia.lgridaps.filter.beans.TemplateBean;

public class AssetsDatabase extends SQLiteAssetHelper {


    private static final String DATABASE_NAME = "InstaDB.sqlite";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_COLOR = "colors";
    private static final String COLOR_ID = "color_id";
    /**
     * Column names here follow the bundled file (rgbcolor, iscustom, modify_time) and differ from
     * the names DatabaseManager writes. The beans carry the values between the two schemas.
     */
    private static final String RGBCOLOR = "rgbcolor";

    private static final String TABLE_TEMPLATE = "color_template";
    private static final String NUM_OF_ROW = "number_of_row";
    private static final String HAS_COLOR = "has_color";
    private static final String MATRIX_ = "matrix";
    private static final String TEMPLATE_ID = "template_id";
    private static final String ORDER_ID = "order_id";
    private static final String CREATED_TIME = "created_time";
    private static final String MODIFY_DATE = "modify_time";

    private static final String ISCUSTOM = "iscustom";
    public AssetsDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
      public  ArrayList<ColourBean> getColours(){
          SQLiteDatabase db = getWritableDatabase();
          Cursor cursor = db.query(TABLE_COLOR, new String[]{COLOR_ID, RGBCOLOR, ISCUSTOM, CREATED_TIME}, null, null, null, null, null);
          ArrayList<ColourBean> colourBeans = new ArrayList<>();
          while (cursor.moveToNext()) {
              ColourBean bean = new ColourBean();
              bean.COLOR_ID = cursor.getInt(cursor.getColumnIndex(COLOR_ID));
              bean.RGB_COLOR = cursor.getString(cursor.getColumnIndex(RGBCOLOR));
              // Any stored value other than 1, including 0, reads as not custom.
              bean.IS_CUSTOM = cursor.getInt(cursor.getColumnIndex(ISCUSTOM)) == 1;
              bean.CREATED_TIME = cursor.getString(cursor.getColumnIndex(CREATED_TIME));

              // Inserting at index 0 reverses the cursor order, so rows A, B, C come back as [C,
              // B, A].
              colourBeans.add(0, bean);
          }
          cursor.close();
          return colourBeans;
      }

    public  ArrayList<TemplateBean> getTemplates(){
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query(TABLE_TEMPLATE, new String[]{NUM_OF_ROW, HAS_COLOR, MATRIX_, MODIFY_DATE, ORDER_ID, TEMPLATE_ID}, null, null, null, null, null);
        ArrayList<TemplateBean> beans = new ArrayList<>();
        while (cursor.moveToNext()) {

            TemplateBean bean = new TemplateBean();
            bean.number_of_row = cursor.getInt(cursor.getColumnIndex(NUM_OF_ROW));
            bean.has_color = cursor.getString(cursor.getColumnIndex(HAS_COLOR));
            bean.matrix = cursor.getString(cursor.getColumnIndex(MATRIX_));
            bean.modify_date = cursor.getString(cursor.getColumnIndex(MODIFY_DATE));
            bean.order_id = cursor.getString(cursor.getColumnIndex(ORDER_ID));
            bean.template_id = cursor.getString(cursor.getColumnIndex(TEMPLATE_ID));
            // Reversed like the colours. After initDatabase inserts [T3, T2, T1], they get col_id
            // values 1, 2 and 3. DatabaseManager.getTemplates then reads col_id DESC and returns
            // T1, T2, T3 again.
            beans.add(0,bean);
        }
        cursor.close();
        return beans;
    }
}
