package d.g.a.b;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Account Kit's login result (retired sign-in service), sent back under
 * "account_kit_log_in_result": a is the access token (TOKEN mode), b the authorization code (CODE
 * mode), d the error. A cancelled login carries none of them.
 */
public class h_2 implements Parcelable {
    public final d.g.a.a_2 a;
    public final String b;
    public final d.g.a.h_2 d;

    public h_2(d.g.a.a_2 accessToken, String code, d.g.a.h_2 error) {
        this.a = accessToken;
        this.b = code;
        this.d = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeSerializable(a);
        out.writeString(b);
        out.writeSerializable(d);
    }

    public static final Creator<h_2> CREATOR = new Creator<h_2>() {
        @Override
        public h_2 createFromParcel(Parcel in) {
            return new h_2((d.g.a.a_2) in.readSerializable(), in.readString(),
                    (d.g.a.h_2) in.readSerializable());
        }

        @Override
        public h_2[] newArray(int size) {
            return new h_2[size];
        }
    };
}
