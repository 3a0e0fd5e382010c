package o;

public interface LazyHolder
{
    /**
     * Evaluated when the interface is initialized, so Holder is created at the same moment.
     */
    boolean LOADED = load();

    // Touches Holder so its instance is created when this interface is initialized.
    static boolean load() {
        final Holder holder = Holder.INSTANCE;
        return true;
    }

    final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {}
    }

    /**
     * The single shared implementation of LazyHolder.
     */
    public static final class Instance implements LazyHolder
    {
        public static final Instance INSTANCE;
        
        static {
            INSTANCE = new Instance();
        }
        
        private Instance() {
        }
    }
}
