package lansaza.render;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Buffers for GL uploads.
 */
public class BufferUtils {
    /** A direct buffer of n bytes in native order. */
    public static ByteBuffer allocateBuffer(int n) {
        return ByteBuffer.allocateDirect(n).order(ByteOrder.nativeOrder());
    }
}
