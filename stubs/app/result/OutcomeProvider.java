// Stand-in for a library load-outcome provider, named only by the library-internal app/result/FailureResult.
package app.result;

import outcome.Outcome;

public abstract class OutcomeProvider {
    public abstract Outcome getOutcome();
}
