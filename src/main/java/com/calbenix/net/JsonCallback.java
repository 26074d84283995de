package com.calbenix.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * OkGo callback whose body is the response JSON parsed with Gson into T, the type argument the
 * concrete (usually anonymous) subclass declares, e.g. {@code new JsonCallback<TokenBean>() {..}}.
 * A String T gets the body text as it is; an empty body gives a null body.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private static final Gson GSON = new Gson();

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        String text = body == null ? null : body.string();
        response.close();
        return parse(text);
    }

    /** The body text as a T; null for a null or blank text. */
    @SuppressWarnings("unchecked")
    T parse(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        Type type = bodyType();
        if (type == String.class || type == Object.class || type instanceof TypeVariable) return (T) text;
        return GSON.fromJson(text, type);
    }

    /** The failure handed to onError when a response came back without a body. */
    static <T> Response<T> emptyBodyError(Response<T> response) {
        return Response.error(response.isFromCache(), response.getRawCall(), response.getRawResponse(),
                new IllegalStateException("empty response body"));
    }

    /** T as declared down the class chain from the concrete subclass. */
    Type bodyType() {
        Map<TypeVariable<?>, Type> bindings = new HashMap<>();
        Class<?> c = getClass();
        while (c != null && c != JsonCallback.class) {
            Type sup = c.getGenericSuperclass();
            Class<?> raw = sup instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) sup).getRawType() : (Class<?>) sup;
            if (sup instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                for (int i = 0; i < vars.length; i++) bindings.put(vars[i], resolve(args[i], bindings));
            }
            c = raw;
        }
        Type t = bindings.get(JsonCallback.class.getTypeParameters()[0]);
        return t == null ? Object.class : t;
    }

    private static Type resolve(Type t, Map<TypeVariable<?>, Type> bindings) {
        if (t instanceof TypeVariable) {
            Type bound = bindings.get(t);
            return bound == null ? t : bound;
        }
        if (t instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) t;
            Type[] args = p.getActualTypeArguments().clone();
            for (int i = 0; i < args.length; i++) args[i] = resolve(args[i], bindings);
            return TypeToken.getParameterized(p.getRawType(), args).getType();
        }
        if (t instanceof GenericArrayType) {
            return TypeToken.getArray(resolve(((GenericArrayType) t).getGenericComponentType(), bindings)).getType();
        }
        return t;
    }
}
