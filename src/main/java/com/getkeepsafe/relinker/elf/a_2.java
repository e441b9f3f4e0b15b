/*
 * Fills a and b from table entry idx, at the entry start and four bytes later, in the byte order
 * that header.a selects.
 */
package com.getkeepsafe.relinker.elf;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class a_2 extends c_2.a_2 {
    public a_2(f_2 reader, c_2.b_2 header, long offset, int idx)
            throws IOException {
        ByteBuffer b = ByteBuffer.allocate(4);
        b.order(header.a ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // For idx 3 this skips 24 bytes past the table start.
        offset += idx * (4 * 2); // each entry is 8 bytes
        this.a = reader.n(b, offset);
        this.b = reader.n(b, offset + 4); // second 4 bytes of the entry
    }
}
