// Stand-in for com.google.firebase.auth.EmailAuthCredential (short name g9.f): an email with a
// password (field b) or with a sign-in link (field c). Field a is the email.
package g9;

import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.EmailAuthProvider;

public class f extends AuthCredential {
    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final boolean e;

    public f(String email, String password, String signInLink, String cachedState, boolean linked) {
        this.a = email;
        this.b = password;
        this.c = signInLink;
        this.d = cachedState;
        this.e = linked;
    }

    @Override
    public String getProvider() {
        return EmailAuthProvider.PROVIDER_ID;
    }

    /** zza(): a copy of this credential. */
    public AuthCredential Y() {
        return new f(a, b, c, d, e);
    }
}
