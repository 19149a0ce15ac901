// Stand-in for android.arch.persistence.room (Room runtime) over android.database.sqlite: only the members the app calls.
package android.arch.persistence.room;

import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelperFactory;
import android.content.Context;

public class Room {

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        return new RoomDatabase.Builder<>(context, klass, name);
    }

    /** Room's annotation processor writes the database as {@code <Name>_Impl} beside it. */
    static <T> T getGeneratedImplementation(Class<T> klass) {
        String implName = klass.getName() + "_Impl";
        try {
            return klass.cast(Class.forName(implName, true, klass.getClassLoader()).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create " + implName, e);
        }
    }

    static DatabaseConfiguration configuration(Context context, String name) {
        return new DatabaseConfiguration(context, name, new FrameworkSQLiteOpenHelperFactory());
    }
}
