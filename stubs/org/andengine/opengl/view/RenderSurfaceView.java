// Stand-in for AndEngine's RenderSurfaceView: a plain view that renders nothing and hands its
// touches to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View
{
	public RenderSurfaceView(Context pContext)
	{
		super(pContext);
	}

	public void setRenderer(Engine pEngine)
	{
		setOnTouchListener(pEngine);
	}
}
