/*
 * Shows a result screen of fixed captions and six text slots, placed on an 800x480 layout, with
 * buttons to share a screenshot or to restart the slots. A timer on the engine ticks every 0.02 s
 * and gives each slot the next string from the resource manager's arrays while that slot's
 * changeable flag is set. Only one of the two destined slots is attached, chosen by the language
 * string. The share and save handlers check the activity's survey flags to decide whether to share
 * or reset, show a survey prompt, or show an ad first. The timer is registered in defineButtons
 * and must be removed by disposeScene, which onBackKeyPressed calls before loading the menu.
 */
package com.es.death.calculator.scenes;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.appodeal.ads.Appodeal;
import com.es.death.calculator.BaseScene;
import com.es.death.calculator.R;
import com.es.death.calculator.manager.resourceManager;
import com.es.death.calculator.manager.sceneManager;
import com.es.death.calculator.sprites.textMaker;
import com.pollfish.main.PollFish;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.ScreenGrabber;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class gameScene extends BaseScene 
{
	/**
	 * Shared singleton that supplies textures, fonts, the vertex buffer and the activity; the
	 * constructor also hands this scene back to it.
	 */
	resourceManager res = resourceManager.getInstance();
	private int i = 0;
	/**
	 * w and h are the 800x480 layout size; every position here is an entity centre within it.
	 */
	private float w = 800;
	private float h = 480;
	private int currentImage = 0;
	private Sprite currentPicture;
	private ITextureRegion currentTexture;
	private Rectangle no, yes;
	private Text yesTxt, noTxt;
	private boolean landscape = false;
	private Sprite s1,s2;
	/**
	 * Guards PollFish so that only one survey overlay is built at a time; either overlay button
	 * clears it again.
	 */
	private Boolean PollFishShown = false;
	private Rectangle rct;
	private Rectangle rctPhoto;
	private Sprite sShare, sSave, sMeme;
	private Rectangle rctMore;
	private float pointer0LastX = 0;
	private float pointer0LastY = 0;
	private float pointer1LastX = 0;
	private float pointer1LastY = 0;
	private float initialDistanceBetweenPointers = 0;
	private float lastScale = 1;
	private float lastX = 0;
	private float lastY = 0;
	private boolean multiTouch, multiTouchA = false, multiTouchB = false;
	private boolean moreIsExpanded = false; //if false -> closed, true -> open
	private Sprite sBlackText, sWhiteText;
	private boolean isTextSelected = false;
	private IEntity currentEntity;
	private textMaker currentText;
	private textMaker[] TextToShow;
	private int index = 0;
	private int numberOfText = 0;
	private int indexOfText = 0;
	private Sprite[] currentSprite;
	private int r = 0;
	private int g = 0;
	private int b = 0;
	/**
	 * Index into the string arrays, kept between 1 and 48 by the timer; it starts at 0, so the
	 * first tick already shows element 1.
	 */
	private int counter;
	
	// ---------------------------------------------
	// here we define the position of "scrolling" text
	private textMaker name, surname, profession_1, profession_2, destined_1, destined_2;
	/**
	 * Kept as a field so disposeScene can unregister the same handler from the engine.
	 */
	private TimerHandler timer;
	
	
	/**
	 * Registers the scene with the resource manager first, then hides the banner view on the UI
	 * thread, and only then builds the entities.
	 */
	public gameScene(int level)
	{
		res.setGameScene(this);
		setAdInvisible();
		defineBackground();
		defineButtons();
	}
	

	private void defineBackground()
	{
		// Sprite positions are centres, so (w/2, h/2) centres the background on the camera.
		setBackground(new SpriteBackground(new Sprite(w/2, h/2, res.background2Txte, res.vbo)));
	}
	
	
	
	
	// ---------------------------------------------
	// All the entities of the body view are defined here
		IEntity[] entities;
		/**
		 * Count of filled slots in entities; defineButtons leaves it at 10: nine fixed entries
		 * plus one destined slot.
		 */
		private int indexEntities = 0;
	
		String mCurrentPhotoPath;
		/**
		 * Builds a name of the form JPEG_<date>_<time>_ and lets createTempFile add a unique part
		 * and ".jpg" in the public Pictures folder; the file:-prefixed path is kept in
		 * mCurrentPhotoPath, and any IOException from createTempFile reaches the caller.
		 */
		private File createImageFile() throws IOException
		{
		    // Create an image file name
		    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		    String imageFileName = "JPEG_" + timeStamp + "_";
		    File storageDir = Environment.getExternalStoragePublicDirectory(
		            Environment.DIRECTORY_PICTURES);
		    File image = File.createTempFile(
		        imageFileName,  /* prefix */
		        ".jpg",         /* suffix */
		        storageDir      /* directory */
		    );
			
		    mCurrentPhotoPath = "file:" + image.getAbsolutePath();
			return image;
		}	

	private void defineButtons()
	{
		currentText = new textMaker(w/2, h/2, this, 40, false, resourceManager.getInstance().houseAdsFont);
		TextToShow = new textMaker[10];
		
		entities = new IEntity[20];
		
		// A second copy of the backdrop as a plain entity, kept in entities so it is drawn over
		// the black rectangle during a capture.
		Sprite background = new Sprite(w/2, h/2, res.background2Txte, res.vbo);

		
		//-----------------------------------------------------------------------------//
		textMaker static_text_1 = new textMaker(w/2, h-40, this, 2, false, resourceManager.getInstance().houseAdsFont);
		static_text_1.setText(res.activity.getResources().getString(R.string.death));
		attachChild(static_text_1);
					
		// ---------------------------------------------------------------------------
		// end of the static text

		Text promotion = new textMaker(w/2, 30, this, 1, false, resourceManager.getInstance().houseAdsFont);
		promotion.setScale(0.7f);
		promotion.setText("Generated por Death Calculator Android app!");
		attachChild(promotion);
			
		// ---------------------------------------------
		// here we define "scrolling" texts position and the modality of making them "scrollable" 
		name = new textMaker(210, h-100, this, 1, true, resourceManager.getInstance().houseAdsFont2);
		
		// The name, surname and first profession slots share one row at y 380, spread left to
		// right.
		surname = new textMaker(400, h-100, this, 1, true, resourceManager.getInstance().houseAdsFont2);
		
		
		
		profession_1 = new textMaker(600, h-100, this, 1, true, resourceManager.getInstance().houseAdsFont2);
		
		profession_2 = new textMaker(400, h/2+10, this, 1, true, resourceManager.getInstance().houseAdsFont2);
				
		// Both destined slots sit at (400, 100); only one is attached, so they never overlap on
		// screen.
		destined_1 = new textMaker(400, 100, this, 1, true, resourceManager.getInstance().houseAdsFont2);
		
		destined_2 = new textMaker(400, 100, this, 1, true, resourceManager.getInstance().houseAdsFont2);
		
		// Registered on the engine, not the scene; disposeScene removes it when the scene is left.
		timer = new TimerHandler(0.02f, true, new ITimerCallback() 
		{                      
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{                                                   
			    // Wraps 48 to 49 to 1, so the indices used are 1 to 48 and each array needs at
			    // least 49 entries.
			    counter++;
			    
			    if (counter > 48)
			    {
			    	counter = 1;
			    }	               
			    
			    // Each slot is updated only while its changeable flag is true; clearing the flag
			    // freezes the text currently shown.
			    if (name.getChangeable() == true)
			    {
			    	name.setText(resourceManager.getInstance().nameString[counter]);
			    }
			    if (surname.getChangeable() == true)
			    {
			    	surname.setText(resourceManager.getInstance().surname[counter]);
			    }
			    if (profession_1.getChangeable() == true)
			    {
			    	profession_1.setText(resourceManager.getInstance().profession_1[counter]);
			    }
			    if (profession_2.getChangeable() == true)
			    {
			    	profession_2.setText(resourceManager.getInstance().profession_2[counter]);
			    }
			    if (destined_1.getChangeable() == true)
			    {
			    	destined_1.setText(resourceManager.getInstance().destined_1[counter]);
			    }
			    if (destined_2.getChangeable() == true)
			    {
			    	destined_2.setText(resourceManager.getInstance().destined_2[counter]);
			    }
			}
		});
		// Repeating 0.02 s interval gives about 50 updates a second.
		res.activity.getEngine().registerUpdateHandler(timer);
		
		
		
		attachChild(name);
		attachChild(surname);
		attachChild(profession_1);
		attachChild(profession_2);
		
		// The same check must pick the same slot at the entities step below, or the unattached
		// slot would be added to the capture list.
		if(res.activity.getResources().getString(R.string.lan).contentEquals("es"))
		{
			attachChild(destined_2);
			registerTouchArea(destined_2);
		}
		else
		{
			attachChild(destined_1);
			registerTouchArea(destined_1);
		}
		
		// These four slots, together with the destined slot above, are the scene's touch areas for
		// the scrolling texts.
		registerTouchArea(name);
		registerTouchArea(surname);
		registerTouchArea(profession_1);
		registerTouchArea(profession_2);


		
		textMaker static_text_2 = new textMaker(w/2, h/2+70, this, 1, false, resourceManager.getInstance().houseAdsFont);
		static_text_2.setText(res.activity.getResources().getString(R.string.in));
		attachChild(static_text_2);

		textMaker static_text_3 = new textMaker(w/2, 170, this, 1, false, resourceManager.getInstance().houseAdsFont);
		static_text_3.setText(res.activity.getResources().getString(R.string.because));
		attachChild(static_text_3);

		
		// The order here is the redraw order used for captures: the backdrop first, so that the
		// texts drawn after it stay on top.
		entities[indexEntities] = background;
		indexEntities++;
		entities[indexEntities] = promotion;
		indexEntities++;
		entities[indexEntities] = static_text_1;
		indexEntities++;
		entities[indexEntities] = static_text_2;
		indexEntities++;
		entities[indexEntities] = static_text_3;
		indexEntities++;
		entities[indexEntities] = name;
		indexEntities++;
		entities[indexEntities] = surname;
		indexEntities++;
		entities[indexEntities] = profession_1;
		indexEntities++;
		entities[indexEntities] = profession_2;
		indexEntities++;
		
		if(res.activity.getResources().getString(R.string.lan).contentEquals("es"))
		{
			entities[indexEntities] = destined_2;
			indexEntities++;
		}
		else
		{
			entities[indexEntities] = destined_1;
			indexEntities++;
		}
				
		// ---------------------------------------------------------------------------
		// here we set the gallery button that lets you pick a picture from your gallery
		sMeme = new Sprite(40, h-70, res.galleryTxte, res.vbo)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pX,
					float pY) 
			{
				if(pTouchEvent.isActionDown())
				{
					// Enlarges the icon while pressed; the release below restores it and opens the
					// system picker for any image type.
					setScale(1.5f);
				}
				else if(pTouchEvent.isActionUp())
				{
					this.setScale(1.0f);
					Intent intent = new Intent(); 
					intent.setType("image/*"); 
					intent.setAction(Intent.ACTION_GET_CONTENT); 
					// The picked image comes back to the activity under request code 100.
					res.activity.setResult(Activity.RESULT_OK, intent); 
					res.activity.startActivityForResult(intent, 100);
				}
				return true;
			}
		};
		
		
		
		// ---------------------------------------------------------------------------
		// here we set the "share" button that allows you to share the image
		sShare = new Sprite(30, h-60, res.shareTxte, res.vbo)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pX,
					float pY) 
			{
				// Press enlarges the icon to 1.5; the release branch picks one path and then sets
				// the scale to 1.0.
				if(pTouchEvent.isActionDown())
				{
					setScale(1.5f);
				}
				else if(pTouchEvent.isActionUp())
				{
					// A completed survey shares at once; a received survey shows the prompt
					// instead of sharing; with no survey, Appodeal.show(activity, 3) runs and the
					// share follows.
					if(res.activity.surveyCompleted)
					{
						share();
					}
					else if(res.activity.surveyReceived)
					{
						PollFish();
					}
					else if(res.activity.surveyReceived == false)
					{	
						Appodeal.show(res.activity, 3);
						share();
					}
					this.setScale(1.0f);
				}
				return true;
			}
		};
		sShare.setScale(0.7f);
		attachChild(sShare);
		registerTouchArea(sShare);
		
		
		// ---------------------------------------------------------------------------
		// here we set the "save" button that makes the scrolling texts change again

		sSave = new Sprite(40, 40, res.saveTxte, res.vbo)
		{
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent, float pX,
					float pY) 
			{
				if(pTouchEvent.isActionDown())
				{
					// Press shows the icon at full size and release returns it to 0.6, its initial
					// scale.
					setScale(1.0f);
				}
				else if(pTouchEvent.isActionUp())
				{
					setScale(0.6f);
					if(res.activity.surveyCompleted)
					{
						resetStatus();
					}
					else if(res.activity.surveyReceived)
					{
						PollFish();
					}
					else if(res.activity.surveyReceived == false)
					{
							// num is 1, 2 or 3, so an ad is shown on about one release in three,
							// and the slots are reset every time.
							int num = (new Random().nextInt(3))+1;
							
							if(num == 3) 
							{
								Appodeal.show(res.activity, 3);
							}
							resetStatus();
					}
					
				}
				return true;
			}
		};
		sSave.setScale(0.6f);
		attachChild(sSave);
		registerTouchArea(sSave);
			
		
		
		
	}
	
	/**
	 * Sets all six flags, including the slot that is not attached, so the timer cycles every slot
	 * again from the current counter.
	 */
	public void resetStatus()
	{
		name.setChangeable(true);
		surname.setChangeable(true);
		profession_1.setChangeable(true);
		profession_2.setChangeable(true);
		destined_1.setChangeable(true);
		destined_2.setChangeable(true);
	}
	
	@Override
	public void onBackKeyPressed() 
	{
		// Shows the banner view again, then hides the edit text on the UI thread, because Android
		// views may only be changed from that thread.
		setAdVisible();
			res.activity.runOnUiThread
			(
				new Runnable() 
				{
				   @Override
				   public void run() 
				   {
					   res.edText.setVisibility(View.INVISIBLE);
				   }
				});
			// Stops the timer before the menu loads, so that it no longer sets text on this
			// scene's slots.
			disposeScene();
			sceneManager.getSceneInstance().loadMenuScene();
	}



	


	@Override
	public sceneManager.sceneType getSceneType() 
	{
		return null;
	}



