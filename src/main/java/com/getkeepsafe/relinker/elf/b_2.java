/*
 * Fills a and b from table entry idx, at the entry start and eight bytes later, in the byte order
 * that header.a selects.
 */
package com.getkeepsafe.relinker.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class b_2 extends c_2.a_2 {
    public b_2(f_2 reader, c_2.b_2 header, long offset, int idx)
            throws IOException {
        ByteBuffer b = ByteBuffer.allocate(8);
        b.order(header.a ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // For idx 3 this skips 48 bytes past the table start.
        offset += idx * (8 * 2); // each entry is 16 bytes
        this.a = reader.h(b, offset);
        this.b = reader.h(b, offset + 8); // second 8 bytes of the entry
    }
}
