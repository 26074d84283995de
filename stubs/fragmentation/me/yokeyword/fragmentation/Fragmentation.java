// Stand-in for Fragmentation (me.yokeyword.fragmentation): the global settings installed once at
// start-up (Fragmentation.builder()...install()). The stack view bubble is a debug aid and is not drawn.
package me.yokeyword.fragmentation;

public class Fragmentation {

    public static final int NONE = 0;
    public static final int SHAKE = 1;
    public static final int BUBBLE = 2;

    private static volatile Fragmentation sInstance;

    private final boolean debug;
    private final int mode;

    Fragmentation(FragmentationBuilder builder) {
        this.debug = builder.debug;
        this.mode = builder.mode;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        boolean debug;
        int mode = NONE;

        /** NONE, SHAKE or BUBBLE. */
        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                sInstance = new Fragmentation(this);
                return sInstance;
            }
        }
    }
}
