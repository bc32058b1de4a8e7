/*
 * Runs the program's main with standard output captured, then checks that the console text opens
 * with the program banner and contains its closing line. It then finds the open frame titled
 * "SimpleMap" and paints its first content component into an offscreen image. The picture must
 * contain water and grass and no colour other than water, grass or tree.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import acm.maps.JPanelRenderer;
import acm.maps.TerrainType;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The program: prologue and epilogue on the console, the map in a window.
 */
public class SimpleMapTest {
	@Test
	public void mainShowsTheMapInAFrame() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Autoflush pushes each print into the buffer, and restoring the real stream in finally
		// keeps later tests printing normally even if main throws.
		System.setOut(new PrintStream(out, true));
		try {
			SimpleMap.main(new String[0]);
		} finally {
			System.setOut(console);
		}
		assertTrue(out.toString().startsWith("=== SimpleMap"));
		assertTrue(out.toString().contains("===End of SimpleMap program. ==="));
		// Running an empty task with invokeAndWait waits until every event queued before it has
		// run, such as building the frame.
		SwingUtilities.invokeAndWait(() -> { });
		JFrame frame = null;
		// getFrames also returns frames left by earlier tests, so only displayable ones with this
		// title count, and the last match wins.
		for (Frame f : Frame.getFrames())
			if (f.isDisplayable() && "SimpleMap".equals(f.getTitle()))
				frame = (JFrame) f;
		assertNotNull(frame);
		try {
			JPanelRenderer panel = (JPanelRenderer) frame.getContentPane()
					.getComponent(0);
			assertEquals(new Dimension(1000, 500), panel.getPreferredSize());
			BufferedImage image = new BufferedImage(1000, 500,
					BufferedImage.TYPE_INT_RGB);
			Graphics graphics = image.getGraphics();
			// paint, unlike paintComponent, draws the whole component, so any background or border
			// colour would show up in the image.
			panel.paint(graphics);
			graphics.dispose();
			Set<Integer> colours = new HashSet<>();
			for (int x = 0; x < 1000; x++)
				for (int y = 0; y < 500; y++)
					colours.add(image.getRGB(x, y));
			assertTrue(colours.contains(TerrainType.WATER.asColour().getRGB()));
			assertTrue(colours.contains(TerrainType.GRASS.asColour().getRGB()));
			// Anything left after removing the three terrain colours, such as a background or text
			// colour, fails the emptiness check.
			colours.removeAll(Arrays.asList(
					TerrainType.WATER.asColour().getRGB(),
					TerrainType.GRASS.asColour().getRGB(),
					TerrainType.TREE.asColour().getRGB()));
			assertTrue(colours.isEmpty());
		} finally {
			// Disposing in finally means a failed assertion does not leave a displayable window
			// behind for later frame searches.
			frame.dispose();
		}
	}
}
