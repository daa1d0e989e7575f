/*
 * Converts a ServiceEndpointImpl to and from a flat JSON object. Each field handler knows its JSON
 * key, writes its value from an endpoint, and reads its value into a builder. FIELDS_BY_KEY
 * indexes the handlers by key and drives both serialize and deserialize, so adding a handler to
 * that map is enough to carry a new field both ways. Only uuid, sid, access level, security,
 * flags, version and app data are carried.
 */
package com.amazon.whisperlink.endpoint;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.JsonWriter;

import com.amazon.whisperlink.client.codec.CodecContext;
import com.amazon.whisperplay.ServiceEndpoint;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ServiceEndpointJsonCodec implements CodecContext {	
	/**
	 * writeValue emits the key and the value; readValue is called after the key has been consumed
	 * and must consume exactly its value, or the reading loop falls out of step.
	 */
	private static interface JsonFieldHandler {
		String getKey();

		void writeValue(ServiceEndpointImpl endpoint,
				JsonWriter writer) throws IOException;

		void readValue(JsonReader reader,
				ServiceEndpointImpl.ServiceEndpointBuilder builder) throws IOException;
	}

	private static class UuidField implements JsonFieldHandler {

		@Override
		public String getKey() {
			return "uuid";
		}

		@Override
		public void writeValue(ServiceEndpointImpl endpoint, 
				JsonWriter writer) throws IOException {
			writer.name(getKey()).value(endpoint.getUuid());
		}

		@Override
		public void readValue(JsonReader reader,
			ServiceEndpointImpl.ServiceEndpointBuilder builder) throws IOException {
			builder.setUuid(reader.nextString());
		}
	}

	private static class SidField implements JsonFieldHandler {

		@Override
		public String getKey() {
			return "sid";
		}

		@Override
		public void writeValue(ServiceEndpointImpl endpoint,
				JsonWriter writer) throws IOException {
			writer.name(getKey()).value(endpoint.getServiceId());
		}

		@Override
		public void readValue(JsonReader reader,
			ServiceEndpointImpl.ServiceEndpointBuilder builder) throws IOException {
			builder.setServiceId(reader.nextString());
		}
	}

	private static class AccessLevelField implements JsonFieldHandler {
		@Override
		public String getKey() {
			return "accessLevel";
		}

		@Override
		public void writeValue(ServiceEndpointImpl endpoint,
				JsonWriter writer) throws IOException {
			writer.name(getKey()).value(endpoint.getAccessLevel());
		}

		@Override
		public void readValue(JsonReader reader,
			ServiceEndpointImpl.ServiceEndpointBuilder builder) throws IOException {
			builder.setAccessLevel(reader.nextInt());
		}
	}

	private static class SecurityField implements JsonFieldHandler {
		@Override
		public String getKey() {
			return "security";
		}

		@Override
		public void writeValue(ServiceEndpointImpl endpoint,
				JsonWriter writer) throws IOException {
			writer.name(getKey()).value(endpoint.getSecurity());
		}

		@Override
		public void readValue(JsonReader reader,
			ServiceEndpointImpl.ServiceEndpointBuilder builder) throws IOException {
			builder.setSecurity(reader.nextInt());
		}
	}

	private static class FlagsField implements JsonFieldHandler {
		@Override
		public String getKey() {
			return "flags";
		}

		@Override
		public void writeValue(ServiceEndpointImpl endpoint,
				JsonWriter writer) throws IOException {
			writer.name(getKey()).value(endpoint.getFlags());
		}

		@Override
		public void readValue(JsonReader reader,
			ServiceEndpointImpl.ServiceEndpointBuilder builder) throws IOException {
			builder.setFlags(reader.nextInt());
		}
	}

	private static class VersionField implements JsonFieldHandler {
		@Override
		public String getKey() {
			return "version";
		}

		@Override
		public void writeValue(ServiceEndpointImpl endpoint,
				JsonWriter writer) throws IOException {
			writer.name(getKey()).value(endpoint.getVersion());
		}

		@Override
		public void readValue(JsonReader reader,
			ServiceEndpointImpl.ServiceEndpointBuilder builder) throws IOException {
			// The JSON integer is narrowed to short, so 70000 reads back as 4464.
			builder.setVersion((short) reader.nextInt());
		}
	}

	/**
	 * Maps the JSON key appdata onto the appData extra that applyDescription sets; unlike the
	 * other readers it also accepts a JSON null.
	 */
	private static class AppDataField implements JsonFieldHandler {
		@Override
		public String getKey() {
			return "appdata";
		}

		@Override
		public void writeValue(ServiceEndpointImpl endpoint,
				JsonWriter writer) throws IOException {
			writer.name(getKey()).value(endpoint.getOptions().getOption("appData"));
		}

		@Override
		public void readValue(JsonReader reader,
			ServiceEndpointImpl.ServiceEndpointBuilder builder) throws IOException {
			builder.putExtra("appData", readNullableString(reader));
		}
	}

	/**
	 * Consumes a null token and returns null; any other token is read as a string.
	 */
	private static String readNullableString(JsonReader reader) throws IOException {
		if (reader.peek().equals(JsonToken.NULL)) {
			reader.nextNull();
			return null;
		}

		return reader.nextString();
	}

	/**
	 * A later handler with the same key replaces an earlier one; the returned map is read-only.
	 */
	private static Map<String, JsonFieldHandler> buildFieldMap(JsonFieldHandler... fs) {
		Map<String, JsonFieldHandler> m = new HashMap<>();
		for (JsonFieldHandler f : fs) {
			m.put(f.getKey(), f);
		}

		return Collections.unmodifiableMap(m);
	}

	/**
	 * serialize writes fields in this map's iteration order, which follows HashMap order, not the
	 * order listed here; deserialize does not depend on key order.
	 */
	private static final Map<String, JsonFieldHandler> FIELDS_BY_KEY = buildFieldMap(
			new UuidField(),
			new SidField(),
			new AccessLevelField(),
			new SecurityField(),
			new FlagsField(),
			new VersionField(),
			new AppDataField()
	);

	/**
	 * Input must be one JSON object. Because each read calls a builder setter, a key repeated in
	 * the input keeps its last value.
	 */
	public ServiceEndpoint deserialize(String endpointJson) throws IOException {
		ServiceEndpointImpl.ServiceEndpointBuilder builder = new ServiceEndpointImpl
				.ServiceEndpointBuilder();

		JsonReader reader = new JsonReader(new StringReader(endpointJson));

		reader.beginObject();
		// Keys in the input that are not in FIELDS_BY_KEY have their values skipped. Keys that
		// are absent leave the builder defaults.
		while (reader.hasNext()) {
			JsonFieldHandler f = FIELDS_BY_KEY.get(reader.nextName());
			if (f != null) {
				f.readValue(reader, builder);
			} else {
				reader.skipValue();
			}
		}
		reader.close();

		return builder.build();
	}

	/**
	 * Any other ServiceEndpoint type is rejected before writing. The service name and extras other
	 * than appData are not written, so a round trip yields an endpoint with a null name, which
	 * equals() compares.
	 */
	public String serialize(ServiceEndpoint endpoint) throws IOException {
		StringWriter buff = new StringWriter();
		JsonWriter writer = new JsonWriter(buff);

		if (!(endpoint instanceof ServiceEndpointImpl)) {
			throw new IOException(
					"No mechanism to serialize non ServiceEndpointImpl objects");
		}

		ServiceEndpointImpl e = (ServiceEndpointImpl) endpoint;

		writer.beginObject();
		for (JsonFieldHandler f : FIELDS_BY_KEY.values()) {
			f.writeValue(e, writer);
		}
		writer.endObject();
		writer.close();

		return buff.toString();
	}
}
