/*
 * Runs the admin window: each of the account, category and product tabs pairs a grid with a form
 * and four buttons, and the bill tab shows one clicked bill and its lines. Each grid is filled
 * from a list field in the same order, and no row sorter is set, so a selected row index picks the
 * matching object from that list. Add, update and delete validate the form, ask for confirmation,
 * call AdminProcess over Main.sqlServerConn, reload the affected list and grid, then report the
 * boolean result. Reloading categories also rebuilds the product tab's category combo box, whose
 * "[id] name" entries tie a product to its category.
 */
package frames;

import function.Function;
import function.database.AdminProcess;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.stream.Stream;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import main.Main;

import object.UserApp;
import object.billmanager.Bill;
import object.billmanager.BillItem;
import object.itemmanager.ItemApp;
import object.itemmanager.ProductApp;

/**
 * Admin frame: one tab each for accounts, categories, products and paid bills. Main keeps one
 * instance for the whole run and waits until btnLogout hides it, so the lists are read again each
 * time the frame is shown.
 */
public class AdminManagement extends JFrame {

    /**
     * The clear methods touch widgets created in initComponents, so they must run after it. They
     * set both checkboxes and the account status to checked and the role to staff, so a new entry
     * starts with those defaults. The list fields stay null until the frame is first shown.
     */
    public AdminManagement() {
        initComponents();
        this.setLocationRelativeTo(null);
        clearFormAccount();
        clearFormItem();
        clearFormProduct();
    }

    /**
     * Same order as the rows of tbAccount, so a selected row's index is the account's index.
     */
    ArrayList<UserApp> alUserApps;
    /**
     * Same order as the rows of tbItem. It is also the source of cbMH's entries.
     */
    ArrayList<ItemApp> alItemApps;
    /**
     * Same order as the rows of tbProduct.
     */
    ArrayList<ProductApp> alProductApps;
    /**
     * Same order as the rows of tbBill, so a clicked row gives the bill id that tbBillMouseClicked
     * loads.
     */
    ArrayList<Bill> alBills;

    private JButton btnLogout;
    private JCheckBox chkActiveMH;
    private JCheckBox chkActiveSP;
    private JCheckBox chkStatus;
    private JComboBox<String> cbMH;
    private JComboBox<String> cbRoles;
    private JLabel jLabel1;
    private JLabel lbBill;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JTable tbAccount;
    private JTable tbBill;
    private JTable tbBillItem;
    private JTable tbItem;
    private JTable tbProduct;
    private JTabbedPane tpAdmin;
    private JTextField txtAndress;
    private JTextField txtBirthday;
    private JTextField txtIdMH;
    private JTextField txtIdSP;
    private JTextField txtName;
    private JTextField txtNameMH;
    private JTextField txtNameSP;
    private JTextField txtOptions;
    private JTextField txtPassword;
    private JTextField txtPhone;
    private JTextField txtPriceSP;
    private JTextField txtSizes;
    private JTextField txtUsername;

