package acm.maps;

/**
 * The ITiledMaps interface defines the set of methods a TileMap implementation
 * should provide.
 * 
 */
interface ITiledMap {
	// Map size in tiles
	public int width();
	public int height();

	/**
	 * Coordinates are tile indices with y = 0 as the bottom row, as the renderers draw it.
	 */
	public TerrainType get(int x, int y);

	// Builder methods
	public void set(int x, int y, TerrainType tt);
	public boolean setBorder(TerrainType tt);
	/**
	 * Thickness must be at least 1 and below half of both width and height; otherwise false is
	 * returned and nothing changes.
	 */
	public boolean setBorder(TerrainType tt, int thickness);

	/**
	 * Called within a setArea method to check parameters.
	 */
	boolean isInMap(int x, int y, int w, int h);

	/**
	 * Sets all the tiles in the boundary to the specified terrain type.
	 * 
	 * @param x
	 *            - x coordinate of the bottom left corner of the area
	 * @param y
	 *            - y coordinate of the bottom left corner of the area
	 * @param width
	 *            - width of the area
	 * @param height
	 *            - height of the area
	 * @param tt
	 *            - the terrain type to use
	 * @return false if the bounding box is inconsistent for the map.
	 */
	boolean setArea(int x, int y, int width, int height, TerrainType tt);

	/*
	 * Sets the specified number of tiles within the specified set
	 * boundary randomly to the specified terrain type.
	 * NOTE that this is just a straight number.
	 */
	boolean setArea(int x, int y, int width, int height, int number,
			TerrainType tt);

	// Random generation
	/**
	 * Sets a randomly sized and placed area of the map to the specified
	 * TerrainType, using the default area percentage.
	 */
	void setRandomArea(TerrainType tt);

	/**
	 * Uses the default area percentage; subPercentage% of the area's tiles become spt.
	 */
	void setRandomArea(TerrainType tt,
			int subPercentage, TerrainType spt);

	/**
	 * Fills a random area of at most percentage% of the map with tt alone.
	 */
	void setRandomArea(int percentage, TerrainType tt);

	/**
	 * Randomly create an area of at most <code>percentage</code>% of the map
	 * to be of TerrainType tt.
	 * <code>subPercentage</code>% of the tiles in that area are then
	 * set to the TerrainType spt.
	 * @param percentage
	 * @param tt
	 * @param subPercentage
	 * @param spt
	 */
	void setRandomArea(int percentage, TerrainType tt,
			int subPercentage, TerrainType spt);

	/**
	 * Renders the map using the current renderer.
	 */
	void render();

	/**
	 * <p><code>setRenderer()</code> sets the current rendering utility.
	 * @param renderer	an instantiation of a {@link MapRenderer} object for the
	 * 					 class instance in question.
	 * </p>
	 * This can then be used by the <code>render()</code> method.
	 */
	void setRenderer(MapRenderer renderer);
}
