/*
 * Exercises AdminProcess on the database that Connection.buildSQLServerConnection opens: add,
 * update and delete round trips for accounts, categories and products, refusals to delete a
 * category with products or a product on a paid bill, size parsing, and paid bills read back with
 * their lines. Several tests rely on seeded rows such as category MH01 and products SP01 and SP02,
 * and the bill tests leave their bills behind.
 */
package function.database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import object.UserApp;
import function.Function;

import object.billmanager.Bill;
import object.billmanager.BillItem;
import object.itemmanager.ItemApp;
import object.itemmanager.ProductApp;
import object.itemmanager.Size;
import object.tablemanager.Table;

class AdminProcessTest {

    /**
     * JUnit makes a new instance for each test method by default, so each test gets its own
     * connection and its own run value.
     */
    private final java.sql.Connection connection = Connection.buildSQLServerConnection();
    // Ids of this run, so the tests also pass on a database that earlier runs left behind.
    private final String run = Long.toString(System.currentTimeMillis() % 100000000);

    /**
     * Gives the first match or null, so assertNull on its result checks that a row is gone.
     */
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

        // updateAccount is keyed by the old username and can change the key itself: afterwards the
        // old name is gone and the new one exists with status false.
        assertTrue(AdminProcess.updateAccount(connection, username, new UserApp(renamed, "456", "Lan", "02/03/2001", "0911", "Huế", false, 2)));
        assertNull(find(AdminProcess.getArrayListAccount(connection), u -> u.getUsername().equals(username)));
        assertFalse(find(AdminProcess.getArrayListAccount(connection), u -> u.getUsername().equals(renamed)).isStatus());
        // An inactive account still signs in to a user object, with status false; only after
        // deleteAccount does sign give null.
        assertFalse(SignInProcess.sign(connection, renamed, "456").isStatus());

