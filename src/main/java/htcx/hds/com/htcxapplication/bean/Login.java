package htcx.hds.com.htcxapplication.bean;

/**
 * Reply to f/start/login/. On success content carries the user's id and token.
 */
public class Login {
    private int code;
    private String message;
    private ContentBean content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String id;
        private String token;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }
    }
}
