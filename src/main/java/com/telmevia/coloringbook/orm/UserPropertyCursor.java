/*
 * Writes UserProperty objects into an ObjectBox store in a single native collect call, since the
 * entity has no string properties and its five int counters fit the call's integer slots. The
 * returned id is written back to the entity, and the factory builds one cursor per transaction
 * handle.
 */
package com.telmevia.coloringbook.orm;

import app.db.UserPropertyEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor that writes {@link UserProperty} entities to the store.
 */
public final class UserPropertyCursor extends Cursor<UserProperty> {
    public final static UserPropertyEntityInfo.UserPropertyIdGetter idGetter = UserPropertyEntityInfo.idGetter;

    /**
     * These ids come from UserPropertyEntityInfo and tell the store which property each value
     * belongs to.
     */
    public final static int hintProperty = UserPropertyEntityInfo.hintProperty.id;
    public final static int bucketProperty = UserPropertyEntityInfo.bucketProperty.id;
    public final static int diamondProperty = UserPropertyEntityInfo.diamondProperty.id;
    public final static int goldProperty = UserPropertyEntityInfo.goldProperty.id;
    public final static int vipProperty = UserPropertyEntityInfo.vipProperty.id;

    public UserPropertyCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, UserPropertyEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long getId(UserProperty entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(UserProperty entity) {
        // FIRST and COMPLETE are combined because this one call both starts and finishes the
        // record; all four string slots are empty (0, null), and every counter is sent even when
        // 0.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                hintProperty, entity.getHint(),
                bucketProperty, entity.getBucket(),
                diamondProperty, entity.getDiamond(),
                goldProperty, entity.getGold(),
                vipProperty, entity.getVip(),
                0, 0, 0, 0, 0, 0);
        entity.setId(id);
        return id;
    }
    public static final class UserPropertyCursorFactory implements CursorFactory<UserProperty> {
        @Override
        public Cursor<UserProperty> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserPropertyCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
