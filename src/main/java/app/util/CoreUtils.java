/*
 * Gathers unrelated helpers in one class with no instance fields: it supplies a flag value,
 * transcodes GIF data into a byte resource with Glide, allocates bounded output buffers, and
 * parses JSON values with a scale. Static helpers check snapshot priorities, format locales, read
 * and write bundle values, and find hint text for an input connection. Instances hold no state, so
 * every instance behaves alike. describeLocales builds its text through appendLocale.
 * validatePriority goes through validatePriorityAt, which uses isValidPriority.
 */
package app.util;

import flags.FlagSource;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import dbcore.NodePath;

import config.ConfigFlags;
import config.ValueSupplier;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import dbsnapshot.DeferredNode;
import dbsnapshot.DoubleValueNode;
import dbsnapshot.EmptySnapshotNode;
import dbsnapshot.LongValueNode;
import dbsnapshot.SnapshotNode;
import dbsnapshot.NodeFactory;
import dbsnapshot.StringValueNode;

import transport.AdderCounter;
import transport.Counter;
import transport.AtomicCounter;
import transport.OutBufferAllocator;

import parser.JsonValueParser;

import com.bumptech.glide.load.engine.Resource;

public class CoreUtils implements ValueSupplier, com.bumptech.glide.load.resource.transcode.ResourceTranscoder, OutBufferAllocator, JsonValueParser {
    /**
     * Each id's position in these arrays is its index, so reordering entries changes which index
     * maps to which attribute.
     */
    public static final int[] LAYOUT_PARAMS_ATTRS = new int[]{
            android.R.attr.layout_gravity,
            com.dev.pomo.R.attr.layout_anchor,
            com.dev.pomo.R.attr.layout_anchorGravity,
            com.dev.pomo.R.attr.layout_behavior,
            com.dev.pomo.R.attr.layout_dodgeInsetEdges,
            com.dev.pomo.R.attr.layout_insetEdge,
            com.dev.pomo.R.attr.layout_keyline};
    public static final int[] SHIMMER_ATTRS = new int[]{
            com.dev.pomo.R.attr.shimmer_auto_start,
            com.dev.pomo.R.attr.shimmer_base_alpha,
            com.dev.pomo.R.attr.shimmer_base_color,
            com.dev.pomo.R.attr.shimmer_clip_to_children,
            com.dev.pomo.R.attr.shimmer_colored,
            com.dev.pomo.R.attr.shimmer_direction,
            com.dev.pomo.R.attr.shimmer_dropoff,
            com.dev.pomo.R.attr.shimmer_duration,
            com.dev.pomo.R.attr.shimmer_fixed_height,
            com.dev.pomo.R.attr.shimmer_fixed_width,
            com.dev.pomo.R.attr.shimmer_height_ratio,
            com.dev.pomo.R.attr.shimmer_highlight_alpha,
            com.dev.pomo.R.attr.shimmer_highlight_color,
            com.dev.pomo.R.attr.shimmer_intensity,
            com.dev.pomo.R.attr.shimmer_repeat_count,
            com.dev.pomo.R.attr.shimmer_repeat_delay,
            com.dev.pomo.R.attr.shimmer_repeat_mode,
            com.dev.pomo.R.attr.shimmer_shape,
            com.dev.pomo.R.attr.shimmer_tilt,
            com.dev.pomo.R.attr.shimmer_width_ratio};
    public static final int[] SIGN_IN_BUTTON_ATTRS = new int[]{
            com.dev.pomo.R.attr.buttonSize,
            com.dev.pomo.R.attr.colorScheme,
            com.dev.pomo.R.attr.scopeUris};
    public static final int[] COORDINATOR_LAYOUT_ATTRS = new int[]{
            com.dev.pomo.R.attr.keylines,
            com.dev.pomo.R.attr.statusBarBackground};
    /**
     * Two shared instances; they hold no state and differ only by identity.
     */
    public static final CoreUtils FIRST_INSTANCE = new CoreUtils();
    public static final CoreUtils SECOND_INSTANCE = new CoreUtils();

    public CoreUtils() {
    }

    /**
     * The arguments are not stored, so instances made this way differ only by identity, which is
     * what PerfMarkDefaults compares against.
     */
    public CoreUtils(int code, String name) {
    }

    public CoreUtils(String name, long id) {
    }

    /**
     * Picks the adder-based counter unless its class recorded an error during static
     * initialisation, in which case it falls back to the atomic counter.
     */
    public static Counter newPlatformHelper() {
        if (AdderCounter.initError == null)
            return new AdderCounter();
        else
            return new AtomicCounter();
    }

    @Override
    public Object currentValue() {
        config.ConfigFlag flag = ConfigFlags.FLAG;
        return FlagSource.INSTANCE.get().value();
    }

    @Override
    public Object scaleValue(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) throws json.JsonFormatException {
        // Delegates to JsonValues.read, passing the scale through unchanged.
        return parser.JsonValues.read(reader, scale);
    }

