/*
 * Describes one image: an id, an add time, three server paths, a local file path and an upload
 * state. getImageEntity fills only the server fields from JSON. The Parcelable methods carry all
 * seven fields, and boxing and unBoxing store a list as space-separated Base64 parcels. The enum
 * is parcelled by name, and a null state is handled in both directions.
 */
package com.fenrivo.quavelia.model.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ImageEntity implements Parcelable {
    private String id;
    private int addTime;
    private String path1;
    private String path2;
    private String path3;
    /**
     * Null until set, and getImageEntity never sets it, so readers must handle null as well as
     * NORMAL and UPLOAD_FAIL.
     */
    private ImageState imageState;
    private String localPath;

	public ImageState getImageState() {
		return imageState;
	}

	public void setImageState(ImageState imageState) {
		this.imageState = imageState;
	}

    public enum ImageState{
    	NORMAL,UPLOAD_FAIL
    }
	public ImageEntity() {
		super();
	}

	/**
	 * Reads in writeToParcel's order, with localPath before the state name even though the fields
	 * are declared the other way round.
	 */
	public ImageEntity(Parcel in) {
		id = in.readString();
		addTime = in.readInt();
		path1 = in.readString();
		path2 = in.readString();
		path3 = in.readString();
		localPath = in.readString();
		String state = in.readString();
		// The state travels as its enum name. valueOf throws IllegalArgumentException if the name
		// is not a current constant, so renaming a constant breaks data boxed before the rename.
		imageState = state == null ? null : ImageState.valueOf(state);
	}

	public static Parcelable.Creator<ImageEntity> CREATOR = new Parcelable.Creator<ImageEntity>() {

		public ImageEntity createFromParcel(Parcel source) {
			return new ImageEntity(source);
		}

		public ImageEntity[] newArray(int size) {
			return new ImageEntity[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeInt(addTime);
		dest.writeString(path1);
		dest.writeString(path2);
		dest.writeString(path3);
		dest.writeString(localPath);
		// Writes null when no state is set, and the Parcel constructor turns that back into null
		// instead of calling valueOf.
		dest.writeString(imageState == null ? null : imageState.name());
	}


	/**
	 * A space separates encoded entries, and Base64 text never contains one.
	 */
	private static final String SPLIT_CHAR=" ";
	//将data进行序列化成为String，传入方法参数为list
	@SuppressLint("NewApi")
	public static String boxing(List<ImageEntity> data){
		String result="";
		// A null or empty list gives "", which unBoxing maps back to an empty list.
		if (data==null || data.size()==0) return result;
		StringBuffer valueBuffer=new StringBuffer();
		for (int i=0;i<data.size();i++) {
			ImageEntity form=data.get(i);
			Parcel p = Parcel.obtain();
			// writeValue adds a type tag and the class name ahead of the fields, which readValue
			// needs to find CREATOR.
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
	public static List<ImageEntity> unBoxing(String str){
		List<ImageEntity> forms =new ArrayList<ImageEntity>();
		if (!TextUtils.isEmpty(str)) {
			// Each space-separated piece decodes to one image, kept in input order.
			String[] values=str.split(SPLIT_CHAR);
			for(String value: values){
				Parcel p = Parcel.obtain();
				byte[] buf = Base64.decode(value, Base64.DEFAULT);
				p.unmarshall(buf, 0, buf.length); // 载入数据到Parcel
				// Rewinds after unmarshall, which leaves the position at the end of the bytes.
				p.setDataPosition(0);
				ImageEntity form = (ImageEntity) p.readValue(ImageEntity.class.getClassLoader());
				forms.add(form);
				p.recycle(); // 数据清零
			}
		}
		return forms;
	}

    /**
     * optString returns "" and optInt returns 0 for missing keys, so unlike the other getEntity
     * methods this one never throws, and empty values stand for absent data. localPath and
     * imageState stay null.
     */
    public static ImageEntity getImageEntity(JSONObject jImageInfo) {
        ImageEntity entity = new ImageEntity();
        entity.setId(jImageInfo.optString("id"));
        entity.setAddTime(jImageInfo.optInt("addtime"));
        entity.setPath1(jImageInfo.optString("path1"));
        entity.setPath2(jImageInfo.optString("path2"));
        entity.setPath3(jImageInfo.optString("path3"));
        return entity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public String getPath1() {
        return path1;
    }

    public void setPath1(String path1) {
        this.path1 = path1;
    }

    public String getPath2() {
        return path2;
    }

    public void setPath2(String path2) {
        this.path2 = path2;
    }

    public String getPath3() {
        return path3;
    }

    public void setPath3(String path3) {
        this.path3 = path3;
    }

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}
}
