package acm.maps;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * A simple ad-hoc renderer can has been made that could surely be improved to
 * support proper scaling and rendering performance!
 *
 */
public final class JPanelRenderer extends JPanel implements MapRenderer {
	/*
	 * ===Data members===
	 */
	private TiledMap mMap;

	/*
	 * ===Constructors===
	 */
	/**
	 * Default JPanelRenderer constructor.
	 * 
	 * @param width	the width of the panel in pixels.
	 * @param height	the height of the panel in pixels.
	 */
	public JPanelRenderer(int width, int height) {
		// Negative sizes are clamped to zero.
		width = (width >= 0) ? width : 0;
		height = (height >= 0) ? height : 0;
		/*
		 * Size it first,
		 */
		setPreferredSize(new Dimension(width, height));
		/*
		 * so we can scale the map to fill it.
		 */
		mMap = null;
	}

	/*
	 * ===Public Methods===
	 */
	/**
	 * Overrides paintComponent() for custom rendering to the panel.
	 * 
	 * @param	graphics	a graphics object associated with the panel.
	 */
	@Override
	protected void paintComponent(Graphics graphics) {
		super.paintComponent(graphics);
		/*
		 * Sanity check before attempting to scale!
		 */
		if (null == mMap) {
			// Using the ascent as y keeps the text from being clipped at the top.
			graphics.drawString("No map to display.", 0,
					graphics.getFontMetrics().getAscent());
			return;
		}
		/*
		 * If the Panel isn't large enough to fit the map, gripe
		 */
		if (getWidth() < mMap.width() || getHeight() < mMap.height()) {
			// Each tile needs at least one pixel, or cellSize below would be zero.
			graphics.drawString("The map cannot fit on this panel.", 0,
					graphics.getFontMetrics().getAscent());
			return;
		}
		/*
		 * Scale square tiles to fit the panel.
		 */
		int cellWidth = getWidth() / mMap.width();
		int cellHeight = getHeight() / mMap.height();
		// Taking the smaller keeps tiles square: a 1200 by 500 panel and a 100 by 50 map give 12
		// and 10, so 10.
		int cellSize = (cellWidth < cellHeight) ? cellWidth : cellHeight;
		/*
		 * Run across the map render the cell tiles; map row 0 is at the bottom
		 */
		for (int x = 0; x < mMap.width(); x++) {
			for (int y = 0; y < mMap.height(); y++) {
				// Associate a colour with each terain type
				graphics.setColor(mMap.get(x, y).asColour());
				// Flips y so row 0 is drawn at the bottom: with cellSize 10 and height 50, row 0
				// starts at pixel 490.
				graphics.fillRect(x * cellSize,
						(mMap.height() * cellSize) - ((y + 1) * cellSize),
						cellSize, cellSize);
			}
		}
	}

	/**
	 * Render the map onto the custom JPanel.
	 * 
	 * @param	map	the {@link TiledMap} to render to this {@code JPanel}.
	 */
	public void render(TiledMap map) {
		// Only stores the map; drawing happens later in paintComponent.
		mMap = map;
		repaint();
	}
}
