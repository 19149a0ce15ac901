// Stand-in for android.arch.persistence.room (Room runtime) over android.database.sqlite: only the members the app calls.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteStatement;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tells observers which tables changed: each statement compiled through the database names the
 * table it writes, and the tables written are reported when the outermost transaction ends.
 */
public class InvalidationTracker {
    private static final Pattern WRITTEN_TABLE = Pattern.compile(
            "^\\s*(?:INSERT(?:\\s+OR\\s+\\w+)?\\s+INTO|UPDATE(?:\\s+OR\\s+\\w+)?|DELETE\\s+FROM)\\s+[`\"]?(\\w+)",
            Pattern.CASE_INSENSITIVE);

    private final Set<String> changedTables = new HashSet<>();
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    /**
     * Both arguments are ignored, so addObserver accepts tables that do not exist; the library
     * throws IllegalArgumentException there.
     */
    public InvalidationTracker(RoomDatabase database, String... tableNames) {
    }

    /**
     * Only writes through compiled statements that start with INSERT, UPDATE or DELETE are seen;
     * the library's triggers also catch writes made through execSQL.
     */
    SupportSQLiteStatement track(String sql, final SupportSQLiteStatement statement) {
        Matcher matcher = WRITTEN_TABLE.matcher(sql);
        if (!matcher.find()) {
            return statement;
        }
        final String table = matcher.group(1).toLowerCase(Locale.US);
        return new SupportSQLiteStatement() {
            @Override
            public int executeUpdateDelete() {
                int rows = statement.executeUpdateDelete();
                changed(table);
                return rows;
            }

            @Override
            public long executeInsert() {
                long rowId = statement.executeInsert();
                changed(table);
                return rowId;
            }

            @Override
            public void bindNull(int index) {
                statement.bindNull(index);
            }

            @Override
            public void bindLong(int index, long value) {
                statement.bindLong(index, value);
            }

            @Override
            public void bindString(int index, String value) {
                statement.bindString(index, value);
            }

            @Override
            public void close() throws java.io.IOException {
                statement.close();
            }
        };
    }

    private synchronized void changed(String table) {
        changedTables.add(table);
    }

    void notifyObservers() {
        Set<String> changed;
        synchronized (this) {
            changed = new HashSet<>(changedTables);
            changedTables.clear();
        }
        if (changed.isEmpty()) {
            return;
        }
        for (Observer observer : observers) {
            for (String table : observer.mTables) {
                if (changed.contains(table.toLowerCase(Locale.US))) {
                    // Every changed table, lower-cased, goes to each matching observer; the
                    // library passes only that observer's own changed tables.
                    observer.onInvalidated(changed);
                    break;
                }
            }
        }
    }

    public void addObserver(Observer observer) {
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public abstract static class Observer {
        final List<String> mTables;

        public Observer(String[] tables) {
            mTables = Arrays.asList(tables);
        }

        public abstract void onInvalidated(Set<String> tables);
    }
}
