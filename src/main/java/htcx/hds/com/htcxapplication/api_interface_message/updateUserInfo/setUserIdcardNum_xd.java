/*
 * Sends id, idCard and name together in one setUserIdcardNum_xc body to
 * Ipersonal_details.setUserIdcardNum and passes the server's reply message to
 * ToastMessage.ToastMesages. No listener is taken, so the caller learns nothing of the outcome,
 * and the method returns before the asynchronous reply arrives.
 */
package htcx.hds.com.htcxapplication.api_interface_message.updateUserInfo;

import android.content.Context;

import htcx.hds.com.htcxapplication.api.Ipersonal_details;
import htcx.hds.com.htcxapplication.api_interface_message.return_Text;
import htcx.hds.com.htcxapplication.bean.setUserIdcardNum_xc;
import htcx.hds.com.htcxapplication.bean.update_UserInfo;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class setUserIdcardNum_xd {

                /**
                 * Read inside the callbacks after the method has returned, so the Context stays
                 * referenced until the call completes.
                 */
                Context context;
                public  setUserIdcardNum_xd(Context context){
                    this.context=context;
                }


                /**
                 * The three arguments map one to one onto the body's id, idCard and name fields,
                 * and none of them is checked before sending.
                 */
                public void setUserIdcardNum_xa(String id, String idCard, String name){
                    Retrofit retrofit=return_Text.return_R();
                    Ipersonal_details ipersonal_details=retrofit.create(Ipersonal_details.class);
                    setUserIdcardNum_xc setuserIdcardNum_xc = new setUserIdcardNum_xc();
                    setuserIdcardNum_xc.setId(id);
                    setuserIdcardNum_xc.setIdCard(idCard);
                    setuserIdcardNum_xc.setName(name);
                    ipersonal_details.setUserIdcardNum(setuserIdcardNum_xc).enqueue(new Callback<update_UserInfo>() {
                        @Override
                        public void onResponse(Call<update_UserInfo> call, Response<update_UserInfo> response) {
                            update_UserInfo body = response.body();
                            // Both branches pass body.getMessage(), so code 1 and any other code
                            // look the same to the user. A null body, as on a non-2xx status,
                            // produces no message at all.
                            if (body!=null&&body.getCode()==1){

                                ToastMessage.ToastMesages(context,body.getMessage());
                            }else if (body!=null){
                                ToastMessage.ToastMesages(context,body.getMessage());
                            }

                        }

                        @Override
                        public void onFailure(Call<update_UserInfo> call, Throwable t) {
                            // Only a failed call, such as one with no connection, gives the fixed
                            // network message.
                            ToastMessage.ToastMesages(context,"网络连接失败");

                        }
                    });
                }

}
