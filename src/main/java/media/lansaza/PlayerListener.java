/*
 * Callbacks through which the players report first rendering, audio details, status messages and
 * decoded video size.
 */
package media.lansaza;

public interface PlayerListener
{ 
	public void onStatus(int playerId);
	public void onProgress(int playerId, int audioExists, int audioCodec,int handle,int channels);
	public void onMessage(int playerId, int type, String info, int isFish);
	public void onSize(int playerId, int width, int height);
}
