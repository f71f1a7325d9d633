/*
 * Represents one comment within the community item identified by communityId: who wrote it, when,
 * its text and the user it replies to. Instances come from server JSON through getEntity, from
 * newInstance for a comment made on the device, or from a Parcel. Both getEntity and newInstance
 * keep dateline in milliseconds. boxing and unBoxing store a list as space-separated Base64
 * parcels.
 */
package com.fenrivo.quavelia.model.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentEntity implements Parcelable{
    private int commentId;//评论id
    private int communityId;
    private long authorid;
    private String author;
    private String avatar;
    private long dateline;
    private String content;//评论内容
    private long ruserUid;//回复人id
    private String ruserUserName;
    public CommentEntity() {
		super();
	}
	
	/**
	 * Field order here must match writeToParcel: two ints, a long, two strings, a long, a string,
	 * a long, a string.
	 */
	public CommentEntity(Parcel in) {
		commentId = in.readInt();
		communityId = in.readInt();
		authorid = in.readLong();
		author = in.readString();
		avatar = in.readString();
		dateline = in.readLong();
		content = in.readString();
		ruserUid = in.readLong();
		ruserUserName = in.readString();
	}

	/**
	 * Parcel.readValue in unBoxing finds this static field by reflection to rebuild each comment.
	 */
	public static Parcelable.Creator<CommentEntity> CREATOR = new Parcelable.Creator<CommentEntity>() {
		
		public CommentEntity createFromParcel(Parcel source) {
			return new CommentEntity(source);
		}
		
		public CommentEntity[] newArray(int size) {
			return new CommentEntity[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(commentId);
		dest.writeInt(communityId);
		dest.writeLong(authorid);
		dest.writeString(author);
		dest.writeString(avatar);
		dest.writeLong(dateline);
		dest.writeString(content);
		dest.writeLong(ruserUid);
		dest.writeString(ruserUserName);
	}


	/**
	 * A single space separates entries, and Base64 output never contains one.
	 */
	private static final String SPLIT_CHAR=" ";
	/**
	 * Boxes one comment by way of the list form, so unBoxing returns a one-element list.
	 */
	public static String boxing(CommentEntity form){
		List<CommentEntity> temp=new ArrayList<CommentEntity>();
		temp.add(form);
		return boxing(temp);
	}
	//将data进行序列化成为String，传入方法参数为list
	@SuppressLint("NewApi")
	public static String boxing(List<CommentEntity> data){
		String result="";
		// A null or empty list gives "", which unBoxing reads back as an empty list.
		if (data==null || data.size()==0) return result;
		StringBuffer valueBuffer=new StringBuffer();
		for (int i=0;i<data.size();i++) {
			CommentEntity form=data.get(i);
			Parcel p = Parcel.obtain();
			// writeValue records a type tag and the class name before the fields, so readValue can
			// later pick the matching CREATOR.
			p.writeValue(form);
		    String value = Base64.encodeToString(p.marshall(), Base64.DEFAULT);
		    valueBuffer.append(value);
			if (i<data.size()-1) {
				valueBuffer.append(SPLIT_CHAR);
			}
			p.recycle(); // 数据清零
		}
		result=valueBuffer.toString();
		return result;
	}
	//将String进行反序列化
	@SuppressLint("NewApi")
	public static List<CommentEntity> unBoxing(String str){
		List<CommentEntity> forms =new ArrayList<CommentEntity>();
		if (!TextUtils.isEmpty(str)) {
			// Each piece becomes one comment in order. A piece that is not valid Base64 makes
			// Base64.decode throw IllegalArgumentException.
			String[] values=str.split(SPLIT_CHAR);
			for(String value: values){
				Parcel p = Parcel.obtain();
				byte[] buf = Base64.decode(value, Base64.DEFAULT);
				p.unmarshall(buf, 0, buf.length); // 载入数据到Parcel
				// unmarshall leaves the position at the end of the data, so it is reset before
				// reading.
				p.setDataPosition(0);
				CommentEntity form = (CommentEntity) p.readValue(CommentEntity.class.getClassLoader());
				forms.add(form);
				p.recycle(); // 数据清零
			}
		}
		return forms;
	}

    /**
     * A comment written here before the server has it (id 0 until the list is reloaded).
     */
    public static CommentEntity newInstance(int communityId, int commentId, int userId, String userName,
                                            int targetUserId, String targetUserName, String content) {
        // dateline comes from the device clock in milliseconds, the same unit getEntity produces.
        // avatar stays null because none is passed in.
        CommentEntity entity = new CommentEntity();
        entity.setCommunityId(communityId);
        // The int user ids widen to the long fields without loss.
        entity.setAuthorid(userId);
        entity.setAuthor(userName);
        entity.setRuserUid(targetUserId);
        entity.setRuserUserName(targetUserName);
        entity.setContent(content);
        entity.setDateline(System.currentTimeMillis());
        return entity;
    }

    public static CommentEntity getEntity(JSONObject object) throws JSONException {
        CommentEntity commentEntity = new CommentEntity();
        commentEntity.setCommentId(object.getInt("id"));
        commentEntity.setCommunityId(object.getInt("cid"));
        commentEntity.setAuthorid(object.getLong("authorid"));
        commentEntity.setAuthor(object.getString("author"));
        commentEntity.setAvatar(object.getString("avatar"));
        // The server sends seconds and multiplying by 1000 gives milliseconds, so 60 becomes
        // 60000. The operand is already a long, so the product is not computed in int.
        commentEntity.setDateline(object.getLong("dateline") * 1000);
        commentEntity.setContent(object.getString("content"));
        // The reply target is a nested "ruser" object. getJSONObject throws JSONException if it is
        // absent or not an object, so every server comment must carry one.
        JSONObject jRuser = object.getJSONObject("ruser");
        commentEntity.setRuserUid(jRuser.getLong("uid"));
        commentEntity.setRuserUserName(jRuser.getString("username"));
        return commentEntity;
    }


    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthorid(long authorid) {
        this.authorid = authorid;
    }

    public long getAuthorid() {
        return authorid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setDateline(long dateline) {
        this.dateline = dateline;
    }

    public long getDateline() {
        return dateline;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

	public long getRuserUid() {
		return ruserUid;
	}

	public void setRuserUid(long ruserUid) {
		this.ruserUid = ruserUid;
	}

	public String getRuserUserName() {
		return ruserUserName;
	}

	public void setRuserUserName(String ruserUserName) {
		this.ruserUserName = ruserUserName;
	}

	public int getCommentId() {
		return commentId;
	}

	public void setCommentId(int commentId) {
		this.commentId = commentId;
	}

	public int getCommunityId() {
		return communityId;
	}

	public void setCommunityId(int communityId) {
		this.communityId = communityId;
	}
}
