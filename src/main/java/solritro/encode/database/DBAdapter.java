/*
 * Ships a prebuilt SQLite file from the app's assets and keeps one shared connection to it.
 * Constructing the helper runs initialize. initialize deletes the on-disk copy when the version
 * stored in default shared preferences differs from DATA_VERSION, then copies the asset in if no
 * file is present. openDB then opens PATH + name read-write into the static mDB, which the
 * subclass's queries use. Because name, PATH and mDB are static, the last constructor call decides
 * which file openDB opens.
 */
package solritro.encode.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBAdapter extends SQLiteOpenHelper {
    protected Context context;
  /**
   * Asset name and database file name; it is static, so each constructor call overwrites it for
   * every instance.
   */
  public static String name = "CreateSecretCode.sqlite";
  
  public static String PATH = "/data/data/solritro.encode.createsecretcode/databases/";
  private static final String SP_KEY_DB_VER = "db_ver";
  /**
   * Compared with the stored preference, so raising it makes the next construction delete and
   * re-copy the file; it is also passed to SQLiteOpenHelper as its version.
   */
  public static int DATA_VERSION = 4;
  public static SQLiteDatabase mDB;

  public DBAdapter(Context c, String packageName, String path) {
    super(c, packageName, null, DATA_VERSION);
    this.context = c;
    name = packageName;
    PATH = path;
    // Runs after the fields are set, because initialize resolves the file through name.
    initialize();
  }

  private void initialize() {
    if (databaseExists()) {
      // A missing key reads as 1, so with DATA_VERSION 4 an existing file with no recorded version
      // counts as outdated.
      int dbVersion = PreferenceManager.getDefaultSharedPreferences(context)
          .getInt(SP_KEY_DB_VER, 1);

      if (DATA_VERSION != dbVersion) {
        if (context.getDatabasePath(name).delete() == false) {
          Log.w("dsadvagdvaj", "Unable to update database");
        }
      }
    }
    // Checked again so a successful delete leads straight into a fresh copy; if the delete failed,
    // the old file stays and nothing is copied.
    if (!databaseExists()) {
      createDatabase();
    }
  }

  private boolean databaseExists() {
    File dbFile = null;
    try {
      dbFile = context.getDatabasePath(name);
    } catch (Exception e) {
    }
    
    return dbFile.exists();
  }
   
  
  private void createDatabase() {
    String parent = context.getDatabasePath(name).getParent();
    String path = context.getDatabasePath(name).getPath();

    File file = new File(parent);
    if (!file.exists()) {
      // mkdir creates only the last folder level; on failure the copy is skipped and no version is
      // recorded.
      if (!file.mkdir()) {
        Log.w("sbdjkadbak111111111111111", "Unable to create database directory");
        return;
      }
    }

    InputStream is = null;
    OutputStream os = null;
    try {
      is = context.getAssets().open(name);
      os = new FileOutputStream(path);

      byte[] buffer = new byte[1024];

      while (true) {
        int length = is.read(buffer);
        // read returns -1 at end of stream; a 2500-byte asset takes reads of 1024, 1024 and 452
        // bytes.
        if (length <= 0)
          break;

        os.write(buffer, 0, length);
      }

      os.flush();
      // The version is recorded only after the whole copy flushes; an IOException skips it.
      SharedPreferences.Editor spe = PreferenceManager.getDefaultSharedPreferences(context).edit();
      spe.putInt(SP_KEY_DB_VER, DATA_VERSION);
      spe.commit();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Opens and closes the helper's own connection; mDB is not touched.
    db = this.getReadableDatabase();
    if (db.isOpen()) {
      db.close();
    }
  }

  public static void openDB() throws SQLException {
    // Opens only when there is no handle or it was closed, so repeated calls reuse one connection;
    // open errors are swallowed and mDB keeps its prior value.
    if (mDB == null || (mDB != null && !mDB.isOpen())) {
      String mPath = PATH + name;
      System.out.println("KT: PATH openDATA = " + mPath);

      try {
        mDB = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READWRITE);
      } catch (Exception e) {
      }
    }
  }

  private boolean checkDatabase() {
    String mPath = PATH + name;

    try {
      mDB = SQLiteDatabase.openDatabase(mPath, null, SQLiteDatabase.OPEN_READWRITE);
    } catch (SQLiteException e) {
    }
    // On success mDB is left closed but non-null, so a later openDB reopens it.
    if (mDB != null) {
      mDB.close();
      System.out.println("KT: c\u00c3\u00b3 database");
    } else {
      System.out.println("KT: \u00c3\u00a9o c\u00c3\u00b3 database");
    }
    return mDB != null;
  }

  private void copyDataBase() throws IOException {
    // Copies the asset to PATH + name like createDatabase, but records no version and lets
    // IOException reach the caller.
    System.out.println("KT: b\u00e1\u00ba\u00aft \u00c4\u2018\u00e1\u00ba\u00a7u \u00c4\u2018\u00e1\u00bb\ufffdc file");
    InputStream mInput = context.getAssets().open(name);
    System.out.println("KT: \u00c4\ufffd\u00e1\u00bb\ufffdc file xong");
    String outFileName = PATH + name;
    OutputStream mOutput = new FileOutputStream(outFileName);
    System.out.println("KT: T\u00e1\u00ba\u00a1o file out put");
    byte[] mBuffer = new byte[1024];
    int mLenght;
    while ((mLenght = mInput.read(mBuffer)) > 0) {
      mOutput.write(mBuffer, 0, mLenght);
      System.out.println("KT: \u00c4\u2018\u00e1\u00ba\u00a9y byte");
    }

    mOutput.flush();
    mOutput.close();
    mInput.close();
    System.out.println("KT: copy xong");
  }
}
