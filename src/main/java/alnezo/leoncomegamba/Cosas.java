/*
 * Body user data that pairs a sprite with a label such as "ball" or "bonus".
 */
package alnezo.leoncomegamba;

import org.andengine.entity.shape.IAreaShape;

public class Cosas {
	public IAreaShape shape=null;
	public String soy="";
}
