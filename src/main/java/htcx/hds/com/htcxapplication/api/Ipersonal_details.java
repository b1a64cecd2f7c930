/*
 * Retrofit declarations for the user endpoints: getUserInfo posts a token as a query parameter,
 * and the four update methods all post to the same updateUserInfo path, differing only in which
 * bean is serialized as the request body. The body type therefore decides which fields the server
 * receives, and all four share the update_UserInfo response type.
 */
package htcx.hds.com.htcxapplication.api;

import htcx.hds.com.htcxapplication.bean.getUserInfo;
import htcx.hds.com.htcxapplication.bean.setUserIdcardNum_xc;
import htcx.hds.com.htcxapplication.bean.update_UserInfo;
import htcx.hds.com.htcxapplication.bean.update_UserInfo_Birthday;
import htcx.hds.com.htcxapplication.bean.update_UserInfo_nickname;
import htcx.hds.com.htcxapplication.bean.update_UserInfo_sex;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Ipersonal_details {
    //获取个人信息
    @POST("f/api/v1/appUser/getUserInfo/")
    Call<getUserInfo> getUserInfo(@Query("token") String token);

    //修改名字信息
    @POST("f/api/v1/appUser/updateUserInfo/")
    Call<update_UserInfo> updateUserInfo(@Body update_UserInfo_nickname nickname);

    //修改性别信息
    @POST("f/api/v1/appUser/updateUserInfo/")
    Call<update_UserInfo> updateUserInfosex(@Body update_UserInfo_sex sex);

    //修改生日
    @POST("f/api/v1/appUser/updateUserInfo/")
    Call<update_UserInfo> updateUserInfoBirthday(@Body update_UserInfo_Birthday birthday);

    //提交用户的证件号
    @POST("f/api/v1/appUser/updateUserInfo/")
    Call<update_UserInfo> setUserIdcardNum(@Body setUserIdcardNum_xc idcardNum);
}
