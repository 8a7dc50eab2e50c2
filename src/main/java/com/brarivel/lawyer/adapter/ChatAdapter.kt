/*
 * Renders a chat conversation of ChatBean items, picking a row layout for each message from who
 * sent it and what kind of content it carries. getDefItemViewType sorts each message into one of
 * ten view types, onCreateDefViewHolder maps that type to a layout, and convert fills whichever
 * views that layout contains. Image rows open a full-screen viewer through the child-click
 * listener registered when the adapter is attached to its RecyclerView. getLastTime exposes the
 * timestamp of the first message in the list.
 */
package com.brarivel.lawyer.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jc.wise.socket.ChatBean
import com.jc.wise.socket.MessageType
import com.brarivel.lawyer.R
import com.brarivel.lawyer.activity.BigPictureLookActivity
import com.brarivel.lawyer.head
import com.brarivel.lawyer.utils.TimeUtils
import com.brarivel.lawyer.widget.emoji.MoonUtil

@SuppressLint("SetTextI18n")
class ChatAdapter : BaseQuickAdapter<ChatBean, ChatAdapter.ChatViewHolder>(R.layout.item_chat_txt_other), OnItemChildClickListener {

    /**
     * View-type codes are returned by getDefItemViewType and matched in onCreateDefViewHolder.
     * Each value must stay distinct, even where two types share a layout.
     */
    private val MESSAGE_TYPE_TXT_OTHER = 0
    private val MESSAGE_TYPE_TXT_SELF = 1

    private val MESSAGE_TYPE_IMAGE_SELF = 2
    private val MESSAGE_TYPE_IMAGE_OTHER = 3

    private val MESSAGE_TYPE_AUDIO_SELF = 4
    private val MESSAGE_TYPE_AUDIO_OTHER = 5

    private val MESSAGE_TYPE_VIDEO_SELF = 6
    private val MESSAGE_TYPE_VIDEO_OTHER = 7

    private val MESSAGE_TYPE_CENTER_TIP = 8
    private val MESSAGE_TYPE_CENTER_EVALUATE = 9

    private var lastPlayingIndex = -1


