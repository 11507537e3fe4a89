/*
 * Keeps the game's settings and session state in static fields, so every part reads and writes the
 * same values without passing an object around. SetContext must run before any method that uses
 * the preferences or display metrics, since both go through the stored context; MainActivity calls
 * it first in onCreate. Sound, ID and player name are written to the preferences, while playmode,
 * network and GPS values live only in memory.
 */
package qualedor.Flugzeugquartett;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import java.util.Random;

/**
 * Settings and state shared by all parts of the game. Sound, ID and player name are kept in the
 * preferences TheMenueState.MyPREFERENCES and read back when the context is set.
 */
public class CEnumStates 
{
	/**
	 * Layout size in pixels that all drawing uses; GameView scales from it to the canvas, and
	 * GetSkalierenPossible compares the screen with it.
	 */
	public static final int nSize_X = 739;
	public static final int nSize_Y = 1280;
	
	/**
	 * Preference keys; the player name is stored under TheMenueState.Name instead.
	 */
	static final String SOUND = "Sound";
	static final String ID = "ID";
	
	private static Context context = null;
	private static boolean bSoundPlay = true;
	private static boolean bSkalieren = true;
	private static int nPlaymode = 0;
	private static boolean bNetwerkplay = false;
	private static boolean bNetwerkplayServer = false;
	private static String GegenPlayerID = "";
	private static String GegenPlayerName = "";
	private static int nID = 0;
	private static String PlayerName = "";
	private static double dGpsNord = 0;
	private static double dGpsOst = 0;
	
	public static Context GetContext()
	{
		return context;
	}
	
	/**
	 * Sets the context and reads the saved settings; the ID is made at the first start.
	 */
	public static void SetContext(Context tmp)
	{
		context = tmp;
		SharedPreferences Einstellungen = GetEinstellungen();
		bSoundPlay = Einstellungen.getBoolean(SOUND, true);
		PlayerName = Einstellungen.getString(TheMenueState.Name, "");
		nID = Einstellungen.getInt(ID, 0);
		// Zero marks a missing ID, so a stored ID is never zero: nextInt(MAX_VALUE - 1) gives 0 to
		// MAX_VALUE - 2, and +1 moves that to 1 to MAX_VALUE - 1. The ID is added to every server
		// request and seeds the shuffle on the server side of a network game.
		if (nID == 0)
		{
			nID = new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
			Einstellungen.edit().putInt(ID, nID).apply();
		}
	}
	
	private static SharedPreferences GetEinstellungen()
	{
		// Called before SetContext, context is still null and this throws a NullPointerException.
		return context.getSharedPreferences(TheMenueState.MyPREFERENCES, Context.MODE_PRIVATE);
	}
	
	public static boolean GetSoundPlay()
	{
		return bSoundPlay;
	}
	
	public static void SetSoundPlay(int tmp)
	{
		// Only 1 turns sound on; any other value turns it off. Nothing is written until
		// SaveSharedSoundinfo.
		bSoundPlay = (tmp == 1);
	}
	
	public static void SaveSharedSoundinfo()
	{
		GetEinstellungen().edit().putBoolean(SOUND, bSoundPlay).apply();
	}
	
	public static boolean GetSkalieren()
	{
		return bSkalieren;
	}
	
	public static void SetSkalieren(boolean tmp)
	{
		bSkalieren = tmp;
	}
	
	/**
	 * Scaling is possible where the screen's size differs from the layout's.
	 */
	public static boolean GetSkalierenPossible()
	{
		DisplayMetrics Anzeige = context.getResources().getDisplayMetrics();
		// Compares raw pixel counts, so only a screen of exactly 739 by 1280 makes scaling
		// impossible.
		return Anzeige.widthPixels != nSize_X || Anzeige.heightPixels != nSize_Y;
	}
	
	public static int GetPlaymode()
	{
		return nPlaymode;
	}
	
	public static void SetPlaymode(int tmp)
	{
		nPlaymode = tmp;
	}
	
	public static boolean GetNetwerkplay()
	{
		return bNetwerkplay;
	}
	
	public static void SetNetwerkplay(boolean tmp)
	{
		bNetwerkplay = tmp;
	}
	
	public static boolean GetNetwerkplayServer()
	{
		return bNetwerkplayServer;
	}
	
	public static void SetNetwerkplayServer(boolean tmp)
	{
		bNetwerkplayServer = tmp;
	}
	
	public static String GetGegenPlayerID()
	{
		return GegenPlayerID;
	}
	
	public static void SetGegenPlayerID(String tmp)
	{
		GegenPlayerID = tmp;
	}
	
	public static String GetGegenPlayerName()
	{
		return GegenPlayerName;
	}
	
	public static void SetGegenPlayerName(String tmp)
	{
		GegenPlayerName = tmp;
	}
	
	public static int GetID()
	{
		return nID;
	}
	
	public static String GetPlayerName()
	{
		return PlayerName;
	}
	
	public static void SetPlayerName(String tmp)
	{
		PlayerName = tmp;
		// Written at once, unlike the sound flag.
		GetEinstellungen().edit().putString(TheMenueState.Name, PlayerName).apply();
	}
	
	public static double GetGpsNord()
	{
		return dGpsNord;
	}
	
	public static double GetGpsOst()
	{
		return dGpsOst;
	}
	
	public static void SetGps(double Nordtmp, double Osttmp)
	{
		// Both stay 0 until MainActivity finds a last known location.
		dGpsNord = Nordtmp;
		dGpsOst = Osttmp;
	}
	
	public static int GetVersion()
	{
		return 1;
	}
	
	public static int GetGameID()
	{
		return 5;
	}
	
	public static String StateAsStr(int tmp)
	{
		// Turns a server command number into the text used in the request body, e.g. 116 gives
		// "116".
		return Integer.toString(tmp);
	}
}
