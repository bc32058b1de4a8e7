package acm.maps;

/**
 * Define the class members for the polymorphic rendering of tile maps.
 */
public interface MapRenderer {
	/**
	 * All classes implementing MapRenderer must implement the {@code render()}
	 * class member to actually render tiled maps onto surfaces. 
	 */
	public void render(TiledMap map);	
}
