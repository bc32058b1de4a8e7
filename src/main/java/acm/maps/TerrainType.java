package acm.maps;

import java.awt.Color;

/**
 * Define the TerrainType for the tiles that constitute a map. Each type has a
 * character, a colour and a passability flag.
 */
public enum TerrainType {

	/**
	 * Each constant gives its console character, drawing colour and whether ground units can pass
	 * it.
	 */
	GRASS('.', Color.GREEN, true),
	TREE('T', Color.ORANGE.darker(), false),
	BUSH('B', Color.GREEN.darker().darker(), false),
	EARTH('E', Color.DARK_GRAY, true),
	ROCK('R', Color.RED.darker().darker(), false),
	/**
	 * Color.blue and Color.BLUE name the same colour.
	 */
	RIVER('I', Color.blue.darker(), false),
	WATER('W', Color.BLUE.brighter().brighter(), true),
	FENCE('F', Color.RED, false),
	CLIFF('C', Color.MAGENTA, false),
	RAVINE('V', Color.BLACK, false);

	/*
	 * ===Data members===
	 */
	private final char mChar;
	private final Color mColour;
	private final boolean mPassable;

	/**
	 * Set up the final members of each enumerated terrain type.
	 * 
	 * @param	character	the character representation of each enumerated type.
	 * @param	colour	the colour used to draw the terrain type.
	 * @param	bPassable	true means that the terrain can be walked over by
	 * 						ground units.
	 */
	TerrainType(char character, Color colour, boolean bPassable) {
		mChar = character;
		mColour = colour;
		mPassable = bPassable;
	}

	/*
	 * ===Public Methods===
	 */
	/**
	 * Returns the enumerated character associated with the terrain type.
	 * 
	 * @return the char representing the terrain type.
	 */
	public final char asChar() {
		return mChar;
	}

	/**
	 * The colour JPanelRenderer fills a tile with.
	 */
	public final Color asColour() {
		return mColour;
	}

	/**
	 * Returns the enumerated passable predicate belonging to the terrain type.
	 * 
	 * @return the boolean value representing the terrain type's passability.
	 */
	public final boolean isPassable() {
		// PassableRenderer prints '.' when this is true and 'X' otherwise.
		return mPassable;
	}
}
