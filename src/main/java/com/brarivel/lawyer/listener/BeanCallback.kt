/*
 * Turns an OkGo HTTP response body into an object of the type a subclass fixes as T, using one
 * lazily built Gson with GsonTypeAdapterFactory registered. A subclass must bind T to a concrete
 * type, because convertResponse reads it from the runtime superclass. The other hooks are empty so
 * subclasses override only what they need.
 */
package com.brarivel.lawyer.listener

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lzy.okgo.callback.Callback
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import java.lang.reflect.ParameterizedType

abstract class BeanCallback<T> : Callback<T> {
    override fun onError(response: Response<T>?) {
    }
    /**
     * The body is read into a string once. Parse or cast errors are printed and give null, and the
     * response is closed either way.
     */
    override fun convertResponse(response: okhttp3.Response?): T? {
        var bean: T? = null
        val body = response?.body()

        val string = body?.string()
        try {

            //拿到类上的泛型，然后转换成对应的Type，后面自动解析会用
            val type = javaClass.genericSuperclass
            val parameterizedType = type as ParameterizedType

            // For a subclass of BeanCallback<List<Foo>>, this is List<Foo> itself, so Gson keeps
            // the element type.
            val beanType = parameterizedType.actualTypeArguments[0]

            bean = gson().fromJson(string, beanType)
        } catch (e: Exception) {

            e.printStackTrace()
        }
        response?.close()

        return bean
    }

    //请求开始时调用的方法,也表示一个连接开始
    private var requestUrl: String? = null
    override fun onStart(request: Request<T, out Request<Any, Request<*, *>>>?) {
        // With a null request, the safe call yields null and toString turns it into the text
        // "null".
        requestUrl = request?.url.toString()
    }

    override fun onFinish() {
    }

    override fun onCacheSuccess(response: Response<T>?) {


    }
    companion object {
        private var mGson: Gson? = null

        fun gson(): Gson {
            if (null == mGson) {
                synchronized(Any::class.java) {
                    if (null == mGson) {
                        mGson = GsonBuilder()
                            .registerTypeAdapterFactory(GsonTypeAdapterFactory())
                            .create()
                    }
                }
            }

            return mGson!!
        }

    }


    override fun onSuccess(response: Response<T>?) {
    }

    override fun uploadProgress(progress: Progress?) {

    }

    override fun downloadProgress(progress: Progress?) {

    }

}
