/*
 * Implements several callback interfaces in one class around a single untyped target. Each method
 * casts the target to the type it needs, so an instance only works for the interface its target
 * was chosen for.
 */
package app.clicks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dev.pomo.Activity.ManageWalletActivity;

import java.util.List;

import org.web3j.abi.TypeDecoder;
import org.web3j.abi.TypeReference;

/**
 * Callback shared by several listener interfaces; each method casts the target to what it needs.
 */
public final class MultiCallbackAdapter implements
        SwipeRefreshLayout.OnRefreshListener,
        ab.a_2.a_3,
        io.reactivex.functions.Function,
        java.util.function.BiFunction {

    private final Object target;

    public MultiCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onRefresh() {
        // Calls refreshData and then refreshViews on the wallet management screen.
        ManageWalletActivity m = (ManageWalletActivity) target;
        m.refreshData();
        m.refreshViews();
    }

    @Override
    public Object apply(Object t) {
        // Casts the target and the argument to their mb types and calls b on the target's a field
        // with the entry. The result goes to c together with a new mb.a1 built from both.
        mb.c1_2 featured = (mb.c1_2) target;
        mb.z0_2 entry    = (mb.z0_2) t;
        return featured.a.b(entry).c(new mb.a1(featured, entry));
    }

    @Override
    public Object apply(Object u, Object param) {
        // Builds a web3j DynamicStruct from the list argument. The target must be a TypeReference,
        // or the cast throws.
        TypeReference type = (TypeReference) target;
        List data = (List) u;
        return new org.web3j.abi.datatypes.DynamicStruct(data);
    }
}
