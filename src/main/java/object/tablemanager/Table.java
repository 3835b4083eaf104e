/*
 * Describes a dining table with an id, a name, a display colour, a list of bill items and a money
 * total, plus the inherited floor fields. The total is a plain stored value: nothing here sums the
 * item list, so it stays 0.0 until setTotalMoney is called.
 */
package object.tablemanager;

import java.awt.Color;
import java.util.ArrayList;

import object.billmanager.BillItem;

public class Table extends Floor {

    private String idTable;
    private String nameTable;

    private ArrayList<BillItem> alBillItems;
    private double totalMoney;
    private Color colorTable;

    /**
     * Only this constructor creates a new list. The others store the caller's list reference,
     * which may be null, and later changes to that list show through getAlBillItems.
     */
    public Table() {
        alBillItems = new ArrayList<>();
    }

    public Table(String idTable, String nameTable, ArrayList<BillItem> alBillItems, Color colorTable) {

        this.idTable = idTable;
        this.nameTable = nameTable;
        this.alBillItems = alBillItems;
        this.colorTable = colorTable;
    }

    public Table(String idTable, String nameTable, ArrayList<BillItem> alBillItems, Color colorTable, String idFloor, String nameFloor) {
        super(idFloor, nameFloor);
        this.idTable = idTable;
        this.nameTable = nameTable;
        this.alBillItems = alBillItems;
        this.colorTable = colorTable;
    }

    public String getIdTable() {
        return idTable;
    }

    public void setIdTable(String idTable) {
        this.idTable = idTable;
    }

    public String getNameTable() {
        return nameTable;
    }

    public void setNameTable(String nameTable) {
        this.nameTable = nameTable;
    }

    public ArrayList<BillItem> getAlBillItems() {
        return alBillItems;
    }

    public void setAlBillItems(ArrayList<BillItem> alBillItems) {
        this.alBillItems = alBillItems;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public Color getColorTable() {
        return colorTable;
    }

    public void setColorTable(Color colorTable) {
        this.colorTable = colorTable;
    }

    @Override
    public String toString() {
        // Prints the whole item list, which calls each BillItem's toString and so computes each
        // line total.
        return super.toString() + ", Table{"
                + "idTable=" + idTable
                + ", nameTable=" + nameTable
                + ", alBillItems=" + alBillItems
                + ", colorTable=" + colorTable + '}';
    }

}
