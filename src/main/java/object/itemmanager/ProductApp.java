/*
 * Holds a sellable product's id, name, price and active flag on top of the ItemApp fields, and
 * turns them into a display row.
 */
package object.itemmanager;

public class ProductApp extends ItemApp {
	private String idSP;
	private String nameSP;
	private int priceSP;
	/**
	 * No constructor sets this flag, so it stays false until setActiveSP is called.
	 */
	private boolean activeSP;

	public ProductApp() {
		
	}
	
	public ProductApp(String idSP, String nameSP, int priceSP) {
		this.idSP = idSP;
		this.nameSP = nameSP;
		this.priceSP = priceSP;
	}
	
	public ProductApp(String idSP, String nameSP, int priceSP,String id, String name, boolean active) {
		super(id, name, active);
		this.idSP = idSP;
		this.nameSP = nameSP;
		this.priceSP = priceSP;
	}

	public String getIdSP() {
		return idSP;
	}

	public void setIdSP(String idSP) {
		this.idSP = idSP;
	}

	public String getNameSP() {
		return nameSP;
	}

	public void setNameSP(String nameSP) {
		this.nameSP = nameSP;
	}

	public int getPriceSP() {
		return priceSP;
	}

	public void setPriceSP(int priceSP) {
		this.priceSP = priceSP;
	}

	public boolean isActiveSP() {
		return activeSP;
	}

	public void setActiveSP(boolean activeSP) {
		this.activeSP = activeSP;
	}

	@Override
	public String toString() {
		return super.toString() + ", ProductApp{" + "idSP=" + idSP + ", nameSP=" + nameSP + ", priceSP=" + priceSP
				+ ", activeSP=" + activeSP + '}';
	}
	
	@Override
    public String[] toArray() {
        return new String[]{
            super.getId(),
            super.getName(),
            idSP,
            nameSP,
            priceSP+"",
            activeSP?"Kích hoạt":"Ẩn"            	
        };
    }

}
