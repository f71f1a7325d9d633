package bbs.cehome.widget.comentdialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog

import bbs.cehome.R

/**
 * 底部评论输入框：输入文字后点发送，交给 OnTextSendListener
 */
class InputTextMsgDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {

    interface OnTextSendListener {
        fun onTextSend(msg: String?)

        fun dismiss()
    }

    private var mOnTextSendListener: OnTextSendListener? = null

    private lateinit var messageEt: EditText

    fun setmOnTextSendListener(onTextSendListener: OnTextSendListener) {
        mOnTextSendListener = onTextSendListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_input_text_msg)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        messageEt = findViewById(R.id.et_input_message)!!
        findViewById<TextView>(R.id.tv_send_msg)!!.setOnClickListener {
            mOnTextSendListener?.onTextSend(messageEt.text.toString())
            messageEt.setText("")
            dismiss()
        }
        messageEt.requestFocus()
    }

    override fun dismiss() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(messageEt.windowToken, 0)
        super.dismiss()
        mOnTextSendListener?.dismiss()
    }
}
