/*
 * Holds the parsed reply to a user update: a numeric status code and a message.
 */
package htcx.hds.com.htcxapplication.bean;

/**
 * Reply to f/api/v1/appUser/updateUserInfo/.
 */
public class update_UserInfo {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
