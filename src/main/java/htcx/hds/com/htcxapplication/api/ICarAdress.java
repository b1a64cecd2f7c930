/*
 * Retrofit declarations for site and area lookups, resolved against the base URL from
 * return_Text.return_R; every argument travels as a query parameter, even on the POST, and each
 * method has a caradress wrapper class that enqueues it.
 */
package htcx.hds.com.htcxapplication.api;

import htcx.hds.com.htcxapplication.bean.NearesSite;
import htcx.hds.com.htcxapplication.bean.getAreaByCity;
import htcx.hds.com.htcxapplication.bean.getSiteByAreaCode;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ICarAdress {
    //获取位置信息
    @POST("f/api/v1/appSite/getNearestSite/")
    Call<NearesSite> getNearstSite(@Query("lat") double lat, @Query("lng") double lng);

    //获取区域信息
    @GET("f/api/v1/appArea/getAreaByCity/")
    Call<getAreaByCity> getAreaByCity_xc(@Query("name") String name);

    //通过区域获取区域的站点信息
    @GET("f/api/v1/appArea/getSiteByAreaCode/")
    Call<getSiteByAreaCode> gettSiteByAreaCode_xc(@Query("areaCode") String areaCode);

}
