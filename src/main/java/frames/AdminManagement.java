package frames;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

/**
 * Admin frame: one tab each for accounts, categories, products and paid bills. Main keeps one
 * instance for the whole run and waits until btnLogout hides it.
 */
public class AdminManagement extends JFrame {

    public AdminManagement() {
        initComponents();
        this.setLocationRelativeTo(null);
    }

    private JButton btnLogout;
    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JTabbedPane tpAdmin;

    private void initComponents() {

        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        tpAdmin = new JTabbedPane();
        btnLogout = new JButton();

        // Like StaffManagement, the close button does nothing; btnLogout leaves the frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Quản trị Quán Cafe - Coffee Master - V1.0.0");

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

        btnLogout.setBackground(new Color(255, 255, 0));
        btnLogout.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        btnLogout.setIcon(new ImageIcon(getClass().getResource("/coffeemaster/quit.png")));
        btnLogout.setText("Đăng xuất");
        btnLogout.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnLogoutActionPerformed(evt);
            }
        });
        jPanel2.setOpaque(false);
        jPanel2.setLayout(new BorderLayout());
        jPanel2.add(btnLogout, BorderLayout.WEST);
        jPanel1.add(jPanel2, BorderLayout.SOUTH);

        getContentPane().add(jPanel1);
        setSize(1000, 680);
    }

    /**
     * Only hides the frame, so Main shows sign-in again.
     */
    private void btnLogoutActionPerformed(ActionEvent evt) {
        this.setVisible(false);
    }
}
