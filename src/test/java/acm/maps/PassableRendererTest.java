package acm.maps;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * PassableRenderer: '.' for a passable tile, 'X' for an impassable one.
 */
public class PassableRendererTest {
	@Test
	public void printsPassabilityTopRowFirst() {
		TiledMap map = new TiledMap(3, 2, TerrainType.GRASS);
		map.set(0, 1, TerrainType.TREE);
		map.set(1, 0, TerrainType.WATER);
		map.set(2, 0, TerrainType.ROCK);
		// Tree and rock print X; grass and water print '.'.
		assertEquals(String.format("%nX..%n..X%n"),
				ConsoleRendererTest.print(map, new PassableRenderer()));
	}
}
