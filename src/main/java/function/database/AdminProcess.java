/*
 * Static helpers that read and write the administration tables through a JDBC connection the
 * caller supplies and keeps open. Each method prepares one parameterized statement in
 * try-with-resources, which closes the statement and its result set on return. Rows are mapped
 * column by column onto Bill, BillItem, ProductApp, ItemApp or UserApp objects. Write methods
 * report success as "at least one row changed" and give false when an SQLException is caught. List
 * readers return whatever rows were collected before a failure. Items store sizes and options as
 * '|'-separated text, and the two parse methods here turn that text back into arrays for both this
 * class and StaffProcess.
 */
package function.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import object.UserApp;
import object.billmanager.Bill;
import object.billmanager.BillItem;
import object.itemmanager.ItemApp;
import object.itemmanager.ProductApp;
import object.itemmanager.Size;

public class AdminProcess {
    
    /**
     * Returns the lines of bill idHD, joined with the bill for its time and with the product for
     * its name; an unknown id or a failed query gives an empty list.
     */
    public static ArrayList<BillItem> getBillItem(java.sql.Connection connection, int idHD) {
        ArrayList<BillItem> alBillItems = new ArrayList<>();
        String sql = "SELECT * FROM ct_hoa_don JOIN hoa_don ON ct_hoa_don.id_hd = hoa_don.id_hd JOIN san_pham ON ct_hoa_don.id_sp = san_pham.id_sp WHERE ct_hoa_don.id_hd=?;";
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            preparedStatement.setInt(1, idHD);
            ResultSet resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                BillItem billItem = new BillItem();
                // id_hd and time come from the joined hoa_don row, so every line of one bill
                // carries the same id and date.
                billItem.setId(resultSet.getInt("id_hd"));
                billItem.setIdBillItem(resultSet.getInt("id_cthd"));
                // getDate yields a java.sql.Date, whereas both getBill methods read the same time
                // column with getTimestamp and keep the time of day.
                billItem.setDate(resultSet.getDate("time"));
                // Only the product id and name are set here; price and status are not read by this
                // query's mapping.
                ProductApp productApp = new ProductApp();
                productApp.setIdSP(resultSet.getString("id_sp"));
                productApp.setNameSP(resultSet.getString("name_sp"));
                billItem.setProductApp(productApp);
                // The size carries only the stored name; no percent is read back for a bill line.
                Size size = new Size();
                size.setName(resultSet.getString("sizes"));
                billItem.setSize(size);
                billItem.setAmount(resultSet.getInt("amount"));
                billItem.setTotalMoney(resultSet.getInt("total_money"));
                billItem.setNote(resultSet.getString("note"));
                
                alBillItems.add(billItem);
            }
        } catch(SQLException ex) {
            System.out.println(ex.toString());
        }
        return alBillItems;
    }
    
    /**
     * Looks up one bill by id. A missing row and a failed query both return null, so a caller
     * cannot tell them apart.
     */
    public static Bill getBill(java.sql.Connection connection, int idHD) {
        String sql = "SELECT * FROM hoa_don WHERE id_hd=?";
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            preparedStatement.setInt(1, idHD);
            ResultSet resultSet = preparedStatement.executeQuery();
            if (!resultSet.next())
                return null;
            Bill bill = new Bill();
            bill.setId(resultSet.getInt("id_hd"));
            bill.setDate(resultSet.getTimestamp("time"));
            bill.setTotalMoney(resultSet.getInt("total_money"));
            bill.setIdTable(resultSet.getString("id_ban"));
            return bill;
        } catch (SQLException e) {
            return null;
        }
    }
    
    /**
     * Lists bills newest first, each with its table name. The inner join to ban leaves out any
     * bill whose id_ban has no matching table row.
     */
    public static ArrayList<Bill> getBill(java.sql.Connection connection) {
        ArrayList<Bill> alBills = new ArrayList<>();
        String sql = "SELECT * FROM hoa_don JOIN ban ON hoa_don.id_ban = ban.id_ban ORDER BY (time) DESC";
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            ResultSet resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                Bill bill = new Bill();
                bill.setId(resultSet.getInt("id_hd"));
                bill.setDate(resultSet.getTimestamp("time"));
                bill.setTotalMoney(resultSet.getInt("total_money"));
                bill.setIdTable(resultSet.getString("id_ban"));
                bill.setNameTable(resultSet.getString("name_ban"));
                alBills.add(bill);
            }
        } catch (SQLException e) {}
        return alBills;
    }
    
    /**
     * True when at least one san_pham row with idSP was deleted; a missing id or an SQLException
     * gives false.
     */
    public static boolean deleteProduct(java.sql.Connection connection, String idSP) {
        String sql = "DELETE FROM san_pham WHERE id_sp=?";
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            preparedStatement.setString(1, idSP);
            return preparedStatement.executeUpdate() > 0;
        } catch(SQLException e) {
        }
        return false;
    }
    
    /**
     * idSP is the current key in the WHERE clause, while parameter 1 writes productApp's id, so
     * the same call can also rename the product's key.
     */
    public static boolean updateProduct(java.sql.Connection connection, String idSP, ProductApp productApp) {
        String sql = "UPDATE san_pham SET id_sp=?, name_sp=?, price_sp=?, status_sp=?, id_mh=? WHERE id_sp=?;";
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            preparedStatement.setString(1, productApp.getIdSP());
            preparedStatement.setString(2, productApp.getNameSP());
            preparedStatement.setInt(3, productApp.getPriceSP());
            // status_sp is stored as 1 or 0, and the readers treat only 1 as active.
            preparedStatement.setInt(4, (productApp.isActiveSP())? 1: 0);
            // getId is the owning item's id_mh, the same field getArrayListProduct fills from
            // id_mh.
            preparedStatement.setString(5, productApp.getId());
            preparedStatement.setString(6, idSP);
            
            return preparedStatement.executeUpdate() > 0;
        } catch(SQLException e) {
        }
        return false;
    }
    
    public static boolean addProduct(java.sql.Connection connection, ProductApp productApp) {
        // The insert names no columns, so the five values must match san_pham's column order; the
        // order used is the one updateProduct names.
        String sql = "INSERT INTO san_pham VALUES(?, ?, ?, ?, ?);";
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            preparedStatement.setString(1, productApp.getIdSP());
            preparedStatement.setString(2, productApp.getNameSP());
            preparedStatement.setInt(3, productApp.getPriceSP());
            preparedStatement.setInt(4, (productApp.isActiveSP())? 1: 0);
            preparedStatement.setString(5, productApp.getId());
            return preparedStatement.executeUpdate() > 0;
        } catch (SQLException e) {
        }
        return false;
    }
    
    /**
     * Joins each product with its item, so one ProductApp holds both the item fields (id_mh, name,
     * status) and the product fields. The inner join leaves out products with no matching item.
     */
    public static ArrayList<ProductApp> getArrayListProduct(java.sql.Connection connection) {
        ArrayList<ProductApp> alProductApps = new ArrayList<>();
        String sql = "SELECT * FROM san_pham JOIN mat_hang ON san_pham.id_mh = mat_hang.id_mh;";
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            ResultSet resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                ProductApp productApp = new ProductApp();
                
                productApp.setId(resultSet.getString("id_mh"));
                productApp.setName(resultSet.getString("name"));
                productApp.setActive(resultSet.getInt("status")== 1);
                
                productApp.setIdSP(resultSet.getString("id_sp"));
                productApp.setNameSP(resultSet.getString("name_sp"));
                productApp.setPriceSP(resultSet.getInt("price_sp"));
                productApp.setActiveSP(resultSet.getInt("status_sp") == 1);
                
                alProductApps.add(productApp);
            }
        } catch (SQLException e) {
        }
        return alProductApps;
    }
    
    /**
     * True when at least one mat_hang row with this id was deleted; otherwise, or on an
     * SQLException, false.
     */
    public static boolean deleteItem(java.sql.Connection connection, String id) {
        String sql = "DELETE FROM mat_hang WHERE id_mh=?;";
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            preparedStatement.setString(1, id);
            return preparedStatement.executeUpdate() > 0;
            
        } catch (SQLException e) {
        }
        return false;
    }
    
    /**
     * Same key handling as updateProduct: id selects the row and itemApp.getId() is written as its
     * new id. Sizes and options are stored as the text from sizeToString and optionToString, which
     * getArrayListItem parses back.
     */
    public static boolean updateItem(java.sql.Connection connection, String id, ItemApp itemApp) {
        String sql = "UPDATE mat_hang SET id_mh=?, name=?, sizes=?, options=?, status=? WHERE id_mh=?";
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            preparedStatement.setString(1, itemApp.getId());
            preparedStatement.setString(2, itemApp.getName());
            preparedStatement.setString(3, itemApp.sizeToString());
            preparedStatement.setString(4, itemApp.optionToString());
            preparedStatement.setInt(5, (itemApp.isActive()? 1: 0));
            preparedStatement.setString(6, id);
            return preparedStatement.executeUpdate() > 0;
        } catch (SQLException ex) {
            // Unlike most writers here, this one prints the exception before returning false.
            System.out.println(ex.toString());
        }
        return false;
    }
    
    public static boolean addItem(java.sql.Connection connection, ItemApp itemApp) {
        // Positional insert of five values; the order must match mat_hang's columns as named in
        // updateItem.
        String sql = "INSERT INTO mat_hang VALUES(?, ?, ?, ?, ?);";
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            preparedStatement.setString(1, itemApp.getId());
            preparedStatement.setString(2, itemApp.getName());
            preparedStatement.setString(3, itemApp.sizeToString());
            preparedStatement.setString(4, itemApp.optionToString());
            preparedStatement.setInt(5, (itemApp.isActive()? 1: 0));
            return preparedStatement.executeUpdate() > 0;
        } catch (SQLException e) {
        }
        return false;
    }
    
    /**
     * Reads every item, active or not, rebuilding its size and option arrays from the stored text.
     */
    public static ArrayList<ItemApp> getArrayListItem(java.sql.Connection connection) {
        ArrayList<ItemApp> alItemApps = new ArrayList<>();
        String sql = "SELECT * FROM mat_hang;";
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            ResultSet resultSet = preparedStatement.executeQuery();
            while (resultSet.next()) {
                ItemApp itemApp = new ItemApp();
                itemApp.setId(resultSet.getString("id_mh"));
                itemApp.setName(resultSet.getString("name"));
                // An item whose sizes text has no valid entry gets null here, not an empty array.
                itemApp.setListSize(parseListSizeFromItemApp(resultSet.getString("sizes")));
                itemApp.setListOption(parseListOptionFromItemApp(resultSet.getString("options")));
                itemApp.setActive(resultSet.getInt("status") == 1);
                
                alItemApps.add(itemApp);
            }
            
        } catch (SQLException e) {
        }
        
        return alItemApps;
    }
    
    /**
     * Splits on a literal '|' (escaped, since a bare '|' means alternation in a regex).
     * 'Milk|Sugar' gives {"Milk", "Sugar"}, and split drops trailing empty strings, so 'Milk|'
     * gives {"Milk"}. listOption must not be null.
     */
    public static String[] parseListOptionFromItemApp(String listOption) {
        return listOption.split("\\|");
    }
    
    // Entries have the form name[percent], separated by '|'; an entry without them is skipped
    public static Size[] parseListSizeFromItemApp(String listSize) {
        ArrayList<Size> alSizes = new ArrayList<>();
        // Example: 'S[0]|M[x]|L[20]' keeps S at 0 and L at 20, and drops M because 'x' is not a
        // number.
        String[] splitSize = listSize.split("\\|");
        for (String size: splitSize) {
            // Also catches an entry with '[' but no ']': indexOf(']') is then -1, which is less
            // than the index of '['.
            if (size.indexOf("[") == -1 || size.indexOf("]") < size.indexOf("["))
                continue;
            // 'Large[20]' gives the name 'Large' and the percent text '20'. Anything after ']' is
            // ignored.
            String sizeName = size.substring(0, size.indexOf("["));
            String sizePercent = size.substring(size.indexOf("[") + 1, size.indexOf("]"));
            
            // '[10]' has an empty name and is dropped. The kept name is not trimmed, so '
            // Large[20]' keeps its leading space.
            if (sizeName.trim().length() == 0)
                continue;
            double percent = 0;
            try {
                // A non-numeric percent drops just that entry instead of failing the whole list.
                percent = Double.parseDouble(sizePercent);
            } catch (NumberFormatException e) {
                continue;
            }
            alSizes.add(new Size(sizeName, percent));
        }
        Size[] size = new Size[alSizes.size()];
        for (int i = 0; i < alSizes.size(); i++)
            size[i] = alSizes.get(i);
        // With no valid entry the result is null, not an empty array, so callers have to check for
        // null.
        return (alSizes.size() > 0)? size: null;
    }
    
    /**
     * True when at least one account row with this username was deleted; otherwise, or on an
     * SQLException, false.
     */
    public static boolean deleteAccount(java.sql.Connection connection, String username) {
        String sql = "DELETE FROM tai_khoan WHERE username=?";
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            preparedStatement.setString(1, username);
            return preparedStatement.executeUpdate() > 0;
        } catch(SQLException e) {
        }
        return false;
    }
    
    public static boolean updateAccount(java.sql.Connection connection, String username, UserApp userApp) {
        // username is the current key in the WHERE clause, and parameter 1 writes userApp's
        // username, so an account can be renamed in the same update. The password is written
        // exactly as held in userApp.
        String sql = "UPDATE tai_khoan SET username=?, password=?, name=?, birthday=?, phone=?, andress=?, status=?, roles=? WHERE username=?;";
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            preparedStatement.setString(1, userApp.getUsername());
            preparedStatement.setString(2, userApp.getPassword());
            preparedStatement.setString(3, userApp.getName());
            preparedStatement.setString(4, userApp.getBirthday());
            preparedStatement.setString(5, userApp.getPhone());
            preparedStatement.setString(6, userApp.getAndress());
            // Status is stored as 1 or 0, and readers treat only 1 as true. roles is written as
            // the raw int.
            preparedStatement.setInt(7, (userApp.isStatus()? 1: 0));
            preparedStatement.setInt(8, userApp.getRoles());
            preparedStatement.setString(9, username);
            
            return preparedStatement.executeUpdate() > 0;
        } catch (SQLException ex) {
            // Account writes log failures at SEVERE through java.util.logging, while the product
            // and item writers stay silent.
            Logger.getLogger(AdminProcess.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
    
    public static boolean addAccount(java.sql.Connection connection, UserApp userApp) {
        // Positional insert of eight values, whose order must match tai_khoan's columns as named
        // in updateAccount.
        String sql = "INSERT INTO tai_khoan VALUES(?, ?, ?, ?, ?, ?, ?, ?);";
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            
            preparedStatement.setString(1, userApp.getUsername());
            preparedStatement.setString(2, userApp.getPassword());
            preparedStatement.setString(3, userApp.getName());
            preparedStatement.setString(4, userApp.getBirthday());
            preparedStatement.setString(5, userApp.getPhone());
            preparedStatement.setString(6, userApp.getAndress());
            preparedStatement.setInt(7, (userApp.isStatus()? 1: 0));
            preparedStatement.setInt(8, userApp.getRoles());
            
            return preparedStatement.executeUpdate() > 0;
        } catch (SQLException ex) {
            Logger.getLogger(AdminProcess.class.getName()).log(Level.SEVERE, null, ex);
        }
        return false;
    }
    
    /**
     * Returns every account, including its stored password and inactive accounts, as UserApp
     * objects; a failed query gives the rows read so far.
     */
    public static ArrayList<UserApp> getArrayListAccount(java.sql.Connection connection) {
        ArrayList<UserApp> alUserApps = new ArrayList<>();
        String sql = "SELECT * FROM tai_khoan;";
        try (PreparedStatement preparedStatement = connection.prepareStatement(sql)) {
            ResultSet resultSet = preparedStatement.executeQuery();
            while(resultSet.next()) {
                UserApp userApp = new UserApp();
                userApp.setUsername(resultSet.getString("username"));
                userApp.setPassword(resultSet.getString("password"));
                userApp.setName(resultSet.getString("name"));
                userApp.setPhone(resultSet.getString("phone"));
                userApp.setBirthday(resultSet.getString("birthday"));
                userApp.setAndress(resultSet.getString("andress"));
                userApp.setStatus(resultSet.getInt("status") == 1);
                userApp.setRoles(resultSet.getInt("roles"));
                
                alUserApps.add(userApp);
            }
        } catch (SQLException e) {
            
        }
        return alUserApps;
    }
}
