package com.elneren.gathernClient.huawei.dataModel

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParser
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
            // The whole value is read as a tree first, so a conversion failure leaves the reader
            // positioned after that value.
            val element = JsonParser.parseReader(jsonReader ?: return null)
            try {
                return delegate.fromJsonTree(element)
            } catch (e: Exception) {
                // Returning null lets parsing continue, so the failed value becomes null while
                // its siblings still deserialize.
                Log.w(TAG, "Failed to read value", e)
                return null
            }
            //When converting the data fails, null is returned.
        }
    }
}
