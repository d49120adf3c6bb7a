/*
 * Connects a chat screen to a Pusher server over presence channels keyed by a chat uid, and turns
 * incoming events into LiveData values the UI can observe. Call connectPusher first: it stores the
 * ids, appends the chat uid to each channel name and connects on a background thread. Once the
 * connection reaches CONNECTED, it subscribes the typing channel and then either the support
 * channels or the provider channel. The socketId captured on connect is passed with every outgoing
 * message, and send results are reported through LiveData by message guid. onCleared disconnects
 * the client.
 */
package com.elneren.gathernClient.huawei.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elneren.gathernClient.huawei.dataModel.AttachmentModel
import com.elneren.gathernClient.huawei.dataModel.IncomingMsgModel
import com.elneren.gathernClient.huawei.dataModel.Repository
import com.elneren.gathernClient.huawei.helper.ProgressRequestBody
import com.elneren.gathernClient.huawei.helper.getGson
import com.elneren.gathernClient.huawei.helper.logs
import com.elneren.gathernClient.huawei.helper.mUuid
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PresenceChannel
import com.pusher.client.channel.PresenceChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.User
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import com.pusher.client.util.HttpAuthorizer
import java.io.File
import org.json.JSONObject

class ChatRoomViewModel : ViewModel() {

    /**
     * Repository is used as a single shared object, so the client id, chat token, base URL and app
     * config read below all come from the same place.
     */
    private val rootRepository: Repository = Repository

    /**
     * Assigned inside the thread started by connectPusher, so it stays null until that thread
     * runs.
     */
    var pusher: Pusher? = null
    /**
     * Set by connectPusher and read by sendMsg to choose between the support and host send paths.
     * It defaults to false, so a send made before connecting takes the host path.
     */
    private var isSupport = false
    private var chatUid = ""
    private var providerId = ""
    private var unitId = ""


    /**
     * Channel handles are kept so that a repeated subscribe call can return early, and so that
     * triggerEv can publish on the typing channel.
     */
    private var chatMsgCh: PresenceChannel? = null
    private var userChatMsgCh: PresenceChannel? = null

    private var userTypingCh: PresenceChannel? = null
    /**
     * Read once when the ViewModel is built. Incoming attachments are compared against it to drop
     * this client's own uploads.
     */
    private var clientId = rootRepository.getClientId()

    /**
     * These prefixes are vars because connectPusher appends the chat uid to each one. For example,
     * uid 42 gives presence-chat_message-42. They are complete channel names only after that call.
     */
    var chChatMsg = "presence-chat_message-"
    var chAttachUploaded = "presence-attachment_uploaded-"
    /**
     * Event names start with client-, so they are events that members of the presence channel
     * publish to each other.
     */
    private val evChatMsg = "client-ChatMessage"
    private val evAttachUploaded = "client-AttachmentUploaded"

    var chUserChatMsg = "presence-user_chat_message-"
    private val evUserChatMsg = "client-UserChatMessage"

    var chUserTyping = "presence-user_typing-"
    private val evUserTyping = "client-UserTyping"


    private val PUSHER_TAG = "PusherTag"


    /**
     * Every value is set with postValue, because Pusher callbacks and Repository callbacks run off
     * the main thread.
     */
    val otherMsgLiveData = MutableLiveData<IncomingMsgModel>()
    val incomingAttachmentLiveData = MutableLiveData<AttachmentModel>()
    val successUploadAttachmentLiveData = MutableLiveData<File>()
    val successSendMsgLiveData = MutableLiveData<String>()

    /**
     * Text sends post the failed message guid here. File uploads post a fixed error text instead.
     */
    val msgSentErrorLiveData = MutableLiveData<String>()
    val typingLiveData = MutableLiveData<USER_STATUS>()

    /**
     * Stays empty until the first CONNECTED state, then is refreshed on each later connect.
     */
    var socketId = ""


