/*
 * Groups three small helpers: a stateless shared consumer that logs how many messages a response
 * holds, a method that appends a RecyclerView's adapter, layout manager and context to a builder,
 * and one that registers a provider algorithm.
 */
package android.support.v4.media;

import a7.w2_2;

import io.reactivex.functions.Consumer;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import vc.e_2;

public final class a_2 implements Consumer {

    public static final a_2 a = new a_2();

    @Override
    public void accept(Object value) {
        e_2 response = (e_2) value;
        // Locale.US keeps the count in ASCII digits whatever the device locale.
        w2_2.f(String.format(Locale.US, "Successfully fetched %d messages from backend", Integer.valueOf(response.H().size())));
    }

    public static String a(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return builder.toString();
    }

    public static void b(StringBuilder builder, String suffix, ConfigurableProvider provider, String key) {
        builder.append(suffix);
        // The registered value is the whole builder contents, including any text it held before
        // the suffix.
        provider.addAlgorithm(key, builder.toString());
    }
}
