/*
 * Looks up the areas for a city name and hands them to a caller-supplied callback.
 * getAreaByCity_xv builds a new Retrofit instance through return_Text.return_R, creates the
 * ICarAdress proxy and enqueues the request, so it returns at once and the result arrives later in
 * onResponse or onFailure.
 */
package htcx.hds.com.htcxapplication.api_interface_message.caradress;

import android.content.Context;

import htcx.hds.com.htcxapplication.api.ICarAdress;
import htcx.hds.com.htcxapplication.api_interface.IgetAreaByCity;
import htcx.hds.com.htcxapplication.api_interface_message.return_Text;
import htcx.hds.com.htcxapplication.bean.getAreaByCity;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class getAreaByCity_xc {
    Context context;

    public getAreaByCity_xc(Context context) {
        this.context = context;
    }

    public void getAreaByCity_xv(String city, final IgetAreaByCity igetAreaByCity) {
        Retrofit retrofit = return_Text.return_R();
        final ICarAdress iCarAdress = retrofit.create(ICarAdress.class);
        Call<getAreaByCity> areaByCityCall = iCarAdress.getAreaByCity_xc(city);
        areaByCityCall.enqueue(new Callback<getAreaByCity>() {
            @Override
            public void onResponse(Call<getAreaByCity> call, Response<getAreaByCity> response) {
                getAreaByCity getAreaByCity = response.body();
                // A non-2xx status also leaves body() null, so both that case and any code other
                // than 1 end in the toast, and the callback is skipped.
                if (getAreaByCity != null && getAreaByCity.getCode() == 1) {
                    igetAreaByCity.igetAreaByCity(getAreaByCity);
                } else {
                    ToastMessage.ToastMesages(context, "获取地区没有数据");
                }
            }

            @Override
            public void onFailure(Call<getAreaByCity> call, Throwable t) {
                ToastMessage.ToastMesages(context, "网络连接失败");

            }
        });
    }
}
