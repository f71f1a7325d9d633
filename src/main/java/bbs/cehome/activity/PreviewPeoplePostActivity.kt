/*
 * Shows the user's business card and lets them save or share its image. On setup it requests the
 * card from the server, fills the header image, QR code, tag badge and text fields, and keeps the
 * entity and its share image URL in fields. The bottom buttons log an analytics event, then either
 * save the share image to the gallery or hand it to the share SDK for a WeChat friend or moments
 * post. Saving runs on a worker thread that downloads the image, asks for storage permission and
 * writes a JPEG, and it reports begin, success or failure to the main thread through mHandler. The
 * toolbar edit action appears only when logged in; it opens the card editor with the loaded entity
 * and closes this screen.
 */
package bbs.cehome.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Handler
import android.os.Message
import android.preference.PreferenceManager
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import bbs.cehome.R
import bbs.fenrivo.api.BbsGetPortraitPostApi
import bbs.fenrivo.entity.BbsPostPeopleEntity
import bbs.cehome.widget.views.RoundCornerImageView

import fenrivo.sdk.rxvolley.FenrivoRequestClient
import fenrivo.sdk.utils.FileUtils
import fenrivo.sdk.utils.FlymeUtils
import fenrivo.sdk.utils.MIUIUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenrivo.cehomemodel.constants.BbsGlobal
import com.fenrivo.cehomemodel.utils.SensorsEvent
import com.fenrivo.cehomemodel.widget.GlideCircleTransform
import com.fenrivo.zalnevo.searchlist.utils.MyToast
import com.fenrivo.widget.BaseActivity
import com.fenrivo.utils.BbsGeneralCallback
import com.fenrivo.utils.BbsPermissionUtil
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

class PreviewPeoplePostActivity : BaseActivity() {

    /**
     * Holds the last value passed to onLoadsPostPeople, so it stays null until a successful
     * response arrives or when the server sent no entity. The edit menu action does nothing while
     * it is null.
     */
    private var mShowBbsPostPeopleEntity: BbsPostPeopleEntity? = null


    override fun start() {

    }

    override fun layoutId(): Int {
        return R.layout.activity_preview_people_post
    }

    /**
     * This only starts the card request; the views are filled later by the callback in
     * getDataFromeNet.
     */
    override fun initData() {
        getDataFromeNet()
        mSP = PreferenceManager.getDefaultSharedPreferences(this)
    }

    /**
     * Each button reports an analytics event labelled with its own string resource before running
     * its action.
     */
    override fun initListener() {
        findViewById<TextView>(R.id.tv_bottom_save)
                .setOnClickListener {
                    SensorsEvent.namecardEvent(this@PreviewPeoplePostActivity, getString(R.string.save_pic))
                    saveImage()
                }
        findViewById<TextView>(R.id.tv_bottom_wx)
                .setOnClickListener {
                    SensorsEvent.namecardEvent(this@PreviewPeoplePostActivity, getString(R.string.wx_friend))
                    shareWX()
                }
        findViewById<TextView>(R.id.tv_bottom_wxcircle)
                .setOnClickListener {
                    SensorsEvent.namecardEvent(this@PreviewPeoplePostActivity, getString(R.string.wx_circle))
                    shareWXCirCle()
                }
    }

