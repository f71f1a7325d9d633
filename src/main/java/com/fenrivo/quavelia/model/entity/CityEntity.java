/*
 * Holds a city's id and name, built from JSON or restored from a Parcel, and converts lists of
 * cities to a single text string and back. boxing writes each city into its own Parcel, encodes
 * the bytes as Base64 and joins the pieces with spaces. unBoxing splits on spaces, decodes each
 * piece and reads the city back through the CREATOR below.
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

public class CityEntity implements Parcelable{
	private int id;
    private String name;

	public CityEntity() {
		super();
	}
	
	public CityEntity(Parcel in) {
		id = in.readInt();
		name = in.readString();
	}

	/**
	 * readValue locates this field by reflection, so it must stay public and static under this
	 * name.
	 */
	public static Parcelable.Creator<CityEntity> CREATOR = new Parcelable.Creator<CityEntity>() {
		
		public CityEntity createFromParcel(Parcel source) {
			return new CityEntity(source);
		}
		
		public CityEntity[] newArray(int size) {
			return new CityEntity[size];
		}
	};

	/**
	 * No file descriptors are written, so this returns 0.
	 */
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(name);
	}
	

	private static final String SPLIT_CHAR=" ";
	/**
	 * Wraps one city in a list so it shares the list encoding, which decodes to a one-element
	 * list.
	 */
	public static String boxing(CityEntity form){
		List<CityEntity> temp=new ArrayList<CityEntity>();
		temp.add(form);
		return boxing(temp);
	}
	//将data进行序列化成为String，传入方法参数为list
	@SuppressLint("NewApi")
	public static String boxing(List<CityEntity> data){
		String result="";
		// A null or empty list yields "", and unBoxing maps that back to an empty list.
		if (data==null || data.size()==0) return result;
		StringBuffer valueBuffer=new StringBuffer();
		for (int i=0;i<data.size();i++) {
			CityEntity form=data.get(i);
			Parcel p = Parcel.obtain();  
			p.writeValue(form);  
		    String value = Base64.encodeToString(p.marshall(), Base64.DEFAULT);  
		    valueBuffer.append(value);  
			if (i<data.size()-1) {
				valueBuffer.append(SPLIT_CHAR);
			}
			// The parcel goes back to the pool after its bytes have been copied into Base64 text.
			p.recycle(); // 数据清零
		}
		result=valueBuffer.toString();
		return result;
	}
	//将String进行反序列化
	@SuppressLint("NewApi")
	public static List<CityEntity> unBoxing(String str){
		List<CityEntity> forms =new ArrayList<CityEntity>();
		if (!TextUtils.isEmpty(str)) {
			// Pieces map one-to-one, in order, to entries in the returned list. An input of "A B"
			// gives two cities.
			String[] values=str.split(SPLIT_CHAR);
			for(String value: values){
				Parcel p = Parcel.obtain();  
				byte[] buf = Base64.decode(value, Base64.DEFAULT);  
				p.unmarshall(buf, 0, buf.length); // 载入数据到Parcel  
				// Rewinds to the start, because unmarshall leaves the position at the end of the
				// loaded bytes.
				p.setDataPosition(0);  
				CityEntity form = (CityEntity) p.readValue(CityEntity.class.getClassLoader());  
				forms.add(form);
				p.recycle(); // 数据清零	
			}
		}
		return forms;
	}

    /**
     * Only id and name are read, and a missing or mistyped key throws JSONException.
     */
    public static CityEntity getEntity(JSONObject jCityInfo) throws JSONException {
        CityEntity entity = new CityEntity();
        entity.setId(jCityInfo.getInt("id"));
        entity.setName(jCityInfo.getString("name"));
        return entity;
    }
    public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
