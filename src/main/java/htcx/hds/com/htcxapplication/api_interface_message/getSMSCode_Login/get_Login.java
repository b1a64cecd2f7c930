package htcx.hds.com.htcxapplication.api_interface_message.getSMSCode_Login;

import android.content.Context;

import htcx.hds.com.htcxapplication.api.I_Login;
import htcx.hds.com.htcxapplication.api_interface.ILogin;
import htcx.hds.com.htcxapplication.api_interface_message.return_Text;
import htcx.hds.com.htcxapplication.bean.Login;
import htcx.hds.com.htcxapplication.bean.Login_a;
import htcx.hds.com.htcxapplication.utils.Mlog;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Logs in with a phone number and SMS code, and passes a reply that carries content to the ILogin
 * listener; a reply without content shows the server's message.
 */
public class get_Login {

            Context context;
            public  get_Login(Context context){
                this.context=context;
            }


            /**
             * phone is sent as the phone field of the request body and code as the code field.
             */
            public void getLogin(String phone, String code, final ILogin iLogin){
                Retrofit retrofit=return_Text.return_R();
                I_Login i_login=retrofit.create(I_Login.class);
                Login_a login_a = new Login_a();
                login_a.setPhone(phone);
                login_a.setCode(code);
                i_login.Login_xc(login_a).enqueue(new Callback<Login>() {
                    @Override
                    public void onResponse(Call<Login> call, Response<Login> response) {

                        Login body = response.body();
                        // A null body, which includes any non-2xx HTTP status, or one without
                        // content, as for a wrong code, shows a toast instead and the listener is
                        // not called.
                        if (body!=null&&body.getContent()!=null){

                            // The listener gets the reply before any field is logged. The reply
                            // code is not checked here, so failure codes with content reach it too.
                            iLogin.iLogin(body);
                            Mlog.i("login",(body.getMessage()+""));
                            Mlog.i("login",(body.getCode()+""));
                            Mlog.i("login",(body.getContent().getId()+""));
                        }else{
                            ToastMessage.ToastMesages(context,body!=null?body.getMessage():"登录没有返回数据");

                        }
                    }

                    @Override
                    public void onFailure(Call<Login> call, Throwable t) {
                        ToastMessage.ToastMesages(context,"网络连接失败");
                    }
                });
            }

    }
