package qualedor.Flugzeugquartett;

/**
 * One property of a card: its number (row), name, raw value with display texts, its place among
 * all 32 cards and whether the higher value wins.
 */
public class CSpielkarteneigenschaft 
{
	int nNumber;
	String Name;
	int nWert;
	String WertText;
	String EinheitText;
	int nPleace;
	boolean bWinUp;
	
	public void Set(int nNumbertmp, String Nametmp, int nWerttmp, String WertTexttmp, String EinheitTexttmp, int nPleacetmp, boolean bWinUptmp)
	{
		nNumber = nNumbertmp;
		Name = Nametmp;
		nWert = nWerttmp;
		WertText = WertTexttmp;
		EinheitText = EinheitTexttmp;
		nPleace = nPleacetmp;
		bWinUp = bWinUptmp;
	}
	
	public int Get_Number()
	{
		return nNumber;
	}
	
	public String Get_Name()
	{
		return Name;
	}
	
	public int Get_Wert()
	{
		return nWert;
	}
	
	public String Get_WertText()
	{
		return WertText;
	}
	
	public String Get_EinheitText()
	{
		return EinheitText;
	}
	
	public int Get_Pleace()
	{
		return nPleace;
	}
	
	public boolean Get_WinUp()
	{
		return bWinUp;
	}
}
