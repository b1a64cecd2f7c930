/*
 * Holds the parsed reply: a status code and the area's sites, each with only a name.
 * Adress_right_item shows one site per row.
 */
package htcx.hds.com.htcxapplication.bean;

import java.util.List;

/**
 * Reply to f/api/v1/appArea/getSiteByAreaCode/. content lists the area's sites.
 */
public class getSiteByAreaCode {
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

        public String getName() {
            return name;
        }
    }
}
