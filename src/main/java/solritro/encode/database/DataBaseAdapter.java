/*
 * Runs queries and writes on the shared mDB connection that DBAdapter opens, turning results into
 * ad objects, message objects, strings or numbers. Each method builds its SQL from its arguments.
 * Reads take the first matching row and pick columns by position, so they depend on each table's
 * column order. Every method but DELETE_code catches exceptions: reads then return a default (an
 * empty object, "", 0 or the passed-in string), and writes do nothing.
 */
package solritro.encode.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.util.Log;

import solritro.encode.ads.ObjectAdsExit;
import solritro.encode.createsecretcode.ObjMessage;

import java.io.ByteArrayOutputStream;

public class DataBaseAdapter extends DBAdapter {
  public DataBaseAdapter(Context context) {
    // Passes the context's database folder as PATH, so openDB opens the file createDatabase copied.
    super(context, name, context.getDatabasePath(name).getParent() + "/");
    // Runs after the superclass has copied the database in, so the methods below have a
    // connection.
    openDB();
  }
  
  // ads
  public ObjectAdsExit getObjectAdsExit(int id) {
    ObjectAdsExit obj = new ObjectAdsExit();
    Cursor c = null;
    try {
      // For a missing id, moveToFirst returns false and the next getString throws; the catch then
      // returns the empty ObjectAdsExit.
      c = mDB.rawQuery("SELECT * FROM " + "HOUSE_ADS_EXIT" + " WHERE id =" + id, null);
      c.moveToFirst();
      // Columns 1, 2, 4 and 5 are read by position; column 3 is skipped.
      obj.setLink(c.getString(1));
      obj.setPackId(c.getString(2));
      obj.setText_intall(c.getString(4));
      obj.setData_image(c.getBlob(5));
      // close() shuts the helper's own connection, not mDB, so later calls still use the shared
      // handle.
      this.close();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (c != null) c.close();
    }
    return obj;
  }
  
