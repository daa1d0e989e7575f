/* Stand-in for the Fire TV's own media player service (the system player a fling controller
 * talks to): it keeps what it is told to play and reports the state a real player would reach,
 * without decoding anything. Status changes go to every controller's callback, from this TV. */
package firetv;

import com.amazon.whisperlink.device.DeviceCallback;
import com.amazon.whisperlink.player.service.PathType;
import com.amazon.whisperlink.player.service.PlayerCondition;
import com.amazon.whisperlink.player.service.PlayerErrorCode;
import com.amazon.whisperlink.player.service.PlayerException;
import com.amazon.whisperlink.player.service.PlayerMediaInfo;
import com.amazon.whisperlink.player.service.PlayerService;
import com.amazon.whisperlink.player.service.PlayerState;
import com.amazon.whisperlink.player.service.PlayerStatus;
import com.amazon.whisperlink.player.service.StatusNotifier;
import com.amazon.whisperlink.services.BaseService;
import com.amazon.whisperlink.util.ClientConnection;

import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FireTvPlayerService extends BaseService implements PlayerService.PlayerInterface {
    private final Set<DeviceCallback> controllers = new CopyOnWriteArraySet<>();
    private PlayerMediaInfo info;
    private PlayerState state = PlayerState.NO_MEDIA;
    private double volume = 0.5;
    private boolean mute;
    private long position;

    FireTvPlayerService() {
        super(FireTv.PLAYER_SID);
    }

    public TProcessor createProcessor() {
        return new PlayerService.PlayerProcessor<>(this);
    }

    /** What the TV shows: the flung address and its metadata (title), or null. */
    public synchronized PlayerMediaInfo getMediaInfo() {
        return info;
    }

    public synchronized PlayerStatus getStatus() {
        PlayerStatus status = new PlayerStatus(state, PlayerCondition.GOOD);
        status.setMute(mute);
        status.setVolume(volume);
        return status;
    }

    public void setMediaSource(String source, String metadata, boolean autoPlay, boolean playInBg, String info)
            throws PlayerException {
        if (source == null || source.isEmpty()) {
            throw new PlayerException(PlayerErrorCode.ILLEGAL_ARGUMENT, "no source");
        }
        synchronized (this) {
            this.info = new PlayerMediaInfo(source, metadata, null);
            position = 0;
        }
        moveTo(PlayerState.PREPARING_MEDIA);
        moveTo(autoPlay ? PlayerState.PLAYING : PlayerState.READY_TO_PLAY);
    }

    public void play() throws PlayerException {
        requireMedia();
        moveTo(PlayerState.PLAYING);
    }

    public void pause() throws PlayerException {
        requireMedia();
        moveTo(PlayerState.PAUSED);
    }

    public void stop() {
        synchronized (this) {
            info = null;
        }
        moveTo(PlayerState.NO_MEDIA);
    }

    public synchronized void seek(PathType type, long at) throws PlayerException {
        requireMedia();
        position = PathType.ABSOLUTE.equals(type) ? at : position + at;
    }

    /**
     * The position changes only through seek and does not advance while PLAYING, unlike a real
     * player's.
     */
    public synchronized long getPosition() {
        return position;
    }

    /**
     * The duration is always 0 here, whereas a real Fire TV player reports the loaded media's
     * length.
     */
    public long getDuration() {
        return 0;
    }

    public synchronized double getVolume() {
        return volume;
    }

    public synchronized void setVolume(double volume) throws PlayerException {
        if (volume < 0 || volume > 1) {
            throw new PlayerException(PlayerErrorCode.ILLEGAL_ARGUMENT, "volume " + volume);
        }
        this.volume = volume;
    }

    public synchronized boolean isMute() {
        return mute;
    }

    public synchronized void setMute(boolean mute) {
        this.mute = mute;
    }

    /** Live streams (HLS) and video play. */
    public boolean isMimeTypeSupported(String mimeType) {
        return mimeType.startsWith("video/") || mimeType.equalsIgnoreCase("application/x-mpegURL");
    }

    public void sendCommand(String command) throws PlayerException {
        throw new PlayerException(PlayerErrorCode.ILLEGAL_ARGUMENT, "unknown command " + command);
    }

    public void setPlayerStyle(String style) {
    }

    public void setPositionUpdateInterval(long intervalMs) {
    }

    public void addStatusCallback(DeviceCallback callback) {
        controllers.add(callback);
    }

    public void removeStatusCallback(DeviceCallback callback) {
        controllers.remove(callback);
    }

    private synchronized void requireMedia() throws PlayerException {
        if (info == null) {
            throw new PlayerException(PlayerErrorCode.ILLEGAL_STATE, "no media");
        }
    }

    private void moveTo(PlayerState next) {
        PlayerStatus status;
        long at;
        synchronized (this) {
            state = next;
            status = getStatus();
            at = position;
        }
        for (DeviceCallback controller : controllers) {
            ClientConnection<StatusNotifier.StatusListener, TServiceClient> connection =
                    new ClientConnection<>(controller, new StatusNotifier.StatusClient.ClientFactory());
            try {
                connection.connect().onStatusChanged(FireTv.UUID, status, at);
            } catch (Exception e) {
                // A controller that can't be reached any more hears nothing further.
                controllers.remove(controller);
            } finally {
                connection.close();
            }
        }
    }
}
