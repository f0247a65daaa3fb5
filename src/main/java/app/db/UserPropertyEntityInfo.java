/*
 * Describes the UserProperty entity to ObjectBox: a long id plus five int counters. buildEntity
 * adds it to the store model in BoxHelper.init after MyArt. INSTANCE and the Property fields give
 * the same names, ids and types at run time, so any change must be made in both places.
 */
package app.db;

import com.telmevia.coloringbook.orm.UserProperty;
import com.telmevia.coloringbook.orm.UserPropertyCursor;

import io.objectbox.EntityInfo;
import io.objectbox.ModelBuilder;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * Store description of {@link UserProperty}, written by hand in the shape ObjectBox's annotation
 * processor would generate (no processor runs in this build). Property names are the entity's
 * field names, which the store uses to read objects back.
 */
public final class UserPropertyEntityInfo implements EntityInfo<UserProperty> {

    public static final String ENTITY_NAME = "UserProperty";
    public static final int ENTITY_ID = 2;
    /**
     * BoxHelper.init passes ENTITY_ID and ENTITY_UID as the model's lastEntityId, because 2 is the
     * highest entity id; a third entity would take id 3 and replace them there.
     */
    public static final long ENTITY_UID = 3415705203530402703L;

    /**
     * Declared ahead of the Property fields, since each of them takes INSTANCE as its entity and
     * static fields initialise in textual order.
     */
    public static final UserPropertyEntityInfo INSTANCE = new UserPropertyEntityInfo();

    public static final UserPropertyIdGetter idGetter = new UserPropertyIdGetter();
    public static final CursorFactory<UserProperty> cursorFactory = new UserPropertyCursor.UserPropertyCursorFactory();

    /**
     * Arguments are entity, ordinal, property id, Java type and name; ordinals 0 to 5 follow the
     * order of allProperties, and ids 1 to 6 match buildEntity.
     */
    public static final Property<UserProperty> idProperty = new Property<>(INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * All five counters are primitive int, so none can be null, which matches the NOT_NULL flags
     * set in buildEntity.
     */
    public static final Property<UserProperty> hintProperty = new Property<>(INSTANCE, 1, 2, int.class, "hint");
    public static final Property<UserProperty> bucketProperty = new Property<>(INSTANCE, 2, 3, int.class, "bucket");
    public static final Property<UserProperty> diamondProperty = new Property<>(INSTANCE, 3, 4, int.class, "diamond");
    public static final Property<UserProperty> goldProperty = new Property<>(INSTANCE, 4, 5, int.class, "gold");
    public static final Property<UserProperty> vipProperty = new Property<>(INSTANCE, 5, 6, int.class, "vip");

    @SuppressWarnings("unchecked")
    public static final Property<UserProperty>[] allProperties = new Property[]{
            idProperty, hintProperty, bucketProperty, diamondProperty, goldProperty, vipProperty
    };

    /**
     * Adds this entity to the store model. Ids and uids must stay as they are once a store was
     * written with them.
     */
    static void buildEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity(ENTITY_NAME);
        // The store makes objects with the no-arg constructor and sets their fields
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // lastPropertyId repeats vip's id 6 and uid, the highest in use; a seventh property would
        // get id 7 and this call would have to name it.
        entityBuilder.id(ENTITY_ID, ENTITY_UID).lastPropertyId(6, 2688598660398151349L);
        entityBuilder.property("id", PropertyType.Long).id(1, 2541256914490685401L).flags(PropertyFlags.ID);
        // Each int counter is flagged NOT_NULL, because its Java field is primitive.
        entityBuilder.property("hint", PropertyType.Int).id(2, 2578442098528045606L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("bucket", PropertyType.Int).id(3, 2607694907760743599L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("diamond", PropertyType.Int).id(4, 4369340560841997347L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("gold", PropertyType.Int).id(5, 2908248723608186969L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("vip", PropertyType.Int).id(6, 2688598660398151349L).flags(PropertyFlags.NOT_NULL);
        // entityDone finishes this entity before BoxHelper.init builds the model.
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
    public Class<UserProperty> getEntityClass() {
        return UserProperty.class;
    }

    @Override
    public int getEntityId() {
        return ENTITY_ID;
    }

    @Override
    public Property<UserProperty>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Property<UserProperty> getIdProperty() {
        return idProperty;
    }

    @Override
    public IdGetter<UserProperty> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<UserProperty> getCursorFactory() {
        return cursorFactory;
    }

    public static final class UserPropertyIdGetter implements IdGetter<UserProperty> {
        @Override
        public long getId(UserProperty object) {
            // ObjectBox reads the id here; 0 marks an object that put will insert and that gets a
            // new id written back.
            return object.getId();
        }
    }
}
