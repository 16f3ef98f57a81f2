// Stand-in for AndEngine (GLES2) Entity: place, colour, scale, rotation and a tree of children, each
// tick running its update handlers, then its modifiers, then its children. Nothing is drawn.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
	protected float mX;
	protected float mY;
	/**
	 * One scale serves both axes here, whereas AndEngine's Entity keeps scale X and Y apart.
	 */
	protected float mScale = 1;
	protected float mRotation;
	protected boolean mVisible = true;
	protected final Color mColor = new Color(Color.WHITE);
	private IEntity mParent;
	private Object mUserData;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(final float pX) { mX = pX; }
	public void setY(final float pY) { mY = pY; }
	public void setPosition(final float pX, final float pY) { mX = pX; mY = pY; }
	public float getScaleX() { return mScale; }
	public void setScale(final float pScale) { mScale = pScale; }
	public void setRotation(final float pRotation) { mRotation = pRotation; }
	public boolean isVisible() { return mVisible; }
	public void setVisible(final boolean pVisible) { mVisible = pVisible; }
	public Color getColor() { return mColor; }
	public void setColor(final Color pColor) { mColor.set(pColor); }
	public void setColor(final float pRed, final float pGreen, final float pBlue) { mColor.set(pRed, pGreen, pBlue, mColor.getAlpha()); }
	public float getAlpha() { return mColor.getAlpha(); }
	public void setAlpha(final float pAlpha) { mColor.set(mColor.getRed(), mColor.getGreen(), mColor.getBlue(), pAlpha); }
	public void setUserData(final Object pUserData) { mUserData = pUserData; }
	public IEntity getParent() { return mParent; }
	public void setParent(final IEntity pParent) { mParent = pParent; }

	public int getChildCount() { return mChildren.size(); }
	public IEntity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }

	/**
	 * No check that pEntity is unattached, whereas AndEngine throws IllegalStateException for an
	 * entity that already has a parent.
	 */
	public void attachChild(final IEntity pEntity) {
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(final IEntity pEntity) {
		if (!mChildren.remove(pEntity))
			return false;
		pEntity.setParent(null);
		return true;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { return mUpdateHandlers.remove(pUpdateHandler); }
	public void registerEntityModifier(final IEntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
	public void clearEntityModifiers() { mEntityModifiers.clear(); }
	public int getEntityModifierCount() { return mEntityModifiers.size(); }

	/** The scene's point relative to this entity's place, its parents' places added up. */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		// Only places are subtracted, with rotation and scale playing no part, unlike AndEngine,
		// which inverts each entity's whole transformation.
		final float[] local = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
		local[0] -= mX;
		local[1] -= mY;
		return local;
	}

	/** Copies of the lists are walked, so handlers, modifiers and children may change them meanwhile. */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers))
			handler.onUpdate(pSecondsElapsed);
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
			if (!mEntityModifiers.contains(modifier))
				continue;
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished())
				mEntityModifiers.remove(modifier);
		}
		for (final IEntity child : new ArrayList<IEntity>(mChildren))
			child.onUpdate(pSecondsElapsed);
	}
}
