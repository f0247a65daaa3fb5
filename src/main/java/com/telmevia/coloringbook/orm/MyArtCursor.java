/*
 * Writes MyArt objects into an ObjectBox store. put splits the entity's properties over two native
 * collect calls: the first, marked PUT_FLAG_FIRST, carries four strings, and the second, marked
 * PUT_FLAG_COMPLETE, carries three strings, the date and the percent. The id returned by the last
 * call is written back into the entity. The factory lets the store create one cursor per
 * transaction handle.
 */
package com.telmevia.coloringbook.orm;

import app.db.MyArtEntityInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor that writes {@link MyArt} entities to the store.
 */
public final class MyArtCursor extends Cursor<MyArt> {
    public final static MyArtEntityInfo.MyArtIdGetter idGetter = MyArtEntityInfo.idGetter;

    /**
     * Property ids are read once from MyArtEntityInfo; put passes them so the store knows which
     * property each value fills.
     */
    public final static int percentProperty = MyArtEntityInfo.percentProperty.id;
    public final static int picVersionProperty = MyArtEntityInfo.picVersionProperty.id;
    public final static int statusProperty = MyArtEntityInfo.statusProperty.id;
    public final static int itemIdProperty = MyArtEntityInfo.itemIdProperty.id;
    public final static int filledIdsProperty = MyArtEntityInfo.filledIdsProperty.id;
    public final static int pickColorProperty = MyArtEntityInfo.pickColorProperty.id;
    public final static int allSortColorProperty = MyArtEntityInfo.allSortColorProperty.id;
    public final static int savePathProperty = MyArtEntityInfo.savePathProperty.id;
    public final static int dateProperty = MyArtEntityInfo.dateProperty.id;

    public MyArtCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, MyArtEntityInfo.INSTANCE, boxStore);
    }

    @Override
    public long getId(MyArt entity) {
        return idGetter.getId(entity);
    }

    @Override
    public long put(MyArt entity) {
        String picVersion = entity.getPic_version();
        // A null string gets property id 0, which tells collect to skip that slot; for example, a
        // null status sends 0 and null, so no status value is written.
        int picVersionId = picVersion != null ? picVersionProperty : 0;
        String status = entity.getStatus();
        int statusId = status != null ? statusProperty : 0;
        String itemId = entity.getItemId();
        int itemIdId = itemId != null ? itemIdProperty : 0;
        String filledIds = entity.getFilledIds();
        int filledIdsId = filledIds != null ? filledIdsProperty : 0;
        // This call passes id 0 and no complete flag, so it only gathers values; the record is
        // written by the next call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, picVersionId, picVersion, statusId, status, itemIdId, itemId, filledIdsId, filledIds);

        String pickColor = entity.getPickColor();
        int pickColorId = pickColor != null ? pickColorProperty : 0;
        String allSortColor = entity.getAllSortColor();
        int allSortColorId = allSortColor != null ? allSortColorProperty : 0;
        String savePath = entity.getSavePath();
        int savePathId = savePath != null ? savePathProperty : 0;
        // Date and percent always go out with their ids, even when 0; the remaining zero slots
        // carry nothing.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                pickColorId, pickColor, allSortColorId, allSortColor, savePathId, savePath, 0, null,
                dateProperty, entity.getDate(),
                percentProperty, entity.getPercent(),
                0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0);
        entity.setId(id);
        return id;
    }

    public static final class MyArtCursorFactory implements CursorFactory<MyArt> {
        @Override
        public Cursor<MyArt> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MyArtCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
