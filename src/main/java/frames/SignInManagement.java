/*
 * Lays out the sign-in form on a GridBagLayout and checks the entered username and password with
 * SignInProcess.sign. Pressing Enter runs the same check as the button, and a failed check keeps
 * the frame open with an error message. clearForm resets the inputs between uses.
 */
package frames;

import function.Function;
import function.database.SignInProcess;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import main.Main;

import object.UserApp;

/**
 * Sign-in frame. On success it puts the account into Main.userApp and hides itself; Main polls
 * isVisible() to go on. Closing the window ends the program.
 */
public class SignInManagement extends JFrame {

    /**
     * pack() in initComponents has already set the final size, so centring here uses it.
     */
    public SignInManagement() {
        initComponents();
        this.setLocationRelativeTo(null);
    }

    private JButton btnSignIn;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPasswordField txtPassword;
    private JTextField txtUsername;

    private void initComponents() {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        // The 20 columns set the preferred width of both fields, which pack() then uses.
        txtUsername = new JTextField(20);
        txtPassword = new JPasswordField(20);
        btnSignIn = new JButton();

        // Default closing is turned off so the listener below is the only close path, and it ends
        // the program through Function.exit.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                Function.exit();
            }
        });
        setTitle("Đăng nhập - Coffee Master - V1.0.0");
        setResizable(false);

        jPanel1.setBackground(new Color(51, 51, 51));
        jPanel1.setLayout(new GridBagLayout());

        jLabel1.setFont(new Font("Pristina", 1, 36)); // NOI18N
        jLabel1.setForeground(new Color(255, 255, 0));
        jLabel1.setText("Coffee Master");

        jLabel2.setFont(new Font("Tahoma", 1, 13)); // NOI18N
        jLabel2.setForeground(new Color(255, 255, 0));
        jLabel2.setText("Tên đăng nhập : ");

        jLabel3.setFont(new Font("Tahoma", 1, 13)); // NOI18N
        jLabel3.setForeground(new Color(255, 255, 0));
        jLabel3.setText("Mật khẩu : ");

        txtUsername.setFont(new Font("Tahoma", 1, 13)); // NOI18N
        txtPassword.setFont(new Font("Tahoma", 1, 13)); // NOI18N

        btnSignIn.setBackground(new Color(255, 255, 0));
        btnSignIn.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        btnSignIn.setText("Đăng nhập");
        btnSignIn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSignInActionPerformed(evt);
            }
        });

        // One constraints object is reused for every component. GridBagLayout copies it on each
        // add, so later changes only affect components added afterwards.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(8, 12, 8, 12);
        // A gridwidth of 2 makes the title span the label column and the field column.
        gridBagConstraints.gridwidth = 2;
        jPanel1.add(jLabel1, gridBagConstraints);

        gridBagConstraints.gridwidth = 1;
        // gridx stays RELATIVE, so on each row the label is placed first and the field is placed
        // to its right.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.gridy = 1;
        jPanel1.add(jLabel2, gridBagConstraints);
        jPanel1.add(txtUsername, gridBagConstraints);

        gridBagConstraints.gridy = 2;
        jPanel1.add(jLabel3, gridBagConstraints);
        jPanel1.add(txtPassword, gridBagConstraints);

        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.CENTER;
        jPanel1.add(btnSignIn, gridBagConstraints);

        getContentPane().add(jPanel1);
        // The default button is pressed by Enter from either field.
        getRootPane().setDefaultButton(btnSignIn);

        pack();
    }

    private void btnSignInActionPerformed(ActionEvent evt) {
        // The username is trimmed but the password is not. getPassword returns a char array, which
        // is turned into a String for the call.
        UserApp userApp = SignInProcess.sign(Main.sqlServerConn, txtUsername.getText().trim(), new String(txtPassword.getPassword()));
        if (userApp == null) {
            Function.alert("Sai tên đăng nhập hoặc mật khẩu!");
            return;
        }
        Main.userApp = userApp;
        // The frame is hidden, not disposed, so the same instance can be shown again after
        // clearForm.
        this.setVisible(false);
    }

    /**
     * The frame is reused for every sign-in, so the last input is cleared before it is shown.
     */
    public void clearForm() {
        txtUsername.setText("");
        txtPassword.setText("");
        // Focus returns to the username field, so the next user can type at once.
        txtUsername.requestFocus();
    }
}
