// Stand-in for AndEngine's Scene: a touch goes to the topmost (last registered) touch area
// under it that takes it.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity
{
	private final ArrayList<IEntity> mTouchAreas = new ArrayList<IEntity>();
	private SpriteBackground mBackground;

	public Scene()
	{
		super(0, 0, 0, 0);
	}

	public SpriteBackground getBackground()
	{
		return mBackground;
	}

	public void setBackground(SpriteBackground pBackground)
	{
		mBackground = pBackground;
	}

	public void registerTouchArea(IEntity pTouchArea)
	{
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(IEntity pTouchArea)
	{
		mTouchAreas.remove(pTouchArea);
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent)
	{
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		for (int i = mTouchAreas.size() - 1; i >= 0; i--)
		{
			IEntity area = mTouchAreas.get(i);
			// Passes scene coordinates as the local ones; AndEngine converts them to the area's
			// local coordinates first.
			if (area.contains(x, y) && area.onAreaTouched(pSceneTouchEvent, x, y))
			{
				return true;
			}
		}
		return false;
	}
}
