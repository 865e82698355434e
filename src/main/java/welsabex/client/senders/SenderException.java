/*
 * Defines an unchecked exception that routes each Throwable method to a function looked up in a
 * Clojure namespace. Whenever that function is unbound or nil, the method uses the inherited
 * RuntimeException behaviour instead. The static initializer first interns one private var per
 * method and then loads the namespace, which is expected to give those vars their values. Every
 * call reads its var afresh, so redefining a function takes effect on the next call. The
 * printStackTrace overloads share a general var as their second choice, and clone turns a checked
 * exception into an unchecked throw.
 */
package welsabex.client.senders;

/**
 * Each method delegates to the matching function in the Clojure namespace when that var is bound,
 * otherwise falls back to the RuntimeException behaviour.
 */
public class SenderException extends java.lang.RuntimeException {
    /**
     * Each var is named after its method with a leading dash; the three printStackTrace overloads
     * each have their own var and also share printStackTraceVar.
     */
    private static final clojure.lang.Var mainVar;
    private static final clojure.lang.Var getLocalizedMessageVar;
    private static final clojure.lang.Var fillInStackTraceVar;
    private static final clojure.lang.Var printStackTraceVar;
    private static final clojure.lang.Var toStringVar;
    private static final clojure.lang.Var getMessageVar;
    private static final clojure.lang.Var getCauseVar;
    private static final clojure.lang.Var getStackTraceVar;
    private static final clojure.lang.Var initCauseVar;
    private static final clojure.lang.Var hashCodeVar;
    private static final clojure.lang.Var cloneVar;
    private static final clojure.lang.Var setStackTraceVar;
    private static final clojure.lang.Var equalsVar;
    private static final clojure.lang.Var printStackTraceVoidVar;
    private static final clojure.lang.Var printStackTracePrintWriterVar;
    private static final clojure.lang.Var printStackTracePrintStreamVar;
    static {
        // Interning creates the var in the namespace if it is absent, so every field is non-null
        // even before the namespace defines any function.
        mainVar = clojure.lang.Var.internPrivate("welsabex.client.senders.SenderException", "-main");
        getLocalizedMessageVar = clojure.lang.Var.internPrivate("welsabex.client.senders.SenderException", "-getLocalizedMessage");
        fillInStackTraceVar = clojure.lang.Var.internPrivate("welsabex.client.senders.SenderException", "-fillInStackTrace");
        printStackTraceVar = clojure.lang.Var.internPrivate("welsabex.client.senders.SenderException", "-printStackTrace");
        toStringVar = clojure.lang.Var.internPrivate("welsabex.client.senders.SenderException", "-toString");
        getMessageVar = clojure.lang.Var.internPrivate("welsabex.client.senders.SenderException", "-getMessage");
        getCauseVar = clojure.lang.Var.internPrivate("welsabex.client.senders.SenderException", "-getCause");
        getStackTraceVar = clojure.lang.Var.internPrivate("welsabex.client.senders.SenderException", "-getStackTrace");
        initCauseVar = clojure.lang.Var.internPrivate("welsabex.client.senders.SenderException", "-initCause");
        hashCodeVar = clojure.lang.Var.internPrivate("welsabex.client.senders.SenderException", "-hashCode");
        cloneVar = clojure.lang.Var.internPrivate("welsabex.client.senders.SenderException", "-clone");
        setStackTraceVar = clojure.lang.Var.internPrivate("welsabex.client.senders.SenderException", "-setStackTrace");
        equalsVar = clojure.lang.Var.internPrivate("welsabex.client.senders.SenderException", "-equals");
        printStackTraceVoidVar = clojure.lang.Var.internPrivate("welsabex.client.senders.SenderException", "-printStackTrace-void");
        printStackTracePrintWriterVar = clojure.lang.Var.internPrivate("welsabex.client.senders.SenderException", "-printStackTrace-PrintWriter");
        printStackTracePrintStreamVar = clojure.lang.Var.internPrivate("welsabex.client.senders.SenderException", "-printStackTrace-PrintStream");
        // Loading runs only after all vars are interned, so the loaded definitions attach to these
        // same var objects; if loading throws, class initialization fails and the class cannot be
        // used.
        clojure.lang.RT.var("clojure.core", "load").invoke("/welsabex/client/senders/SenderException");
    }
    
