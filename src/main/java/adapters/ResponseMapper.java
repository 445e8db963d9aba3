package adapters;

import app.function.ThrowingFunction;

import android.util.JsonReader;

import java.io.IOException;

import org.web3j.protocol.core.methods.response.EthBlock;
import org.web3j.protocol.rx.JsonRpc2_0Rx;

/**
 * Shared callback: {@link #read} delegates to {@link JsonTransform#parseObject}, and
 * {@link #apply} picks its mapping by {@code kind}.
 */
public final class ResponseMapper implements JsonTransform.ObjectParser, ThrowingFunction {
    public final int kind;
    /** Unwraps a {@code payload.Payload} in {@link #apply}. */
    public static final ResponseMapper KIND_ONE = new ResponseMapper(1);

    /** Maps an {@code EthBlock} through {@code JsonRpc2_0Rx} in {@link #apply}. */
    public static final ResponseMapper KIND_TWO = new ResponseMapper(2);

    public ResponseMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object read(final JsonReader reader) throws IOException {
        // Parsing ignores kind, so every instance reads JSON the same way.
        return JsonTransform.parseObject(reader);
    }

    @Override
    public Object apply(final Object value) {
        // Only kind 1 unwraps; every other kind, KIND_TWO included, takes the default branch and
        // expects an EthBlock, so other inputs fail the cast.
        switch (kind) {
            case 1:
                return ((payload.Payload) value).unwrap();
            default:
                return ((EthBlock) value).getBlock().getTransactions().stream().map(EthBlock.TransactionResult::get).collect(java.util.stream.Collectors.toList());
        }
    }
}
