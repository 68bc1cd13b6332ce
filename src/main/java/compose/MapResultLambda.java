package compose;

import J.c_2;
import J.u_2;

// Ignores the second argument and returns the mapper's result for the first.
public final class MapResultLambda implements Md.p_2 {
    public final B9.c_2 mapper;

    public MapResultLambda(B9.c_2 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        u_2 scope = (u_2) obj;
        ((Integer) obj2).intValue();
        // The mapper's result must be a c_2, or this cast throws ClassCastException.
        return (c_2) mapper.invoke(scope);
    }
}
