/*
 * Records library events into a local SQLite database, with all database work done on a dedicated
 * handler thread. The public log methods build a small JSON payload and wrap it with a type and a
 * timestamp. They then enqueue it under the object lock, and reaching the batch size triggers a
 * flush that hands a snapshot of the queue to the database thread. That thread inserts each batch
 * in one transaction and, at most every retentionSeconds, trims old rows. Database work checks at
 * runtime that it is on that thread. Any SQLite failure there shuts the logger down and deletes
 * the database file, after which new entries are dropped.
 */
package o;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import ch.melrivel.blepairing.BeaconEntry;
import ch.melrivel.blepairing.InternalEvent;
import ch.melrivel.blepairing.PairingError;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import core.EventRecord;

/**
 * Process-wide singleton obtained through getInstance; its queue and handler are guarded by the
 * instance lock.
 */
public class EventLogger {
   private Context appContext;
   private HandlerThread dbThread;
   /**
    * Null once shutdown has run; enqueue and flushPending test this to decide whether the logger
    * still accepts work.
    */
   private Handler dbHandler;
   private static EventLogger instance = null;
   private EventLogger.EventLogDbHelper dbHelper;
   private SQLiteDatabase database;
   /**
    * Entries waiting for the next flush; read and changed only inside the synchronized enqueue and
    * flushPending.
    */
   private List<EventRecord> pendingEntries;
   private int batchSize;
   /**
    * Minimum number of seconds between two prune passes; enqueue multiplies it by 1000 to compare
    * it with millisecond clock times.
    */
   private long retentionSeconds;
   private long lastPruneTime;
   private int maxRows;
   /**
    * Trims log_entries by rowid so roughly the newest maxRows rows remain, then vacuums to shrink
    * the file; for example, with a highest rowid of 25000 and maxRows 20000, rows with rowid below
    * 5000 are deleted.
    */
   private final Runnable pruneTask = new Runnable() {
      public final void run() {
         try {
            if (Thread.currentThread().getId() != EventLogger.this.dbThread.getId()) {
               throw new IllegalStateException("DB operation attempted on non-DB thread");
            }

            EventLogger.this.database.execSQL(String.format(Locale.ENGLISH, "DELETE FROM log_entries WHERE rowid < (SELECT MAX(rowid) FROM log_entries) - %d", EventLogger.this.maxRows));
            if (Thread.currentThread().getId() != EventLogger.this.dbThread.getId()) {
               throw new IllegalStateException("DB operation attempted on non-DB thread");
            }

            // VACUUM failures are caught here, so a failed compaction does not reach the shutdown
            // path below.
            try {
               EventLogger.this.database.execSQL("VACUUM");
            } catch (Exception ignored) {
               ;
            }
         } catch (SQLiteException e) {
            EventLogger.this.shutdown();
         }
      }
   };

   /**
    * Lazily creates the single instance under the class lock; the context passed on any later call
    * is ignored.
    */
   public static EventLogger getInstance(Context context) {
      synchronized(EventLogger.class) {
         if (instance == null) {
            instance = new EventLogger(context);
         }

         return instance;
      }
   }

   private EventLogger(Context context) {
      // Built but never posted.
      new Runnable() {
         public final void run() {
            EventLogger.this.writeMetadataAndExport();
         }
      };
      // The application context is kept because the instance lives in a static field for the whole
      // process.
      this.appContext = context.getApplicationContext();
      this.pendingEntries = new ArrayList();
      this.retentionSeconds = 30L;
      this.lastPruneTime = System.currentTimeMillis();
      this.maxRows = 20000;
      this.batchSize = 10;
      // Serializes all database work: tasks posted through dbHandler run on this thread in posting
      // order.
      this.dbThread = new HandlerThread("DBHandler");
      this.dbThread.start();
      this.dbHandler = new Handler(this.dbThread.getLooper());
      // If opening fails or the integrity check fails, the file is deleted and an empty database
      // is created below.
      boolean integrityOk = false;

      try {
         this.dbHelper = new EventLogger.EventLogDbHelper(context);
         this.database = this.dbHelper.getWritableDatabase();
         integrityOk = this.database.isDatabaseIntegrityOk();
      } catch (SQLiteException e) {
         ;
      }

      if (!integrityOk) {
         if (this.dbHelper != null) {
            this.dbHelper.close();
         }

         File databasePath = this.appContext.getDatabasePath("eventlog");
         if (databasePath.exists()) {
            databasePath.delete();
         }

         // This second open is outside the try, so an SQLiteException here propagates out of the
         // constructor and getInstance.
         this.dbHelper = new EventLogger.EventLogDbHelper(context);
         this.database = this.dbHelper.getWritableDatabase();
      }

   }

