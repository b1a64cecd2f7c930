/*
 * Retrofit declarations for the f/start endpoints: getSMSCode posts the phone as a query
 * parameter, while Login_xc sends a Login_a as the request body.
 */
package htcx.hds.com.htcxapplication.api;

import htcx.hds.com.htcxapplication.bean.Login;
import htcx.hds.com.htcxapplication.bean.Login_a;
import htcx.hds.com.htcxapplication.bean.getSMSCode;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface I_Login {
    @POST("f/start/getSMSCode/")
    Call<getSMSCode> getSMSCode(@Query("phone") String phone);

    @POST("f/start/login/")
    Call<Login> Login_xc(@Body Login_a login);
}
