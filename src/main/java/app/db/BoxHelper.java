package app.db;

import android.content.Context;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.Property;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's one ObjectBox store (MyArt and UserProperty records). Where ObjectBox's native
 * library can't load on this CPU, boxStore stays null: query then gives an empty list and put and
 * remove do nothing, as the callers' null checks expect.
 */
public class BoxHelper {

    public static BoxStore boxStore;

    /**
     * Opens the store under the app's files directory. Called once by GameApp at start.
     */
    public static void init(Context context) {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last ids must be the highest in use: entity 2 (UserProperty), and no indexes or
        // relations.
        modelBuilder.lastEntityId(UserPropertyEntityInfo.ENTITY_ID, UserPropertyEntityInfo.ENTITY_UID);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        // Both entities must be in the model before build; builder.entity then registers their
        // runtime info.
        MyArtEntityInfo.buildEntity(modelBuilder);
        UserPropertyEntityInfo.buildEntity(modelBuilder);

        BoxStoreBuilder builder = new BoxStoreBuilder(modelBuilder.build());
        builder.entity(MyArtEntityInfo.INSTANCE);
        builder.entity(UserPropertyEntityInfo.INSTANCE);
        try {
            boxStore = builder.androidContext(context).build();
        } catch (LinkageError e) {
            // No native library for this CPU
            e.printStackTrace();
            boxStore = null;
        }
    }

    /**
     * Records of cls whose string properties equal the given values (case sensitive), as an
     * ArrayList.
     */
    public static List<?> query(Class<?> cls, HashMap<? extends Property, Object> conditions) {
        if (boxStore == null) {
            return new ArrayList<>();
        }
        QueryBuilder builder = boxStore.boxFor(cls).query();
        // Conditions are combined with AND, so an empty map matches every record. Each value must
        // be a String, or the cast throws ClassCastException.
        for (Map.Entry<? extends Property, Object> condition : conditions.entrySet()) {
            builder.equal(condition.getKey(), (String) condition.getValue(), QueryBuilder.StringOrder.CASE_SENSITIVE);
        }
        Query query = builder.build();
        // Copied before close, so the returned list outlives the query.
        List<?> result = new ArrayList<>(query.find());
        query.close();
        return result;
    }

    /**
     * Inserts the record, or updates it when its id is set; a new id is written back to it.
     */
    public static void put(Class<?> cls, Object entity) {
        if (boxStore != null) {
            boxStore.boxFor((Class) cls).put(entity);
        }
    }

    /**
     * Removes by the entity's id; with no store, nothing happens.
     */
    public static void remove(Object entity, Class<?> cls) {
        if (boxStore != null) {
            boxStore.boxFor((Class) cls).remove(entity);
        }
    }
}