   /**
    * Entries are dropped silently after shutdown. With batchSize 10, the tenth pending entry
    * triggers a flush, and a prune is also posted when more than 30 s (30 × 1000 ms) have passed
    * since the last one, for example a last prune at 0 ms and now at 30001 ms.
    */
   public void enqueue(EventRecord entry) {
      synchronized(this) {
         boolean running = this.dbHandler != null;
         if (!running) {
            return;
         }

         this.pendingEntries.add(entry);
         if (this.pendingEntries.size() >= this.batchSize) {
            this.flushPending();
            long now;
            if ((now = System.currentTimeMillis()) - this.retentionSeconds * 1000L > this.lastPruneTime) {
               this.dbHandler.post(this.pruneTask);
               this.lastPruneTime = now;
            }
         }

      }
   }

   /**
    * Leaves the logger inert: with dbHandler null, enqueue and flushPending do nothing, and
    * quitting the thread's looper discards tasks still queued. Exceptions while closing are
    * swallowed so the file deletion below still runs.
    */
   private void shutdown() {
      synchronized(this) {
         try {
            this.dbHandler = null;
            this.dbThread.quit();
            this.dbThread = null;
            this.dbHelper.close();
            this.dbHelper = null;
         } catch (Exception e) {
            ;
         }

         File databasePath = this.appContext.getDatabasePath("eventlog");
         if (databasePath.exists()) {
            databasePath.delete();
         }

      }
   }

