/*
 * Exercises IdempotentPutException, a RuntimeException whose getMessage, printStackTrace and
 * static main each call a var in the NS namespace when its root is bound. Otherwise getMessage and
 * printStackTrace use Throwable's behaviour, and main fails. Tests bind those roots to small AFn
 * instances and check the effect through the exception. The after-each hook resets every var they
 * touch to null. The printing and printed helpers work as a pair: one builds a function that
 * writes a tag, the other captures what printStackTrace(PrintWriter) writes.
 */
package welsabex.server.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.lang.AFn;
import clojure.lang.RT;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class IdempotentPutExceptionTest {
    private static final String NS = "welsabex.server.util.IdempotentPutException";

    @AfterEach
    void unbind() {
        // The PrintWriter-specific var is reset too, because printStackTrace prefers it over the
        // shared one.
        for (String name : new String[] {"-getMessage", "-printStackTrace", "-printStackTrace-PrintWriter", "-main"}) {
            RT.var(NS, name).bindRoot(null);
        }
    }

    /** A two-argument namespace function that writes its tag to the PrintWriter it is given. */
    private static AFn printing(String tag) {
        return new AFn() {
            // Gets the exception first and the writer second.
            public Object invoke(Object self, Object out) {
                ((PrintWriter) out).print(tag);
                return null;
            }
        };
    }

    private static String printed(IdempotentPutException e) {
        StringWriter out = new StringWriter();
        e.printStackTrace(new PrintWriter(out, true));
        return out.toString();
    }

    @Test
    void caughtAsRuntimeExceptionKeepsMessageAndCause() {
        IllegalStateException cause = new IllegalStateException("version clash");
        RuntimeException caught = assertThrows(RuntimeException.class, () -> {
            throw new IdempotentPutException("put rejected", cause);
        });
        assertEquals("put rejected", caught.getMessage());
        assertSame(cause, caught.getCause());
        assertEquals("welsabex.server.util.IdempotentPutException: put rejected", caught.toString());
    }

    @Test
    void getMessageRunsTheNamespaceFunctionWhileBound() {
        IdempotentPutException e = new IdempotentPutException("stock");
        RT.var(NS, "-getMessage").bindRoot(new AFn() {
            public Object invoke(Object self) {
                return "from clojure for " + (self == e);
            }
        });
        assertEquals("from clojure for true", e.getMessage());
        RT.var(NS, "-getMessage").bindRoot(null);
        assertEquals("stock", e.getMessage());
    }

    @Test
    void printStackTracePrefersTheSpecificFunctionThenTheSharedOne() {
        IdempotentPutException e = new IdempotentPutException("put rejected");
        // With nothing bound, the default trace begins with toString: class name, then message.
        assertTrue(printed(e).startsWith("welsabex.server.util.IdempotentPutException: put rejected"));
        RT.var(NS, "-printStackTrace").bindRoot(printing("shared"));
        // With only the shared -printStackTrace var bound, the PrintWriter overload calls it with
        // the exception and the writer, so the output is just the tag.
        assertEquals("shared", printed(e));
        RT.var(NS, "-printStackTrace-PrintWriter").bindRoot(printing("writer"));
        // Binding -printStackTrace-PrintWriter as well takes precedence over the shared var, so
        // the output changes from shared to writer.
        assertEquals("writer", printed(e));
    }

    @Test
    void mainRunsTheNamespaceMainWithSeparateArgumentsElseFails() {
        UnsupportedOperationException missing = assertThrows(UnsupportedOperationException.class,
                () -> IdempotentPutException.main(new String[] {"a", "b"}));
        // When -main is unbound, the message is the namespace, a slash, then the var name.
        assertEquals(NS + "/-main not defined", missing.getMessage());

        List<Object> received = new ArrayList<>();
        RT.var(NS, "-main").bindRoot(new AFn() {
            // The array {"a", "b"} arrives as two separate arguments, so the two-argument invoke
            // is the one called and received ends as [a, b].
            public Object invoke(Object a, Object b) {
                received.add(a);
                received.add(b);
                return null;
            }
        });
        IdempotentPutException.main(new String[] {"a", "b"});
        assertEquals(List.of("a", "b"), received);
    }

    @Test
    void cloneThrowsCloneNotSupportedExceptionUnwrapped() {
        // assertThrows on Throwable matches any type, so the exact class check below shows that
        // CloneNotSupportedException is not wrapped in a RuntimeException.
        Throwable thrown = assertThrows(Throwable.class, () -> new IdempotentPutException("x").clone());
        assertEquals(CloneNotSupportedException.class, thrown.getClass());
    }
}
