/*
 * Checks the panel renderer by painting it into offscreen images. A 2 by 2 map on a 40 by 20 panel
 * is checked by sampling pixel colours. A 4 by 4 panel, with no map or with a map too wide or too
 * tall, is checked through a DebugGraphics subclass that records drawn strings and filled
 * rectangles, so the expected lists show both which message appears and that no tile was painted.
 */
package acm.maps;

import static org.junit.Assert.assertEquals;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DebugGraphics;

import org.junit.Test;

/**
 * JPanelRenderer: square tiles in their colours, map row 0 at the bottom.
 */
public class JPanelRendererTest {
	@Test
	public void paintsEachTileInItsColourRowZeroAtTheBottom() {
		TiledMap map = new TiledMap(2, 2, TerrainType.GRASS);
		map.set(1, 0, TerrainType.TREE);
		map.set(0, 1, TerrainType.WATER);
		map.set(1, 1, TerrainType.ROCK);
		JPanelRenderer panel = new JPanelRenderer(40, 20);
		// The panel is never added to a laid-out container, so its size is set by hand to match
		// the image.
		panel.setSize(40, 20);
		map.setRenderer(panel);
		map.render();
		BufferedImage image = new BufferedImage(40, 20,
				BufferedImage.TYPE_INT_RGB);
		Graphics graphics = image.getGraphics();
		panel.paintComponent(graphics);
		graphics.dispose();
		// The samples assume 10-pixel square tiles (20 pixels of height over 2 rows) and row 0 at
		// the bottom. Tile (0,0) then spans x 0 to 9 and y 10 to 19, so (5,15) is its centre, and
		// (5,5) lies in tile (0,1) in the top band.
		assertEquals(TerrainType.GRASS.asColour().getRGB(), image.getRGB(5, 15));
		assertEquals(TerrainType.TREE.asColour().getRGB(), image.getRGB(15, 15));
		assertEquals(TerrainType.WATER.asColour().getRGB(), image.getRGB(5, 5));
		assertEquals(TerrainType.ROCK.asColour().getRGB(), image.getRGB(15, 5));
		// x = 25 lies past the two 10-pixel columns, in the strip the map leaves unpainted, so it
		// must show the panel background.
		assertEquals(panel.getBackground().getRGB(), image.getRGB(25, 10));
	}

	@Test
	public void complainsWithoutAMapOrWhenItCannotFit() {
		JPanelRenderer panel = new JPanelRenderer(4, 4);
		panel.setSize(4, 4);
		assertEquals(Arrays.asList("No map to display."), paint(panel));
		// Five tiles across a 4-pixel side would get less than one pixel each, and the 2 by 5 map
		// below shows that height alone triggers the message too.
		panel.render(new TiledMap(5, 2, TerrainType.GRASS));
		assertEquals(Arrays.asList("The map cannot fit on this panel."),
				paint(panel));
		panel.render(new TiledMap(2, 5, TerrainType.GRASS));
		assertEquals(Arrays.asList("The map cannot fit on this panel."),
				paint(panel));
	}

	/*
	 * Paints the panel, keeping the strings drawn and any tile filled.
	 */
	private static List<String> paint(JPanelRenderer panel) {
		List<String> painted = new ArrayList<>();
		BufferedImage image = new BufferedImage(4, 4,
				BufferedImage.TYPE_INT_RGB);
		// The overrides record calls instead of drawing. Any fillRect call adds "tile", which
		// would break the one-element lists the callers expect.
		panel.paintComponent(new DebugGraphics(image.getGraphics()) {
			@Override
			public void drawString(String text, int x, int y) {
				painted.add(text);
			}

			@Override
			public void fillRect(int x, int y, int width, int height) {
				painted.add("tile");
			}
		});
		return painted;
	}
}
