/*
 * Holds one chat entry whose kind is kept in viewType, which stays -1 until an inner class is
 * built. Each kind is an inner class so that its init block can write the outer viewType: own text
 * 0, other 1, label 2, image 3, files 4, unit 6. Building an item does not store it in its
 * matching field, so it has to be assigned separately, and the last item built decides viewType.
 */
package com.elneren.gathernClient.huawei.dataModel

import java.io.File
import java.util.ArrayList

class ChatClass {

    /**
     * -1 means no item has been built yet, because no inner class sets this value.
     */
    var viewType: Int = -1
    var chatTextMe: ChatTextMe?=null
    var chatMeImg: ChatMeImg?=null
    var chatMeFiles: ChatMeFiles?=null
    var chatOther: ChatOther?=null
    var chatLabel: ChatLabel?=null
    /**
     * Building each ChatUnitRv for this list also sets viewType to 6, which overwrites any earlier
     * kind.
     */
    var chatUnitRvList: ArrayList<ChatUnitRv> = ArrayList()

    inner class ChatTextMe(
        val msgMe: String?,
        val timeMe: String?,
        var seenFlag : String?,
        val msg_id: String?,
        var hasAttachment : String?,
        var url: String?,
    ) {
        init {
            viewType = 0
        }
    }

    inner class ChatMeImg(
           val timeMe: String?,
           var seenFlag : String?,
          val msg_id: String?,
           var fileMe: File?,
            var url:String?,
    ) {
        init {
            viewType = 3
        }
    }

    inner class ChatMeFiles(
        val timeMe: String?,
        var seenFlag : String?,
        val msg_id: String?,
        var fileMe: File?,
        var url:String?,
        var fileInfo: ChatRoomModel2.MsgItem.AttachItem?,
    ) {
        init {
            viewType = 4
        }
    }


    inner class ChatOther(
        var showVerificationMsg:Boolean?,
        var msgOther: String?,
        var timeOther: String?,
        var hasAttachment : String?,
        var url: String?,
        var fileInfo: ChatRoomModel2.MsgItem.AttachItem?,
    ) {

        init {
            viewType = 1
        }
    }

    inner class ChatLabel( var label: String?) {
        init {
            viewType = 2
        }
    }



    inner class ChatUnitRv( val unit_custom_title: String?, val unit_cover_photo: String?, val unit_code: String?,
                            val unit_rating: Double?, val unit_rating_total: Int?, val unit_city: String?, val unit_area: String?,
                            val message_url : String?, val time : String? ) {
        init {
            viewType = 6
        }
    }
}
