// Stand-in for a package-private material text-field listener (not public API): only its helper, which TouchExplorationListener reads.
package textfield;

public abstract class ProductQueryListener {
    public Object helper;
}
