package acm.maps;

import java.util.Random;

/**
 * A rectangular map of tiles, each holding a TerrainType.
 * <p>Areas of the map can be filled directly or at random, optionally with a
 * secondary TerrainType sprinkled through the random area. A border can be
 * set around the edge of the map.
 * </p>
 */
public class TiledMap implements ITiledMap {

	/*
	 * ===Data members===
	 */
	// The underlying data structure is a 2-dimensional array of TerrainType
	private final TerrainType[][] mMap;
	/*
	 * The MapRenderer renders the TiledMap to an output
	 */
	private MapRenderer mRenderer;
	/*
	 * Default maximum percentage of the map covered by a random area
	 */
	private final int RANDOMAREAPERCENTAGE = 20;

	/*
	 * === Constructors ===
	 */
	/**
	 * TiledMap overloaded constructor that sets all map tiles to null.
	 * @param width	the number of tiles for the x-axis.
	 * @param height	the number of tiles for the y-axis.
	 */
	public TiledMap(int width, int height) {
		// Every tile stays null, and renderers call methods on get() results, so all tiles must be
		// set before rendering.
		this(width, height, null, null);
	}

	/**
	 * TiledMap overloaded constructor that initialises a new map with the same
	 * type set to all tiles.
	 * Warning: This overloaded constructor sets the {@code MapRenderer } to
	 * {@code null}!
	 * @param width	the number of tiles for the x-axis.
	 * @param height	the number of tiles for the y-axis.
	 * @param tt	the TerrainType to set into the tile grid.
	 */
	public TiledMap(int width, int height, TerrainType tt) {
		this(width, height, tt, null);
	}

	/**
	 * TiledMap main constructor.
	 * @param width	the number of tiles for the x-axis.
	 * @param height	the number of tiles for the y-axis.
	 * @param tt	the TerrainType to set into the tile grid.
	 * @param renderer the MapRenderer to set the TiledMap with.
	 */
	public TiledMap(int width, int height, TerrainType tt,
			MapRenderer renderer) {
		// Indexed [x][y]. With a width of zero, height() has no column to read, and a negative
		// size throws NegativeArraySizeException.
		mMap = new TerrainType[width][height];
		mRenderer = renderer;
		for (int x = 0; x < width; x++)
			for (int y = 0; y < height; y++)
				mMap[x][y] = tt;
	}

	/*
	 * ===Public Methods===
	 */
	/**
	 * Get the number of tiles of the x-axis.
	 * @return	width of the map.
	 */
	public int width() {
		return mMap.length;
	}

	/**
	 * Get the number of tiles of the y-axis.
	 * @return	height of the map.
	 */
	public int height() {
		return mMap[0].length;
	}

	/**
	 * Gets the TerrainType at position (x,y).
	 * @param x	the x coordinate to get the TerrainType from.
	 * @param y	the y coordinate to get the TerrainType from.
	 * @return	the TerrainType at the specified (x,y) coordinate.
	 */
	public TerrainType get(int x, int y) {
		// No bounds check: coordinates outside the map throw ArrayIndexOutOfBoundsException.
		return mMap[x][y];
	}

	/**
	 * (Re)sets a single tile to the specified terrain type.
	 * @param x
	 * @param y
	 * @param tt
	 */
	public void set(int x, int y, TerrainType tt) {
		mMap[x][y] = tt;
	}

	/**
	 * Creates a default thin border for the TiledMap width a solid TerrainType
	 * around the edge of the map as a 'non-permeable' frame.
	 * 
	 * @return false if unable to set the border.
	 */
	public boolean setBorder(TerrainType tt) {
		return setBorder(tt, 1);
	}

	/*
	 * Set the border in the shape of a frame
	 * The thickness must be positive and less than half the width and height.
	 * @returns	false if the thickness is invalid.
	 */
	public boolean setBorder(TerrainType tt, int thickness) {
		// On a 100 by 50 map thickness may be 1 to 24, since 25 reaches half the height.
		if ((0 >= thickness) || (thickness >= (0.5 * width()))
				|| (thickness >= (0.5 * height())))
			return false;
		for (int x = 0; x < width(); x++)
			for (int t = 0; t < thickness; t++) {
				mMap[x][0 + t] = tt;
				mMap[x][(height() - 1) - t] = tt;
			}
		// Side strips skip the rows the top and bottom strips already set.
		for (int y = thickness; y < (height() - thickness); y++)
			for (int t = 0; t < thickness; t++) {
				mMap[0 + t][y] = tt;
				mMap[(width() - 1) - t][y] = tt;
			}
		return true;
	}

	/*
	 * Perform a simple validation check of a bounding box against the map.
	 * 
	 * @param	x	validate the X coordinate.
	 * @param	y	validate the Y coordinate.
	 * @param	width	validate the width of the bounding box.
	 * @param	height	validate the height of the bounding box.
	 * @return	false if any of the parameters are outside the range of the map.
	 */
	public boolean isInMap(int x, int y, int width, int height) {
		// The end of the box is exclusive, so x + width may equal width(); zero or negative sizes
		// fail.
		return (width > 0 && height > 0 && x >= 0 && x + width <= width()
				&& y >= 0 && y + height <= height());
	}

