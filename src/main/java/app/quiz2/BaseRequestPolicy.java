/*
 * Abstract base whose subclasses decide whether to accept an ApiRequest and list its dependencies;
 * the skip argument passes straight to AboutScreen.
 */
package app.quiz2;

public abstract class BaseRequestPolicy extends AboutScreen {

    public abstract b4.d_2[] getDependencies(ApiRequest<?> apiRequest);

    public abstract boolean accepts(ApiRequest<?> apiRequest);
    public BaseRequestPolicy(int skip) {
        super(skip);
    }
}
