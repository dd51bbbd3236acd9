/*
 * Only String fields are stored and other field types are dropped, whereas LiteOrm maps numbers,
 * booleans and more; no cascade relations are followed despite newCascadeInstance.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.db.DataBase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for LiteOrm (not served): stores rows for real in SQLite, one table per class, one TEXT column
 * per non-static String field, and the row id in the class's long field "id".
 */
public class LiteOrm implements DataBase {
    private final Context context;
    private final String dbName;

    private LiteOrm(Context context, String dbName) {
        this.context = context;
        this.dbName = dbName;
    }

    public static LiteOrm newCascadeInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    private static List<Field> columns(Class<?> claxx) {
        List<Field> list = new ArrayList<>();
        for (Field f : claxx.getDeclaredFields()) {
            if (f.getType() == String.class && !Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static Field idField(Class<?> claxx) throws NoSuchFieldException {
        Field f = claxx.getDeclaredField("id");
        f.setAccessible(true);
        return f;
    }

    /** Opens the database with claxx's table in it; each call closes what it opened. */
    private SQLiteDatabase open(Class<?> claxx) {
        SQLiteDatabase db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + claxx.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(claxx)) sql.append(", ").append(f.getName()).append(" TEXT");
        db.execSQL(sql.append(")").toString());
        return db;
    }

    @Override
    public <T> ArrayList<T> query(Class<T> claxx) {
        ArrayList<T> list = new ArrayList<>();
        try (SQLiteDatabase db = open(claxx); Cursor c = db.query(claxx.getSimpleName(), null, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                T t = claxx.newInstance();
                idField(claxx).setLong(t, c.getLong(c.getColumnIndex("id")));
                for (Field f : columns(claxx)) f.set(t, c.getString(c.getColumnIndex(f.getName())));
                list.add(t);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return list;
    }

    @Override
    public long save(Object entity) {
        try (SQLiteDatabase db = open(entity.getClass())) {
            ContentValues values = new ContentValues();
            for (Field f : columns(entity.getClass())) values.put(f.getName(), (String) f.get(entity));
            long id = db.insert(entity.getClass().getSimpleName(), null, values);
            idField(entity.getClass()).setLong(entity, id);
            return id;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int delete(Object entity) {
        try (SQLiteDatabase db = open(entity.getClass())) {
            return db.delete(entity.getClass().getSimpleName(), "id = ?",
                    new String[]{String.valueOf(idField(entity.getClass()).getLong(entity))});
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
