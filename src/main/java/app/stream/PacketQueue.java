/*
 * Holds IotcPacket objects in FIFO order behind synchronized methods. poll takes the oldest packet
 * and decrements count, returning null when count is 0, and clear empties the list and zeroes
 * count.
 */
package app.stream;

import java.util.LinkedList;

public final class PacketQueue {
    public volatile int capacity;
    public volatile int count;
    public volatile LinkedList queue;

    public PacketQueue() {
        queue = new LinkedList();
        count = 0;
        capacity = 1500;
    }

    public final synchronized void clear() {
        if (!queue.isEmpty()) {
            queue.clear();
        }
        count = 0;
    }

    public final synchronized IotcPacket poll() {
        if (count == 0) {
            return null;
        }
        IotcPacket iotcPacket = (IotcPacket) (queue.removeFirst());
        count--;
        return iotcPacket;
    }
}
