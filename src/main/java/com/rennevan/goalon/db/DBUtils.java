/*
 * Wraps the app's SQLite database with one method per operation on the payment verification,
 * five-minute goal bet and promotion tables. Each method gets the writable database from the one
 * DBHelper, stores it in mDb, runs its statement inside a transaction and ends that transaction in
 * finally. Failures are printed and come back as false, -1, 0 or null instead of being thrown. An
 * exception from getWritableDatabase is the exception, because it is raised before the try and
 * reaches the caller. The promotion counts all go through queryPromotion, which counts result
 * rows.
 */
package com.rennevan.goalon.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.rennevan.goalon.model.PaymentVerifyInfoModel;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DBUtils {
    /**
     * Marked volatile so the double-checked locking in getInstance cannot hand another thread a
     * reference to a half-built instance.
     */
    private static volatile DBUtils dbUtils;

    private final DBHelper mDbHelper;
    /**
     * Every method reassigns this before using it, so it never carries a database from one call
     * into the next.
     */
    private SQLiteDatabase mDb;
    /**
     * Only the first call's context reaches DBHelper, and later calls ignore their argument. The
     * unlocked null check keeps the usual path free of locking, and the check inside the lock lets
     * only one thread construct the instance.
     */
    public static DBUtils getInstance(Context context) {
        if (dbUtils == null) {
            synchronized (DBUtils.class) {
                if (dbUtils == null) dbUtils = new DBUtils(context);
            }
        }
        return dbUtils;
    }
    /**
     * Version 10 goes to DBHelper, whose onUpgrade is empty. The constructor is public, so callers
     * can also create instances beside the singleton.
     */
    public DBUtils(Context context) {
        mDbHelper = new DBHelper(context, DBConstants.DB_NAME, 10);
    }

    //------------------------------安卓支付校验信息表--PaymentVerifyInfo-------------------------------------------------------------------------

    /**
     * 插入数据
     *
     * @param purchaseToken 支付token
     * @param signature     签名
     * @param originalJson  支付Json
     * @param rechargeNo    充值流水号
     * @return true 插入成功；false 插入失败
     */
    public boolean insertPaymentVerifyInfo(String purchaseToken, String signature, String originalJson, long payment, String rechargeNo) {
        boolean isSuccess = false;
        mDb = mDbHelper.getWritableDatabase();
        mDb.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put(DBConstants.Payment_Verify_Info_PurchaseToken, purchaseToken);
            cv.put(DBConstants.Payment_Verify_Info_Signature, signature);
            cv.put(DBConstants.Payment_Verify_Info_OriginalJson, originalJson);
            cv.put(DBConstants.Payment_Verify_Info_Payment, payment);
            cv.put(DBConstants.Payment_Verify_Info_RechargeNo, rechargeNo);
            cv.put(DBConstants.Payment_Verify_Info_Service_Verify, false);
            cv.put(DBConstants.Payment_Verify_Info_Google_Consume, false);
            cv.put(DBConstants.Payment_Verify_Info_Number, 0);
            // replace() deletes any row with the same purchase_token primary key and then inserts
            // this one. Re-inserting a token therefore resets service_verify and google_consume to
            // false and num to 0. It returns -1 when the row cannot be written.
            isSuccess = mDb.replace(DBConstants.TABLE_TAB_Payment_Verifi_INFO, null, cv) != -1;
            // Without this mark, endTransaction in finally would roll the write back. If replace
            // throws, this line is skipped and nothing is kept.
            mDb.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDb.endTransaction();
        }

        return isSuccess;
    }

    /**
     * 根据PurchaseToken删除表中数据
     */
    public boolean deletePaymentVerifyInfo(String purchaseToken) {
        boolean isDelete = false;
        mDb = mDbHelper.getWritableDatabase();
        mDb.beginTransaction();
        try {
            String where = String.format("%s =?", DBConstants.Payment_Verify_Info_PurchaseToken);
            String[] selectionArgs = new String[]{purchaseToken};
            // delete returns the number of removed rows, which is 0 when no row has this token.
            // The result is therefore true whenever no exception occurs.
            isDelete = mDb.delete(DBConstants.TABLE_TAB_Payment_Verifi_INFO, where, selectionArgs) != -1;
            mDb.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDb.endTransaction();
        }

        return isDelete;
    }

    /**
     * 更新表中的数据
     */
    public boolean updatePaymentVerifyInfo(String purchaseToken, boolean serviceVerify, boolean googleConsume, int num) {
        boolean isUpdate = false;
        mDb = mDbHelper.getWritableDatabase();
        mDb.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            // Written explicitly as 1 and 0 because the queries read these flags as getInt(...) ==
            // 1.
            cv.put(DBConstants.Payment_Verify_Info_Service_Verify, serviceVerify ? 1 : 0);
            cv.put(DBConstants.Payment_Verify_Info_Google_Consume, googleConsume ? 1 : 0);
            cv.put(DBConstants.Payment_Verify_Info_Number, num);
            String where = String.format("%s = ?", DBConstants.Payment_Verify_Info_PurchaseToken);
            String[] selectionArgs = new String[]{purchaseToken};
            // update returns the affected row count, so an unknown token gives 0 and the method
            // still returns true.
            isUpdate = mDb.update(DBConstants.TABLE_TAB_Payment_Verifi_INFO, cv, where, selectionArgs) != -1;
            mDb.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDb.endTransaction();
        }

        return isUpdate;
    }

    /**
     * 查询PaymentVerifyInfo表中的全部数据
     */
    public List<PaymentVerifyInfoModel> queryAllPaymentVerifyInfo() {
        // This stays null only if rawQuery throws. A failure while reading rows returns the rows
        // read so far.
        List<PaymentVerifyInfoModel> list = null;
        mDb = mDbHelper.getWritableDatabase();
        mDb.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = mDb.rawQuery("select * from " + DBConstants.TABLE_TAB_Payment_Verifi_INFO, null);
            list = new ArrayList<>();
            while (cursor.moveToNext()) {
                String purchaseToken = cursor.getString(cursor.getColumnIndex(DBConstants.Payment_Verify_Info_PurchaseToken));
                String signature = cursor.getString(cursor.getColumnIndex(DBConstants.Payment_Verify_Info_Signature));
                String originalJson = cursor.getString(cursor.getColumnIndex(DBConstants.Payment_Verify_Info_OriginalJson));
                long payment = cursor.getLong(cursor.getColumnIndex(DBConstants.Payment_Verify_Info_Payment));
                String rechargeNo = cursor.getString(cursor.getColumnIndex(DBConstants.Payment_Verify_Info_RechargeNo));
                // A flag reads as true only when the stored value is 1.
                boolean service_verify = cursor.getInt(cursor.getColumnIndex(DBConstants.Payment_Verify_Info_Service_Verify)) == 1;
                boolean google_consume = cursor.getInt(cursor.getColumnIndex(DBConstants.Payment_Verify_Info_Google_Consume)) == 1;
                int num = cursor.getInt(cursor.getColumnIndex(DBConstants.Payment_Verify_Info_Number));

                // The model receives rechargeNo before payment, the reverse of the order in
                // insertPaymentVerifyInfo's parameters.
                list.add(new PaymentVerifyInfoModel(purchaseToken, signature, originalJson, rechargeNo, payment, service_verify, google_consume, num));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed before the transaction ends. closeIO skips the null cursor left
            // when the query itself failed.
            closeIO(cursor);
            // No success mark was set, so this rolls the transaction back. The method only reads,
            // so nothing is undone.
            mDb.endTransaction();
        }

        return list;
    }

    /**
     * 根据PurchaseToken查询PaymentVerifyInfo表中的数据
     */
    public PaymentVerifyInfoModel queryPaymentVerifyInfoByPurchaseToken(String purchaseToken) {
        // The method returns null when no row has this token or when the query fails.
        PaymentVerifyInfoModel model = null;
        mDb = mDbHelper.getWritableDatabase();
        mDb.beginTransaction();
        Cursor cursor = null;
        try {
            String where = String.format("%s =?", DBConstants.Payment_Verify_Info_PurchaseToken);
            String[] selectionArgs = new String[]{purchaseToken};
            cursor = mDb.query(DBConstants.TABLE_TAB_Payment_Verifi_INFO, null, where, selectionArgs, null, null, null);
            // purchase_token is the primary key, so at most one row can match. The token passed in
            // is reused rather than read back from the row.
            if (cursor.moveToNext()) {
                String signature = cursor.getString(cursor.getColumnIndex(DBConstants.Payment_Verify_Info_Signature));
                String originalJson = cursor.getString(cursor.getColumnIndex(DBConstants.Payment_Verify_Info_OriginalJson));
                long payment = cursor.getLong(cursor.getColumnIndex(DBConstants.Payment_Verify_Info_Payment));
                String rechargeNo = cursor.getString(cursor.getColumnIndex(DBConstants.Payment_Verify_Info_RechargeNo));
                boolean service_verify = cursor.getInt(cursor.getColumnIndex(DBConstants.Payment_Verify_Info_Service_Verify)) == 1;
                boolean google_consume = cursor.getInt(cursor.getColumnIndex(DBConstants.Payment_Verify_Info_Google_Consume)) == 1;
                int num = cursor.getInt(cursor.getColumnIndex(DBConstants.Payment_Verify_Info_Number));
                model = new PaymentVerifyInfoModel(purchaseToken, signature, originalJson, rechargeNo, payment, service_verify, google_consume, num);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeIO(cursor);
            mDb.endTransaction();
        }

        return model;
    }

    //------------------------------五分钟进球押注--------------------------------------------------------------------------------

    /**
     * 删除五分钟进球押注数据
     */
    public boolean deleteBetFiveMintueGoal(long matchid, long uid) {
        boolean isSuccess = false;
        mDb = mDbHelper.getWritableDatabase();
        mDb.beginTransaction();
        try {
            String where = String.format("%s =? and %s =?",
                    DBConstants.FIVE_MINUTE_GOAL_MATCHID, DBConstants.FIVE_MINUTE_GOAL_UID);

            // The ids are bound as text. SQLite applies the columns' numeric affinity in the
            // comparison, so the argument "123" matches a stored 123.
            String[] selectionArgs = new String[]{
                    String.format("%s", matchid),
                    String.format("%s", uid)
            };

            // Removes every row for this match and user, since the pair is not a key. The method
            // returns true even when nothing matched.
            isSuccess = mDb.delete(DBConstants.TABLE_TAB_BET_FIVE_MINUTE_GOAL, where, selectionArgs) != -1;

            mDb.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDb.endTransaction();
        }

        return isSuccess;
    }

    /**
     * 插入五分钟进球押注数据
     */
    public boolean insertBetFiveMintueGoal(long matchId, long uid, long betTime) {
        boolean isSuccess = false;
        mDb = mDbHelper.getWritableDatabase();
        mDb.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put(DBConstants.FIVE_MINUTE_GOAL_MATCHID, matchId);
            cv.put(DBConstants.FIVE_MINUTE_GOAL_UID, uid);
            cv.put(DBConstants.FIVE_MINUTE_GOAL_BET_TIME, betTime);
            // No id is supplied, so SQLite assigns a new key and replace finds no conflicting row.
            // Each call therefore adds a row, which is why the delete by match and uid can remove
            // several.
            long num = mDb.replace(DBConstants.TABLE_TAB_BET_FIVE_MINUTE_GOAL, null, cv);
            isSuccess = num != -1;
            mDb.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDb.endTransaction();
        }

        return isSuccess;
    }

    /**
     * 通过matchId与uid查找押注时间，未找到返回-1
     */
    public long queryBetFiveMintueGoal(long matchId, long uid) {
        mDb = mDbHelper.getWritableDatabase();
        mDb.beginTransaction();
        Cursor cursor = null;
        // -1 is returned both when no row is found and when the query fails.
        long betTime = -1;
        try {
            String selection = String.format("%s = ? and %s = ?",
                    DBConstants.FIVE_MINUTE_GOAL_MATCHID, DBConstants.FIVE_MINUTE_GOAL_UID);

            String[] selectionArgs = new String[]{
                    String.format("%s", matchId),
                    String.format("%s", uid)
            };
            cursor = mDb.query(DBConstants.TABLE_TAB_BET_FIVE_MINUTE_GOAL, null,
                    selection, selectionArgs, null, null, null);

            // Only the first matching row is read. The query has no ORDER BY, so when a pair has
            // several rows, which one comes first is not fixed.
            if (cursor.moveToNext()) {
                betTime = cursor.getLong(cursor.getColumnIndex(DBConstants.FIVE_MINUTE_GOAL_BET_TIME));
            }
            mDb.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeIO(cursor);
            mDb.endTransaction();
        }

        return betTime;
    }

    //-----------------------------------推广信息------------------------------------------------------------------
    public boolean insertPromotionInfo(long uid, int type, long date, long stopTime, int triggerType) {
        boolean isSuccess = false;
        mDb = mDbHelper.getWritableDatabase();
        mDb.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.put(DBConstants.PROMOTION_USER_ID, uid);
            cv.put(DBConstants.PROMOTION_TYPE, type);
            cv.put(DBConstants.PROMOTION_TRIGGER_TYPE, triggerType);
            cv.put(DBConstants.PROMOTION_DATE, date);
            cv.put(DBConstants.PROMOTION_STOP_TIME, stopTime);
            long num = mDb.insert(DBConstants.TABLE_TAB_PROMOTION_INFO, null, cv);
            isSuccess = num != -1;
            mDb.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mDb.endTransaction();
        }
        return isSuccess;
    }

    // 返回查询结果的行数
    public int queryPromotion(String sql, String[] args) {
        // Counts by stepping through every result row, so duplicates are included. The count is 0
        // when nothing matches or the query fails. The ? placeholders in sql must line up with
        // args in order.
        int num = 0;
        mDb = mDbHelper.getWritableDatabase();
        mDb.beginTransaction();
        Cursor cursor = null;
        try {
            cursor = mDb.rawQuery(sql, args);
            while (cursor.moveToNext()) {
                num++;
            }
            mDb.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeIO(cursor);
            mDb.endTransaction();
        }
        return num;
    }

    public int queryPromotionByCycle(long userId, int type, long stop_time) {
        // Matches exactly on all three columns. The values are bound as text and compared under
        // the columns' numeric affinity.
        String sql = "select * from table_tab_promotion_info where stop_time = ? and user_id = ? and type = ?";
        String[] args = new String[]{String.valueOf(stop_time), String.valueOf(userId), String.valueOf(type)};
        return queryPromotion(sql, args);
    }

    public int queryPromotionByToday(long userId, int type) {
        // SQLite's 'now' is UTC, so the window runs from today's UTC midnight, in epoch seconds S,
        // to S+86400, inclusive at both ends. A row dated exactly at the next midnight therefore
        // also counts for today. The double-quoted "%s" works as the strftime format because
        // SQLite treats a double-quoted word that names no column as a string literal.
        String sql = "select * from table_tab_promotion_info where date >= strftime(\"%s\",(strftime('%Y-%m-%d', DATE('now')))) and date <= (strftime(\"%s\",(strftime('%Y-%m-%d', DATE('now'))))+86400) and user_id = ? and type = ?";
        String[] args = new String[]{String.valueOf(userId), String.valueOf(type)};
        return queryPromotion(sql, args);
    }

    public int queryPromotionByTodayAndTriggerType(long userId, int type, int triggerType) {
        // Uses the same UTC day window as queryPromotionByToday and also requires a matching
        // trigger_type.
        String sql = "select * from table_tab_promotion_info where date >= strftime(\"%s\",(strftime('%Y-%m-%d', DATE('now')))) and date <= (strftime(\"%s\",(strftime('%Y-%m-%d', DATE('now'))))+86400) and user_id = ? and type = ? and trigger_type = ?";
        String[] args = new String[]{String.valueOf(userId), String.valueOf(type), String.valueOf(triggerType)};
        return queryPromotion(sql, args);
    }

    public int queryPromotionByMonth(long userId, int type) {
        // BETWEEN runs from 00:00:01 UTC on the first of the month to the month's last second,
        // both inclusive, so a row dated exactly 00:00:00 on the first falls outside. For example,
        // in a 30-day month starting at S, dates S+1 through S+2591999 are counted.
        String sql = "select * from table_tab_promotion_info where date between strftime(\"%s\",datetime('now','start of month','+1 second')) and strftime(\"%s\",datetime('now','start of month','+1 month','-1 second')) and user_id = ? and type = ?";
        String[] args = new String[]{String.valueOf(userId), String.valueOf(type)};
        return queryPromotion(sql, args);
    }

    public int queryPromotionByWeek(long userId, int type) {
        // For the lower bound, going back six days and then applying 'weekday 1' moves forward to
        // this week's Monday, which is today if today is Monday. For the upper bound, 'weekday 0'
        // gives this week's Sunday, which is today if today is Sunday, and then start of day plus
        // one day gives the next Monday at 00:00. On a Wednesday, for example, the range runs from
        // Monday two days earlier to next Monday, 00:00 UTC at both ends, inclusive.
        String sql = "select * from table_tab_promotion_info where date between strftime(\"%s\",datetime('now','start of day','-6 day','weekday 1')) and strftime(\"%s\",datetime('now','start of day','weekday 0'),'start of day','+1 day') and user_id = ? and type = ?";
        String[] args = new String[]{String.valueOf(userId), String.valueOf(type)};
        return queryPromotion(sql, args);
    }

    /**
     * Cursor implements Closeable, so this is how the cursors are closed. A null argument is
     * ignored, so finally blocks can call this even when no query ran.
     */
    private void closeIO(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
