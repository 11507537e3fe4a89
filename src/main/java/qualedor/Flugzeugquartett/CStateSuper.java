package qualedor.Flugzeugquartett;

/**
 * A state that takes the game server's replies from HTMLClient.
 */
public interface CStateSuper 
{
	public void HtmlListener(String ServerAnser);
}
