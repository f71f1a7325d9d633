/*
 * Holds one user's profile as thirteen strings and moves it between JSON, Android Parcels, Base64
 * text and the model layer's own UserEntity. newInstance fills it from a server JSON object.
 * writeToParcel and the Parcel constructor carry it across Parcels, with CREATOR linking the two.
 * boxing and unBoxing use that Parcel form to pack a list into one space-separated Base64 string
 * and back, and getUserEntity copies the fields into the model class.
 */
package bbs.fenrivo.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserEntity implements android.os.Parcelable {

    private String uid; //uid
    private String userName; // 昵称
    private String avatar; // 头像
    private String mobile; // 手机号
    private String lv; //等级
    private String honor; //勋章
    private String money; //金币
    private String post; //总贴数
    private String bindWX; //微信绑定 Y: N:
    private String thread; //主贴数量
    private String euid;
    private String isRecommend; //是否为推荐 Y:是 N:
    private String ques;

    /**
     * Private, so outside code gets instances only from newInstance or the Parcel path.
     */
    private UserEntity() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field in one place but not the other shifts every later value.
     */
    protected UserEntity(Parcel in) {
        uid = in.readString();
        userName = in.readString();
        avatar = in.readString();
        mobile = in.readString();
        lv = in.readString();
        honor = in.readString();
        money = in.readString();
        post = in.readString();
        bindWX = in.readString();
        thread = in.readString();
        euid = in.readString();
        isRecommend = in.readString();
        ques = in.readString();
    }

    /**
     * 创建并填充对象
     */
    public static UserEntity newInstance(final JSONObject jsonObject) throws JSONException {
        // A null object fails at once with a NullPointerException; a missing key, or honor not
        // being an array, throws JSONException from the getters.
        if (null == jsonObject) {
            throw new NullPointerException("user entity jsonObject null");
        }
        UserEntity userEntity = new UserEntity();
        userEntity.setUid(jsonObject.getString("uid"));
        userEntity.setEuid(jsonObject.getString("euid"));
        userEntity.setUserName(jsonObject.getString("username"));
        userEntity.setAvatar(jsonObject.getString("avatar"));
        userEntity.setMobile(jsonObject.getString("mobile"));
        userEntity.setLv(jsonObject.getString("lv"));
        // honor is kept as the array's JSON text, e.g. [1,2] becomes the string "[1,2]".
        userEntity.setHonor(jsonObject.getJSONArray("honor").toString());
        userEntity.setMoney(jsonObject.getString("money"));
        userEntity.setPost(jsonObject.getString("post"));
        // The JSON key is bindWx, which differs in case from the field name.
        userEntity.setBindWX(jsonObject.getString("bindWx"));
        userEntity.setThread(jsonObject.getString("thread"));
        userEntity.setIsRecommend(jsonObject.getString("isRecommend"));
        userEntity.setQues(jsonObject.getString("ques"));
        return userEntity;
    }

    /**
     * 打包UserEntity
     */
    @SuppressLint("NewApi")
    public static String boxing(final List<UserEntity> entities) {
        // Null or empty input gives an empty string, which unBoxing turns back into an empty list.
        if (null == entities || entities.size() == 0) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        UserEntity temp;
        Parcel p;
        for (int i = 0; i < entities.size(); i++) {
            temp = entities.get(i);
            p = Parcel.obtain();
            // writeValue records a type tag and the class name before the fields, which lets
            // readValue in unBoxing rebuild the object without being told its type.
            p.writeValue(temp);
            // Base64 output never contains a space, so the space separator cannot clash with
            // encoded data.
            sb.append(Base64.encodeToString(p.marshall(), Base64.DEFAULT));
            // Separators go only between items: three entities give three encoded chunks and two
            // spaces.
            if (i < entities.size() - 1) {
                sb.append(SPLIT_CHAR);
            }
            // The Parcel is recycled only after marshall has copied its bytes out.
            p.recycle();
        }
        return sb.toString();
    }

    private static final String SPLIT_CHAR = " ";

    /**
     * 解包UserEntity
     */
    @SuppressLint("NewApi")
    public static List<UserEntity> unBoxing(String entitiesStr) {

        // A fresh list is returned on each call, and it is empty when the input is null or empty.
        List<UserEntity> userEntities = new ArrayList<UserEntity>();
        if (TextUtils.isEmpty(entitiesStr)) {
            return userEntities;
        }

        // Each chunk produced by boxing is decoded on its own into a separate Parcel.
        String[] entityStrs = entitiesStr.split(SPLIT_CHAR);

        Parcel p;
        UserEntity temp;
        byte[] bytes;
        //解包
        for (String str : entityStrs) {
            p = Parcel.obtain();
            bytes = Base64.decode(str, Base64.DEFAULT);
            p.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end of the data, so it is rewound before
            // reading.
            p.setDataPosition(0);
            // The class loader lets readValue resolve the stored class name and find CREATOR.
            temp = (UserEntity) p.readValue(UserEntity.class.getClassLoader());
            userEntities.add(temp);
            p.recycle();
        }
        return userEntities;
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor, so both stay
     * tied to writeToParcel's order.
     */
    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {
        @Override
        public UserEntity createFromParcel(Parcel in) {
            return new UserEntity(in);
        }

        @Override
        public UserEntity[] newArray(int size) {
            return new UserEntity[size];
        }
    };

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public String getBindWX() {
        return bindWX;
    }

    public void setBindWX(String bindWX) {
        this.bindWX = bindWX;
    }

    public String getThread() {
        return thread;
    }

    public void setThread(String thread) {
        this.thread = thread;
    }

    public String getEuid() {
        return euid;
    }

    public void setEuid(String euid) {
        this.euid = euid;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getQues() {
        return ques;
    }

    public void setQues(String ques) {
        this.ques = ques;
    }

    /**
     * Fully qualified because the model class has the same simple name as this one; all thirteen
     * fields are passed over through its setters.
     */
    public com.fenrivo.cehomemodel.entity.UserEntity getUserEntity() {
        com.fenrivo.cehomemodel.entity.UserEntity userEntity = new com.fenrivo.cehomemodel.entity.UserEntity();
        userEntity.setUid(uid);
        userEntity.setUserName(userName);
        userEntity.setAvatar(avatar);
        userEntity.setMobile(mobile);
        userEntity.setLv(lv);
        userEntity.setHonor(honor);
        userEntity.setMoney(money);
        userEntity.setPost(post);
        userEntity.setBindWX(bindWX);
        userEntity.setThread(thread);
        userEntity.setEuid(euid);
        userEntity.setIsRecommend(isRecommend);
        userEntity.setQues(ques);
        return userEntity;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, read back by the Parcel constructor and, through boxing,
        // by unBoxing.
        dest.writeString(uid);
        dest.writeString(userName);
        dest.writeString(avatar);
        dest.writeString(mobile);
        dest.writeString(lv);
        dest.writeString(honor);
        dest.writeString(money);
        dest.writeString(post);
        dest.writeString(bindWX);
        dest.writeString(thread);
        dest.writeString(euid);
        dest.writeString(isRecommend);
        dest.writeString(ques);
    }
}
