/*
 * Locates entry number entry at header.c plus entry times header.e. It fills a via reader.n at the
 * start, then b through d via reader.h.
 */
package com.getkeepsafe.relinker.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class h_2 extends c_2.c_3 {
    public h_2(f_2 reader, c_2.b_2 header, long entry)
            throws IOException {
        ByteBuffer b = ByteBuffer.allocate(8);
        b.order(header.a ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Example: c 64, e 56 and entry 2 give 64 + 112 = 176.
        long baseOffset = header.c + entry * header.e;

        this.a = reader.n(b, baseOffset);
        this.b = reader.h(b, baseOffset + 0x8);
        this.c = reader.h(b, baseOffset + 0x10);
        this.d = reader.h(b, baseOffset + 0x28);
    }
}
