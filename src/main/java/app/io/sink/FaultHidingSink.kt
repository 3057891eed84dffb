package app.io.sink

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink

/**
 * A sink wrapper that suppresses further writes once an error occurs.
 */
internal abstract class FaultHidingSink(
    delegate: BufferedSink
) : ForwardingSink(delegate) {

    private var failed: Boolean = false

    abstract fun onError(e: Exception)

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) return
        try {
            super.write(source, byteCount)
        } catch (e: Exception) {
            // Set before onError, so later calls return early and onError runs at most once, even
            // if it throws.
            failed = true
            onError(e)
        }
    }

    /**
     * Copies [byteCount] bytes of [buffer], starting at [offset], into the delegate without
     * consuming them from [buffer], then emits complete segments.
     */
    fun write(buffer: Buffer, offset: Long, byteCount: Long) {
        if (failed) return
        try {
            // The cast holds because the constructor only accepts a BufferedSink.
            val bufferedSink = delegate as BufferedSink
            buffer.copyTo(bufferedSink.buffer, offset, byteCount)
            // A partial trailing segment stays buffered until flush or close.
            bufferedSink.emitCompleteSegments()
        } catch (e: Exception) {
            failed = true
            onError(e)
        }
    }

    override fun flush() {
        if (failed) return
        try {
            super.flush()
        } catch (e: Exception) {
            failed = true
            onError(e)
        }
    }

    override fun close() {
        if (failed) return
        try {
            super.close()
        } catch (e: Exception) {
            failed = true
            onError(e)
        }
    }
}
