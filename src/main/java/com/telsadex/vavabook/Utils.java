/*
 * Copies an input stream to an output stream in 1024-byte chunks until read returns -1; any
 * exception ends the copy quietly, and neither stream is closed.
 */
package com.telsadex.vavabook;

import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

    public static void CopyStream(InputStream in, OutputStream out) {
        try {
            byte[] buffer = new byte[1024];
            int len;

            while (true) {
                len = in.read(buffer, 0, 1024);
                if (len == -1)
                    break;
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
        }
    }
}
