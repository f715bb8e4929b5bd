// Stand-in for AndEngine's SimpleBaseGameActivity: makes the engine, then the resources, the
// first scene and the content view, and starts the engine.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public abstract class SimpleBaseGameActivity extends Activity
{
	protected Engine mEngine;

	@Override
	protected void onCreate(Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		try
		{
			onCreateResources();
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
		mEngine.setScene(onCreateScene());
		onSetContentView();
		mEngine.start();
	}

	public Engine getEngine()
	{
		return mEngine;
	}

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources() throws IOException;

	protected abstract Scene onCreateScene();

	protected abstract void onSetContentView();
}
