/*
 * Checks StaffProcess on the database: addBill writes one row to hoa_don and one per line to
 * ct_hoa_don, a bill with a line that cannot be written leaves no bill and auto-commit back on,
 * and the menu lists keep only active rows. The last test reads sizes with AdminProcess and checks
 * that sizeToString text parses back to the same values.
 */
package function.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import object.billmanager.BillItem;
import object.itemmanager.ItemApp;
import object.itemmanager.ProductApp;
import object.itemmanager.Size;
import object.tablemanager.Table;

class StaffProcessTest {

    private final java.sql.Connection connection = Connection.buildSQLServerConnection();

    @Test
    void addBillWritesTheBillAndItsLines() throws SQLException {
        Table table = new Table();
        table.setIdTable("b3");
        table.getAlBillItems().add(new BillItem(0, new ProductApp("SP01", "Cà phê đen", 20000), new Size("L", 0.2), 1, "ít đá"));
        table.getAlBillItems().add(new BillItem(0, new ProductApp("SP02", "Cà phê sữa", 25000), new Size("S", 0), 2, ""));
        // 74000 is 20000 × 1.2 = 24000 for one SP01 in size L plus 25000 × 2 for SP02.
        table.setTotalMoney(74000);

        assertTrue(StaffProcess.addBill(connection, table));

        try (Statement statement = connection.createStatement();
                ResultSet bill = statement.executeQuery("SELECT TOP 1 * FROM hoa_don ORDER BY id_hd DESC")) {
            bill.next();
            assertEquals("b3", bill.getString("id_ban"));
            assertEquals(74000, bill.getInt("total_money"));
            // The id is read from bill while the query text is built, before executeQuery runs;
            // rerunning the same Statement closes the bill result set.
            ResultSet lines = statement.executeQuery("SELECT * FROM ct_hoa_don WHERE id_hd=" + bill.getInt("id_hd") + " ORDER BY id_cthd");
            lines.next();
            assertEquals("SP01", lines.getString("id_sp"));
            assertEquals("L", lines.getString("sizes"));
            // The stored line total is 20000 × 1.2 for amount 1 with a 20 % surcharge.
            assertEquals(24000, lines.getInt("total_money"));
            assertEquals("ít đá", lines.getString("note"));
            lines.next();
            assertEquals(2, lines.getInt("amount"));
            assertFalse(lines.next());
        }
    }

    @Test
    void billWithALineThatFailsIsNotSaved() throws SQLException {
        Table table = new Table();
        table.setIdTable("b12");
        table.getAlBillItems().add(new BillItem(0, new ProductApp("SP01", "Cà phê đen", 20000), new Size("S", 0), 1, ""));
        // This line is the one expected to fail, after the first line has been written.
        table.getAlBillItems().add(new BillItem(0, new ProductApp("SPNONE", "Đã xóa", 20000), new Size("S", 0), 1, ""));
        table.setTotalMoney(40000);

        try (Statement statement = connection.createStatement()) {
            ResultSet before = statement.executeQuery("SELECT COUNT(*) FROM hoa_don");
            before.next();
            int bills = before.getInt(1);

            assertFalse(StaffProcess.addBill(connection, table));
            // After the failure, addBill must leave the connection in auto-commit mode again, or
            // later tests would run inside an open transaction.
            assertTrue(connection.getAutoCommit());
            ResultSet after = statement.executeQuery("SELECT COUNT(*) FROM hoa_don");
            after.next();
            // An unchanged count shows the bill row was rolled back along with the lines.
            assertEquals(bills, after.getInt(1));
        }
    }

    @Test
    void menuListsKeepOnlyActiveRows() throws SQLException {
        try (Statement statement = connection.createStatement()) {
            // Raw inserts with the active flag 0, made outside AdminProcess, so they have to be
            // removed again by hand.
            statement.executeUpdate("INSERT INTO mat_hang VALUES('MHHIDDEN', N'Ẩn', 'S[0]', 'Đá', 0)");
            statement.executeUpdate("INSERT INTO san_pham VALUES('SPHIDDEN', N'Ẩn', 10000, 0, 'MH01')");
            try {
                List<String> items = new ArrayList<>();
                StaffProcess.getArrayListItem(connection).forEach(item -> items.add(item.getId()));
                assertTrue(items.contains("MH01"));
                assertFalse(items.contains("MHHIDDEN"));

                List<String> products = new ArrayList<>();
                StaffProcess.getArrayListProduct(connection, "MH01").forEach(product -> products.add(product.getIdSP()));
                assertTrue(products.contains("SP01"));
                assertFalse(products.contains("SPHIDDEN"));
            } finally {
                statement.executeUpdate("DELETE FROM san_pham WHERE id_sp='SPHIDDEN'");
                statement.executeUpdate("DELETE FROM mat_hang WHERE id_mh='MHHIDDEN'");
            }
        }
    }

    @Test
    void sizesSkipABadEntryAndReadBackTheSame() {
        // M[abc] is skipped, so L moves up to index 1.
        Size[] sizes = AdminProcess.parseListSizeFromItemApp("S[0]|M[abc]|L[0.2]");
        assertEquals(2, sizes.length);
        assertEquals("L", sizes[1].getName());
        assertEquals(0.2, sizes[1].getPercent());

        ItemApp itemApp = new ItemApp();
        itemApp.setListSize(sizes);
        // sizeToString gives "S[0.0]|L[0.2]", which parses to the same names and percents.
        Size[] again = AdminProcess.parseListSizeFromItemApp(itemApp.sizeToString());
        assertEquals("S", again[0].getName());
        assertEquals(0.0, again[0].getPercent());
        assertEquals(0.2, again[1].getPercent());
    }
}
