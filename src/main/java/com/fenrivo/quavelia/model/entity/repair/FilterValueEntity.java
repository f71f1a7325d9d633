/*
 * One selectable value of a filter, parsed from JSON and made Parcelable so that a list of them
 * can be stored as one string. boxing writes each entity into a Parcel, Base64-encodes the
 * marshalled bytes and joins the entries with spaces. unBoxing splits on spaces and reverses each
 * step. The byte layout is set by writeToParcel and read by the Parcel constructor, so the two
 * must keep the same field order.
 */
package com.fenrivo.quavelia.model.entity.repair;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterValueEntity implements Parcelable{
	
	/**
	 * The Base64 alphabet and its line breaks contain no space, so a space cannot occur inside an
	 * encoded entry and can mark where one ends.
	 */
	private static final String SPLIT_CHAR =  " ";
	
	
	private int id;
	private int filterId;
	private String value; 
	
	public static FilterValueEntity newInstance(JSONObject json) throws JSONException{
		if(json==null)throw new IllegalArgumentException();
		FilterValueEntity entity = new FilterValueEntity();
		entity.setId(json.getInt("id"));
		entity.setFilterId(json.getInt("filterId"));
		entity.setValue(json.getString("value"));
		return entity;
	}

	public FilterValueEntity() {
		
	}

	/**
	 * A null or empty list gives "". Two entities give "A B", where A and B are each one Base64
	 * block. writeValue also records the value's type, which lets readValue in unBoxing find
	 * CREATOR.
	 */
	public static String boxing(List<FilterValueEntity> valueList){
		String listStr = "";
		if(valueList!=null&&valueList.size()!=0){
			StringBuffer listBuff = new StringBuffer();
			for(int i=0;i<valueList.size();i++){
				FilterValueEntity entity = valueList.get(i);
				// Each entity gets its own Parcel, recycled after encoding, so every entry can be
				// decoded on its own.
				Parcel p = Parcel.obtain();
				p.writeValue(entity);
				listBuff.append(Base64.encodeToString(p.marshall(), Base64.DEFAULT));
				if(i<valueList.size()-1)listBuff.append(SPLIT_CHAR);
				p.recycle();
			}
			listStr = listBuff.toString();
		}
		return listStr;
	}
	
	/**
	 * Null or empty input yields an empty list, never null.
	 */
	public static List<FilterValueEntity> unBoxing(String cityListStr){
		List<FilterValueEntity> cities = new ArrayList<FilterValueEntity>();
		if(!TextUtils.isEmpty(cityListStr)){//容错处理
			String[] cityStrAry = cityListStr.split(SPLIT_CHAR);
			for(String cityStr:cityStrAry){
				Parcel p = Parcel.obtain();
				byte[]bys = Base64.decode(cityStr, Base64.DEFAULT);
			    p.unmarshall(bys, 0, bys.length);
			    // unmarshall leaves the read position at the end of the data, so without this
			    // rewind readValue would start past everything just loaded.
			    p.setDataPosition(0);
			    FilterValueEntity citye = (FilterValueEntity) p.readValue(FilterValueEntity.class.getClassLoader());
			    cities.add(citye);
			    p.recycle();
			}
		}
		return cities;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getFilterId() {
		return filterId;
	}
	public void setFilterId(int filterId) {
		this.filterId = filterId;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public int describeContents() {
		
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order id, filterId, value must match the reads in the Parcel constructor
		// below.
		dest.writeInt(id);
		dest.writeInt(filterId);
		dest.writeString(value);
		
	}
	
	public static final Parcelable.Creator<FilterValueEntity> CREATOR  = new Parcelable.Creator<FilterValueEntity>() {  
        /** 
         * 这里我们从Parcel容器中读取数据，并返回我们需要的对象 
         */  
        @Override  
        public FilterValueEntity createFromParcel(Parcel source) {  
      
            return new FilterValueEntity(source);  
        }  
        /** 
         * 创建存放此对象的数组，并指定数组类型 
         */  
        @Override  
        public FilterValueEntity[] newArray(int size) {  
       
            return new FilterValueEntity[size];  
        }  
    };  
  
    /** 
    * 这里我们从parcel中读取数据 
    */  
    protected FilterValueEntity(Parcel p) {  
        id = p.readInt(); 
        filterId = p.readInt();
        value = p.readString();
    }  
}
