/*
 * An Html tag handler that makes an image in rendered HTML clickable. On an "img" tag it wraps the
 * last character of the output, which must carry an ImageSpan, in an ImageClickSpan holding the
 * image source. A click strips any "!" suffix from that source, logs an analytics event and opens
 * the photo browser for that single image.
 */
package com.fenrivo.quavelia.utils.imagegetter;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.fenrivo.quavelia.activity.PhotoBrowseActivity;
import com.umeng.analytics.MobclickAgent;

import org.xml.sax.XMLReader;

public class MyImageTagHandle implements Html.TagHandler {
	private final Context context;
	
	public MyImageTagHandle(Context context){
		this.context = context;
	}
	@Override
	public void handleTag(boolean opening, String tag, Editable output,
			XMLReader xmlReader) {
		// The match ignores case. It runs on both the opening and the closing call, because
		// opening is never checked.
		if(tag.toLowerCase().equals("img")){
			int length = output.length();
			// make the image just added to the text clickable
			String imagerUrl = output.getSpans(length-1, length, ImageSpan.class)[0].getSource();
			output.setSpan(new ImageClickSpan(imagerUrl), length-1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}

    private class ImageClickSpan extends ClickableSpan implements View.OnClickListener{
        String url;

        public ImageClickSpan(String url) {
            this.url = url;
        }
        @Override
        public void onClick(View widget) {
        	// Everything from the first "!" on is dropped, so "pic.jpg!small" becomes "pic.jpg"; a
        	// source without "!" is used unchanged.
        	int index = url.indexOf("!");
        	String realUrl = url;
        	if(index != -1){
        		realUrl = url.substring(0, index);
        	}
        	MobclickAgent.onEvent(context, "Post_Image");
            context.startActivity(PhotoBrowseActivity.createSingleImageIntent(context, realUrl));
        }
    }

}
