// Stand-in for AndEngine's Entity: a position (its centre, y up), a size, a scale and children.
// No renderer runs here, so colour and alpha draw nothing.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.input.touch.TouchEvent;

public class Entity implements IEntity
{
	protected float mWidth, mHeight;
	private float mX, mY, mScale = 1;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();

	public Entity(float pX, float pY, float pWidth, float pHeight)
	{
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getX()
	{
		return mX;
	}

	public float getY()
	{
		return mY;
	}

	public float getWidth()
	{
		return mWidth;
	}

	public float getHeight()
	{
		return mHeight;
	}

	public void setPosition(float pX, float pY)
	{
		mX = pX;
		mY = pY;
	}

	public void setScale(float pScale)
	{
		mScale = pScale;
	}

	public void setColor(float pRed, float pGreen, float pBlue)
	{
	}

	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha)
	{
	}

	public void setAlpha(float pAlpha)
	{
	}

	/**
	 * Attaches any entity, even one attached twice; AndEngine's attachChild throws if the entity
	 * already has a parent.
	 */
	public void attachChild(IEntity pEntity)
	{
		mChildren.add(pEntity);
	}

	public void detachChild(IEntity pEntity)
	{
		mChildren.remove(pEntity);
	}

	public int getChildCount()
	{
		return mChildren.size();
	}

	public IEntity getChildByIndex(int pIndex)
	{
		return mChildren.get(pIndex);
	}

	@Override
	public boolean contains(float pX, float pY)
	{
		return Math.abs(pX - mX) * 2 <= mWidth * mScale && Math.abs(pY - mY) * 2 <= mHeight * mScale;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		return false;
	}
}
