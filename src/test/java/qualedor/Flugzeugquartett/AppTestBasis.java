package qualedor.Flugzeugquartett;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts MainActivity as the app does and drives its GameView: frames through Render on a canvas
 * half the layout size (so xd and yd are about 0.5), 33 ms of clock between frames, touches in
 * layout pixels scaled by xd and yd.
 */
public abstract class AppTestBasis 
{
	ActivityController<MainActivity> Controller;
	MainActivity Activity;
	GameView View;
	Canvas Leinwand = new Canvas(Bitmap.createBitmap(370, 640, Bitmap.Config.ARGB_8888));
	
	@Before
	public void Starten()
	{
		CEnumStates.SetSkalieren(true);
		CEnumStates.SetPlaymode(0);
		// Robolectric's players need to know each sound; then they play as on a device.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource Quelle) -> new ShadowMediaPlayer.MediaInfo(200, 0));
		Controller = Robolectric.buildActivity(MainActivity.class).setup();
		Activity = Controller.get();
		View = Activity.theGameView;
	}
	
	void Frames(int nAnzahl)
	{
		for (int i = 0; i < nAnzahl; i++)
		{
			View.Render(Leinwand);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
		}
	}
	
	/**
	 * Runs frames until the view is in nZustand, at most nMax frames; returns the frames run.
	 */
	int FramesBis(int nZustand, int nMax)
	{
		int n = 0;
		while (View.nZustand != nZustand && n < nMax)
		{
			Frames(1);
			n++;
		}
		return n;
	}
	
	void ZumMenue()
	{
		FramesBis(GameView.MENUE, 400);
		Frames(60);
	}
	
	void Touch(int nAction, int x, int y)
	{
		long t = SystemClock.uptimeMillis();
		View.onTouchEvent(MotionEvent.obtain(t, t, nAction, x * View.xd, y * View.yd, 0));
	}
	
	void Tippen(int x, int y)
	{
		Touch(MotionEvent.ACTION_DOWN, x, y);
		Frames(1);
		Touch(MotionEvent.ACTION_UP, x, y);
		Frames(1);
	}
}
