// Stand-in for android.arch.persistence.db (Room's SupportSQLite layer): only the members the app calls.
package android.arch.persistence.db;

public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram statement);
}
