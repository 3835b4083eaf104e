package main;

import frames.AdminManagement;
import frames.SignInManagement;
import frames.StaffManagement;

import function.Function;

import java.sql.Connection;

import object.UserApp;

/**
 * Application entry point: connects to SQL Server once, then loops forever showing sign-in and the
 * role's management frame. The frames share state through these public static fields.
 */
public class Main {

    public static Connection sqlServerConn;
    public static SignInManagement signIn;
    public static AdminManagement adminManagement;
    public static StaffManagement staffManagement;
    public static UserApp userApp;

    public static void main(String[] args) {
        sqlServerConn = function.database.Connection.buildSQLServerConnection();

        if (sqlServerConn == null) {
            Function.alert("Không thể kết nối đến database!\nHãy kiểm tra lại!");
            // Execution only continues past here if Function.exit does not return; otherwise the
            // loop below runs with a null connection.
            Function.exit();
        }

        // Each pass is one login session; hiding the management frame returns here to sign in
        // again.
        while (true) {
            // hiên thị form đăng nhập
            if (signIn == null) {
                // The sign-in frame is created once and reused, so clearForm must reset any
                // previous input.
                signIn = new SignInManagement();
            }

            signIn.clearForm();
            signIn.setVisible(true);

            // Khi đăng nhập sẽ dừng lại sau khi khởi tạo
            // cho đến khi frame bị ẩn đi
            do {
                // Polls every 100 ms because setVisible does not block; the main thread waits
                // until the frame hides itself.
                Function.sleep(100);
            } while (signIn.isVisible());

            // Khi frame từ form sign in đã hoàn thành, sẽ lấy được data đăng nhập
            if (!userApp.isStatus()) {
                Function.alert("Tài khoản hiện đang bỏ kích hoạt, liên hệ anh Khoa dể mở!");
                continue;
            }

            // phân quyền
            switch (userApp.getRoles()) {
                // Role 0 is treated as a failed role lookup and ends the application rather than
                // returning to sign-in.
                case 0:
                    // đưa ra thông báo về lỗi truy vấn quyền
                    Function.alert("Có lỗi sảy ra, vui lòng liên hệ anh Khoa để sử lý!");
                    // thoát ứng dụng
                    Function.exit();
                    break;
                case 1:
                    // quyền 1: admin -- mở frame AdminManagement
                    if (adminManagement == null) {
                        // Created lazily and kept, so a second admin login reuses the same frame
                        // and its state.
                        adminManagement = new AdminManagement();
                    }

                    adminManagement.setVisible(true);

                    // Blocks until the admin frame is hidden, then the outer loop shows sign-in
                    // again.
                    do {
                        Function.sleep(100);
                    } while (adminManagement.isVisible());
                    break;
                case 2:
                    // quyền 2: staff -- mở frame StaffManagement
                    if (staffManagement == null) {
                        // Created lazily and reused across staff logins, like the admin frame.
                        staffManagement = new StaffManagement();
                    }

                    staffManagement.setVisible(true);

                    do {
                        Function.sleep(100);
                    } while (staffManagement.isVisible());
                    break;
                // Any role other than 0, 1 or 2 shows an error and returns to sign-in.
                default:
                    Function.alert("Quyền trong tài khoản không hợp lệ!");
                    break;
            }
        }
    }
}
