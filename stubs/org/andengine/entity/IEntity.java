// Stand-in for AndEngine (GLES2): the members of IEntity that this game and the other stand-ins call.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public interface IEntity {
	float getX();
	float getY();
	void setPosition(float pX, float pY);
	float getAlpha();
	void setAlpha(float pAlpha);
	Color getColor();
	void setColor(Color pColor);
	void setColor(float pRed, float pGreen, float pBlue);
	void setScale(float pScale);
	void setRotation(float pRotation);
	IEntity getParent();
	void setParent(IEntity pParent);
	IEntity getChildByIndex(int pIndex);
	void registerEntityModifier(IEntityModifier pEntityModifier);
	float[] convertSceneToLocalCoordinates(float pX, float pY);
	void onUpdate(float pSecondsElapsed);
}
