/*
 * Retrofit converter that reads the whole response body into a string and parses it as a
 * JSONObject. The object is reshaped through ConvertJsonUtils.getJsonReader, and the resulting
 * reader is handed to the TypeAdapter. A body that is not a JSON object fails with an IOException.
 */
package com.fenrivo.utils.gsonconvert;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 先用 ConvertJsonUtils 规整返回的json数据，再交给 adapter 转换
 *
 * @param <T>
 */

public class FenrivoGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    FenrivoGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(@NonNull ResponseBody value) throws IOException {
        JSONObject jsonObject;
        JsonReader jsonReader = null;
        Reader reader = value.charStream();
        T t = null;
        try {
            BufferedReader buf = new BufferedReader(reader);
            String x;
            StringBuilder stringBuilder = new StringBuilder();
            // readLine drops the line breaks. JSON allows raw newlines only between tokens, so
            // joining the lines without separators keeps the document valid.
            while ((x = buf.readLine()) != null) {
                stringBuilder.append(x);
            }
            jsonObject = new JSONObject(stringBuilder.toString());
            jsonReader = ConvertJsonUtils.getJsonReader(jsonObject, gson);
            t = adapter.read(jsonReader);

        } catch (JSONException e) {
            e.printStackTrace();
            // Wrapping the JSONException in an IOException lets Retrofit report a body that is not
            // a JSON object as a conversion failure.
            throw new IOException(e);
        } finally {
            // The char stream, the Gson reader and the body are all closed, whether conversion
            // succeeded or threw.
            reader.close();
            if (jsonReader != null) jsonReader.close();
            value.close();
        }
        return t;
    }
}
