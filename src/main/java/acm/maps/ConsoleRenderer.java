package acm.maps;

/**
 * Renders a tiled map onto the console as characters.
 */
public final class ConsoleRenderer implements MapRenderer {
	/**
	 * Prints the map to the console, one character per tile, with the
	 * top row of the map first.
	 */
	public void render(TiledMap map) {
		System.out.println();
		/*
		 * render the map to the console
		 */
		for (int y = (map.height() - 1); y >= 0; y--) {
			// Rows run from height() - 1 down to 0, so map row 0 is printed last, at the bottom.
			for (int x = 0; x < map.width(); x++)
				System.out.print(map.get(x, y).asChar());
			System.out.println();
		}
	}
}
