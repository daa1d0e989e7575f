/*
 * Lets one side invoke the eleven operations of Iface over an Apache Thrift protocol pair while
 * the other side answers them. Client turns each call into a send_ method that writes a call
 * message with a fresh sequence number and flushes it, then a recv_ method that reads the reply,
 * checks that number and unwraps the value. Processor reads the incoming message name, decodes the
 * matching Args struct, calls the wrapped Iface and writes the Result struct back under the
 * caller's sequence number. Each Args and Result class encodes one call's parameters or return
 * value by field id, so both sides must agree on those ids and types.
 */
package com.amazon.whisperlink.device;

import org.apache.thrift.protocol.TProtocolUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;

/**
 * Groups the contract, its client and server sides and the per-call wire structs; the outer class
 * holds no state of its own.
 */
public class ExplorerService {

	/**
	 * Implemented by Client through remote calls and consumed by Processor, which forwards
	 * incoming calls to a local implementation. Client's versions of all eleven methods can raise
	 * TException unchecked, even where this signature does not declare it.
	 */
	public interface Iface {

		/**
		 * localDeviceServices travels as field 1 and exchangeId as field 2 of
		 * ExchangeDeviceServicesArgs, and the receiving side sees the latter as explorerId.
		 */
		public DeviceServices exchangeDeviceServices(DeviceServices localDeviceServices, String exchangeId) throws TException;

		/**
		 * The flag goes out as field 1 of GetCurrentUserInfoArgs and is written on every call,
		 * false included.
		 */
		public UserInfo getCurrentUserInfo(boolean returnUserinfo);

		/**
		 * Shares its argument layout with remoteServicesLost: device as field 1, the list as field
		 * 2, the id as field 3. The reply carries no value and only confirms that the call ran.
		 */
		public void remoteServicesFound(DeviceInfo deviceinfo, List<Description> services, String exchangeId) throws TException;

		/**
		 * The listener is sent as a struct in field 1; a null listener is left out of the request,
		 * so the receiving implementation is handed null.
		 */
		public void deregisterUserListener(DeviceCallback listener);

		/**
		 * Unlike the listener, returnUserInfo is always written, so the receiver sees false rather
		 * than an absent value when the caller passes false.
		 */
		public void registerUserListener(DeviceCallback listener, boolean returnUserInfo);

		/**
		 * A null sid is omitted from the request, and the Processor then passes null to its
		 * implementation.
		 */
		public DeviceServices getDeviceServicesBySid(String sid);

		public void remoteServicesLost(DeviceInfo deviceinfo, List<Description> services, String exchangeId) throws TException;

		public Description getLocalService(String sid);

		/**
		 * The parameter travels as field 1 of GetDataExporterForArgs, named dataProvider on the
		 * wire.
		 */
		public DeviceCallback getDataExporterFor(String dataformat);

		/**
		 * Takes no parameters: the request body is an empty struct and the reply carries the value
		 * in field 0.
		 */
		public DeviceInfo getFullDeviceInfo();

		public DeviceServices getDeviceServices();

	}

	/**
	 * Blocking client that writes each request on oprot_ and then reads the reply from iprot_ on
	 * the calling thread. seqid_ is shared by all methods and each recv_ checks against its latest
	 * value, so another send must not come between a send_ and its recv_.
	 */
	public static class Client extends org.apache.thrift.TServiceClient implements Iface {
		/**
		 * Builds Clients for code that works through TServiceClientFactory; getClient with a
		 * single protocol uses it for both reading and writing.
		 */
		public static class ClientFactory implements org.apache.thrift.TServiceClientFactory<Client> {
			public ClientFactory() {}
			public Client getClient(TProtocol prot) {
				return new Client(prot, prot);
			}
			public Client getClient(TProtocol iprot, TProtocol oprot) {
				return new Client(iprot, oprot);
			}
		}

		/**
		 * Hands both protocols to TServiceClient and also keeps its own references, which every
		 * send_ and recv_ method here uses directly.
		 */
		public Client(TProtocol iprot, TProtocol oprot)
		{
            super(iprot, oprot);
			iprot_ = iprot;
			oprot_ = oprot;
		}

		protected TProtocol iprot_;
		protected TProtocol oprot_;

		/**
		 * Sequence number of the last request sent. It starts at 0, so the first call goes out as
		 * 1; each send_ pre-increments it and the paired recv_ compares the reply with it.
		 */
		protected int seqid_;

		/**
		 * Returns iprot_, the protocol every recv_ method in this class reads from.
		 */
		@Override
		public TProtocol getInputProtocol()
		{
			return iprot_;
		}

		/**
		 * Returns oprot_, the protocol every send_ method writes to and flushes.
		 */
		@Override
		public TProtocol getOutputProtocol()
		{
			return oprot_;
		}

		/**
		 * Runs the send and receive halves back to back. Because recv_exchangeDeviceServices
		 * throws when the reply lacks a value, a normal return is never null.
		 */
		@Override
		public DeviceServices exchangeDeviceServices(DeviceServices localDeviceServices, String exchangeId)
		{
			try {
				send_exchangeDeviceServices(localDeviceServices, exchangeId);
				return recv_exchangeDeviceServices();
			} catch ( TException e) {
				// k is a checked type, yet this override declares no throws clause. sneakyThrow
				// rethrows it as is, so callers can still receive a TException, including TApplicationException failures
				// raised in recv, without being forced to catch it.
				throw sneakyThrow(e);
			}
		}

		/**
		 * Writes a call message (kind 1 in Thrift's message types) whose name must equal the
		 * string Processor.process compares against, or the server answers with an unknown-method
		 * error.
		 */
		public void send_exchangeDeviceServices(DeviceServices localDeviceServices, String exchangeId) throws TException
		{
			// The pre-increment makes the number written here the one recv_exchangeDeviceServices
			// later expects; after two earlier calls seqid_ goes from 2 to 3 and the request
			// carries 3.
			oprot_.writeMessageBegin(new TMessage("exchangeDeviceServices", (byte)1, ++seqid_));
			ExchangeDeviceServicesArgs args = new ExchangeDeviceServicesArgs();
			args.deviceServices = localDeviceServices;
			args.explorerId = exchangeId;
			args.write(oprot_);
			oprot_.writeMessageEnd();
			// Flushing sends the buffered request before the caller starts waiting on iprot_ for
			// the reply.
			oprot_.getTransport().flush();
		}

