// Stand-in for a web3j-internal function type (library internal named by adapters/MapEntryAdapter).
package reactive;

public interface Mapper {
    Object apply(Object value);
}
