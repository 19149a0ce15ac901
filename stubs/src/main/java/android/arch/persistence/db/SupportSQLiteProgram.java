// Stand-in for android.arch.persistence.db (Room's SupportSQLite layer): only the members the app calls.
package android.arch.persistence.db;

import java.io.Closeable;

public interface SupportSQLiteProgram extends Closeable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindString(int index, String value);
}
