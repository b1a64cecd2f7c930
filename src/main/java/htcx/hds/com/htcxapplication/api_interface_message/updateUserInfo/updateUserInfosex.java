/*
 * Sends an id and a sex value in one update_UserInfo_sex body to
 * Ipersonal_details.updateUserInfosex and passes the server's reply message to
 * ToastMessage.ToastMesages. No listener is taken, and the call is queued asynchronously, so the
 * caller sees no result.
 */
package htcx.hds.com.htcxapplication.api_interface_message.updateUserInfo;

import android.content.Context;

import htcx.hds.com.htcxapplication.api.Ipersonal_details;
import htcx.hds.com.htcxapplication.api_interface_message.return_Text;
import htcx.hds.com.htcxapplication.bean.update_UserInfo;
import htcx.hds.com.htcxapplication.bean.update_UserInfo_sex;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class updateUserInfosex {

        Context context;
        public  updateUserInfosex(Context context){
            this.context=context;
        }

         /**
          * Although it shares the class name, this is an ordinary void method, not a constructor,
          * so it must be called on an instance made with new updateUserInfosex(context).
          */
         public void updateUserInfosex(String id, String sex){

             Retrofit retrofit=return_Text.return_R();
             Ipersonal_details ipersonal_details=retrofit.create(Ipersonal_details.class);
             update_UserInfo_sex userInfo_sex = new update_UserInfo_sex();
             userInfo_sex.setId(id);
             userInfo_sex.setSex(sex);
             ipersonal_details.updateUserInfosex(userInfo_sex).enqueue(new Callback<update_UserInfo>() {
                 @Override
                 public void onResponse(Call<update_UserInfo> call, Response<update_UserInfo> response) {

                     update_UserInfo body = response.body();

                     // Both branches pass the server's message, so success and failure look the
                     // same to the user. A null body produces no message.
                     if (body!=null&&body.getCode()==1){

                         ToastMessage.ToastMesages(context,body.getMessage());
                     }else if (body!=null){
                         ToastMessage.ToastMesages(context,body.getMessage());
                     }


                 }

                 @Override
                 public void onFailure(Call<update_UserInfo> call, Throwable t) {
                     // A failed call, such as one with no connection, gives the fixed network
                     // message.
                     ToastMessage.ToastMesages(context,"网络连接失败");

                 }
             });

        }

}
