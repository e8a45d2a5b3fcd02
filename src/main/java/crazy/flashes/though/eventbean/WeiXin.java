/*
 * Event object passed between screens. It is built either with just a code, or with a code, a
 * result and a message from a callback.
 */
package crazy.flashes.though.eventbean;

/**
 * Event of a WeChat result or of the app's own actions. code 1: login (message is the auth code),
 * 2: share, 3: payment, 4: an exam submitted or saved. type is WeChat's errCode, 0 for success.
 */
public class WeiXin {

    public int code;
    public int type;
    public String message;

    /**
     * This form leaves type at 0 and message null, so the event reads as a success with no text.
     */
    public WeiXin(int code) {
        this.code = code;
    }

    public WeiXin(int code, int type, String message) {
        this.code = code;
        this.type = type;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
