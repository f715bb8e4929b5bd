// Stand-in for AndEngine's IEntity: what a scene needs of a child and of a touch area.
package org.andengine.entity;

import org.andengine.input.touch.TouchEvent;

public interface IEntity
{
	boolean contains(float pX, float pY);

	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