	/*
	 * Fill the specified bounding region with the specified terrain type
	 * - internally validates the bounding box against the map
	 */
	public boolean setArea(int x, int y, int width, int height, TerrainType tt) {
		/*
		 * Check bounding box against the world
		 */
		if (!isInMap(x, y, width, height))
			return false;
		for (int cx = x; cx < x + width; cx++)
			for (int cy = y; cy < y + height; cy++)
				mMap[cx][cy] = tt;
		return true;
	}

	/*
	 * Set a certain number of randomly chosen tiles within the bounding box
	 * to the specified terrain type.
	 * NOTE This is a straight set count; tiles already of that type are not
	 * picked again. The count must be positive, less than the size of the
	 * bounding box and no more than its tiles not yet of that type.
	 */
	public boolean setArea(int x, int y, int w, int h, int count,
			TerrainType tt) {
		if (!isInMap(x, y, w, h))
			return false;
		// The count must stay below the box size, so a whole box can never be requested.
		if (!(0 < count) || (count >= (w * h)))
			return false;
		// Counting tiles not yet tt ensures the retry loop below can always find one.
		int free = 0;
		for (int cx = x; cx < x + w; cx++)
			for (int cy = y; cy < y + h; cy++)
				if (mMap[cx][cy] != tt)
					free++;
		if (count > free)
			return false;
		Random random = new Random();
		for (int n = 0; n < count; n++) {
			int rx, ry;
			// Retries until it lands on a tile not yet tt, which slows as such tiles run out.
			do {
				rx = random.nextInt(w) + x;
				ry = random.nextInt(h) + y;
			} while (mMap[rx][ry] == tt);
			mMap[rx][ry] = tt;
		}
		return true;
	}

	/**
	 * Fill a random area of the default size with a single TerrainType.
	 * @param tt
	 */
	public void setRandomArea(TerrainType tt) {
		// A subPercentage of 0 means no scattering, so the second tt is never used.
		setRandomArea(RANDOMAREAPERCENTAGE, tt, 0, tt);
	}

	/**
	 * Random area of the default size with a sprinkled secondary TerrainType.
	 * 
	 * @param tt
	 * @param subPercentage
	 * @param spt
	 */
	public void setRandomArea(TerrainType tt,
			int subPercentage, TerrainType spt) {
		setRandomArea(RANDOMAREAPERCENTAGE, tt, subPercentage, spt);
	}

	/**
	 * Random area of the given percentage with a single TerrainType.
	 * 
	 * @param percentage
	 * @param tt
	 */
	public void setRandomArea(int percentage, TerrainType tt) {
		setRandomArea(percentage, tt, 0, tt);
	}

	/*
	 * Random area generator
	 * - picks a random rectangle no larger than percentage% of the map
	 * - fills it with tt (or with spt if subAreaPercentage is 100 or more)
	 * - then sets subAreaPercentage% of its tiles to spt
	 * Does nothing if percentage is not in 1..100 or is less than one tile.
	 */
	public void setRandomArea(int percentage, TerrainType tt,
			int subAreaPercentage, TerrainType spt) {
		if (!(percentage > 0) || (percentage > 100))
			return;
		Random random = new Random();
		/*
		 * work out the maximum size of the area in tiles
		 */
		int targetArea = width() * height() * percentage / 100;
		if (targetArea < 1)
			return;
		int w, h;
		/*
		 * If the rectangle size is too big, pick again
		 */
		do {
			// Sizes range over 1..width() and 1..height(); the loop ends because a 1 by 1 area
			// always fits targetArea.
			w = (random.nextInt(width()) + 1);
			h = (random.nextInt(height()) + 1);
		} while ((w * h) > (targetArea));
		/*
		 * random starting point such that the rectangle fits on the map
		 */
		int x, y;
		// 0..width() - w keeps the rectangle on the map, so setArea never rejects it.
		x = random.nextInt(width() - w + 1);
		y = random.nextInt(height() - h + 1);
		TerrainType areaType = tt;
		if (subAreaPercentage >= 100)
			areaType = spt;
		setArea(x, y, w, h, areaType);
		/*
		 * Scatter the secondary TerrainType within the area
		 */
		if ((subAreaPercentage > 0) && (subAreaPercentage < 100)) {
			// A 30 by 20 area at 50% needs 300 tiles. A result of 0, or spt equal to tt, makes
			// setArea return false and nothing is scattered.
			int sptRequired = (w * h) * subAreaPercentage / 100;
			setArea(x, y, w, h, sptRequired, spt);
		}
	}

	/**
	 * Renders this map using the current renderer.
	 */
	public void render() {
		// Throws NullPointerException if no renderer was given or set.
		mRenderer.render(this);
	}

	/**
	 * <p><code>setRenderer()</code> sets the current rendering utility.
	 * @param renderer	an instantiation of a {@link MapRenderer} object for the
	 * 					 class instance in question.
	 * </p>
	 * This can then be used by the <code>render()</code> method.
	 */
	public void setRenderer(MapRenderer renderer) {
		mRenderer = renderer;
	}
}
