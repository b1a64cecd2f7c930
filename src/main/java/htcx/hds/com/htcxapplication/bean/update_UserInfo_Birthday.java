package htcx.hds.com.htcxapplication.bean;

/**
 * Body of f/api/v1/appUser/updateUserInfo/ that changes the birthday ("yyyy-MM-dd HH:mm:ss").
 */
public class update_UserInfo_Birthday {
    private String id;
    private String birthday;

    public void setId(String id) {
        this.id = id;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
