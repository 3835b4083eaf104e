/*
 * Signs in with seeded accounts: staff/staff comes back with roles 2 and active status, and admin
 * with a wrong password gives null rather than a user.
 */
package function.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import object.UserApp;

class SignInProcessTest {

    private final java.sql.Connection connection = Connection.buildSQLServerConnection();

    @Test
    void seededStaffAccountSignsIn() {
        UserApp userApp = SignInProcess.sign(connection, "staff", "staff");
        assertEquals(2, userApp.getRoles());
        assertTrue(userApp.isStatus());
    }

    @Test
    void wrongPasswordGivesNull() {
        assertNull(SignInProcess.sign(connection, "admin", "wrong"));
    }
}
