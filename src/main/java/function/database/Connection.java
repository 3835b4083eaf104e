/*
 * Opens a JDBC connection to the coffeemaster SQL Server database on localhost port 1433, using a
 * user name and password read from the environment once, when the class loads. Each call opens a
 * new connection that the caller must close, and a failed attempt returns null.
 */
package function.database;

import java.sql.DriverManager;
import java.sql.SQLException;

public class Connection {

    private static final String SQLSERVER_DATABASE_NAME = "coffeemaster";
    // The sign-in comes from the environment, so the code holds no credentials.
    private static final String SQLSERVER_DATABASE_USERNAME = System.getenv("COFFEEMASTER_DB_USERNAME");
    private static final String SQLSERVER_DATABASE_PASSWORD = System.getenv("COFFEEMASTER_DB_PASSWORD");

    public static java.sql.Connection buildSQLServerConnection() {
        String SQLSERVER_DATABASE_URL = "jdbc:sqlserver://localhost:1433;databaseName=" + SQLSERVER_DATABASE_NAME;
        java.sql.Connection connection = null;
        try {
            connection = DriverManager.getConnection
                    (SQLSERVER_DATABASE_URL,
                            SQLSERVER_DATABASE_USERNAME,
                            SQLSERVER_DATABASE_PASSWORD);
        } catch (SQLException e) {
        }
        return connection;
    }
}
