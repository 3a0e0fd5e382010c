package o;

/** The backend settings o.RetrofitProvider reads: the base URL its Retrofit calls. */
public class BackendConfig {
    public String baseUrl;
}
