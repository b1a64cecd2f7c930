/*
 * Holds the parsed reply: a status code and the city's areas, each with a display name and a code.
 * Adress_lift_item shows the name and stores the code on each row's tag.
 */
package htcx.hds.com.htcxapplication.bean;

import java.util.List;

/**
 * Reply to f/api/v1/appArea/getAreaByCity/. content lists the city's areas.
 */
public class getAreaByCity {
    private int code;
    private List<ContentBean> content;

    public int getCode() {
        return code;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        /**
         * The area code, e.g. "410105".
         */
        public String getCode() {
            return code;
        }
    }
}
