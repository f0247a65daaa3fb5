/*
 * Describes the MyArt entity to ObjectBox: its name, ids, ten properties, id getter and cursor
 * factory. buildEntity adds the entity to the store model that BoxHelper.init assembles, while
 * INSTANCE and the static Property objects describe the same properties at run time. Each
 * property's name, id and type must therefore agree in both places. The overridden getters only
 * return these constants.
 */
package app.db;

import com.telmevia.coloringbook.orm.MyArt;
import com.telmevia.coloringbook.orm.MyArtCursor;

import io.objectbox.EntityInfo;
import io.objectbox.ModelBuilder;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * Store description of {@link MyArt}, written by hand in the shape ObjectBox's annotation
 * processor would generate (no processor runs in this build). Property names are the entity's
 * field names, which the store uses to read objects back.
 */
public final class MyArtEntityInfo implements EntityInfo<MyArt> {

    public static final String ENTITY_NAME = "MyArt";
    public static final int ENTITY_ID = 1;
    public static final long ENTITY_UID = 4371257431375131704L;

    /**
     * INSTANCE must be declared before the Property fields, which pass it as their entity; static
     * fields run in textual order, so moving it below them would hand them null.
     */
    public static final MyArtEntityInfo INSTANCE = new MyArtEntityInfo();

    public static final MyArtIdGetter idGetter = new MyArtIdGetter();
    public static final CursorFactory<MyArt> cursorFactory = new MyArtCursor.MyArtCursorFactory();

    /**
     * Arguments are entity, ordinal, property id, Java type and name. Ordinals 0 to 9 match the
     * positions in allProperties, and ids 1 to 10 match those given in buildEntity. This id
     * property also passes true to mark itself as the id, plus its store name.
     */
    public static final Property<MyArt> idProperty = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<MyArt> itemIdProperty = new Property<>(INSTANCE, 1, 2, String.class, "itemId");
    /**
     * The name pic_version keeps its underscore here and in buildEntity; the two strings must stay
     * identical.
     */
    public static final Property<MyArt> picVersionProperty = new Property<>(INSTANCE, 2, 3, String.class, "pic_version");
    public static final Property<MyArt> statusProperty = new Property<>(INSTANCE, 3, 4, String.class, "status");
    public static final Property<MyArt> filledIdsProperty = new Property<>(INSTANCE, 4, 5, String.class, "filledIds");
    public static final Property<MyArt> allSortColorProperty = new Property<>(INSTANCE, 5, 6, String.class, "allSortColor");
    public static final Property<MyArt> savePathProperty = new Property<>(INSTANCE, 6, 7, String.class, "savePath");
    /**
     * date and percent are primitive long and int, which is why buildEntity flags them NOT_NULL.
     */
    public static final Property<MyArt> dateProperty = new Property<>(INSTANCE, 7, 8, long.class, "date");
    public static final Property<MyArt> percentProperty = new Property<>(INSTANCE, 8, 9, int.class, "percent");
    public static final Property<MyArt> pickColorProperty = new Property<>(INSTANCE, 9, 10, String.class, "pickColor");

    @SuppressWarnings("unchecked")
    public static final Property<MyArt>[] allProperties = new Property[]{
            idProperty, itemIdProperty, picVersionProperty, statusProperty, filledIdsProperty,
            allSortColorProperty, savePathProperty, dateProperty, percentProperty, pickColorProperty
    };

    /**
     * Adds this entity to the store model. Ids and uids must stay as they are once a store was
     * written with them.
     */
    static void buildEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity(ENTITY_NAME);
        // The store makes objects with the no-arg constructor and sets their fields
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // lastPropertyId names property 10 with pickColor's uid, the highest id in use; a new
        // property would take id 11, and this pair must then name it.
        entityBuilder.id(ENTITY_ID, ENTITY_UID).lastPropertyId(10, 2534533350661347860L);
        // The Long id property carries the ID flag, matching idProperty above.
        entityBuilder.property("id", PropertyType.Long).id(1, 4126644998581914935L).flags(PropertyFlags.ID);
        entityBuilder.property("itemId", PropertyType.String).id(2, 2528524851420046416L);
        entityBuilder.property("pic_version", PropertyType.String).id(3, 3787459155863482163L);
        entityBuilder.property("status", PropertyType.String).id(4, 2739941214457401387L);
        entityBuilder.property("filledIds", PropertyType.String).id(5, 2687635328174246392L);
        entityBuilder.property("allSortColor", PropertyType.String).id(6, 4195269513192211573L);
        entityBuilder.property("savePath", PropertyType.String).id(7, 3295963621731290869L);
        // NOT_NULL goes only on the primitive fields, date here and percent below; the String
        // properties may hold null.
        entityBuilder.property("date", PropertyType.Long).id(8, 2702204676171452632L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("percent", PropertyType.Int).id(9, 4234321698218010458L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("pickColor", PropertyType.String).id(10, 2534533350661347860L);
        // entityDone closes this entity so that BoxHelper.init can add UserProperty next.
        entityBuilder.entityDone();
    }

    @Override
    public String getEntityName() {
        return ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return ENTITY_NAME;
    }

    @Override
    public Class<MyArt> getEntityClass() {
        return MyArt.class;
    }

    @Override
    public int getEntityId() {
        return ENTITY_ID;
    }

    @Override
    public Property<MyArt>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Property<MyArt> getIdProperty() {
        return idProperty;
    }

    @Override
    public IdGetter<MyArt> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<MyArt> getCursorFactory() {
        return cursorFactory;
    }

    public static final class MyArtIdGetter implements IdGetter<MyArt> {
        @Override
        public long getId(MyArt object) {
            // ObjectBox reads this id to tell a new object (id 0) from a stored one, which is how
            // BoxHelper.put chooses between insert and update.
            return object.getId();
        }
    }
}
