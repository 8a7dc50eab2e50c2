/*
 * Chat input bar that inflates its layout at construction but looks up views and wires listeners
 * only when init receives an activity and a callback; before that, no listeners are set. The plus
 * and face buttons toggle the file panel and the emoji picker, keeping at most one open and
 * swapping it with the soft keyboard. A text watcher shows the send button when the input has text
 * and the plus button when it is empty. Sending, choosing an image or opening the camera report
 * through OnClickEvent, and emoji picks are inserted at the cursor.
 */
package com.brarivel.lawyer.widget

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.brarivel.lawyer.R
import com.brarivel.lawyer.singleClick
import com.brarivel.lawyer.utils.KeyboardUtils
import com.brarivel.lawyer.utils.Util
import com.brarivel.lawyer.widget.emoji.EmoticonPickerView
import com.brarivel.lawyer.widget.emoji.IEmoticonSelectedListener
import com.brarivel.lawyer.widget.emoji.MoonUtil
import java.lang.ref.WeakReference

class InputChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Held weakly so this view does not keep the activity alive; it is only used to hide the
     * keyboard.
     */
    private var mActivity: WeakReference<Activity>? = null
    private var ivFace: ImageView? = null
    private var ivFiles: View? = null
    private var ivVoice: View? = null
    private var tvSend: TextView? = null
    private var etInput: EditText? = null

    private var mOnClickEvent: OnClickEvent? = null

    private var mFilesPanel: View? = null
    private var mEmojiLayout: EmoticonPickerView? = null

    private var mAudioFileName = "temp.aac"


    /**
     * currentMode switches between these two values; the input's touch listener acts only in
     * MODE_TXT.
     */
    val MODE_AUDIO = 100
    val MODE_TXT = 101
    private var currentMode = MODE_TXT
    private var recordStartTime: Long = 0

    init {
        initView()
    }

    private fun initView() {
        // Added with no layout params, so the inflated root gets FrameLayout's default
        // match-parent size.
        addView(LayoutInflater.from(context).inflate(R.layout.layout_input_chat_view, null))
    }


    /**
     * Call once after construction; each call looks the views up again and registers every
     * listener anew.
     */
    fun init(activity: Activity, onClickEvent: OnClickEvent) {
        mActivity = WeakReference(activity)
        mOnClickEvent = onClickEvent


        ivFace = findViewById(R.id.iv_face)
        tvSend = findViewById(R.id.tv_send)
        etInput = findViewById(R.id.et_input)
        ivFiles = findViewById(R.id.iv_files)
        mFilesPanel = findViewById(R.id.files_panel)
        mEmojiLayout = findViewById(R.id.emojiLayout)
        mEmojiLayout?.show(emotionSelectedListener)

        // 加号点击
        ivFiles?.setOnClickListener {
            // The button's selected state is the panel's open flag: selected shows the file panel
            // and hides the keyboard, unselected hides it and shows the keyboard.
            it.isSelected = !it.isSelected
            // Returns the bar to text mode before either panel is shown.
            handleUiWhenRecordOrNormal(false)
            mFilesPanel?.setVisibility(if(it.isSelected) VISIBLE else View.GONE)
            if (it.isSelected) {
                KeyboardUtils.hideSoftInput(mActivity?.get())
                // Closes the emoji picker so the two panels are never open together.
                ivFace?.setSelected(false)
                mEmojiLayout?.visibility = View.GONE
            } else {
                KeyboardUtils.showSoftInput(etInput)
            }
        }

        // 显示/隐藏emoji表情
        ivFace?.setOnClickListener {
            it.isSelected = !it.isSelected
            handleUiWhenRecordOrNormal(false)
            mEmojiLayout?.visibility = if(it.isSelected) VISIBLE else View.GONE

            if (it.isSelected) {
                ivFiles?.isSelected = false
                mFilesPanel?.visibility = (View.GONE)
                KeyboardUtils.hideSoftInput(mActivity?.get())
            } else {
                KeyboardUtils.showSoftInput(etInput)
            }

        }

        // 输入框点击
        etInput?.setOnClickListener { // 下方的表情面版隐藏
            mEmojiLayout?.visibility = View.GONE
            mFilesPanel?.visibility = (View.GONE)
            ivFiles?.isSelected = false
        }

        etInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // 有内容时显示发送按钮，否则显示加号
                if ((text?.length ?: 0) > 0) {
                    tvSend?.visibility = View.VISIBLE
                    ivFiles?.visibility = View.GONE
                }
                else {
                    tvSend?.visibility = View.GONE
                    ivFiles?.visibility = View.VISIBLE
                }
            }
        })

        tvSend?.setOnClickListener {
            val messageString = etInput?.text?.toString()
            // Empty text is ignored. Clearing the input fires the watcher, which brings the plus
            // button back; panels and toggles are reset before the callback gets the captured
            // string.
            if (!messageString.isNullOrEmpty()){
                etInput?.setText("")
                KeyboardUtils.hideSoftInput(mActivity?.get())
                mFilesPanel?.visibility = GONE
                mEmojiLayout?.visibility = GONE
                ivFace?.isSelected = false
                ivFiles?.isSelected = false
                mOnClickEvent?.onSendMessage(messageString)
            }
        }

        etInput?.setOnTouchListener { _, event ->
            // 文字模式下触摸输入框时，隐藏面板，弹出软键盘
            if (currentMode == MODE_TXT && event.action == MotionEvent.ACTION_DOWN) {
                hidePanel()
                etInput?.requestFocus()
                KeyboardUtils.showSoftInput(etInput)
            }
            // Returning false lets the EditText still handle the touch itself, such as placing the
            // cursor.
            false
        }

        // Both actions close the panels and the keyboard before handing off to the callback.
        findViewById<View>(R.id.iv_choose_image).singleClick {
            hidePanel()
            mOnClickEvent?.onClickSelectImage()
        }
        findViewById<View>(R.id.iv_open_camera).singleClick {
            hidePanel()
            mOnClickEvent?.onClickOpenCamera()
        }

    }

    /**
     * Collapses both panels, clears both toggle selections and hides the keyboard; the text and
     * the current mode are left unchanged.
     */
    fun hidePanel() {
        mEmojiLayout?.visibility = GONE
        mFilesPanel?.visibility = GONE
        ivFiles?.isSelected = false
        ivFace?.isSelected = false
        KeyboardUtils.hideSoftInput(mActivity?.get())
    }

    /**
     * True gives record mode: input cleared, centred hint, not focusable, panels closed. False
     * gives text mode: start-aligned hint, focusable and focused. Both panel toggles call it with
     * false.
     */
    private fun handleUiWhenRecordOrNormal(isRecord: Boolean) {
        if (isRecord) {
            if (ivVoice?.isSelected == false) {
                ivVoice?.isSelected = true
            }
            currentMode = MODE_AUDIO
            etInput?.setText("")
            etInput?.hint = "按住  说话"
            etInput?.gravity = Gravity.CENTER
            etInput?.isFocusable = false
            etInput?.clearFocus()
            hidePanel()
        } else {
            if (ivVoice?.isSelected == true) {
                ivVoice?.isSelected = false
            }
            currentMode = MODE_TXT
            etInput?.hint = "说点什么吧"
            etInput?.gravity = Gravity.CENTER_VERTICAL or Gravity.START
            etInput?.isFocusable = true
            etInput?.requestFocus()
        }
    }




    private val emotionSelectedListener: IEmoticonSelectedListener = object : IEmoticonSelectedListener {
        override fun onEmojiSelected(key: String?) {
            val editable: Editable? = etInput?.getText()
            // The picker's delete key arrives as "/DEL" and is turned into a DEL key event, so it
            // deletes like a normal backspace.
            if ("/DEL" == key) {
                etInput?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            } else {
                var start: Int = etInput?.selectionStart?: 0
                var end: Int = etInput?.selectionEnd ?: 0
                // The selection offsets are -1 when the text has no selection, so they are clamped
                // to 0 and the emoji is inserted at the start.
                if (start < 0) {
                    start = 0
                }
                if (end < 0) {
                    end = 0
                }
                // Replaces the selected range with the key. For example, start 2, end 5 and a key
                // of length 4 replace chars 2 to 4, and the cursor is then set to 2 + 4 = 6.
                editable?.replace(start, end, key);
                // The whole trimmed text, from offset 0, is passed to MoonUtil for face rendering
                // after each insert.
                MoonUtil.identifyFaceExpression(Util.getContext(), etInput, etInput?.text.toString().trim(), 0);
                etInput?.setSelection(start + (key?.length ?: 0))
            }
        }

        // Sticker selections make no change to the input.
        override fun onStickerSelected(categoryName: String?, stickerName: String?) {
        }
    }

    /**
     * 点击事件回调
     */
    interface OnClickEvent {
        /**
         * 发送消息
         */
        fun onSendMessage(txt: String)

        /**
         * Both image and camera callbacks fire after the panels and keyboard are closed.
         */
        fun onClickSelectImage()
        fun onClickOpenCamera()


    }

}
