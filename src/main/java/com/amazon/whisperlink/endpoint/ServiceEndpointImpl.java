/*
 * Represents one service on a device as an immutable value plus a table of client connections
 * opened against it. Instances come only from the nested builder, which gathers ids, name, access
 * level, security, flags, version and a string map of extras, set one by one or copied from a
 * Description and a DeviceInfo. build() passes the extras to a ServiceEndpointOptions that
 * getOptions returns. createClient opens an EndpointConnection and records it by client, and
 * closeClient and updateClientOption find connections through that table. Equality and hashing use
 * seven scalar and string fields, not the options or the open clients.
 */
package com.amazon.whisperlink.endpoint;

import android.text.TextUtils;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.device.DeviceInfo;
import com.amazon.whisperlink.device.Visibility;
import com.amazon.whisperlink.util.AccessChecks;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.NetUtils;
import com.amazon.whisperplay.ServiceEndpoint;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceEndpointImpl implements ServiceEndpoint {
	/**
	 * Lets joinList and splitList keep a string list as one extra value, e.g. ["a","b"] is stored
	 * as "a,b" and split back into ["a","b"].
	 */
	public static final String LIST_SEPARATOR = ",";

	private static final String TAG = "ServiceEndpointImpl";

	private static final int DEFAULT_TIMEOUT_MS = 15000;
	private static final int CLOUD_TIMEOUT_MS = 20000;

	/**
	 * Returns null rather than an empty string for a null or empty list, so putList stores a null
	 * value for both.
	 */
	public static String joinList(List<String> list) {
		if (list == null || list.isEmpty()) return null;

		return TextUtils.join(LIST_SEPARATOR, list);
	}

	/**
	 * A null value yields an immutable empty list; otherwise the result is a fixed-size list
	 * backed by the split array, so callers cannot add to it.
	 */
	public static List<String> splitList(String value) {
		if (value == null) return Collections.emptyList();

		return Arrays.asList(TextUtils.split(value, LIST_SEPARATOR));
	}

	private static boolean equalStrings(String v1, String v2) {
		if (v1 == null && v2 == null) {
			return true;
		} else if (v1 == null || v2 == null) {
			return false;
		} else {
			return v1.equals(v2);
		}
	}

	/**
	 * Treats null and an empty list as equal, so both (null, null) and (null, []) give true.
	 */
	private static boolean equalLists(List<String> l1, List<String> l2) {
		if (l1 == null && l2 == null) {
			return true;
		} else if (l1 == null && l2.isEmpty()) {
			return true;
		} else if (l2 == null && l1.isEmpty()) {
			return true;
		} else {
			return l1.equals(l2);
		}
	}

	/**
	 * Every setter returns the builder for chaining, and a later call overwrites the earlier value
	 * for the same field or extra key.
	 */
	public static class ServiceEndpointBuilder {
		private String serviceId = null;
		private String serviceName = null;
		private String uuid = null;
		/**
		 * String extras that become the endpoint's options; keys set here include appData,
		 * deviceFriendlyName, deviceAmazonType, tcommDeviceSerial and ACCOUNT_INFO.
		 */
		private final Map<String, String> extras = new HashMap<>();

		private int accessLevel = 0;
		private int security = 0;
		private int flags = 0;
		private short version = 0;
		private List<String> tags = null;

		public ServiceEndpointBuilder setAccessLevel(int accessLevel) {
			this.accessLevel = accessLevel;
			return this;
		}

		/**
		 * Copies sid, friendly name, access level, security, flags and version, and stores the app
		 * data under appData, the key the JSON codec reads back; a null app data is still stored
		 * as a null value.
		 */
		public ServiceEndpointBuilder applyDescription(Description description) {
			setServiceId(description.getSid());
			setServiceName(description.getFriendlyName());
			setAccessLevel(description.getAccessLevel());
			setSecurity(description.getSecurity());
			setFlags(description.getFlags());
			setVersion(description.getVersion());
			extras.put("appData", description.getAppData());
			return this;
		}

		/**
		 * The uuid, device friendly name and device type are always set, even when null, while the
		 * serial and account info extras are added only when there is a value for them.
		 */
		public ServiceEndpointBuilder applyDeviceInfo(DeviceInfo device) {
			setUuid(device.getUuid());
			extras.put("deviceFriendlyName", device.getFriendlyName());
			extras.put("deviceAmazonType", NetUtils.getAmazonDeviceType(device));

			String serial = NetUtils.getTcommDeviceSerial(device);
			if (serial != null) {
				extras.put("tcommDeviceSerial", serial);
			}

			// Maps the device's account mode to its account info label
			String accountInfo = null;
			switch (NetUtils.getAccountMode(device)) {
				case 0:
					accountInfo = "OTHER";
					break;
				case 1000:
					accountInfo = "HOUSEHOLD";
					break;
				case 100:
					accountInfo = "GUEST";
					break;
				case 1337:
					accountInfo = "ACCOUNT";
					break;
				default:
					accountInfo = null;
					break;
			}
			if (accountInfo != null) {
				extras.put("ACCOUNT_INFO", accountInfo);
			}
			return this;
		}

		public ServiceEndpointBuilder setServiceId(String serviceId) {
			this.serviceId = serviceId;
			return this;
		}

		public ServiceEndpointBuilder putExtra(String key, String value) {
			extras.put(key, value);
			return this;
		}

		/**
		 * A null or empty list stores null under the key, because joinList returns null for both.
		 */
		public ServiceEndpointBuilder putList(String key, List<String> list) {
			extras.put(key, joinList(list));
			return this;
		}

		public ServiceEndpointBuilder setVersion(short version) {
			this.version = version;
			return this;
		}

		public ServiceEndpoint build() {
			return new ServiceEndpointImpl(this);
		}

		public ServiceEndpointBuilder setSecurity(int security) {
			this.security = security;
			return this;
		}

		public ServiceEndpointBuilder setServiceName(String serviceName) {
			this.serviceName = serviceName;
			return this;
		}

		public ServiceEndpointBuilder setFlags(int flags) {
			this.flags = flags;
			return this;
		}

		public ServiceEndpointBuilder setUuid(String uuid) {
			this.uuid = uuid;
			return this;
		}
	}

	private final String serviceId;
	private final String serviceName;
	private final String uuid;
	private final Options options;

	private final int accessLevel;
	private final int security;
	private final int flags;
	private final short version;

	/**
	 * Filled by createClient and emptied by closeClient; lookups use the client object's own
	 * equals and hashCode.
	 */
	private Map<Object, EndpointConnection> clients = new HashMap<>();

	/**
	 * Reached only through build(); copies the scalar fields and hands the extras map to a new
	 * ServiceEndpointOptions.
	 */
	private ServiceEndpointImpl(ServiceEndpointBuilder builder) {
		this.serviceId = builder.serviceId;
		this.serviceName = builder.serviceName;
		this.uuid = builder.uuid;

		ServiceEndpointOptions opts = new ServiceEndpointOptions();
		opts.setOptions(builder.extras);
		this.options = opts;

		this.accessLevel = builder.accessLevel;
		this.security = builder.security;
		this.flags = builder.flags;
		this.version = builder.version;
	}

	/**
	 * Only the exact value "cloud" selects the longer timeout; any other value, including null,
	 * gets the default.
	 */
	private int timeoutFor(String connectivity) {
		if ("cloud".equals(connectivity)) {
			return CLOUD_TIMEOUT_MS;
		}

		return DEFAULT_TIMEOUT_MS;
	}

	public <T> T createClient(Class<T> clz) {
		return createClient(clz, null);
	}

	/**
	 * The one-argument overload passes null options. If open throws, nothing is recorded, so only
	 * successfully opened clients can later be closed or updated through this endpoint.
	 */
	public <T> T createClient(Class<T> clz, Map<String, String> options) {
		EndpointConnection<T> connection = new EndpointConnection<>(this,
				clz);
		T client = connection.open(options);
		clients.put(client, connection);
		return client;
	}

	public String getServiceId() {
		return serviceId;
	}

	public <T> void closeClient(T client) {
		try {
			// The entry is removed before close(), so the mapping is dropped even if close()
			// throws. Clients that are not Closeable have their connection closed instead. Errors
			// are logged, not rethrown.
			EndpointConnection connection = clients.remove(client);
			if (client instanceof Closeable) {
				((Closeable) client).close();
			} else if (connection != null) {
				connection.close();
			}
		} catch (Exception e) {
			Log2.error(TAG,"Exception closing a client: ", e);
		}
	}

	/**
	 * Clients not opened through createClient, or already closed, are logged and ignored rather
	 * than raising an error.
	 */
	public <T> void updateClientOption(T client, Map<String, String> options) {
		if (!clients.containsKey(client)) {
			Log2.error(TAG,"updateClientOption(): connectionMap doesn't "
					+ "contain client:" + client);
			return;
		}

		EndpointConnection connection = clients.get(client);
		connection.updateOptions(options);
	}

	public String getServiceName() {
		return serviceName;
	}

	public int getAccessLevel() {
		return accessLevel;
	}

	public int getSecurity() {
		return security;
	}

	public int getFlags() {
		return flags;
	}

	/**
	 * Compares the same seven fields that hashCode mixes, so equal endpoints hash alike; endpoints
	 * that differ only in options or open clients are equal.
	 */
	@Override
	public boolean equals(Object otherObject) {
		if (! (otherObject instanceof ServiceEndpointImpl) ) {
			return false;
		}

		ServiceEndpointImpl other = (ServiceEndpointImpl) otherObject;
		return getAccessLevel() == other.getAccessLevel()
				&& getFlags() == other.getFlags()
				&& getSecurity() == other.getSecurity()
				&& equalStrings(getServiceId(), other.getServiceId())
				&& equalStrings(getServiceName(), other.getServiceName())
				&& equalStrings(getUuid(), other.getUuid())
				&& getVersion() == other.getVersion();
	}

	public short getVersion() {
		return version;
	}

	/**
	 * False when AccessChecks.matchesAny finds the access level matching LOCAL or HIDDEN, true
	 * otherwise.
	 */
	public boolean isRemotelyAccessible() {
		return !AccessChecks.matchesAny(accessLevel,
				new Visibility[]{Visibility.LOCAL, Visibility.HIDDEN});
	}

	public String getUuid() {
		return uuid;
	}

	/**
	 * Folds each field as result * 19 + value starting from 37, with null strings counting as 0,
	 * e.g. access level 2 gives 37 * 19 + 2 = 705 after the first step; int overflow wraps.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 19;
		int result = 37;

		result = result * PRIME + accessLevel;
		result = result * PRIME + flags;
		result = result * PRIME + security;
		result = result * PRIME + (serviceId == null ? 0 : serviceId.hashCode());
		result = result * PRIME + (serviceName == null ? 0 : serviceName.hashCode());
		result = result * PRIME + (uuid != null ? uuid.hashCode() : 0);
		result = result * PRIME + version;

		return result;
	}

	public Options getOptions() {
		return options;
	}

	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("ServiceEndpointImpl(");
		buff.append("serviceId:").append(serviceId).append(", ");
		buff.append("serviceName:").append(serviceName).append(", ");
		buff.append("accessLevel:").append(accessLevel).append(", ");
		buff.append("flags:").append(flags).append(", ");
		buff.append("security:").append(security).append(", ");
		buff.append("version:").append(version).append(", ");
		buff.append("uuid:").append(uuid);
		buff.append(")");
		return buff.toString();
	}
}
