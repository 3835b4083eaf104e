/*
 * Represents a bill as a table that also carries a bill number and date, with the table and floor
 * fields coming from Table and Floor. BillItem extends this class, so each line item also carries
 * its bill's data. toArray flattens a bill into one display row.
 */
package object.billmanager;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;

import object.tablemanager.Table;

public class Bill extends Table {

    private int Id;
    private Date date;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    // khởi tạo rỗng
    public Bill() {
    }

    // khởi tạo một phần
    public Bill(int Id, Date date) {
        this.Id = Id;
        this.date = date;
    }

    // khởi tạo toàn phần
    public Bill(int Id, Date date, String idTable, String nameTable, ArrayList<BillItem> alBillItems, Color colorTable) {
        super(idTable, nameTable, alBillItems, colorTable);
        this.Id = Id;
        this.date = date;
    }

    // khởi tạo siêu lớp
    public Bill(int Id, Date date, String idTable, String nameTable, ArrayList<BillItem> alBillItems, Color colorTable, String idFloor, String nameFloor) {
        super(idTable, nameTable, alBillItems, colorTable, idFloor, nameFloor);
        this.Id = Id;
        this.date = date;
    }

    // hien thi thong tin
    @Override
    public String toString() {
        return super.toString() + ", Bill{" + "Id=" + Id + ", date=" + date + '}';
    }
    
    /**
     * The row order is table id, table name, bill id, total, date. super.getTotalMoney reads the
     * stored Table field even when this is a BillItem, and a null date throws
     * NullPointerException.
     */
    public String[] toArray() {
        return new String[] {
        	super.getIdTable(),
        	super.getNameTable(),
        	Id+"",
        	super.getTotalMoney()+"",
        	date.toString()
        };
    }
}
