/*
 * Wraps a native push library and supplies a stable per-install identifier. getInstallationId
 * derives the identifier once from the device's ANDROID_ID and stores it in a file under the app's
 * files directory. Later calls read it back from that file and cache it in memory. onPushData
 * turns a byte buffer into text and passes it to CameraClient.
 */
package vv.jnilib;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

import vv.camera.CameraClient;

public class pushlib {
	static {
		System.loadLibrary("vvpush");
		
	}
		
	public native int pushInit(String server, int port, int useTls, String publicKeyBuf, String usr, 
						String pwd, String gateway, String cascadeSn, int idleTime);
	
	public native int pushTouchHb();
	public native int pushUninit();
	
	/**
	 * A name-based UUID of a fixed string, so the file name is the same on every run and every
	 * install.
	 */
	private static final String INSTALLATION_FILE_NAME = "INSTALLATION-" + UUID.nameUUIDFromBytes("androidkit".getBytes());
	private static pushlib instance = null;
    private static String installationId = null;

	/**
	 * On IOException it prints the trace and returns null, and leaves the cache empty so the next
	 * call tries again.
	 */
	public synchronized static String getInstallationId(Context context) {
        if (installationId == null) {
            File installation = new File(context.getFilesDir(), INSTALLATION_FILE_NAME);
			try {
				if (!installation.exists())
				    writeInstallationId(context, installation);
				installationId = readFile(installation);
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        return installationId;
    }

    private static String readFile(File file) throws IOException {
        RandomAccessFile f = new RandomAccessFile(file, "r");
        byte[] bytes;
        try {
            // Reads the whole file in one go; the bytes are decoded with the platform default
            // charset.
            bytes = new byte[(int) f.length()];
            f.readFully(bytes);
        } finally {
            f.close();
        }
        return new String(bytes);
    }

    public synchronized static pushlib getInstance() {
        if (instance  == null) { 
            instance  = new pushlib(); 
        } 
        return instance; 
    }
    
    private static void writeInstallationId(Context context, File installation)
            throws IOException {
        FileOutputStream out = new FileOutputStream(installation);
        boolean written = false;
        try {
            // Name-based, so the same ANDROID_ID always gives the same id.
            String id = UUID.nameUUIDFromBytes(Settings.Secure.getString(context.getContentResolver(),
            		Settings.Secure.ANDROID_ID).getBytes()).toString();
            Log.i("jdoe-androidkit", id);
            out.write(id.getBytes());
            written = true;
        } finally {
            // Deletes a half-written file so the next getInstallationId call writes it again
            // instead of reading it.
            if (!written)
                installation.delete();
            out.close();
        }
    }

	public void onPushData(int uid, int len, int ch, byte[] data, int len1) {
		// Only the first len1 bytes of data become the message; uid, len and ch are only logged.
		String push_xml = new String(data, 0, len1) ; 
		CameraClient.getInstance().handleMessage(push_xml);

		Log.e("DEBUG", "id " + uid+ "     tag1    " + len + "     tag2    " + ch );
		Log.e("DEBUG", push_xml  );
	}
	
}
