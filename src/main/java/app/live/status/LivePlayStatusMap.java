/*
 * An empty final class with no fields, methods or constructors.
 */
package app.live.status;

public final class LivePlayStatusMap {
}
