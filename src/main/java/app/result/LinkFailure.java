package app.result;

import outcome.Outcome;

public class LinkFailure extends Outcome {

    public final String message;
    public final Throwable cause;

    public LinkFailure(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    // Always throws; the return type only lets callers write it as an expression.
    public final UnsatisfiedLinkError throwLinkError() {
        UnsatisfiedLinkError error = new UnsatisfiedLinkError(this.message);
        // UnsatisfiedLinkError has no constructor taking a cause, so attach it here; null is
        // accepted.
        error.initCause(this.cause);
        throw error;
    }
}
