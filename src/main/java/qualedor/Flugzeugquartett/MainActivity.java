/*
 * Entry point: CEnumStates gets its context before anything else, because the GameView and its
 * states read their settings through it. Location permission is checked, or asked for, before the
 * view is built, so a position may arrive before or after the game starts.
 */
package qualedor.Flugzeugquartett;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Launcher: sets up the shared settings and the position, then shows the GameView, which runs the
 * whole game; pause, resume and keys are handed to it.
 */
public class MainActivity extends Activity 
{
	GameView theGameView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		CEnumStates.SetContext(this);
		
		if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
		{
			LesePosition();
		}
		else
		{
			// The answer arrives later in onRequestPermissionsResult, which does not check the
			// request code.
			requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 1);
		}
		
		theGameView = new GameView(this, new HTMLClient(getString(R.string.server_url)));
		setContentView(theGameView);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
		{
			LesePosition();
		}
	}
	
	/**
	 * The last known position of any provider, kept in CEnumStates.
	 */
	private void LesePosition()
	{
		LocationManager Ortung = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// getProviders(true) lists only enabled providers; the first with a non-null location is
		// used, and none leaves the GPS values at 0.
		for (String Anbieter : Ortung.getProviders(true))
		{
			Location Position = Ortung.getLastKnownLocation(Anbieter);
			if (Position != null)
			{
				CEnumStates.SetGps(Position.getLatitude(), Position.getLongitude());
				return;
			}
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		theGameView.onPause();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		theGameView.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Keys the game does not take, such as back during the logo, go to the default handling.
		if (theGameView.onKeyDown(keyCode, event)) return true;
		return super.onKeyDown(keyCode, event);
	}
}
