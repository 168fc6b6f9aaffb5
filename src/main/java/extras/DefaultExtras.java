package extras;

public final class DefaultExtras extends Extras {
    public DefaultExtras(int flags) {
        this(EmptyExtras.INSTANCE);
    }

    public DefaultExtras(Extras initialExtras) {
        // Seeds this map with every entry of initialExtras.
        super();
        this.map.putAll(initialExtras.map);
    }
}