    /* Copies Buffer value. */
    @Override
    public Resource transcode(Resource buffer, com.bumptech.glide.load.Options options) {
        Resource dst;
        ByteBuffer src = ((gif.GifImage) buffer.get()).state.loader.decoder.getData().asReadOnlyBuffer();
        AtomicReference bufferRef = bytebuf.ByteBuffers.BUFFER_REF;
        byte[] bytes;
        bytebuf.ByteBuffers.ArraySlice unsafe;
        // The backing array can be shared only when the buffer is writable and array-backed;
        // otherwise no slice is made and the bytes are copied.
        if (!src.isReadOnly() && src.hasArray()) {
            unsafe = new bytebuf.ByteBuffers.ArraySlice(src.array(), src.arrayOffset(), src.limit());
        } else {
            unsafe = null;
        }
        // Reusing the array is allowed only when the slice covers it from offset 0 to its full
        // length; a buffer of limit 10 over a 16-byte array is copied.
        if (unsafe != null && unsafe.off == 0 && unsafe.len == unsafe.data.length) {
            bytes = src.array();
        } else {
            ByteBuffer buf = src.asReadOnlyBuffer();
            bytes = new byte[buf.limit()];
            ((Buffer) buf).position(0);
            buf.get(bytes);
        }
        dst = new com.bumptech.glide.load.resource.bytes.BytesResource(bytes);
        return dst;
    }

    @Override
    public transport.OutBuffer createBuffer(int size) {
        // Clamps the size to between 4 KiB and 1 MiB: a request of 100 becomes 4096, 2,000,000
        // becomes 1,048,576, and 10,000 is kept.
        size = Math.min(1024 * 1024, Math.max(4 * 1024, size));
        return new wire.WireBuffer(new okio.Buffer(), size);
    }

    public static void checkArgument(boolean assertion, String message) {
        if (!assertion) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * A priority is valid only if it carries no priority of its own and is empty, a double, a
     * string or a deferred node; a long is rejected here, so callers convert it first.
     */
    public static boolean isValidPriority(SnapshotNode priority) {
        return priority.getPriority().isEmpty()
                && (priority.isEmpty()
                || priority instanceof DoubleValueNode
                || priority instanceof StringValueNode
                || priority instanceof DeferredNode);
    }

    public static SnapshotNode validatePriority(Object object) {
        return validatePriorityAt(null, object);
    }

    public static SnapshotNode validatePriorityAt(NodePath path, Object object) {
        // Longs become doubles with an empty priority, so 5L turns into 5.0 and then passes the
        // check.
        SnapshotNode priority = NodeFactory.fromObject(object);
        // Convert longs to doubles.
        if (priority instanceof LongValueNode) {
            priority = new DoubleValueNode(
                    ((Long)priority.getValue()).doubleValue(),
                    EmptySnapshotNode.INSTANCE);
        }
        if (!isValidPriority(priority)) {
            // A path, when given, is quoted in the error message; without one the message starts
            // with "Node".
            String msg = path != null ? "Path '" + path + "'" : "Node";
            throw new dbapi.DbException(
                    msg + " contains invalid priority: "
                            + "Must be a string, double, ServerValue, or null");
        }
        return priority;
    }

    /**
     * Writes the language, then a hyphen and the country only when the country is non-empty;
     * English with country US gives "en-US", and English alone gives "en".
     */
    public static void appendLocale(StringBuilder sb, Locale locale) {
        String lang = locale.getLanguage();
        if (lang != null) {
            sb.append(lang);
            String country = locale.getCountry();
            if (country != null && !country.isEmpty()) {
                sb.append("-");
                sb.append(country);
            }
        }
    }

    public static String buildConsoleUrl(String projectNumber, String packageName) {
        return String.format("%s/project/%s/performance/app/android:%s",
                "https://console.firebase.google.com",
                projectNumber,
                packageName);
    }

    /**
     * Fills the editor's hint only when a connection exists and no hint is set yet. It walks up
     * the ancestors while they are Views and takes the nearest one that implements WithHint. The
     * connection is returned unchanged.
     */
    public static InputConnection withHintText(InputConnection target, EditorInfo editorInfo, View host) {
        if (target != null && editorInfo.hintText == null) {
            for (ViewParent v = host.getParent(); v instanceof View; v = v.getParent()) {
                if (v instanceof WithHint) {
                    editorInfo.hintText = ((WithHint) v).getHint();
                    break;
                }
            }
        }
        return target;
    }

    public static Object getBundleValue(Bundle bundle, String fieldName, Class<?> fieldType, Object defaultValue) {
        // A missing key and a stored null both yield the default.
        Object obj = bundle.get(fieldName);
        if(obj == null){
            return defaultValue;
        }
        // The assignability check lets subclasses through, so a fieldType of Number accepts a
        // stored Long.
        if(!fieldType.isAssignableFrom(obj.getClass())){
            throw new IllegalStateException(String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was [%s]", fieldName,
                    fieldType.getCanonicalName(), obj.getClass().getCanonicalName()
            ));
        }

        return obj;
    }

    /**
     * Gets a description of the locale.
     *
     * @return a human-friendly description of the locale
     */
    public static String describeLocales() {
        Locale apiLocale = Locale.US;
        Locale systemLocale = Locale.getDefault();

        StringBuilder localeDescription = new StringBuilder();
        // The default locale comes first. US English is appended after a comma only when it
        // differs from the default, so a French-France default gives "fr-FR, en-US" and a US
        // default gives just "en-US".
        appendLocale(localeDescription, systemLocale);

        if (!systemLocale.equals(apiLocale)) {
            if (localeDescription.length() > 0) {
                localeDescription.append(", ");
            }
            appendLocale(localeDescription, apiLocale);
        }

        return localeDescription.toString();
    }

    /**
     * Stores under the key "value": Double and Long keep their types, and anything else is stored
     * as its toString text. A null value throws NullPointerException there.
     */
    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else {
            bundle.putString("value", value.toString());
        }
    }
}
