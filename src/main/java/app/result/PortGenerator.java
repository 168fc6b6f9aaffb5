package app.result;

import app.function.Generator;
import app.random.RandomSource;
import app.runtime.FunctionBase;

public final class PortGenerator extends FunctionBase implements Generator {
    public static final PortGenerator DEFAULT = new PortGenerator(0);

    /**
     * Result lies in 65536..2147483647. The bound 2147418112 is exclusive, so the largest sum is
     * exactly Integer.MAX_VALUE and cannot overflow.
     */
    @Override
    public final Object generate() {
        RandomSource.companion.getClass();
        // Random value above the 16-bit range
        return Integer.valueOf(RandomSource.defaultRandom.getRandom().nextInt(2147418112) + 65536);
    }

    public PortGenerator(int arity) {
        super(arity);
    }
}
