/*
 * Requests an SMS code for a phone number through I_Login.getSMSCode and hands any non-null reply
 * body to the IgetSMSCode listener, then logs its code, content and message through Mlog. The call
 * is queued asynchronously, so getSMSCode_p returns before the reply arrives. The Context from the
 * constructor is used only for toasts, when the body is null or the call fails.
 */
package htcx.hds.com.htcxapplication.api_interface_message.getSMSCode_Login;

import android.content.Context;

import htcx.hds.com.htcxapplication.api.I_Login;
import htcx.hds.com.htcxapplication.api_interface.IgetSMSCode;
import htcx.hds.com.htcxapplication.api_interface_message.return_Text;
import htcx.hds.com.htcxapplication.bean.getSMSCode;
import htcx.hds.com.htcxapplication.utils.Mlog;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class getSMSCode_photo {


        Context context;
        public  getSMSCode_photo(Context context){
            this.context=context;
        }


        public void getSMSCode_p(String mobilePhone, final IgetSMSCode igetSMSCode){

            Retrofit retrofit=return_Text.return_R();
            I_Login i_login=retrofit.create(I_Login.class);
            i_login.getSMSCode(mobilePhone).enqueue(new Callback<getSMSCode>() {
                @Override
                public void onResponse(Call<getSMSCode> call, Response<getSMSCode> response) {

                    getSMSCode body = response.body();
                    // The reply code is not checked, so a body that carries a failure code still
                    // reaches the listener. A null body, as on a non-2xx status, gets a toast
                    // instead.
                    if (body!=null){
                        igetSMSCode.igetSMSCode(body);

                        Mlog.i("getSMSCode","getCode"+body.getCode()+"");
                        Mlog.i("getSMSCode","getContent"+body.getContent()+"");
                        Mlog.i("getSMSCode","getMessage"+body.getMessage()+"");
                    }else {

                        Mlog.i("getSMSCode","getMessage");
                        ToastMessage.ToastMesages(context,"获取验证码没数据");
                    }
                }
                @Override
                public void onFailure(Call<getSMSCode> call, Throwable t) {
                    // No connection or an unreadable reply ends here, and the listener is not
                    // called.
                    ToastMessage.ToastMesages(context,"网络连接失败");
                }
            });

        }

}
