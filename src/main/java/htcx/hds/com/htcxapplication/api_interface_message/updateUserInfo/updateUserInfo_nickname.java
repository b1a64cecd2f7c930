/*
 * Sends an Id and a nickname in one update_UserInfo_nickname body to
 * Ipersonal_details.updateUserInfo and passes the server's reply message to
 * ToastMessage.ToastMesages. Nothing is returned and no listener is called, so any screen that
 * shows the nickname is not told of the result. The request is asynchronous, and the stored
 * Context is used only for these toasts.
 */
package htcx.hds.com.htcxapplication.api_interface_message.updateUserInfo;

import android.content.Context;

import htcx.hds.com.htcxapplication.api.Ipersonal_details;
import htcx.hds.com.htcxapplication.api_interface_message.return_Text;
import htcx.hds.com.htcxapplication.bean.update_UserInfo;
import htcx.hds.com.htcxapplication.bean.update_UserInfo_nickname;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class updateUserInfo_nickname {

                 Context context;
                 public  updateUserInfo_nickname(Context context){
                    this.context=context;
                }


                /**
                 * Id and nickname go into the body unchanged, and nothing here checks either value
                 * for null or emptiness before sending.
                 */
                public void updateUserInfo_xs(String Id, String nickname){

                    Retrofit retrofit=return_Text.return_R();
                    Ipersonal_details ipersonal_details=retrofit.create(Ipersonal_details.class);
                    update_UserInfo_nickname update_a = new update_UserInfo_nickname();
                    update_a.setId(Id);
                    update_a.setNickname(nickname);
                    ipersonal_details.updateUserInfo(update_a).enqueue(new Callback<update_UserInfo>() {
                        @Override
                        public void onResponse(Call<update_UserInfo> call, Response<update_UserInfo> response) {

                            update_UserInfo body = response.body();

                            // A code of 1 and any other code both pass body.getMessage(), so the
                            // user sees the server's wording either way. A null body produces no
                            // message.
                            if (body!=null&&body.getCode()==1){

                                ToastMessage.ToastMesages(context,body.getMessage());
                            }else if (body!=null){
                                ToastMessage.ToastMesages(context,body.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<update_UserInfo> call, Throwable t) {
                            // Failed calls, such as one with no connection, give the fixed network
                            // message, and the update result is lost.
                            ToastMessage.ToastMesages(context,"网络连接失败");

                        }
                    });

                }

}
