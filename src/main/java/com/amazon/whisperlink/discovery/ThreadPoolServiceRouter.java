/*
 * Accepts connections on one server transport and forwards each one to a registered local service
 * or callback by copying bytes between the client transport and a transport to that service.
 * serve() runs the accept loop on the calling thread and hands each accepted client to a
 * ConnectionHandler on AsyncExecutor. The handler checks the service against the registry, opens a
 * transport to it and starts TransportBridge tasks on the connection monitor: one per direction,
 * plus one for an associated transport. The stopped flag is shared by the loop and stop2(). To
 * serve again after a stop, call setServerTransport() while still stopped, then clearStopped(),
 * then serve().
 */
package com.amazon.whisperlink.discovery;

import com.amazon.whisperlink.device.Description;
import com.amazon.whisperlink.error.WhisperLinkException2;
import com.amazon.whisperlink.services.ServiceDescriptor;
import com.amazon.whisperlink.transport.ServerTransport;
import com.amazon.whisperlink.transport.WhisperLinkTransport;
import com.amazon.whisperlink.util.AsyncExecutor;
import com.amazon.whisperlink.util.ConnectionMonitor;
import com.amazon.whisperlink.util.Log2;
import com.amazon.whisperlink.util.Log2.LogOperation;
import com.amazon.whisperlink.util.NetUtils;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ThreadPoolServiceRouter {
    static final int POOL_SIZE = 2;
    /**
     * Wait bounds passed to connectionMonitor.shutdown() at the end of serve() when monitorEnabled
     * is set.
     */
    private static final long MIN_WAIT_MILLIS = 2000;
    private static final long MAX_WAIT_MILLIS = 5000;
    /**
     * 30 000 ms, passed to startAndWait() on each attempt to reach a non-callback service.
     */
    private static long DEFAULT_TIMEOUT = TimeUnit.SECONDS.toMillis(30);
    /**
     * Starts false, is set by stop2() and cleared by clearStopped(); the accept loop reads it
     * before and after every accept.
     */
    private final AtomicBoolean stopped = new AtomicBoolean();
    private final boolean secure;
    private boolean monitorEnabled;
    /**
     * Runs the TransportBridge tasks that carry data once a connection is bridged.
     */
    private ConnectionMonitor connectionMonitor;
    private final RegistrarService serviceRegistry;
    private org.apache.thrift.transport.TServerTransport serverTransport;
    private final String channelName;
    private String logTag = "TThreadPoolServiceRouter";

    public ThreadPoolServiceRouter(org.apache.thrift.transport.TServerTransport serverTransport, RegistrarService serviceRegistry,
                                   boolean secure, ConnectionMonitor connectionMonitor, String channelName) {
        // For a channel named "lan" the tag becomes "TThreadPoolServiceRouter: LAN: "; a null
        // channel gives "TThreadPoolServiceRouter: null: ".
        logTag = String.format("%s: %s: ", this.logTag, channelName == null ? "null" : channelName.toUpperCase());
        this.secure = secure;
        this.monitorEnabled = false;
        this.connectionMonitor = connectionMonitor;
        this.serviceRegistry = serviceRegistry;
        this.serverTransport = serverTransport;
        this.channelName = channelName;
    }

    /**
     * Gives "_ConnId=" followed by the transport's connection id, or "_ConnId=?" for any other
     * transport type; serve() appends it to logTag to name the executor task.
     */
    private static String connectionSuffix(org.apache.thrift.transport.TTransport client) {
        String id = "?";
        if (client instanceof WhisperLinkTransport) {
            WhisperLinkTransport wpt = (WhisperLinkTransport) client;
            id = "" + wpt.getConnectionId();
        }

        return "_ConnId=" + id;
    }

    /**
     * Builds metric keys: null for a null client, the class simple name for a non-WhisperLink
     * transport (base is then ignored), otherwise base + metrics name of the service + "_" +
     * channel. serve() and ConnectionHandler.run() build the same key from the same client, so a
     * timer started in one is stopped or removed in the other.
     */
    private static String connectionLabel(org.apache.thrift.transport.TTransport client, String base) {
        String label = null;
        if (null == client) {
            return label;
        }
        if (!(client instanceof WhisperLinkTransport)) {
            label = client.getClass().getSimpleName();
        } else {
            WhisperLinkTransport trans = (WhisperLinkTransport) client;
            String chan = trans.getChannel();
            String name = NetUtils.getMetricsName(trans.getServiceName());
            label = String.format("%s%s_%s", base, name, chan);
        }
        return label;
    }

    /**
     * Tolerates a null transport, which can happen when serve() fails before one was set.
     */
    private void closeTransport() {
        if (serverTransport != null ) {
            Log2.debug(logTag, "Server socket stopping :" + channelName + ": is secure? :" + secure);
            serverTransport.close();
        } else {
            Log2.debug(logTag, "Server socket null when stopping :" + channelName + ": is secure? :" + secure);
        }
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * A new transport is accepted only when none is set or the router is stopped, so a listening
     * transport is never swapped out under a running loop.
     */
    public void setServerTransport(org.apache.thrift.transport.TServerTransport serverTransport) {
        if (this.serverTransport != null && !stopped.get()) {
            throw new IllegalStateException("Cannot reset an active server transport for channel :" + channelName + ". is secure? :" + secure);
        }
        this.serverTransport = serverTransport;
    }

    public boolean isSecure() {
        return secure;
    }

    public boolean isStopped() {
        return stopped.get();
    }

    /**
     * Precondition: not stopped and a transport set; otherwise the transport is closed and
     * IllegalStateException is thrown before listening.
     */
    public void serve() throws org.apache.thrift.transport.TTransportException {
        if (stopped.get() || serverTransport == null) {
            closeTransport();
            throw new IllegalStateException("Fail to serve the thread pool, stopped=" + stopped.get() +
                    ", serverTransport=" + serverTransport);
        }

        try {
			Log2.info(logTag, "Starting to listen on :" + channelName + ": isSecure :" + secure);
            // A listen failure closes the transport and is rethrown wrapped, so the caller never
            // holds a half-started socket.
            serverTransport.listen();
        } catch (org.apache.thrift.transport.TTransportException e) {
            closeTransport();
            throw new org.apache.thrift.transport.TTransportException("Error occurred during listening", e);
        }

		// This one record is shared by the loop and, through setMetrics(), by every handler the
		// loop starts.
		LogOperation.MetricsRecord metrics = Log2.createMetricsRecord();
        try {
			while (!this.stopped.get()) {
				org.apache.thrift.transport.TTransport client = null;
				try {
					// A failed accept ends the loop only for a TTransportException of type 6;
					// every other failure is counted under a per-code metric and the loop
					// continues.
					client = serverTransport.accept();
					Log2.info(logTag, "Accepted connection on :" + channelName + ": isSecure :" + secure +": client :" + client);
				} catch (WhisperLinkException2 wpe) {
                    String code = "ROUTER_WPTE_ERROR_CODE_" + wpe.getErrorCode() + "_" + channelName;
					Log2.metric(metrics, code, LogOperation.MetricEventType.COUNTER, 1d);
					Log2.info(logTag, "Incoming connection exception. Code: " + wpe.getErrorCode() + " in " +
                                    channelName + ": is secure? " + secure);
                    // Code 699 is logged at debug level without a stack trace; any other code is
                    // logged as a warning. Both cases go back to accept.
                    if (wpe.getErrorCode() == 699) {
                        // Don't spew stack trace.
                        Log2.debug(logTag, "Remote side closed prematurely. Ignoring exception.");
                        continue;
                    } else {
                        Log2.warning(logTag, "Incoming connection failed: ", wpe);
                        continue;
                    }
				} catch (org.apache.thrift.transport.TTransportException tte) {
					String code = "ROUTER_TTE_ERROR_CODE_" + tte.getType() + "_" + channelName;
					Log2.metric(metrics, code, LogOperation.MetricEventType.COUNTER, 1d);
					Log2.info(logTag, "Incoming connection failed during accept :" + tte.getType(), tte);
					// Rethrowing type 6 leaves serve() through the outer catch, which logs and
					// rethrows; the finally block still records metrics, but the monitor shutdown
					// below is skipped.
					if (tte.getType() == 6) {
						Log2.info(logTag, "Server Socket exception. Exiting accept()");
						throw tte;
					}
					continue;
				}

				// A stop during the accept call is only seen here. A client accepted after that
				// point is not dispatched; close() is called on it only when isOpen() returns true.
				if (stopped.get()) {
					if (null != client && client.isOpen()) {
						client.close();
					}
					return;
				}

				String key = null;
				try {
					// The setup timer starts here and is stopped by the handler after bridging
					// succeeds, or removed when setup fails, under the same key.
					key = connectionLabel(client,"SERVER_CONNECTION_SETUP_TIME_");
					Log2.metric(metrics, key, LogOperation.MetricEventType.START_TIMER, 0);

					String code = connectionLabel(client, "ROUTER_ACCEPT_");
					Log2.metric(metrics, code, LogOperation.MetricEventType.COUNTER, 1d);

					ConnectionHandler worker = new ConnectionHandler(client);
					worker.setMetrics(metrics);
					// The task name is logTag plus the connection suffix, for example "...: LAN:
					// _ConnId=7".
					AsyncExecutor.execute(logTag + connectionSuffix(client), worker);
				} catch (RejectedExecutionException ree) {
					// On rejection the pending setup timer is removed and the shared record is
					// written, because no handler will run to do either.
					Log2.metric(metrics, key, LogOperation.MetricEventType.REMOVE_TIMER, 0);
					Log2.metric(metrics,null, LogOperation.MetricEventType.RECORD, 0);
					Log2.error(logTag, "Execution Rejected, this should not be possible if shutdowns are called correctly",
							ree);

					// The 504 response code is set on the client before it is closed.
					if (client instanceof WhisperLinkTransport) {
						((WhisperLinkTransport) client).setResponseCode(504);
					}

					if (null != client && client.isOpen()) {
						client.close();
					}
				}
			}
		} catch (Exception ex) {
			// Logs and rethrows whatever escapes the loop, including the type 6 accept failure.
			Log2.warning(logTag, "Exception while Serving...", ex);
			throw ex;
		} finally {
			try {
				// A failure while recording is only logged, so it never replaces the exception
				// being thrown or turns a normal return into a failure.
				Log2.metric(metrics,null, LogOperation.MetricEventType.RECORD, 0);
			} catch (Exception exOnMetric) {
				Log2.error(logTag, "Metrics bug", exOnMetric);
			}
		}
		
        // Reached only when the while condition sees stopped after a failed accept; the early
        // return after a stop-time accept and any thrown exception both leave serve() without this
        // shutdown.
        if (monitorEnabled) {
            connectionMonitor.shutdown(MIN_WAIT_MILLIS, MAX_WAIT_MILLIS);
        }
    }

    /**
     * Stops the thread pool router service
     */
    public void stop2() {
        // compareAndSet lets only the first caller close the transport; later calls just log until
        // clearStopped() resets the flag.
        if (this.stopped.compareAndSet(false, true)) {
            Log2.debug(logTag, "stop(), secure=" + this.secure);
            closeTransport();
        } else {
            Log2.debug(logTag, "stop(), server socket already closed, secure=" + this.secure);
        }
    }

    public void clearStopped() {
        // Only resets the flag and reopens nothing. setServerTransport() must already have run,
        // because after this it refuses to replace a non-null transport.
        this.stopped.compareAndSet(true, false);
    }

    public boolean isWhisperLinkTransport() {
        // True only when the current server transport is the WhisperLink ServerTransport type;
        // false when none is set.
        return this.serverTransport instanceof ServerTransport;
    }

    /**
     * Copies bytes in one direction until read() returns 0 or less, or throws. close() is then called on
     * both transports, whichever side ended.
     */
    private static class TransportBridge implements Runnable {
        private static final String LOG_TAG = "TThreadPoolServiceRouter.TransportBridge";
        private final org.apache.thrift.transport.TTransport inTransport;
        private final org.apache.thrift.transport.TTransport outTransport;
        private final String label;
		/**
		 * Derived from the input transport, so the two directions of one connection time under
		 * different keys.
		 */
		private final String metricsTag;
		/**
		 * Each bridge has its own record, separate from the router's shared one, and writes it
		 * when the bridge ends.
		 */
		private final LogOperation.MetricsRecord metrics;

		public TransportBridge(org.apache.thrift.transport.TTransport in, org.apache.thrift.transport.TTransport out, String label) {
            this.inTransport = in;
            this.outTransport = out;
            this.label = label;
			this.metricsTag = connectionLabel(in, "SERVER_METHOD_CALL_PROCESSING_TIME_");
			this.metrics = Log2.createMetricsRecord();
        }

        @Override
        public void run() {
            Log2.debug(LOG_TAG, "Starting bridge " + label + ", in=" + inTransport + ", out_=" + outTransport);
            // With a null transport the bridge returns at once and closes neither side.
            if (inTransport == null || outTransport == null) {
                return;
            }
            // The loop stops on a read of 0 or less as well as on an exception; either way the
            // finally block closes both sides.
            byte[] buff = new byte[4096];

            try {
                int read = 0;
                // Each chunk of up to 4096 bytes is timed separately, from the start of the write
                // to the end of flush().
                while ((read = inTransport.read(buff, 0, buff.length)) > 0) {
					Log2.metric(metrics, metricsTag, LogOperation.MetricEventType.START_TIMER, 0);
					outTransport.write(buff, 0, read);
                    outTransport.flush();
					Log2.metric(metrics, metricsTag, LogOperation.MetricEventType.STOP_TIMER, 0);
                }

            } catch (org.apache.thrift.transport.TTransportException tte) {
				// The timer is removed so that a chunk whose write or flush failed is not recorded
				// as a completed call.
				Log2.metric(metrics, metricsTag, LogOperation.MetricEventType.REMOVE_TIMER, 0);
				String msg = "Transport error on " + label;
                // A closed connection is only logged at debug level.
                if (tte.getType() == 4) {
                    msg = label + " closed connection. EOF Reached. Message : " + tte.getMessage();
                    Log2.debug(LOG_TAG, msg);
                } else if (tte.getType() == 1) {
                    msg = label + " closed connection. Socket Not Open. Message : " + tte.getMessage();
                    Log2.debug(LOG_TAG, msg);
                } else {
                    Log2.error(LOG_TAG, msg, tte);
                }
			} catch (Exception ex) {
				// Non-transport failures are also treated as the end of the bridge, with the same
				// cleanup.
				Log2.metric(metrics, metricsTag, LogOperation.MetricEventType.REMOVE_TIMER, 0);
				String msg = "Error occurred during processing of message in " + label +
                        " message:" + ex.getMessage();
                Log2.error(LOG_TAG, msg, ex);
			} finally {
                // The output is closed before the input, and both are closed on every exit past
                // the null check.
                outTransport.close();
                inTransport.close();
				Log2.metric(metrics,null, LogOperation.MetricEventType.RECORD, 0);
            }
        }
    }

    /**
     * Sets up one accepted connection. It uses the router's registry, secure flag and connection
     * monitor, and it owns the client transport until bridging succeeds.
     */
    class ConnectionHandler implements Runnable {

        private final org.apache.thrift.transport.TTransport transport;
        private LogOperation.MetricsRecord metrics = null;
        public ConnectionHandler(org.apache.thrift.transport.TTransport client) {
            this.transport = client;
        }

        /**
         * Runs the checks in a fixed order, and the first failure sets a response code and throws.
         * Unknown sid gives 404. A service that needs symmetric discovery, when the client's
         * device UUID is unknown, gives 505. A local-only service gives 404. A security mode
         * different from the router's gives 404. An app connection to a service whose flags forbid
         * direct connections gives 506. run() closes the client after any of these.
         */
        private Description resolveService(String sid, WhisperLinkTransport wpClient)
                throws org.apache.thrift.transport.TTransportException {
            Description service = serviceRegistry.findService(sid);
            if (service == null) {
                wpClient.setResponseCode(404);
                throw new org.apache.thrift.transport.TTransportException("No runnable service found for sid=" + sid );
            }

            ServiceDescriptor descr = new ServiceDescriptor(service);
            String authHandle = wpClient.getDeviceUuid();
            boolean symDiscRequired = descr.requiresSymmetricDiscovery();
            Log2.debug(logTag, "Service: " + descr.getServiceId() + " requires symmetric discovery=" + symDiscRequired);
            if (symDiscRequired && (NetUtils.getDeviceByUuid(authHandle) == null)) {
                wpClient.setResponseCode(505);
                throw new org.apache.thrift.transport.TTransportException(
                        "Incoming connection is from unknown device=" + authHandle);
            }

            // check if we are allowed to serve the connection
            if (descr.isLocalOnly()) {
                wpClient.setResponseCode(404);
                throw new org.apache.thrift.transport.TTransportException("Local service " + sid + " can't be executed from remote device!");
            }

            // the security mode of the service must match the router's
            if (descr.requiresSecurity() != secure) {
                wpClient.setResponseCode(404);
                throw new org.apache.thrift.transport.TTransportException(
                        "This service requires a secure connection.");
            }

            // a direct application connection needs a service that allows it
            if (wpClient.isAppConnection() && !NetUtils.allowsDirectConnection(service.flags)) {
                wpClient.setResponseCode(506);
                throw new org.apache.thrift.transport.TTransportException("Service does not allow direct application connection");
            }
            return service;
        }

        /**
         * Waits up to DEFAULT_TIMEOUT for the registry to start the service, then asks for a
         * transport; a null transport sets 404 and throws.
         */
        private org.apache.thrift.transport.TTransport getServiceConnection(WhisperLinkTransport wpClient,
                                                      String sid, int connType)
                throws InterruptedException, org.apache.thrift.transport.TTransportException {
            serviceRegistry.startAndWait(sid, DEFAULT_TIMEOUT);
            org.apache.thrift.transport.TTransport serverTransport = serviceRegistry.createServiceTransport(sid, connType);
            if (serverTransport == null) {
                Log2.warning(logTag, "Service is null: " + sid );
                wpClient.setResponseCode(404);
                throw new org.apache.thrift.transport.TTransportException("No running service found for connection, sid=" + sid);
            }
            return serverTransport;
        }

        /**
         * Transports opened here are not closed on failure; run()'s catch closes the service,
         * associated and client transports. A rejected bridge task becomes
         * WhisperLinkException2(1001), which run() answers with response code 500.
         */
        private void bridgeConnections(WhisperLinkTransport wpClient,
                                       org.apache.thrift.transport.TTransport serverTransport,
                                       org.apache.thrift.transport.TTransport assocTransport)
                throws org.apache.thrift.transport.TTransportException {
            // The client state is copied into the service transport before open() is called on it. It
            // is copied back into the client only after open() returns, so moving either copy changes
            // what each side sees.
            boolean isWhisperLinkTransport = serverTransport instanceof WhisperLinkTransport;
            if (isWhisperLinkTransport) {
                ((WhisperLinkTransport)serverTransport).copyFrom(wpClient);
            }
            // open() must come after copyFrom(), so the service side opens with the client's
            // state; copyAppConn() reads the opened transport afterwards.
            serverTransport.open();
            if (isWhisperLinkTransport) {
                // Copy the connection state of the service transport to the client transport
                wpClient.copyAppConn((WhisperLinkTransport)serverTransport);
            }
            try {
                // start a thread to copy all data from client to the server
                connectionMonitor.execute("Ext-Svc:" + wpClient.getConnectionId(), new TransportBridge(wpClient, serverTransport, "External->Service Connection Id: " + wpClient.getConnectionId()));

                // start a thread to copy all data from server to client
                connectionMonitor.execute("Svc-Ext:" + wpClient.getConnectionId(), new TransportBridge(serverTransport, wpClient, "Service->External Connection Id: " + wpClient.getConnectionId()));

                // The associated bridge starts only when run() created an associated transport and
                // the client still reports one; it carries data only from client to service.
                if (assocTransport != null) {
                    if (wpClient.hasAssociatedTransport()) {
                        assocTransport.open();
                        connectionMonitor.execute("Assoc-Svc:" + wpClient.getConnectionId(),
                                new TransportBridge(wpClient.getAssociatedTransport(), assocTransport, "External(Associated)->Service"));
                    }
                }
            } catch (RejectedExecutionException ree) {
                String err = "Transport bridge thread pool full. Connection Id: " +
                        wpClient.getConnectionId() + " Cannot execute connection :" + ree.getMessage();
                Log2.error(logTag, err);
                throw new WhisperLinkException2(1001);
            }
        }

        /**
         * No startAndWait() here: a callback must already be listening. A null transport also
         * removes the callback's record before 404 is set.
         */
        private org.apache.thrift.transport.TTransport getCallbackConnection(WhisperLinkTransport wpClient,
                                                       String sid, int connType)
                throws org.apache.thrift.transport.TTransportException {
            org.apache.thrift.transport.TTransport serverTransport = serviceRegistry.createServiceTransport(sid, connType);
            if (serverTransport == null) {
                serviceRegistry.removeServiceRecord(sid);
                wpClient.setResponseCode(404);
                throw new org.apache.thrift.transport.TTransportException("No running callback found for connection, sid=" + sid);
            }
            return serverTransport;
        }

		/**
		 * Must be called before run(); serve() passes the loop's shared record.
		 */
		public void setMetrics(LogOperation.MetricsRecord metrics) {
			this.metrics = metrics;
		}

		@Override
		public void run() {
			// Same label as the key serve() used to start the setup timer, so STOP_TIMER and
			// REMOVE_TIMER below act on that timer.
			String key = connectionLabel(transport, "SERVER_CONNECTION_SETUP_TIME_");

            org.apache.thrift.transport.TTransport serverTransport = null;
            org.apache.thrift.transport.TTransport assocTransport = null;
            try {
                // A non-WhisperLink transport is rejected through the catch below, which closes
                // it.
                if (!(this.transport instanceof WhisperLinkTransport)) {
                    throw new org.apache.thrift.transport.TTransportException("Wrong TTransport returned from server.  Does not implement TWhisperLinkTransport.");
                }

                WhisperLinkTransport wpClient = (WhisperLinkTransport) this.transport;
                // The remote device is registered before the service lookup, which matters for
                // resolveService()'s symmetric discovery check on the same device.
                serviceRegistry.updateRemoteDevice(wpClient.getAssembledDevice(), wpClient.getChannel());

                String sid = wpClient.getServiceName();
                Log2.info(logTag,
                        String.format("Forwarding connection to Service: %s from Device: %s Connection Id: %s Channel: %s"
                                , sid, wpClient.getDeviceUuid(), wpClient.getConnectionId(), wpClient.getChannel()));

                // check if there is a running service for sid and the security mode
                Description service = resolveService(sid, wpClient);
                int connType;
                // Trace: retry starts at 2, and the first attempt leaves 1. A NOT_OPEN failure
                // deregisters the service and the loop runs again, leaving 0. A second NOT_OPEN
                // failure exits with connected false, and the check below sets 500.
                int retry = 2;
                boolean isCallback = false;
                boolean connected = false;
                // Up to 2 attempts for a service; when its connection is not open the registry
                // entry is dropped and a fresh one is requested. Callbacks get a single attempt.
                while (retry > 0 && !isCallback) {
                    retry--;
                    connType = service.getFlags();
                    if (NetUtils.isCallbackDescription(service)) {
                        serverTransport = getCallbackConnection(wpClient, sid, connType);
                        // Setting isCallback ends the loop after this attempt, so a callback is
                        // tried once; on failure its record is removed.
                        isCallback = true;
                    } else {
                        serverTransport = getServiceConnection(wpClient, sid, connType);
                        // An associated transport left from the previous attempt is closed before
                        // a new one is created for the same sid and flags.
                        if (wpClient.hasAssociatedTransport()) {
                            if (assocTransport != null) {
                                assocTransport.close();
                            }
                            assocTransport = serviceRegistry.createServiceTransport(sid, connType);
                        }
                    }
                    try {
                        // Order matters: response headers are written only after both bridges are
                        // running, and the setup timer stops only after the headers are written.
                        bridgeConnections(wpClient, serverTransport, assocTransport);
                        wpClient.writeResponseHeaders();
						Log2.metric(this.metrics, key, LogOperation.MetricEventType.STOP_TIMER, 0);
                        connected = true;
                        break;
                    } catch (WhisperLinkException2 wpe ) {
						String code = "ROUTER_WPTE_ERROR_CODE_" + wpe.getErrorCode() + "_" + channelName;
						Log2.metric(this.metrics, code, LogOperation.MetricEventType.COUNTER, 1d);
						Log2.metric(this.metrics, key, LogOperation.MetricEventType.REMOVE_TIMER, 0);

                        // Code 1002 maps to 503 and every other code to 500; the rethrow skips any
                        // remaining retry.
                        if (wpe.getErrorCode() != 1002) {
                            wpClient.setResponseCode(500);
                        } else {
                            wpClient.setResponseCode(503);
                        }
                        throw  wpe;
                    } catch (org.apache.thrift.transport.TTransportException tte) {
						Log2.metric(this.metrics, key, LogOperation.MetricEventType.REMOVE_TIMER, 0);
                        // Only a type 1 failure (logged as not open) leads to deregistering and a
                        // possible retry. Every other transport failure sets 500 and ends the
                        // attempt at once.
                        if (tte.getType() == 1) {
                            Log2.info(logTag, "Unable to connect to service, deregistering: " + service);
                            if (NetUtils.isCallbackDescription(service)) {
							    String code = "ROUTER_TTE_ERROR_CODE_" + "CALLBACK_NOT_PRESENT" + "_" + channelName;
								Log2.metric(this.metrics, code, LogOperation.MetricEventType.COUNTER, 1d);
                                serviceRegistry.removeServiceRecord(service.getSid());
                            } else {
								String code = "ROUTER_TTE_ERROR_CODE_" + "SERVICE_NOT_PRESENT" + "_" + channelName;
								Log2.metric(this.metrics, code, LogOperation.MetricEventType.COUNTER, 1d);
                                serviceRegistry.deregisterService(service);
                            }
                        } else {
							String code = "ROUTER_TTE_ERROR_CODE_" + tte.getType() + "_" + channelName;
							Log2.metric(this.metrics, code, LogOperation.MetricEventType.COUNTER, 1d);
                            // no point in retrying
                            wpClient.setResponseCode(500);
                            throw tte;
                        }
                    }
                }
                // Reached without a connection only after every allowed attempt failed with a type
                // 1 error.
                if (!connected) {
                    if (retry == 0 || isCallback) {
                        wpClient.setResponseCode(500);
                        throw new org.apache.thrift.transport.TTransportException("Can't connect to the service after retry, sid=" + sid);
                    }
                }
            } catch (Exception e) {
                // On any failure close() is called on the service transport and the associated
                // transport, if they were obtained, and on the client transport.
                Log2.info(logTag, "Connection received but execution failed", e);
                // Any transport obtained so far is closed, so a failed setup leaves no open half
                // of the connection.
                if (serverTransport != null) {
                    serverTransport.close();
                }
                if (assocTransport != null) {
                    assocTransport.close();
                }
                if (transport != null) {
                    transport.close();
                }
			} finally {
				// The shared record is written on every exit, whether bridging succeeded or
				// failed.
				Log2.metric(this.metrics,null, LogOperation.MetricEventType.RECORD, 0);
			}
		}
	}
}
