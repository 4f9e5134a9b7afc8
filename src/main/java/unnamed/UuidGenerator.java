/*
 * Makes UUIDs by XOR-ing a random base UUID with output from a 48-bit generator, which threads
 * advance with compare-and-set.
 */
package unnamed;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UuidGenerator {
    public static final UuidGenerator INSTANCE;

    public final UUID uuid;
    public final AtomicLong seed;

    static {
        // Disk reads are allowed only while the random sources are created; finally restores the
        // previous policy even if creation throws.
        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
        try {
            UUID uuid = UUID.randomUUID();
            long seed = new SecureRandom().nextLong();
            INSTANCE = new UuidGenerator(uuid, seed);
        } finally {
            StrictMode.setThreadPolicy(threadPolicy);
        }
    }

    public UuidGenerator(UUID uuid, long seed) {
        this.uuid = uuid;
        this.seed = new AtomicLong((seed ^ 0x5DEECE66DL) & 281474976710655L);
    }

    // Advances a 48-bit linear congruential generator twice; each step supplies one 32-bit half.
    public final long nextLong() {
        long oldVal, newVal;
        do {
            oldVal = this.seed.get();
            newVal = (oldVal * 25214903917L + 11L) & 281474976710655L;
        } while (!this.seed.compareAndSet(oldVal, (newVal * 25214903917L + 11L) & 281474976710655L));

        int high = (int) (newVal >>> 16);
        int low = (int) ((newVal * 25214903917L + 11L & 281474976710655L) >>> 16);

        // low is sign-extended, so a negative low half takes one from the upper 32 bits.
        return ((long) high << 32) + low;
    }

    public final UUID nextUuid() {
        // The cleared bits leave the base UUID's version and variant bits unchanged by the XOR.
        long msb = nextLong() & ~0xF000L;
        long lsb = nextLong() >>> 2;

        UUID uuid = this.uuid;
        long most = uuid.getMostSignificantBits() ^ msb;
        long least = uuid.getLeastSignificantBits() ^ lsb;

        return new UUID(most, least);
    }
}
