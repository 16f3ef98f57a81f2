// Stand-in for AndEngine (GLES2): changes nothing for pDuration, so its callbacks mark time.
package org.andengine.entity.modifier;

public class DelayModifier extends EntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, new float[0], new float[0]);
	}
}
