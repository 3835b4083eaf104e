/*
 * A plain holder for a floor's id and name; Table extends it, so each table carries the floor it
 * sits on.
 */
package object.tablemanager;

public class Floor {

    private String idFloor;
    private String nameFloor;

    public Floor() {

    }

    public Floor(String idFloor, String nameFloor) {
        this.idFloor = idFloor;
        this.nameFloor = nameFloor;
    }

    public String getIdFloor() {
        return idFloor;
    }

    public void setIdFloor(String idFloor) {
        this.idFloor = idFloor;
    }

    public String getNameFloor() {
        return nameFloor;
    }

    public void setNameFloor(String nameFloor) {
        this.nameFloor = nameFloor;
    }

    /**
     * Table's and Bill's toString start with this text, so their output leads with the floor part.
     */
    @Override
    public String toString() {
        return "Floor{" + "idFloor=" + idFloor + ", nameFloor=" + nameFloor + '}';
    }

}
