/*
 * One class serves as seven stateless mappers, each a shared static instance picked by mapperType,
 * so one object can be passed wherever a mapping function is expected. apply switches on that
 * type: 1 turns a Cursor into a list of built entries, 3 reads a web3j Type's type string, 4 takes
 * a Pair's first element, 5 copies an AbiDefinition.NamedType, and the rest unwrap an EthBlock's
 * transactions into a list. c turns a Context into its target SDK version string.
 */
package app.clicks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;

import java.util.ArrayList;

import org.web3j.abi.datatypes.Type;
import org.web3j.crypto.Pair;
import org.web3j.protocol.core.methods.response.AbiDefinition;
import org.web3j.protocol.core.methods.response.EthBlock;
import org.web3j.protocol.rx.JsonRpc2_0Rx;
import org.web3j.utils.Collection;

public final class DataMapper implements g8.f.b_2,
        v5.b0_2.b_2,
        nc.f.a_2,
        java.util.function.Function,
        io.reactivex.functions.Function {

    public static final DataMapper ethBlockMapper = new DataMapper(0);
    public static final DataMapper cursorToEntryMapper = new DataMapper(1);
    public static final DataMapper blockResultMapper = new DataMapper(2);
    public static final DataMapper typeNameMapper = new DataMapper(3);
    public static final DataMapper pairFirstMapper = new DataMapper(4);
    public static final DataMapper namedTypeCopyMapper = new DataMapper(5);
    public static final DataMapper contextTargetSdkMapper = new DataMapper(6);

    public final int mapperType;

    public DataMapper(int mapperType) {
        this.mapperType = mapperType;
    }

    @Override
    public Object apply(Object o) {
        return switch (mapperType) {
            case 1 -> {
                Cursor cursor = (Cursor) o;
                ArrayList list = new ArrayList<>();
                // Reads from the cursor's current position to its end. Column 0 is never read;
                // columns 1 to 3 feed each entry.
                while (cursor.moveToNext()) {
                    o5.q_2.a_2 builder = o5.q_2.a();
                    builder.b(cursor.getString(1));
                    builder.c(y5.a_2.b(cursor.getInt(2)));
                    String encoded = cursor.getString(3);
                    // A null column 3 leaves the bytes null instead of decoding. Flag 0 is
                    // Base64.DEFAULT.
                    byte[] bytes = encoded == null ? null : Base64.decode(encoded, 0);
                    o5.i_2.b_2 entryBuilder = (o5.i_2.b_2) builder;
                    entryBuilder.b = bytes;
                    list.add(entryBuilder.a());
                }
                yield list;
            }
            case 3 -> ((Type) o).getTypeAsString();
            case 4 -> ((Pair) o).getFirst();
            case 5 -> new AbiDefinition.NamedType(
                    (AbiDefinition.NamedType) o);
            default -> ((EthBlock) o).getBlock().getTransactions().stream().map(EthBlock.TransactionResult::get).collect(java.util.stream.Collectors.toList());
        };
    }

    @Override
    public String c(Object o) {
        ApplicationInfo info = ((Context) o)
                .getApplicationInfo();

        // With no ApplicationInfo the result is an empty string; otherwise, for example, a target
        // SDK of 33 gives "33".
        return info != null ?
                String.valueOf(info.targetSdkVersion) : "";
    }
}
