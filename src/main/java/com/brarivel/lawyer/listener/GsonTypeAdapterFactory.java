/*
 * A Gson factory that wraps the adapters for number types so quoted numbers are accepted. create
 * returns null for every other type, which lets Gson fall through to its next factory. For numeric
 * types it wraps the adapter Gson would otherwise use.
 */
package com.brarivel.lawyer.listener;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Numbers given as strings are parsed, and "" or any unparsable string reads as 0. JSON null
 * already reads as null (or leaves a primitive field as it is).
 */
public class GsonTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> raw = type.getRawType();
        // Any primitive except boolean and char counts, as do boxed and other Number subclasses
        // such as Integer or BigDecimal.
        boolean number = raw.isPrimitive() ? raw != boolean.class && raw != char.class
                : Number.class.isAssignableFrom(raw);
        if (!number) {
            return null;
        }
        // getDelegateAdapter skips this factory, so the wrapper never delegates to itself.
        TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                if (in.peek() != JsonToken.STRING) {
                    return delegate.read(in);
                }
                // For an int field, "12" reads as 12, while "abc" makes the delegate throw, so the
                // catch substitutes 0.
                String s = in.nextString();
                try {
                    return delegate.fromJsonTree(new JsonPrimitive(s));
                } catch (RuntimeException e) {
                    return delegate.fromJsonTree(new JsonPrimitive(0));
                }
            }
        };
    }
}
