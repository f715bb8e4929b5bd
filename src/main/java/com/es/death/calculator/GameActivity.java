/*
 * Sets up an 800×480 camera, fills the resourceManager singleton with shared assets, then has
 * sceneManager put the menu scene on the engine and returns that scene as the first one. The
 * lifecycle calls onCreateResources before onCreateScene, which the menu needs: it reads textures
 * and fonts from resourceManager, and sceneManager reaches the engine through the activity stored
 * there. The layout also stores the banner and text field on resourceManager, and back goes to the
 * current BaseScene.
 */
package com.es.death.calculator;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.es.death.calculator.manager.resourceManager;
import com.es.death.calculator.manager.sceneManager;
import com.mopub.mobileads.MoPubView;

import java.io.IOException;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class GameActivity extends SimpleBaseGameActivity
{
	public RenderSurfaceView surfaceView;
	// Set by the survey service, which does not run here.
	public boolean surveyReceived = false;
	public boolean surveyCompleted = false;

	@Override
	public EngineOptions onCreateEngineOptions()
	{
		return new EngineOptions(new Camera(0, 0, 800, 480));
	}

	@Override
	protected void onCreateResources() throws IOException
	{
		resourceManager.getInstance().loadResources(this);
	}

	@Override
	protected Scene onCreateScene()
	{
		sceneManager.getSceneInstance().loadMenuScene();
		return mEngine.getScene();
	}

	// The render surface fills the screen; the banner lies over its bottom and the hidden text
	// field over its top.
	@Override
	protected void onSetContentView()
	{
		resourceManager res = resourceManager.getInstance();
		surfaceView = new RenderSurfaceView(this);
		surfaceView.setRenderer(mEngine);
		res.moPubView = new MoPubView(this);
		res.edText = new EditText(this);
		res.edText.setVisibility(View.INVISIBLE);
		FrameLayout layout = new FrameLayout(this);
		layout.addView(surfaceView);
		layout.addView(res.edText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
		// Height 50 is in pixels, not dp, so the banner's share of the screen depends on the
		// screen density.
		layout.addView(res.moPubView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50, Gravity.BOTTOM));
		setContentView(layout);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returning true skips the default back handling, which would close the activity, so the
		// scene decides instead; the cast holds for every scene sceneManager sets.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			((BaseScene) mEngine.getScene()).onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
