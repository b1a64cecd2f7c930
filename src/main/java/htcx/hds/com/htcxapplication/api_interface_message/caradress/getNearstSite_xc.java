/*
 * Finds the site nearest a latitude and longitude pair and passes it to an INearesSite callback.
 * Each call creates a new Retrofit instance and ICarAdress proxy, then enqueues the POST with lat
 * and lng as query parameters, so the method returns before any result exists.
 */
package htcx.hds.com.htcxapplication.api_interface_message.caradress;

import android.content.Context;

import htcx.hds.com.htcxapplication.api.ICarAdress;
import htcx.hds.com.htcxapplication.api_interface.INearesSite;
import htcx.hds.com.htcxapplication.api_interface_message.return_Text;
import htcx.hds.com.htcxapplication.bean.NearesSite;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class getNearstSite_xc {
    Context context;

    public getNearstSite_xc(Context context) {
        this.context = context;
    }

    public void getNearstSite(double lat, double lng, final INearesSite iNearesSite) {
        Retrofit retrofit = return_Text.return_R();
        ICarAdress iCarAdress = retrofit.create(ICarAdress.class);
        Call<NearesSite> nearesSiteCall = iCarAdress.getNearstSite(lat, lng);
        nearesSiteCall.enqueue(new Callback<NearesSite>() {
            @Override
            public void onResponse(Call<NearesSite> call, Response<NearesSite> response) {
                NearesSite nearesSite = response.body();
                // Only a non-null body with code 1 reaches the callback; a null body from an error
                // status, or any other code, shows a toast instead.
                if (nearesSite != null && nearesSite.getCode() == 1) {
                    iNearesSite.iNearesSite(nearesSite);
                } else {
                    ToastMessage.ToastMesages(context, "获取最近的站点没数据");
                }
            }

            @Override
            public void onFailure(Call<NearesSite> call, Throwable t) {
                // Retrofit calls this for transport errors, such as no connection, and for bodies
                // it cannot convert.
                ToastMessage.ToastMesages(context, "网络连接失败");

            }
        });
    }
}
