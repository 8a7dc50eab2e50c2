// Stand-in for OkGo's Progress (com.lzy.okgo:okgo), which no registry serves: bytes moved so far.
package com.lzy.okgo.model;

public class Progress {
    public final long currentSize;
    /** -1 when the length is unknown; fraction then stays 0. */
    public final long totalSize;
    public final float fraction;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
    }
}
