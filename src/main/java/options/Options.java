package options;

/**
 * Options made from a {@link Builder}; MultiMediaFactory.startAndWrap is the only user.
 */
public final class Options {

    public static final class Builder {
    }

    public final Builder builder;

    public Options(Builder builder) {
        this.builder = builder;
    }
}
