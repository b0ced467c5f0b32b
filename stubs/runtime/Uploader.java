// Stand-in for datatransport's uploader type (not served): InjectionProvider only passes one on.
package runtime;

public class Uploader {
}
