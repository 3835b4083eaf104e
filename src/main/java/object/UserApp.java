/*
 * Plain holder for one account's eight fields, with getters and setters and two views. toString
 * gives a debugging text without the password, and toArray gives a grid row with status and role
 * turned into labels.
 */
package object;

/**
 * An account of the tai_khoan table. roles: 1 admin, 2 staff; status false means deactivated.
 */
public class UserApp {

    private String username;
    private String password;
    private String name;
    private String birthday;
    private String phone;
    private String andress;
    private boolean status;
    private int roles;

    /**
     * Leaves every string null, status false and roles 0. toArray then shows the deactivated label
     * and the staff label.
     */
    public UserApp() {

    }

    /**
     * The arguments follow the same order as the row from toArray, which formToUserApp relies on
     * when building an account from the form.
     */
    public UserApp(String username, String password, String name, String birthday, String phone, String andress, boolean status, int roles) {
        this.username = username;
        this.password = password;
        this.name = name;
        this.birthday = birthday;
        this.phone = phone;
        this.andress = andress;
        this.status = status;
        this.roles = roles;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAndress() {
        return andress;
    }

    public void setAndress(String andress) {
        this.andress = andress;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getRoles() {
        return roles;
    }

    public void setRoles(int roles) {
        this.roles = roles;
    }

    @Override
    public String toString() {
        // The password is left out of this text, unlike toArray, which includes it.
        return "UserApp{" + "username=" + username + ", name=" + name + ", birthday=" + birthday
                + ", phone=" + phone + ", andress=" + andress + ", status=" + status + ", roles=" + roles + '}';
    }

    /**
     * Row order: username, password, name, birthday, phone, address, status, role. Status and role
     * are display text.
     */
    public String[] toArray() {
        // Only role 1 gets the admin label, so any other value, such as 0 from the empty
        // constructor, shows as staff.
        return new String[]{
            username,
            password,
            name,
            birthday,
            phone,
            andress,
            status ? "Kích hoạt" : "Bỏ kích hoạt",
            roles == 1 ? "Quản trị" : "Nhân viên"
        };
    }
}
