// Stand-in for android.arch.persistence.db (Room's SupportSQLite layer): only the members the app calls.
package android.arch.persistence.db;

public interface SupportSQLiteStatement extends SupportSQLiteProgram {
    int executeUpdateDelete();

    long executeInsert();
}
