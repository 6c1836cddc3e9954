package cyretec.base;

/**
 * A reply whose envelope code is not 200: the server's code and message.
 */
public class HttpException extends RuntimeException {

    public final int errorCode;
    public final String errorMessage;

    public HttpException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
