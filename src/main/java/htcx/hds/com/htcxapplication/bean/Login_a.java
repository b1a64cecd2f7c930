package htcx.hds.com.htcxapplication.bean;

/**
 * Body of f/start/login/: the phone number and the SMS code.
 */
public class Login_a {
    private String phone;
    private String code;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
