/*
 * Checks that SenderException acts as a plain RuntimeException carrying its message and cause. It
 * also checks that getMessage hands off to the function bound to the -getMessage var in the
 * namespace named by NS, and returns the stock message once that root is null. The after-each hook
 * clears that root so a binding cannot leak into another test.
 */
package welsabex.client.senders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import clojure.lang.AFn;
import clojure.lang.RT;
import java.io.IOException;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SenderExceptionTest {
    /**
     * NS equals the exception's own class name; its method vars are looked up in the namespace of
     * that name.
     */
    private static final String NS = "welsabex.client.senders.SenderException";

    @AfterEach
    void unbind() {
        RT.var(NS, "-getMessage").bindRoot(null);
    }

    @Test
    void caughtAsRuntimeExceptionKeepsMessageAndCause() {
        IOException cause = new IOException("connection reset");
        RuntimeException caught = assertThrows(RuntimeException.class, () -> {
            throw new SenderException("send failed", cause);
        });
        assertEquals("send failed", caught.getMessage());
        assertSame(cause, caught.getCause());
        // toString gives the fully qualified class name, a colon and the message, as for any
        // Throwable.
        assertEquals("welsabex.client.senders.SenderException: send failed", caught.toString());
    }

    @Test
    void getMessageRunsTheNamespaceFunctionWhileBound() {
        SenderException e = new SenderException("stock");
        RT.var(NS, "-getMessage").bindRoot(new AFn() {
            public Object invoke(Object self) {
                // The bound function gets the exception itself as its only argument, so self == e
                // shows the instance is passed through.
                return "from clojure for " + (self == e);
            }
        });
        assertEquals("from clojure for true", e.getMessage());
        RT.var(NS, "-getMessage").bindRoot(null);
        assertEquals("stock", e.getMessage());
    }
}
