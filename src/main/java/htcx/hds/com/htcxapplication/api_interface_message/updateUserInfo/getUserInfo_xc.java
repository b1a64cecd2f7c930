/*
 * Fetches the user's profile for a token through Ipersonal_details.getUserInfo and passes the
 * reply to the IgetUserInfo listener only when its code equals 1. A null body, any other code, or
 * a failed call instead passes a fixed message to ToastMessage.ToastMesages, using the Context
 * stored at construction, and the listener is not called. The request runs asynchronously, so
 * getUserInfo_xs returns before either path runs.
 */
package htcx.hds.com.htcxapplication.api_interface_message.updateUserInfo;

import android.content.Context;

import htcx.hds.com.htcxapplication.api.Ipersonal_details;
import htcx.hds.com.htcxapplication.api_interface.IgetUserInfo;
import htcx.hds.com.htcxapplication.api_interface_message.return_Text;
import htcx.hds.com.htcxapplication.bean.getUserInfo;
import htcx.hds.com.htcxapplication.utils.ToastMessage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class getUserInfo_xc {


                        Context context;
                        public  getUserInfo_xc(Context context){
                            this.context=context;
                        }


                        public void getUserInfo_xs(String token, final IgetUserInfo igetUserInfo){

                            Retrofit retrofit=return_Text.return_R();
                            Ipersonal_details ipersonal_details=retrofit.create(Ipersonal_details.class);
                            ipersonal_details.getUserInfo(token).enqueue(new Callback<getUserInfo>() {
                                @Override
                                public void onResponse(Call<getUserInfo> call, Response<getUserInfo> response) {

                                    getUserInfo body = response.body();
                                    // Code 1 is the only success value here. A body with code 0,
                                    // for example, gets the same toast as a missing body, so
                                    // neither the caller nor the user can tell the two cases
                                    // apart.
                                    if (body!=null&&body.getCode()==1){
                                        igetUserInfo.igetUserInfo(body);
                                    }else {
                                        ToastMessage.ToastMesages(context,"获取个人信息获取不到数据");
                                    }
                                }


                                @Override
                                public void onFailure(Call<getUserInfo> call, Throwable t) {
                                    // A transport failure gives a different fixed message from a
                                    // bad reply, and the listener is not called.
                                    ToastMessage.ToastMesages(context,"网络连接失败");

                                }
                            });

                        }

            }
