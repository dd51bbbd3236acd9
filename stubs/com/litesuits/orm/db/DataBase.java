/*
 * Declares the query, save and delete calls.
 */
package com.litesuits.orm.db;

import java.util.ArrayList;

/* Stand-in for LiteOrm's DataBase (not served): the members the app calls. */
public interface DataBase {
    <T> ArrayList<T> query(Class<T> claxx);

    long save(Object entity);

    int delete(Object entity);
}
