package com.es.death.calculator.sprites;

import com.es.death.calculator.manager.resourceManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

/**
 * A text of the game screen; while changeable, the screen's timer rolls it, and a touch stops it
 * on the entry it shows.
 */
public class textMaker extends Text
{
	private boolean changeable;

	public textMaker(float x, float y, Scene scene, int id, boolean changeable, Font font)
	{
		super(x, y, font, "", resourceManager.getInstance().vbo);
		this.changeable = changeable;
	}

	public boolean getChangeable()
	{
		return changeable;
	}

	public void setChangeable(boolean changeable)
	{
		this.changeable = changeable;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if(pSceneTouchEvent.isActionDown())
		{
			setChangeable(false);
		}
		return true;
	}
}
