/*
 * Wraps two Retrofit clients over one OkHttp client: the random service that draws numbers, and
 * the app service that lists lotteries, countries and coin categories. generateIntegers and
 * randomNumbers build each draw's JSON body as ordered maps and run the call synchronously on the
 * calling thread. The lists are read through the public api and coinRepository proxies.
 * KeyInterceptor adds the key header to every request of either service, because both share the
 * one client.
 */
package api;

import android.content.Context;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.mivavan.randomapp.R;
import org.mivavan.randomapp.activity.RandomActivity;
import org.mivavan.randomapp.network.model.Category;
import org.mivavan.randomapp.network.model.Country;
import org.mivavan.randomapp.network.model.Lottery;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The client of the random-number service and of the app's own service (lotteries, countries,
 * coin categories), both at the addresses in the string resources. Every request carries
 * RandomActivity.getUuid() in the X-Api-Key header. A failed or refused draw gives null.
 */
public final class ApiClientHolder {

    public interface RandomService {
        // {"n", "min", "max", "replacement"} -> [numbers]
        @POST("integers")
        Call<List<Integer>> integers(@Body Map<String, Object> request);

        // {"sets": [{"length", "min", "max", "replacement"}, ...]} -> [[numbers of set 0], ...]
        @POST("sequences")
        Call<List<List<Integer>>> sequences(@Body Map<String, Object> request);
    }

    public interface LotteryApi {
        @GET("lotteries")
        Call<List<Lottery>> getLotteries();

        @GET("countries")
        Call<List<Country>> getCountries();
    }

    public interface CoinRepository {
        @GET("coins")
        Call<List<Category>> getCoins();
    }

    /**
     * Proxies on the app service that callers use directly; their calls are not wrapped the way
     * the draws are.
     */
    public final LotteryApi api;
    public final CoinRepository coinRepository;
    private final RandomService randomService;

    public ApiClientHolder(Context context) {
        // One client serves both services, so the key interceptor runs on every request that
        // either one sends.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new KeyInterceptor()).build();
        // Retrofit requires each base URL to end in a slash, so both string resources must.
        Retrofit app = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.app_service_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Retrofit random = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.random_service_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        this.api = app.create(LotteryApi.class);
        this.coinRepository = app.create(CoinRepository.class);
        this.randomService = random.create(RandomService.class);
    }

    /**
     * n integers in min..max, all different when replacement is false. Null when the service
     * refuses (for example more distinct values than the range holds) or cannot be reached.
     */
    public final List<Integer> generateIntegers(int n, int min, int max, boolean replacement) {
        // An ordered map, so Gson writes the keys in this order, matching the request shape above.
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("n", n);
        request.put("min", min);
        request.put("max", max);
        request.put("replacement", replacement);
        try {
            // execute blocks until the reply arrives, so this must run off the main thread. body()
            // is null for a non-2xx reply, which is how a refusal becomes null; an unreachable
            // service ends in the IOException below.
            return randomService.integers(request).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * One sequence per ticket set: set i has length.get(i) numbers in min.get(i)..max.get(i).
     * Null when the service refuses any set or cannot be reached.
     */
    public final List<List<Integer>> randomNumbers(int n, List<Integer> length, List<Integer> min, List<Integer> max, List<Boolean> replacement) {
        List<Map<String, Object>> sets = new ArrayList<>();
        // The n sets are read by index, so each of the four lists needs at least n elements, or
        // get throws IndexOutOfBoundsException; for example n 2 with lengths [6, 1] asks for six
        // numbers, then one.
        for (int i = 0; i < n; i++) {
            Map<String, Object> set = new LinkedHashMap<>();
            set.put("length", length.get(i));
            set.put("min", min.get(i));
            set.put("max", max.get(i));
            set.put("replacement", replacement.get(i));
            sets.add(set);
        }
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("sets", sets);
        try {
            return randomService.sequences(request).execute().body();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The countries with their region names; null when the service refuses.
     */
    public final List<Country> loadCountryNames() throws IOException {
        // Unlike the draws, a network failure here is thrown to the caller rather than turned into
        // null.
        return api.getCountries().execute().body();
    }

    // Adds the app's key to every request.
    static final class KeyInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            String key;
            try {
                // getUuid's checked failures become an IOException, the one checked type an
                // interceptor may throw, so a draw that cannot build its key ends as null in the
                // catch blocks above.
                key = RandomActivity.getUuid();
            } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
                throw new IOException("No key", e);
            }
            // header replaces any X-Api-Key already on the request rather than adding a second
            // one.
            Request request = chain.request().newBuilder().header("X-Api-Key", key).build();
            return chain.proceed(request);
        }
    }
}
