package qualedor.Flugzeugquartett;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The network menu and game against the game server stand-in on 127.0.0.1; the other player is
 * played by the test through plain HTTP.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NetzwerkTest extends AppTestBasis 
{
	HttpServer Server;
	String Url;
	
	@Before
	public void ServerStarten() throws Exception
	{
		// GameServer lives in the default package and is called by reflection with port 0; the
		// port actually used is read back from the returned server's address.
		Server = (HttpServer) Class.forName("GameServer").getMethod("Start", int.class).invoke(null, 0);
		Url = "http://127.0.0.1:" + Server.getAddress().getPort() + "/";
		// The app's client is pointed at this server before it sends anything.
		View.NetzClient.ServerUrl = Url;
	}
	
	@After
	public void ServerStoppen()
	{
		// A stop delay of 0 closes the server at once, before the next test starts another.
		Server.stop(0);
	}
	
	/**
	 * A request of the other player, whose ID is nID.
	 */
	String Anfrage(int nID, String Text) throws Exception
	{
		// setDoOutput turns the request into a POST whose body is the form text with &ID appended;
		// the whole reply is read back as UTF-8 text.
		HttpURLConnection Verbindung = (HttpURLConnection) new URL(Url).openConnection();
		Verbindung.setDoOutput(true);
		OutputStream out = Verbindung.getOutputStream();
		out.write((Text + "&ID=" + nID).getBytes("UTF-8"));
		out.close();
		InputStream in = Verbindung.getInputStream();
		ByteArrayOutputStream Antwort = new ByteArrayOutputStream();
		in.transferTo(Antwort);
		return Antwort.toString("UTF-8");
	}
	
	/**
	 * Frames with real time passing (the menu waits by the wall clock) until the condition holds.
	 */
	void FramesBisEcht(java.util.function.BooleanSupplier Bedingung) throws Exception
	{
		// At most 600 rounds of one frame and a 20 ms sleep, about 12 s plus frame time; the
		// assert after the loop fails the test if the condition never held.
		for (int i = 0; i < 600 && !Bedingung.getAsBoolean(); i++)
		{
			Frames(1);
			Thread.sleep(20);
		}
		assertTrue(Bedingung.getAsBoolean());
	}
	
	void Einloggen() throws Exception
	{
		ZumMenue();
		// The network page sits at y 708 on the menu, its login at 785.
		Tippen(350, 708);
		assertEquals(TheMenueState.NETZWERKGAME, View.MenueState.nMenuSeite);
		Tippen(350, 785);
		FramesBisEcht(() -> View.MenueState.nMenuSeite == TheMenueState.SELECTPLAYER);
	}
	
	TheGameState SpielAbwarten() throws Exception
	{
		FramesBisEcht(() -> View.nZustand == GameView.SPIEL);
		Frames(1);
		TheGameState Spiel = View.GameState;
		// The shuffle plays over frames; up to 400 are run until the game leaves MISCHEN.
		for (int i = 0; i < 400 && Spiel.nSpielZustand == TheGameState.MISCHEN; i++) Frames(1);
		return Spiel;
	}
	
	@Test
	public void AlsClient_NameOrtLoginAnfrageUndRundeDesAnderen() throws Exception
	{
		Context App = Activity.getApplicationContext();
		// Granting the permission, placing a simulated GPS fix and then reporting the grant lets
		// the activity read the position into CEnumStates.
		shadowOf(Activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		Location Ort = new Location(LocationManager.GPS_PROVIDER);
		Ort.setLatitude(48.137);
		Ort.setLongitude(11.575);
		shadowOf((LocationManager) App.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(Ort);
		Activity.onRequestPermissionsResult(1, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, new int[] { PackageManager.PERMISSION_GRANTED });
		assertEquals(48.137, CEnumStates.GetGpsNord(), 1e-9);
		
		ZumMenue();
		Tippen(350, 708);
		// The name button opens an AlertDialog with an EditText; the positive button stores the
		// typed name.
		Tippen(350, 865);
		AlertDialog Dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(Dialog).getView()).setText("Anna");
		Dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Frames(1);
		assertEquals("Anna", CEnumStates.GetPlayerName());
		
		Tippen(350, 785);
		FramesBisEcht(() -> View.MenueState.nMenuSeite == TheMenueState.SELECTPLAYER);
		// After login a query as player 7 lists the app's player as name/ID.
		assertEquals("Anna/" + CEnumStates.GetID(), Anfrage(7, "BEFEHL=113&PARAMETER1=7"));
		
		// Player 7 logs in and requests a game with the app's ID; the app, polling, joins as
		// client.
		Anfrage(7, "BEFEHL=112&PARAMETER1=Bernd&PARAMETER2=0");
		Anfrage(7, "BEFEHL=114&PARAMETER1=" + CEnumStates.GetID() + "&PARAMETER2=Server");
		TheGameState Spiel = SpielAbwarten();
		assertTrue(CEnumStates.GetNetwerkplay());
		assertFalse(CEnumStates.GetNetwerkplayServer());
		assertEquals("7", CEnumStates.GetGegenPlayerID());
		assertEquals("Bernd", CEnumStates.GetGegenPlayerName());
		// Repeating the request now gets playokUServer with the app's ID and name.
		assertEquals("playokUServer&" + CEnumStates.GetID() + "&Anna", Anfrage(7, "BEFEHL=114&PARAMETER1=" + CEnumStates.GetID() + "&PARAMETER2=Server"));
		
		// The server side chooses first; the client waits and asks every 2 s.
		assertEquals(TheGameState.GEGNER_WAHL, Spiel.nSpielZustand);
		assertEquals(CSpielkartendeck.KARTE_WARTEN_NEXTRUNDE, Spiel.Deck.nAktuelleDarstellung);
		Frames(10);
		// Player 7 sends property 3; polling every 2 s, the client moves on to VERGLEICH with that
		// property.
		assertEquals("ok", Anfrage(7, "BEFEHL=116&PARAMETER1=" + CEnumStates.GetID() + "&PARAMETER2=3"));
		FramesBisEcht(() -> Spiel.nSpielZustand == TheGameState.VERGLEICH);
		assertEquals(3, Spiel.nEigenschaft);
		// The app's own query for player 7 now gets warten.
		assertEquals("warten", Anfrage(CEnumStates.GetID(), "BEFEHL=117&PARAMETER1=7"));
	}
	
	@Test
	public void AlsServer_SpielerWaehlenVerbindenUndEigeneWahlSenden() throws Exception
	{
		// Player 9 logs in before the app, so the list the app fetches holds it in slot 0.
		Anfrage(9, "BEFEHL=112&PARAMETER1=Carla&PARAMETER2=0");
		Einloggen();
		FramesBisEcht(() -> View.MenueState.NetPlayer[0].bInit);
		assertEquals("Carla", View.MenueState.NetPlayer[0].Name);
		// A list reply places the buttons only when the page is drawn next, so a person taps again.
		for (int i = 0; i < 5 && View.MenueState.nMenuSeite != TheMenueState.WAITFORCONNET; i++) Tippen(300, 220);
		assertEquals(TheMenueState.WAITFORCONNET, View.MenueState.nMenuSeite);
		assertEquals("9", CEnumStates.GetGegenPlayerID());
		String Antwort = "";
		// Player 9 polls until the app's connect request shows up; frames and sleeps give the app
		// time to send it.
		for (int i = 0; i < 300 && !Antwort.startsWith("playokUClient&"); i++)
		{
			Frames(1);
			Thread.sleep(20);
			Antwort = Anfrage(9, "BEFEHL=113&PARAMETER1=9");
		}
		assertEquals("playokUClient&" + CEnumStates.GetID() + "&", Antwort);
		
		TheGameState Spiel = SpielAbwarten();
		assertTrue(CEnumStates.GetNetwerkplayServer());
		assertEquals("Carla", CEnumStates.GetGegenPlayerName());
		assertEquals(TheGameState.SPIELER_WAHL, Spiel.nSpielZustand);
		
		// Row 2 is tapped; the server side posts its choice, and player 9 polls until the reply is
		// no longer warten.
		Tippen(300, 667 + 91 * 2 + 20);
		assertEquals(TheGameState.VERGLEICH, Spiel.nSpielZustand);
		String Wahl = "warten";
		for (int i = 0; i < 100 && Wahl.equals("warten"); i++)
		{
			Thread.sleep(50);
			Wahl = Anfrage(9, "BEFEHL=117&PARAMETER1=" + CEnumStates.GetID());
		}
		assertEquals("Eigenschaft&2", Wahl);
	}
	
	@Test
	public void Liste_KeinSpielerNamenUndIDs_ZeitueberschreitungZurueckZumLogin() throws Exception
	{
		Einloggen();
		TheMenueState Menue = View.MenueState;
		// With nobody logged in, slot 0 shows Kein Player and stays uninitialised.
		FramesBisEcht(() -> Menue.NetPlayer[0].Name.equals("Kein Player"));
		assertFalse(Menue.NetPlayer[0].bInit);
		
		// No server from here on: replies only come from the test.
		View.NetzClient.ServerUrl = "http://127.0.0.1:1/";
		// A list reply is name/ID pairs joined by &; the entry without a slash is skipped, so the
		// third valid pair takes slot 2 and slot 3 stays empty.
		Menue.HtmlListener("Anna/12&Ben/34&kaputt&Cem/56\n");
		assertEquals("Anna", Menue.NetPlayer[0].Name);
		assertEquals(12, Menue.NetPlayer[0].ID);
		// The ID is kept as text as well, in str_ID_netplayer.
		assertEquals("34", Menue.NetPlayer[1].str_ID_netplayer);
		assertEquals("Cem", Menue.NetPlayer[2].Name);
		assertEquals(56, Menue.NetPlayer[2].ID);
		assertFalse(Menue.NetPlayer[3].bInit);
		// Players who left are no longer offered.
		Menue.HtmlListener("Dora/78\n");
		// A shorter list replaces the whole table, so slots beyond it are emptied.
		assertEquals("Dora", Menue.NetPlayer[0].Name);
		assertFalse(Menue.NetPlayer[1].bInit);
		Menue.HtmlListener("Anna/12&Ben/34");
		Menue.HtmlListener("Kein Spieler");
		// The text Kein Spieler clears the slots again after two players were shown.
		assertFalse(Menue.NetPlayer[1].bInit);
		
		// Setting nCountWaittime to 25 makes the next frame leave the player list for the network
		// page; the same holds on the waiting page that login now shows, since the server is
		// unreachable.
		Menue.nCountWaittime = 25;
		Frames(1);
		assertEquals(TheMenueState.NETZWERKGAME, Menue.nMenuSeite);
		Tippen(350, 785);
		assertEquals(TheMenueState.NETZWERKGAMEWAIT, Menue.nMenuSeite);
		Menue.nCountWaittime = 25;
		Frames(1);
		assertEquals(TheMenueState.NETZWERKGAME, Menue.nMenuSeite);
	}
}
