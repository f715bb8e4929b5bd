/*
 * Puts a freshly built menu or game scene on the engine, reached through resourceManager's
 * activity, so loadResources must have run first.
 */
package com.es.death.calculator.manager;

import com.es.death.calculator.BaseScene;
import com.es.death.calculator.scenes.gameScene;
import com.es.death.calculator.scenes.menuScene;

public class sceneManager
{
	private static final sceneManager INSTANCE = new sceneManager();

	public enum sceneType
	{
		SCENE_MENU,
		SCENE_GAME
	}

	public static sceneManager getSceneInstance()
	{
		return INSTANCE;
	}

	public void loadMenuScene()
	{
		setScene(new menuScene());
	}

	public void loadGameScene()
	{
		// The previous scene is replaced without disposeScene being called.
		setScene(new gameScene(1));
	}

	private void setScene(BaseScene scene)
	{
		resourceManager.getInstance().activity.getEngine().setScene(scene);
	}
}