    /**
     * Throwable's constructors call fillInStackTrace, so the override below, and any function
     * bound to its var, runs during construction.
     */
    public SenderException() {
        super();
    }
    
    public SenderException(final String message) {
        super(message);
    }
    
    public SenderException(final String message, final Throwable cause) {
        super(message, cause);
    }
    
    public SenderException(final Throwable cause) {
        super(cause);
    }
    
    /**
     * Passing false for writableStackTrace skips that fillInStackTrace call during construction.
     */
    public SenderException(final String message, final Throwable cause, final boolean enableSuppression, final boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }
    
    /**
     * A function bound to -getMessage receives this exception and must return a String or nil,
     * otherwise the cast throws ClassCastException; Throwable's default getLocalizedMessage and
     * toString read getMessage, so binding only this var also changes their output.
     */
    public String getMessage() {
        final clojure.lang.Var v = getMessageVar;
        Object f = null;
        if (v.isBound()) f = v.get();
        if (f != null) return (java.lang.String)((clojure.lang.IFn)f).invoke(this); else return super.getMessage();
    }
    
    /**
     * Lookup order is -printStackTrace-void, then the general -printStackTrace, then the inherited
     * printer; if only -printStackTrace is bound, this overload calls it with one argument but the
     * PrintWriter and PrintStream overloads call it with two, so that function must accept both
     * arities.
     */
    public void printStackTrace() {
        final clojure.lang.Var v = printStackTraceVoidVar;
        Object f = null;
        if (v.isBound()) f = v.get();
        if (f == null) {
            final clojure.lang.Var v1 = printStackTraceVar;
            if (v1.isBound()) f = v1.get();
            if (f == null) {
                super.printStackTrace();
                return;
            }
        }
        ((clojure.lang.IFn)f).invoke(this);
    }
    
    /**
     * Throwable does not implement Cloneable, so the inherited clone throws the checked
     * CloneNotSupportedException; the catch hands that, or anything the Clojure function throws,
     * to rethrow unchanged rather than wrapping it.
     */
    public Object clone() {
        try {
            final clojure.lang.Var v = cloneVar;
            Object f = null;
            if (v.isBound()) f = v.get();
            if (f != null) return ((clojure.lang.IFn)f).invoke(this); else return super.clone();
        } catch (java.lang.Throwable t) {
            throw rethrow(t);
        }
    }
    
    public java.lang.Throwable getCause() {
        final clojure.lang.Var v = getCauseVar;
        Object f = null;
        if (v.isBound()) f = v.get();
        if (f != null) return (java.lang.Throwable)((clojure.lang.IFn)f).invoke(this); else return super.getCause();
    }
    
    /**
     * The result is read as a Number and narrowed by intValue, so a Long of 4294967297 yields 1; a
     * nil result makes intValue throw NullPointerException.
     */
    public int hashCode() {
        final clojure.lang.Var v = hashCodeVar;
        Object f = null;
        if (v.isBound()) f = v.get();
        if (f != null) return ((java.lang.Number)((clojure.lang.IFn)f).invoke(this)).intValue(); else return super.hashCode();
    }
    
    public void printStackTrace(final java.io.PrintWriter printWriter) {
        final clojure.lang.Var v = printStackTracePrintWriterVar;
        Object f = null;
        if (v.isBound()) f = v.get();
        if (f == null) {
            final clojure.lang.Var v1 = printStackTraceVar;
            if (v1.isBound()) f = v1.get();
            if (f == null) {
                super.printStackTrace(printWriter);
                return;
            }
        }
        ((clojure.lang.IFn)f).invoke(this, printWriter);
    }
    
