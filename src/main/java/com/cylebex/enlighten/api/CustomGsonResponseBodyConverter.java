/*
 * Turns a Retrofit response body into the declared type in two passes. The full text is first read
 * as an HttpStatus; an unsuccessful status closes the body and throws ApiException with its code
 * and message. Otherwise the text is parsed as a JSON object and given a data key when it has
 * none. It is then re-serialized and fed to the type adapter, and the body is closed in a finally
 * block.
 */
package com.cylebex.enlighten.api;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
	public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
	public final Gson gson;
	public final TypeAdapter<T> adapter;

	public CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
		this.gson = gson;
		this.adapter = adapter;
	}

	@Override
	public T convert(@NonNull ResponseBody value) throws IOException {
		String response = value.string();
		HttpStatus httpStatus = gson.fromJson(response, HttpStatus.class);
		if (!httpStatus.isSuccess()) {
			value.close();
			throw new ApiException(httpStatus.code, httpStatus.message);
		}
		JsonObject jsonObject = (JsonObject) new JsonParser().parse(response);
		if (!jsonObject.has("data"))
			jsonObject.add("data", null);
		response = jsonObject.toString();
		MediaType mediaType = value.contentType();
		// Re-encodes with the charset from the response content type, falling back to UTF-8 when
		// none is declared.
		Charset charset = mediaType != null ? mediaType.charset(UTF8_CHARSET) : UTF8_CHARSET;
		ByteArrayInputStream inputStream = new ByteArrayInputStream(response.getBytes(charset));
		InputStreamReader isr = new InputStreamReader(inputStream, charset);
		JsonReader jsonReader = gson.newJsonReader(isr);
		try {
			return adapter.read(jsonReader);
		} finally {
			value.close();
		}
	}
}
