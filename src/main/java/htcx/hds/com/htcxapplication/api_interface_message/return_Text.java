package htcx.hds.com.htcxapplication.api_interface_message;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class return_Text {
    /**
     * Read once, when this class is first used: the system property htcx.urlpath, or the online
     * address. It must end with "/".
     */
    public static final String urlpath = System.getProperty("htcx.urlpath", "https://www.app-server.example/ht/");//后台线上路径

    /**
     * Builds a new Retrofit on every call. Scalars is registered first, so String and primitive
     * bodies go as plain text and all other types fall through to Gson.
     */
    public static Retrofit return_R() {
        return new Retrofit.
                Builder().
                baseUrl(urlpath).
                addConverterFactory(ScalarsConverterFactory.create()).
                addConverterFactory(GsonConverterFactory.create()).
                build();
    }
}
