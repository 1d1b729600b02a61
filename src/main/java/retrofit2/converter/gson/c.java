package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Response body converter made by {@link a}: reads the body as JSON with the adapter, then closes
 * it.
 */
final class c<T> implements Converter<ResponseBody, T> {
    private final Gson a;
    private final TypeAdapter<T> b;

    c(Gson gson, TypeAdapter<T> adapter) {
        this.a = gson;
        this.b = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            return b.read(a.newJsonReader(value.charStream()));
        } finally {
            value.close();
        }
    }
}
