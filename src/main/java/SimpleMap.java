import acm.maps.JPanelRenderer;
import acm.maps.TerrainType;
import acm.maps.TiledMap;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Simply display a tiled map surrounded by water and with some
 * patches of grass and trees.
 */

public class SimpleMap {
	public static void main(String[] args) {
		// Announce ourself and display some info on the console
		prologue();
		// Built on the main thread; the Runnable below can capture it because it is never
		// reassigned.
		TiledMap map = createMap();
		/*
		 * Kick-off the GUI
		 * - uses a custom map rendering panel inside a JFrame
		 */
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				createWindowAndRender(map);
			}
		});
		// Display an end message on the console
		epilogue();
	}

	/*
	 * ===Private Methods===
	 */
	private static final void prologue() {
		System.out.println("=== SimpleMap - display a map in a window");
		System.out.println("v1.0; (c) Robin T. Example; December 2014.");
		System.out.println();
	}

	private static final void epilogue() {
		System.out.println();
		System.out.println("Close the map window to terminate the application.");
		System.out.println();
		System.out.println("===End of SimpleMap program. ===");
	}

	// Create and set-up the map
	private static final TiledMap createMap() {
		// Create an all water map
		TiledMap map = new TiledMap(100, 50, TerrainType.WATER);
		/*
		 * Add random patches of grass sprinkled with trees
		 */
		map.setRandomArea(30, TerrainType.GRASS, 50, TerrainType.TREE);
		// The two random patches may overlap, and the later one overwrites tiles of the earlier.
		map.setRandomArea(50, TerrainType.GRASS, 30, TerrainType.TREE);
		return map;
	}

	/*
	 * Create the window and render the map into it
	 * - the JFrame
	 * - the custom JPanelRenderer
	 */
	private static final void createWindowAndRender(TiledMap map) {
		// Ten pixels per tile: the 100 by 50 map asks for a 1000 by 500 panel.
		JPanelRenderer renderer = new JPanelRenderer(map.width() * 10,
				map.height() * 10);
		JFrame frame = new JFrame("SimpleMap");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(renderer, BorderLayout.CENTER);
		frame.pack();
		frame.setVisible(true);
		// The map was built without a renderer, so this must come before render() or that call
		// throws NullPointerException.
		map.setRenderer(renderer);
		map.render();
	}
}
