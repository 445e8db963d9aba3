// Stand-in for a web3j-internal supplier type (library internal named by adapters/MapEntryAdapter).
package reactive;

public interface ValueSupplier {
    Object get();
}
