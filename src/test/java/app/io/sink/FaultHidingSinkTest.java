/*
 * Tests a FaultHidingSink wrapped around an Okio buffered sink over a target that can be made to
 * throw. Errors are collected through an onError override instead of being thrown. Each test
 * asserts what reaches the target and how many errors were reported.
 */
package app.io.sink;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class FaultHidingSinkTest {
    private final List<Exception> errors = new ArrayList<>();

    private FaultHidingSink wrap(BufferedSink delegate) {
        return new FaultHidingSink(delegate) {
            @Override
            public void onError(Exception e) {
                errors.add(e);
            }
        };
    }

    /** Counts what reaches it, and throws on every call once broken. */
    private static class Target extends ForwardingSink {
        final Buffer received;
        boolean broken;

        Target(Buffer received) {
            super(received);
            this.received = received;
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            if (broken) throw new IOException("write");
            super.write(source, byteCount);
        }

        @Override
        public void flush() throws IOException {
            if (broken) throw new IOException("flush");
            super.flush();
        }
    }

    @Test
    public void writesPassThroughUntilTheFirstFailureThenEveryCallReturns() throws IOException {
        Target target = new Target(new Buffer());
        FaultHidingSink sink = wrap(Okio.buffer(target));
        sink.write(new Buffer().writeUtf8("abc"), 3);
        sink.flush();
        assertEquals("abc", target.received.readUtf8());
        assertEquals(0, errors.size());

        // The write of "def" only fills the Okio buffer; the flush then reaches the broken target
        // and gives the one reported error.
        target.broken = true;
        sink.write(new Buffer().writeUtf8("def"), 3);
        sink.flush();
        assertEquals(1, errors.size());

        // After the first failure nothing more is reported or delivered, even though the target
        // works again. received stays empty because "abc" was already read out of it.
        target.broken = false;
        sink.write(new Buffer().writeUtf8("ghi"), 3);
        sink.write(new Buffer().writeUtf8("jkl"), 0, 3);
        sink.flush();
        sink.close();
        assertEquals(1, errors.size());
        assertEquals(0, target.received.size());
    }

    @Test
    public void closeFailureIsReportedOnce() throws IOException {
        Target target = new Target(new Buffer());
        FaultHidingSink sink = wrap(Okio.buffer(target));
        sink.write(new Buffer().writeUtf8("x"), 1);
        // The "x" is still in the Okio buffer, so close has to flush it into the broken target;
        // the second close adds no error.
        target.broken = true;
        sink.close();
        sink.close();
        assertEquals(1, errors.size());
    }

    @Test
    public void offsetWriteCopiesTheRangeWithoutConsumingIt() throws IOException {
        Target target = new Target(new Buffer());
        FaultHidingSink sink = wrap(Okio.buffer(target));
        Buffer source = new Buffer();
        // Writes 8392 bytes, each the low byte of i, which spans two 8192-byte Okio segments.
        for (int i = 0; i < 8192 + 200; i++) source.writeByte(i);

        // Bytes 100 through 8341 are copied, and the source keeps its full size.
        sink.write(source, 100, 8192 + 50);
        assertEquals(8192 + 200, source.size());
        sink.flush();
        assertEquals(source.snapshot().substring(100, 100 + 8192 + 50), target.received.snapshot());
    }
}
