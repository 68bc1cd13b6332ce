package app.draggable;

public final class ConstantCallable implements Md.a_2 {
    public final int kind;

    public ConstantCallable(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every kind returns xd.F_2.a except kind 1, which always throws.
        switch (this.kind) {
            case 0:
                return xd.F_2.a;
            case 1:
                throw new IllegalStateException("ImageLoader must be provided");
            case 2:
                return xd.F_2.a;
            default:
                return xd.F_2.a;
        }
    }
}
