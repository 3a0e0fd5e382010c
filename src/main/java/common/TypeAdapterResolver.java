/*
 * Chooses a Gson TypeAdapter for a value whose declared type may be less specific than its runtime
 * class. With a value present and a declared type that is Object, a type variable or a class, the
 * runtime class's adapter is looked up first. That adapter wins unless it is reflective or
 * delegating. In that case the declared type's adapter is used, provided it is neither of those.
 */
package common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class TypeAdapterResolver {
    public static TypeAdapter resolveForTypeToken(Gson gson, TypeToken<?> typeToken, Object obj) {
        Type type = typeToken.getType();
        Type rawType;
        // Parameterized types such as List<String> keep the declared type. For example, declared
        // Object with an Integer value gives the Integer adapter, which is returned directly.
        if (obj == null || !(type == Object.class || (type instanceof TypeVariable) || (type instanceof Class))) {
            rawType = type;
        } else {
            rawType = obj.getClass();
        }
        TypeAdapter adapter = gson.getAdapter(TypeToken.get(rawType));
        if (type == rawType) {
            return adapter;
        }
        // Prefer the runtime adapter unless it is a reflective one.
        if (!(adapter instanceof DelegatingTypeAdapter) && !(adapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
            return adapter;
        }
        TypeAdapter adapter2 = gson.getAdapter(typeToken);
        // If both adapters are reflective or delegating, the runtime one is kept, so the fields of
        // the actual subclass are handled.
        return ((adapter2 instanceof DelegatingTypeAdapter) || (adapter2 instanceof ReflectiveTypeAdapterFactory.Adapter)) ? adapter : adapter2;
    }

    public static TypeAdapter resolveForClass(Gson gson, Class cls, Object obj) {
        Class runtimeClass;
        // Any non-null cls is a Class, so whenever a value is present its runtime class is used
        // for the first lookup.
        if (obj == null || !(cls == Object.class || (cls instanceof Class))) {
            runtimeClass = cls;
        } else {
            runtimeClass = obj.getClass();
        }
        TypeAdapter adapter = gson.getAdapter(TypeToken.get((Type) runtimeClass));
        if (cls == runtimeClass) {
            return adapter;
        }
        // Prefer the runtime adapter unless it is a reflective one.
        if (!(adapter instanceof DelegatingTypeAdapter) && !(adapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
            return adapter;
        }
        TypeAdapter adapter2 = gson.getAdapter(cls);
        return ((adapter2 instanceof DelegatingTypeAdapter) || (adapter2 instanceof ReflectiveTypeAdapterFactory.Adapter)) ? adapter : adapter2;
    }
}
