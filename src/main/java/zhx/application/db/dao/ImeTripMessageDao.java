/*
 * Gives access to the message table of a local ORMLite database. getInstance hands out one shared
 * object per application context; that object opens the database through its helper and caches the
 * table DAO on first use. save uses queryByMsgId to keep one row per message id and carry over the
 * stored read flag.
 */
package zhx.application.db.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import zhx.application.bean.ImeTripMessage;

/**
 * 推送消息的本地存储（ORMLite，数据库 "ime_trip.db"，表 ime_trip_message）
 */
public class ImeTripMessageDao {
    private static final String DB_NAME = "ime_trip.db";
    private static final int DB_VERSION = 1;
    private static final String COLUMN_MSG_ID = "msgId";

    private static ImeTripMessageDao instance;

    private final Context appContext;
    private final Helper helper;
    private Dao<ImeTripMessage, ?> dao;

    private ImeTripMessageDao(Context context) {
        appContext = context.getApplicationContext();
        helper = new Helper(appContext);
    }

    /**
     * @return 本应用的消息库（应用对象换了时——如测试中每次新建应用——重新打开）
     */
    public static synchronized ImeTripMessageDao getInstance(Context context) {
        // A different application context replaces the shared object, so later calls use a new
        // helper and DAO.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new ImeTripMessageDao(context);
        }
        return instance;
    }

    /**
     * @return 消息表的 DAO（增删改查）
     */
    public synchronized Dao<ImeTripMessage, ?> getImeTripMessageDao() throws SQLException {
        if (dao == null) {
            dao = helper.getDao(ImeTripMessage.class);
        }
        return dao;
    }

    /**
     * @return 指定消息 id 的消息，没有时为 null
     */
    public ImeTripMessage queryByMsgId(String msgId) throws SQLException {
        // A null id returns null without touching the database, so save does a plain insert for
        // such a message.
        if (msgId == null) {
            return null;
        }
        // If several rows share the id, only the first one found is returned.
        return getImeTripMessageDao().queryBuilder().where().eq(COLUMN_MSG_ID, msgId).queryForFirst();
    }

    /**
     * 保存一条消息：已有同一消息 id 的记录时替换它并保留已读状态
     */
    public synchronized void save(ImeTripMessage message) throws SQLException {
        ImeTripMessage existing = queryByMsgId(message.getMsgId());
        if (existing != null) {
            // The read flag is taken before the delete; for example, an incoming copy marked
            // unread that replaces a stored row marked read is saved as read.
            message.setIsRead(existing.getIsRead());
            DeleteBuilder<ImeTripMessage, ?> delete = getImeTripMessageDao().deleteBuilder();
            // Removes every row with this id, not just the one found, before the new row is
            // created.
            delete.where().eq(COLUMN_MSG_ID, message.getMsgId());
            delete.delete();
        }
        getImeTripMessageDao().create(message);
    }

    private static class Helper extends OrmLiteSqliteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
            try {
                TableUtils.createTableIfNotExists(connectionSource, ImeTripMessage.class);
            } catch (SQLException e) {
                // onCreate cannot throw the checked SQLException, so it is wrapped in an unchecked
                // exception.
                throw new IllegalStateException("cannot create message table", e);
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
            try {
                // A version change drops the table, ignoring errors, and recreates it empty, so
                // stored messages are lost.
                TableUtils.dropTable(connectionSource, ImeTripMessage.class, true);
                TableUtils.createTable(connectionSource, ImeTripMessage.class);
            } catch (SQLException e) {
                throw new IllegalStateException("cannot upgrade message table", e);
            }
        }
    }
}
