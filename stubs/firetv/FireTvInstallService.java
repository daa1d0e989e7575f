/* Stand-in for the Fire TV's app install service (a host service): it keeps which apps are
 * installed, by product id; installing one records it, as the TV's app store would. */
package firetv;

import com.amazon.whisperlink.services.BaseService;
import com.amazon.whisperplay.install2.InstallService;

import org.apache.thrift.TProcessor;

import java.util.HashMap;
import java.util.Map;

public class FireTvInstallService extends BaseService implements InstallService.Iface {
    public static final String SID = "amzn.wp.install";
    static final String INSTALLED_VERSION = "1.0";

    private final Map<String, String> installed = new HashMap<>();

    FireTvInstallService() {
        super(SID);
    }

    public TProcessor createProcessor() {
        return new InstallService.Processor<>(this);
    }

    /** The installed version, empty when the app is not installed. */
    public synchronized String getInstalledPackageVersion(String productId) {
        String version = installed.get(productId);
        return version == null ? "" : version;
    }

    public synchronized void installByProductId(String productId) {
        installed.put(productId, INSTALLED_VERSION);
    }
}
