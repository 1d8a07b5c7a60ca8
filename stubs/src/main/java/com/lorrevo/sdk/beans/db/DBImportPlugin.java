/*
 * Stand-in for the outside DB SDK's DBImportPlugin: the reader of a data source, got by its DBMS
 * code, that opens a JDBC connection on the URL it is given. The MySQL kind (425) is served by
 * the MariaDB client on the classpath, which speaks MySQL's protocol: its jdbc:mysql: URLs are
 * opened as jdbc:mariadb:.
 */
package com.lorrevo.sdk.beans.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public interface DBImportPlugin {

    Connection getDBConnection(String url, String user, String password) throws SQLException;

    class Factory {

        public static DBImportPlugin getInstance(int dbms) {
            if (dbms == 425) {
                return (url, user, password) -> DriverManager.getConnection(
                        url.replaceFirst("^jdbc:mysql:", "jdbc:mariadb:"), user, password);
            }
            return DriverManager::getConnection;
        }
    }
}
