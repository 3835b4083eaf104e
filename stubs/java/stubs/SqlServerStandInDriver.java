/*
 * Registers a JDBC driver for jdbc:sqlserver: URLs that, unlike the SQL Server driver, opens an H2
 * file database in MSSQLServer mode under target/, named after the URL's databaseName, and runs
 * the schema script into it when it has no tables.
 */
package stubs;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.stream.Collectors;

/**
 * Stand-in for SQL Server, on the test classpath only: takes jdbc:sqlserver: URLs and hands them on
 * to an H2 database in MSSQLServer mode, kept in target/ under the URL's databaseName. A database
 * with no tables yet is loaded from the schema script that ships with the main code.
 */
public class SqlServerStandInDriver implements Driver {

    private static final String PREFIX = "jdbc:sqlserver:";
    private static final String SCHEMA = "/database/coffeemaster.sql";

    static {
        try {
            DriverManager.registerDriver(new SqlServerStandInDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private final Driver h2 = new org.h2.Driver();

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String h2Url = "jdbc:h2:./target/" + databaseName(url) + ";MODE=MSSQLServer";
        Connection connection = h2.connect(h2Url, info);
        try (Statement statement = connection.createStatement();
                ResultSet resultSet = statement.executeQuery(
                        "SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA <> 'INFORMATION_SCHEMA'")) {
            resultSet.next();
            // The schema runs only into an empty database, so rows that tests leave in target/
            // persist between runs.
            if (resultSet.getInt(1) == 0) {
                runSchema(statement);
            }
        }
        return connection;
    }

    // jdbc:sqlserver://localhost:1433;databaseName=coffeemaster -> coffeemaster
    private static String databaseName(String url) throws SQLException {
        for (String part : url.split(";")) {
            String[] pair = part.split("=", 2);
            if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("databaseName")) {
                return pair[1].trim();
            }
        }
        throw new SQLException("No databaseName in " + url);
    }

    private static void runSchema(Statement statement) throws SQLException {
        InputStream stream = SqlServerStandInDriver.class.getResourceAsStream(SCHEMA);
        if (stream == null) {
            throw new SQLException("Schema script " + SCHEMA + " is not on the classpath");
        }
        String script = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).lines()
                .filter(line -> !line.trim().startsWith("--"))
                .collect(Collectors.joining("\n"));
        for (String sql : script.split(";")) {
            if (!sql.isBlank()) {
                statement.execute(sql);
            }
        }
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
