/*
 * Checks a user name and password against tai_khoan and returns the matching account as a UserApp.
 * sign runs the query and hands the results to resultSetToUserApp, which maps only the first row.
 * Wrong credentials and a failed query both give null.
 */
package function.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import object.UserApp;

public class SignInProcess {
    
    public static UserApp sign(java.sql.Connection connection, String username, String password) {
        String sql = "SELECT * FROM tai_khoan WHERE username=? AND password=?;";
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            preparedStatement.setString(1, username);
            preparedStatement.setString(2, password);
            
            return resultSetToUserApp(preparedStatement.executeQuery());
        } catch (SQLException e) {
            
        }
        return null;
    }
    
    /**
     * Only the first row is mapped, and status 1 becomes true. The result set is not closed here;
     * closing the statement in sign covers it.
     */
    private static UserApp resultSetToUserApp(ResultSet resultSet) {
        try {
            if (!resultSet.next())
                return null;
            UserApp userApp = new UserApp();
            
            userApp.setUsername(resultSet.getString("username"));
            userApp.setPassword(resultSet.getString("password"));
            userApp.setName(resultSet.getString("name"));
            userApp.setBirthday(resultSet.getString("birthday"));
            userApp.setAndress(resultSet.getString("andress"));
            userApp.setPhone(resultSet.getString("phone"));
            userApp.setStatus(resultSet.getInt("status") == 1);
            userApp.setRoles(resultSet.getInt("roles"));
            
            return userApp;
        } catch (SQLException e) {
            return null;
        }
    }
    
}
