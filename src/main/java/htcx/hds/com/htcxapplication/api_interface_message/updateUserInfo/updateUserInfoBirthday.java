/*
 * Sends an id and a birthday in one update_UserInfo_Birthday body to
 * Ipersonal_details.updateUserInfoBirthday and passes the server's reply message to
 * ToastMessage.ToastMesages. No listener is taken, so callers learn nothing of the result, and the
 * call is queued asynchronously, so updateUserInfoBirthday_x returns at once.
 */
package htcx.hds.com.htcxapplication.api_interface_message.updateUserInfo;

import android.content.Context;

import htcx.hds.com.htcxapplication.api.Ipersonal_details;
import htcx.hds.com.htcxapplication.api_interface_message.return_Text;
import htcx.hds.com.htcxapplication.bean.update_UserInfo;
import htcx.hds.com.htcxapplication.bean.update_UserInfo_Birthday;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class updateUserInfoBirthday {

            /**
             * Captured by the callbacks and used only for toasts once the reply or failure
             * arrives.
             */
            Context context;
            public  updateUserInfoBirthday(Context context){
                this.context=context;
            }

            /**
             * birthday is sent as given, without being parsed or checked, so its format is left
             * entirely to the caller.
             */
            public void updateUserInfoBirthday_x(String id, String birthday){

                Retrofit retrofit=return_Text.return_R();
                Ipersonal_details ipersonal_details=retrofit.create(Ipersonal_details.class);
                update_UserInfo_Birthday update_userInfo_birthday = new update_UserInfo_Birthday();
                update_userInfo_birthday.setId(id);
                update_userInfo_birthday.setBirthday(birthday);
                ipersonal_details.updateUserInfoBirthday(update_userInfo_birthday).enqueue(new Callback<update_UserInfo>() {
                    @Override
                    public void onResponse(Call<update_UserInfo> call, Response<update_UserInfo> response) {
                        update_UserInfo body = response.body();
                        // Both branches pass the server's message, so success and failure look
                        // alike to the user. A null body produces no message.
                        if (body!=null&&body.getCode()==1){
                            ToastMessage.ToastMesages(context,body.getMessage());
                        }else if (body!=null){
                            ToastMessage.ToastMesages(context,body.getMessage());
                        }

                    }

                    @Override
                    public void onFailure(Call<update_UserInfo> call, Throwable t) {
                        // Transport failures, such as no connection, get the fixed network message
                        // instead of a server one.
                        ToastMessage.ToastMesages(context,"网络连接失败");

                    }
                });
            }

}