    override fun initView() {
        // Status bar icons switch to the dark variant on MIUI, or failing that on Flyme; other
        // systems keep their default.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.setMiuiStatusBarDarkMode(this, true)
        } else if (FlymeUtils.isFlyme()) {
            FlymeUtils.setMeizuStatusBarDarkIcon(this, true)
        }
        // The toolbar's own title is blanked so that only the separate toolbar_title text shows.
        // setSupportActionBar then makes this toolbar host the options menu built in
        // onCreateOptionsMenu.
        findViewById<Toolbar>(R.id.toolbar).title = ""
        findViewById<TextView>(R.id.toolbar_title).text = "我的名片"
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.mipmap.icon_back_black)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        setSupportActionBar(findViewById(R.id.toolbar))
    }

    private fun getDataFromeNet() {
        //获取对应内容
        FenrivoRequestClient.execute(BbsGetPortraitPostApi()) { response ->
            if (isFinishing) {
                return@execute
            }
            // Status 0 is success, and the response is cast to the API's own response type to
            // reach the entity. Any other status only shows the server message as a toast.
            when (response.mStatus) {
                0 -> {
                    val mJsonFromNet = response as BbsGetPortraitPostApi.GetPortraitPostResponse
                    onLoadsPostPeople(mJsonFromNet.mBbsPostPeopleEntity)
                }
                else -> Toast.makeText(this@PreviewPeoplePostActivity, response.mMsg, Toast.LENGTH_SHORT).show()
            }
        }
    }


    private fun onLoadsPostPeople(mBbsPostPeopleEntity: BbsPostPeopleEntity?) {
        mShowBbsPostPeopleEntity = mBbsPostPeopleEntity
        if (mBbsPostPeopleEntity != null) {

            Glide.with(this@PreviewPeoplePostActivity)
                    .load(mBbsPostPeopleEntity.bgImg)
                    .centerCrop()
                    .error(R.mipmap.icon_default_banner)
                    .apply(RequestOptions()
                            .transform(GlideCircleTransform(this@PreviewPeoplePostActivity, 10f, GlideCircleTransform.CornerType.TOP)))
                    .placeholder(R.mipmap.icon_default_banner)
                    .into(findViewById<RoundCornerImageView>(R.id.iv_people_bg))

            Glide.with(this@PreviewPeoplePostActivity)
                    .load(mBbsPostPeopleEntity.wxcode)
                    .centerCrop()
                    .error(R.mipmap.icon_default_banner)
                    .placeholder(R.mipmap.icon_default_banner)
                    .into(findViewById<ImageView>(R.id.iv_post_code))

            // Both save and share read this URL, not the background or QR image URL. Until a card
            // loads it stays null, and saveImage then downloads nothing.
            WXshareImgUrl = mBbsPostPeopleEntity.imgUrl

            findViewById<TextView>(R.id.tv_slogan).text = mBbsPostPeopleEntity.slogan

            // The tag must be a numeric string, because parseInt throws on anything else. Values
            // outside 1 to 4, such as 5, leave the badge with whatever image the layout gives it.
            val tag = Integer.parseInt(mBbsPostPeopleEntity.tag)
            when (tag) {
                1 -> findViewById<ImageView>(R.id.iv_tag).setImageResource(R.mipmap.bbs_people_tag_one)
                2 -> findViewById<ImageView>(R.id.iv_tag).setImageResource(R.mipmap.bbs_people_tag_two)
                3 -> findViewById<ImageView>(R.id.iv_tag).setImageResource(R.mipmap.bbs_people_tag_three)
                4 -> findViewById<ImageView>(R.id.iv_tag).setImageResource(R.mipmap.bbs_people_tag_four)
            }

            // An empty username, summary or mobile leaves the layout's text in place. Location
            // needs both parts: province "A" with an empty area falls back to the placeholder
            // text.
            if (mBbsPostPeopleEntity.username.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_post_name).text = mBbsPostPeopleEntity.username
            }
            if (mBbsPostPeopleEntity.province.isNotEmpty() && mBbsPostPeopleEntity.area.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_people_post_location).text = mBbsPostPeopleEntity.province + "  " + mBbsPostPeopleEntity.area
            } else {
                findViewById<TextView>(R.id.tv_people_post_location).text = "无法在地球上定位到TA~"
            }
            if (mBbsPostPeopleEntity.summary.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_people_info).text = mBbsPostPeopleEntity.summary
            }
            if (mBbsPostPeopleEntity.mobile.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_people_phone).text = mBbsPostPeopleEntity.mobile
            }
        }
    }


    /**
     * These message codes are shared between the worker thread in saveImage and saveImageToPhotos
     * and the handler below.
     */
    private val SAVE_SUCCESS = 0
    private val SAVE_FAILURE = 1
    private val SAVE_BEGIN = 2
    private var WXshareImgUrl: String? = null
    /**
     * 主线程消息处理器
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val what = msg.what
            if (what == SAVE_BEGIN) {
                Toast.makeText(this@PreviewPeoplePostActivity, "开始保存图片...", Toast.LENGTH_SHORT).show()
            } else if (what == SAVE_SUCCESS) {
                Toast.makeText(this@PreviewPeoplePostActivity, "图片保存成功,请到相册查找", Toast.LENGTH_SHORT).show()
            } else if (what == SAVE_FAILURE) {
                Toast.makeText(this@PreviewPeoplePostActivity, "图片保存失败,请稍后再试...", Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * 保存图片
     */
    private fun saveImage() {
        // This runs on a new thread because returnBitMap does blocking network I/O. The begin
        // message is posted first, so it shows even when the download then fails. A null URL or a
        // failed download ends the thread with no further message.
        Thread(Runnable {
            mHandler.obtainMessage(SAVE_BEGIN).sendToTarget()

            val bitmap = if (WXshareImgUrl != null) {
                returnBitMap(WXshareImgUrl!!)
            } else {
                null
            }
            if (bitmap != null) {
                // The file is written only when the permission callback reports result 0; any
                // other result ends silently.
                BbsPermissionUtil.directStoragePermission(this@PreviewPeoplePostActivity, object : BbsGeneralCallback {
                    override fun onGeneralCallback(result: Int, requestType: Int, data: Any?) {
                        if (result == 0) {//同意
                            saveImageToPhotos(this@PreviewPeoplePostActivity, bitmap)
                        }
                        //不同意不提示
                    }
                })
            }
        }).start()
    }

    /**
     * Prints the trace and returns null on a malformed URL or any I/O error. It also returns null
     * when BitmapFactory cannot decode the stream. use closes the stream and finally disconnects
     * the connection, even if decoding throws.
     */
    private fun returnBitMap(url: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val myFileUrl = URL(url)

            val conn = myFileUrl.openConnection() as HttpURLConnection //获得连接
            try {

            conn.doInput = true

            conn.connect()   //连接会话

            val `is` = conn.inputStream//获得图片的数据流

            bitmap = `is`.use { BitmapFactory.decodeStream(it) }  //读取图像
            } finally {
                conn.disconnect()
            }

        } catch (e: MalformedURLException) {

            e.printStackTrace()

        } catch (e: IOException) {

            e.printStackTrace()

        }

        return bitmap

    }

    /**
     * 分享微信朋友圈
     */
    private fun shareWXCirCle() {
        // The image is built from the network URL. The second compressStyle assignment replaces
        // the first, so the image is left with QUALITY. The share result goes to mShareListener.
        val image = UMImage(this@PreviewPeoplePostActivity, WXshareImgUrl)//网络图片
        image.compressStyle = UMImage.CompressStyle.SCALE//大小压缩
        image.compressStyle = UMImage.CompressStyle.QUALITY//质量压缩，适合长宽比很大的图
        ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)      //朋友圈
                .withText("")  //描述
                .withMedia(image).setCallback(mShareListener).share()
    }

    /**
     * 分享微信
     */
    private fun shareWX() {
        // This uses the same setup as the moments share, plus a thumbnail built from the same URL.
        val image = UMImage(this@PreviewPeoplePostActivity, WXshareImgUrl)//网络图片
        image.compressStyle = UMImage.CompressStyle.SCALE//大小压缩
        image.compressStyle = UMImage.CompressStyle.QUALITY//质量压缩，适合长宽比很大的图
        //缩略图
        val thub = UMImage(this@PreviewPeoplePostActivity, WXshareImgUrl)
        image.setThumb(thub)
        ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)      //微信
                .withText("")  //描述
                .withMedia(image).setCallback(mShareListener).share()
    }

    protected var mSP: SharedPreferences? = null

    /**
     * Writes the bitmap as a JPEG at quality 100 into the cache folder. mkdir creates only the
     * last missing folder level. The file name is the current time in milliseconds plus ".jpg".
     */
    private fun saveImageToPhotos(context: Context, bmp: Bitmap) {
        // 首先保存图片
        val appDir = FileUtils.getCacheFolderFile("quavelia")
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val filePath = appDir.absolutePath + "/" + fileName
        val file = File(filePath)
        try {
            // A false return from compress becomes an IOException, so it takes the same path as a
            // write error. On either exception SAVE_FAILURE is posted, and the scan and success
            // message are skipped.
            FileOutputStream(file).use { fos ->
            if (!bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                throw IOException("compress failed")
            }
            fos.flush()
            fos.close()
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget()
            return
        } catch (e: IOException) {
            e.printStackTrace()
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget()
            return
        }

        // 最后通知图库更新
        MediaScannerConnection.scanFile(this@PreviewPeoplePostActivity, arrayOf(FileUtils.getCacheFolderStr("quavelia"), filePath), null, null)
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget()
    }

    /**
     * onResult shows a success toast. onError chooses the share_no_app text when the error message
     * contains "2008", and otherwise share_error. Cancel and start do nothing.
     */
    protected var mShareListener: UMShareListener = object : UMShareListener {
        override fun onResult(share_media: SHARE_MEDIA) {
            MyToast.showToast(this@PreviewPeoplePostActivity, "分享成功")
        }

        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
            if (throwable.message!!.contains("2008")) {
                MyToast.showToast(this@PreviewPeoplePostActivity, this@PreviewPeoplePostActivity.getString(com.fenrivo.zalnevo.searchlist.R.string.share_no_app), Toast.LENGTH_SHORT)
            } else {
                MyToast.showToast(this@PreviewPeoplePostActivity, this@PreviewPeoplePostActivity.getString(com.fenrivo.zalnevo.searchlist.R.string.share_error), Toast.LENGTH_SHORT)
            }
        }

        override fun onCancel(share_media: SHARE_MEDIA) {

        }

        override fun onStart(share_media: SHARE_MEDIA) {

        }
    }


    /**
     * Logged-out users get no items. Returning true still lets the empty menu be displayed. The
     * edit item uses a custom action view, which does not send clicks to onOptionsItemSelected by
     * itself, so its click is forwarded by hand.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val instance = BbsGlobal.getInst()
        if (!instance.isLogin) {
            return true
        }
        val inflate = menuInflater
        inflate.inflate(R.menu.bbs_menu_post, menu)
        if (menu != null) {
            menu.findItem(R.id.bbs_action_edite).actionView.setOnClickListener { onOptionsItemSelected(menu.findItem(R.id.bbs_action_edite)) }
        }
        return true
    }

    /**
     * Home closes the screen. Edit opens the editor only once a card has loaded, and it returns
     * true either way so the click counts as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.bbs_action_edite -> {
                if (mShowBbsPostPeopleEntity != null) {
                    SensorsEvent.namecardEvent(this@PreviewPeoplePostActivity, getString(R.string.bbs_menu_post))
                    startActivity(PeoplePostActivity.buildIntent(this@PreviewPeoplePostActivity, mShowBbsPostPeopleEntity as BbsPostPeopleEntity))
                    finish()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * The intent carries no extras because the screen fetches its own data.
         */
        fun buildIntent(context: Context): Intent {
            return Intent(context, PreviewPeoplePostActivity::class.java)
        }
    }
}
