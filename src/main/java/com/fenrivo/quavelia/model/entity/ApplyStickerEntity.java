/*
 * Holds one sticker entry (id, picture, name, number), built from a JSON object or restored from a
 * Parcel. Parcelable lets it travel in Intents. boxing and unBoxing turn a list into one
 * space-separated string of Base64-encoded parcels and back, so the list can be stored as plain
 * text. Both directions depend on writeToParcel and the Parcel constructor using the same field
 * order.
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

public class ApplyStickerEntity implements Parcelable{

	private int id;
    private String pic;
    private String name;
    private int number;

	public ApplyStickerEntity() {
		super();
	}
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
	 * other misreads every later field.
	 */
	public ApplyStickerEntity(Parcel in) {
		id = in.readInt();
		pic= in.readString();
		name = in.readString();
		number = in.readInt();
	}

	/**
	 * Parcel.readValue finds this static CREATOR by reflection when it restores the object.
	 */
	public static Parcelable.Creator<ApplyStickerEntity> CREATOR = new Parcelable.Creator<ApplyStickerEntity>() {
		
		public ApplyStickerEntity createFromParcel(Parcel source) {
			return new ApplyStickerEntity(source);
		}
		
		public ApplyStickerEntity[] newArray(int size) {
			return new ApplyStickerEntity[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(pic);
		dest.writeString(name);
		dest.writeInt(number);
	}
	

	/**
	 * Base64.DEFAULT output holds only letters, digits, +, /, = and wrapping newlines, never a
	 * space, so a single space can separate entries safely.
	 */
	private static final String SPLIT_CHAR=" ";
	/**
	 * Wraps a single entity in a list so it uses the list encoding. The result decodes back to a
	 * one-element list.
	 */
	public static String boxing(ApplyStickerEntity form){
		List<ApplyStickerEntity> temp=new ArrayList<ApplyStickerEntity>();
		temp.add(form);
		return boxing(temp);
	}
	//将data进行序列化成为String，传入方法参数为list
	@SuppressLint("NewApi")
	public static String boxing(List<ApplyStickerEntity> data){
		String result="";
		// A null or empty list gives "", which unBoxing turns back into an empty list.
		if (data==null || data.size()==0) return result;
		StringBuffer valueBuffer=new StringBuffer();
		for (int i=0;i<data.size();i++) {
			ApplyStickerEntity form=data.get(i);
			Parcel p = Parcel.obtain();  
			// writeValue stores a type tag and the class name ahead of the fields, which is what
			// lets readValue find CREATOR later. Two entities come out as "X Y" with one space
			// between them.
			p.writeValue(form);  
		    String value = Base64.encodeToString(p.marshall(), Base64.DEFAULT);  
		    valueBuffer.append(value);  
			if (i<data.size()-1) {
				valueBuffer.append(SPLIT_CHAR);
			}
			// Returns the parcel to the platform pool once its bytes are encoded; p must not be
			// used after this.
			p.recycle(); // 数据清零
		}
		result=valueBuffer.toString();
		return result;
	}
	//将String进行反序列化
	@SuppressLint("NewApi")
	public static List<ApplyStickerEntity> unBoxing(String str){
		List<ApplyStickerEntity> forms =new ArrayList<ApplyStickerEntity>();
		if (!TextUtils.isEmpty(str)) {
			// Each space-separated piece is decoded on its own, and a piece that is not valid
			// Base64 makes Base64.decode throw IllegalArgumentException.
			String[] values=str.split(SPLIT_CHAR);
			for(String value: values){
				Parcel p = Parcel.obtain();  
				byte[] buf = Base64.decode(value, Base64.DEFAULT);  
				p.unmarshall(buf, 0, buf.length); // 载入数据到Parcel  
				// unmarshall leaves the read position at the end of the data, so it is rewound
				// before reading.
				p.setDataPosition(0);  
				ApplyStickerEntity form = (ApplyStickerEntity) p.readValue(CityEntity.class.getClassLoader());  
				forms.add(form);
				p.recycle(); // 数据清零	
			}
		}
		return forms;
	}

    /**
     * getInt and getString throw JSONException when a key is missing or cannot be read as that
     * type, so all four keys must be present.
     */
    public static ApplyStickerEntity getEntity(JSONObject jStickerInfo) throws JSONException {
        ApplyStickerEntity entity = new ApplyStickerEntity();
        entity.setId(jStickerInfo.getInt("id"));
        entity.setName(jStickerInfo.getString("name"));
        entity.setPic(jStickerInfo.getString("pic"));
        entity.setNumber(jStickerInfo.getInt("number"));
        return entity;
    }
    public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}
}
