package htcx.hds.com.htcxapplication.bean;

/**
 * Body of f/api/v1/appUser/updateUserInfo/ that changes the sex ("1" 男, "2" 女).
 */
public class update_UserInfo_sex {
    private String id;
    private String sex;

    public void setId(String id) {
        this.id = id;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
