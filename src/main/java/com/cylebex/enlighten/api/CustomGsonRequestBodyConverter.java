/*
 * Retrofit request-body converter that serializes a value with a Gson TypeAdapter into an
 * in-memory buffer and sends the bytes as a JSON body.
 */
package com.cylebex.enlighten.api;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import retrofit2.Converter;

/**
 * Writes a request object as a UTF-8 JSON body with the given Gson and its type adapter.
 */
public final class CustomGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
	public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
	public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
	public final Gson gson;
	public final TypeAdapter<T> adapter;

	public CustomGsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
		this.gson = gson;
		this.adapter = adapter;
	}

	@Override
	public RequestBody convert(@NonNull T value) throws IOException {
		Buffer buffer = new Buffer();
		Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF8_CHARSET);
		// newJsonWriter applies this Gson's settings, such as null serialization and HTML
		// escaping.
		JsonWriter jsonWriter = gson.newJsonWriter(writer);
		adapter.write(jsonWriter, value);
		// Closing flushes the OutputStreamWriter into the buffer; if the buffer were read before
		// that, the body could lack its last characters.
		jsonWriter.close();
		return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
	}
}
