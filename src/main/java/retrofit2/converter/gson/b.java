/*
 * Turns a value into a JSON request body. The TypeAdapter writes the value through a JsonWriter
 * made by the Gson instance into an okio Buffer as UTF-8, and the bytes are wrapped with the
 * application/json media type.
 */
package retrofit2.converter.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import retrofit2.Converter;

/**
 * Request body converter made by {@link a}: writes the value as JSON in UTF-8.
 */
final class b<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private final Gson a;
    private final TypeAdapter<T> b;

    b(Gson gson, TypeAdapter<T> adapter) {
        this.a = gson;
        this.b = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter writer = a.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8));
        b.write(writer, value);
        // Closing the writer flushes the OutputStreamWriter into the buffer; reading before this
        // could miss characters it still holds.
        writer.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
