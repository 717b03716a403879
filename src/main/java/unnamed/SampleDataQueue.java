/*
 * Holds sample bytes in a linked chain of fixed-size allocator blocks, addressed by absolute
 * stream position. Writers call prepareWrite to make sure the tail node has a block. Readers use
 * readSampleData, which peels off an optional crypto header and an optional length-prefixed
 * supplemental section before copying the sample. discardTo hands fully consumed blocks from the
 * head back to the allocator. Every allocator access is synchronized on the allocator.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;

public final class SampleDataQueue {
    public final int allocationSize;
    public final TrackedAllocator allocator;
    /**
     * The head, readCursor and tail nodes are all the same node until a write or discard moves
     * them.
     */
    public BlockNode tail;
    public BlockNode head;
    public BlockNode readCursor;
    /**
     * Absolute stream position where the next write lands; prepareWrite measures the room left in
     * the tail node from it.
     */
    public long writeOffset;
    /**
     * Reused for the small header reads (1, 2, 4 or 6 bytes per subsample) so they don't allocate.
     */
    public final ParsableBytes scratch;

    /**
     * Copies bytes starting at an absolute position from the node chain into a buffer.
     *
     * @return the node holding the position after the copied data
     */
    public static BlockNode copyToBuffer(BlockNode tail, long absolutePosition, ByteBuffer target, int length) {
        // Skips nodes that end at or before the position. The first copy therefore starts inside
        // the node holding it, and the loop needs the chain to reach that far.
        while (absolutePosition >= tail.end) {
            tail = (BlockNode) tail.next;
        }

        while (length > 0) {
            // Each chunk stops at the current node's end. For example, with a node spanning 0 to
            // 65536, position 65000 and length 1000, 536 bytes come from this node and 464 from
            // the next.
            int toCopy = Math.min(length, (int) (tail.end - absolutePosition));
            AllocationBlock allocation = (AllocationBlock) tail.block;
            target.put(allocation.data, (int) (absolutePosition - tail.start) + allocation.offset, toCopy);
            length -= toCopy;
            absolutePosition += (long) toCopy;
            // Advancing only when the position lands exactly on the node end lets the returned
            // node be passed straight to the next copy without scanning again.
            if (absolutePosition == tail.end) {
                tail = (BlockNode) tail.next;
            }
        }

        return tail;
    }

    public static BlockNode copyToArray(BlockNode node, long absolutePosition, byte[] target, int length) {
        while (absolutePosition >= node.end) {
            node = (BlockNode) node.next;
        }

        int remainingLength = length;
        while (remainingLength > 0) {
            int toCopy = Math.min(remainingLength, (int) (node.end - absolutePosition));
            AllocationBlock currentAllocation = (AllocationBlock) node.block;
            // The destination offset length - remainingLength fills the target from index 0 across
            // successive chunks.
            System.arraycopy(currentAllocation.data, (int) (absolutePosition - node.start) + currentAllocation.offset,
                    target, length - remainingLength, toCopy);
            remainingLength -= toCopy;
            absolutePosition += (long) toCopy;
            if (absolutePosition == node.end) {
                node = (BlockNode) node.next;
            }
        }

        return node;
    }

    public static BlockNode readSampleData(BlockNode node, SampleBuffer buffer, SampleExtras extras, ParsableBytes scratch) {
        // For this flag the sample starts with a header. Its first byte's top bit says a subsample
        // table follows, and its low seven bits give the IV length. For example, a byte of 0x88
        // means a table follows and the IV is 8 bytes.
        if (buffer.hasFlag(1073741824)) {
            long sampleOffset = extras.offset;
            int subsampleCount = 1;
            scratch.reset(1);
            BlockNode afterSignal = copyToArray(node, sampleOffset, scratch.data, 1);
            long position = sampleOffset + 1L;
            byte[] signalData = scratch.data;
            int index = 0;
            byte signalByte = signalData[0];
            int subsampleEncryption;
            if ((signalByte & 0x80) != 0) {
                subsampleEncryption = 1;
            } else {
                subsampleEncryption = 0;
            }

            int ivSize = signalByte & 0x7f;
            SampleCryptoInfo cryptoInfo = buffer.cryptoInfo;
            byte[] iv = cryptoInfo.iv;
            // An existing IV array is zeroed before copying, so an IV shorter than the array is
            // padded with zeros.
            if (iv == null) {
                cryptoInfo.iv = new byte[16];
            } else {
                Arrays.fill(iv, (byte) 0);
            }

            node = copyToArray(afterSignal, position, cryptoInfo.iv, ivSize);
            position += ivSize;
            if (subsampleEncryption != 0) {
                scratch.reset(2);
                node = copyToArray(node, position, scratch.data, 2);
                position += 2L;
                subsampleCount = scratch.readUnsignedShort();
            }

            int[] clearBytes = cryptoInfo.clearBytes;
            // Arrays are reused when large enough and are written back to cryptoInfo below.
            if (clearBytes == null || clearBytes.length < subsampleCount) {
                clearBytes = new int[subsampleCount];
            }

            int[] encryptedBytes = cryptoInfo.encryptedBytes;
            if (encryptedBytes == null || encryptedBytes.length < subsampleCount) {
                encryptedBytes = new int[subsampleCount];
            }

            if (subsampleEncryption != 0) {
                // Each table entry is 6 bytes: an unsigned short of clear bytes followed by an int
                // of encrypted bytes.
                int subsampleDataSize = subsampleCount * 6;
                scratch.reset(subsampleDataSize);
                node = copyToArray(node, position, scratch.data, subsampleDataSize);
                position += (long) subsampleDataSize;
                scratch.setPosition(0);
                for (; index < subsampleCount; index++) {
                    clearBytes[index] = scratch.readUnsignedShort();
                    encryptedBytes[index] = scratch.readIntValue();
                }
            } else {
                clearBytes[0] = 0;
                // Without a table there is one subsample: no clear bytes, and the rest of the
                // sample after the header counts as encrypted. For example, with size 1000 and a
                // 9-byte header, 991 bytes are encrypted.
                encryptedBytes[0] = extras.size - (int) (position - extras.offset);
            }

            TrackCryptoData cryptoData = (TrackCryptoData) extras.cryptoData;
            String buildInfo = PlatformInfo.buildInfo;
            byte[] key = cryptoData.key;
            byte[] ivBytes = cryptoInfo.iv;
            int mode = cryptoData.mode;
            int encryptedBlocks = cryptoData.encryptedBlocks;
            int clearBlocks = cryptoData.clearBlocks;
            cryptoInfo.subSampleCount = subsampleCount;
            cryptoInfo.clearBytes = clearBytes;
            cryptoInfo.encryptedBytes = encryptedBytes;
            cryptoInfo.key = key;
            cryptoInfo.iv = ivBytes;
            cryptoInfo.mode = mode;
            cryptoInfo.encryptedBlocks = encryptedBlocks;
            cryptoInfo.clearBlocks = clearBlocks;
            MediaCodec.CryptoInfo platformInfo = cryptoInfo.platformInfo;
            // The same values are mirrored into the platform MediaCodec.CryptoInfo. The encryption
            // pattern is set only on API 24 and later, where the platform supports patterns.
            platformInfo.numSubSamples = subsampleCount;
            platformInfo.numBytesOfClearData = clearBytes;
            platformInfo.numBytesOfEncryptedData = encryptedBytes;
            platformInfo.key = key;
            platformInfo.iv = ivBytes;
            platformInfo.mode = mode;
            if (Build.VERSION.SDK_INT >= 24) {
                CryptoPatternHelper patternHelper = cryptoInfo.patternHelper;
                CryptoPatternHelper.apply(patternHelper, encryptedBlocks, clearBlocks);
            }

            // Moves the sample window past the header bytes, so the code below sees only payload.
            long currentOffset = extras.offset;
            int bytesRead = (int) (position - currentOffset);
            extras.offset = currentOffset + bytesRead;
            extras.size -= bytesRead;
        }

        // For this flag a 4-byte sample length comes first. The sample goes to buffer.data, and
        // whatever remains goes to supplementalData, which is reused when its capacity is enough
        // and replaced otherwise.
        if (buffer.hasFlag(268435456)) {
            scratch.reset(4);
            BlockNode afterSize = copyToArray(node, extras.offset, scratch.data, 4);
            int sampleSize = scratch.readIntValue();
            extras.offset += 4L;
            extras.size -= 4;
            buffer.ensureCapacity(sampleSize);
            BlockNode afterSample = copyToBuffer(afterSize, extras.offset, buffer.data, sampleSize);
            extras.offset += (long) sampleSize;
            int supplementalSize = extras.size - sampleSize;
            extras.size = supplementalSize;
            Buffer supplemental = buffer.supplementalData;
            if (supplemental != null && supplemental.capacity() >= supplementalSize) {
                ((Buffer) buffer.supplementalData).clear();
            } else {
                buffer.supplementalData = ByteBuffer.allocate(supplementalSize);
            }

            return copyToBuffer(afterSample, extras.offset, buffer.supplementalData, extras.size);
        }

        // Without that flag the whole remaining window is the sample.
        buffer.ensureCapacity(extras.size);
        return copyToBuffer(node, extras.offset, buffer.data, extras.size);
    }

    public final void discardTo(long absolutePosition) {
        // A position of -1 leaves the queue unchanged.
        if (absolutePosition != -1L) {
            BlockNode current;
            while (true) {
                current = this.head;
                // Every head node that ends at or before the position is returned to the
                // allocator, and its block and next references are cleared. The loop stops at the
                // node containing the position.
                if (absolutePosition < current.end) {
                    break;
                }

                TrackedAllocator allocator = this.allocator;
                AllocationBlock allocation = (AllocationBlock) current.block;
                synchronized (allocator) {
                    ((AllocatorPool) allocator.pool).allocator.release(allocation);
                    allocator.onRelease(allocation);
                }

                BlockNode oldHead = this.head;
                oldHead.block = null;
                BlockNode newHead = (BlockNode) oldHead.next;
                oldHead.next = null;
                this.head = newHead;
            }

            // Moves the read cursor forward if it still points at a node that was just discarded.
            if (readCursor.start < current.start) {
                readCursor = current;
            }
        }

    }

    /**
     * @param positionInSample the number of bytes the caller wants to write
     * @return the number of bytes that can be written
     */
    public final int prepareWrite(int positionInSample) {
        // When the tail has no block, one is allocated under the allocator lock and recorded
        // against the current owner. A new empty node starting at the tail's end is then linked
        // after it.
        BlockNode oldTail = this.tail;
        // tail allocation is null -> allocate a new block and add it
        if (((AllocationBlock) oldTail.block) == null) {
            TrackedAllocator allocator = this.allocator;
            AllocationBlock allocation;
            synchronized (allocator) {
                allocation = ((AllocatorPool) allocator.pool).allocator.allocate();
                ((HashMap) allocator.owners).put(allocation, (AllocationOwner) allocator.currentOwner);
                OwnerStats stats = (OwnerStats) ((AllocatorPool) allocator.pool).ownerStats.get((AllocationOwner) allocator.currentOwner);
                if (stats != null) {
                    stats.onAllocate();
                }
            }

            BlockNode newTail = new BlockNode(this.tail.end, allocationSize);
            oldTail.block = allocation;
            oldTail.next = newTail;
        }

        // Caps the request at the room left in the tail node; for example, with tail end 65536 and
        // writeOffset 65000, a request of 1000 returns 536.
        return Math.min(positionInSample, (int) (this.tail.end - writeOffset));
    }

    public SampleDataQueue(TrackedAllocator allocator) {
        this.allocator = allocator;
        int size;
        synchronized (allocator) {
            // The block size is read once under the allocator lock and fixes the length of every
            // node this queue creates.
            size = ((AllocatorPool) allocator.pool).allocator.allocationLength;
        }

        this.allocationSize = size;
        this.scratch = new ParsableBytes(32);
        // Starts with a single node at position 0, with no block until the first prepareWrite.
        BlockNode first = new BlockNode(0L, this.allocationSize);
        head = first;
        readCursor = first;
        tail = first;
    }
}