    /**
     * Subscribes the provider-side user chat message channel and binds evUserChatMsg to onEvent.
     * If the channel is already subscribed it returns at once, so a reconnect does not subscribe
     * twice. A null pusher leaves userChatMsgCh null.
     */
    fun listenToProvider(pusher: Pusher?) {
        logs(PUSHER_TAG, "listenToProvider $providerId")

        try {
            if (userChatMsgCh?.isSubscribed == true) return
            userChatMsgCh = pusher?.subscribePresence("$chUserChatMsg", object :
                PresenceChannelEventListener {
                override fun onUsersInformationReceived(channelName: String?, users: MutableSet<User>?) {
                    // The reported set is the whole channel membership, which includes this
                    // client, so updateOnlineUsers treats more than one member as the other side
                    // being present.
                    updateOnlineUsers(users?.size ?: 0)
                    logs(PUSHER_TAG, "$chUserChatMsg onUsersInformationReceived users $users")
                }

                override fun onEvent(pusherEvent: PusherEvent?) {
                    logs(PUSHER_TAG, "UserChatMessage " + pusherEvent?.data)
                    // Each event payload is parsed as an IncomingMsgModel and posted to
                    // otherMsgLiveData.
                    val model: IncomingMsgModel? =
                        getGson().fromJson(pusherEvent?.data, IncomingMsgModel::class.java)
                    otherMsgLiveData.postValue(model)
                }


                override fun userSubscribed(channelName: String?, user: User?) {
                    logs(PUSHER_TAG, "$chUserChatMsg userSubscribed user $user")
                    // The count is re-read from the stored channel's member list rather than
                    // worked out from the single user passed in.
                    updateOnlineUsers(userChatMsgCh?.users?.size ?: 0)
                }

                override fun userUnsubscribed(channelName: String?, user: User?) {
                    logs(PUSHER_TAG, "$chUserChatMsg userUnsubscribed user $user")

                    updateOnlineUsers(userChatMsgCh?.users?.size ?: 0)

                }

                override fun onAuthenticationFailure(message: String?, e: java.lang.Exception?) {
                    logs(PUSHER_TAG, "message2 $message e $e")
                }

                override fun onSubscriptionSucceeded(channelName: String?) {
                    logs(PUSHER_TAG, "onSubscriptionSucceeded channelName $channelName")
                }
            }, evUserChatMsg)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Subscribes the support chat message channel and the attachment uploaded channel, each in its
     * own try, so a failure on the first still lets the second be attempted. Only the chat message
     * channel handle is stored and checked for an existing subscription.
     */
    fun listenToSupport(pusher: Pusher?) {
        logs(PUSHER_TAG, "listenToSupport")

        try {
            if (chatMsgCh?.isSubscribed == true) return
            chatMsgCh = pusher?.subscribePresence("$chChatMsg", object :
                PresenceChannelEventListener {
                override fun onUsersInformationReceived(channelName: String?, users: MutableSet<User>?) {
                    updateOnlineUsers(users?.size ?: 0)
                    logs(PUSHER_TAG, "$chChatMsg onUsersInformationReceived users $users")

                }

                override fun onEvent(pusherEvent: PusherEvent?) {
                    logs(PUSHER_TAG, "ChatMessage " + pusherEvent?.data)
                    val model: IncomingMsgModel? =
                        getGson().fromJson(pusherEvent?.data, IncomingMsgModel::class.java)
                    otherMsgLiveData.postValue(model)
                }


                override fun userSubscribed(channelName: String?, user: User?) {
                    logs(PUSHER_TAG, "$chChatMsg userSubscribed user $user")
                    updateOnlineUsers(chatMsgCh?.users?.size ?: 0)
                }

                override fun userUnsubscribed(channelName: String?, user: User?) {
                    logs(PUSHER_TAG, "$chUserTyping userUnsubscribed user $user")
                    updateOnlineUsers(chatMsgCh?.users?.size ?: 0)

                }

                override fun onAuthenticationFailure(message: String?, e: java.lang.Exception?) {
                    logs(PUSHER_TAG, "message2 $message e $e")
                }

                override fun onSubscriptionSucceeded(channelName: String?) {
                    logs(PUSHER_TAG, "onSubscriptionSucceeded channelName $channelName")

                }
            }, evChatMsg)
        } catch (e: Exception) {
            e.printStackTrace()
            logs(PUSHER_TAG, "e $e")
        }

        // This subscription's result is not kept in a field, so it is not checked against
        // isSubscribed before subscribing.
        try {
            pusher?.subscribePresence("$chAttachUploaded", object : PresenceChannelEventListener {
                override fun onUsersInformationReceived(channelName: String?, users: MutableSet<User>?) {
                    logs(PUSHER_TAG, "onUsersInformationReceived users $users")

                }

                override fun onEvent(pusherEvent: PusherEvent?) {
                    logs(PUSHER_TAG, "AttachmentUploaded " + pusherEvent?.data)
                    val model: AttachmentModel =
                        getGson().fromJson(pusherEvent?.data, AttachmentModel::class.java)
                    // Skip attachments this client uploaded itself
                    if(model.message?.senderId?.toString() != clientId){
                        incomingAttachmentLiveData.postValue(model)

                    }
                }


                override fun userSubscribed(channelName: String?, user: User?) {
                    logs(PUSHER_TAG, "userSubscribed user $user")

                }

                override fun userUnsubscribed(channelName: String?, user: User?) {
                    logs(PUSHER_TAG, "userUnsubscribed user $user")

                }

                override fun onAuthenticationFailure(message: String?, e: java.lang.Exception?) {
                    logs(PUSHER_TAG, "message2 $message e $e")
                }

                override fun onSubscriptionSucceeded(channelName: String?) {
                    logs(PUSHER_TAG, "onSubscriptionSucceeded channelName $channelName")

                }
            }, evAttachUploaded)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a text message through the host endpoint together with socketId, providerId and
     * unitId. The callback parses the response JSON: a non-null isSent posts the guid as success.
     * Otherwise the guid is posted as an error unless the message is suspended. A parse failure
     * also posts the guid as an error.
     */
    private fun sendMsgHost(msgMe: String, msgGuid: String) {
        rootRepository.sendHostChatMsg(
            msgMe, socketId, msgGuid, providerId, unitId
        ) { jo, respCode ->
            try {

                val model: IncomingMsgModel = getGson().fromJson(
                    jo.toString(),
                    IncomingMsgModel::class.java
                )
                // A suspended message (422) is not reported as a send error
                val isSuspendedMsg = respCode == 422 && model?.isSuspendedMsg == true
                // The check is for null only, so any isSent value, including false, counts as
                // success. For example, respCode 422 with isSuspendedMsg true and no isSent posts
                // nothing at all.
                if (model?.message?.isSent != null) {
                    successSendMsgLiveData.postValue(msgGuid)
                } else if(!isSuspendedMsg){
                    msgSentErrorLiveData.postValue(msgGuid)
                }


            } catch (e: Exception) {
                e.printStackTrace()
                msgSentErrorLiveData.postValue(msgGuid)

            }
        }
    }

    /**
     * Follows the same result rules as sendMsgHost, but uses the support endpoint and sends no
     * provider or unit id.
     */
    private fun sendMsgSupport(msgMe: String, msgGuid: String) {
        rootRepository.sendSupportChatMsg(
            msgMe, socketId, msgGuid
        ) { jo, respCode ->
            try {

                val model: IncomingMsgModel = getGson().fromJson(
                    jo.toString(),
                    IncomingMsgModel::class.java
                )
                val isSuspendedMsg = respCode == 422 && model?.isSuspendedMsg == true

                if (model?.message?.isSent != null) {
                    successSendMsgLiveData.postValue(msgGuid)
                } else if(!isSuspendedMsg){
                    msgSentErrorLiveData.postValue(msgGuid)
                }


            } catch (e: Exception) {
                e.printStackTrace()
                msgSentErrorLiveData.postValue(msgGuid)

            }
        }
    }

    /**
     * Subscribes the typing channel through the pusher field, not a parameter, and returns early
     * when that channel is already subscribed.
     */
    fun subscribeUserTypingChannel(authSt: String) {

        try {
            logs(PUSHER_TAG, "authSt received")
            if (userTypingCh?.isSubscribed == true) return
            userTypingCh = pusher?.subscribePresence(chUserTyping, object :
                PresenceChannelEventListener {
                override fun onUsersInformationReceived(channelName: String?, users: MutableSet<User>?) {

                }

                override fun onEvent(pusherEvent: PusherEvent?) {
                    try {
                        logs(PUSHER_TAG, "client-UserTyping $pusherEvent")
                        // The whole event is turned into a string and parsed as JSON, and the
                        // typing flag is read from its data object.
                        val ev = pusherEvent?.toString() ?: ""
                        logs(PUSHER_TAG, "ev $ev")
                        val ob = JSONObject(ev)
                        val data = ob.optJSONObject("data") ?: JSONObject()
                        logs(PUSHER_TAG, "ob " + ob.toString(1))
                        // For example, data {"typing":true} posts TYPING, and {"typing":false}
                        // posts CONNECTED. Data with no typing key, or data that is not a JSON
                        // object (optJSONObject gives null, replaced by an empty object), posts
                        // nothing.
                        if (data.has("typing")) {
                            if (data.optBoolean("typing")) {
                                typingLiveData.postValue(USER_STATUS.TYPING)
                            } else {
                                typingLiveData.postValue(USER_STATUS.CONNECTED)

                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        logs(PUSHER_TAG, "onEvent client-UserTyping e $e")
                    }
                }


                override fun userSubscribed(channelName: String?, user: User?) {

                }

                override fun userUnsubscribed(channelName: String?, user: User?) {

                }

                override fun onAuthenticationFailure(message: String?, e: java.lang.Exception?) {
                    logs(PUSHER_TAG, "$chUserTyping message2 $message e $e")
                }

                override fun onSubscriptionSucceeded(channelName: String?) {
                    logs(PUSHER_TAG, "onSubscriptionSucceeded channelName $channelName")

                }
            }, evUserTyping)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null channel makes the trigger a no-op, but the event is still logged as triggered.
     * Exceptions from trigger are caught and logged, so the caller gets no failure signal.
     */
    private fun triggerEv(ch: PresenceChannel?, event: String, data: String) {
        try {
            ch?.trigger(event, data)
            logs(PUSHER_TAG, "trigger event $event data : $data")
        } catch (e: Exception) {
            e.printStackTrace()
            logs(PUSHER_TAG, "trigger event $event exception : $e")

        }
    }

    // More than one member on the channel means the other side is online
    private fun updateOnlineUsers(onlineUsers: Int) {
     // For example, a channel with this client and one other member has size 2 and gives
     // CONNECTED. Size 1 or 0 gives NOT_CONNECTED.
     if (onlineUsers > 1){
        typingLiveData.postValue(USER_STATUS.CONNECTED)
     }else{
        typingLiveData.postValue(USER_STATUS.NOT_CONNECTED)
      }
    }



    /**
     * Must run before any subscribe or send, because it sets the ids and completes the channel
     * names. The network setup runs on a new thread, and the isSupport flag chooses the host, app
     * key, port, scheme and auth endpoint from chatConfig.
     */
    fun connectPusher(isSupport: Boolean, chatUid: String, providerId: String, unitId: String) {
        val appDataModel = rootRepository.getAppDataModel()
        this.isSupport = isSupport
        this.chatUid = chatUid
        this.providerId = providerId
        this.unitId = unitId

        chChatMsg += chatUid
        chUserChatMsg += chatUid
        chAttachUploaded += chatUid
        chUserTyping += chatUid

        logs(PUSHER_TAG,"isSupport $isSupport chatUid $chatUid")

        Thread {
            try {
                // A missing config value becomes an empty string instead of null.
                val host =
                    if (isSupport) appDataModel?.chatConfig?.supportPusherHost
                        ?: ""
                    else appDataModel?.chatConfig?.hostPusherHost ?: ""

                val appKey =
                    if (isSupport) appDataModel?.chatConfig?.supportPusherAppKey
                        ?: ""
                    else appDataModel?.chatConfig?.hostPusherAppKey ?: ""

                logs(PUSHER_TAG, "host $host")
                logs(PUSHER_TAG, "appKey $appKey")

                // The port string is parsed with toIntOrNull and applied to both ws and wss. A
                // missing or non-numeric port keeps the library default. TLS is enabled only when
                // the scheme is exactly "wss", so "ws" turns it off, and a null scheme keeps the
                // default.
                val options = PusherOptions().apply {
                    setHost("$host")
                    (if (isSupport) appDataModel?.chatConfig?.supportPusherPort else appDataModel?.chatConfig?.hostPusherPort)?.toIntOrNull()?.let { setWsPort(it).setWssPort(it) }
                    (if (isSupport) appDataModel?.chatConfig?.supportPusherScheme else appDataModel?.chatConfig?.hostPusherScheme)?.let { setUseTLS(it == "wss") }
                }


                val authUrl = if (isSupport) rootRepository.getChatBase() + appDataModel?.chatConfig?.supportPoint
                else rootRepository.getChatBase() + appDataModel?.chatConfig?.hostPoint

                logs(PUSHER_TAG,"authEndpoint $authUrl")
                val authorizer = HttpAuthorizer(authUrl)

                val headers: MutableMap<String, String> = HashMap()
                // The token is read once here, so later channel authorizations keep using this
                // value.
                headers["Authorization"] = "Bearer ${rootRepository.getChatToken()}"

                authorizer.setHeaders(headers)
                options.authorizer = authorizer


                // Assigned on the background thread. If onCleared runs before this line, pusher is
                // still null and there is nothing to disconnect.
                pusher = Pusher(appKey, options)
                // The listener receives every state change. Only CONNECTED starts subscriptions,
                // and each subscribe function's isSubscribed check keeps a reconnect from
                // duplicating stored channels.
                pusher?.connect(object : ConnectionEventListener {
                    override fun onConnectionStateChange(change: ConnectionStateChange) {
                        try {
                            if (change.currentState == ConnectionState.CONNECTED) {
                                socketId = pusher?.connection?.socketId ?: ""
                                // HttpAuthorizer.authorize performs an HTTP request, so these
                                // calls block the connection callback. If any of them throws, the
                                // catch below skips the remaining subscriptions for this state
                                // change.
                                val authSt: String =
                                    authorizer.authorize("$chUserTyping", socketId)
                                subscribeUserTypingChannel(authSt)

                                if(isSupport) {
                                    authorizer.authorize("$chChatMsg", socketId)
                                    authorizer.authorize("$chAttachUploaded", socketId)
                                    listenToSupport(pusher)
                                }else{
                                    authorizer.authorize("$chUserChatMsg", socketId)

                                    listenToProvider(pusher)
                                }

                            }
                            val currentState = change.currentState
                            val previousState = change.previousState
                            logs(PUSHER_TAG, "currentState $currentState previousState " +
                                        "$previousState")
                        } catch (e: Exception) {
                            e.printStackTrace()
                            logs(PUSHER_TAG, "e $e")
                        }
                    }

                    override fun onError(message: String, code: String?, e: java.lang.Exception?) {
                        logs(PUSHER_TAG, "onError message :$message code :$code e $e")
                    }
                }, ConnectionState.ALL)
            } catch (e: Exception) {
                e.printStackTrace()
                logs(PUSHER_TAG, "pusher exception $e")

            }
        }.start()


    }

    /**
     * Ends the socket when the ViewModel is destroyed. Channel fields are not cleared here.
     */
    override fun onCleared() {
        super.onCleared()
        pusher?.disconnect()
    }

    /**
     * Publishes {"typing":true} or {"typing":false}, which is the shape the typing channel's
     * onEvent reads on the other side. Nothing is sent until the typing channel has been
     * subscribed.
     */
    fun onUserTyping(isTyping: Boolean) {
        val ob = JSONObject()
        ob.put("typing",isTyping)
        triggerEv(userTypingCh, evUserTyping, ob.toString())
    }

    /**
     * Always uses the support endpoint, whatever isSupport is, and sends the fixed text
     * "Attachment" with the file under a newly generated id. Success depends on the response's
     * success flag: optBoolean gives false when the flag is missing, which posts the upload error.
     */
    fun sendFileSupport(msg: String, file: File, progressBody: ProgressRequestBody) {
        val msgId =mUuid()
        rootRepository.sendSupportChatMsg(
            "Attachment", socketId, msgId, file, progressBody
        ) { jo, respCode ->
            try {
                val success = jo.optBoolean("success")
                if (success) {
                    successUploadAttachmentLiveData.postValue(file)
                }else{
                    msgSentErrorLiveData.postValue("Error while uploading file")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                msgSentErrorLiveData.postValue("Error while uploading file")
            }
        }
    }

    /**
     * Only resends when both values are non-null, and always through the host path even when the
     * chat was connected in support mode.
     */
    fun resend(msgMe: String?, msgId: String?) {
        if (msgMe != null && msgId != null) {
            sendMsgHost(msgMe, msgId)
        }
    }

    /**
     * Relies on isSupport having been set by connectPusher. The msgId is later posted to the
     * success or error LiveData so the UI can match the result to the message.
     */
    fun sendMsg(msg: String, msgId: String) {

        if (isSupport){
            sendMsgSupport(msg,msgId)
        }else{
            sendMsgHost(msg,msgId)
        }
    }





}
