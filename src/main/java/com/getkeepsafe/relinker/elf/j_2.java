/*
 * Fills a from offset 0x2c inside entry number entry of the table starting at header.d with stride
 * header.g.
 */
package com.getkeepsafe.relinker.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class j_2 extends c_2.d_2 {
    public j_2(f_2 reader, c_2.b_2 header, int entry)
            throws IOException {
        ByteBuffer b = ByteBuffer.allocate(8);
        b.order(header.a ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Example: d 2000, g 64 and entry 3 give 2192.
        long baseOffset = header.d + entry * header.g;

        this.a = reader.n(b, baseOffset + 0x2c);
    }
}
