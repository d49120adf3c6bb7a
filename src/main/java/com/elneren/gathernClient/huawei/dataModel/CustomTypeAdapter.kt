package com.elneren.gathernClient.huawei.dataModel

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class CustomTypeAdapter : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, typeToken: TypeToken<T>): TypeAdapter<T> {
        // getDelegateAdapter skips this factory, so the wrapped adapter cannot resolve back to
        // itself and recurse.
        val delegateAdapter = gson.getDelegateAdapter(this, typeToken)
        return TypeAdapterClass(delegateAdapter);
    }

    class TypeAdapterClass<T>(private val delegate: TypeAdapter<T>) : TypeAdapter<T>() {

        val TAG = "CustomTypeAdapter"

        override fun write(out: JsonWriter?, value: T?) {
            delegate.write(out, value)
            //When writing out the data, the original behavior is executed.
        }

        override fun read(jsonReader: JsonReader?): T? {
            try {
                return delegate.read(jsonReader)
            } catch (e: Exception) {
                // Skipping the value lets parsing continue, so the failed value becomes null while
                // its siblings still deserialize.
                jsonReader?.skipValue()
                return null
            }
            //When reading the data fails, the value is skipped and null is returned.
        }
    }
}
