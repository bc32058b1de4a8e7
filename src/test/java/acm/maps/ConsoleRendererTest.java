package acm.maps;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * ConsoleRenderer: one character a tile, top row of the map first.
 */
public class ConsoleRendererTest {
	@Test
	public void printsOneCharacterATileTopRowFirst() {
		TiledMap map = new TiledMap(3, 2, TerrainType.GRASS);
		map.set(0, 1, TerrainType.TREE);
		map.set(2, 0, TerrainType.WATER);
		// Top row y = 1 prints first: the tree at (0,1) gives "T..", the water at (2,0) gives
		// "..W". Output opens with a line separator.
		assertEquals(String.format("%nT..%n..W%n"),
				print(map, new ConsoleRenderer()));
	}

	/**
	 * Renders the map through {@code setRenderer()} and {@code render()}.
	 * @return	what the renderer printed to the console.
	 */
	static String print(TiledMap map, MapRenderer renderer) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Same capture-and-restore pattern as the SimpleMap test, shared by the other console
		// renderer tests.
		System.setOut(new PrintStream(out, true));
		try {
			map.setRenderer(renderer);
			map.render();
		} finally {
			System.setOut(console);
		}
		return out.toString();
	}
}
