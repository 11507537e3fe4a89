package qualedor.Flugzeugquartett;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric: builds MainActivity, draws frames through GameView for
 * -Dsekunden seconds (default 10) at 30 frames a second, and writes the last one to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start 
{
	@Test
	public void Starten() throws Exception
	{
		MainActivity Activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		Bitmap Bild = Bitmap.createBitmap(CEnumStates.nSize_X, CEnumStates.nSize_Y, Bitmap.Config.ARGB_8888);
		int nFrames = Integer.parseInt(System.getProperty("sekunden", "10")) * 30;
		for (int i = 0; i < nFrames; i++)
		{
			Activity.theGameView.Render(new Canvas(Bild));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
		}
		FileOutputStream out = new FileOutputStream("target/screen.png");
		Bild.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