		/**
		 * Reads exactly one reply message. It throws in three cases: a server-side error reply, a
		 * wrong sequence number, or a reply without a value.
		 */
		public DeviceServices recv_exchangeDeviceServices() throws TException
		{
			TMessage msg = iprot_.readMessageBegin();
			// A reply built with 3 as its second constructor argument is the error form the
			// Processor writes. It is read as TApplicationException and thrown in place of a result.
			if (msg.type == 3) {
				TApplicationException x = TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw x;
			}
			// With seqid_ at 3 and a reply carrying 2, the call fails here with code 4 and the
			// reply body is not read.
			if (msg.seqid != seqid_) {
				throw new TApplicationException(4, "exchangeDeviceServices failed: out of sequence response");
			}
			ExchangeDeviceServicesResult result = new ExchangeDeviceServicesResult();
			result.read(iprot_);
			iprot_.readMessageEnd();
			// Processor omits the success field when its implementation returns null, so that case
			// lands on the code 5 error below instead of returning null.
			if (result.success != null) {
				return result.success;
			}
			throw new TApplicationException(5, "exchangeDeviceServices failed: unknown result");
		}

		/**
		 * Same request and reply pairing as exchangeDeviceServices; a TException from either half
		 * leaves through sneakyThrow unchanged.
		 */
		@Override
		public UserInfo getCurrentUserInfo(boolean returnUserinfo)
		{
			try {
				send_getCurrentUserInfo(returnUserinfo);
				return recv_getCurrentUserInfo();
			} catch ( TException e) {
				throw sneakyThrow(e);
			}
		}

		public void send_getCurrentUserInfo(boolean returnUserinfo) throws org.apache.thrift.TException
		{
			oprot_.writeMessageBegin(new TMessage("getCurrentUserInfo", (byte)1, ++seqid_));
			// The one-argument constructor also marks the flag as set, and write sends the value
			// in any case.
			GetCurrentUserInfoArgs args = new GetCurrentUserInfoArgs(returnUserinfo);
			args.write(oprot_);
			oprot_.writeMessageEnd();
			oprot_.getTransport().flush();
		}

		public UserInfo recv_getCurrentUserInfo() throws TException
		{
			TMessage msg = iprot_.readMessageBegin();
			// Error replies are decoded and thrown before the sequence check, so a server-side
			// error is reported even when its sequence number does not match.
			if (msg.type == 3) {
				org.apache.thrift.TApplicationException x = org.apache.thrift.TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid_) {
				throw new org.apache.thrift.TApplicationException(4, "getCurrentUserInfo failed: out of sequence response");
			}
			GetCurrentUserInfoResult result = new GetCurrentUserInfoResult();
			result.read(iprot_);
			iprot_.readMessageEnd();
			// A UserInfo is returned only when field 0 arrived as a struct; otherwise the call
			// ends in the code 5 error.
			if (result.success != null) {
				return result.success;
			}
			throw new org.apache.thrift.TApplicationException(5, "getCurrentUserInfo failed: unknown result");
		}

		/**
		 * Waits for a reply although nothing is returned, so finishing without an exception
		 * confirms the remote side processed the call.
		 */
		@Override
		public void remoteServicesFound(DeviceInfo deviceinfo, List<Description> services, String exchangeId)
		{
			try {
				send_remoteServicesFound(deviceinfo, services, exchangeId);
				recv_remoteServicesFound();
			} catch ( TException e) {
				throw sneakyThrow(e);
			}
		}

		/**
		 * The interface parameter exchangeId arrives here as explorerId and is put in field 3;
		 * RemoteServicesFoundArgs.write streams the list element by element.
		 */
		public void send_remoteServicesFound(DeviceInfo deviceinfo, List<Description> services, String explorerId) throws org.apache.thrift.TException
		{
			oprot_.writeMessageBegin(new TMessage("remoteServicesFound", (byte)1, ++seqid_));
			RemoteServicesFoundArgs args = new RemoteServicesFoundArgs();
			args.remoteDevice = deviceinfo;
			args.serviceDescriptions = services;
			args.explorerId = explorerId;
			args.write(oprot_);
			oprot_.writeMessageEnd();
			oprot_.getTransport().flush();
		}

		/**
		 * Reads the empty result struct only to consume the reply from the stream; any fields it
		 * holds are skipped.
		 */
		public void recv_remoteServicesFound() throws TException
		{
			org.apache.thrift.protocol.TMessage msg = iprot_.readMessageBegin();
			if (msg.type == 3) {
				org.apache.thrift.TApplicationException x = org.apache.thrift.TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid_) {
				throw new org.apache.thrift.TApplicationException(4, "remoteServicesFound failed: out of sequence response");
			}
			RemoteServicesFoundResult result = new RemoteServicesFoundResult();
			result.read(iprot_);
			iprot_.readMessageEnd();
			return;
		}

		/**
		 * A void call that still waits for the server's empty reply before returning.
		 */
		@Override
		public void deregisterUserListener(DeviceCallback listener)
		{
			try {
				send_deregisterUserListener(listener);
				recv_deregisterUserListener();
			} catch ( TException e) {
				throw sneakyThrow(e);
			}
		}

		/**
		 * A null listener produces a request whose argument struct holds only the stop marker.
		 */
		public void send_deregisterUserListener(DeviceCallback listener) throws org.apache.thrift.TException
		{
			oprot_.writeMessageBegin(new TMessage("deregisterUserListener", (byte)1, ++seqid_));
			DeregisterUserListenerArgs args = new DeregisterUserListenerArgs();
			args.listener = listener;
			args.write(oprot_);
			oprot_.writeMessageEnd();
			oprot_.getTransport().flush();
		}

		public void recv_deregisterUserListener() throws TException
		{
			TMessage msg = iprot_.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x = TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid_) {
				throw new TApplicationException(4, "deregisterUserListener failed: out of sequence response");
			}
			DeregisterUserListenerResult result = new DeregisterUserListenerResult();
			result.read(iprot_);
			iprot_.readMessageEnd();
			return;
		}

		/**
		 * Same pairing as the other void calls; the server's reply is consumed but carries
		 * nothing.
		 */
		@Override
		public void registerUserListener(DeviceCallback listener, boolean returnUserInfo)
		{
			try {
				send_registerUserListener(listener, returnUserInfo);
				recv_registerUserListener();
			} catch ( TException e) {
				throw sneakyThrow(e);
			}
		}

		/**
		 * Uses the two-argument constructor, which marks returnUserInfo as set; the flag is
		 * written even when false.
		 */
		public void send_registerUserListener(DeviceCallback listener, boolean returnUserInfo) throws org.apache.thrift.TException
		{
			oprot_.writeMessageBegin(new TMessage("registerUserListener", (byte)1, ++seqid_));
			RegisterUserListenerArgs args = new RegisterUserListenerArgs(listener, returnUserInfo);
			args.write(oprot_);
			oprot_.writeMessageEnd();
			oprot_.getTransport().flush();
		}