  public void insertAds(String link, Bitmap obj, String text, String packid, int s) {
    ContentValues values = new ContentValues();
    try {
      values.put("link_store", link);
      values.put("text_install", text);
      values.put("packId", packid);
      values.put("all_en_vi", s);
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      // PNG is lossless, so the quality value 100 has no effect; the bytes go into the data_image
      // BLOB.
      obj.compress(Bitmap.CompressFormat.PNG, 100, stream);
      byte[] bytearray = stream.toByteArray();
      values.put("data_image", bytearray);
      Log.d("mnx293" , "database" + packid);
      mDB.insertOrThrow("HOUSE_ADS_EXIT", null, values);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public void insertAdsBanner(Bitmap obj, String link, String name, int ver, String packid, int priority, int isVn) {
    ContentValues values = new ContentValues();
    try {
      values.put("Link_Store", link);
      values.put("Name", name);
      values.put("Version", ver);
      values.put("Pack_Id", packid);
      values.put("priority", priority);
      values.put("Is_Vn", isVn);
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      obj.compress(Bitmap.CompressFormat.PNG, 100, stream);
      byte[] bytearray = stream.toByteArray();
      values.put("Bitmap", bytearray);
      mDB.insertOrThrow("ADS_BANNER", null, values);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public void updatedataBitmap(Bitmap obj, String link, String name, int ver, String packid, int priority, int isVn, int Id) {
    ContentValues values = new ContentValues();
    try {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      // Uses JPEG, while insertAdsBanner stores PNG, so a banner's Bitmap BLOB format depends on
      // which method wrote it last.
      obj.compress(Bitmap.CompressFormat.JPEG, 100, stream);
      byte[] bytearray = stream.toByteArray();
      values.put("Bitmap", bytearray);
      values.put("Link_Store", link);
      values.put("Name", name);
      values.put("Version", ver);
      values.put("Pack_Id", packid);
      values.put("priority", priority);
      values.put("Is_Vn", isVn);
      // Rewrites all seven columns of the row whose ID equals Id; errors are dropped without
      // logging.
      mDB.update("ADS_BANNER", values, "ID = " + Id, null);
    } catch (Exception e) {
    }
  }  
  
  public void updatedata(String Table, int id, String name, String Class, int s) {
    ContentValues values = new ContentValues();

    try {
      // name is a column name, so this writes Class into that column and s into Count for the row
      // with ID = id.
      values.put(name, Class);
      values.put("Count", s);
      mDB.update(Table, values, "ID = " + id, null);
    } catch (Exception e) {
    }
  }
  
  public void deleteAds(String Table) {
    try {
      mDB.delete(Table, null, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public int getMaxIDTable(String id) {
    long d = 0;
    try {
      String sql = "SELECT MAX(ID) FROM " + id;
      SQLiteStatement sh = mDB.compileStatement(sql);
      // MAX yields one row; any exception leaves d at 0.
      d = sh.simpleQueryForLong();
      sh.close();
    } catch (Exception e) {
    }
    // The cast keeps the low 32 bits, so an ID of 2147483648 would come back negative.
    return (int) d;
  }
  
  public int getMaxIDTable(String TABLE_NAME, String COLUMN_ID) {
    long d = 0;    
    try {
      String sql = "SELECT MAX(" + COLUMN_ID + ") FROM " + TABLE_NAME;
      SQLiteStatement sh = mDB.compileStatement(sql);
      d = sh.simpleQueryForLong();
      sh.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return (int) d;
  }
  
  // lấy ra string trong cursor
  public String getDataColum(String Table, String s1, int id, int co) {
    String s = "";
    Cursor c = null;
    try {
      // s1 names the filter column and co the zero-based result column; with s1 "ID", id 3 and co
      // 1, this returns column 1 of the row whose ID is 3, or "" when none matches.
      c = mDB.rawQuery("SELECT * FROM " + Table + " WHERE " + s1 + " = " + id, null);
      c.moveToFirst();
      s = c.getString(co);
      this.close();

    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (c != null) c.close();
    }
    return s;
  }
  
  // lấy ra kiểu int trong cursor
  public int getDataColumInt(String Table, String s1, int id, int co) {
    int h = 0;
    Cursor c = null;
    try {
      c = mDB.rawQuery("SELECT * FROM " + Table + " WHERE " + s1 + " = " + id, null);
      c.moveToFirst();
      // Returns 0 when no row matches, the same value as a stored 0.
      h = c.getInt(co);
      this.close();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (c != null) c.close();
    }
    return h;
  }
  public void InsertMessage(ObjMessage obj){
    ContentValues valu = new ContentValues();
    try {
      valu.put("Message", obj.getMessage());
      valu.put("Message_Encrypt", obj.getMessage_encrypt());
      valu.put("Type_Encrypt", obj.getType_encrypt());
      valu.put("Password", obj.getPassword());
      // Time is stored as decimal text (1500 becomes "1500"), and getMessageStorage parses it back
      // with Long.parseLong.
      valu.put("Time", obj.getTime()+"");
      mDB.insertOrThrow("STORAGE_MESSAGE", null, valu);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  public int getcount(){
    int d = 0;
    try {
      String sql = "SELECT MAX(ID) FROM STORAGE_MESSAGE";
      SQLiteStatement sh = mDB.compileStatement(sql);
      // Gives the highest ID, not a row count: with IDs 1, 2 and 5 left after deletes, it returns
      // 5.
      d = (int) sh.simpleQueryForLong();
      sh.close();
    } catch (Exception e) {
    }
    return d;
  }
  
  public String getCursorSTORECODEmycode(String s, int count) {
    Cursor c1 = null;
    try {
      c1 = mDB.rawQuery("SELECT * FROM STORAGE_MESSAGE WHERE ID = " + count, null);
      c1.moveToFirst();
      // Column 2 is Message_Encrypt in the order getMessageStorage reads. When no row matches, the
      // incoming s comes back unchanged, so the parameter serves as the default.
      s = c1.getString(2);
      this.close();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (c1 != null) c1.close();
    }
    return s;
  }
  public ObjMessage getMessageStorage(int count){
    ObjMessage obj = new ObjMessage();
    Cursor c1 = null;
    try {
      c1 = mDB.rawQuery("SELECT * FROM STORAGE_MESSAGE WHERE ID = " + count, null);
      c1.moveToFirst();
      obj.setId(c1.getInt(0));
      obj.setMessage(c1.getString(1));
      obj.setMessage_encrypt(c1.getString(2));
      obj.setPassword(c1.getString(4));
      // Type_Encrypt and Time are read as text and parsed; a non-numeric value throws inside the
      // try, returning an object whose id, message, encrypted message and password are already
      // set.
      obj.setType_encrypt(Integer.parseInt(c1.getString(3)));
      obj.setTime(Long.parseLong(c1.getString(5)));
      this.close();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (c1 != null) c1.close();
    }
    return obj;
  }
  
  public void DELETE_code(int l){
    // Not wrapped in a try, so a database error reaches the caller; deleting a missing ID changes
    // nothing.
    mDB.delete("STORAGE_MESSAGE","ID = " + l,null);
  }
  
  public int getMaxIDHouseAds(){
    long d = 0;
    try {
      String sql = "SELECT MAX(ID) FROM HOUSE_ADS";
      SQLiteStatement sh = mDB.compileStatement(sql);
      // Same query as getMaxIDTable("HOUSE_ADS"), returning 0 on any exception.
      d = sh.simpleQueryForLong();
      sh.close();
    } catch (Exception e) {
    }
    return (int) d;
  }

}
