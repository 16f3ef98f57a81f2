// Stand-in for AndEngine's Box2D extension: keeps a shape on its body, the body's position being the
// shape's centre at PIXEL_TO_METER_RATIO_DEFAULT pixels a metre.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.shape.IAreaShape;

public class PhysicsConnector {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;
	private final IAreaShape mShape;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(final IAreaShape pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		mShape = pShape;
		mBody = pBody;
		mUpdatePosition = pUpdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	public IAreaShape getShape() { return mShape; }

	public void onUpdate() {
		if (mUpdatePosition)
			mShape.setPosition(mBody.getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getWidth() / 2,
					mBody.getPosition().y * PIXEL_TO_METER_RATIO_DEFAULT - mShape.getHeight() / 2);
		if (mUpdateRotation)
			mShape.setRotation((float) Math.toDegrees(mBody.getAngle()));
	}
}