//--------------------------------------------------------------------------------------------------------------
	
	public ScreenGrabber screenCapture;
	private String realPath;
	/**
	 * Lays out the capture first, then grabs it; the grab finishes asynchronously, and its
	 * callback undoes the layout.
	 */
	private void share()
	{
		doEntitiesForPhoto();
		generateBitmap();
	}
	
	private void hideEntities()
	{
		// Detaches every recorded entity and removes its touch area, except for the one that
		// equals currentPicture.
		for(int i = 0;i<indexEntities;i++)
		{
			detachChild(entities[i]);
			if(entities[i] != currentPicture)
			{
				unregisterTouchArea(entities[i]);
			}
		}
	}
	
	private void showEntities()
	{
		// Mirror of hideEntities: re-attaches the entities in recorded order and registers their
		// touch areas, with the same exception.
		for(int i = 0;i<indexEntities;i++)
		{
			attachChild(entities[i]);
			if(entities[i] != currentPicture)
			{
				registerTouchArea(entities[i]);
			}
		}
	}

	private void doEntitiesForPhoto()
	{
		// A full-screen black rectangle attached after the share and save buttons, so it is drawn
		// over them and they are left out of the capture.
		rctPhoto = new Rectangle(w/2, h/2, w, h, res.vbo);
		rctPhoto.setColor(0,0,0);
		attachChild(rctPhoto);
			
		// Detaching and re-attaching moves each recorded entity after rctPhoto in the child list,
		// so all of them are drawn above the black backdrop.
		for(int i = 0;i<indexEntities;i++)
		{
			detachChild(entities[i]);
			attachChild(entities[i]);
		}
	}
	
	private void undoEntitiesForPhoto()
	{
		// Only the backdrop and the grabber are removed; the entities keep their new order, which
		// already draws them above the buttons' layer.
		detachChild(rctPhoto);
		detachChild(screenCapture);
	}

	private void generateBitmap()
	{
		// The grabber does its work as a child while the scene is drawn, so it must be attached
		// before grab is called; its callbacks come later from that draw pass.
		screenCapture = new ScreenGrabber();
		this.attachChild(screenCapture);
		
		int wS, hS, wD, hD;
		if(landscape == false)
		{
			// Grabs a strip centred on the surface, at most 1050 px wide, from the bottom edge over
			// the full height; for a 1280 px wide surface wS is 640 - 526 = 114.
			wS = Math.max(0, res.activity.surfaceView.getWidth()/2-526);
			// The strip starts at x wS and is at most 1050 px wide; on an 800 px surface, wS =
			// max(0, 400 - 526) = 0 and wD = min(1050, 800) = 800, the whole width.
			wD = Math.min(1050, res.activity.surfaceView.getWidth() - wS);
			hS = 0;
			hD = res.activity.surfaceView.getHeight();
		}
		else
		{
			wS = Math.max(0, res.activity.surfaceView.getWidth()/2-526);
			wD = Math.min(1050, res.activity.surfaceView.getWidth() - wS);
			hS = 0;
			hD = res.activity.surfaceView.getHeight();
		}
		
		screenCapture.grab(wS, hS, wD, hD, new ScreenGrabber.IScreenGrabberCallback() 
		{
			@Override
			public void onScreenGrabbed(Bitmap image) 
			{
					// The folder imagesToShare sits at the root of external storage; mkdirs
					// creates it when it is missing and does nothing when it already exists.
					String path = Environment.getExternalStorageDirectory().toString() + File.separator + "imagesToShare";
					realPath = path;
					
					OutputStream out = null;
					File filecheck = new File(Environment.getExternalStorageDirectory() + File.separator + "imagesToShare"); 
					filecheck.mkdirs();
					// The file name is fixed, so each share overwrites the previous image.
					File file = new File(path, "test.png");
					
					
					/********** ROTATE IMAGE **************/
					 Matrix matrix = new Matrix();
					 
					 // The scale by (-1, 1) followed by the 180 degree rotation maps (x, y) to (x,
					 // -y), which turns the image upside down without mirroring it.
					 matrix.preScale(-1.0f, 1.0f);
					 matrix.preRotate(-180);
					 
					 Bitmap bMapRotate = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);
					 
					 /******** END ROTATE IMAGE **************/
					try 
					{
					    out = new FileOutputStream(file);
					    // PNG is lossless, so Bitmap.compress ignores the quality value of 90.
					    bMapRotate.compress(Bitmap.CompressFormat.PNG, 90, out);
					} 
					catch (Exception e) 
					{
					    e.printStackTrace();
					    // Nothing was saved: the backdrop goes, and no toast or share follows.
					    undoEntitiesForPhoto();
					    return;
					} 
					finally 
					{
					    try 
					    {
					        // The stream is flushed and closed on both paths; a failure to close
					        // is only logged.
					        if (out != null) {
					            out.flush();
					            out.close();
					            }
					        } 
					    catch (IOException e) 
					    {
					        e.printStackTrace();
					    }
					}
					
					// The callback does not run on Android's UI thread, so the toast is posted
					// there.
					res.activity.runOnUiThread
					(
						new Runnable() 
						{
							@Override
							public void run() 
							{
								Toast.makeText(res.activity.getApplicationContext(), "Photo saved in: "+realPath, Toast.LENGTH_LONG).show();
							}
						});
					
					// The backdrop is removed before the chooser opens, so the scene looks normal
					// again behind it.
					undoEntitiesForPhoto();
					
					
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		            emailIntent.setType("image/*");
		            emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		            res.activity.startActivity(Intent.createChooser(emailIntent, "Share image using")); 
			}
			
			
			@Override 
			public void onScreenGrabFailed(final Exception pException) 
			{
				// A failed grab only clears the capture layout; the user gets no message.
				undoEntitiesForPhoto();
			}
		});
		
	}

	

	/**
	 * Lists gfx/game in the assets and copies only the file named after currentImage + 1 (0 gives
	 * "1.png") into imagesToShare; it then offers that path to the share chooser.
	 */
	private void copyAssets()
	{
		AssetManager assetManager = res.activity.getAssets();
		String[] files = null;
		try 
		{
			files = assetManager.list("gfx/game");
		} 
		catch (IOException e) 
		{
			Log.e("tag", "Failed to get asset file list.", e);
		}
		
		String path = "", tmpFileName = "";
	    for(String filename : files) 
	    {
	    	InputStream in = null;
	        OutputStream out = null;
	        // Rebuilt on every pass but the same each time, so after the loop it still names the
	        // copied file for the URI below.
	        tmpFileName = String.valueOf(currentImage + 1)+".png";
	        if(filename.contentEquals(tmpFileName))
	        {
	        
		        try 
		        {
		          in = assetManager.open("gfx/game/"+filename);
		          path = Environment.getExternalStorageDirectory().toString() + File.separator + "imagesToShare";
		          File filecheck = new File(Environment.getExternalStorageDirectory() + File.separator + "imagesToShare"); 
		          filecheck.mkdirs();
		          File outFile = new File(path, filename);
		          out = new FileOutputStream(outFile);
		          copyFile(in, out);
		        } 
		        catch(IOException e) 
		        {
		            Log.e("tag", "Failed to copy asset file: " + filename, e);
		        }     
		        finally 
		        {
		            if (in != null) 
		            {
		                try 
		                {
		                    in.close();
		                } 
		                catch (IOException e) 
		                {
		                    // NOOP
		                }
		            }
		            if (out != null) 
		            {
		                try 
		                {
		                    out.close();
		                }
		                catch (IOException e) 
		                {
		                    // NOOP
		                }
		            }
		        }
	        }
	    }
	    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("image/*");
        emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path+"/"+tmpFileName));
        res.activity.startActivity(Intent.createChooser(emailIntent, "Share image using")); 
	}
	
	/**
	 * Copies in 1 KB chunks until read returns -1; the caller owns both streams and closes them.
	 */
	private void copyFile(InputStream in, OutputStream out) throws IOException 
	{
	    byte[] buffer = new byte[1024];
	    int read;
	    while((read = in.read(buffer)) != -1)
	    {
	      out.write(buffer, 0, read);
	    }
	}
	
	public void setAdVisible()
	{
		// The banner view belongs to the UI thread, so its visibility is changed through
		// runOnUiThread.
		res.activity.runOnUiThread
		(
			new Runnable() 
			{
			   @Override
			   public void run() 
			   {
				   res.moPubView.setVisibility(View.VISIBLE);
			   }
			});
	}
	
	public void setAdInvisible()
	{
		res.activity.runOnUiThread
		(
			new Runnable() 
			{
			   @Override
			   public void run() 
			   {
				   res.moPubView.setVisibility(View.INVISIBLE);
		   	   }
		});
	}
	
	@Override
	public void disposeScene() 
	{
		// The only cleanup here is removing the timer, which was registered on the engine and not
		// on the scene.
		res.activity.getEngine().unregisterUpdateHandler(timer);
	}
	
	public void PollFish()
	{
		// Builds an 80% black full-screen layer holding the survey2 text, an orange button at the
		// bottom centre and a small X button at (750, 430).
		if(PollFishShown == false)
		{
			PollFishShown = true;
			rct = new Rectangle(w/2,h/2,w,h,res.vbo);
			rct.setColor(0.0f, 0.0f, 0.0f, 0.8f);
			Text info = new Text(w/2,h/2,res.menuFont,res.activity.getResources().getString(R.string.survey2),res.vbo);
			info.setScale(1.2f);
			rct.attachChild(info);
			yes = new Rectangle(w/2, 50, 250, 100, res.vbo)
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY)
				{
					// On release, removes the overlay from the scene, then clears the guard and
					// opens the survey on the UI thread.
					if(pSceneTouchEvent.isActionUp())
					{
						removeSurveyAdvice();
						res.activity.runOnUiThread
						(
						   new Runnable() 
						   {
						      @Override
						      public void run() 
						      {
						    	 PollFishShown = false;
						         PollFish.show();
						      }
						});
					}
					return true;
				}
			};
			Text yesTxt = new Text(yes.getWidth()/2,yes.getHeight()/2,res.menuFont,res.activity.getResources().getString(R.string.doSurvey),res.vbo);
			yes.attachChild(yesTxt);
			yes.setColor(1.0f, 0.5f, 0.0f);
			// rct is h tall, so rct.getHeight() - 50 places the close button 50 px below the top
			// edge.
			no = new Rectangle(w-50, rct.getHeight()-50, 30, 30, res.vbo)
			{
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY)
				{
					if(pSceneTouchEvent.isActionUp())
					{
						PollFishShown = false;	
						removeSurveyAdvice();
						
					}
					return true;
				}
			};
			Text noTxt = new Text(no.getWidth()/2,no.getHeight()/2,res.menuFont,"X",res.vbo);
			no.attachChild(noTxt);
			no.setColor(1.0f, 0.5f, 0.0f);
			attachChild(rct);
			attachChild(yes);
			attachChild(no);
			
			registerTouchArea(yes);
			registerTouchArea(no);
		}
	}
	
	private void removeSurveyAdvice()
	{
		// Undoes PollFish: the overlay and both buttons are detached, and the buttons' touch areas
		// are removed.
		detachChild(rct);
		// yes is moved above the 480-high camera, at y 636, and detached; each prompt makes a new one.
		yes.setPosition(10, h+156);
		yes.setAlpha(0.6f);
		detachChild(yes);
		unregisterTouchArea(yes);
		detachChild(no);
		unregisterTouchArea(no);
		// Keeps sShare registered once, last, after the survey overlay is gone.
		unregisterTouchArea(sShare);
		registerTouchArea(sShare);
	}
	
}
