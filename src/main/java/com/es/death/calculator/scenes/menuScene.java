/*
 * Builds the menu: a background sprite and an orange 250×100 Play button centred on the 800×480
 * camera, with its label at (125, 50), the button's own centre. Lifting a touch on the button
 * opens the game scene, and back closes the activity.
 */
package com.es.death.calculator.scenes;

import com.es.death.calculator.BaseScene;
import com.es.death.calculator.R;
import com.es.death.calculator.manager.resourceManager;
import com.es.death.calculator.manager.sceneManager;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class menuScene extends BaseScene
{
	/**
	 * Read at construction, so resources must already be loaded.
	 */
	resourceManager res = resourceManager.getInstance();

	public menuScene()
	{
		setBackground(new SpriteBackground(new Sprite(400, 240, res.background2Txte, res.vbo)));
		Rectangle play = new Rectangle(400, 240, 250, 100, res.vbo)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				// The down is claimed too (the method returns true), but only the up switches
				// scenes.
				if(pSceneTouchEvent.isActionUp())
				{
					sceneManager.getSceneInstance().loadGameScene();
				}
				return true;
			}
		};
		play.setColor(1.0f, 0.5f, 0.0f);
		play.attachChild(new Text(125, 50, res.menuFont, res.activity.getString(R.string.play), res.vbo));
		attachChild(play);
		registerTouchArea(play);
	}

	@Override
	public void onBackKeyPressed()
	{
		res.activity.finish();
	}

	@Override
	public sceneManager.sceneType getSceneType()
	{
		return sceneManager.sceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene()
	{
	}
}
