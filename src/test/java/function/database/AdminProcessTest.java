package function.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import object.UserApp;

class AdminProcessTest {

    private final java.sql.Connection connection = Connection.buildSQLServerConnection();
    // Ids of this run, so the tests also pass on a database that earlier runs left behind.
    private final String run = Long.toString(System.currentTimeMillis() % 100000000);

    private static <T> T find(ArrayList<T> list, Predicate<T> predicate) {
        return list.stream().filter(predicate).findFirst().orElse(null);
    }

    @Test
    void accountIsAddedUpdatedAndDeleted() {
        String username = "nv" + run;
        String renamed = "nv" + run + "b";
        assertTrue(AdminProcess.addAccount(connection, new UserApp(username, "123", "Lan", "02/03/2001", "0911", "Huế", true, 2)));
        UserApp added = find(AdminProcess.getArrayListAccount(connection), u -> u.getUsername().equals(username));
        assertEquals("Lan", added.getName());
        assertEquals(2, added.getRoles());

        assertTrue(AdminProcess.updateAccount(connection, username, new UserApp(renamed, "456", "Lan", "02/03/2001", "0911", "Huế", false, 2)));
        assertNull(find(AdminProcess.getArrayListAccount(connection), u -> u.getUsername().equals(username)));
        assertFalse(find(AdminProcess.getArrayListAccount(connection), u -> u.getUsername().equals(renamed)).isStatus());
        assertFalse(SignInProcess.sign(connection, renamed, "456").isStatus());

        assertTrue(AdminProcess.deleteAccount(connection, renamed));
        assertNull(find(AdminProcess.getArrayListAccount(connection), u -> u.getUsername().equals(renamed)));
        assertNull(SignInProcess.sign(connection, renamed, "456"));
    }
}
