// Stand-in for Minecraft's FriendlyByteBuf, written from this mod's calls; not the real class.
package net.minecraft.network;

import java.nio.ByteBuffer;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private ByteBuffer bytes = ByteBuffer.allocate(64);
    private int readerIndex;

    private ByteBuffer room(int size) {
        if (bytes.remaining() < size) {
            ByteBuffer bigger = ByteBuffer.allocate(Math.max(bytes.capacity() * 2, bytes.position() + size));
            bytes.flip();
            bigger.put(bytes);
            bytes = bigger;
        }
        return bytes;
    }

    private int read(int size) {
        if (readerIndex + size > bytes.position()) throw new IndexOutOfBoundsException("Reading " + size + " bytes at " + readerIndex + " of " + bytes.position());
        readerIndex += size;
        return readerIndex - size;
    }

    public FriendlyByteBuf writeBoolean(boolean value) { room(1).put((byte) (value ? 1 : 0)); return this; }
    public FriendlyByteBuf writeInt(int value) { room(4).putInt(value); return this; }
    public FriendlyByteBuf writeDouble(double value) { room(8).putDouble(value); return this; }
    public boolean readBoolean() { return bytes.get(read(1)) != 0; }
    public int readInt() { return bytes.getInt(read(4)); }
    public double readDouble() { return bytes.getDouble(read(8)); }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            room(1).put((byte) (value & 0x7F | 0x80));
            value >>>= 7;
        }
        room(1).put((byte) value);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = bytes.get(read(1));
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalStateException("VarInt too big");
    }

    /**
     * Writes three 4-byte ints here, 12 bytes, while Minecraft packs the position into one 8-byte
     * long, so the byte layouts differ.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) { return writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_()); }
    public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }
}
