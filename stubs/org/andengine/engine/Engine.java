// Stand-in for AndEngine's Engine (no registry serves AndEngine): it ticks its update handlers
// every 20 ms from a main-thread Handler and hands touches on the render surface to the scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener
{
	private static final long TICK_MILLIS = 20;
	private final Camera mCamera;
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();
	/**
	 * Ticks run on the main looper here; AndEngine runs its updates on its own update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private long mLastTick;

	private final Runnable mTick = new Runnable()
	{
		@Override
		public void run()
		{
			long now = SystemClock.uptimeMillis();
			float seconds = (now - mLastTick) / 1000f;
			mLastTick = now;
			// Only registered handlers are updated; AndEngine's Engine also updates the current
			// scene on each tick.
			for (int i = 0; i < mUpdateHandlers.size(); i++)
			{
				mUpdateHandlers.get(i).onUpdate(seconds);
			}
			mHandler.postDelayed(this, TICK_MILLIS);
		}
	};

	public Engine(EngineOptions pEngineOptions)
	{
		mCamera = pEngineOptions.getCamera();
	}

	public void start()
	{
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, TICK_MILLIS);
	}

	public VertexBufferObjectManager getVertexBufferObjectManager()
	{
		return mVertexBufferObjectManager;
	}

	/**
	 * Takes only a TimerHandler; AndEngine accepts any IUpdateHandler.
	 */
	public void registerUpdateHandler(TimerHandler pUpdateHandler)
	{
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(TimerHandler pUpdateHandler)
	{
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public Scene getScene()
	{
		return mScene;
	}

	public void setScene(Scene pScene)
	{
		mScene = pScene;
	}

	// Surface pixels (y down) become camera coordinates (y up).
	@Override
	public boolean onTouch(View pView, MotionEvent pEvent)
	{
		float x = mCamera.getXMin() + pEvent.getX() * mCamera.getWidth() / pView.getWidth();
		float y = mCamera.getYMin() + (pView.getHeight() - pEvent.getY()) * mCamera.getHeight() / pView.getHeight();
		return mScene != null && mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), x, y));
	}
}
