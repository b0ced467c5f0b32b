/*
 * Declares a final generic subtype of BaseCallHolder that adds no members of its own.
 */
package app.quiz2;

public final class ApiCallHolder<O extends c4.a_2.c_2> extends BaseCallHolder {
}
