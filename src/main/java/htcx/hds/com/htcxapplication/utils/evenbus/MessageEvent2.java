/*
 * Event object carrying one int value, mo, that the getter returns and the setter replaces.
 */
package htcx.hds.com.htcxapplication.utils.evenbus;

public class MessageEvent2 {
    int mo;

    public MessageEvent2(){}

    public MessageEvent2(int mo){
        this.mo = mo;
    }

    public int getMo(){
        return mo;
    }
    public void setMo(int mo){
        this.mo = mo;
    }
}
