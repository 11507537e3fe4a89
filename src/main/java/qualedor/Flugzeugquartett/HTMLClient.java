package qualedor.Flugzeugquartett;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Talks to the game server: a worker thread POSTs each text given to SetHtmlSendText, adding the
 * own ID, and hands the reply to the listener set at that moment.
 */
public class HTMLClient 
{
	String ServerUrl;
	volatile CStateSuper Listener = null;
	BlockingQueue<String> SendeListe = new LinkedBlockingQueue<String>();
	
	public HTMLClient(String ServerUrltmp)
	{
		ServerUrl = ServerUrltmp;
		Thread Arbeiter = new Thread(new Runnable() {
			@Override
			public void run()
			{
				while (true)
				{
					try
					{
						String Antwort = Senden(SendeListe.take());
						CStateSuper Listenertmp = Listener;
						if (Antwort != null && Listenertmp != null) Listenertmp.HtmlListener(Antwort);
					}
					catch (InterruptedException e)
					{
						return;
					}
				}
			}
		});
		Arbeiter.setDaemon(true);
		Arbeiter.start();
	}
	
	public void SetListener(CStateSuper tmp)
	{
		Listener = tmp;
	}
	
	public void SetHtmlSendText(String tmp)
	{
		SendeListe.add(tmp);
	}
	
	/**
	 * Returns the reply body, or null when the server can't be reached.
	 */
	private String Senden(String Text)
	{
		try
		{
			HttpURLConnection Verbindung = (HttpURLConnection) new URL(ServerUrl).openConnection();
			Verbindung.setConnectTimeout(5000);
			Verbindung.setReadTimeout(5000);
			Verbindung.setRequestMethod("POST");
			Verbindung.setDoOutput(true);
			OutputStream out = Verbindung.getOutputStream();
			out.write((Text + "&ID=" + CEnumStates.GetID()).getBytes("UTF-8"));
			out.close();
			InputStream in = Verbindung.getInputStream();
			ByteArrayOutputStream Antwort = new ByteArrayOutputStream();
			byte[] Puffer = new byte[1024];
			int n;
			while ((n = in.read(Puffer)) > 0) Antwort.write(Puffer, 0, n);
			in.close();
			return Antwort.toString("UTF-8");
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
