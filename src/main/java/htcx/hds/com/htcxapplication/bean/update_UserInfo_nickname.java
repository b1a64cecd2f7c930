package htcx.hds.com.htcxapplication.bean;

/**
 * Body of f/api/v1/appUser/updateUserInfo/ that changes the nickname.
 */
public class update_UserInfo_nickname {
    private String id;
    private String nickname;

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
