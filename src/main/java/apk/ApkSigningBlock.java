package apk;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the id-value pairs of an APK's Signing Block (APK Signature Scheme v2), where channel
 * tools store extra entries beside the signature: the block sits right before the ZIP central
 * directory and ends with its size and the magic "APK Sig Block 42".
 */
public final class ApkSigningBlock {
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private ApkSigningBlock() {
    }

    /** Every pair of the block, keyed by id, each value in its own buffer. */
    public static Map<Integer, ByteBuffer> readIdValues(File apk) throws IOException, SignatureBlockNotFoundException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            long centralDirOffset = findCentralDirOffset(file);
            if (centralDirOffset < 32) {
                throw new SignatureBlockNotFoundException("no room for an APK Signing Block");
            }
            ByteBuffer footer = read(file, centralDirOffset - 24, 24);
            long blockSize = footer.getLong(0);
            if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
                throw new SignatureBlockNotFoundException("no APK Signing Block before the central directory");
            }
            long total = blockSize + 8;
            if (blockSize < 24 || total > Integer.MAX_VALUE || centralDirOffset - total < 0) {
                throw new SignatureBlockNotFoundException("bad APK Signing Block size " + blockSize);
            }
            ByteBuffer block = read(file, centralDirOffset - total, (int) total);
            if (block.getLong(0) != blockSize) {
                throw new SignatureBlockNotFoundException("APK Signing Block sizes differ");
            }
            Map<Integer, ByteBuffer> pairs = new LinkedHashMap<>();
            int pos = 8;
            int end = (int) total - 24;
            while (pos + 12 <= end) {
                long length = block.getLong(pos);
                if (length < 4 || pos + 8 + length > end) {
                    throw new IOException("bad APK Signing Block entry at " + pos);
                }
                int id = block.getInt(pos + 8);
                byte[] value = new byte[(int) length - 4];
                System.arraycopy(block.array(), pos + 12, value, 0, value.length);
                pairs.put(id, ByteBuffer.wrap(value));
                pos += 8 + (int) length;
            }
            return pairs;
        }
    }

    /** Offset of the central directory, read from the End of Central Directory record. */
    private static long findCentralDirOffset(RandomAccessFile file) throws IOException, SignatureBlockNotFoundException {
        long length = file.length();
        if (length < 22) {
            throw new SignatureBlockNotFoundException("not a ZIP file");
        }
        int tail = (int) Math.min(length, 22 + 0xFFFF);
        ByteBuffer buffer = read(file, length - tail, tail);
        for (int i = tail - 22; i >= 0; i--) {
            int commentLength = buffer.getShort(i + 20) & 0xFFFF;
            if (buffer.getInt(i) == 0x06054b50 && i + 22 + commentLength == tail) {
                return buffer.getInt(i + 16) & 0xFFFFFFFFL;
            }
        }
        throw new SignatureBlockNotFoundException("no End of Central Directory record");
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
