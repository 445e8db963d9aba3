/*
 * Failure result that keeps a message and cause and, once at construction, builds from them the
 * LinkFailure returned as its outcome.
 */
package app.result;

import outcome.Outcome;

public final class FailureResult extends OutcomeProvider {

    public final String message;
    public final Throwable cause;
    public final Outcome outcome;

    public FailureResult(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
        this.outcome = new LinkFailure(message, cause);
    }

    @Override
    public Outcome getOutcome() {
        return this.outcome;
    }
}
