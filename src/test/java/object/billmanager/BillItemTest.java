/*
 * Checks that a line total adds the size surcharge per unit: 20000 with 10 % more is 22000, times
 * amount 2 gives 44000.0.
 */
package object.billmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import object.itemmanager.ProductApp;
import object.itemmanager.Size;

class BillItemTest {

    @Test
    void lineTotalAddsTheSizeSurcharge() {
        BillItem billItem = new BillItem(0, new ProductApp("SP01", "Cà phê đen", 20000), new Size("M", 0.1), 2, "");
        assertEquals(44000.0, billItem.getTotalMoney());
    }
}
