/*
 * Supplies Retrofit with body converters built on one shared Gson instance. For each request or
 * response body type, it asks that Gson for a TypeAdapter of the exact Type and passes the Gson
 * and the adapter to b or c. Instances come only from the two create methods, and the one without
 * arguments builds a default Gson.
 */
package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class a extends Converter.Factory {
    /**
     * Set once in the constructor; create(Gson) rejects null before the constructor runs, so this
     * is never null.
     */
    private final Gson a;

    /** 创建Gson转换器工厂 */
    public static a create() {
        return create(new Gson());
    }

    /** 将给定的{@code gson}实例用于转换。 */
    public static a create(Gson gson) {
        // A null argument fails here with a NullPointerException carrying this message.
        Objects.requireNonNull(gson, "gson == null");
        return new a(gson);
    }

    private a(Gson gson) {
        this.a = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The annotations and the Retrofit instance are not read, so the choice of adapter depends
        // on the Type alone.
        TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
        return new b<>(a, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
        return new c<>(a, adapter);
    }
}