    /**
     * A nil result casts to a null Boolean, and booleanValue then throws NullPointerException, so
     * the function must return true or false.
     */
    public boolean equals(final Object object) {
        final clojure.lang.Var v = equalsVar;
        Object f = null;
        if (v.isBound()) f = v.get();
        if (f != null) return ((java.lang.Boolean)((clojure.lang.IFn)f).invoke(this, object)).booleanValue(); else return super.equals(object);
    }
    
    public void printStackTrace(final java.io.PrintStream printStream) {
        final clojure.lang.Var v = printStackTracePrintStreamVar;
        Object f = null;
        if (v.isBound()) f = v.get();
        if (f == null) {
            final clojure.lang.Var v1 = printStackTraceVar;
            if (v1.isBound()) f = v1.get();
            if (f == null) {
                super.printStackTrace(printStream);
                return;
            }
        }
        ((clojure.lang.IFn)f).invoke(this, printStream);
    }
    
    public java.lang.StackTraceElement[] getStackTrace() {
        final clojure.lang.Var v = getStackTraceVar;
        Object f = null;
        if (v.isBound()) f = v.get();
        if (f != null) return (java.lang.StackTraceElement[])((clojure.lang.IFn)f).invoke(this); else return super.getStackTrace();
    }
    
    public String getLocalizedMessage() {
        final clojure.lang.Var v = getLocalizedMessageVar;
        Object f = null;
        if (v.isBound()) f = v.get();
        if (f != null) return (java.lang.String)((clojure.lang.IFn)f).invoke(this); else return super.getLocalizedMessage();
    }
    
    /**
     * The Throwable returned here is what callers of fillInStackTrace receive, and this method
     * also runs from the constructors.
     */
    public java.lang.Throwable fillInStackTrace() {
        final clojure.lang.Var v = fillInStackTraceVar;
        Object f = null;
        if (v.isBound()) f = v.get();
        if (f != null) return (java.lang.Throwable)((clojure.lang.IFn)f).invoke(this); else return super.fillInStackTrace();
    }
    
    public java.lang.Throwable initCause(final java.lang.Throwable cause) {
        final clojure.lang.Var v = initCauseVar;
        Object f = null;
        if (v.isBound()) f = v.get();
        if (f != null) return (java.lang.Throwable)((clojure.lang.IFn)f).invoke(this, cause); else return super.initCause(cause);
    }
    
    public void setStackTrace(final java.lang.StackTraceElement[] stackTrace) {
        final clojure.lang.Var v = setStackTraceVar;
        Object f = null;
        if (v.isBound()) f = v.get();
        if (f != null) ((clojure.lang.IFn)f).invoke(this, stackTrace); else super.setStackTrace(stackTrace);
    }
    
    public String toString() {
        final clojure.lang.Var v = toStringVar;
        Object f = null;
        if (v.isBound()) f = v.get();
        if (f != null) return (java.lang.String)((clojure.lang.IFn)f).invoke(this); else return super.toString();
    }
    
    /**
     * The arguments are spread as separate parameters by applyTo; an empty array gives a null seq,
     * so the function is called with no arguments, and with no function bound the call fails with
     * UnsupportedOperationException.
     */
    public static void main(final String[] args) {
        final clojure.lang.Var v = mainVar;
        Object f = null;
        if (v.isBound()) f = v.get();
        if (f != null) ((clojure.lang.IFn)f).applyTo(clojure.lang.RT.seq(args)); else throw new java.lang.UnsupportedOperationException("welsabex.client.senders.SenderException/-main not defined");
    }
    
    /**
     * T is inferred as RuntimeException at the call site, so any Throwable, checked or not, is
     * thrown without being declared; the outer throw in clone is never reached and only shows the
     * compiler that the method cannot return normally.
     */
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(final java.lang.Throwable throwable) throws T {
        throw (T)throwable;
    }
}
