/*
 * A process-wide WebSocket chat client. connect opens the socket and schedules a timer task that
 * pings while the socket is open and reconnects while it is not. Incoming text goes from onMessage
 * to handleMessage, which picks a branch on the JSON "type" field and calls every registered
 * OnSocketListener. On the client-id message it also posts that id to the backend with the stored
 * token. The isConnecting, isInGroup and isBinded flags are set by onOpen and cleared by onClosed
 * and onFailure, and the timer task reads them. exit tears down the socket, the timer and the
 * listeners.
 */
package com.brarivel.lawyer.socket

import android.util.Log
import com.jc.wise.socket.ChatBean
import com.jc.wise.socket.ContentBean
import com.jc.wise.socket.MessageType
import com.jc.wise.socket.OnSocketListener
import com.brarivel.lawyer.MyApplication
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.ws.RealWebSocket
import org.json.JSONObject

class IMClient private constructor() : WebSocketListener() {
    //WebSocket 连接
    private var mClient: RealWebSocket? = null

    //群id
    private var mGroupId: String? = null

    //用户id
    private var mUserId: String? = null

    //是否已加入组
    var isInGroup: Boolean = false

    //是否已绑定用户
    var isBinded = false

    //是否处于连接状态，onOpen 之后为 true
    var isConnecting = false

    /**
     * Raised in onOpen and lowered in onClosed, so it counts opens minus clean closes.
     */
    private var connectCount: Int = 0

    private var mOkClient: OkHttpClient? = null
    /**
     * Copy-on-write lets the loops in the socket callbacks run while other threads add or remove
     * listeners, with no ConcurrentModificationException.
     */
    private var mOnSocketListeners = CopyOnWriteArrayList<OnSocketListener>()
    private var mTimer: Timer? = null
    private var mTask: TimerTask? = null


    /**
     * 连接
     */
    fun connect(userId: String?) {
        initOKHttpClient()
        //启动一个定时器，已连接时发送心跳，未连接时重连
        if (null == mTimer) {
            // One Timer per session, reused across connect calls until exit cancels it.
            mTimer = Timer()
        }
        // Each call replaces the task on the shared timer, so one task ticks at a time. onClosed
        // cancels the one held in mTask.
        mTask?.cancel()
        mTask = object : TimerTask() {
            override fun run() {

                if (isConnecting) {

                    var jsonObject = JSONObject()
                    jsonObject.put("type", "ping")
                    val pingJson = jsonObject.toString()
                    // The application-level ping is the JSON text {"type":"ping"}. It is separate
                    // from the protocol ping frames that pingInterval makes OkHttp send.
                    mClient?.send(pingJson)
                } else if (!isConnecting) {
                    // reconnect returns at once only when the socket is open and isInGroup is set.
                    // Otherwise it calls connect, which cancels this task and schedules a new one.
                    reconnect()
                }
            }
        }
        // The delay and period are in milliseconds: the first tick comes 2000 ms after connect,
        // then one every 10000 ms.
        mTimer?.schedule(mTask, 1000 * 2, 1000 * 10)

        val request = Request.Builder()
            .get()
            .url("wss://ws.im-service.example/wss")
            .build()
        // initOKHttpClient ran above, so mOkClient is set here. The cast assumes OkHttp returns
        // its RealWebSocket. A socket still open or connecting is dropped for the new one.
        mClient?.cancel()
        mClient = mOkClient?.newWebSocket(request, this) as RealWebSocket
    }

