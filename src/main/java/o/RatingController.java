package o;

/** What o.RatingControllerFactory makes over the context and rating builder it is given. */
public final class RatingController {
    public final android.content.Context context;
    public final RatingBuilder builder;

    public RatingController(android.content.Context context, RatingBuilder builder) {
        this.context = context;
        this.builder = builder;
    }
}
