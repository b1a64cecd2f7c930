package htcx.hds.com.htcxapplication.bean;

import java.util.List;

/**
 * Reply to f/api/v1/appUser/getUserInfo/. content holds the user as its only item.
 */
public class getUserInfo {
    private int code;
    private List<ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String nickname;
        private String sex;
        private String birthday;

        public String getNickname() {
            return nickname;
        }

        /**
         * "1" 男, "2" 女, "3" 保密.
         */
        public String getSex() {
            return sex;
        }

        /**
         * As "yyyy-MM-dd HH:mm:ss".
         */
        public String getBirthday() {
            return birthday;
        }
    }
}
