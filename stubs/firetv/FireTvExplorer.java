/* Stand-in for the explorer that finds Fire TVs on the local network (mDNS on a real phone):
 * it reports the stand-in FireTv and its player while the TV is on, and its loss when it goes off. */
package firetv;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.Registrar;
import com.amazon.whisperlink.discovery.AbstractExplorer;
import com.amazon.whisperlink.discovery.DeviceRegistry;
import com.amazon.whisperlink.discovery.Explorer;
import com.amazon.whisperlink.discovery.ExplorerProvider;
import com.amazon.whisperlink.discovery.ServiceChanges;

public class FireTvExplorer extends AbstractExplorer implements FireTv.PowerListener {
    private final FireTv tv;
    private DeviceRegistry registry;

    /** Named in the core service's meta-data. */
    public static class Provider implements ExplorerProvider {
        public Explorer[] getExplorers() {
            return new Explorer[] {new FireTvExplorer(FireTv.get())};
        }
    }

    FireTvExplorer(FireTv tv) {
        this.tv = tv;
        tv.setPowerListener(this);
    }

    /** The explorer of the local network (mDNS on a real phone). */
    public String getTransportId() {
        return "mdns";
    }

    public String getTransportType() {
        return FireTvNetwork.CHANNEL;
    }

    /** The TV's services are hosted by this platform, so they come up again with it. */
    public void start(DeviceRegistry context, Registrar.Iface listener, ServiceChanges changes) {
        tv.turnOff();
        registry = context;
        tv.turnOn();
    }

    /** A search: a TV that is on answers. */
    public void notifyExplorer(boolean removeStale) {
        if (registry != null && tv.isOn() && isEnabled()) {
            announce();
        }
    }

    public void reset() {
        notifyExplorer(false);
    }

    public void onPowerChanged(FireTv tv, boolean on) {
        if (registry == null) {
            return;
        }
        if (on) {
            announce();
        } else {
            for (Description service : tv.getServices()) {
                registry.removeService(this, service, tv.getDevice());
            }
        }
    }

    private void announce() {
        registry.addDevice(this, tv.getDevice());
        for (Description service : tv.getServices()) {
            registry.addService(this, service, tv.getDevice());
        }
    }
}
