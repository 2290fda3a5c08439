package com.jalnevo.utils;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.InputStream;

/**
 * The camera's live preview: a multipart stream of JPEG frames, buffered for its reader.
 */
public class MJpegInputStream extends DataInputStream {
    public MJpegInputStream(InputStream in) {
        super(new BufferedInputStream(in));
    }
}
