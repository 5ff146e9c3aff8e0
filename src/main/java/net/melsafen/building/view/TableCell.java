package net.melsafen.building.view;

/**
 * Mutable cell holding its display text and the gravity used to align it.
 */
public class TableCell {
	
	public String text;
	public int gravity;

	public TableCell(String text, int gravity) {
		this.text = text;
		this.gravity = gravity;
	}
}
