// Stand-in for RxJava Exceptions, named only by a library-internal branch of app/clicks/TriggerUpdateConsumer.
package errors;

public final class FatalErrors {
    /** throwIfFatal: rethrows errors nothing should catch. */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