    /**
     * 绑定用户
     * 客户端调用接口告诉服务端当前和它通信的连接对应的是哪个客户端
     */
    private fun bindUser(clientId: String) {
        // Form POST of client_id, with the platform header and an authorization header read from
        // the default MMKV store under "token". The reply is only logged.
        OkHttpUtils.post()
            .url("https://api.app-backend.example/api/bindUser")
            .addHeader("platform", "android")
            .addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .addParams("client_id", clientId)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {

                }

                override fun onResponse(response: String, id: Int) {
                    Log.d("zhang", "bindUser...response==" + response)

                }
            })
    }


    /**
     * 添加一个回调监听
     */
    fun addOnSocketListener(onSocketListener: OnSocketListener): IMClient {
        // A listener already present is not added twice. Either way the client is returned so
        // calls can be chained.
        return if (this.mOnSocketListeners.contains(onSocketListener)) {
            this
        } else {
            this.mOnSocketListeners.add(onSocketListener)
            this
        }
    }

    /**
     * 移除一个回调监听
     */
    fun removeOnSocketListener(onSocketListener: OnSocketListener) {
        this.mOnSocketListeners.remove(onSocketListener)
    }

    /**
     * 清除所有回调监听
     */
    fun clearAllSocketListener() {
        this.mOnSocketListeners.clear()
    }


    /**
     * 发送信息到房间 给指定用户
     */
    fun sendText(txt: String, serviceId: String?) {
        // When the socket is not open, each listener gets code -1 with the send-failed text.
        if (!isConnecting) {
            for (listener in this.mOnSocketListeners) {
                listener.onError(-1, "发送失败")
            }
        }

        var bean = ChatBean()
        bean.type = "user_chat"
        bean.message_type = MessageType.TEXT.value
        bean.to_user_id = serviceId

        var contentBean = ContentBean()
        contentBean.content = txt
        bean.content = contentBean
        // The body nests the text under content, e.g. type "user_chat", a message_type of TEXT's
        // value, to_user_id serviceId, and content.content txt.
        var msgStr = MyApplication.obtainGson().toJson(bean)
        mClient?.send(msgStr)

    }

    fun sendImage(url: String, serviceId: String?) {
        if (!isConnecting) {
            for (listener in this.mOnSocketListeners) {
                listener.onError(-1, "发送失败")
            }
        }

        var bean = ChatBean()
        bean.type = "user_chat"
        // Same envelope as sendText, but the content is the image URL and message_type is IMAGE's
        // value.
        bean.message_type = MessageType.IMAGE.value
        bean.to_user_id = serviceId


        var contentBean = ContentBean()
        contentBean.content = url
        bean.content = contentBean

        var msgStr = MyApplication.obtainGson().toJson(bean)
        mClient?.send(msgStr)

    }

    /**
     * 发送语音信息
     */
    fun sendVoice(url: String, length: Int) {
        if (!isConnecting) {
            for (listener in this.mOnSocketListeners) {
                listener.onError(-1, "发送失败")
            }
        }

        var bean = ChatBean()
        bean.type = "user_chat"
        bean.message_type = MessageType.AUDIO.value


        var contentBean = ContentBean()
        contentBean.content = url
        // The voice clip's length travels beside its URL. to_user_id is not set here, so it keeps
        // ChatBean's default.
        contentBean.length = length
        bean.content = contentBean

        var msgStr = MyApplication.obtainGson().toJson(bean)
        mClient?.send(msgStr)

    }


    /**
     * 断开连接，释放资源
     */
    fun exit() {
        // cancel drops the socket at once without a close handshake, discarding queued messages.
        // The timer stops with its task. Listeners are then cleared so later callbacks reach none.
        this.mClient?.cancel()
        this.mTimer?.cancel()
        // A cancelled Timer cannot schedule again, so clearing it makes the next connect create a
        // fresh one.
        this.mTimer = null
        clearAllSocketListener()
        this.mClient = null
    }

    private fun initOKHttpClient(): OkHttpClient {

        if (null == this.mOkClient) {
            // Derived from the app's shared client, so it shares its connection pool. callTimeout
            // 0 sets no overall limit, which a long-lived socket needs. Connection retry is off,
            // and reconnection is left to the timer task.
            this.mOkClient = MyApplication.okHttpClient().newBuilder()
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .callTimeout(0, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS).pingInterval(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build()
        }
        return this.mOkClient!!

    }

    private fun handleMessage(webSocket: WebSocket, text: String) {

        val jsonObject = JSONObject(text)
        val type = jsonObject.optString("type")
        if (type == TYPE_GET_CLIENT_ID) {
            val data = jsonObject.optJSONObject("data")
            // A missing data object or client_id gives "". Listeners hear the id before bindUser
            // posts it.
            val clientId = data?.optString("client_id") ?: ""
            for (listener in this.mOnSocketListeners) {
                listener.onConnected(clientId)
            }
            // 绑定用户
            bindUser(clientId)
        } else if (type == TYPE_RECEIVED_MESSAGE_SELF) {
            // Messages echoed from the user and messages from the service are parsed the same way.
            // A parse failure is logged, and no listener is called for that message.
            try {
                val bean = MyApplication.obtainGson().fromJson(text, ChatBean::class.java)
                for (listener in this.mOnSocketListeners) {
                    listener.onReceivedMessage(bean)
                }
            } catch (e:Exception){
                Log.d("zhang", "handleMessage111....Exception==" + e.message)
                e.printStackTrace()
            }
        } else if (type == TYPE_RECEIVED_MESSAGE_OTHER) {
            try {
                val bean = MyApplication.obtainGson().fromJson(text, ChatBean::class.java)
                for (listener in this.mOnSocketListeners) {
                    listener.onReceivedMessage(bean)
                }
            } catch (e:Exception){
                Log.d("zhang", "handleMessage222....Exception==" + e.message)
                e.printStackTrace()
            }

        } else if (type == TYPE_ERROR) {
            val msg = jsonObject.optString("message") ?: "服务器错误"
            // Each listener receives code -1 with the server's message text.
            for (listener in this.mOnSocketListeners) {
                listener.onError(-1, msg)
            }
        }
    }


    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        connectCount += 1
        // From here each timer tick sends a ping instead of reconnecting.
        isConnecting = true

    }


    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        Log.d("zhang", "onMessage===" + text)
        handleMessage(webSocket, text)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)

    }

    /**
     * Clears every state flag and cancels the current heartbeat task. The Timer itself is kept for
     * the next connect, and listeners are told the socket closed.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosed(webSocket, code, reason)
        connectCount -= 1
        isConnecting = false
        isInGroup = false
        isBinded = false
        if (null != mTask) {
            mTask?.cancel()
        }

        for (listener in this.mOnSocketListeners) {
            listener.onClosed()
        }
    }

    //例如没网了会回调onFailure
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)

        // The task is not cancelled here, so a network drop makes the next tick, within 10 s, call
        // reconnect and open a new socket.
        isConnecting = false
        isInGroup = false
        isBinded = false
    }

    /**
     * 重连到服务器
     */
    fun reconnect() {
        Log.d("zhang", "Socket== reconnect")
        // Both flags must be set to skip the reconnect. An open socket with isInGroup false still
        // reconnects.
        if (this.isConnecting && this.isInGroup) {
            return
        }
        connect(mUserId?:"")
    }


    companion object {
        fun get(): IMClient {
            // Double-checked lazy creation. instance is @Volatile, so other threads see the fully
            // built client.
            if (null == instance) {
                synchronized(Any::class.java) {
                    if (null == instance) {
                        instance = IMClient()
                    }
                }
            }
            return instance!!
        }

        @Volatile private var instance: IMClient? = null
    }


    //服务端返回
    private val TYPE_GET_CLIENT_ID = "get_client_id" //连接成功
    /**
     * These values are compared with the "type" field of each incoming message in handleMessage.
     * Any other type is ignored.
     */
    private val TYPE_RECEIVED_MESSAGE_SELF = "user_chat" //收到消息（自己发的）
    private val TYPE_RECEIVED_MESSAGE_OTHER = "service_chat" //收到消息（客服发的）
    private val TYPE_ERROR = "error" //错误


}
