// Stand-in for io.perfmark Link, named only by the library-internal app/util/PerfMark*.
package perf;

public final class TraceLink {
    public final long linkId;

    public TraceLink(long linkId) {
        this.linkId = linkId;
    }
}
