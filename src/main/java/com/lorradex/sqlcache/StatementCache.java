/*
 * Lazily compiles and caches four SQLite statements (insert, update, delete and replace) for one
 * table, built from the column and key-column arrays given at construction. Each getter builds its
 * SQL through SqlUtils, compiles it outside the lock, and stores it only if no other thread has
 * stored one first, closing the extra copy. Once a statement is set, every later call on the same
 * instance reuses it, and all four statements use the database handle passed in.
 */
package com.lorradex.sqlcache;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.lorradex.annotation.KeepMetadata;
import com.lorradex.util.SqlUtils;

@KeepMetadata(value = {0, 1, 517, 39})
public class StatementCache {
    // Used to build the insert, delete and replace SQL; the update SQL uses only keyColumns.
    public final String[] columnNames;
    public final String tableName;
    public final String[] keyColumns;
    // These four fields start as null and are each set once by their getter.
    public SQLiteStatement insertStatement;
    public SQLiteStatement updateStatement;
    public SQLiteStatement deleteStatement;
    public SQLiteStatement replaceStatement;
    public final SQLiteDatabase database;

    public StatementCache(SQLiteDatabase database, String tableName, String[] columnNames,
                   String[] keyColumns) {
        this.database = database;
        this.tableName = tableName;
        this.columnNames = columnNames;
        this.keyColumns = keyColumns;
    }

    /**
     * Obtain insert statement
     *
     * @return SQLiteStatement
     */
    public SQLiteStatement getInsertStatement() {
        if (insertStatement == null) {
            String sql = SqlUtils.buildInsertSql("INSERT INTO ", tableName, columnNames);
            // Compiling happens before the lock is taken, so two threads may each compile a
            // statement at the same time.
            SQLiteStatement newInsertStatement = database.compileStatement(sql);
            synchronized (this) {
                if (insertStatement == null) {
                    insertStatement = newInsertStatement;
                }
            }
            // Example: threads A and B both compile; A stores its statement first, then B finds
            // the field already set, keeps A's statement and closes its own, so no extra compiled
            // statement is left open.
            if (insertStatement != newInsertStatement) {
                newInsertStatement.close();
            }
        }
        return insertStatement;
    }

    /**
     * Obtain update statement
     *
     * @return SQLiteStatement
     */
    public SQLiteStatement getUpdateStatement() {
        if (updateStatement == null) {
            String sql = SqlUtils.buildUpdateSql(tableName, keyColumns);
            SQLiteStatement newUpdateStatement = database.compileStatement(sql);
            synchronized (this) {
                if (updateStatement == null) {
                    updateStatement = newUpdateStatement;
                }
            }
            if (updateStatement != newUpdateStatement) {
                newUpdateStatement.close();
            }
        }
        return updateStatement;
    }

    /**
     * Obtain delete statement
     *
     * @return SQLiteStatement
     */
    public SQLiteStatement getDeleteStatement() {
        if (deleteStatement == null) {
            // The delete and replace SQL receive both the column array and the key array.
            String sql = SqlUtils.buildDeleteSql(tableName, columnNames, keyColumns);
            SQLiteStatement newStatement = database.compileStatement(sql);
            synchronized (this) {
                if (deleteStatement == null) {
                    deleteStatement = newStatement;
                }
            }
            if (deleteStatement != newStatement) {
                newStatement.close();
            }
        }
        return deleteStatement;
    }

    /**
     * Obtain replace statement
     *
     * @return SQLiteStatement
     */
    public SQLiteStatement getReplaceStatement() {
        if (replaceStatement == null) {
            String sql = SqlUtils.buildReplaceSql(tableName, columnNames, keyColumns);
            SQLiteStatement newStatement = database.compileStatement(sql);
            synchronized (this) {
                if (replaceStatement == null) {
                    replaceStatement = newStatement;
                }
            }
            if (replaceStatement != newStatement) {
                newStatement.close();
            }
        }
        return replaceStatement;
    }


}