   /**
    * Must run on the database thread. It replaces the metadata row with device, OS, library and
    * app details and vacuums. It then copies the database file to eventlog.sqlite3 in the external
    * cache directory; an SQLite failure shuts the logger down and skips the copy.
    */
   private void writeMetadataAndExport() {
      if (Thread.currentThread().getId() != this.dbThread.getId()) {
         throw new IllegalStateException("DB operation attempted on non-DB thread");
      }

      try {
         this.database.execSQL("DELETE FROM log_metadata");
         ContentValues values = new ContentValues();
         values.put("version", 3);
         values.put("device_model", Build.MODEL);
         values.put("os_name", "Android");
         values.put("os_version", Build.VERSION.RELEASE);
         values.put("library_version", "3.0.2-1898");
         values.put("app_id", this.appContext.getPackageName());

         // A missing package record leaves app_version unset instead of aborting the metadata
         // insert.
         try {
            values.put("app_version", this.appContext.getPackageManager().getPackageInfo(this.appContext.getPackageName(), 0).versionName);
         } catch (PackageManager.NameNotFoundException e) {
            ;
         }

         this.database.insert("log_metadata", null, values);
         if (Thread.currentThread().getId() != this.dbThread.getId()) {
            throw new IllegalStateException("DB operation attempted on non-DB thread");
         }

         try {
            this.database.execSQL("VACUUM");
         } catch (Exception ignored) {
            ;
         }
      } catch (SQLiteException e) {
         this.shutdown();
         return;
      }

      // Copies the database file into the external cache directory.
      File exportFile = new File(this.appContext.getExternalCacheDir(), "eventlog.sqlite3");
      exportFile.getAbsolutePath();
      if (exportFile.exists()) {
         exportFile.delete();
      }

      // Copies in 4096-byte chunks; I/O errors are swallowed, so a partial export file can remain.
      try (FileInputStream in = new FileInputStream(this.appContext.getDatabasePath("eventlog"));
           FileOutputStream out = new FileOutputStream(exportFile)) {
         byte[] buffer = new byte[4096];
         int read;
         while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
         }
      } catch (IOException e) {
         ;
      }
   }

   /**
    * Null beacons are ignored. The caller's timestamp goes into the payload as t, while the record
    * itself gets the current time from logEvent.
    */
   public final void logBeaconLost(long timestamp, BeaconEntry beacon) {
      if (beacon != null) {
         try {
            JSONObject json = new JSONObject();
            json.put("h", beacon.handle);
            json.put("t", timestamp);
            this.logEvent(InternalEvent.BeaconLost, json.toString());
         } catch (Exception e) {
            InternalEvent event = InternalEvent.BeaconLost;
         }

      }
   }

   /**
    * Logs only when the beacon has an address.
    */
   public final void logPairingSuccess(BeaconEntry beacon) {
      try {
         if (beacon != null && beacon.deviceAddress != null) {
            JSONObject json = (new JSONObject()).put("h", beacon.handle);
            this.logEvent(InternalEvent.PairingSuccess, json.toString());
         }
      } catch (Exception e) {
         InternalEvent event = InternalEvent.PairingSuccess;
      }

   }

   /**
    * Always logs, with whichever of handle, error code and message are present; the handle is
    * added only when the beacon has an address. The code is the enum ordinal, so reordering
    * PairingError changes what stored values mean.
    */
   public final void logPairingFailure(BeaconEntry beacon, PairingError error, String errorMessage) {
      try {
         JSONObject json = new JSONObject();
         if (beacon != null && beacon.deviceAddress != null) {
            json.put("h", beacon.handle);
         }

         if (error != null) {
            json.put("pairing_error_code", error.ordinal());
         }

         if (errorMessage != null) {
            json.put("error", errorMessage);
         }

         this.logEvent(InternalEvent.PairingFailure, json.toString());
      } catch (Exception e) {
         ;
      }

   }

   /**
    * A null gatt still logs the event, with an empty payload.
    */
   public final void logConnectionStarted(BluetoothGatt gatt) {
      try {
         JSONObject json = new JSONObject();
         if (gatt != null) {
            json.put("beacon", gatt.getDevice().getAddress());
         }

         this.logEvent(InternalEvent.ConnectionStarted, json.toString());
      } catch (Exception e) {
         ;
      }

   }

   public final void logConnectionTimeout(BluetoothGatt gatt) {
      try {
         JSONObject json = new JSONObject();
         if (gatt != null) {
            json.put("beacon", gatt.getDevice().getAddress());
         }

         this.logEvent(InternalEvent.ConnectionTimeout, json.toString());
      } catch (Exception e) {
         ;
      }

   }

   /**
    * Uses Android GATT values: newState 2 is connected, 0 is disconnected, and status 0 is
    * success. Connected with success logs ConnectionEstablished, and connected with another status
    * logs ConnectionError. Disconnected logs ConnectionClosed, adding the status only when
    * nonzero; other states log nothing.
    */
   public final void logConnectionState(BluetoothGatt gatt, int status, int newState) {
      try {
         if (gatt != null && gatt.getDevice() != null) {
            JSONObject json;
            if (newState == 2) {
               if (status == 0) {
                  json = (new JSONObject()).put("beacon", gatt.getDevice().getAddress());
                  this.logEvent(InternalEvent.ConnectionEstablished, json.toString());
               } else {
                  json = new JSONObject();
                  if (gatt != null && gatt.getDevice() != null && gatt.getDevice().getAddress() != null) {
                     json.put("beacon", gatt.getDevice().getAddress());
                  }

                  json.put("error", String.valueOf(status));
                  this.logEvent(InternalEvent.ConnectionError, json.toString());
               }
            } else if (newState == 0) {
               json = new JSONObject();
               if (gatt != null && gatt.getDevice() != null && gatt.getDevice().getAddress() != null) {
                  json.put("beacon", gatt.getDevice().getAddress());
               }

               if (status != 0) {
                  json.put("error", String.valueOf(status));
               }

               this.logEvent(InternalEvent.ConnectionClosed, json.toString());
            }
         }
      } catch (Exception e) {
         ;
      }

   }

   /**
    * On success, logs the service UUID and each characteristic UUID; on a nonzero status, only the
    * error code is logged.
    */
   public final void logServiceDiscovered(BluetoothGatt gatt, int status, BluetoothGattService service) {
      try {
         JSONObject json = new JSONObject();
         if (gatt != null && gatt.getDevice() != null && gatt.getDevice().getAddress() != null) {
            json.put("beacon", gatt.getDevice().getAddress());
         }

         if (status != 0) {
            json.put("error", String.valueOf(status));
         } else {
            // A null service here throws, and the exception is swallowed below, so nothing is
            // logged.
            json.put("service", service.getUuid().toString());
            JSONArray characteristics = new JSONArray();
            Iterator iterator = service.getCharacteristics().iterator();

            while (iterator.hasNext()) {
               BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic) iterator.next();
               characteristics.put(characteristic.getUuid().toString());
            }

            json.put("characteristics", characteristics);
         }

         this.logEvent(InternalEvent.DiscoveredCharacteristic, json.toString());
      } catch (Exception e) {
         InternalEvent event = InternalEvent.DiscoveredCharacteristic;
      }

   }

   public final void logDebugInfo(String debugString) {
      try {
         JSONObject json = new JSONObject();
         json.put("reason", debugString);
         this.logEventAt(InternalEvent.DebugInfo, json.toString(), System.currentTimeMillis());
      } catch (Exception e) {
         InternalEvent event = InternalEvent.DebugInfo;
      }

   }

   public final void logApiCommunication(String method) {
      try {
         JSONObject json = new JSONObject();
         json.put("method", method);
         this.logEventAt(InternalEvent.ApiCommunication, json.toString(), System.currentTimeMillis());
      } catch (Exception e) {
         InternalEvent event = InternalEvent.DebugInfo;
      }

   }

   /**
    * Stamps the record with the current time; logEventAt lets the caller supply it instead.
    */
   public final void logEvent(InternalEvent type, String data) {
      long now = System.currentTimeMillis();
      this.enqueue(new EventRecord(now, type, data));
   }

   public final void logEventAt(InternalEvent type, String data, long timestamp) {
      this.enqueue(new EventRecord(timestamp, type, data));
   }

   /**
    * Copies the queue into a new list owned by the posted task, so the database thread never reads
    * the list that callers keep appending to. An empty queue or a shut-down logger posts nothing.
    */
   public final void flushPending() {
      synchronized(this) {
         boolean running = this.dbHandler != null;
         if (!running) {
            return;
         }

         if (this.pendingEntries.size() > 0) {
            List batch = new ArrayList(this.pendingEntries.size());
            batch.addAll(this.pendingEntries);
            this.pendingEntries.clear();
            this.dbHandler.post(new EventLogger.InsertBatchTask(batch));
         }

      }
   }

   /**
    * Writes one flushed batch inside a single transaction, so the batch is stored whole or not at
    * all; an SQLite error shuts the logger down.
    */
   final class InsertBatchTask implements Runnable {
      private final List<EventRecord> entries;
      private EventLogger logger;

      public InsertBatchTask(List<EventRecord> entries) {
         this.logger = EventLogger.this;
         this.entries = entries;
      }

      public final void run() {
         if (Thread.currentThread().getId() != this.logger.dbThread.getId()) {
            throw new IllegalStateException("DB operation attempted on non-DB thread");
         } else {
            try {
               this.logger.database.beginTransaction();

               try {
                  Iterator iterator = this.entries.iterator();

                  while (iterator.hasNext()) {
                     EventRecord entry = (EventRecord) iterator.next();
                     ContentValues values = new ContentValues();
                     values.put("timestamp", entry.timestamp);
                     // The type is stored as its enum ordinal, so the order of InternalEvent
                     // constants defines the stored codes.
                     values.put("type", entry.type.ordinal());
                     values.put("data", entry.data);
                     this.logger.database.insert("log_entries", null, values);
                  }

                  this.logger.database.setTransactionSuccessful();
               } finally {
                  // endTransaction commits only if setTransactionSuccessful was reached; an
                  // exception mid-loop rolls the whole batch back.
                  this.logger.database.endTransaction();
               }
            } catch (SQLiteException e) {
               this.logger.shutdown();
            }

         }
      }
   }

   /**
    * Schema version 3 of the database eventlog; upgrades and downgrades empty both tables instead
    * of migrating rows.
    */
   static final class EventLogDbHelper extends SQLiteOpenHelper {
      EventLogDbHelper(Context context) {
         super(context, "eventlog", null, 3);
      }

      public final void onCreate(SQLiteDatabase db) {
         // log_entries declares no key; the prune task relies on SQLite's implicit rowid.
         db.execSQL("CREATE TABLE log_entries (timestamp INT8,type TINYINT,data TEXT)");
         db.execSQL("CREATE TABLE log_metadata (version TINYINT,device_model TEXT,os_name TEXT,os_version TEXT,library_version TEXT,app_id TEXT,app_version TEXT)");
      }

      public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
         db.execSQL("DELETE FROM log_entries");
         db.execSQL("DELETE FROM log_metadata");
      }

      public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
         db.execSQL("DELETE FROM log_entries");
         db.execSQL("DELETE FROM log_metadata");
      }
   }
}