    /**
     * Every widget is created first, because the tab builders below take them as arguments and add
     * them in place.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        tpAdmin = new JTabbedPane();
        tbAccount = new JTable();
        txtUsername = new JTextField();
        txtPassword = new JTextField();
        txtName = new JTextField();
        txtBirthday = new JTextField();
        txtPhone = new JTextField();
        txtAndress = new JTextField();
        chkStatus = new JCheckBox();
        cbRoles = new JComboBox<>();
        tbItem = new JTable();
        txtIdMH = new JTextField();
        txtNameMH = new JTextField();
        txtSizes = new JTextField();
        txtOptions = new JTextField();
        chkActiveMH = new JCheckBox();
        tbProduct = new JTable();
        cbMH = new JComboBox<>();
        txtIdSP = new JTextField();
        txtNameSP = new JTextField();
        txtPriceSP = new JTextField();
        chkActiveSP = new JCheckBox();
        tbBill = new JTable();
        tbBillItem = new JTable();
        lbBill = new JLabel();

        // Like StaffManagement, the close button does nothing; btnLogout leaves the frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Quản trị Quán Cafe - Coffee Master - V1.0.0");
        // componentShown fires on each show of the frame, not only the first, which is what keeps
        // the grids current between sign-ins.
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(ComponentEvent evt) {
                formComponentShown(evt);
            }
        });

        jPanel1.setBackground(new Color(51, 51, 51));
        jPanel1.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        jPanel1.setLayout(new BorderLayout(8, 8));

        jLabel1.setFont(new Font("Pristina", 1, 36)); // NOI18N
        jLabel1.setForeground(new Color(255, 255, 0));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("Quản trị Coffee Master");
        jPanel1.add(jLabel1, BorderLayout.NORTH);

        tpAdmin.setFont(new Font("Tahoma", 1, 13)); // NOI18N
        jPanel1.add(tpAdmin, BorderLayout.CENTER);

        // Tab Tài khoản
        chkStatus.setText("Kích hoạt");
        chkStatus.setOpaque(false);
        chkStatus.setForeground(new Color(255, 255, 0));
        // The role arithmetic in fillToFormAccount and formToUserApp depends on the order of these
        // two entries. Swapping them would swap the role saved for every account.
        cbRoles.setModel(new DefaultComboBoxModel<>(new String[] {"Quản trị", "Nhân viên"}));
        // The eight headers follow the element order of UserApp.toArray. The data starts empty and
        // fillToTable adds the rows later.
        tbAccount.setModel(new DefaultTableModel(
            new Object [][] {},
            new String [] {
                "Tên đăng nhập", "Mật khẩu", "Họ tên", "Ngày sinh", "Điện thoại", "Địa chỉ", "Trạng thái", "Quyền"
            }
        ));
        // JTable selects the row on mouse press, so by the time mouseClicked runs, getSelectedRow
        // already names the clicked row.
        tbAccount.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tbAccountMouseClicked(evt);
            }
        });
        // Labels and fields alternate, so createTab's four-column grid puts two label and field
        // pairs on each row. These 16 components make four rows. The buttons appear in the order
        // add, update, delete, clear.
        tpAdmin.addTab("Tài khoản", createTab(tbAccount,
                new JComponent[] {
                    createLabel("Tên đăng nhập : "), txtUsername, createLabel("Mật khẩu : "), txtPassword,
                    createLabel("Họ tên : "), txtName, createLabel("Ngày sinh : "), txtBirthday,
                    createLabel("Điện thoại : "), txtPhone, createLabel("Địa chỉ : "), txtAndress,
                    createLabel("Quyền : "), cbRoles, createLabel("Trạng thái : "), chkStatus
                },
                createButton("Thêm", "/coffeemaster/basket.png", this::btnAddAccountActionPerformed),
                createButton("Sửa", "/coffeemaster/update.png", this::btnUpdateAccountActionPerformed),
                createButton("Xóa", "/coffeemaster/quit.png", this::btnDeleteAccountActionPerformed),
                createButton("Clear", "/coffeemaster/delete.png", this::btnClearAccountActionPerformed)));

        // Tab Mặt hàng
        chkActiveMH.setText("Kích hoạt");
        chkActiveMH.setOpaque(false);
        chkActiveMH.setForeground(new Color(255, 255, 0));
        tbItem.setModel(new DefaultTableModel(
            new Object [][] {},
            new String [] {
                "Mã MH", "Tên MH", "Size", "Tùy chọn", "Trạng thái"
            }
        ));
        tbItem.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tbItemMouseClicked(evt);
            }
        });
        // The label hints show the text formats that the size and option fields are parsed with.
        // The size example "S[0]|L[0.2]" is repeated in checkFormItem's error message.
        tpAdmin.addTab("Mặt hàng", createTab(tbItem,
                new JComponent[] {
                    createLabel("Mã MH : "), txtIdMH, createLabel("Tên MH : "), txtNameMH,
                    createLabel("Size (S[0]|L[0.2]) : "), txtSizes, createLabel("Tùy chọn (Đá|Nóng) : "), txtOptions,
                    createLabel("Trạng thái : "), chkActiveMH
                },
                createButton("Thêm", "/coffeemaster/basket.png", this::btnAddItemActionPerformed),
                createButton("Sửa", "/coffeemaster/update.png", this::btnUpdateItemActionPerformed),
                createButton("Xóa", "/coffeemaster/quit.png", this::btnDeleteItemActionPerformed),
                createButton("Clear", "/coffeemaster/delete.png", this::btnClearItemActionPerformed)));

        // Tab Sản phẩm
        chkActiveSP.setText("Kích hoạt");
        chkActiveSP.setOpaque(false);
        chkActiveSP.setForeground(new Color(255, 255, 0));
        // The first two columns hold the product's category id and name. fillToFormProduct
        // rebuilds the combo entry from those two values.
        tbProduct.setModel(new DefaultTableModel(
            new Object [][] {},
            new String [] {
                "Mã MH", "Tên MH", "Mã SP", "Tên SP", "Giá tiền", "Trạng thái"
            }
        ));
        tbProduct.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tbProductMouseClicked(evt);
            }
        });
        // A combo box takes the place of a text field for the category, so a product's category
        // can only be picked from the loaded categories.
        tpAdmin.addTab("Sản phẩm", createTab(tbProduct,
                new JComponent[] {
                    createLabel("Mặt hàng : "), cbMH, createLabel("Mã SP : "), txtIdSP,
                    createLabel("Tên SP : "), txtNameSP, createLabel("Giá : "), txtPriceSP,
                    createLabel("Trạng thái : "), chkActiveSP
                },
                createButton("Thêm", "/coffeemaster/basket.png", this::btnAddProductActionPerformed),
                createButton("Sửa", "/coffeemaster/update.png", this::btnUpdateProductActionPerformed),
                createButton("Xóa", "/coffeemaster/quit.png", this::btnDeleteProductActionPerformed),
                createButton("Clear", "/coffeemaster/delete.png", this::btnClearProductActionPerformed)));

        // Tab Hóa đơn: the paid bills above, the clicked bill and its lines below
        tbBill.setModel(new DefaultTableModel(
            new Object [][] {},
            new String [] {
                "Mã bàn", "Tên bàn", "Mã HĐ", "Tổng tiền", "Thời gian"
            }
        ));
        tbBill.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tbBillMouseClicked(evt);
            }
        });
        // No listener is attached, so this grid only shows the lines of the bill clicked in
        // tbBill.
        tbBillItem.setModel(new DefaultTableModel(
            new Object [][] {},
            new String [] {
                "Mã HĐ", "Mã CTHĐ", "Mã SP", "Tên SP", "Size", "Số lượng", "Thành tiền", "Ghi chú"
            }
        ));
        lbBill.setFont(new Font("Tahoma", 1, 13)); // NOI18N
        lbBill.setForeground(new Color(255, 255, 0));
        JPanel billItemPanel = new JPanel(new BorderLayout(8, 8));
        billItemPanel.setOpaque(false);
        billItemPanel.add(lbBill, BorderLayout.NORTH);
        billItemPanel.add(new JScrollPane(tbBillItem), BorderLayout.CENTER);
        // GridLayout(2, 1) gives the bill list and the detail panel equal halves of the tab's
        // height.
        JPanel billPanel = new JPanel(new GridLayout(2, 1, 8, 8));
        billPanel.setBackground(new Color(51, 51, 51));
        billPanel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        billPanel.add(new JScrollPane(tbBill));
        billPanel.add(billItemPanel);
        tpAdmin.addTab("Hóa đơn", billPanel);

        btnLogout = createButton("Đăng xuất", "/coffeemaster/quit.png", this::btnLogoutActionPerformed);
        jPanel2.setOpaque(false);
        jPanel2.setLayout(new BorderLayout());
        jPanel2.add(btnLogout, BorderLayout.WEST);
        jPanel1.add(jPanel2, BorderLayout.SOUTH);

        getContentPane().add(jPanel1);
        // The size is fixed instead of packed, so the grids get room regardless of their preferred
        // sizes.
        setSize(1000, 680);
    }

    /**
     * A tab: the form's label and field pairs, four to a row, the buttons under them and the grid
     * below.
     */
    private JPanel createTab(JTable table, JComponent[] form, JButton... buttons) {
        // Zero rows lets GridLayout add rows as needed. For example, the category tab's 10
        // components fill two full rows, and the third row is half empty.
        JPanel formPanel = new JPanel(new GridLayout(0, 4, 8, 8));
        formPanel.setOpaque(false);
        for (JComponent component : form) {
            // Labels get their font here, which is why createLabel sets only the colour.
            component.setFont(new Font("Tahoma", 1, 13)); // NOI18N
            formPanel.add(component);
        }
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 0));
        buttonPanel.setOpaque(false);
        for (JButton button : buttons) {
            buttonPanel.add(button);
        }
        JPanel north = new JPanel(new BorderLayout(8, 8));
        north.setOpaque(false);
        north.add(formPanel, BorderLayout.CENTER);
        north.add(buttonPanel, BorderLayout.SOUTH);

        JPanel tab = new JPanel(new BorderLayout(8, 8));
        tab.setBackground(new Color(51, 51, 51));
        tab.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        tab.add(north, BorderLayout.NORTH);
        tab.add(new JScrollPane(table), BorderLayout.CENTER);
        return tab;
    }

    private JLabel createLabel(String text) {
        JLabel label = new JLabel(text);
        label.setForeground(new Color(255, 255, 0));
        return label;
    }

    private JButton createButton(String text, String icon, ActionListener listener) {
        JButton button = new JButton(text);
        button.setBackground(new Color(255, 255, 0));
        button.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        // The icon path is a classpath resource taken from the root, such as
        // "/coffeemaster/quit.png".
        button.setIcon(new ImageIcon(getClass().getResource(icon)));
        button.addActionListener(listener);
        return button;
    }

    /**
     * Main shows this same frame at every admin sign-in, so the lists are read again here.
     */
    private void formComponentShown(ComponentEvent evt) {
        fillToTableAccount();
        fillToTableItem();
        fillToTableProduct();
        fillToTableBill();
    }

    private void tbAccountMouseClicked(MouseEvent evt) {
        // fillToTableAccount built the grid and alUserApps from the same list, so the view row
        // index is also the list index.
        fillToFormAccount(alUserApps.get(tbAccount.getSelectedRow()));
    }

    private void btnAddAccountActionPerformed(ActionEvent evt) {
        // Validation runs before the dialog, so confirmation is only asked for a complete form.
        if (!checkFormAccount()) return;
        if (!confirm("Bạn chắc chắn muốn thêm chứ?")) return;
        boolean done = AdminProcess.addAccount(Main.sqlServerConn, formToUserApp());
        // The grid is reloaded before the message box so it already shows the outcome. Replacing
        // every row also drops the table selection, so a later update or delete needs a new click.
        fillToTableAccount();
        alert(done ? "Thêm tài khoản thành công!" : "Thêm tài khoản thất bại!");
    }

    private void btnUpdateAccountActionPerformed(ActionEvent evt) {
        int index = tbAccount.getSelectedRow();
        // getSelectedRow returns -1 when no row is selected.
        if (index == -1) {
            alert("Bạn chưa chọn tài khoản cần cập nhật!");
            return;
        }
        if (!checkFormAccount()) return;
        if (!confirm("Bạn chắc chắn muốn cập nhật chứ?")) return;
        // The old username is the key, so the username itself can change.
        boolean done = AdminProcess.updateAccount(Main.sqlServerConn, alUserApps.get(index).getUsername(), formToUserApp());
        // The reload runs whether or not the update succeeded, so the grid always shows the
        // database's current state.
        fillToTableAccount();
        alert(done ? "Cập nhật tài khoản thành công!" : "Cập nhật tài khoản thất bại!");
    }

    private void btnDeleteAccountActionPerformed(ActionEvent evt) {
        int index = tbAccount.getSelectedRow();
        if (index == -1) {
            alert("Bạn chưa chọn tài khoản cần xóa!");
            return;
        }
        if (!confirm("Bạn chắc chắn muốn xóa chứ?")) return;
        // The key comes from the list, not from the form, so edits typed into the username field
        // do not change which account is deleted.
        boolean done = AdminProcess.deleteAccount(Main.sqlServerConn, alUserApps.get(index).getUsername());
        fillToTableAccount();
        // The form is cleared after the reload so it no longer shows the deleted account. It is
        // cleared even when the delete failed.
        clearFormAccount();
        alert(done ? "Xóa tài khoản thành công!" : "Xóa tài khoản thất bại!");
    }

    private void btnClearAccountActionPerformed(ActionEvent evt) {
        clearFormAccount();
    }

    private void tbItemMouseClicked(MouseEvent evt) {
        // The row index is also the index into alItemApps, for the same reason as on the account
        // tab.
        fillToFormItem(alItemApps.get(tbItem.getSelectedRow()));
    }

    private void btnAddItemActionPerformed(ActionEvent evt) {
        if (!checkFormItem()) return;
        if (!confirm("Bạn chắc chắn muốn thêm chứ?")) return;
        // formToItemApp parses the size and option text again. The size text was already accepted
        // by checkFormItem.
        boolean done = AdminProcess.addItem(Main.sqlServerConn, formToItemApp());
        fillToTableItem();
        alert(done ? "Thêm mặt hàng thành công!" : "Thêm mặt hàng thất bại!");
    }

    private void btnUpdateItemActionPerformed(ActionEvent evt) {
        int index = tbItem.getSelectedRow();
        if (index == -1) {
            alert("Bạn chưa chọn mặt hàng cần cập nhật!");
            return;
        }
        if (!checkFormItem()) return;
        if (!confirm("Bạn chắc chắn muốn cập nhật chứ?")) return;
        // The old id is the key, so the id itself can change.
        boolean done = AdminProcess.updateItem(Main.sqlServerConn, alItemApps.get(index).getId(), formToItemApp());
        // Reloading categories also rebuilds cbMH, so a renamed or re-keyed category appears in
        // the product form at once.
        fillToTableItem();
        alert(done ? "Cập nhật mặt hàng thành công!" : "Cập nhật mặt hàng thất bại!");
    }

    /**
     * A category that products still use is refused by the database, which shows as a failure.
     */
    private void btnDeleteItemActionPerformed(ActionEvent evt) {
        int index = tbItem.getSelectedRow();
        if (index == -1) {
            alert("Bạn chưa chọn mặt hàng cần xóa!");
            return;
        }
        if (!confirm("Bạn chắc chắn muốn xóa chứ?")) return;
        // The id comes from the list row, not from the txtIdMH field.
        boolean done = AdminProcess.deleteItem(Main.sqlServerConn, alItemApps.get(index).getId());
        fillToTableItem();
        clearFormItem();
        alert(done ? "Xóa mặt hàng thành công!" : "Xóa mặt hàng thất bại!");
    }

    private void btnClearItemActionPerformed(ActionEvent evt) {
        clearFormItem();
    }

    private void tbProductMouseClicked(MouseEvent evt) {
        // The row index is also the index into alProductApps.
        fillToFormProduct(alProductApps.get(tbProduct.getSelectedRow()));
    }

    private void btnAddProductActionPerformed(ActionEvent evt) {
        if (!checkFormProduct()) return;
        if (!confirm("Bạn chắc chắn muốn thêm chứ?")) return;
        // formToProductApp calls Integer.parseInt on the price, which checkFormProduct has just
        // confirmed will succeed.
        boolean done = AdminProcess.addProduct(Main.sqlServerConn, formToProductApp());
        fillToTableProduct();
        alert(done ? "Thêm sản phẩm thành công!" : "Thêm sản phẩm thất bại!");
    }

    private void btnUpdateProductActionPerformed(ActionEvent evt) {
        int index = tbProduct.getSelectedRow();
        if (index == -1) {
            alert("Bạn chưa chọn sản phẩm cần cập nhật!");
            return;
        }
        if (!checkFormProduct()) return;
        if (!confirm("Bạn chắc chắn muốn cập nhật chứ?")) return;
        // The old id is the key, so the id itself can change.
        boolean done = AdminProcess.updateProduct(Main.sqlServerConn, alProductApps.get(index).getIdSP(), formToProductApp());
        fillToTableProduct();
        alert(done ? "Cập nhật sản phẩm thành công!" : "Cập nhật sản phẩm thất bại!");
    }

    /**
     * A product that a paid bill holds is refused by the database, which shows as a failure.
     */
    private void btnDeleteProductActionPerformed(ActionEvent evt) {
        int index = tbProduct.getSelectedRow();
        if (index == -1) {
            alert("Bạn chưa chọn sản phẩm cần xóa!");
            return;
        }
        if (!confirm("Bạn chắc chắn muốn xóa chứ?")) return;
        // The product id comes from the list row, not from the txtIdSP field.
        boolean done = AdminProcess.deleteProduct(Main.sqlServerConn, alProductApps.get(index).getIdSP());
        fillToTableProduct();
        clearFormProduct();
        alert(done ? "Xóa sản phẩm thành công!" : "Xóa sản phẩm thất bại!");
    }

    private void btnClearProductActionPerformed(ActionEvent evt) {
        clearFormProduct();
    }

    private void tbBillMouseClicked(MouseEvent evt) {
        // The list only supplies the id. The bill is then read again by that id, so the header
        // shows the values stored right now.
        int idHD = alBills.get(tbBill.getSelectedRow()).getId();
        Bill bill = AdminProcess.getBill(Main.sqlServerConn, idHD);
        // The (int) cast drops any fraction rather than rounding. For example, 25000.7 becomes
        // 25000, "25000" is formatted as "25.000", and the label ends with "25.000 VND".
        lbBill.setText("Hóa đơn: " + bill.getId() + "   Bàn: " + bill.getIdTable() + "   Thời gian: " + bill.getDate()
                + "   Tổng tiền: " + Function.formatMoney((int) bill.getTotalMoney() + "") + " VND");
        // Each line is turned into a row by BillItem.toArrayCTHD, filling the eight columns in
        // header order.
        fillToTable(tbBillItem, AdminProcess.getBillItem(Main.sqlServerConn, idHD).stream().map(BillItem::toArrayCTHD));
    }

    /**
     * Only hides the frame, so Main shows sign-in again.
     */
    private void btnLogoutActionPerformed(ActionEvent evt) {
        // Nothing here clears the forms, so they keep their last contents until the next admin
        // session edits or clears them.
        this.setVisible(false);
    }

    private void fillToTableAccount() {
        // The list is replaced, not merged, so the list and the grid stay in the same order.
        alUserApps = AdminProcess.getArrayListAccount(Main.sqlServerConn);
        fillToTable(tbAccount, alUserApps.stream().map(UserApp::toArray));
    }

    private void fillToTableItem() {
        alItemApps = AdminProcess.getArrayListItem(Main.sqlServerConn);
        fillToTable(tbItem, alItemApps.stream().map(ItemApp::toArray));
        // The combo is rebuilt whenever the categories are reloaded, so the product form never
        // offers a category that is no longer loaded.
        fillToComboBoxMH(alItemApps);
    }

    private void fillToTableProduct() {
        alProductApps = AdminProcess.getArrayListProduct(Main.sqlServerConn);
        fillToTable(tbProduct, alProductApps.stream().map(ProductApp::toArray));
    }

    /**
     * Newest bill first; the shown bill and its lines are cleared until one is clicked.
     */
    private void fillToTableBill() {
        alBills = AdminProcess.getBill(Main.sqlServerConn);
        fillToTable(tbBill, alBills.stream().map(Bill::toArray));
        // The bill indexes may have shifted after the reload, so the detail area goes back to its
        // prompt and an empty grid.
        lbBill.setText("Chọn một hóa đơn để xem chi tiết");
        fillToTable(tbBillItem, Stream.empty());
    }

    /**
     * Entries use StaffManagement's "[id] name" form, read back with Function.parseIdString.
     */
    private void fillToComboBoxMH(ArrayList<ItemApp> alItemApps) {
        // The cast holds because new JComboBox<>() creates a DefaultComboBoxModel.
        DefaultComboBoxModel<String> model = (DefaultComboBoxModel<String>) cbMH.getModel();
        // removeAllElements clears the selection. The first addElement then selects the first
        // category, so after a reload cbMH shows the first entry.
        model.removeAllElements();
        alItemApps.forEach((itemApp) -> {
            // For example, id "CF" and name "Cà phê" give "[CF] Cà phê". fillToFormProduct must
            // build exactly this string to select the entry.
            model.addElement("[" + itemApp.getId() + "] " + itemApp.getName());
        });
    }

    /**
     * setRowCount(0) drops the old rows, so the grid mirrors the list it was given.
     */
    private void fillToTable(JTable table, Stream<String[]> rows) {
        // The cast is valid because every grid was given a DefaultTableModel in initComponents.
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.setRowCount(0);
        // DefaultTableModel pads or cuts each added row to the number of columns. Missing elements
        // become empty cells and extra ones are dropped.
        rows.forEach(model::addRow);
    }

    // cbRoles lists roles 1 and 2 in that order.
    private void fillToFormAccount(UserApp userApp) {
        txtUsername.setText(userApp.getUsername());
        txtPassword.setText(userApp.getPassword());
        txtName.setText(userApp.getName());
        txtBirthday.setText(userApp.getBirthday());
        txtPhone.setText(userApp.getPhone());
        txtAndress.setText(userApp.getAndress());
        chkStatus.setSelected(userApp.isStatus());
        // Role 1 maps to index 0 and role 2 to index 1. Any other role gives an index outside the
        // two entries, which setSelectedIndex rejects with an exception.
        cbRoles.setSelectedIndex(userApp.getRoles() - 1);
    }

    private UserApp formToUserApp() {
        // Every text except the password is trimmed, so spaces at the ends of a password are kept.
        // Adding 1 to the combo index turns index 0 back into role 1.
        return new UserApp(txtUsername.getText().trim(), txtPassword.getText(), txtName.getText().trim(),
                txtBirthday.getText().trim(), txtPhone.getText().trim(), txtAndress.getText().trim(),
                chkStatus.isSelected(), cbRoles.getSelectedIndex() + 1);
    }

    private boolean checkFormAccount() {
        // The password is checked without trimming, so a password of only spaces is accepted.
        if (txtUsername.getText().trim().isEmpty() || txtPassword.getText().isEmpty()) {
            alert("Tên đăng nhập và mật khẩu không được để trống!");
            return false;
        }
        return true;
    }

    private void fillToFormItem(ItemApp itemApp) {
        txtIdMH.setText(itemApp.getId());
        txtNameMH.setText(itemApp.getName());
        // These two fields are the text that formToItemApp later parses back into lists.
        txtSizes.setText(itemApp.sizeToString());
        txtOptions.setText(itemApp.optionToString());
        chkActiveMH.setSelected(itemApp.isActive());
    }

    /**
     * checkFormItem must have passed first, so the sizes can be read.
     */
    private ItemApp formToItemApp() {
        // Only the size text is checked by checkFormItem. The option text goes to its parser
        // unchecked.
        ItemApp itemApp = new ItemApp(txtIdMH.getText().trim(), txtNameMH.getText().trim(), chkActiveMH.isSelected());
        itemApp.setListSize(AdminProcess.parseListSizeFromItemApp(txtSizes.getText().trim()));
        itemApp.setListOption(AdminProcess.parseListOptionFromItemApp(txtOptions.getText().trim()));
        return itemApp;
    }

    /**
     * parseListSizeFromItemApp skips an entry it can't read and gives null when no entry is
     * valid, which is refused.
     */
    private boolean checkFormItem() {
        if (txtIdMH.getText().trim().isEmpty() || txtNameMH.getText().trim().isEmpty()) {
            alert("Mã và tên mặt hàng không được để trống!");
            return false;
        }
        // The sizes are parsed here only to test the text. formToItemApp parses them again to
        // build the category.
        if (AdminProcess.parseListSizeFromItemApp(txtSizes.getText().trim()) != null) {
            return true;
        }
        alert("Size không đúng định dạng! Ví dụ: S[0]|L[0.2]");
        return false;
    }

    private void clearFormItem() {
        txtIdMH.setText("");
        txtNameMH.setText("");
        txtSizes.setText("");
        txtOptions.setText("");
        // New categories default to active.
        chkActiveMH.setSelected(true);
        tbItem.clearSelection();
    }

    private void fillToFormProduct(ProductApp productApp) {
        // JComboBox.setSelectedItem on a non-editable combo only selects an item that is in the
        // model. If the product's category id and name match no loaded entry, cbMH keeps its
        // previous selection.
        cbMH.setSelectedItem("[" + productApp.getId() + "] " + productApp.getName());
        txtIdSP.setText(productApp.getIdSP());
        txtNameSP.setText(productApp.getNameSP());
        // The price becomes text by concatenation, so 25000 shows as "25000", without grouping.
        txtPriceSP.setText(productApp.getPriceSP() + "");
        chkActiveSP.setSelected(productApp.isActiveSP());
    }

    /**
     * checkFormProduct must have passed first, or parseInt below throws.
     */
    private ProductApp formToProductApp() {
        ProductApp productApp = new ProductApp(txtIdSP.getText().trim(), txtNameSP.getText().trim(), Integer.parseInt(txtPriceSP.getText().trim()));
        // The category id is the text between the first "[" and the first "]" of the selected
        // entry. For example, "[CF] Cà phê" gives "CF".
        productApp.setId(Function.parseIdString(cbMH.getSelectedItem().toString()));
        productApp.setActiveSP(chkActiveSP.isSelected());
        return productApp;
    }

    private boolean checkFormProduct() {
        if (txtIdSP.getText().trim().isEmpty() || txtNameSP.getText().trim().isEmpty()) {
            alert("Mã và tên sản phẩm không được để trống!");
            return false;
        }
        try {
            // parseInt accepts a leading sign, so "-5" passes. Values outside the int range, such
            // as "3000000000", fail like any other bad text.
            Integer.parseInt(txtPriceSP.getText().trim());
            return true;
        } catch (NumberFormatException e) {
            alert("Giá không đúng định dạng!");
            return false;
        }
    }

    private void clearFormProduct() {
        txtIdSP.setText("");
        txtNameSP.setText("");
        txtPriceSP.setText("");
        // New products default to active.
        chkActiveSP.setSelected(true);
        tbProduct.clearSelection();
    }

    private void clearFormAccount() {
        txtUsername.setText("");
        txtPassword.setText("");
        txtName.setText("");
        txtBirthday.setText("");
        txtPhone.setText("");
        txtAndress.setText("");
        chkStatus.setSelected(true);
        // Index 1 is the staff role, the default for a new account.
        cbRoles.setSelectedIndex(1);
        // With the selection cleared, update and delete report that nothing is selected until a
        // row is clicked again.
        tbAccount.clearSelection();
    }

    /**
     * Only Yes returns true, as in StaffManagement.
     */
    private boolean confirm(String content) {
        // The dialog offers Yes, No and Cancel. No, Cancel or closing the dialog all give false.
        return JOptionPane.showConfirmDialog(this, content) == JOptionPane.YES_OPTION;
    }

    /**
     * Passing this frame as the owner centres the message over it. Function.alert has no owner.
     */
    private void alert(String content) {
        JOptionPane.showMessageDialog(this, content);
    }
}
