/*
 * Holds one shared callback whose predicate and mapping branches are chosen by a fixed integer
 * kind, with preset instances for kinds 0, 1, 2, 4, 5 and 6. Parsing ignores kind and builds a
 * key/value entry from a JSON object with two required string fields. The status callback and
 * supplier also ignore kind.
 */
package adapters;

import app.function.ThrowingFunction;
import app.function.ValuePredicate;

import android.util.JsonReader;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;

import tasks.Task;

import org.web3j.abi.EventValues;
import org.web3j.abi.TypeDecoder;
import org.web3j.protocol.admin.methods.response.TxPoolContent;
import org.web3j.protocol.core.Request;

import io.reactivex.functions.Function;

import common.Holder;

/**
 * Shared callback: {@link #read} parses a {@code key}/{@code value} JSON object, while
 * {@link #test} and {@link #apply} pick their branch by {@code kind}.
 */
public final class MapEntryAdapter
    implements JsonTransform.ObjectParser, ValuePredicate, tasks.TaskCallback, Function, java.util.function.Function, ThrowingFunction, Supplier {
    /**
     * In test, any value but 1 takes the default branch; in apply, any value but 4 does.
     */
    public final int kind;

    public static final MapEntryAdapter ZERO_KIND = new MapEntryAdapter(0);

    /** Negates a {@code Boolean} in {@link #test}. */
    public static final MapEntryAdapter ONE_KIND = new MapEntryAdapter(1);

    /** Checks {@code EventValues} for non-null in {@link #test}. */
    public static final MapEntryAdapter TWO_KIND = new MapEntryAdapter(2);

    /** Maps a {@code Map} into {@code TxPoolContentResult} in {@link #apply}. */
    public static final MapEntryAdapter FOUR_KIND = new MapEntryAdapter(4);

    /** Maps a {@code Request} into its flowable in {@link #apply}. */
    public static final MapEntryAdapter FIVE_KIND = new MapEntryAdapter(5);

    /**
     * Kind 6 takes the default branch in both test and apply, as kinds 0, 2 and 5 do.
     */
    public static final MapEntryAdapter SIX_KIND = new MapEntryAdapter(6);

    public MapEntryAdapter(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object read(final JsonReader reader) throws IOException {
        encoding.Encoder encoder = JsonTransform.ENCODER;
        String fKey = null;
        String fValue = null;
        reader.beginObject();
        // Unknown field names are skipped, and a repeated field keeps its last value.
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "key":
                    fKey = reader.nextString();
                    Objects.requireNonNull(fKey, "Null key");
                    break;
                case "value":
                    fValue = reader.nextString();
                    Objects.requireNonNull(fValue, "Null value");
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Gathers every absent field so one exception names them all; an object with only "key"
        // gives "Missing required properties: value".
        String missing = "";
        if (fKey == null) {
            missing += " key";
        }
        if (fValue == null) {
            missing += " value";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new entries.KeyValueEntry(fKey, fValue, null);
    }

    @Override
    public boolean test(final Object value) {
        switch (kind) {
            case 1:
                return !(Boolean) value;
            default:
                // A null argument passes the cast and yields false, while a non-EventValues object
                // throws ClassCastException.
                EventValues v = (EventValues) value;
                return v != null;
        }
    }

    @Override
    public Object getStatus(final Task t) {
        Object holder = Holder.INSTANCE;
        // Returns the boxed constant 403 for every task.
        return 403;
    }

    @Override
    public Object apply(final Object object) {
        switch (kind) {
            case 4:
                Map objectMap = (Map) object;
                // The result is a read-only view backed by the given map, so later changes to that
                // map show through it.
                return java.util.Collections.unmodifiableMap(objectMap);
            default:
                return ((Request) object).flowable();
        }
    }

    @Override
    public Object get() {
        // Returns the exception rather than throwing it, with a new instance on each call.
        return new RuntimeException("TypeReferenced struct must contain a constructor with types that extend Type");
    }
}
