/*
 * Fetches the sites of one area code and delivers them to an IgetSiteByAreaCode callback. The
 * request is enqueued on a newly built Retrofit instance from return_Text.return_R, so callers
 * must act on the data inside the callback rather than after getSiteByAreaCode_xv returns. On
 * Android, Retrofit runs these callbacks on the main thread, which the toasts rely on.
 */
package htcx.hds.com.htcxapplication.api_interface_message.caradress;

import android.content.Context;

import htcx.hds.com.htcxapplication.api.ICarAdress;
import htcx.hds.com.htcxapplication.api_interface.IgetSiteByAreaCode;
import htcx.hds.com.htcxapplication.api_interface_message.return_Text;
import htcx.hds.com.htcxapplication.bean.getSiteByAreaCode;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class getSiteByAreaCode_xc {
    Context context;

    public getSiteByAreaCode_xc(Context context) {
        this.context = context;
    }

    public void getSiteByAreaCode_xv(String cd, final IgetSiteByAreaCode igetSiteByAreaCode) {
        Retrofit retrofit = return_Text.return_R();
        ICarAdress iCarAdress = retrofit.create(ICarAdress.class);
        Call<getSiteByAreaCode> siteByAreaCodeCall = iCarAdress.gettSiteByAreaCode_xc(cd);
        siteByAreaCodeCall.enqueue(new Callback<getSiteByAreaCode>() {
            @Override
            public void onResponse(Call<getSiteByAreaCode> call, Response<getSiteByAreaCode> response) {
                getSiteByAreaCode getSiteByAreaCode = response.body();
                // Code 1 with a non-null body is the only success path; anything else, including a
                // null body from a non-2xx status, shows a toast instead.
                if (getSiteByAreaCode != null && getSiteByAreaCode.getCode() == 1) {
                    igetSiteByAreaCode.igetSiteByAreaCode(getSiteByAreaCode);
                } else {
                    ToastMessage.ToastMesages(context, "获取区域站点没数据");
                }
            }

            @Override
            public void onFailure(Call<getSiteByAreaCode> call, Throwable t) {
                ToastMessage.ToastMesages(context, "网络连接失败");

            }
        });
    }
}
