/*
 * Holds five string constants naming building kinds; the shown code declares them only and never
 * compares against them.
 */
package net.melsafen.building.json;

public class SonBuilding {

	public static final String MASKOONI = "MASKOONI";
	public static final String COMPLEX = "COMPLEX";
	public static final String SHAHRAKMASKOONI = "SHAHRAKMASKOONI";
	public static final String SHAHRAKVILAEI = "SHAHRAKVILAEI";
	public static final String EDARITEJARI = "EDARITEJARI";
	
}
