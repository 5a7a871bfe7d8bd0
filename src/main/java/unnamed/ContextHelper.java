package unnamed;

/**
 * Holds the shared lock object that Kanudo_FirstActivity reads while it checks permissions.
 */
public final class ContextHelper {
    public static final Object lock = new Object();

    private ContextHelper() {
    }
}
