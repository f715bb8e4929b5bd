package com.es.death.calculator;

import com.es.death.calculator.manager.sceneManager;

import org.andengine.entity.scene.Scene;

/**
 * What every scene of the game answers: the back key, its type, and its disposal.
 */
public abstract class BaseScene extends Scene
{
	public abstract void onBackKeyPressed();

	public abstract sceneManager.sceneType getSceneType();

	public abstract void disposeScene();
}
