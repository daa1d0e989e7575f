/*
 * Callback interface through which captured audio chunks arrive with their length.
 */
package media.lansaza;

public interface DataListener {
    public void onData(byte[] data, int dataLen);
}