		/**
		 * Completes without a value; only errors or a mismatched sequence number cause a throw.
		 */
		public void recv_registerUserListener() throws TException
		{
			TMessage msg = iprot_.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x = TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid_) {
				throw new TApplicationException(4, "registerUserListener failed: out of sequence response");
			}
			RegisterUserListenerResult result = new RegisterUserListenerResult();
			result.read(iprot_);
			iprot_.readMessageEnd();
			return;
		}

		/**
		 * Returns the DeviceServices decoded from the reply; a missing value raises an error
		 * instead of returning null.
		 */
		@Override
		public DeviceServices getDeviceServicesBySid(String sid)
		{
			try {
				send_getDeviceServicesBySid(sid);
				return recv_getDeviceServicesBySid();
			} catch ( TException e) {
				throw sneakyThrow(e);
			}
		}

		/**
		 * sid is optional on the wire: when null, field 1 is not written.
		 */
		public void send_getDeviceServicesBySid(String sid) throws org.apache.thrift.TException
		{
			oprot_.writeMessageBegin(new TMessage("getDeviceServicesBySid", (byte)1, ++seqid_));
			GetDeviceServicesBySidArgs args = new GetDeviceServicesBySidArgs();
			args.sid = sid;
			args.write(oprot_);
			oprot_.writeMessageEnd();
			oprot_.getTransport().flush();
		}

		public DeviceServices recv_getDeviceServicesBySid() throws TException
		{
			TMessage msg = iprot_.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x = TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid_) {
				throw new TApplicationException(4, "getDeviceServicesBySid failed: out of sequence response");
			}
			GetDeviceServicesBySidResult result = new GetDeviceServicesBySidResult();
			result.read(iprot_);
			iprot_.readMessageEnd();
			// DeviceServices counts as present only if field 0 was read as a struct; any other
			// encoding leaves success null.
			if (result.success != null) {
				return result.success;
			}
			throw new TApplicationException(5, "getDeviceServicesBySid failed: unknown result");
		}

		/**
		 * Mirrors remoteServicesFound under a different method name and argument struct.
		 */
		@Override
		public void remoteServicesLost(DeviceInfo deviceinfo, List<Description> services, String exchangeId)
		{
			try {
				send_remoteServicesLost(deviceinfo, services, exchangeId);
				recv_remoteServicesLost();
			} catch ( TException e) {
				throw sneakyThrow(e);
			}
		}

		/**
		 * Field ids and types match those of remoteServicesFound, so the two differ only in the
		 * message and struct names.
		 */
		public void send_remoteServicesLost(DeviceInfo deviceinfo, List<Description> services, String exchangeId) throws org.apache.thrift.TException
		{
			oprot_.writeMessageBegin(new TMessage("remoteServicesLost", (byte)1, ++seqid_));
			RemoteServicesLostArgs args = new RemoteServicesLostArgs();
			args.remoteDevice = deviceinfo;
			args.serviceDescriptions = services;
			args.explorerId = exchangeId;
			args.write(oprot_);
			oprot_.writeMessageEnd();
			oprot_.getTransport().flush();
		}

		public void recv_remoteServicesLost() throws TException
		{
			TMessage msg = iprot_.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x = TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid_) {
				throw new TApplicationException(4, "remoteServicesLost failed: out of sequence response");
			}
			RemoteServicesLostResult result = new RemoteServicesLostResult();
			result.read(iprot_);
			iprot_.readMessageEnd();
			return;
		}

		/**
		 * Returns the Description from the reply, never null; a reply without one throws.
		 */
		@Override
		public Description getLocalService(String sid)
		{
			try {
				send_getLocalService(sid);
				return recv_getLocalService();
			} catch ( TException e) {
				throw sneakyThrow(e);
			}
		}

		/**
		 * The sid is sent as field 1 of GetLocalServiceArgs and omitted when null.
		 */
		public void send_getLocalService(String sid) throws org.apache.thrift.TException
		{
			oprot_.writeMessageBegin(new TMessage("getLocalService", (byte)1, ++seqid_));
			GetLocalServiceArgs args = new GetLocalServiceArgs();
			args.sid = sid;
			args.write(oprot_);
			oprot_.writeMessageEnd();
			oprot_.getTransport().flush();
		}

		public Description recv_getLocalService() throws TException
		{
			TMessage msg = iprot_.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x = TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid_) {
				throw new TApplicationException(4, "getLocalService failed: out of sequence response");
			}
			GetLocalServiceResult result = new GetLocalServiceResult();
			result.read(iprot_);
			iprot_.readMessageEnd();
			if (result.success != null) {
				return result.success;
			}
			throw new TApplicationException(5, "getLocalService failed: unknown result");
		}

		/**
		 * The interface names this parameter dataformat; here it is datatype, and on the wire it
		 * becomes field 1 named dataProvider.
		 */
		@Override
		public DeviceCallback getDataExporterFor(String datatype)
		{
			try {
				send_getDataExporterFor(datatype);
				return recv_getDataExporterFor();
			} catch ( TException e) {
				throw sneakyThrow(e);
			}
		}

		public void send_getDataExporterFor(String datatype) throws org.apache.thrift.TException
		{
			oprot_.writeMessageBegin(new TMessage("getDataExporterFor", (byte)1, ++seqid_));
			GetDataExporterForArgs args = new GetDataExporterForArgs();
			// Assigning the field directly has the same effect as the one-argument
			// GetDataExporterForArgs constructor.
			args.dataProvider = datatype;
			args.write(oprot_);
			oprot_.writeMessageEnd();
			oprot_.getTransport().flush();
		}

		public DeviceCallback recv_getDataExporterFor() throws TException
		{
			TMessage msg = iprot_.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x = TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid_) {
				throw new TApplicationException(4, "getDataExporterFor failed: out of sequence response");
			}
			GetDataExporterForResult result = new GetDataExporterForResult();
			result.read(iprot_);
			iprot_.readMessageEnd();
			if (result.success != null) {
				return result.success;
			}
			throw new TApplicationException(5, "getDataExporterFor failed: unknown result");
		}

		/**
		 * Takes no input; the reply must contain a DeviceInfo or the call throws.
		 */
		@Override
		public DeviceInfo getFullDeviceInfo()
		{
			try {
				send_getFullDeviceInfo();
				return recv_getFullDeviceInfo();
			} catch ( TException e) {
				throw sneakyThrow(e);
			}
		}

		/**
		 * The argument struct has no fields, so the request body is just a stop marker.
		 */
		public void send_getFullDeviceInfo() throws org.apache.thrift.TException
		{
			oprot_.writeMessageBegin(new TMessage("getFullDeviceInfo", (byte)1, ++seqid_));
			GetFullDeviceInfoArgs args = new GetFullDeviceInfoArgs();
			args.write(oprot_);
			oprot_.writeMessageEnd();
			oprot_.getTransport().flush();
		}

		public DeviceInfo recv_getFullDeviceInfo() throws TException
		{
			TMessage msg = iprot_.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x = TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid_) {
				throw new TApplicationException(4, "getFullDeviceInfo failed: out of sequence response");
			}
			GetFullDeviceInfoResult result = new GetFullDeviceInfoResult();
			result.read(iprot_);
			iprot_.readMessageEnd();
			if (result.success != null) {
				return result.success;
			}
			throw new TApplicationException(5, "getFullDeviceInfo failed: unknown result");
		}

		/**
		 * Same shape as getFullDeviceInfo, but with a DeviceServices value in the reply.
		 */
		@Override
		public DeviceServices getDeviceServices()
		{
			try {
				send_getDeviceServices();
				return recv_getDeviceServices();
			} catch ( TException e) {
				throw sneakyThrow(e);
			}
		}

		public void send_getDeviceServices() throws org.apache.thrift.TException
		{
			// The message name must match the getDeviceServices branch in Processor.process.
			oprot_.writeMessageBegin(new TMessage("getDeviceServices", (byte)1, ++seqid_));
			GetDeviceServicesArgs args = new GetDeviceServicesArgs();
			args.write(oprot_);
			oprot_.writeMessageEnd();
			oprot_.getTransport().flush();
		}

		public DeviceServices recv_getDeviceServices() throws TException
		{
			TMessage msg = iprot_.readMessageBegin();
			if (msg.type == 3) {
				TApplicationException x = TApplicationException.read(iprot_);
				iprot_.readMessageEnd();
				throw x;
			}
			if (msg.seqid != seqid_) {
				throw new TApplicationException(4, "getDeviceServices failed: out of sequence response");
			}
			GetDeviceServicesResult result = new GetDeviceServicesResult();
			result.read(iprot_);
			iprot_.readMessageEnd();
			if (result.success != null) {
				return result.success;
			}
			throw new TApplicationException(5, "getDeviceServices failed: unknown result");
		}

		// Rethrows a checked exception without declaring it.
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			// The cast to T is unchecked and erased at run time, so the original exception object
			// is thrown unchanged. The RuntimeException return type only lets callers write throw
			// sneakyThrow(e); the method never returns normally.
			throw (T) thrown;
		}

	}
	/**
	 * Server side: each call to process handles one incoming message and writes its reply on oprot
	 * before returning.
	 */
	public static class Processor<I extends Iface> implements org.apache.thrift.TProcessor {
		/**
		 * The implementation every recognised call is delegated to, set once by the constructor.
		 */
		private Iface iface_;
		public Processor(Iface iface)
		{
			iface_ = iface;
		}

		/**
		 * Passes null as the header so the three-argument form reads it from iprot itself.
		 */
		@Override
		public boolean process(TProtocol iprot, TProtocol oprot) throws TException
		{
			return process(iprot, oprot, null);
		}

		/**
		 * A caller that has already read the message header passes it as msg. Returns true after
		 * any reply, including the unknown-method error, and false only when a TProtocolException
		 * was caught.
		 */
		public boolean process(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException
		{
			// The header is read outside the try, so a protocol error at this point propagates to
			// the caller without any error reply.
			if (msg == null) msg = iprot.readMessageBegin();
			try {
				TMessage reply;
				// The caller's sequence number is echoed in each reply so that the Client's recv_
				// check accepts it.
				int seqid = msg.seqid;
				// Names are compared one at a time in a fixed chain. Each branch reads the Args
				// struct and the message end before calling the implementation, so the request is
				// fully consumed before any user code runs.
				if (msg.name.equals("getFullDeviceInfo")) {
					GetFullDeviceInfoArgs args = new GetFullDeviceInfoArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					GetFullDeviceInfoResult result = new GetFullDeviceInfoResult();
					// A null return leaves the success field unwritten, and the Client then raises
					// an unknown-result TApplicationException.
					result.success = iface_.getFullDeviceInfo();
					// Kind 2 marks a normal reply in Thrift's message types, as opposed to kind 3
					// for errors.
					reply = new TMessage("getFullDeviceInfo", (byte)2, seqid);
					oprot.writeMessageBegin(reply);
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
					return true;
				} else if (msg.name.equals("registerUserListener")) {
					RegisterUserListenerArgs args = new RegisterUserListenerArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					// The result struct is empty; it is written only so the Client's
					// recv_registerUserListener has a reply to read.
					RegisterUserListenerResult result = new RegisterUserListenerResult();
					// If the request lacked field 2, args.returnUserInfo keeps its default of
					// false.
					iface_.registerUserListener(args.listener, args.returnUserInfo);
					reply = new TMessage("registerUserListener", (byte)2, seqid);
					oprot.writeMessageBegin(reply);
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
					return true;
				} else if (msg.name.equals("deregisterUserListener")) {
					DeregisterUserListenerArgs args = new DeregisterUserListenerArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					DeregisterUserListenerResult result = new DeregisterUserListenerResult();
					iface_.deregisterUserListener(args.listener);
					reply = new TMessage("deregisterUserListener", (byte)2, seqid);
					oprot.writeMessageBegin(reply);
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
					return true;
				} else if (msg.name.equals("getCurrentUserInfo")) {
					GetCurrentUserInfoArgs args = new GetCurrentUserInfoArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					GetCurrentUserInfoResult result = new GetCurrentUserInfoResult();
					// A request without field 1 leaves args.returnUserinfo at false when it
					// reaches the implementation.
					result.success = iface_.getCurrentUserInfo(args.returnUserinfo);
					reply = new TMessage("getCurrentUserInfo", (byte)2, seqid);
					oprot.writeMessageBegin(reply);
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
					return true;
				} else if (msg.name.equals("getLocalService")) {
					GetLocalServiceArgs args = new GetLocalServiceArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					GetLocalServiceResult result = new GetLocalServiceResult();
					// args.sid is null when the request omitted it, and that null is what the
					// implementation receives.
					result.success = iface_.getLocalService(args.sid);
					reply = new TMessage("getLocalService", (byte)2, seqid);
					oprot.writeMessageBegin(reply);
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
					return true;
				} else if (msg.name.equals("getDeviceServices")) {
					GetDeviceServicesArgs args = new GetDeviceServicesArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					GetDeviceServicesResult result = new GetDeviceServicesResult();
					result.success = iface_.getDeviceServices();
					reply = new TMessage("getDeviceServices", (byte)2, seqid);
					oprot.writeMessageBegin(reply);
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
					return true;
				} else if (msg.name.equals("exchangeDeviceServices")) {
					ExchangeDeviceServicesArgs args = new ExchangeDeviceServicesArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					ExchangeDeviceServicesResult result = new ExchangeDeviceServicesResult();
					// The client's exchangeId reaches the implementation as args.explorerId,
					// decoded from field 2.
					result.success = iface_.exchangeDeviceServices(args.deviceServices, args.explorerId);
					reply = new TMessage("exchangeDeviceServices", (byte)2, seqid);
					oprot.writeMessageBegin(reply);
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
					return true;
				} else if (msg.name.equals("getDeviceServicesBySid")) {
					GetDeviceServicesBySidArgs args = new GetDeviceServicesBySidArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					GetDeviceServicesBySidResult result = new GetDeviceServicesBySidResult();
					result.success = iface_.getDeviceServicesBySid(args.sid);
					reply = new TMessage("getDeviceServicesBySid", (byte)2, seqid);
					oprot.writeMessageBegin(reply);
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
					return true;
				} else if (msg.name.equals("remoteServicesFound")) {
					RemoteServicesFoundArgs args = new RemoteServicesFoundArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					RemoteServicesFoundResult result = new RemoteServicesFoundResult();
					// args.serviceDescriptions is null if field 2 was absent, and an empty list if
					// it was sent with size 0.
					iface_.remoteServicesFound(args.remoteDevice, args.serviceDescriptions, args.explorerId);
					reply = new TMessage("remoteServicesFound", (byte)2, seqid);
					oprot.writeMessageBegin(reply);
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
					return true;
				} else if (msg.name.equals("remoteServicesLost")) {
					RemoteServicesLostArgs args = new RemoteServicesLostArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					RemoteServicesLostResult result = new RemoteServicesLostResult();
					iface_.remoteServicesLost(args.remoteDevice, args.serviceDescriptions, args.explorerId);
					reply = new TMessage("remoteServicesLost", (byte)2, seqid);
					oprot.writeMessageBegin(reply);
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
					return true;
				} else if (msg.name.equals("getDataExporterFor")) {
					GetDataExporterForArgs args = new GetDataExporterForArgs();
					args.read(iprot);
					iprot.readMessageEnd();

					GetDataExporterForResult result = new GetDataExporterForResult();
					// The client-side datatype value arrives here as args.dataProvider.
					result.success = iface_.getDataExporterFor(args.dataProvider);
					reply = new TMessage("getDataExporterFor", (byte)2, seqid);
					oprot.writeMessageBegin(reply);
					result.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
					return true;
				}
				else
				{
					// Type 12 is Thrift's struct type: the unknown call's argument struct is
					// skipped whole, so the stream stays aligned for the next message.
					TProtocolUtil.skip(iprot, (byte)12);
					iprot.readMessageEnd();

					// Code 1 is the unknown-method error. It goes out in a kind 3 message carrying
					// the caller's name and sequence number, so the Client's recv_ decodes and
					// throws it.
					TApplicationException x = new TApplicationException(1, "Invalid method name: '"+msg.name+"'");
					reply = new TMessage(msg.name, (byte)3, msg.seqid);
					oprot.writeMessageBegin(reply);
					x.write(oprot);
					oprot.writeMessageEnd();
					oprot.getTransport().flush();
					return true;
				}
			} catch ( org.apache.thrift.protocol.TProtocolException e) {
				// Closes the incoming message before answering. When decoding failed partway, this
				// is the only step taken to finish reading the request.
				iprot.readMessageEnd();

				// Code 7 marks a protocol error; the exception text is forwarded so the Client's
				// recv_ throws with the reason decoding failed.
				TApplicationException x = new TApplicationException(7, e.getMessage());
				TMessage reply = new TMessage(msg.name, (byte)3, msg.seqid);
				oprot.writeMessageBegin(reply);
				x.write(oprot);
				oprot.writeMessageEnd();
				oprot.getTransport().flush();
				return false;
			}

		}
	}

	/**
	 * Argument struct with no fields, used for getFullDeviceInfo.
	 */
	public static final class GetFullDeviceInfoArgs implements Serializable {
		public GetFullDeviceInfoArgs() {
		}

		public void read(TProtocol iprot) throws org.apache.thrift.TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				// With no known field ids, every field the sender includes before the stop marker
				// is skipped.
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		/**
		 * Writes only the struct framing and a stop marker.
		 */
		public void write(TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("getFullDeviceInfo_args");
			oprot.writeStructBegin(struct);
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}


	}

	/**
	 * Result struct whose success member, field 0, holds the returned DeviceInfo. It stays null
	 * when the reply lacks it.
	 */
	public static final class GetFullDeviceInfoResult implements Serializable {
		public com.amazon.whisperlink.device.DeviceInfo success;

		public GetFullDeviceInfoResult() {
		}

		public GetFullDeviceInfoResult(
				DeviceInfo success) {
			this.success = success;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				// A field whose type is 0 ends the struct. Every field before it is either read or
				// skipped, then closed with readFieldEnd().
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				case 0:
					// Field 0 is accepted only as a struct; any other type is skipped and success
					// stays null.
					if (field.type == 12) {
						success = new DeviceInfo();
						success.read(iprot);
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("getFullDeviceInfo_result");
			oprot.writeStructBegin(struct);

			// Omitting a null success is what makes the Client's recv_getFullDeviceInfo report an
			// unknown result.
			if (this.success != null) {
				oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
				success.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

		/**
		 * The id 0 and type 12 here must agree with the case 0 branch in read.
		 */
		private static final TField SUCCESS_FIELD_DESC
		= new TField("success", (byte)12, (short)0);

	}

	/**
	 * Carries the single string argument of getDataExporterFor as field 1.
	 */
	public static final class GetDataExporterForArgs implements Serializable {
		public String dataProvider;

		public GetDataExporterForArgs() {
		}

		public GetDataExporterForArgs(
				String dataProvider) {
			this.dataProvider = dataProvider;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				case 1:
					// Type 11 is Thrift's string type; a field 1 of any other type is discarded
					// and dataProvider stays null.
					if (field.type == 11) {
						dataProvider = iprot.readString();
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("getDataExporterFor_args");
			oprot.writeStructBegin(struct);

			if (this.dataProvider != null) {
				oprot.writeFieldBegin(DATA_PROVIDER_FIELD_DESC);
				oprot.writeString(dataProvider);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

		private static final TField DATA_PROVIDER_FIELD_DESC
		= new TField("dataProvider", (byte)11, (short)1);

	}

	/**
	 * Result struct holding the returned DeviceCallback in field 0.
	 */
	public static final class GetDataExporterForResult implements Serializable {
		public com.amazon.whisperlink.device.DeviceCallback success;

		public GetDataExporterForResult() {
		}

		public GetDataExporterForResult(
				DeviceCallback success) {
			this.success = success;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				case 0:
					if (field.type == 12) {
						// A fresh DeviceCallback is created for each decode, so a reused result
						// object never keeps values from an earlier read.
						success = new DeviceCallback();
						success.read(iprot);
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("getDataExporterFor_result");
			oprot.writeStructBegin(struct);

			if (this.success != null) {
				oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
				success.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

		private static final TField SUCCESS_FIELD_DESC
		= new TField("success", (byte)12, (short)0);

	}

	/**
	 * Empty argument struct for getDeviceServices; reading and writing behave like
	 * GetFullDeviceInfoArgs.
	 */
	public static final class GetDeviceServicesArgs implements Serializable {
		public GetDeviceServicesArgs() {
		}

		public void read(TProtocol iprot) throws org.apache.thrift.TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("getDeviceServices_args");
			oprot.writeStructBegin(struct);
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}


	}

	/**
	 * Result struct for getDeviceServices, with the value in field 0.
	 */
	public static final class GetDeviceServicesResult implements Serializable {
		public com.amazon.whisperlink.device.DeviceServices success;

		public GetDeviceServicesResult() {
		}

		public GetDeviceServicesResult(
				DeviceServices success) {
			this.success = success;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				case 0:
					if (field.type == 12) {
						success = new DeviceServices();
						success.read(iprot);
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("getDeviceServices_result");
			oprot.writeStructBegin(struct);

			if (this.success != null) {
				oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
				success.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

		private static final TField SUCCESS_FIELD_DESC
		= new TField("success", (byte)12, (short)0);

	}

	/**
	 * Carries the DeviceServices being offered as field 1 and the id string as field 2.
	 */
	public static final class ExchangeDeviceServicesArgs implements Serializable {
		public com.amazon.whisperlink.device.DeviceServices deviceServices;
		public String explorerId;

		public ExchangeDeviceServicesArgs() {
		}

		public ExchangeDeviceServicesArgs(
				DeviceServices deviceServices,
				String explorerId) {
			this.deviceServices = deviceServices;
			this.explorerId = explorerId;
		}

		/**
		 * Fields are matched by id, so they may arrive in any order; a field absent from the
		 * stream leaves its member null.
		 */
		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				case 1:
					if (field.type == 12) {
						deviceServices = new DeviceServices();
						deviceServices.read(iprot);
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 2:
					if (field.type == 11) {
						explorerId = iprot.readString();
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("exchangeDeviceServices_args");
			oprot.writeStructBegin(struct);

			// Each null member is omitted rather than written empty, so read on the other side
			// leaves it null.
			if (this.deviceServices != null) {
				oprot.writeFieldBegin(DEVICE_SERVICES_FIELD_DESC);
				deviceServices.write(oprot);
				oprot.writeFieldEnd();
			}
			if (this.explorerId != null) {
				oprot.writeFieldBegin(EXPLORER_ID_FIELD_DESC);
				oprot.writeString(explorerId);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

		/**
		 * Ids 1 and 2 and their types must match the case labels in read, or the receiver skips
		 * the values.
		 */
		private static final TField DEVICE_SERVICES_FIELD_DESC
		= new TField("deviceServices", (byte)12, (short)1);
		private static final TField EXPLORER_ID_FIELD_DESC
		= new TField("explorerId", (byte)11, (short)2);

	}

	/**
	 * Result struct for exchangeDeviceServices; success, field 0, is the peer's DeviceServices.
	 */
	public static final class ExchangeDeviceServicesResult implements Serializable {
		public com.amazon.whisperlink.device.DeviceServices success;

		public ExchangeDeviceServicesResult() {
		}

		public ExchangeDeviceServicesResult(
				DeviceServices success) {
			this.success = success;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				case 0:
					if (field.type == 12) {
						success = new DeviceServices();
						success.read(iprot);
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("exchangeDeviceServices_result");
			oprot.writeStructBegin(struct);

			if (this.success != null) {
				oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
				success.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

		private static final TField SUCCESS_FIELD_DESC
		= new TField("success", (byte)12, (short)0);

	}

	/**
	 * Carries the optional sid string as field 1.
	 */
	public static final class GetDeviceServicesBySidArgs implements Serializable {
		public String sid;

		public GetDeviceServicesBySidArgs() {
		}

		public GetDeviceServicesBySidArgs(
				String sid) {
			this.sid = sid;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				case 1:
					if (field.type == 11) {
						sid = iprot.readString();
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("getDeviceServicesBySid_args");
			oprot.writeStructBegin(struct);

			if (this.sid != null) {
				oprot.writeFieldBegin(SID_FIELD_DESC);
				oprot.writeString(sid);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

		private static final TField SID_FIELD_DESC
		= new TField("sid", (byte)11, (short)1);

	}

	/**
	 * Result struct for getDeviceServicesBySid, with the value in field 0.
	 */
	public static final class GetDeviceServicesBySidResult implements Serializable {
		public com.amazon.whisperlink.device.DeviceServices success;

		public GetDeviceServicesBySidResult() {
		}

		public GetDeviceServicesBySidResult(
				DeviceServices success) {
			this.success = success;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				case 0:
					if (field.type == 12) {
						success = new DeviceServices();
						success.read(iprot);
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("getDeviceServicesBySid_result");
			oprot.writeStructBegin(struct);

			if (this.success != null) {
				oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
				success.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

		private static final TField SUCCESS_FIELD_DESC
		= new TField("success", (byte)12, (short)0);

	}

	/**
	 * Carries a device, the list of service descriptions for it and an id string as fields 1, 2
	 * and 3.
	 */
	public static final class RemoteServicesFoundArgs implements Serializable {
		public com.amazon.whisperlink.device.DeviceInfo remoteDevice;
		public List<com.amazon.whisperlink.device.Description> serviceDescriptions;
		public String explorerId;

		public RemoteServicesFoundArgs() {
		}

		public RemoteServicesFoundArgs(
				DeviceInfo remoteDevice,
				List<Description> serviceDescriptions,
				String explorerId) {
			this.remoteDevice = remoteDevice;
			this.serviceDescriptions = serviceDescriptions;
			this.explorerId = explorerId;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				case 1:
					if (field.type == 12) {
						remoteDevice = new DeviceInfo();
						remoteDevice.read(iprot);
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 2:
					// Type 15 is Thrift's list type; each element is then read as a Description
					// struct.
					if (field.type == 15) {
						{
							TList list = iprot.readListBegin();
							// The header's size sets both the initial capacity and the loop count,
							// so a header of size 2 yields exactly two Description reads.
							serviceDescriptions = new ArrayList<Description>(list.size);
							Description element;
							for (int i = 0; i < list.size; ++i)
							{
								element = new Description();
								element.read(iprot);
								serviceDescriptions.add(element);
							}
							// The list end is read only after exactly list.size elements have been
							// consumed.
							iprot.readListEnd();
						}
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 3:
					if (field.type == 11) {
						explorerId = iprot.readString();
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("remoteServicesFound_args");
			oprot.writeStructBegin(struct);

			if (this.remoteDevice != null) {
				oprot.writeFieldBegin(REMOTE_DEVICE_FIELD_DESC);
				remoteDevice.write(oprot);
				oprot.writeFieldEnd();
			}
			if (this.serviceDescriptions != null) {
				oprot.writeFieldBegin(SERVICE_DESCRIPTIONS_FIELD_DESC);
				{
					// The header records element type 12 and the list's current size, and the
					// receiving read loop reads exactly that many elements.
					TList listHeader =
						new TList((byte)12, serviceDescriptions.size());
					oprot.writeListBegin(listHeader);
					for (Description description : serviceDescriptions)
					{
						description.write(oprot);
					}
					oprot.writeListEnd();
				}
				oprot.writeFieldEnd();
			}
			if (this.explorerId != null) {
				oprot.writeFieldBegin(EXPLORER_ID_FIELD_DESC);
				oprot.writeString(explorerId);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

		/**
		 * The list descriptor's type 15 must match the case 2 check in read.
		 */
		private static final TField REMOTE_DEVICE_FIELD_DESC
		= new TField("remoteDevice", (byte)12, (short)1);
		private static final TField SERVICE_DESCRIPTIONS_FIELD_DESC
		= new TField("serviceDescriptions", (byte)15, (short)2);
		private static final TField EXPLORER_ID_FIELD_DESC
		= new TField("explorerId", (byte)11, (short)3);

	}

	/**
	 * Empty result struct; it exists so the void call still has a reply body.
	 */
	public static final class RemoteServicesFoundResult implements Serializable {
		public RemoteServicesFoundResult() {
		}

		public void read(TProtocol iprot) throws org.apache.thrift.TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("remoteServicesFound_result");
			oprot.writeStructBegin(struct);
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}


	}

	/**
	 * Same field layout and encoding as RemoteServicesFoundArgs, written under the struct name
	 * remoteServicesLost_args.
	 */
	public static final class RemoteServicesLostArgs implements Serializable {
		public com.amazon.whisperlink.device.DeviceInfo remoteDevice;
		public List<com.amazon.whisperlink.device.Description> serviceDescriptions;
		public String explorerId;

		public RemoteServicesLostArgs() {
		}

		public RemoteServicesLostArgs(
				DeviceInfo remoteDevice,
				List<Description> serviceDescriptions,
				String explorerId) {
			this.remoteDevice = remoteDevice;
			this.serviceDescriptions = serviceDescriptions;
			this.explorerId = explorerId;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				case 1:
					if (field.type == 12) {
						remoteDevice = new DeviceInfo();
						remoteDevice.read(iprot);
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 2:
					if (field.type == 15) {
						{
							// Reads a list header and then list.size Description structs, as in
							// RemoteServicesFoundArgs.
							TList list = iprot.readListBegin();
							serviceDescriptions = new ArrayList<Description>(list.size);
							Description element;
							for (int i = 0; i < list.size; ++i)
							{
								element = new Description();
								element.read(iprot);
								serviceDescriptions.add(element);
							}
							iprot.readListEnd();
						}
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 3:
					if (field.type == 11) {
						explorerId = iprot.readString();
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("remoteServicesLost_args");
			oprot.writeStructBegin(struct);

			if (this.remoteDevice != null) {
				oprot.writeFieldBegin(REMOTE_DEVICE_FIELD_DESC);
				remoteDevice.write(oprot);
				oprot.writeFieldEnd();
			}
			if (this.serviceDescriptions != null) {
				oprot.writeFieldBegin(SERVICE_DESCRIPTIONS_FIELD_DESC);
				{
					TList listHeader =
						new TList((byte)12, serviceDescriptions.size());
					// An empty list still writes a header with size 0, so the receiver gets an
					// empty list rather than null.
					oprot.writeListBegin(listHeader);
					for (Description description : serviceDescriptions)
					{
						description.write(oprot);
					}
					oprot.writeListEnd();
				}
				oprot.writeFieldEnd();
			}
			if (this.explorerId != null) {
				oprot.writeFieldBegin(EXPLORER_ID_FIELD_DESC);
				oprot.writeString(explorerId);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

		private static final TField REMOTE_DEVICE_FIELD_DESC
		= new TField("remoteDevice", (byte)12, (short)1);
		private static final TField SERVICE_DESCRIPTIONS_FIELD_DESC
		= new TField("serviceDescriptions", (byte)15, (short)2);
		private static final TField EXPLORER_ID_FIELD_DESC
		= new TField("explorerId", (byte)11, (short)3);

	}

	/**
	 * Empty result struct for the void remoteServicesLost call.
	 */
	public static final class RemoteServicesLostResult implements Serializable {
		public RemoteServicesLostResult() {
		}

		public void read(TProtocol iprot) throws org.apache.thrift.TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("remoteServicesLost_result");
			oprot.writeStructBegin(struct);
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}


	}

	/**
	 * Carries the optional sid string for getLocalService as field 1.
	 */
	public static final class GetLocalServiceArgs implements Serializable {
		public String sid;

		public GetLocalServiceArgs() {
		}

		public GetLocalServiceArgs(
				String sid) {
			this.sid = sid;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				case 1:
					if (field.type == 11) {
						sid = iprot.readString();
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("getLocalService_args");
			oprot.writeStructBegin(struct);

			if (this.sid != null) {
				oprot.writeFieldBegin(SID_FIELD_DESC);
				oprot.writeString(sid);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

		private static final TField SID_FIELD_DESC
		= new TField("sid", (byte)11, (short)1);

	}

	/**
	 * Result struct for getLocalService; success, field 0, is a Description.
	 */
	public static final class GetLocalServiceResult implements Serializable {
		public com.amazon.whisperlink.device.Description success;

		public GetLocalServiceResult() {
		}

		public GetLocalServiceResult(
				Description success) {
			this.success = success;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				case 0:
					if (field.type == 12) {
						success = new Description();
						success.read(iprot);
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("getLocalService_result");
			oprot.writeStructBegin(struct);

			if (this.success != null) {
				oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
				success.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

		private static final TField SUCCESS_FIELD_DESC
		= new TField("success", (byte)12, (short)0);

	}

	/**
	 * Carries one boolean as field 1. Because a primitive cannot be null, an unsent value reads as
	 * false.
	 */
	public static final class GetCurrentUserInfoArgs implements Serializable {
		public boolean returnUserinfo;

		/**
		 * Slot __RETURNUSERINFO_ISSET_ID records whether returnUserinfo was assigned, either by
		 * the constructor or by read.
		 */
		private boolean[] isSetFlags = new boolean[1];

		public GetCurrentUserInfoArgs() {
		}

		public GetCurrentUserInfoArgs(
				boolean returnUserinfo) {
			this.returnUserinfo = returnUserinfo;
			isSetFlags[__RETURNUSERINFO_ISSET_ID] = true;
		}

		public void read(TProtocol iprot) throws org.apache.thrift.TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id)
				{
				case 1:
					// Type 2 is Thrift's bool type; a field 1 of any other type is skipped and the
					// flag stays unset.
					if (field.type == 2) {
						returnUserinfo = iprot.readBool();
						isSetFlags[__RETURNUSERINFO_ISSET_ID] = true;
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("getCurrentUserInfo_args");
			oprot.writeStructBegin(struct);

			// Written unconditionally, so a default-constructed instance sends false.
			oprot.writeFieldBegin(RETURN_USERINFO_FIELD_DESC);
			oprot.writeBool(returnUserinfo);
			oprot.writeFieldEnd();
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

		private static final int __RETURNUSERINFO_ISSET_ID = 0;
		private static final TField RETURN_USERINFO_FIELD_DESC
		= new TField("returnUserinfo", (byte)2, (short)1);

	}

	/**
	 * Result struct for getCurrentUserInfo, with a UserInfo in field 0.
	 */
	public static final class GetCurrentUserInfoResult implements Serializable {
		public com.amazon.whisperlink.device.UserInfo success;

		public GetCurrentUserInfoResult() {
		}

		public GetCurrentUserInfoResult(
				UserInfo success) {
			this.success = success;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				case 0:
					if (field.type == 12) {
						success = new UserInfo();
						success.read(iprot);
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("getCurrentUserInfo_result");
			oprot.writeStructBegin(struct);

			if (this.success != null) {
				oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
				success.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

		private static final TField SUCCESS_FIELD_DESC
		= new TField("success", (byte)12, (short)0);

	}

	/**
	 * Carries a listener struct as field 1 and a boolean as field 2.
	 */
	public static final class RegisterUserListenerArgs implements Serializable {
		public com.amazon.whisperlink.device.DeviceCallback listener;
		public boolean returnUserInfo;

		private boolean[] isSetFlags = new boolean[1];

		public RegisterUserListenerArgs() {
		}

		public RegisterUserListenerArgs(
				DeviceCallback listener,
				boolean returnUserInfo) {
			this.listener = listener;
			this.returnUserInfo = returnUserInfo;
			isSetFlags[__RETURNUSERINFO_ISSET_ID] = true;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {
					break;
				}
				switch (field.id)
				{
				case 1:
					if (field.type == 12) {
						listener = new DeviceCallback();
						listener.read(iprot);
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 2:
					if (field.type == 2) {
						returnUserInfo = iprot.readBool();
						// Records that the boolean arrived, as opposed to keeping its default.
						isSetFlags[__RETURNUSERINFO_ISSET_ID] = true;
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("registerUserListener_args");
			oprot.writeStructBegin(struct);

			if (this.listener != null) {
				oprot.writeFieldBegin(LISTENER_FIELD_DESC);
				listener.write(oprot);
				oprot.writeFieldEnd();
			}
			// Unlike the listener, the boolean has no null check and is always written.
			oprot.writeFieldBegin(RETURN_USER_INFO_FIELD_DESC);
			oprot.writeBool(returnUserInfo);
			oprot.writeFieldEnd();
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

		private static final int __RETURNUSERINFO_ISSET_ID = 0;
		private static final TField LISTENER_FIELD_DESC
		= new TField("listener", (byte)12, (short)1);
		private static final TField RETURN_USER_INFO_FIELD_DESC
		= new TField("returnUserInfo", (byte)2, (short)2);

	}

	/**
	 * Empty result struct for the void registerUserListener call.
	 */
	public static final class RegisterUserListenerResult implements Serializable {
		public RegisterUserListenerResult() {
		}

		public void read(TProtocol iprot) throws org.apache.thrift.TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("registerUserListener_result");
			oprot.writeStructBegin(struct);
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}


	}

	/**
	 * Carries the listener to remove as field 1 and omits it when null.
	 */
	public static final class DeregisterUserListenerArgs implements Serializable {
		public com.amazon.whisperlink.device.DeviceCallback listener;

		public DeregisterUserListenerArgs() {
		}

		public DeregisterUserListenerArgs(
				DeviceCallback listener) {
			this.listener = listener;
		}

		public void read(TProtocol iprot) throws TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				case 1:
					if (field.type == 12) {
						listener = new DeviceCallback();
						listener.read(iprot);
					} else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("deregisterUserListener_args");
			oprot.writeStructBegin(struct);

			if (this.listener != null) {
				oprot.writeFieldBegin(LISTENER_FIELD_DESC);
				listener.write(oprot);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

		private static final TField LISTENER_FIELD_DESC
		= new TField("listener", (byte)12, (short)1);

	}

	/**
	 * Empty result struct for deregisterUserListener; read skips any fields until the stop marker.
	 */
	public static final class DeregisterUserListenerResult implements Serializable {
		public DeregisterUserListenerResult() {
		}

		public void read(TProtocol iprot) throws org.apache.thrift.TException {
			TField field;
			iprot.readStructBegin();
			while (true)
			{
				field = iprot.readFieldBegin();
				if (field.type == 0) {      break;
				}
				switch (field.id)
				{
				default:
					TProtocolUtil.skip(iprot, field.type);
					break;
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();
		}

		public void write(TProtocol oprot) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TStruct struct = new org.apache.thrift.protocol.TStruct("deregisterUserListener_result");
			oprot.writeStructBegin(struct);
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}


	}

}
