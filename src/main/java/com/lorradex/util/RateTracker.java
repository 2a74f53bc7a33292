/*
 * Keeps (time, count) samples in a doubly linked list with the newest at head and prev links
 * running toward older samples, guarded by the object lock. addSample appends or coalesces and
 * recycles nodes. computeRate picks the stored sample nearest a given count and divides the
 * elapsed time by the count gained.
 */
package com.lorradex.util;

import com.lorradex.annotation.KeepMetadata;

@KeepMetadata(value = {0, 1, 182, 13})
public class RateTracker {
    public Node head;
    public Node tail;
    public int freeCount;
    public int maxFreeCount = 10;

    public boolean addSample(long time, long count) {
        synchronized (this) {
            if (head != null) {
                if (time < head.time || count < head.count) {
                    return false;
                }
                // A count within 1000 of the sample before head overwrites head: with prev at 500,
                // a new count of 1200 adds no node.
                if (head.prev != null && count - head.prev.count < 1000) {
                    head.time = time;
                    head.count = count;
                    return true;
                }
            }
            Node newNode = obtainNode();
            newNode.time = time;
            newNode.count = count;
            if (head != null) {
                newNode.prev = head;
                head.next = newNode;
            }
            head = newNode;
            if (tail == null) {
                tail = newNode;
            }
            return true;
        }
    }

    public long computeRate(long time, long count) {
        synchronized (this) {
            if (head == null) {
                return -1L;
            }
            Node node = findNearest(count);
            if (node == null) {
                return -1L;
            }
            long timeDiff = head.time - node.time;
            long countDiff = count - node.count;
            // Example: with samples (0,0), (1000,2000) and (4000,4000), a count of 2500 picks
            // (1000,2000) and gives 3000 / 500 = 6. A nearer sample above the count makes
            // countDiff negative and returns -1.
            if (timeDiff < 0 || countDiff <= 0) {
                return -1L;
            } else {
                return timeDiff / countDiff;
            }
        }
    }

    // Reuses the oldest node once the limit is reached
    private Node obtainNode() {
        // Once maxFreeCount nodes exist, the oldest node is unlinked and reused, so with the
        // default limit at most ten nodes are ever created.
        if (freeCount >= maxFreeCount && tail != null) {
            Node node = tail;
            tail = node.next;
            node.next = null;
            if (tail != null) tail.prev = null;
            return node;
        } else {
            freeCount += 1;
            return new Node();
        }
    }

    private Node findNearest(long count) {
        Node node = head;
        Node lastNode = null;
        while (node != null && node.count > count) {
            lastNode = node;
            node = node.prev;
        }
        // If even head is at or below count, lastNode stays null and null is returned, so
        // computeRate gives -1.
        if (node == null || lastNode == null || node == lastNode)
            return lastNode;
        if (count - node.count < lastNode.count - count) {
            return node;
        }
        return lastNode;
    }

    @KeepMetadata(value = {0, 1, 182, 292})
    private static class Node {
        public Node prev;
        public Node next;
        public long time;
        public long count;
    }
}
