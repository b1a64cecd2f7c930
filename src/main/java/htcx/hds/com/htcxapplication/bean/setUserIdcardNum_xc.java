package htcx.hds.com.htcxapplication.bean;

/**
 * Body of f/api/v1/appUser/updateUserInfo/ that sets the ID-card number and the real name.
 */
public class setUserIdcardNum_xc {
    private String id;
    private String idCard;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setName(String name) {
        this.name = name;
    }
}