        assertTrue(AdminProcess.deleteAccount(connection, renamed));
        assertNull(find(AdminProcess.getArrayListAccount(connection), u -> u.getUsername().equals(renamed)));
        assertNull(SignInProcess.sign(connection, renamed, "456"));
    }

    @Test
    void categoryIsAddedUpdatedAndDeleted() {
        String id = "MH" + run;
        String renamed = id + "b";
        ItemApp itemApp = new ItemApp(id, "Trà", true);
        // "S[0]" is read as percent 0.0, which Size.toString writes back as "S[0.0]", so the
        // expected text differs from the input.
        itemApp.setListSize(AdminProcess.parseListSizeFromItemApp("S[0]|L[0.2]"));
        itemApp.setListOption(new String[] {"Đá", "Nóng"});
        assertTrue(AdminProcess.addItem(connection, itemApp));
        ItemApp added = find(AdminProcess.getArrayListItem(connection), i -> i.getId().equals(id));
        assertEquals("S[0.0]|L[0.2]", added.sizeToString());
        assertEquals("Đá|Nóng", added.optionToString());
        assertTrue(added.isActive());
        // StaffProcess lists only active categories, so this one appears now and, once set
        // inactive, is missing from that list.
        assertNotNull(find(StaffProcess.getArrayListItem(connection), i -> i.getId().equals(id)));

        itemApp.setId(renamed);
        itemApp.setName("Trà sữa");
        itemApp.setActive(false);
        assertTrue(AdminProcess.updateItem(connection, id, itemApp));
        assertNull(find(AdminProcess.getArrayListItem(connection), i -> i.getId().equals(id)));
        ItemApp updated = find(AdminProcess.getArrayListItem(connection), i -> i.getId().equals(renamed));
        assertEquals("Trà sữa", updated.getName());
        assertFalse(updated.isActive());
        assertNull(find(StaffProcess.getArrayListItem(connection), i -> i.getId().equals(renamed)));

        assertTrue(AdminProcess.deleteItem(connection, renamed));
        assertNull(find(AdminProcess.getArrayListItem(connection), i -> i.getId().equals(renamed)));
    }

    @Test
    void categoryThatProductsUseIsNotDeleted() {
        // deleteItem refuses by returning false rather than throwing, and the row is still listed
        // afterwards.
        assertFalse(AdminProcess.deleteItem(connection, "MH01"));
        assertNotNull(find(AdminProcess.getArrayListItem(connection), i -> i.getId().equals("MH01")));
    }

    @Test
    void sizesThatCannotBeReadAreRefused() {
        assertNull(AdminProcess.parseListSizeFromItemApp("S"));
        assertNull(AdminProcess.parseListSizeFromItemApp("S[x]|[0.2]"));
        // A list in which every entry is bad gives null, while a list with some good entries keeps
        // just those: here S[0] and L[0.2] of four.
        assertEquals(2, AdminProcess.parseListSizeFromItemApp("S[0]|M|L]0.2[|L[0.2]").length);

        // A category saved without sizes is listed, and does not hide the others.
        String id = "MH" + run + "s";
        assertTrue(AdminProcess.addItem(connection, new ItemApp(id, "Bánh", false)));
        ArrayList<ItemApp> items = AdminProcess.getArrayListItem(connection);
        assertNotNull(find(items, i -> i.getId().equals("MH01")));
        // A category added without sizes reads back with a null size array, and its row does not
        // stop MH01 from being listed.
        assertNull(find(items, i -> i.getId().equals(id)).getListSize());
        assertTrue(AdminProcess.deleteItem(connection, id));
    }

    @Test
    void productIsAddedUpdatedAndDeleted() {
        String id = "SP" + run;
        String other = "MH" + run + "p";
        ItemApp otherItem = new ItemApp(other, "Bánh", true);
        otherItem.setListSize(AdminProcess.parseListSizeFromItemApp("S[0]"));
        otherItem.setListOption(new String[] {""});
        assertTrue(AdminProcess.addItem(connection, otherItem));

        ProductApp productApp = new ProductApp(id, "Bạc xỉu", 30000);
        // ProductApp extends ItemApp, so setId here sets the product's category, not the product
        // id held by getIdSP.
        productApp.setId("MH01");
        productApp.setActiveSP(true);
        assertTrue(AdminProcess.addProduct(connection, productApp));
        ProductApp added = find(AdminProcess.getArrayListProduct(connection), p -> p.getIdSP().equals(id));
        assertEquals(30000, added.getPriceSP());
        // getName on the listed product gives the category's name, here that of MH01, not the
        // product's own name.
        assertEquals("Cà phê", added.getName());
        assertNotNull(find(StaffProcess.getArrayListProduct(connection, "MH01"), p -> p.getIdSP().equals(id)));

        productApp.setPriceSP(32000);
        productApp.setId(other);
        productApp.setActiveSP(false);
        assertTrue(AdminProcess.updateProduct(connection, id, productApp));
        ProductApp updated = find(AdminProcess.getArrayListProduct(connection), p -> p.getIdSP().equals(id));
        assertEquals(32000, updated.getPriceSP());
        assertEquals(other, updated.getId());
        assertFalse(updated.isActiveSP());
        // Moved to the other category and made inactive, the product drops out of StaffProcess's
        // list for that category.
        assertNull(find(StaffProcess.getArrayListProduct(connection, other), p -> p.getIdSP().equals(id)));

        assertTrue(AdminProcess.deleteProduct(connection, id));
        assertNull(find(AdminProcess.getArrayListProduct(connection), p -> p.getIdSP().equals(id)));
        // The category goes last, after its product, since a category that still has products is
        // refused.
        assertTrue(AdminProcess.deleteItem(connection, other));
    }

    @Test
    void productOnAPaidBillIsNotDeleted() {
        Table table = new Table();
        table.setIdTable("b9");
        // This bill stays in the database, so SP01 remains on a paid bill for every later test and
        // run.
        table.getAlBillItems().add(new BillItem(0, new ProductApp("SP01", "Cà phê đen", 20000), new Size("S", 0), 1, ""));
        table.setTotalMoney(20000);
        assertTrue(StaffProcess.addBill(connection, table));

        assertFalse(AdminProcess.deleteProduct(connection, "SP01"));
        assertNotNull(find(AdminProcess.getArrayListProduct(connection), p -> p.getIdSP().equals("SP01")));
    }

    @Test
    void paidBillIsListedFirstWithItsLines() {
        Table table = new Table();
        table.setIdTable("b7");
        table.getAlBillItems().add(new BillItem(0, new ProductApp("SP01", "Cà phê đen", 20000), new Size("L", 0.2), 2, "ít đường"));
        table.getAlBillItems().add(new BillItem(0, new ProductApp("SP02", "Cà phê sữa", 25000), new Size("S", 0), 1, ""));
        // 73000 is 20000 × 1.2 × 2 = 48000 for the L line of SP01 plus 25000 × 1 for SP02.
        table.setTotalMoney(73000);
        // Bills are ordered by time: this one must be later than any earlier test's.
        Function.sleep(20);
        assertTrue(StaffProcess.addBill(connection, table));

        // getBill lists the newest bill first, so index 0 is the one just added.
        Bill bill = AdminProcess.getBill(connection).get(0);
        assertEquals("b7", bill.getIdTable());
        assertEquals("Bàn 7", bill.getNameTable());
        assertEquals(73000, bill.getTotalMoney());
        assertEquals(73000, AdminProcess.getBill(connection, bill.getId()).getTotalMoney());

        ArrayList<BillItem> lines = AdminProcess.getBillItem(connection, bill.getId());
        assertEquals(2, lines.size());
        // Cells 0 and 2 to 7 are bill id, product id, product name, size name, amount, line total
        // and note; cell 1 is not checked.
        String[] first = lines.get(0).toArrayCTHD();
        assertEquals(bill.getId() + "", first[0]);
        assertEquals("SP01", first[2]);
        assertEquals("Cà phê đen", first[3]);
        assertEquals("L", first[4]);
        assertEquals("2", first[5]);
        // The line total comes back as the text of a double: 20000 × 1.2 × 2 gives "48000.0".
        assertEquals("48000.0", first[6]);
        assertEquals("ít đường", first[7]);
        assertEquals("SP02", lines.get(1).toArrayCTHD()[2]);

        assertNull(AdminProcess.getBill(connection, -1));
    }
}
