// Stand-in for a desugared java.util.function.Function (R8 name ve.h), named only by library-internal code of app/clicks/DataMapper.
package ve;

public interface h {
    Object apply(Object value);
}
