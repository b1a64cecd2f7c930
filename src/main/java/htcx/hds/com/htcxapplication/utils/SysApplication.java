/*
 * getInstance creates the one instance on its first call and returns that instance afterwards.
 * exit ends the process at once, without finishing any activities.
 */
package htcx.hds.com.htcxapplication.utils;

/**
 * Ends the whole program.
 */
public class SysApplication {

    private static SysApplication instance;

    public static SysApplication getInstance() {
        if (instance == null) {
            instance = new SysApplication();
        }
        return instance;
    }

    /**
     * Kills this app's process.
     */
    public void exit() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
