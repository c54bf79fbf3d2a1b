package steps;

/**
 * A pipeline of stages; MultiMediaFactory.startAndWrap starts a stage before it builds its options.
 */
public final class Pipeline {

    private Pipeline() {
    }

    /** One stage of the pipeline. */
    public interface Stage {
        void start();
    }
}
