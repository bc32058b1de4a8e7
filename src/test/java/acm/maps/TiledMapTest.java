/*
 * Exercises building a map: borders of thickness one and two, rectangular fills, fills of a set
 * number of tiles, random areas with an optional scattered terrain, refusal of bad parameters, and
 * which renderer render uses. Results are read back tile by tile with get and counted by terrain
 * within a rectangle. Refusals are checked by comparing console renderings taken before and after
 * the rejected calls.
 */
package acm.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Building a map: border, area fill, counted scatter and random areas.
 */
public class TiledMapTest {
	@Test
	public void bordersAndAreasSetExactlyTheirTiles() {
		// Thickness 1 goes through the one-argument setBorder and thickness 2 through the explicit
		// overload, so both are held to the same expectation.
		for (int thickness = 1; thickness <= 2; thickness++) {
			TiledMap map = new TiledMap(7, 5, TerrainType.GRASS);
			assertTrue((thickness == 1) ? map.setBorder(TerrainType.ROCK)
					: map.setBorder(TerrainType.ROCK, thickness));
			for (int x = 0; x < 7; x++)
				for (int y = 0; y < 5; y++) {
					// edge is the tile's distance to the nearest side. For example, (1,3) on the 7
					// by 5 map gives min(1,5,3,1) = 1, so that tile is rock only when the
					// thickness is 2.
					int edge = Math.min(Math.min(x, 6 - x), Math.min(y, 4 - y));
					assertEquals((edge < thickness) ? TerrainType.ROCK
							: TerrainType.GRASS, map.get(x, y));
				}
		}
		TiledMap map = new TiledMap(7, 5, TerrainType.GRASS);
		// The area covers x 1 to 3 and y 2 to 3, which is 3 × 2 = 6 tiles. Equal counts over the
		// whole map and over the rectangle show that none fall outside it.
		assertTrue(map.setArea(1, 2, 3, 2, TerrainType.WATER));
		assertEquals(6, count(map, TerrainType.WATER, 0, 0, 7, 5));
		assertEquals(6, count(map, TerrainType.WATER, 1, 2, 3, 2));
		// Exactly 5 of the 12 tiles in x 2 to 5, y 0 to 2 become tree. Which 5 is not checked,
		// only that all of them lie inside the rectangle.
		assertTrue(map.setArea(2, 0, 4, 3, 5, TerrainType.TREE));
		assertEquals(5, count(map, TerrainType.TREE, 0, 0, 7, 5));
		assertEquals(5, count(map, TerrainType.TREE, 2, 0, 4, 3));
	}

	@Test(timeout = 10000)
	public void randomAreasStayWithinTheirPercentage() {
		// Placement is random, so each of the 20 rounds checks bounds that every outcome must
		// meet.
		for (int n = 0; n < 20; n++) {
			TiledMap map = new TiledMap(20, 10, TerrainType.WATER);
			// With 100% scatter every tile in the area becomes tree, so no grass is left, and the
			// tree count is the area size: from 1 up to 25% of 200, which is 50.
			map.setRandomArea(25, TerrainType.GRASS, 100, TerrainType.TREE);
			assertEquals(0, count(map, TerrainType.GRASS, 0, 0, 20, 10));
			int trees = count(map, TerrainType.TREE, 0, 0, 20, 10);
			assertTrue(trees >= 1 && trees <= 50);
			map = new TiledMap(20, 10, TerrainType.WATER);
			map.setRandomArea(50, TerrainType.GRASS, 30, TerrainType.TREE);
			// The area is every non-water tile, capped at 50% of 200. Exactly area × 30 / 100 of
			// those tiles must be tree, using integer division, so 37 tiles give 11.
			int area = 200 - count(map, TerrainType.WATER, 0, 0, 20, 10);
			assertTrue(area >= 1 && area <= 100);
			assertEquals(area * 30 / 100, count(map, TerrainType.TREE, 0, 0, 20, 10));
		}
		TiledMap map = new TiledMap(20, 10, TerrainType.WATER);
		map.setRandomArea(50, TerrainType.GRASS, 30, TerrainType.GRASS);
		assertTrue(count(map, TerrainType.GRASS, 0, 0, 20, 10) >= 1);
	}

	@Test(timeout = 10000)
	public void refusedParametersLeaveTheMapUnchanged() {
		TiledMap map = new TiledMap(6, 10, TerrainType.GRASS);
		map.set(2, 3, TerrainType.ROCK);
		// This rendering is the snapshot that every refused call below must leave unchanged.
		String before = ConsoleRendererTest.print(map, new ConsoleRenderer());
		assertFalse(map.setBorder(TerrainType.FENCE, 0));
		// Thickness 3 would cover all 6 columns here, and all 6 rows of the 10 by 6 map, so both
		// calls are expected to refuse.
		assertFalse(map.setBorder(TerrainType.FENCE, 3));
		assertFalse(new TiledMap(10, 6, TerrainType.GRASS)
				.setBorder(TerrainType.FENCE, 3));
		// Expected refusals: a start off the map, a rectangle running past the right edge (5 + 2 >
		// 6) or the bottom edge (9 + 2 > 10), and zero width.
		assertFalse(map.setArea(-1, 0, 2, 2, TerrainType.FENCE));
		assertFalse(map.setArea(5, 0, 2, 2, TerrainType.FENCE));
		assertFalse(map.setArea(0, 9, 2, 2, TerrainType.FENCE));
		assertFalse(map.setArea(0, 0, 0, 2, TerrainType.FENCE));
		assertFalse(map.setArea(5, 0, 2, 2, 1, TerrainType.FENCE));
		// A count of 0, a count of 4 (all of the 2 by 2 tiles), and grass over tiles that are
		// already grass are all expected to be refused.
		assertFalse(map.setArea(0, 0, 2, 2, 0, TerrainType.FENCE));
		assertFalse(map.setArea(0, 0, 2, 2, 4, TerrainType.FENCE));
		assertFalse(map.setArea(0, 0, 2, 2, 1, TerrainType.GRASS));
		// Nothing is returned here, so percentages 0, 1 (under one of the 60 tiles) and 101 are
		// checked only through the final rendering.
		map.setRandomArea(0, TerrainType.FENCE);
		map.setRandomArea(1, TerrainType.FENCE);
		map.setRandomArea(101, TerrainType.FENCE, 50, TerrainType.TREE);
		assertEquals(before,
				ConsoleRendererTest.print(map, new ConsoleRenderer()));
	}

	@Test
	public void renderGoesToTheRendererLastSet() {
		// Lambdas cannot assign to local variables, so array slots record which renderer received
		// the map.
		TiledMap[] rendered = new TiledMap[2];
		TiledMap map = new TiledMap(2, 2, TerrainType.GRASS,
				m -> rendered[0] = m);
		map.setRenderer(m -> rendered[1] = m);
		map.render();
		assertNull(rendered[0]);
		assertSame(map, rendered[1]);
	}

	/**
	 * Counts the tiles equal to tt in the w by h rectangle whose corner is (x,y). Comparing with
	 * == is enough for enum constants.
	 */
	private static int count(TiledMap map, TerrainType tt, int x, int y,
			int w, int h) {
		int n = 0;
		for (int cx = x; cx < x + w; cx++)
			for (int cy = y; cy < y + h; cy++)
				if (map.get(cx, cy) == tt)
					n++;
		return n;
	}
}
