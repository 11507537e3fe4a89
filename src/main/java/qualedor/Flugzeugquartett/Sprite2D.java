/*
 * Wraps a bitmap, loaded from a resource, a private file or a URL, or given directly, and draws
 * parts of it. Frames are counted from the left in steps of nFrameWidth, all starting at the top
 * row; SetFrame picks one and SetXY places it in layout pixels. draw and drawProzent return at
 * once while no image is loaded, so a failed load simply shows nothing.
 */
package qualedor.Flugzeugquartett;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A bitmap with frames of equal size side by side. draw puts the current frame at XY with the set
 * alpha; without SetSpriteDimensioninPixel the whole image is one frame.
 */
public class Sprite2D 
{
	GameView theGameView;
	Bitmap Image = null;
	Paint paint = new Paint();
	
	int nX = 0;
	int nY = 0;
	int nFrame = 0;
	/**
	 * Frame size starts as the whole image in SetImage and is changed by
	 * SetSpriteDimensioninPixel.
	 */
	int nFrameWidth = 0;
	int nFrameHeight = 0;
	
	public Sprite2D(GameView theGameViewtmp)
	{
		theGameView = theGameViewtmp;
	}
	
	public Sprite2D(GameView theGameViewtmp, int nIDtmp)
	{
		this(theGameViewtmp, nIDtmp, false, null);
	}
	
	public Sprite2D(GameView theGameViewtmp, int nIDtmp, boolean bOptions, BitmapFactory.Options options)
	{
		// With bOptions false the options are ignored and the resource is decoded with the
		// defaults.
		this(theGameViewtmp, BitmapFactory.decodeResource(theGameViewtmp.getResources(), nIDtmp, bOptions ? options : null));
	}
	
	public Sprite2D(GameView theGameViewtmp, Bitmap tmp)
	{
		theGameView = theGameViewtmp;
		SetImage(tmp);
	}
	
	/**
	 * Downloads Url into the app file Dateiname and decodes it; on any failure GetImage() stays
	 * null.
	 */
	public Sprite2D(GameView theGameViewtmp, Context context, String Url, String Dateiname)
	{
		theGameView = theGameViewtmp;
		try
		{
			// The download runs on the calling thread, waiting up to 3 s to connect and 3 s per
			// read.
			HttpURLConnection Verbindung = (HttpURLConnection) new URL(Url).openConnection();
			Verbindung.setConnectTimeout(3000);
			Verbindung.setReadTimeout(3000);
			InputStream in = Verbindung.getInputStream();
			OutputStream out = context.openFileOutput(Dateiname, Context.MODE_PRIVATE);
			byte[] Puffer = new byte[8192];
			int n;
			while ((n = in.read(Puffer)) > 0) out.write(Puffer, 0, n);
			out.close();
			in.close();
			// Decoded from the saved file rather than the stream, so the file is left behind as a
			// copy that LoadSpriteFromFileStream can read.
			SetImage(BitmapFactory.decodeStream(context.openFileInput(Dateiname)));
		}
		catch (Exception e)
		{
			Image = null;
		}
	}
	
	private void SetImage(Bitmap tmp)
	{
		Image = tmp;
		// A null bitmap keeps the old frame size.
		if (Image != null)
		{
			nFrameWidth = Image.getWidth();
			nFrameHeight = Image.getHeight();
		}
	}
	
	/**
	 * Reads a PNG from the app's private files; a missing file leaves GetImage() null.
	 */
	public void LoadSpriteFromFileStream(String Dateiname)
	{
		try
		{
			InputStream in = theGameView.getContext().openFileInput(Dateiname);
			SetImage(BitmapFactory.decodeStream(in));
			in.close();
		}
		catch (Exception e)
		{
			Image = null;
		}
	}
	
	public void SaveSpriteToFileStream(String Dateiname)
	{
		try
		{
			FileOutputStream out = theGameView.getContext().openFileOutput(Dateiname, Context.MODE_PRIVATE);
			// PNG is lossless, so the quality value does not change the output.
			Image.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		}
		catch (Exception e)
		{
		}
	}
	
	public Bitmap GetImage()
	{
		return Image;
	}
	
	public void RecycleSprite()
	{
		if (Image != null) Image.recycle();
		// A recycled bitmap can't be drawn; setting Image to null makes draw skip it.
		Image = null;
	}
	
	public void SetSpriteDimensioninPixel(int nWidth, int nHeight)
	{
		nFrameWidth = nWidth;
		nFrameHeight = nHeight;
	}
	
	public void SetFrame(int tmp)
	{
		nFrame = tmp;
	}
	
	public int GetAnzFrames()
	{
		// Integer division drops a partial frame at the right edge: an 800-pixel sheet with
		// 300-pixel frames gives 2.
		return Image.getWidth() / nFrameWidth;
	}
	
	public int Get_RealHeight()
	{
		return nFrameHeight;
	}
	
	public int GetnWidthd()
	{
		return nFrameWidth;
	}
	
	public int GetnnHeightd()
	{
		return nFrameHeight;
	}
	
	public void SetXY(int x, int y)
	{
		nX = x;
		nY = y;
	}
	
	public void SetAlpha(int tmp)
	{
		paint.setAlpha(tmp);
	}
	
	public void draw(Canvas canvas)
	{
		if (Image == null) return;
		// Frame n covers x from n to n + 1 frame widths; frame 2 of 64-pixel frames takes 128 to
		// 192.
		Rect source = new Rect(nFrame * nFrameWidth, 0, (nFrame + 1) * nFrameWidth, nFrameHeight);
		Rect destine = new Rect(nX, nY, nX + nFrameWidth, nY + nFrameHeight);
		canvas.drawBitmap(Image, source, destine, paint);
	}
	
	/**
	 * Draws the part source of the image at XY plus the part's corner.
	 */
	public void drawProzent(Canvas canvas, Rect source)
	{
		if (Image == null) return;
		// A copy of source keeps the part's size, so it is drawn unscaled; CPixelFont moves XY
		// left by the letter's offset, so the letter lands at the font's own XY.
		Rect destine = new Rect(source);
		destine.offset(nX, nY);
		canvas.drawBitmap(Image, source, destine, paint);
	}
	
	public boolean TouchEventTestSkaliert(Point p, double fSkalierung)
	{
		// Compares the touch with the frame's box scaled by fSkalierung; the right and bottom
		// edges count as outside.
		return p.x >= nX * fSkalierung && p.x < (nX + nFrameWidth) * fSkalierung
			&& p.y >= nY * fSkalierung && p.y < (nY + nFrameHeight) * fSkalierung;
	}
}
