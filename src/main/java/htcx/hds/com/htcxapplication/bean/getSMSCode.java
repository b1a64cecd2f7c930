package htcx.hds.com.htcxapplication.bean;

/**
 * Reply to f/start/getSMSCode/. content is the code that was sent.
 */
public class getSMSCode {
    private int code;
    private String message;
    private String content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getContent() {
        return content;
    }
}
