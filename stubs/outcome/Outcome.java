// Stand-in for a library load-outcome base, named only by the library-internal app/result/*.
package outcome;

public class Outcome {
}
