/*
 * Eight-byte counterpart of d_2. It reads header fields at later fixed offsets through an
 * eight-byte buffer and builds b_2, h_2 and j_2 entries. Each entry gets the stored reader and
 * this header, which give it its byte order and its table placement.
 */
package com.getkeepsafe.relinker.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class e_2 extends c_2.b_2 {
    private final f_2 m;

    public e_2(boolean isBigEndian, f_2 reader) throws IOException {
        super();

        this.a = isBigEndian;
        this.m = reader;

        // Here c and d come from 0x20 and 0x28 via reader.h, where d_2 uses reader.n at 0x1c and
        // 0x20.
        final ByteBuffer b = ByteBuffer.allocate(8);
        b.order(isBigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        this.b = reader.f(b, 0x10);
        this.c = reader.h(b, 0x20);
        this.d = reader.h(b, 0x28);
        this.e = reader.f(b, 0x36);
        this.f = reader.f(b, 0x38);
        this.g = reader.f(b, 0x3a);
        this.h = reader.f(b, 0x3c);
        this.i = reader.f(b, 0x3e);
    }

    @Override
    public c_2.a_2 a(long offset, int idx) throws IOException {
        return new b_2(m, this, offset, idx);
    }

    @Override
    public c_2.c_3 b(long entry) throws IOException {
        return new h_2(m, this, entry);
    }

    @Override
    public c_2.d_2 c(int entry) throws IOException {
        return new j_2(m, this, entry);
    }
}
