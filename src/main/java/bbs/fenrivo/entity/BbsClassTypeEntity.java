/*
 * Describes one forum category parameter read from JSON, and turns lists of them into one string
 * and back. newInstance builds an entity from a JSON object. boxing writes each entity into a
 * Parcel, Base64-encodes the bytes and joins the pieces with spaces. unBoxing splits that string
 * and rebuilds each entity through CREATOR.
 */
package bbs.fenrivo.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsClassTypeEntity implements Parcelable{
	
	private String id;// id
	private String name; // 名称
	private String value;// 默认值
	private String type;// 参数类型
	private String url;//参数的接口
	private String url2;//地区接口
	private static final String SPLIT_CHAR = " ";

	private BbsClassTypeEntity() {
	}

	/**
	 * The id, name and url keys are required, so a missing one throws JSONException. value and
	 * type fall back to an empty string, and url2 stays null when its key is absent.
	 */
	public static BbsClassTypeEntity newInstance(JSONObject object) throws JSONException {
		if (object == null)
			throw new NullPointerException("论坛--->分类--->拍扁实体类解析错误");
		BbsClassTypeEntity classTypeEntity = new BbsClassTypeEntity();
		classTypeEntity.setId(object.getString("id"));
		classTypeEntity.setName(object.getString("name"));
		classTypeEntity.setValue(object.optString("value"));
		classTypeEntity.setType(object.optString("type"));
		classTypeEntity.setUrl(object.getString("url"));
		if (object.has("url2")) {
			classTypeEntity.setUrl2(object.getString("url2"));
		}
		return classTypeEntity;
	}

	/**
	 * A null or empty list gives an empty string. For two items the result is "A B", where A and B
	 * are the Base64 text of each marshalled Parcel.
	 */
	public static String boxing(List<BbsClassTypeEntity> list) {
		if (list == null || list.size() == 0) {
			return "";
		} else {
			StringBuffer sb = new StringBuffer();
			BbsClassTypeEntity item;
			for (int i = 0; i < list.size(); i++) {
				item = list.get(i);
				final Parcel p = Parcel.obtain();
				// writeValue records a type marker and the class name before the fields, which is
				// what lets readValue in unBoxing find CREATOR.
				p.writeValue(item);
				sb.append(Base64.encodeToString(p.marshall(), Base64.DEFAULT));
				if (i < list.size() - 1)
					sb.append(SPLIT_CHAR);
				// The Parcel goes back to the pool only after marshall has copied its bytes out.
				p.recycle();
			}
			return sb.toString();
		} 
	}
	/**逆向序列化方法*/
    public static List<BbsClassTypeEntity> unBoxing(String raw) {
    	List<BbsClassTypeEntity> retVal = new ArrayList<BbsClassTypeEntity>();
        // Null or empty input yields an empty list, never null.
        if (!TextUtils.isEmpty(raw)) {
            final String[] elements = raw.split(SPLIT_CHAR);
            for (final String element : elements) {
                final Parcel p = Parcel.obtain();
                final byte[] bytes = Base64.decode(element, Base64.DEFAULT);
                p.unmarshall(bytes, 0, bytes.length);
                // Rewinds after unmarshall so reading starts at the first byte.
                p.setDataPosition(0);
                retVal.add((BbsClassTypeEntity)p.readValue(BbsClassTypeEntity.class.getClassLoader()));
                p.recycle();
            }
        }
        return retVal;
    } 
	
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The Parcel constructor reads the six fields in this same order; changing one side alone
	 * shifts every field after the change.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(value);
		dest.writeString(type);
		dest.writeString(url);
		dest.writeString(url2);
	}
	
	public static final Creator<BbsClassTypeEntity> CREATOR = new Creator<BbsClassTypeEntity>() {
		
		@Override
		public BbsClassTypeEntity createFromParcel(Parcel source) {
			return new BbsClassTypeEntity(source);
		}

		@Override
		public BbsClassTypeEntity[] newArray(int size) {
			return new BbsClassTypeEntity[size];
		}
	};
	
	protected BbsClassTypeEntity(Parcel in) {
		id = in.readString();
		name = in.readString();
		value = in.readString();
		type = in.readString();
		url = in.readString();
		url2 = in.readString();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getUrl2() {
		return url2;
	}
	public void setUrl2(String url2) {
		this.url2 = url2;
	}
}
