package com.amazon.whisperlink.util;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class TransportUtil {

    private static final String TAG = "TransportUtil";

    private static final int READ_CHUNK_SIZE = 8192;


    public static final long readLong(TTransport iprot, byte[] doubleScratch) throws TTransportException {
        byte[] buf = doubleScratch;
        iprot.readAll(buf, 0, 8);
        return bytesToLong(buf);
    }

    public static final long bytesToLong(byte[] b) {
        return ((long) b[0] << 56)
                + ((long) (b[1] & 255) << 48)
                + ((long) (b[2] & 255) << 40)
                + ((long) (b[3] & 255) << 32)
                + ((long) (b[4] & 255) << 24)
                + ((b[5] & 255) << 16)
                + ((b[6] & 255) << 8)
                + ((b[7] & 255) << 0);
    }

    public static String toLocalTransport(String wirePt) {
        if (StringUtils.isEmpty(wirePt)) {
            return null;
        }

        if ("mdns".equals(wirePt)) {
            return "inet";
        } else if ("tcomm".equals(wirePt)) {
            return "cloud";
        } else if ("bt".equals(wirePt)) {
            return "bt";
        } else if ("dial".equals(wirePt)) {
            return "dial";
        } else if ("tclocal".equals(wirePt)) {
            return "inet";
        } else if ("ssdp".equals(wirePt)) {
            return "ssdp";
        }
        return null;
    }

    public static String readString(TTransport iprot) throws TTransportException {
        return readString(iprot, (byte[]) null);
    }

    public static List<String> toWireTransports(List<String> transports) {
        if (transports == null || transports.isEmpty()) {
            return Collections.emptyList();
        } else {
            List<String> wireTransports = new ArrayList<String>(transports.size());
            for (String transport : transports) {
                wireTransports.add(toWireTransport(transport));
            }
            return wireTransports;
        }
    }

    public static void writeByte(byte value, TTransport oprot, byte[] byteScratch) throws TTransportException {
        byte[] buf = byteScratch;
        buf[0] = value;
        oprot.write(buf, 0, 1);
    }

    public static void writeInt(int data, TTransport oprot) throws TTransportException {
        byte[] buf = new byte['\u0004'];
        oprot.write(putInt(buf, data));
    }

    public static void writeString(String value, TTransport oprot) throws TTransportException {
        writeString(value, oprot, (byte[]) null);
    }

    public static void writeString(String value, TTransport oprot, byte[] i32bout) throws TTransportException {
        byte[] bytes = value == null ? null : NetUtils.toUtf8Bytes(value);
        oprot.write(putInt(i32bout == null ? new byte[4] : i32bout, bytes == null ? 0 : bytes.length));
        if (bytes != null) {
            oprot.write(bytes);
        }
    }

    public static final byte[] putByte(byte[] b, byte n) {
        b[0] = n;
        return b;
    }

    public static final byte[] putInt(byte[] b, int n) {
        b[0] = ((byte) (n >>> 24));
        b[1] = ((byte) (n >>> 16));
        b[2] = ((byte) (n >>> 8));
        b[3] = ((byte) n);
        return b;
    }

    public static byte[] putLong(byte[] b, long l) {
        b[0] = ((byte) (int) (l >>> 56));
        b[1] = ((byte) (int) (l >>> 48));
        b[2] = ((byte) (int) (l >>> 40));
        b[3] = ((byte) (int) (l >>> 32));
        b[4] = ((byte) (int) (l >>> 24));
        b[5] = ((byte) (int) (l >>> 16));
        b[6] = ((byte) (int) (l >>> 8));
        b[7] = ((byte) (int) (l >>> 0));
        return b;
    }

    public static int readInt(TTransport iprot) throws TTransportException {
        return readInt(iprot, new byte[4]);
    }

    public static final int readInt(TTransport iprot, byte[] i32bin) throws TTransportException {
        iprot.readAll(i32bin, 0, i32bin.length);
        return bytesToInt(i32bin);
    }

    /**
     * Convert 4 bytes (big-endian) into an int.
     *
     * @param bytes byte array containing bytes (big-endian)
     * @return int value of bytes
     */
    public static final int bytesToInt(byte[] bytes) {
        return (bytes[0] << 24) + ((bytes[1] & 0xff) << 16) + ((bytes[2] & 0xff) << 8) + (bytes[3] & 0xff);
    }

    public static String toWireTransport(String localPt) {
        if (StringUtils.isEmpty(localPt)) {
            return null;
        }

        if ("inet".equals(localPt)) {
            return "mdns";
        } else if ("cloud".equals(localPt)) {
            return "tcomm";
        } else if ("bt".equals(localPt)) {
            return "bt";
        } else if ("dial".equals(localPt)) {
            return "dial";
        } else if ("ssdp".equals(localPt)) {
            return "ssdp";
        }
        return null;
    }

    public static final byte readByte(TTransport iprot, byte[] byteRet) throws TTransportException {
        byte[] buf = byteRet;
        iprot.read(buf, 0, 1);
        return buf[0];
    }

    public static byte readByteValue(TTransport iprot, byte[] i8buf) throws TTransportException {
        return readByte(iprot, i8buf);
    }

    public static String readString(TTransport iprot, byte[] i32bin) throws TTransportException {
        int length = readInt(iprot, i32bin == null ? new byte[4] : i32bin);
        if (length == 0) {
            return null;
        }
        if (length < 0) {
            throw new IllegalArgumentException("Negative string length: " + length);
        }
        return NetUtils.toUtf8String(readBytes(iprot, length));
    }

    private static byte[] readBytes(TTransport iprot, int length) throws TTransportException {
        if (length <= READ_CHUNK_SIZE) {
            byte[] bytes = new byte[length];
            iprot.readAll(bytes, 0, bytes.length);
            return bytes;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(READ_CHUNK_SIZE);
        byte[] chunk = new byte[READ_CHUNK_SIZE];
        int remaining = length;
        while (remaining > 0) {
            int n = Math.min(remaining, chunk.length);
            iprot.readAll(chunk, 0, n);
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }
}