    override fun getDefItemViewType(position: Int): Int {
        val chatBean = data[position]
        // A message counts as the user's own only when it has a user_id and its user has user_type
        // 2. A missing user or any other user_type falls through to the other-side branch below.
        if (chatBean.user_id != null) {
            if (chatBean.user != null && chatBean.user?.user_type == 2) {
                //用户自己发的消息
                return when (chatBean.message_type) {
                    MessageType.TEXT.value -> { // 文本
                        MESSAGE_TYPE_TXT_SELF
                    }
                    MessageType.IMAGE.value -> { // 图片
                        MESSAGE_TYPE_IMAGE_SELF
                    }
                    MessageType.AUDIO.value -> { // 语音
                        MESSAGE_TYPE_AUDIO_SELF
                    }
                    MessageType.VIDEO.value -> { // 视频
                        MESSAGE_TYPE_VIDEO_SELF
                    }
                    // Tip and evaluate messages get the same centered types whichever side sent
                    // them.
                    MessageType.TIP.value -> { // 提示
                        MESSAGE_TYPE_CENTER_TIP
                    }
                    MessageType.EVALUATE.value -> { // 评价
                        MESSAGE_TYPE_CENTER_EVALUATE
                    }
                    else -> MESSAGE_TYPE_TXT_SELF
                }
            }
        }
        // Messages from the other side end up here. As in the self branch, an unknown message_type
        // falls back to a plain text row.
        return when (chatBean.message_type) {
            MessageType.TEXT.value -> { // 文本
                MESSAGE_TYPE_TXT_OTHER
            }
            MessageType.IMAGE.value -> { // 图片
                MESSAGE_TYPE_IMAGE_OTHER
            }
            MessageType.AUDIO.value -> { // 语音
                MESSAGE_TYPE_AUDIO_OTHER
            }
            MessageType.VIDEO.value -> { // 视频
                MESSAGE_TYPE_VIDEO_OTHER
            }
            MessageType.TIP.value -> { // 提示
                MESSAGE_TYPE_CENTER_TIP
            }
            MessageType.EVALUATE.value -> { // 评价
                MESSAGE_TYPE_CENTER_EVALUATE
            }
            else -> MESSAGE_TYPE_TXT_OTHER
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        // Several types share a layout. Own text, own image and both video types use the self text
        // layout, while other-side text and image fall to the other-side text layout in the else
        // branch.
        val layoutId = when (viewType) {
            MESSAGE_TYPE_TXT_SELF,
            MESSAGE_TYPE_IMAGE_SELF, MESSAGE_TYPE_VIDEO_OTHER, MESSAGE_TYPE_VIDEO_SELF -> {
                R.layout.item_chat_txt_self
            }
            MESSAGE_TYPE_AUDIO_SELF -> {
                R.layout.item_chat_voice_self
            }
            MESSAGE_TYPE_AUDIO_OTHER -> {
                R.layout.item_chat_voice_other
            }
            MESSAGE_TYPE_CENTER_TIP -> {
                R.layout.item_chat_center_tip
            }
            MESSAGE_TYPE_CENTER_EVALUATE -> {
                R.layout.item_chat_center_evaluate
            }
            else -> R.layout.item_chat_txt_other
        }
        return ChatViewHolder(LayoutInflater.from(context).inflate(layoutId, null))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // These ids must match ids in the row layouts for their clicks to reach onItemChildClick.
        addChildClickViewIds(R.id.ll_voice, R.id.imageView)
        setOnItemChildClickListener(this)
    }

    /**
     * Every holder view is nullable because the layouts differ, so each access is null-safe and
     * does nothing when the view is absent from the inflated layout.
     */
    override fun convert(holder: ChatViewHolder, item: ChatBean) {
        holder.ivAvatar?.let {
            it.head(item.user?.avatar)
        }
        holder.tvTime?.text = item.createtime
        when (item.message_type) {
            MessageType.TEXT.value -> {
                // Visibility is set both ways because a recycled holder may last have shown an
                // image message, or a text one.
                holder.ivImage?.visibility = View.GONE
                holder.tvContent?.visibility = View.VISIBLE
                MoonUtil.identifyFaceAndHtml(
                    context,
                    holder.tvContent,
                    item.content?.content,
                    0
                )
            }
            MessageType.IMAGE.value -> {
                holder.ivImage?.visibility = View.VISIBLE
                holder.tvContent?.visibility = View.GONE
                holder.ivImage?.let {
                    // For image messages the URL travels in content.content, the same field that
                    // holds the text of text messages. Null becomes an empty string.
                    val imageUrl = item.content?.content ?: ""
                    Coil.imageLoader(it.context).enqueue(
                        ImageRequest.Builder(it.context).data(imageUrl).target(it).build()
                    )
                }
            }
            MessageType.AUDIO.value -> {
                // Shows the audio length followed by a prime mark: a length of 12 shows as 12＇,
                // and a missing length shows 0＇.
                holder.tvVoiceTime?.text = "${item.content?.length ?: 0}＇"
            }
            MessageType.VIDEO.value -> {
            }
        }
    }


    /**
     * Marks the first count children as selected and the rest as unselected. With 4 children and a
     * count of 2, indexes 0 and 1 are selected and 2 and 3 are not.
     */
    private fun switchViewGroupChildState(group: ViewGroup, count: Int) {
        for (i in 0 until group.getChildCount()) {
            val child: View = group.getChildAt(i)
            child.setSelected(i < count)
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The adapter's context must be an Activity, because it is cast for the viewer launch. The
        // viewer receives a one-element list holding this message's image URL.
        if (view.id == R.id.imageView) {
            val info = data[position]
            BigPictureLookActivity.open(
                context as Activity,
                view,
                "0",
                arrayListOf(info.content?.content ?: "")
            )
        }
    }

    /**
     * Looks up every view that any chat layout might have. An id missing from the inflated layout
     * leaves its field null.
     */
    class ChatViewHolder(item: View) : BaseViewHolder(item) {
        var ivAvatar: ImageView? = item.findViewById(R.id.iv_avatar)
        var tvTime: TextView? = item.findViewById(R.id.tv_time)
        var tvContent: TextView? = item.findViewById(R.id.tv_content)
        var ivImage: ImageView? = item.findViewById(R.id.imageView)
        var tvVoiceTime: TextView? = item.findViewById(R.id.tv_voice_time)
        var voiceContainer: View? = item.findViewById(R.id.ll_voice)
    }

    /**
     * Returns the createtime of data[0] in milliseconds via TimeUtils. It returns 0 when the list
     * is empty or when that message has no createtime.
     */
    fun getLastTime(): Long {
        if (data.isEmpty()) {
            return 0
        } else {
            val createtime = data[0].createtime
            return if (createtime.isNullOrEmpty()) {
                0
            } else {
                TimeUtils.getTimeMills(createtime)
            }
        }
    }

}
