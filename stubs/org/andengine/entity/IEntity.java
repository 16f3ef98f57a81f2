// Stand-in for AndEngine (GLES2): the members of IEntity that this game and the other stand-ins call.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	float getX();
	float getY();
	void setPosition(float pX, float pY);
	float getAlpha();
	void setAlpha(float pAlpha);
	void setColor(float pRed, float pGreen, float pBlue);
	void setScale(float pScale);
	void setRotation(float pRotation);
	IEntity getParent();
	void setParent(IEntity pParent);
	void registerEntityModifier(IEntityModifier pEntityModifier);
	float[] convertSceneToLocalCoordinates(float pX, float pY);
	void onUpdate(float pSecondsElapsed);
}
