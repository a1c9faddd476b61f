/*
 * Plain mutable holder with one getter and one setter per field and no checks, so each field stays
 * null or zero until its setter is called.
 */
package mrd.android.fatemi40hadith;

/**
 * One entry of the list: its position in the resource arrays, texts and drawable ids.
 */
public class ListElemet {
	/**
	 * Defaults to 0, which is also the first array position, so an entry whose id was never set
	 * cannot be told apart from the first entry.
	 */
	private int id;
	private String title;
	private String details;
	private String arabic;
	private String farsi;
	private int image;
	private int icon;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDetails() {
		return details;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getArabic() {
		return arabic;
	}

	public void setArabic(String arabic) {
		this.arabic = arabic;
	}

	public String getFarsi() {
		return farsi;
	}

	public void setFarsi(String farsi) {
		this.farsi = farsi;
	}

	public int getImage() {
		return image;
	}

	public void setImage(int image) {
		this.image = image;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
}
