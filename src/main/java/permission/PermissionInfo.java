package permission;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One permission page that the app can send its user to: which permission it is (1 protect,
 * 2 auto start, 3 usage access, 0 battery optimizations), how it is opened ([intentType]; -2 means
 * the in-app guide only), the settings [intent], and the guide page ([guideUrl], [tag], [language]).
 */
public class PermissionInfo implements Parcelable {
    public int permissionType;
    public int intentType;
    public Intent intent;
    public String guideUrl;
    public String tag;
    public String language;

    public PermissionInfo(int permissionType) {
        this.permissionType = permissionType;
    }

    protected PermissionInfo(Parcel in) {
        permissionType = in.readInt();
        intentType = in.readInt();
        intent = in.readParcelable(Intent.class.getClassLoader());
        guideUrl = in.readString();
        tag = in.readString();
        language = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(permissionType);
        dest.writeInt(intentType);
        dest.writeParcelable(intent, flags);
        dest.writeString(guideUrl);
        dest.writeString(tag);
        dest.writeString(language);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PermissionInfo> CREATOR = new Creator<PermissionInfo>() {
        @Override
        public PermissionInfo createFromParcel(Parcel in) {
            return new PermissionInfo(in);
        }

        @Override
        public PermissionInfo[] newArray(int size) {
            return new PermissionInfo[size];
        }
    };

    /** The page's intent type (-2: the guide only). */
    public int getStatus() {
        return intentType;
    }

    public int getProtectMode() {
        return intentType;
    }
}
