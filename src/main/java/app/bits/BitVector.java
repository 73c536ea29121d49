/*
 * Stores a growable sequence of bits packed into an int array, least significant bit first within
 * each word, so bit i lives in word i / 32 at position i & 31. Bits are added only at the end
 * through appendBit. The other append methods grow the array once and then call appendBit one bit
 * at a time. get, xor and the byte export all read the same packing. The size field counts valid
 * bits, and the array may hold more words than that needs.
 */
package app.bits;

import java.util.Arrays;

/**
 * A simple, fast array of bits, represented compactly by an array of ints internally.
 */
public final class BitVector implements Cloneable {

    public int[] bits;
    public int size;

    public BitVector() {
        this.size = 0;
        this.bits = new int[1];
    }

    public BitVector(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }

    public void appendBit(boolean bit) {
        ensureCapacity(size + 1);
        if (bit) {
            // Example: with size 37 the new bit goes to word 1, bit 5. A zero bit needs no write
            // because grown words start cleared.
            bits[size / 32] |= 1 << (size & 0x1F);
        }
        size++;
    }

    public void append(BitVector other) {
        int otherSize = other.size;
        ensureCapacity(size + otherSize);
        for (int i = 0; i < otherSize; i++) {
            appendBit(other.get(i));
        }
    }

    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(size + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            // Takes the low numBits bits of value, highest first, so appendBits(5, 3) appends 1,
            // 0, 1.
            appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
        }
    }

    public final void ensureCapacity(int size) {
        // Grows to exactly the words needed for the requested bit count and copies the old words
        // across. A request within current capacity leaves the array untouched.
        if (size > bits.length * 32) {
            int[] newBits = wordCountFor(size);
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            bits = newBits;
        }
    }

    public boolean get(int i) {
        return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    public int getSize() {
        return size;
    }

    public int getSizeInBytes() {
        return (size + 7) / 8;
    }

    public void appendBitsTo(int bitOffset, byte[] newBits, int offset, int numBytes) {
        for (int i = 0; i < numBytes; i++) {
            int theByte = 0;
            for (int j = 0; j < 8; j++) {
                if (get(bitOffset)) {
                    // Each output byte is filled most significant bit first, so the first bit read
                    // lands in 0x80.
                    theByte |= 1 << (7 - j);
                }
                bitOffset++;
            }
            newBits[offset + i] = (byte) theByte;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitVector)) {
            return false;
        }
        BitVector other = (BitVector) o;
        return size == other.size && Arrays.equals(bits, other.bits);
    }

    @Override
    public int hashCode() {
        return 31 * size + Arrays.hashCode(bits);
    }

    public static int[] wordCountFor(int size) {
        return new int[(size + 31) / 32];
    }

    @Override
    public BitVector clone() {
        return new BitVector(bits.clone(), size);
    }

    public void xor(BitVector other) {
        if (size != other.size) {
            throw new IllegalArgumentException("Sizes don't match");
        }
        for (int i = 0; i < bits.length; i++) {
            // The last word may have unused bits set to 0
            // so this logic works even if not aligned on word boundary
            bits[i] ^= other.bits[i];
        }
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(size);
        for (int i = 0; i < size; i++) {
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(get(i) ? 'X' : '.');
        }
        return result.toString();
    }
}
