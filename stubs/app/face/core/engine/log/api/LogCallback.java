// Stand-in for the face SDK's log sink interface (its package here is app.face.core.engine.log.api).
package app.face.core.engine.log.api;

public interface LogCallback {
    void v(String tag, Throwable tr, String format, Object... args);

    void d(String tag, Throwable tr, String format, Object... args);

    void i(String tag, Throwable tr, String format, Object... args);

    void w(String tag, Throwable tr, String format, Object... args);

    void e(String tag, Throwable tr, String format, Object... args);
}
