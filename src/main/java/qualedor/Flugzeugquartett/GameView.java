/*
 * Runs the whole game on one SurfaceView: a thread started when the surface appears locks the
 * canvas, calls Render, posts the frame and sleeps for the rest of a 33 ms slot. Render and the
 * touch, key and pause handlers are synchronized on the view, so input from the UI thread waits
 * until a frame is finished. LogoState and GameState are set to null when they end, and a fresh
 * TheMenueState is built each time the logo or a game ends.
 */
package qualedor.Flugzeugquartett;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;

/**
 * The game's view: a game thread draws about 30 frames a second through Render, which runs the
 * current state. States follow each other: logo, menu, one loading frame, game, menu again.
 * While zoom is on the canvas is scaled from the layout size to the screen by xd and yd.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback 
{
	/**
	 * Values of nZustand.
	 */
	public static final int LOGO = 0;
	public static final int MENUE = 1;
	public static final int LADEN = 2;
	public static final int SPIEL = 3;
	
	HTMLClient NetzClient;
	TheLogoState LogoState = null;
	TheMenueState MenueState = null;
	TheGameState GameState = null;
	int nZustand = LOGO;
	
	/**
	 * Scale factors of the last frame; the touch handlers divide by them to get layout
	 * coordinates. A 1080-pixel-wide canvas gives xd = 1080 / 739, about 1.46.
	 */
	float xd = 1;
	float yd = 1;
	
	Thread GameThread = null;
	/**
	 * Volatile because surfaceDestroyed clears it on the UI thread while the game thread's loop
	 * reads it.
	 */
	volatile boolean bRunning = false;
	
	public GameView(Context context, HTMLClient NetzClienttmp)
	{
		super(context);
		NetzClient = NetzClienttmp;
		getHolder().addCallback(this);
		setFocusable(true);
	}
	
	/**
	 * One frame: the current state's logic and drawing, and the change to the next state.
	 */
	public synchronized void Render(Canvas canvas)
	{
		// Worked out every frame, so a change of the scaling setting or the canvas size takes
		// effect at once.
		if (CEnumStates.GetSkalieren())
		{
			xd = canvas.getWidth() / (float) CEnumStates.nSize_X;
			yd = canvas.getHeight() / (float) CEnumStates.nSize_Y;
		}
		else
		{
			xd = 1;
			yd = 1;
		}
		// restore at the end undoes this scale, so it is not applied on top of the previous one.
		canvas.save();
		canvas.scale(xd, yd);
		
		switch (nZustand)
		{
		case LOGO:
			if (LogoState == null)
			{
				LogoState = new TheLogoState(this);
				LogoState.Init();
			}
			// RunState returns false when the state has finished.
			if (!LogoState.RunState(canvas))
			{
				LogoState = null;
				StartMenue();
			}
			break;
		case MENUE:
			// A finished menu goes to LADEN rather than straight to SPIEL, so the menu's LoadGame
			// draws one frame before the game state is built in the next one.
			if (!MenueState.RunState(canvas))
			{
				nZustand = LADEN;
			}
			break;
		case LADEN:
			MenueState.LoadGame(canvas);
			nZustand = SPIEL;
			break;
		case SPIEL:
			if (GameState == null)
			{
				// Built on the first game frame, from the playmode and network settings the menu
				// left in CEnumStates.
				GameState = new TheGameState(this, NetzClient);
				GameState.Init();
			}
			if (!GameState.RunState(canvas))
			{
				GameState = null;
				StartMenue();
			}
			break;
		}
		canvas.restore();
	}
	
	private void StartMenue()
	{
		MenueState = new TheMenueState(this, NetzClient);
		MenueState.Init();
		MenueState.Start_State();
		nZustand = MENUE;
	}
	
	@Override
	public synchronized boolean onTouchEvent(MotionEvent event)
	{
		// MenueState is set whenever nZustand is MENUE, because StartMenue builds it before
		// switching the state.
		if (nZustand == MENUE) MenueState.RunGameTouchEvent(event, xd, yd);
		if (nZustand == SPIEL && GameState != null) GameState.RunGameTouchEvent(event, xd, yd);
		return true;
	}
	
	@Override
	public synchronized boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (nZustand == MENUE) return MenueState.onKeyDown(keyCode, event);
		if (nZustand == SPIEL && GameState != null) return GameState.onKeyDown(keyCode, event);
		return false;
	}
	
	public synchronized void onPause()
	{
		// Logo and game get the event whatever the current state; the menu only while it is
		// showing.
		if (LogoState != null) LogoState.onPause();
		if (nZustand == MENUE) MenueState.onPause();
		if (GameState != null) GameState.onPause();
	}
	
	public synchronized void onResume()
	{
		if (LogoState != null) LogoState.onResume();
		if (nZustand == MENUE) MenueState.onResume();
		if (GameState != null) GameState.onResume();
	}
	
	/**
	 * Asks for the player's name in a dialog on the UI thread; OK keeps it.
	 */
	public void StartEnterName()
	{
		// post runs the dialog on the UI thread, whatever thread calls this method.
		post(new Runnable() {
			@Override
			public void run()
			{
				final EditText Eingabe = new EditText(getContext());
				Eingabe.setText(CEnumStates.GetPlayerName());
				new AlertDialog.Builder(getContext())
					.setTitle(R.string.btn_Entername)
					.setView(Eingabe)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							CEnumStates.SetPlayerName(Eingabe.getText().toString());
						}
					})
					.setNegativeButton(android.R.string.cancel, null)
					.show();
			}
		});
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		bRunning = true;
		GameThread = new Thread(new Runnable() {
			@Override
			public void run()
			{
				while (bRunning)
				{
					long Start = System.currentTimeMillis();
					Canvas canvas = getHolder().lockCanvas();
					if (canvas != null)
					{
						Render(canvas);
						getHolder().unlockCanvasAndPost(canvas);
					}
					// Sleeps out the rest of a 33 ms frame, about 30 frames a second; a frame that
					// took longer starts the next one at once.
					long Rest = 33 - (System.currentTimeMillis() - Start);
					if (Rest > 0)
					{
						// An interrupt ends the game thread.
						try { Thread.sleep(Rest); } catch (InterruptedException e) { return; }
					}
				}
			}
		});
		GameThread.start();
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		bRunning = false;
		// Waits until the loop has finished its last frame before the surface goes away.
		try { GameThread.join(); } catch (InterruptedException e) { }
	}
}
