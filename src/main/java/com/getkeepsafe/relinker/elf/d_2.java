/*
 * Reads a header from fixed offsets through a four-byte buffer and builds the matching a_2, g_2
 * and i_2 entries. Each factory passes the stored reader and this header to the new entry. The
 * entry then takes its byte order from a and its table position from the c, d, e or g values read
 * here.
 */
package com.getkeepsafe.relinker.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class d_2 extends c_2.b_2 {
    private final f_2 m;

    public d_2(boolean isBigEndian, f_2 reader) throws IOException {
        super();

        this.a = isBigEndian;
        this.m = reader;

        // Here c and d come from 0x1c and 0x20 via reader.n, where e_2 uses reader.h at 0x20 and
        // 0x28.
        final ByteBuffer b = ByteBuffer.allocate(4);
        b.order(isBigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        this.b = reader.f(b, 0x10);
        this.c = reader.n(b, 0x1c);
        this.d = reader.n(b, 0x20);
        this.e = reader.f(b, 0x2a);
        this.f = reader.f(b, 0x2c);
        this.g = reader.f(b, 0x2e);
        this.h = reader.f(b, 0x30);
        this.i = reader.f(b, 0x32);
    }

    @Override
    public c_2.a_2 a(long offset, int idx) throws IOException {
        return new a_2(m, this, offset, idx);
    }

    @Override
    public c_2.c_3 b(long entry) throws IOException {
        return new g_2(m, this, entry);
    }

    @Override
    public c_2.d_2 c(int entry) throws IOException {
        return new i_2(m, this, entry);
    }
}
