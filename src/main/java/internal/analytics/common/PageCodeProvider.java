package internal.analytics.common;

/**
 * A page (fragment) that names itself for page timing; a null or empty code is not timed.
 */
public interface PageCodeProvider {

    String getPageCode();
}
