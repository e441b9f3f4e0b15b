/*
 * Locates entry number entry at header.c plus entry times header.e, then fills a through d from
 * four fixed offsets inside it.
 */
package com.getkeepsafe.relinker.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class g_2 extends c_2.c_3 {
    public g_2(f_2 reader, c_2.b_2 header, long entry)
            throws IOException {
        ByteBuffer b = ByteBuffer.allocate(4);
        b.order(header.a ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Example: c 52, e 32 and entry 2 give 52 + 64 = 116.
        long baseOffset = header.c + entry * header.e;

        this.a = reader.n(b, baseOffset);
        this.b = reader.n(b, baseOffset + 0x4);
        this.c = reader.n(b, baseOffset + 0x8);
        this.d = reader.n(b, baseOffset + 0x14);
    }
}
