/* Stand-in for an Amazon Fire TV on the local network (a host device). Its player service
 * (FireTvPlayerService) is served in this process and reached over FireTvNetwork, and
 * FireTvExplorer announces the TV while it is on. A test may turn it off and on. */
package firetv;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.DeviceType;
import com.amazon.whisperlink.device.Route;
import com.amazon.whisperlink.services.ServiceContext;
import com.amazon.whisperlink.services.WPProcessor;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;

import java.util.HashMap;
import java.util.Map;

public class FireTv {
    /** The service id controllers look for (the fling player). */
    public static final String PLAYER_SID = "amzn.thin.pl";
    public static final String NAME = "Living Room Fire TV";
    public static final String UUID = "firetv-standin-0001";

    /** Told when the TV comes on or goes off. */
    interface PowerListener {
        void onPowerChanged(FireTv tv, boolean on);
    }

    private static FireTv instance;

    private final FireTvPlayerService player = new FireTvPlayerService();
    private final FireTvInstallService installer = new FireTvInstallService();
    private ServiceContext service;
    private PowerListener listener;
    private boolean on;

    private FireTv() {
    }

    public static synchronized FireTv get() {
        if (instance == null) {
            instance = new FireTv();
        }
        return instance;
    }

    public FireTvPlayerService getPlayer() {
        return player;
    }

    public synchronized boolean isOn() {
        return on;
    }

    void setPowerListener(PowerListener listener) {
        this.listener = listener;
    }

    /** Starts the player service and shows up on the network. */
    public void turnOn() {
        synchronized (this) {
            if (on) {
                return;
            }
            on = true;
        }
        service = NetUtils.createServiceContext(new WPProcessor[] {player, installer}, 8);
        try {
            service.start();
        } catch (org.apache.thrift.TException e) {
            Log2.error("FireTv", "player service did not start", e);
        }
        if (listener != null) {
            listener.onPowerChanged(this, true);
        }
    }

    /** Leaves the network and stops the player service. */
    public void turnOff() {
        synchronized (this) {
            if (!on) {
                return;
            }
            on = false;
        }
        if (listener != null) {
            listener.onPowerChanged(this, false);
        }
        service.stop();
    }

    /** How the TV appears on the network. */
    public DeviceInfo getDevice() {
        DeviceInfo device = new DeviceInfo(NAME, UUID, DeviceType.STREAMING_STICK.getValue());
        Map<String, Route> routes = new HashMap<>();
        routes.put(FireTvNetwork.CHANNEL, FireTvNetwork.route(FireTvNetwork.LOCAL_ADDRESS));
        device.setRoutes(routes);
        return device;
    }

    /** The services the TV offers: the player and the app installer. */
    public Description[] getServices() {
        return new Description[] {description(PLAYER_SID), description(FireTvInstallService.SID)};
    }

    private static Description description(String sid) {
        Description d = new Description();
        d.setSid(sid);
        d.setFriendlyName(NAME);
        d.setVersion((short) 1);
        return d;
    }
}
