package function;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import javax.swing.JOptionPane;

/**
 * Helpers shared by Main, the frames and the *Process classes.
 */
public class Function {

    public static void alert(String content) {
        JOptionPane.showMessageDialog(null, content);
    }

    // Ends the program; Main relies on this not returning.
    public static void exit() {
        System.exit(0);
    }

    public static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The interrupt flag is set again so callers can still see it. The sleep may end
            // early.
            Thread.currentThread().interrupt();
        }
    }

    public static long getCurrentMilis() {
        return System.currentTimeMillis();
    }

    // "25000" -> "25.000"
    public static String formatMoney(String money) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator('.');
        // Long.parseLong accepts only an optional sign and digits, so "25.000" or "25000.5"
        // throws. For example, "1234567" becomes "1.234.567".
        return new DecimalFormat("#,##0", symbols).format(Long.parseLong(money.trim()));
    }

    // "25000 VND" -> 25000
    public static int getNumberFromString(String content) {
        // Every non-digit is dropped, so "-5" gives 5. A text with no digits throws, and more than
        // ten digits overflow int and throw.
        return Integer.parseInt(content.replaceAll("[^0-9]", ""));
    }

    // "[SP01] Cà phê đen" -> "SP01"
    public static String parseIdString(String content) {
        // Without both brackets indexOf returns -1 and substring throws.
        return content.substring(content.indexOf("[") + 1, content.indexOf("]"));
    }

    // "[SP01] Cà phê đen" -> "Cà phê đen"
    public static String parseNameString(String content) {
        // Without a "]" the whole text comes back, trimmed.
        return content.substring(content.indexOf("]") + 1).trim();
    }
}
