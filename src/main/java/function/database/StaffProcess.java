/*
 * Database work for the staff screens: saving a paid table as a bill with its lines, and listing
 * the active items and, for each item, its active products. addBill inserts the hoa_don row, reads
 * back its generated id, and inserts one ct_hoa_don row per bill item under that id. It does this
 * with auto-commit off and turns auto-commit back on before returning. The readers reuse
 * AdminProcess's size and option parsing and return empty lists when a query fails.
 */
package function.database;

import function.Function;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;

import object.billmanager.BillItem;
import object.itemmanager.ItemApp;
import object.itemmanager.ProductApp;
import object.tablemanager.Table;

public class StaffProcess {
    
    /**
     * The bill and its lines are saved in one transaction: if any line fails, nothing is kept, so
     * paying again does not leave a second bill.
     */
    public static boolean addBill(java.sql.Connection connection, Table table) {
        String sql = "INSERT INTO hoa_don(total_money, time, id_ban) VALUES(?, ?, ?);";
        PreparedStatement preparedStatement = null;
        try {
            // The connection belongs to the caller, so the finally block turns auto-commit back on
            // whatever the outcome.
            connection.setAutoCommit(false);
            // RETURN_GENERATED_KEYS lets the new id_hd, which this insert does not supply, be read
            // back for the lines.
            preparedStatement = connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            preparedStatement.setDouble(1, table.getTotalMoney());
            preparedStatement.setTimestamp(2, new Timestamp(Function.getCurrentMilis()));
            preparedStatement.setString(3, table.getIdTable());
            // Returning early here still runs finally, which rolls back the uncommitted bill row.
            if (preparedStatement.executeUpdate() <= 0)
                return false;
            ResultSet resultSet = preparedStatement.getGeneratedKeys();
            if (!resultSet.next())
                return false;
            int id = resultSet.getInt(1);

            int error = 0;
            sql = "INSERT INTO ct_hoa_don(id_hd, id_sp, sizes, amount, total_money, note) VALUES(?, ?, ?, ?, ?, ?);";
            for (BillItem billItem: table.getAlBillItems()) {
                // The previous statement is closed before each new one is prepared. The first pass
                // closes the bill insert, whose generated id was already read.
                preparedStatement.close();
                preparedStatement = connection.prepareStatement(sql);
                preparedStatement.setInt(1, id);
                preparedStatement.setString(2, billItem.getProductApp().getIdSP());
                preparedStatement.setString(3, billItem.getSize().getName());
                preparedStatement.setInt(4, billItem.getAmount());
                preparedStatement.setDouble(5, billItem.getTotalMoney());
                preparedStatement.setString(6, billItem.getNote());
                
                // error counts lines that inserted no row. With two items where one inserts
                // nothing, error is 1, nothing is committed, and the bill and the other line are
                // rolled back.
                error += (preparedStatement.executeUpdate() == 0)? 1: 0;
            }
            if (error == 0)
                connection.commit();
            return error == 0;
        } catch (SQLException e) {
        } finally {
            try {
                // Undoes what a failed save wrote; after the commit there is nothing left to undo.
                connection.rollback();
                connection.setAutoCommit(true);
                if (preparedStatement != null)
                    preparedStatement.close();
            } catch (SQLException e) {
            }
        }
        return false;
    }
    
    /**
     * Returns the products of one item whose status_sp is 1, with id, name and price.
     */
    public static ArrayList<ProductApp> getArrayListProduct(java.sql.Connection connection, String idItem) {
        ArrayList<ProductApp> alProductApps = new ArrayList<>();
        String sql = "SELECT * FROM san_pham WHERE id_mh=? AND status_sp=1;";
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            preparedStatement.setString(1, idItem);
            ResultSet resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                ProductApp productApp = new ProductApp();
                productApp.setIdSP(resultSet.getString("id_sp"));
                productApp.setNameSP(resultSet.getString("name_sp"));
                productApp.setPriceSP(resultSet.getInt("price_sp"));
                // Sets the item-level flag that AdminProcess fills from mat_hang.status; the
                // product's own active flag is not set here.
                productApp.setActive(true);
                
                alProductApps.add(productApp);
            }
        } catch (SQLException e) {
        }
        return alProductApps;
    }
    
    /**
     * Returns only items with status 1, so marking each as active matches the filter; sizes and
     * options are parsed as in AdminProcess.
     */
    public static ArrayList<ItemApp> getArrayListItem(java.sql.Connection connection) {
        ArrayList<ItemApp> alItemApps = new ArrayList<>();
        String sql = "SELECT * FROM mat_hang WHERE status=1;";
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            ResultSet resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                ItemApp itemApp = new ItemApp();
                itemApp.setId(resultSet.getString("id_mh"));
                itemApp.setName(resultSet.getString("name"));
                itemApp.setListSize(AdminProcess.parseListSizeFromItemApp(resultSet.getString("sizes")));
                itemApp.setListOption(AdminProcess.parseListOptionFromItemApp(resultSet.getString("options")));
                itemApp.setActive(true);
                
                alItemApps.add(itemApp);
            }
        } catch (SQLException e) {
        }
        
        return alItemApps;
    }
}
