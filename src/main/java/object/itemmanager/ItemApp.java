/*
 * Holds a category's id, name, active flag, sizes and options, and writes the sizes and options as
 * pipe-joined text; toString and toArray both build on sizeToString and optionToString, so a
 * change to that text changes the table row and the debug string alike.
 */
package object.itemmanager;

/**
 * A category (mặt hàng) with its sizes and options; ProductApp extends it with a product.
 */
public class ItemApp {

    private String id;
    private String name;
    private boolean active;
    private Size[] listSize;
    private String[] listOption;

    public ItemApp() {

    }

    public ItemApp(String id, String name, boolean active) {
        this.id = id;
        this.name = name;
        this.active = active;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Size[] getListSize() {
        return listSize;
    }

    public void setListSize(Size[] listSize) {
        this.listSize = listSize;
    }

    public String[] getListOption() {
        return listOption;
    }

    public void setListOption(String[] listOption) {
        this.listOption = listOption;
    }

    /**
     * The inverse of AdminProcess.parseListSizeFromItemApp: "S[0.0]|L[0.2]".
     */
    public String sizeToString() {
        String result = "";
        if (listSize != null) {
            for (Size size : listSize) {
                // The separator goes only before the second and later sizes: S 0.0 then L 0.2
                // gives "S[0.0]|L[0.2]", and a null or empty array gives the empty string.
                result += (result.isEmpty() ? "" : "|") + size;
            }
        }
        return result;
    }

    /**
     * The inverse of AdminProcess.parseListOptionFromItemApp: "Đá|Nóng".
     */
    public String optionToString() {
        // A null array gives "", and a single option comes back with no separator.
        return (listOption == null) ? "" : String.join("|", listOption);
    }

    @Override
    public String toString() {
        return "ItemApp{" + "id=" + id + ", name=" + name + ", active=" + active
                + ", listSize=" + sizeToString() + ", listOption=" + optionToString() + '}';
    }

    public String[] toArray() {
        // Five cells in a fixed order, with the active flag shown as "Kích hoạt" when true and
        // "Ẩn" when false.
        return new String[]{
            id,
            name,
            sizeToString(),
            optionToString(),
            active ? "Kích hoạt" : "Ẩn"
        };
    }
}
