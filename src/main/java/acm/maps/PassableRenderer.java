package acm.maps;

/**
 * PassableRenderer renders a TiledMap to the console on a tile-by-tile basis
 * using the TerrainType isPassable() method.
 */
public final class PassableRenderer implements MapRenderer {

	/*
	 * ===Public Methods===
	 */
	/**
	 * Prints '.' for passable tiles and 'X' for impassable ones.
	 * 
	 * @param map	the TiledMap to render onto the console.
	 */
	public void render(TiledMap map) {
		System.out.println();
		// Rows are printed top row first, so row 0 ends at the bottom, as in ConsoleRenderer.
		for (int y = (map.height() - 1); y >= 0; y--) {
			for (int x = 0; x < map.width(); x++) {
				System.out.print(map.get(x, y).isPassable() ? '.' : 'X');
			}
			System.out.println();
		}
	}
}
